package module;

import android.content.Context;

import androidx.room.Room;

import com.mobile.oneui.data.local.AppDatabase;

public final class DatabaseModule_ProvideDatabaseFactory {
  public static AppDatabase provideDatabase(Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, "video_player.db").build();
  }
}
