/*
 * Uploads the LMP administrative status item. It runs the shared TEAsonUploadHandler flow with
 * command code 2142361 and passes the sent operations to a new TEQueryLmpAdmStatusBeanPlugin,
 * whose first error code, if any, becomes the result.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.upload;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEQueryLmpAdmStatusBeanPlugin;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TELmpAdmStatusUploadHandler extends TEAsonUploadHandler {

    @Override
    protected TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        return new TEQueryLmpAdmStatusBeanPlugin().doAfterSendMessage(neid, subFunc, operationList);
    }

    @Override
    protected int getCmdCode() {
        return 2142361;
    }
}
