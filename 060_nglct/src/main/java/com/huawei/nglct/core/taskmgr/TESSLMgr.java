/*
 * Lazily created singleton; instance() is synchronized, so only one instance is ever built. init
 * stores nothing: it returns true when SSL mode is off, and otherwise only when the IMAP_ROOT
 * environment variable is set. bNMSSSLMode is ignored.
 */
package com.huawei.nglct.core.taskmgr;

public class TESSLMgr {

    private static TESSLMgr m_instance = null;

    private TESSLMgr() {
    }

    public static synchronized TESSLMgr instance() {
        if (null == m_instance) {
            m_instance = new TESSLMgr();
        }

        return m_instance;
    }

    public boolean init(boolean bNMSSSLMode, boolean bSSLMode) {
        boolean m_bSSLMode = bSSLMode;
        if (!m_bSSLMode) {
            return true;
        }

        String strCerPath = System.getenv("IMAP_ROOT");
        if (null == strCerPath) {

            return false;
        }
        return true;
    }

    public static void destroy() {

    }
}
