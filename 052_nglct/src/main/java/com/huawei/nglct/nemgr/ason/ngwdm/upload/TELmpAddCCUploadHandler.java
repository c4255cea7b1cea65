/*
 * Uploads the LMP CC item. It runs the shared TEAsonUploadHandler flow with command code 2142371
 * and hands the sent operations to a new TEQueryLmpCCBeanPlugin, whose first error code, if any,
 * becomes the result.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.upload;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEQueryLmpCCBeanPlugin;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TELmpAddCCUploadHandler extends TEAsonUploadHandler {

    @Override
    protected TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        return new TEQueryLmpCCBeanPlugin().doAfterSendMessage(neid, subFunc, operationList);
    }

    @Override
    protected int getCmdCode() {
        return 2142371;
    }
}
