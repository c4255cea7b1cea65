/*
 * Collects trusted certificates and CRLs, given as objects or loaded from files through
 * MaterialFactory, and turns them into trust managers. getTrustManagers builds a JKS key store
 * from the collected certificates, initialises a SunX509 TrustManagerFactory with it, and wraps
 * each resulting manager in an X509TrustManagerCRL. Each wrapper gets the CRLs, the
 * peer-authentication flag and the inventory list. Make all additions and settings before calling
 * getTrustManagers, because at that moment the CRLs are copied into an array and the flag and list
 * are handed over.
 */
package com.huawei.uflight.necomm.ssl;

import com.huawei.uflight.necomm.ssl.util.MaterialFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 1、放置可信赖证书测试证书信息<br/>
 * 2、添加CRL以验证证书的有效性 <br/>
 * 3、将构造KeyStore，以产生TrustManager返回<br/>
 * 
 * </p>
 * 
 * 
 */
public class TrustMaterial {
	private static final Logger LOGGER = LoggerFactory.getLogger(TrustMaterial.class);

	/**
	 * These are starting capacities only, and both lists still grow past 16 entries.
	 */
	private static final int CRL_SIZE = 16;
	private static final int CERT_SIZE = 16;
	
	/**
	 * Defaults to true. When false, the wrapped managers skip the whole server-certificate check.
	 */
	private boolean bAuthPeer = true;
	private IInventoryCertificateList inventoryCertificateList;
	
	/**
	 * <p>
	 * 放置CRL列表及可信赖证书列表
	 * </p>
	 */
	private final List<CRL> peerCRLs;
	private final List<Certificate> trustCerts;
	private final MaterialFactory theMaterialBuilder;

	public TrustMaterial() {
		peerCRLs = new ArrayList<>(CRL_SIZE);
		trustCerts = new ArrayList<>(CERT_SIZE);
		theMaterialBuilder = new MaterialFactory();
	}
	
	public void setAuthPeer(boolean authPeer) {
		bAuthPeer = authPeer;
	}
	
	public IInventoryCertificateList getInventoryCertificateList() {
		return inventoryCertificateList;
	}

	public void setInventoryCertificateList(IInventoryCertificateList inventoryCertificateList) {
		this.inventoryCertificateList = inventoryCertificateList;
	}
	
	public boolean authPeer() {
		return bAuthPeer;
	}

	public void addCRL(CRL crl) {
		peerCRLs.add(crl);
	}

	// 真对文件的操作
	public void addCRL(String crlfile) throws FileNotFoundException, CertificateException, CRLException {
		// If loading throws IOException, the empty array stays, nothing is added and the failure
		// is only logged. CertificateException and CRLException reach the caller, and a null
		// result from the loader is skipped.
		CRL[] crls = new CRL[0];
		try {
			crls = theMaterialBuilder.loadCRLs(crlfile);
		} catch (IOException e) {
			LOGGER.info("loadCRLs fail! file not found {}",crlfile);
		}
		if (crls != null) {
			int size = crls.length;
			// The sub-list spans the whole array, so every loaded CRL is added.
			peerCRLs.addAll(Arrays.asList(crls).subList(0, size));
		}
	}

	public void addTrustCert(Certificate cert) {
		trustCerts.add(cert);
	}

	public void addTrustCert(String certFile) throws CertificateException {
		// Works like addCRL(String): an IOException leaves the list unchanged and is only logged,
		// while CertificateException reaches the caller.
		Certificate[] certs = new Certificate[0];
		try {
			certs = theMaterialBuilder.loadCerts(certFile);
		} catch (IOException e) {
			LOGGER.info("loadCerts fail! file not found {}",certFile);
		}
		if (certs != null) {
			int size = certs.length;
			for (int i = 0; i < size; i++) {
				trustCerts.add(certs[i]);
			}
		}
	}

	/**
	 * A KeyStoreException is passed on to the caller.
	 */
	protected KeyStore getKeyStore() throws KeyStoreException {
		// Builds a new JKS store from the current certificate list on each call.
		KeyStore ks = null;
			try {
				ks = theMaterialBuilder.loadKeyStore(trustCerts,
						"JKS");
				return ks;
			} catch (KeyStoreException e) {
				throw e;
			}
	}

	public TrustManager[] getTrustManagers()
			throws NoSuchAlgorithmException, KeyStoreException {
		KeyStore trustStore = getKeyStore();
		TrustManagerFactory tmf = null;
		
		// getInstance throws NoSuchAlgorithmException when no installed provider offers SunX509.
		tmf = TrustManagerFactory
				.getInstance("SunX509");
		// The store built from the configured trust certificates is passed to init.
		tmf.init(trustStore);
		return getWrappedTrustManagers(tmf.getTrustManagers());

	}

	private TrustManager[] getWrappedTrustManagers(
			final TrustManager[] tms) {
		// Takes a snapshot of the CRLs, so CRLs added after this call do not reach the managers
		// returned here.
		CRL[] crls = peerCRLs.toArray(new CRL[peerCRLs.size()]);
		int len = tms.length;
		X509TrustManagerCRL[] crlTMs = new X509TrustManagerCRL[len];
		for (int i = 0; i < len; i++) {
			// Each manager from the factory is cast to X509TrustManager, and one of another type
			// would throw ClassCastException.
			crlTMs[i] = new X509TrustManagerCRL((X509TrustManager) tms[i]);
			crlTMs[i].setCRLs(crls);
			crlTMs[i].setAuthPeer(bAuthPeer);
			crlTMs[i].setInventoryCertificateList(inventoryCertificateList);
		}
		return crlTMs;
	}
}
