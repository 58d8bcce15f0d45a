/*
 * Reports, through the static getRequiredConverters, an empty immutable list of required converter
 * classes.
 */
package app.data.dao;

import java.util.Collections;
import java.util.List;

public final class ConverterlessDaoImpl implements ConverterlessDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
