package testutil

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

/** Writes a minimal MP4 header: ftyp, then moov with mvhd (duration in ms) and one 640x360 track. */
fun writeMp4(file: File, durationMs: Int) {
    fun box(type: String, body: DataOutputStream.() -> Unit): ByteArray {
        val content = ByteArrayOutputStream().also { DataOutputStream(it).body() }.toByteArray()
        return ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(8 + content.size); writeBytes(type); write(content) }
        }.toByteArray()
    }
    val mvhd = box("mvhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(durationMs); write(ByteArray(80)) }
    val tkhd = box("tkhd") { write(ByteArray(76)); writeInt(640 shl 16); writeInt(360 shl 16) }
    val ftyp = box("ftyp") { writeBytes("isom"); writeInt(512); writeBytes("isom") }
    file.parentFile.mkdirs()
    file.writeBytes(ftyp + box("moov") { write(mvhd); write(box("trak") { write(tkhd) }) })
}
