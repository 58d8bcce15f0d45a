package hilt;

import dagger.hilt.internal.UnsafeCasts;

/** Hands on to Hilt's UnsafeCasts. */
public final class ObjectCasts {
  public static <T> T cast(Object instance) {
    return UnsafeCasts.unsafeCast(instance);
  }
}
