package keys;

public final class ViewModelKeys {
  /** A view model's key is its class name. */
  public static String keyOf(String className) {
    return className;
  }
}
