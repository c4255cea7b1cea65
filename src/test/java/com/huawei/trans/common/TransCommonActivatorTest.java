package com.huawei.trans.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.IErrorCodeService;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The trans common activator in the start registers the error-code service, which gives an error code
 * the text of the error resource file of the language (en_US/qat/errorcode.xml under the shared resource folder,
 * <_APP_SHARE_DIR>/etc/oss_cfg/nemgr/v8common/plugins/com.huawei.vmf.res/vmf/res).
 */
@Tag("nemgr_vmf")
class TransCommonActivatorTest {
    /**
     * This code has invalid-IP text in the en_US resource file. The code one above it has no
     * entry, which the last assertion relies on.
     */
    private static final int INVALID_IP = 1107498872;

    @BeforeAll
    static void start() throws Exception {
        // the error resource file is in the home the start's _APP_SHARE_DIR names (VmfApp's)
        VmfApp.start();
    }

    @Test
    void errorCodeIsTranslatedByItsResourceFile() {
        // The service is looked up by the interface's name, so the result needs the cast.
        IErrorCodeService service =
            (IErrorCodeService) TEServiceManager.getInstance().getService(IErrorCodeService.class.getName());
        assertEquals("The IP address is invalid.", service.getErrCodeRes(INVALID_IP));
        // success has no text; a code the file does not name has none either
        assertEquals("", service.getErrCodeRes(0));
        assertNull(service.getErrCodeRes(INVALID_IP + 1));
    }
}
