package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.DelegateSupplier
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * A delegating [SSLSocketFactory] that wraps another factory.
 * All methods delegate to the instance passed to the constructor.
 * Subclasses must provide implementations of the [configureSocket] method to further configure a socket.
 */
internal abstract class DelegatingSSLSocketFactory(delegate: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * Resolved on first access through DelegateSupplier, then reused for every call.
     */
    private val delegate by lazy(DelegateSupplier(delegate))

    /**
     * Configure the given [sslSocket] before it will be returned to the caller method just before it's returned from it's `create` method..
     * This method must be implemented by this class inheritor
     */
    abstract fun configureSocket(sslSocket: SSLSocket): SSLSocket

    // *****************************************************************************************************************
    // Code that just delegates all methods to, and configures the SSLSocket returned from SSLSocketFactory:
    // *****************************************************************************************************************

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    /**
     * Reports the delegate's full list, not the narrower set a subclass may enable on its sockets.
     */
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    @Throws(IOException::class)
    override fun createSocket(): SSLSocket = delegate.createSocket().let { socket -> configureSocket(socket as SSLSocket) }

    /**
     * These overloads return an already connected socket, but protocol and suite changes still
     * apply because the handshake has not started.
     */
    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): SSLSocket =
        delegate.createSocket(host, port).let { socket -> configureSocket(socket as SSLSocket) }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localAddress: InetAddress, localPort: Int): SSLSocket =
        delegate.createSocket(host, port, localAddress, localPort).let { socket -> configureSocket(socket as SSLSocket) }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): SSLSocket =
        delegate.createSocket(host, port).let { socket -> configureSocket(socket as SSLSocket) }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): SSLSocket =
        delegate.createSocket(host, port, localAddress, localPort).let { socket -> configureSocket(socket as SSLSocket) }

    /**
     * Layers TLS over an existing connection. autoClose decides whether closing the TLS socket
     * also closes the wrapped one.
     */
    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): SSLSocket =
        delegate.createSocket(socket, host, port, autoClose).let { socket -> configureSocket(socket as SSLSocket) }

    companion object {
        const val TAG = "SSLSocketFactory"
    }
}
