package store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.mobile.oneui.PurchaseData
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes PurchaseData for the billing DataStore; an empty file reads as unpaid. */
object PurchaseSerializer : Serializer<PurchaseData> {
    override val defaultValue: PurchaseData = PurchaseData()

    override suspend fun readFrom(input: InputStream): PurchaseData = try {
        PurchaseData(DataInputStream(input).readBoolean())
    } catch (e: EOFException) {
        defaultValue
    } catch (e: java.io.IOException) {
        throw CorruptionException("Cannot read purchase data", e)
    }

    override suspend fun writeTo(t: PurchaseData, output: OutputStream) {
        DataOutputStream(output).writeBoolean(t.purchased)
    }
}
