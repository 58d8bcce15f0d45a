package hilt;

/** The name the Hilt-style bases use for Hilt's dagger.hilt.internal.GeneratedComponentManager. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
