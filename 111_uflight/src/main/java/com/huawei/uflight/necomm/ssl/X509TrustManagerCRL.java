/*
 * Extends a delegate X509TrustManager's check of server certificate chains. After the delegate
 * accepts a chain, an optional inventory list checks it. If CRLs were set, each certificate in the
 * chain is then tested against the CRLs from its issuer whose next-update time has not passed.
 * When peer authentication is off, the whole server check is skipped. Client checks and accepted
 * issuers go straight to the delegate through the parent.
 */
package com.huawei.uflight.necomm.ssl;

import java.io.IOException;
import java.security.cert.CRL;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public class X509TrustManagerCRL extends X509TrustManagerWrapper {

	private CRL[] peerCRL;// 用于校验对端证书的CRL列表
	private IInventoryCertificateList inventoryCertificateList;

	public X509TrustManagerCRL(X509TrustManager trustManager) {
		super(trustManager);
	}

	@Override
    public void checkServerTrusted(X509Certificate[] cerChain, String authType) throws CertificateException {
		if (!authPeer()) {
			return;
		}
		// The parent tests authPeer again, which is true here, and delegates. A rejection at this
		// step stops before the inventory and CRL checks.
		super.checkServerTrusted(cerChain, authType);
		
		if (inventoryCertificateList != null) {
			inventoryCertificateList.checkServerTrusted(cerChain);
		}

		// When no CRLs are configured, revocation is not checked at all.
		if (peerCRL != null && peerCRL.length > 0) {
			// 从CRL里查看peer的证书是否被撤消
			validateCertCrl(cerChain);
		}
	}

	private void validateCertCrl(X509Certificate[] cerChain) throws CertificateException {
		Collection<String> col = new ArrayList<>(cerChain.length);
		// One selector is reused for every certificate. setIssuerNames is called with only the
		// current issuer each time, so earlier issuers never match.
		X509CRLSelector crlSelector = new X509CRLSelector();
		CRL[] validCrls;
		for (X509Certificate x509Certificate : cerChain) {
			String certIssuerName = x509Certificate.getIssuerX500Principal().getName();
			col.clear();
			col.add(certIssuerName);
			try {
				crlSelector.setIssuerNames(col);
			} catch (IOException e) {
				CRLInvalidException ex = new CRLInvalidException("No CRL is available. Pleaes update the CRL.");
				ex.initCause(e);
				throw ex;
			}

			validCrls = this.filterCRL(crlSelector);

			// 如果所有的CRL都已超时，则抛出异常
			if (validCrls.length == 0) {
				throw new CRLInvalidException("No CRL is available. Pleaes update the CRL.");
			}
			// Every matching CRL is consulted, and a revocation listed in any one of them rejects
			// the certificate.
			for (CRL validCrl : validCrls) {
				validateCert(validCrl, x509Certificate);
			}
		}
	}

	private void validateCert(CRL crl, X509Certificate cerChain) throws CertRevokedException {
		boolean isRevoked = crl.isRevoked(cerChain);
		if (isRevoked) {
			throw new CertRevokedException("Peer's certificate has revoked.");
		}
	}

	// set crl
	public void setCRLs(CRL[] crl) {
		if (crl == null) {
			peerCRL = null;
		} else {
			// Stores a copy of the array, so later changes to the caller's array do not affect
			// checks. The CRL objects themselves are shared.
			peerCRL = crl.clone();
		}
	}

	// 筛选一定时间之内的未超过更新时间的CRL list
	private CRL[] filterCRL(X509CRLSelector crlsel) throws CertificateException {
		int crlLen = peerCRL.length;
		List<X509CRL> tempcrl = new ArrayList<>(crlLen);

		X509CRL xcrl = null;
		Date currentDate = new Date(System.currentTimeMillis());
		for (CRL crl : peerCRL) {
			if (crlsel.match(crl)) {
				xcrl = (X509CRL) crl;
				// A CRL is kept only while the current time is strictly before its next-update
				// time, so one whose next update passed a second ago is dropped.
				if (currentDate.before(xcrl.getNextUpdate())) {
					tempcrl.add(xcrl);
				}
			}
		}
		return tempcrl.toArray(new CRL[0]);
	}

	public void setInventoryCertificateList(IInventoryCertificateList inventoryCertificateList) {
		this.inventoryCertificateList = inventoryCertificateList;
	}

}
