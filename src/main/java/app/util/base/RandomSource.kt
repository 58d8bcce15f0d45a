package app.util.base

import java.util.Random

/** A source of random numbers; subclasses decide which generator [random] gives. */
abstract class RandomSource {
    abstract val random: Random
}
