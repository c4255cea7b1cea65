package com.huawei.cloudsop.tomcat.api.ssl;

import com.huawei.cloudsop.tomcat.impl.ssl.Factory;

import javax.net.ssl.SSLSession;

import org.apache.tomcat.util.net.SSLHostConfigCertificate;
import org.apache.tomcat.util.net.SSLSupport;
import org.apache.tomcat.util.net.SSLUtil;
import org.apache.tomcat.util.net.jsse.JSSEImplementation;

/**
 * this class is extented to provide support the wrapper class(SSLExtentions) of jsse module.
 */
public class JSSEImplementationExt extends JSSEImplementation {
    /**
     * get SSLSupport object
     *
     * @param session SSLSession object
     * @return SSLSupport object
     */
    @Override
    public SSLSupport getSSLSupport(SSLSession session) {
        return super.getSSLSupport(session);
    }

    /**
     * get SSLUtil object
     *
     * @param certificate SSLHostConfigCertificate object
     * @return SSLUtil object
     */
    public SSLUtil getSSLUtil(SSLHostConfigCertificate certificate) {
        // Builds the SSL utility through the Factory instead of the standard JSSE one, so the
        // SSLExtentions wrapper settings apply.
        return Factory.createSSLUtil(certificate);
    }
}
