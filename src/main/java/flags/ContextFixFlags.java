package flags;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hands on to Hilt's FragmentGetContextFix. */
public final class ContextFixFlags {
  public static boolean isContextFixDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
