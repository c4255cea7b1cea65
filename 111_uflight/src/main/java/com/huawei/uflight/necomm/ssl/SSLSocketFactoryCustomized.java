/*
 * Wraps an SSLSocketFactory so that each socket returned by any of its five createSocket overloads
 * goes through decorate before the caller gets it. Cipher suites and protocols are stored as
 * copies and applied to each SSLSocket, which is also put into client mode. Call the setters
 * before creating sockets, because decorate runs only at creation and sockets made earlier keep
 * their settings.
 */
package com.huawei.uflight.necomm.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * <p>
 * 重载SSLSocketFactoryWrapper的createSocket方法，把SSLSocket自定义化．<br>
 * 如指定的密码套件或协议
 * </p>
 */
public class SSLSocketFactoryCustomized extends SSLSocketFactoryWrapper {

	/**
	 * Null until setEnabledCipherSuite is called, and null means sockets keep the factory's
	 * default suites.
	 */
	private String[] enabledCipherSuites;
	private String[] enabledProtocols;

	public SSLSocketFactoryCustomized(SSLSocketFactory factory) {
		super(factory);
	}

	public void setEnabledCipherSuite(String[] cipherSuites) {
		// Copies the array, so later edits to the caller's array do not change what is applied. A
		// null argument throws NullPointerException here, while setEnabledProtocols accepts null.
		this.enabledCipherSuites = Arrays.copyOf(cipherSuites, cipherSuites.length);
	}

	public void setEnabledProtocols(final String[] enabledProtocols) {
        // A null argument clears the setting, so sockets keep their default protocols.
        this.enabledProtocols = enabledProtocols == null ? null : enabledProtocols.clone();
	}

	@Override
	/**
	 * 重载本方法，新增对socket的定制化
	 */
	public Socket createSocket(String host, int port) throws IOException {
		// The parent creates the socket, and decorate changes it before the caller can use it.
		Socket s = super.createSocket(host, port);
		this.decorate(s);
		return s;
	}

	@Override
	/**
	 * 重载本方法，新增对socket的定制化
	 */
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// This overload layers over an already connected socket, and autoClose is passed to the
		// parent as given.
		Socket s = super.createSocket(socket, host, port, autoClose);
		this.decorate(s);
		return s;
	}

	@Override
	/**
	 * 重载本方法，新增对socket的定制化
	 */
	public Socket createSocket(InetAddress host, int port) throws IOException {
		Socket s = super.createSocket(host, port);
		this.decorate(s);
		return s;
	}

	@Override
	/**
	 * 重载本方法，新增对socket的定制化
	 */
	public Socket createSocket(String host, int port, InetAddress localAddr, int localPort) throws IOException {
		Socket s = super.createSocket(host, port, localAddr, localPort);
		this.decorate(s);
		return s;
	}

	@Override
	/**
	 * 重载本方法，新增对socket的定制化
	 */
	public Socket createSocket(InetAddress host, int port, InetAddress localAddr, int localPort) throws IOException {
		Socket s = super.createSocket(host, port, localAddr, localPort);
		this.decorate(s);
		return s;
	}

	/**
	 * Non-SSL sockets come back untouched. On an SSLSocket each configured list replaces the
	 * enabled one, and client mode is then set.
	 */
	private void decorate(Socket s) {

		if (s instanceof SSLSocket) {
			SSLSocket ssls = (SSLSocket) s;

			if (this.enabledCipherSuites != null) {
				ssls.setEnabledCipherSuites(this.enabledCipherSuites);
			}
			if (this.enabledProtocols != null) {
				ssls.setEnabledProtocols(this.enabledProtocols);
			}
			ssls.setUseClientMode(true);
		}
	}

}
