package provision;

import dagger.internal.Preconditions;

public final class ProvisionChecks {
  public static <T> T checkNotNull(T value) {
    return Preconditions.checkNotNullFromProvides(value);
  }
}
