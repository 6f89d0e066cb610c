/*
 * Decodes an SVG stream for Glide into an AndroidSVG document sized for the requested target.
 * decode and handles forward to decodeSvg and isDecodable. decodeSvg parses the stream, fills in a
 * missing view box from the document size, then rescales the document to fit the request while
 * keeping the view box's aspect ratio.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import kotlin.math.absoluteValue

/**
 * SVG decoder for Glide.
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? =
        decodeSvg(source, width, height, options)

    override fun handles(source: InputStream, options: Options): Boolean {
        return isDecodable(source, options)
    }

    fun decodeSvg(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? {
        val svg = try {
            SVG.getFromInputStream(source)
        } catch (e: SVGParseException) {
            // Parse errors are rethrown as the IOException that decode declares.
            throw IOException("Cannot load SVG from stream", e)
        }
        // A width or height of -1f is treated as absent. When both are known, a matching view box
        // lets the scaling branch below run.
        if (svg.documentViewBox == null &&
            svg.documentWidth != -1f &&
            svg.documentHeight != -1f
        ) {
            svg.setDocumentViewBox(
                0f,
                0f, svg.documentWidth, svg.documentHeight
            )
        }
        if (svg.documentViewBox != null && svg.documentViewBox!!.width() > 0 && svg.documentViewBox!!.height() > 0) {
            // Scale to fit the requested dimensions
            val scaleX = if (width > 0) width.toFloat() / svg.documentViewBox!!.width() else Float.POSITIVE_INFINITY
            // A non-positive request makes that axis infinite, so minOf picks the other. For
            // example, a 100x50 view box with a 200x200 request gives scales 2 and 4, scale 2, and
            // a 200x100 document. Both axes infinite fall back to 1.
            val scaleY = if (height > 0) height.toFloat() / svg.documentViewBox!!.height() else Float.POSITIVE_INFINITY
            var scale = if (scaleX.absoluteValue <= Float.MAX_VALUE || scaleY.absoluteValue <= Float.MAX_VALUE) {
                minOf(scaleX, scaleY)
            } else {
                1.0f
            }
            if (scale.absoluteValue <= Float.MAX_VALUE && scale > 0f) {
                svg.setDocumentWidth(svg.documentViewBox!!.width() * scale)
                svg.setDocumentHeight(svg.documentViewBox!!.height() * scale)
            }
        } else if (width > 0 && height > 0) {
            // Without a usable view box there is no aspect ratio to keep, so both requested sizes
            // are applied as given.
            svg.setDocumentWidth(width.toFloat())
            svg.setDocumentHeight(height.toFloat())
        }
        return SimpleResource(svg)
    }

    fun isDecodable(source: InputStream, options: Options): Boolean {
        return true
    }
}
