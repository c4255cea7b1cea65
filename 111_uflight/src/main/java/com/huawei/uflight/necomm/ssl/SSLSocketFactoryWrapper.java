package com.huawei.uflight.necomm.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * <p>
 * 包装一个SSLSocketFactory，所有方法都交给被包装的工厂完成；子类重载createSocket以定制SSLSocket．
 * </p>
 */
public class SSLSocketFactoryWrapper extends SSLSocketFactory {

	private final SSLSocketFactory factory;

	public SSLSocketFactoryWrapper(SSLSocketFactory factory) {
		this.factory = factory;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return factory.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return factory.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return factory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return factory.createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return factory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddr, int localPort) throws IOException {
		return factory.createSocket(host, port, localAddr, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port, InetAddress localAddr, int localPort) throws IOException {
		return factory.createSocket(host, port, localAddr, localPort);
	}
}
