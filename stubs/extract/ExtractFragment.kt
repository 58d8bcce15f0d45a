// Stand-in for the maker's extract screen, named extract.ExtractFragment by the app's component
// (which injects nothing into it). Nothing in the app opens it.
package extract

import androidx.fragment.app.Fragment

class ExtractFragment : Fragment()
