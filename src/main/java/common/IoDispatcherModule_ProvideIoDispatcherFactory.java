package common;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherModule_ProvideIoDispatcherFactory {
  public static CoroutineDispatcher provideIoDispatcher() {
    return Dispatchers.getIO();
  }
}
