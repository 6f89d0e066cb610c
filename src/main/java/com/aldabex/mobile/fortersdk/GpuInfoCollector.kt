/*
 * Stores the GL version, vendor and renderer strings under gpuInfo in the target JSON, but only
 * when gpuInfo is among the high-priority event flags. It sets up an EGL display and picks a
 * non-slow config that supports pbuffers. It then creates a 1x1 pbuffer surface and an OpenGL ES 2
 * context, makes them current and queries the strings. Any failed step stores an empty object
 * instead, and the finally block releases whatever was created.
 */
package com.aldabex.mobile.fortersdk

import android.opengl.EGL14

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

import org.json.JSONObject

internal class GpuInfoCollector(
    private val appActiveInfo: AppActiveInfo,
    private val target: JSONObject
) {
    suspend fun collect() {
        // Without the flag, the method returns before touching EGL, and target gets no gpuInfo key
        // at all.
        if (!appActiveInfo.featureFlags.value.highPriorityEvents.contains("gpuInfo")) {
            return
        }
        val eglNoContext = EGL10.EGL_NO_CONTEXT
        val eglNoSurface = EGL10.EGL_NO_SURFACE

        val gpuObj = JSONObject()
        var egl: EGL10? = null
        var dpy: EGLDisplay? = null
        var surf: EGLSurface? = null
        var ctx: EGLContext? = null

        try {
            egl = EGLContext.getEGL() as EGL10
            dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            if (dpy == null || dpy == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(dpy, IntArray(2))) {
                target.put("gpuInfo", gpuObj)
                return
            }

            val configSpec = intArrayOf(
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE
            )

            val numConfig = IntArray(1)
            // This first call passes a null array only to learn how many configs match; that count
            // sizes the array for the second call.
            if (!egl.eglChooseConfig(dpy, configSpec, null, 0, numConfig) || numConfig[0] <= 0) {
                target.put("gpuInfo", gpuObj)
                return
            }

            val configs = arrayOfNulls<EGLConfig>(numConfig[0])
            if (!egl.eglChooseConfig(dpy, configSpec, configs, configs.size, numConfig)) {
                target.put("gpuInfo", gpuObj)
                return
            }

            val dummy = IntArray(1)
            var chosen: EGLConfig? = null
            // Takes the first non-null config that is not marked slow and whose surface type
            // includes the pbuffer bit. dummy is reused for both attribute reads.
            for (cfg in configs) {
                if (cfg == null) continue
                egl.eglGetConfigAttrib(dpy, cfg, EGL10.EGL_CONFIG_CAVEAT, dummy)
                if (dummy[0] == EGL10.EGL_SLOW_CONFIG) continue
                egl.eglGetConfigAttrib(dpy, cfg, EGL10.EGL_SURFACE_TYPE, dummy)
                // Infix and binds tighter than !=, so this tests the masked bit.
                if (dummy[0] and EGL10.EGL_PBUFFER_BIT != 0) {
                    chosen = cfg
                    break
                }
            }
            if (chosen == null) {
                target.put("gpuInfo", gpuObj)
                return
            }

            val attribList = intArrayOf(EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE)
            surf = egl.eglCreatePbufferSurface(dpy, chosen, attribList)
            if (surf == null || surf == eglNoSurface) {
                target.put("gpuInfo", gpuObj)
                return
            }

            val ctxAttrs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            ctx = egl.eglCreateContext(dpy, chosen, eglNoContext, ctxAttrs)
            if (ctx == null || ctx == eglNoContext) {
                target.put("gpuInfo", gpuObj)
                return
            }

            if (!egl.eglMakeCurrent(dpy, surf, surf, ctx)) {
                target.put("gpuInfo", gpuObj)
                return
            }

            // The GL strings can be read because eglMakeCurrent above bound this context on this
            // thread.
            val gl = ctx.gl as GL10
            gpuObj.put("version", gl.glGetString(GL10.GL_VERSION))
            gpuObj.put("vendor", gl.glGetString(GL10.GL_VENDOR))
            gpuObj.put("renderer", gl.glGetString(GL10.GL_RENDERER))
        } catch (_: Throwable) {
        } finally {
            try {
                if (egl != null) {
                    if (surf != null && surf != eglNoSurface) {
                        // Unbinds the context before destroying the surface and the context, then
                        // terminates the display.
                        egl.eglMakeCurrent(dpy, eglNoSurface, eglNoSurface, eglNoContext)
                        egl.eglDestroySurface(dpy, surf)
                    }
                    if (ctx != null) {
                        egl.eglDestroyContext(dpy, ctx)
                    }
                    if (dpy != null) {
                        egl.eglTerminate(dpy)
                    }
                }
            } catch (_: Throwable) {
            }
        }

        // Reached on success or after a caught exception. In the exception case, gpuObj may hold
        // only some of the three keys.
        target.put("gpuInfo", gpuObj)
    }
}
