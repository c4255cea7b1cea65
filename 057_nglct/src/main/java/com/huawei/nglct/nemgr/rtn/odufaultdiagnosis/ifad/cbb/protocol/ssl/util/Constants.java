/*
 * Collects constants for SSL setup in nested holder classes: protocol version names, encryption
 * level names, configuration item and attribute names, and numeric error codes. Each holder only
 * groups values, so a value's meaning comes from the code that compares against it.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

/**
 * 
 * SSL Constants File
 *
 */
public final class Constants {

    /**
     * SSLVersion
     */
    public static final class SSLVersion {

        public static final String SSLV2 = "SSLv2";

        public static final String SSLV3 = "SSLv3";

        public static final String TLSV1 = "TLSv1";

        public static final String SSLV23 = "SSLv23";
    }

    /**
     * EncryptLevel
     */
    public static final class EncryptLevel {

        public static final String HIGH = "high";

        public static final String MEDIUM = "medium";

        public static final String LOW = "low";
    }

    /**
     * SSLConfigItems in configure file
     */
    public static final class SSLConfigItems {

        /**
         * These name configuration items, and SSLConfigNames the attributes within them; changing
         * a value changes which entry in the file is matched.
         */
        public static final String TRUST = "trust";

        public static final String CRL = "crl";

        public static final String KEYSTORE = "keyStore";

        public static final String SSL_ROOT_PATH = "sslRootPath";
    }

    /**
     * SSLConfigItem Names
     */
    public static final class SSLConfigNames {

        public static final String FILE = "file";

        public static final String TYPE = "type";

        /**
         * STOREWORD and KEYWORD hold attribute names for the keystore and key passwords, not the
         * passwords.
         */
        public static final String STOREWORD = "storePassword";

        public static final String KEYWORD = "keyPassword";

        public static final String PATH = "path";
    }

    /**
     * Error code
     */
    public static final class ErrorCode {

        /**
         * Codes run from 1 to 17, each distinct, so a code identifies one failure kind;
         * renumbering would change what existing codes mean.
         */
        public static final int UNSUPPORTED_KEYSTORE_TYPE = 1;

        public static final int TAMPERED_KEYSTORE_OR_WRONG_PWD = 2;

        public static final int KEYSTORE_FILE_NOT_EXIST = 3;

        public static final int UNSUPPORTED_CERT_TYPE = 4;

        public static final int TRUST_CERT_FILE_NOT_EXIST = 5;

        public static final int CRL_FILE_NOT_EXIST = 6;

        public static final int UNSUPPORTED_CRL_TYPE = 7;

        public static final int TAMPERED_CRL = 8;

        public static final int KEY_MANAGER_INIT_ERROR = 9;

        public static final int WRONG_PRIVATE_KEY_PWD = 10;

        public static final int NO_TRUSTED_CERT = 11;

        public static final int UNSUPPORTED_PROTOCOL_VERSION = 12;

        public static final int PEER_CERT_EXPIRIED = 13;

        public static final int PEER_CERT_REVOKED = 14;

        public static final int ID_CERT_NOT_TRUSTED = 15;

        public static final int PEER_CERT_VERIFY_FAILED = 16;

        public static final int CRL_INVALID = 17;
    }
}
