package providers;

/** Marks a class that exposes a view-model key by its class name. */
public interface ViewModelKeyProvider {
}
