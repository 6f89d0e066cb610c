/*
 * Provides static OpenGL ES 2.0 helpers: building a textured-quad shader program, uploading a
 * bitmap as a texture, drawing a test gradient bitmap, and checking errors and locations.
 * createProgram calls compileShader for each stage and then links. Both methods report a failed
 * compile or link by logging it and returning 0, while checkGlError and checkLocation throw
 * RuntimeException. The GL calls need a current EGL context on the calling thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.nio.ByteBuffer;

public abstract class GlUtil {
    /** Identity matrix for general use. Don't modify or life will get weird. */
    public final static float IDENTITY_MATRIX[];
    /** Bytes per float. */
    final static int SIZEOF_FLOAT = 4;

    static {
        // Filled once by the static initializer and shared by every caller, so writing into the
        // array changes it for all users.
        IDENTITY_MATRIX = new float[16];
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    public static int createProgram() {
        // The vertex stage transforms position by uMVPMatrix and the texture coordinate by
        // uTexMatrix, and passes only xy on to the fragment stage, which samples sTexture at that
        // point.
        final String vertexShader =
                "uniform mat4 uMVPMatrix;\n" +
                "uniform mat4 uTexMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "    gl_Position = uMVPMatrix * aPosition;\n" +
                "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                "}\n";
        final String fragmentShader =
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                "}\n";
        // compileShader returns 0 (GL_FALSE) when compilation fails, so that 0 is passed straight
        // on as the program handle.
        final int vs = compileShader(vertexShader, GLES20.GL_VERTEX_SHADER);
        if (vs == GLES20.GL_FALSE) {
            return GLES20.GL_FALSE;
        }
        final int fs = compileShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER);
        if (fs == GLES20.GL_FALSE) {
            return GLES20.GL_FALSE;
        }
        int program = GLES20.glCreateProgram();
        // checkGlError throws on any pending GL error, so this method can fail by exception as
        // well as by returning 0.
        checkGlError("glCreateProgram");
        if (program == GLES20.GL_FALSE) {
            LogInstrumentation.e("Nimbus-GLUtil", "Could not create program");
        }
        GLES20.glAttachShader(program, vs);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, fs);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        final int[] link = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0);
        // If linking fails, the info log is written, the program is deleted and 0 is returned.
        if (link[0] != GLES20.GL_TRUE) {
            LogInstrumentation.e("Nimbus-GLUtil", "Could not link program: ");
            LogInstrumentation.e("Nimbus-GLUtil", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = GLES20.GL_FALSE;
        }
        return program;
    }

    /**
     * Uploads the bitmap's pixels into a new linear-filtered 2D texture.
     *
     * @param bitmap the bitmap to be loaded as the texture
     * @return the id of the new texture
     */
    public static int loadTexture(final Bitmap bitmap) {
        // The buffer is sized from the bitmap's allocation. The upload below reads 4 bytes per
        // pixel in RGBA order, which matches ARGB_8888 bitmaps such as those from
        // createGradientBitmap.
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bitmap.getAllocationByteCount());
        bitmap.copyPixelsToBuffer(byteBuffer);
        // copyPixelsToBuffer advances the buffer's position. Rewinding to 0 lets glTexImage2D read
        // from the first pixel instead of from the end.
        byteBuffer.position(0);
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        final int textureId = textures[0];
        checkGlError("glGenTextures");
        // The new texture is still bound to GL_TEXTURE_2D when the method returns.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Setting linear filtering for both min and mag avoids mipmapping, so the texture can be
        // sampled without generating mipmap levels.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError("loadImageTexture");
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, byteBuffer);
        checkGlError("loadImageTexture");
        return textureId;
    }

    /**
     * Draws white, red, green and blue radial gradients, fading to transparent, from the corners
     * of a 512x512 area of a new bitmap.
     */
    public static Bitmap createGradientBitmap(final int mBitmapWidth, final int mBitmapHeight) {
        final Bitmap bitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Each pass fills the same 512x512 square and blends over the earlier ones. Canvas y grows
        // downward, so the centres are bottom-left, top-left, top-right and bottom-right. With
        // MIRROR tiling the colour comes back past the radius: the opposite corner, about 724 px
        // away, mirrors to gradient position 0.59, which is about 41% of the colour.
        RadialGradient radialGradient = new RadialGradient(0, 512f, 512f, Color.WHITE, Color.TRANSPARENT
                , Shader.TileMode.MIRROR);
        paint.setShader(radialGradient);
        canvas.drawRect(0, 0, 512f, 512f, paint);
        radialGradient =
                new RadialGradient(0, 0, 512f, Color.RED, Color.TRANSPARENT, Shader.TileMode.MIRROR);
        paint.setShader(radialGradient);
        canvas.drawRect(0, 0, 512f, 512f, paint);

        radialGradient =
                new RadialGradient(512f, 0, 512f, Color.GREEN, Color.TRANSPARENT, Shader.TileMode.MIRROR);
        paint.setShader(radialGradient);
        canvas.drawRect(0, 0, 512f, 512f, paint);

        radialGradient =
                new RadialGradient(512f, 512f, 512f, Color.BLUE, Color.TRANSPARENT,
                        Shader.TileMode.MIRROR);
        paint.setShader(radialGradient);
        canvas.drawRect(0, 0, 512f, 512f, paint);
        return bitmap;
    }

    /**
     * Checks to see if a GLES error has been raised.
     */
    public static void checkGlError(final String op) {
        // glGetError returns and clears one pending flag, so GL_INVALID_ENUM gives
        // "glCreateProgram: glError 0x500"; other flags can remain for later checks.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + ": glError 0x" + Integer.toHexString(error);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Checks to see if the location we obtained is valid.  GLES returns -1 if a label
     * could not be found, but does not set the GL error.
     * <p>
     * Throws a RuntimeException if the location is invalid.
     */
    public static void checkLocation(String label, int location) {
        if (location < 0) {
            throw new RuntimeException("Can't find '" + label + "' in program");
        }
    }

    public static int compileShader(final String shaderSource, final int shaderType) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type = " + shaderType);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A status of 0 means compilation failed. The info log is written, the shader is deleted
        // and 0 is returned so that callers can test for GL_FALSE.
        if (compiled[0] == 0) {
            LogInstrumentation.e("Nimbus-GLUtil", "Could not compile shader " + shaderType + ":");
            LogInstrumentation.e("Nimbus-GLUtil", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = GLES20.GL_FALSE;

        }
        return shader;
    }

    public static String getRenderer() {
        // Like getVendor and getVersion, this reads a driver string from the context that is
        // current on the calling thread.
        return GLES20.glGetString(GLES20.GL_RENDERER);
    }

    public static String getVendor() {
        return GLES20.glGetString(GLES20.GL_VENDOR);
    }

    public static String getVersion() {
        return GLES20.glGetString(GLES20.GL_VERSION);
    }
}
