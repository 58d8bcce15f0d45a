package menu

import androidx.fragment.app.Fragment

/** A plain fragment the fragment component knows; nothing is injected into it. */
class SimpleFragment : Fragment()
