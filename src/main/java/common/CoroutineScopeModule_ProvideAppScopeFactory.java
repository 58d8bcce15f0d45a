package common;

import coroutines.AppScope;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeModule_ProvideAppScopeFactory {
  public static AppScope provideAppScope(CoroutineDispatcher io) {
    return new AppScope(io);
  }
}
