package unnamed;

import android.graphics.PointF;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Draws the logo (a gradient square crossed by a curved band) once into an offscreen pbuffer and
 * keeps the renderer, vendor and version of the GL that drew it. The EGL context stays current on
 * the calling thread until release.
 */
public final class QuagoLogoRenderer
{
    public static EglHelper egl;
    public static EGLSurface surface;

    public final String renderer;
    public final String vendor;
    public final String version;

    public QuagoLogoRenderer()
    {
        egl = new EglHelper();
        surface = egl.createPbufferSurface();
        egl.makeCurrent(surface);

        int program = GlUtil.createProgram();
        if (program != GLES20.GL_FALSE)
        {
            int texture = GlUtil.loadTexture(GlUtil.createGradientBitmap(512, 512));
            draw(program, new Sprite(VertexMesh.createQuad()).setTextureId(texture).setScale(2f, 2f));
            Curve band = new Curve(new PointF(-0.5f, 0f), new PointF(-0.2f, 0.5f), new PointF(0.2f, -0.5f),
                    new PointF(0.5f, 0f));
            draw(program, new Sprite(VertexMesh.createCurveMesh(band)).setTextureId(texture).setScale(1f, 1f)
                    .setRotation(45f));
            GLES20.glDeleteProgram(program);
        }

        renderer = GlUtil.getRenderer();
        vendor = GlUtil.getVendor();
        version = GlUtil.getVersion();
    }

    public static void draw(int program, Sprite sprite)
    {
        if (!sprite.dirty)
        {
            Matrix.setIdentityM(sprite.modelMatrix, 0);
            Matrix.translateM(sprite.modelMatrix, 0, sprite.positionX, sprite.positionY, 0f);
            Matrix.rotateM(sprite.modelMatrix, 0, sprite.rotation, 0f, 0f, 1f);
            Matrix.scaleM(sprite.modelMatrix, 0, sprite.scaleX, sprite.scaleY, 1f);
            sprite.dirty = true;
        }
        VertexMesh mesh = sprite.mesh;
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.textureId);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, sprite.modelMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false,
                GlUtil.IDENTITY_MATRIX, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, mesh.coordsPerVertex, GLES20.GL_FLOAT, false, mesh.vertexStride,
                mesh.vertexBuffer);
        int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, mesh.texCoordStride, mesh.texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mesh.vertexCount);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GlUtil.checkGlError("draw");
    }

    /**
     * Destroys the pbuffer and the EGL context of the last renderer.
     */
    public static void release()
    {
        if (egl != null)
        {
            egl.destroySurface(surface);
            egl.release();
            egl = null;
            surface = null;
        }
    }
}
