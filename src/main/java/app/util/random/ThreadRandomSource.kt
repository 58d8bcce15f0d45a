/*
 * Supplies RandomSource with ThreadLocalRandom for the calling thread, fetched anew on each read.
 */
package app.util.random

import app.util.base.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
