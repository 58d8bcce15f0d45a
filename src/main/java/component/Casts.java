package component;

import dagger.hilt.internal.UnsafeCasts;

/** Hands on to Hilt's UnsafeCasts. */
public final class Casts {
  public static <T> T unsafeCast(Object instance) {
    return UnsafeCasts.unsafeCast(instance);
  }
}
