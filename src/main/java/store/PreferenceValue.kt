package store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** One Int, Boolean or String preference under [key], reading as [default] until it is set. */
class PreferenceValue<T>(
    private val dataStore: DataStore<Preferences>,
    key: String,
    private val default: T,
) {
    @Suppress("UNCHECKED_CAST")
    private val prefKey = when (default) {
        is Int -> intPreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        else -> stringPreferencesKey(key)
    } as Preferences.Key<T>

    // Emits when this value changes, not on every write to the store.
    fun asFlow(): Flow<T> = dataStore.data.map { it[prefKey] ?: default }.distinctUntilChanged()

    suspend fun get(): T = asFlow().first()

    /** Reads the value blocking the calling thread. */
    fun value(): T = runBlocking { get() }

    suspend fun set(value: T) {
        dataStore.edit { it[prefKey] = value }
    }
}
