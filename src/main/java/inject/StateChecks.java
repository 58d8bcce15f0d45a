package inject;

import dagger.hilt.internal.Preconditions;

/** Hands on to Hilt's dagger.hilt.internal.Preconditions. */
public final class StateChecks {
  public static void checkState(boolean expression, String message) {
    Preconditions.checkState(expression, message);
  }
}
