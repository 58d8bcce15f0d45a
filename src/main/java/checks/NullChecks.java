package checks;

import dagger.internal.Preconditions;

public final class NullChecks {
  public static <T> T requireProvided(T value) {
    return Preconditions.checkNotNullFromProvides(value);
  }
}
