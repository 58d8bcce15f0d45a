package contexts;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hands on to Hilt's FragmentGetContextFix. */
public final class ContextChecks {
  public static boolean isHiltWrapper(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
