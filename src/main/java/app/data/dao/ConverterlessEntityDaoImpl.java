/*
 * The static getRequiredConverters here likewise returns an empty immutable list of converter
 * classes.
 */
package app.data.dao;

import java.util.Collections;
import java.util.List;

public final class ConverterlessEntityDaoImpl implements ConverterlessEntityDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
