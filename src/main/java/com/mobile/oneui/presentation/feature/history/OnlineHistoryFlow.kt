/*
 * Turns a flow of online video record lists into a flow of VideoItem lists. When a collector
 * subscribes, upstream is collected through a wrapping collector, which converts each list and
 * passes it on. Each upstream list yields one downstream list, in the same order, and an empty
 * list stays empty.
 */
package com.mobile.oneui.presentation.feature.history

import app.data.entity.OnlineVideoRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.media.VideoItem

class OnlineHistoryFlow(
    private val upstream: Flow<List<OnlineVideoRecord>>
) : Flow<List<VideoItem>> {

    override suspend fun collect(collector: FlowCollector<List<VideoItem>>) {
        upstream.collect(OnlineRecordMapper(collector))
    }

    private class OnlineRecordMapper(
        private val collector: FlowCollector<List<VideoItem>>
    ) : FlowCollector<List<OnlineVideoRecord>> {

        override suspend fun emit(value: List<OnlineVideoRecord>) {
            // Only the URL, name, size, duration and time fields are copied; the other VideoItem
            // fields keep their defaults.
            val mapped = value.map { record ->
                VideoItem(
                    url = record.url,
                    name = record.name,
                    width = record.width,
                    height  = record.height,
                    duration = record.duration,
                    lastPlayed = record.playingTime,
                    lastModified = record.updateTime
                )
            }
            // This emits in upstream's own coroutine, so a flowOn applied outside moves both the
            // mapping and the upstream work to that dispatcher.
            collector.emit(mapped)
        }
    }
}
