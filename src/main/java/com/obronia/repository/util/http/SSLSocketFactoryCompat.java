/*
 * Wraps a TLS socket factory built from one caller-given trust manager and widens the protocol
 * list of every socket it returns. All five createSocket overloads delegate to that factory and
 * pass the result through upgrade, which appends TLSv1.1, TLSv1.2 and TLSv1.3 to the socket's
 * enabled protocols when the socket supports them and they are not enabled yet. Cipher suite
 * queries pass straight through unchanged.
 */
package com.obronia.repository.util.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory over the given trust manager that enables TLS 1.1 and 1.2 on every socket
 * where the platform supports them (older Android versions leave them off by default).
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Checked in this order; each missing one is appended after the protocols the socket already
     * has enabled.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2", "TLSv1.3"};

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            // No key managers are given, so no client certificate is offered, and the null
            // SecureRandom means the platform default is used.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A failure to build the context surfaces at construction as an unchecked exception,
            // so a created instance always has a delegate.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        return upgrade(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgrade(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgrade(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket upgrade(Socket socket) {
        // A socket that is not an SSLSocket is returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // Only protocols the socket reports as supported are added, since setEnabledProtocols
            // rejects names it does not support.
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
            // cannot take add.
            List<String> enabled = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
            for (String protocol : TLS_PROTOCOLS) {
                // Example: enabled [TLSv1] with supported [TLSv1, TLSv1.1, TLSv1.2] becomes
                // [TLSv1, TLSv1.1, TLSv1.2]; protocols already enabled stay enabled.
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // Runs even when nothing was added, which just sets the same list again.
            ssl.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
