package factory;

/** Marks a class that hands out one view-model key. */
public interface ValueFactory {
}
