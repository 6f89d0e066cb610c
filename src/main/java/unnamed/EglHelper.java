/*
 * Sets up an EGL display and an OpenGL ES 2 rendering context when constructed, then lets callers
 * create offscreen 512x512 pbuffer surfaces from the chosen config, bind them, destroy them and
 * finally tear everything down. The display, context and config fields are shared state: the
 * constructor fills them, createPbufferSurface and makeCurrent depend on them, and release resets
 * them. The calls therefore need to run in this order: construct, create a surface, make it
 * current, destroy the surface, then release. Each failure is reported by throwing
 * RuntimeException rather than by returning a status.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglHelper {

    public EGLDisplay display = null;
    public EGLContext context = null;
    public EGLConfig config = null;

    /**
     * Each step throws on failure, so a constructed object always has an initialized display;
     * config and context are assigned together, and only after context creation passes the error
     * check.
     */
    public EglHelper() {
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;

        // 1. ディスプレイID取得
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("failed to get EGL14 display");
        }

        // 2. EGL 初期化
        final int[] version = new int[2];
        // EGL writes the major version into version[0] and the minor version into version[1].
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = null;
            throw new RuntimeException("failed to initialize EGL14");
        }

        // 3. config と context
        if (context == EGL14.EGL_NO_CONTEXT) {
            final EGLConfig _config = chooseConfig();
            if (_config == null) {
                throw new RuntimeException("failed to find a suitable EGLConfig");
            }
            final int[] attrib_list = {
                    12440, 2, // EGL_CONTEXT_CLIENT_VERSION, 2, // GL ES 2
                    EGL14.EGL_NONE};
            // Passing EGL_NO_CONTEXT as the share context means this context shares no objects
            // with any other context.
            final EGLContext _context = EGL14.eglCreateContext(display, _config, EGL14.EGL_NO_CONTEXT, attrib_list, 0);
            checkEglError("eglCreateContext");
            config = _config;
            context = _context;

        }
    }

    /**
     * eglGetError returns the calling thread's last error and resets it to EGL_SUCCESS, so this
     * has to run straight after the EGL call it checks.
     */
    public static void checkEglError(final String msg) {
        final int error;
        if ((error = EGL14.eglGetError()) != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }

    /**
     * The surface uses the config chosen in the constructor; after release() the config is null,
     * so this must not be called then.
     */
    public final EGLSurface createPbufferSurface() {
        final int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, 512,
                EGL14.EGL_HEIGHT, 512,
                EGL14.EGL_NONE};
        final EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
        checkEglError("eglCreatePbufferSurface()");
        if (surface == null) {
            throw new RuntimeException("surface was null");
        }
        return surface;
    }

    public final void destroySurface(final EGLSurface surface) {
        EGL14.eglDestroySurface(display, surface);
    }

    /**
     * At most one config is requested. configs starts as null, so a successful call that matches
     * nothing still returns null, and the constructor then throws.
     */
    public final EGLConfig chooseConfig() {
        // XXX 実際に使用できるかどうかをチェックしていない
        final int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0, EGL14.EGL_NONE
        };
        final EGLConfig[] configs = new EGLConfig[1];
        final int[] numConfigs = new int[1];
        if (EGL14.eglChooseConfig(display, attribList, 0, configs, 0, configs.length, numConfigs, 0)) {
            return configs[0];
        }
        return null;
    }

    /**
     * The same surface is bound for both drawing and reading.
     */
    public final void makeCurrent(final EGLSurface surface) {
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("failed to eglMakeCurrent()");
        }
    }

    /**
     * The context is unbound before it is destroyed, and the thread is released before the display
     * is terminated. The fields are reset afterwards, so calling this a second time skips the EGL
     * calls.
     */
    public final void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }

}
