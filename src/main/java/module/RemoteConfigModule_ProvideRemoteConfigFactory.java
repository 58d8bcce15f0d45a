package module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigModule_ProvideRemoteConfigFactory {
  public static FirebaseRemoteConfig provideRemoteConfig() {
    return FirebaseRemoteConfig.getInstance();
  }
}
