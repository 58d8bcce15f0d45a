package contextfix;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hands on to Hilt's FragmentGetContextFix. */
public final class ContextFix {
  public static boolean isDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
