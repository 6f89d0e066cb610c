package com.aldabex.mobile.common

import java.io.BufferedReader
import java.io.InputStream

object IoUtils {
    @JvmStatic
    fun bufferedReader(stream: InputStream): BufferedReader = stream.bufferedReader()

    @JvmStatic
    fun readText(reader: BufferedReader): String = reader.use { it.readText() }
}
