package app.svg

import android.content.Context
import android.graphics.Picture
import app.glide.SvgOptions
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

/**
 * SVG Transcoder - Converts SVG (SVG) to drawable (SvgPictureDrawable).
 * This is the key class that converts SVG format to Android Drawable.
 */
class SvgTranscoder(private val context: Context) : 
    ResourceTranscoder<SVG, SvgPictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG?>, options: Options): Resource<SvgPictureDrawable?>? {
        // Throws NullPointerException if the resource holds null.
        val svg = toTranscode.get()
        
        // Get size from SVG
        val bounds = svg.documentViewBox
        val width: Int
        val height: Int
        
        // The intrinsic size comes from the view box, not from the document size set while
        // decoding, and is truncated toward zero (23.7 becomes 23).
        if (bounds != null) {
            width = bounds.width().toInt()
            height = bounds.height().toInt()
        } else {
            // Default size when the SVG has no view box
            width = 512
            height = 512
        }
        
        // Apply the color option if specified
        val color = options.get<Int?>(SvgOptions.colorOption())
        // The color is applied only when the option is set. It must happen before renderToPicture,
        // because the picture records the document as it is at that moment.
        val renderOptions = RenderOptions()
        if (color != null) {
            renderOptions.css("* { fill: #%06X; }".format(color and 0xFFFFFF))
        }
        
        // Convert to Picture
        val picture: Picture = svg.renderToPicture(renderOptions)

        
        // Create drawable
        val drawable = SvgPictureDrawable(picture, width, height)
        
        return SimpleResource(drawable)
    }
}
