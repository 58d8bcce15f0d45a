package hilt;

/** Hands on to Hilt's dagger.hilt.internal.Preconditions. */
public final class Preconditions {
  public static void checkState(boolean expression, String message) {
    dagger.hilt.internal.Preconditions.checkState(expression, message);
  }
}
