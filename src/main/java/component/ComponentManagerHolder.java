package component;

/** The name the Hilt-style bases use for Hilt's dagger.hilt.internal.GeneratedComponentManager. */
public interface ComponentManagerHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
