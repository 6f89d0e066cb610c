/*
 * Saves, loads and deletes PNG images in one private app directory named by IMAGE_DIR, addressing
 * each file by the name passed in. All three methods resolve that directory the same way through
 * getDir, which creates it when absent, so a name written by saveImageToInternalStorage can be
 * read back or removed with the same string.
 */
package com.solletix.core.library.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileManager @Inject constructor(val context: Context) {

        fun saveImageToInternalStorage(bitmapImage: Bitmap, imageNameWithExtension: String): String {
            val cw = ContextWrapper(context)
            val directory: File = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE)
            val file = File(directory, imageNameWithExtension)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                // Quality 100 is passed, but PNG is lossless, so the value does not change the
                // output.
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Returns the directory's absolute path, not the saved file's path.
            return directory.absolutePath
        }

        fun loadImageFromStorage(imageNameWithExtension: String): Bitmap? {
            try {
                val cw = ContextWrapper(context)
                val directory = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE)
                val file = File(directory, imageNameWithExtension)
                // decodeStream yields null when the bytes are not a decodable image; a missing
                // file throws instead and is caught below.
                return BitmapFactory.decodeStream(FileInputStream(file))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }
        }

        fun deleteImageFromStorage(imageNameWithExtension: String): Boolean {
            try {
                val cw = ContextWrapper(context)
                val directory = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE)
                val file = File(directory, imageNameWithExtension)
                // Returns false when no file of that name exists.
                return file.delete()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return false
            }
        }

    companion object {
        const val IMAGE_DIR = "image_dir"
    }


}
