/*
 * Builds small MP4 files byte by byte for the tests. box wraps a body in an ISO base-media box: a
 * 4-byte big-endian size that counts the 8-byte header, then the 4-character type. writeMp4
 * produces only a header with a duration and a 640x360 track, with no media. writePlayableMp4 adds
 * one audio sample table and a tiny mdat.
 */
package testutil

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

private fun box(type: String, body: DataOutputStream.() -> Unit): ByteArray {
    // The body is written first so its length is known before the size field.
    val content = ByteArrayOutputStream().also { DataOutputStream(it).body() }.toByteArray()
    return ByteArrayOutputStream().also {
        DataOutputStream(it).apply { writeInt(8 + content.size); writeBytes(type); write(content) }
    }.toByteArray()
}

private val ftyp = box("ftyp") { writeBytes("isom"); writeInt(512); writeBytes("isom") }

/**
 * Version 0 with zero times; a timescale of 1000 makes the duration count milliseconds, and the
 * rest of the box is zero-filled.
 */
private fun mvhd(durationMs: Int) =
    box("mvhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(durationMs); write(ByteArray(80)) }

/** Writes a minimal MP4 header: ftyp, then moov with mvhd (duration in ms) and one 640x360 track. */
fun writeMp4(file: File, durationMs: Int) {
    // Width and height are 16.16 fixed point, hence shl 16: 640 becomes 41,943,040.
    val tkhd = box("tkhd") { write(ByteArray(76)); writeInt(640 shl 16); writeInt(360 shl 16) }
    file.parentFile.mkdirs()
    file.writeBytes(ftyp + box("moov") { write(mvhd(durationMs)); write(box("trak") { write(tkhd) }) })
}

/**
 * Writes an MP4 with one AC-3 sample lasting durationMs. No decoder here takes AC-3, so the player
 * leaves the track out and runs on its own clock from ready to ended.
 */
fun writePlayableMp4(file: File, durationMs: Int) {
    fun moov(sampleAt: Int) = box("moov") {
        write(mvhd(durationMs))
        write(box("trak") {
            write(box("tkhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(durationMs); write(ByteArray(60)) })
            write(box("mdia") {
                write(box("mdhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(durationMs); writeInt(0) })
                write(box("hdlr") { writeInt(0); writeInt(0); writeBytes("soun"); write(ByteArray(13)) })
                write(box("minf") { write(box("stbl") {
                    write(box("stsd") { writeInt(0); writeInt(1); write(box("ac-3") {
                        write(ByteArray(6)); writeShort(1); write(ByteArray(8)); writeShort(2); writeShort(16)
                        writeInt(0); writeInt(48000 shl 16); write(box("dac3") { write(byteArrayOf(0x10, 0x3C, 0)) })
                    }) })
                    // One sample lasting durationMs in the 1000-per-second timescale of mdhd.
                    write(box("stts") { writeInt(0); writeInt(1); writeInt(1); writeInt(durationMs) })
                    write(box("stsc") { writeInt(0); writeInt(1); writeInt(1); writeInt(1); writeInt(1) })
                    write(box("stsz") { writeInt(0); writeInt(4); writeInt(1) })
                    write(box("stco") { writeInt(0); writeInt(1); writeInt(sampleAt) })
                }) })
            })
        })
    }
    // stco must point at the sample inside mdat: after ftyp, moov and mdat's own 8-byte header.
    // moov(0) has the same size as moov(head), because the offset is always a 4-byte int.
    val head = ftyp.size + moov(0).size + 8
    file.parentFile.mkdirs()
    // mdat holds one 4-byte sample of zeros, which matches the size 4 in stsz.
    file.writeBytes(ftyp + moov(head) + box("mdat") { writeInt(0) })
}
