package app.data.mapper

import app.data.entity.Playlist
import app.media.PlaylistModel

/** Converts between the playlist row and the model the screens use. */
object PlaylistMapper {
    fun toModel(entity: Playlist): PlaylistModel = PlaylistModel(entity.id, entity.name, entity.time)

    fun toEntity(model: PlaylistModel): Playlist = Playlist(model.playlistName, model.createdAt).apply { id = model.id }
}
