/*
 * Forwards each X509TrustManager call to a wrapped manager, with one switch: when bAuthPeer is
 * false, server chains are accepted without any check. Client chains are always passed to the
 * wrapped manager.
 */
package com.huawei.uflight.necomm.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class X509TrustManagerWrapper implements X509TrustManager {
	private final X509TrustManager trustManager;
	private boolean bAuthPeer = true;

	public X509TrustManagerWrapper(X509TrustManager wrappedTrustManager) {
		this.trustManager = wrappedTrustManager;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] cerChain, String authType) throws CertificateException {
		trustManager.checkClientTrusted(cerChain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] cerChain, String authType) throws CertificateException {
		if (authPeer()) {
			trustManager.checkServerTrusted(cerChain, authType);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.trustManager.getAcceptedIssuers();
	}
	
	public boolean authPeer() {
		return bAuthPeer;
	}
	
	/**
	 * Protected, so only subclasses and classes in this package can turn server checking off.
	 * TrustMaterial does this through X509TrustManagerCRL.
	 */
	protected void setAuthPeer(boolean auth) {
		bAuthPeer = auth;
	}

}
