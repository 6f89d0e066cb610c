/*
 * Turns a camera or picker result Intent into a profile bitmap, stores it as a JPEG in app-private
 * storage and broadcasts it to observers. getProfileImage first emits the image decoded from the
 * stored file, then every image later pushed by processData through a shared PublishSubject.
 * processData sends an "inline-data" action to a center-square crop of the extras bitmap, and any
 * other Intent to a downsampled, EXIF-rotated decode of its Uri. Each result is compressed,
 * written by saveImage, then emitted. deleteProfileImage removes the file but emits nothing, so
 * current subscribers keep the last image.
 */
package com.solletix.core.library.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.roundToLong

@Singleton
class ProfileImageManager @Inject constructor(val context: Context) {

    /**
     * Hot subject: a subscriber only receives images pushed after it subscribes, and the stored
     * image reaches it through startWith.
     */
    private val croppedProfileImage: PublishSubject<Optional<BitmapDrawable>> = PublishSubject.create()

    /**
     * storedImage() runs when this method is called, not when the Observable is subscribed, so the
     * file is read once for each call.
     */
    fun getProfileImage(): Observable<Optional<BitmapDrawable>> = croppedProfileImage.startWith(storedImage())

    fun processData(data: Intent?) {
        if (data == null) return
        val selectedImage: Bitmap?
        if (data.action != null && data.action!! == "inline-data") {
            // Requires a Bitmap under the "data" extra, because the cast throws for anything else.
            val photo = data.extras?.get("data") as Bitmap
            selectedImage = resizeAndStoreTakenPhoto(photo)
        } else {
            val uri = data.data ?: return
            selectedImage = handleSamplingAndRotationBitmap(context, uri)
        }
        if (selectedImage == null) return
        val bos = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG quality, and these bytes are what storedImage decodes on
        // later calls.
        selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        saveImage(bos)
        // Emitting after the save means a later getProfileImage call reads the same image back
        // from disk.
        croppedProfileImage.onNext(Optional.ofNullable(BitmapDrawable(context.resources, selectedImage)))
    }

    private fun resizeAndStoreTakenPhoto(photoTaken: Bitmap): Bitmap {
        // Crops the largest centered square. For example, 640x480 gives an x offset of 320 - 240 =
        // 80 and a 480x480 square.
        val bitmap = if (photoTaken.width >= photoTaken.height) {
            Bitmap.createBitmap(
                    photoTaken,
                    photoTaken.width / 2 - photoTaken.height / 2,
                    0,
                    photoTaken.height,
                    photoTaken.height
            )
        } else {
            Bitmap.createBitmap(
                    photoTaken,
                    0,
                    photoTaken.height / 2 - photoTaken.width / 2,
                    photoTaken.width,
                    photoTaken.width
            )
        }
        return Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
    }

    @Throws(IOException::class)
    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap? {
        val MAX_HEIGHT = 500
        val MAX_WIDTH = 500
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // The first pass fills only options.outWidth and outHeight without allocating pixels, and
        // the stream is reopened because this read consumed it.
        options.inJustDecodeBounds = true
        var imageStream: InputStream? = context.contentResolver.openInputStream(selectedImage)
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream!!.close()
        options.inSampleSize = calculateInSampleSize(
                options, MAX_WIDTH, MAX_HEIGHT
        )
        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImage)
        val img: Bitmap =
                BitmapFactory.decodeStream(imageStream, null, options) ?: return null
        // EXIF orientation is read from a third, separately opened stream on the same Uri.
        return rotateImageIfRequired(context, img, selectedImage)
    }

    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {
        val input: InputStream? = context.contentResolver.openInputStream(selectedImage)
        val path = selectedImage.path
        // A null stream or Uri path yields null, which processData treats as no image.
        if (input == null || path == null) return null
        val ei = ExifInterface(input)
        val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        // Any other orientation value, including the mirrored ones, returns the decoded bitmap
        // unchanged.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            else -> img
        }
    }

    private fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        // Example at 500x500 for a 4000x3000 source: the integer ratios are 6 and 8, the smaller
        // (6) is taken, and 12,000,000 / 36 ≈ 333,333 is within the 500,000 cap, so the result is
        // 6.
        var inSampleSize: Long = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = max(1L, (height / reqHeight).toDouble().roundToLong())
            val widthRatio = max(1L, (width / reqWidth).toDouble().roundToLong())

            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            val totalPixels = width * height
            val totalReqPixelsCap = reqWidth * reqHeight * 2
            // keep halving resolution until the decoded image is at most twice the requested pixel count
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize.toInt()
    }

    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // Because createBitmap applies the rotation matrix, 90 and 270 degrees swap width and
        // height, and filter=true smooths the result.
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    @Throws(IOException::class)
    private fun saveImage(bytes: ByteArrayOutputStream) {
        // MODE_PRIVATE replaces any earlier file, and use closes the stream even if the write
        // throws.
        context.openFileOutput(PROFILE_IMAGE_FILE_NAME, Context.MODE_PRIVATE).use { stream -> stream.write(bytes.toByteArray()) }
    }

    fun deleteProfileImage() {
        context.deleteFile(PROFILE_IMAGE_FILE_NAME)
    }

    private fun storedImage(): Observable<Optional<BitmapDrawable>> {
        val fullPath = File(context.filesDir, PROFILE_IMAGE_FILE_NAME)
        val options = BitmapFactory.Options()
        // decodeFile returns null when no image has been saved yet.
        val selectedImage = BitmapFactory.decodeFile(fullPath.absolutePath, options)
        return Observable.just(Optional.ofNullable(BitmapDrawable(context.resources, selectedImage)))
    }

    companion object {
        const val PROFILE_IMAGE_FILE_NAME = "profile_picture.jpg"
    }
}
