/*
 * Groups constants under nested holder classes: protocol names, encryption levels, configuration
 * item and attribute names, and numeric error codes.
 */
package com.huawei.uflight.necomm.ssl.util;

public final class Constants {
	public static final class SSLVersion {

		public static final String SSLv2 = "SSLv2";
		public static final String SSLv3 = "SSLv3";
		/**
		 * TLSv1, TLSv1.1 and TLSv1.2 are the protocol names JSSE itself uses, so they can be
		 * passed to setEnabledProtocols as they are.
		 */
		public static final String TLSv1 = "TLSv1";
		
        public static final String TLSv1_1 = "TLSv1.1";
        public static final String TLSv1_2 = "TLSv1.2";
	}

	public static final class EncryptLevel {
		/**
		 * These are lower-case. CipherMapping compares against them case-sensitively and
		 * upper-cases them only to build keys such as HIGH_CIPHER.
		 */
		public static final String HIGH = "high";
		public static final String MEDIUM = "medium";
		public static final String LOW = "low";
	}

	public static final class SSLConfigItems {
		public static final String TRUST = "trust";
		public static final String CRL = "crl";
		public static final String KEYSTORE = "keyStore";
		public static final String SSL_ROOT_PATH = "sslRootPath";
	}
	
	/**
	 * Attribute names used inside configuration entries.
	 */
	public static final class SSLConfigNames {
    	public static final String FILE = "file";
    	public static final String TYPE = "type";
    	public static final String STOREPASSWORD = "storePassword";
    	public static final String STOREPASS = "storePass";
    	public static final String KEYPASSOWRD = "keyPassword";
    	public static final String KEYPASS = "keyPass";
    	public static final String PATH = "path";
    	public static final String STORETYPE = "storeType";
    	public static final String FORMAT = "format";
    }

	/**
	 * The codes are distinct and consecutive from 0x01 to 0x11, that is 1 to 17, grouped as
	 * common, server-side and client-side errors.
	 */
	public static final class ErrorCode {

		// common errors
		public static final int UNSUPPORTED_KEYSTORE_TYPE = 0x00000001;
		public static final int TAMPERED_KEYSTORE_OR_WRONG_PWD = 0x00000002;
		public static final int KEYSTORE_FILE_NOT_EXIST = 0x00000003;

		public static final int UNSUPPORTED_CERT_TYPE = 0x00000004;
		public static final int TRUST_CERT_FILE_NOT_EXIST = 0x00000005;

		public static final int CRL_FILE_NOT_EXIST = 0x00000006;
		public static final int UNSUPPORTED_CRL_TYPE = 0x00000007;
		public static final int TAMPERED_CRL = 0x00000008;

		public static final int KEY_MANAGER_INIT_ERROR = 0x00000009;// no kmf.

		// for server side
		public static final int WRONG_PRIVATE_KEY_PWD = 0x0000000A;
		public static final int NO_TRUSTED_CERT = 0x0000000B;

		// for client side
		public static final int UNSUPPORTED_PROTOCOL_VERSION = 0x0000000C;
		public static final int PEER_CERT_EXPIRIED = 0x0000000D;
		public static final int PEER_CERT_REVOKED = 0x0000000E;
		public static final int ID_CERT_NOT_TRUSTED = 0x0000000F;
		public static final int PEER_CERT_VERIFY_FAILED = 0x00000010;
		public static final int CRL_INVALID = 0x00000011;
	}
}
