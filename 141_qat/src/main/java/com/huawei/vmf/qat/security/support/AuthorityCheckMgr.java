/*
 * Lazily builds one shared holder for the IAuthorityCheck extension point. The extension point is
 * looked up once from FrameExtendPointServiceMgr, on the first call to getInstance, and callers
 * then read it through getAuthorityCheck.
 */
package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorityCheckMgr {
    private static AuthorityCheckMgr instance = null;

    private IAuthorityCheck authorityCheck = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorityCheckMgr.class);

    private AuthorityCheckMgr() {

        try {
            Object extendPoint =
                    FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IAuthorityCheck.class);

            if (extendPoint != null) {
                this.authorityCheck = (IAuthorityCheck) extendPoint;
            }

        } catch (Exception e) {
            // A failed or empty lookup is only logged, and it is never retried, so
            // getAuthorityCheck returns null for the life of the singleton.
            LOGGER.error("init IAuthorityCheck failed!", e);
        }

    }

    /**
     * Synchronized so concurrent first calls cannot construct two instances.
     */
    public static synchronized AuthorityCheckMgr getInstance() {
        if (null == instance) {
            instance = new AuthorityCheckMgr();
        }

        return instance;
    }

    public IAuthorityCheck getAuthorityCheck() {
        return this.authorityCheck;
    }

}
