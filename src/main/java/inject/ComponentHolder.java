package inject;

/** The name the Hilt-style bases use for Hilt's dagger.hilt.internal.GeneratedComponentManager. */
public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
