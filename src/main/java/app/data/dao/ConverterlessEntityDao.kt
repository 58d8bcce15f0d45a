package app.data.dao

/** Marker for a DAO with no type converters (no methods). */
interface ConverterlessEntityDao
