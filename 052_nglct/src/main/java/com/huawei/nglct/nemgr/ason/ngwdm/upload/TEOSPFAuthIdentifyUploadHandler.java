/*
 * Uploads the OSPF authentication identify item. It runs the shared TEAsonUploadHandler flow with
 * command code 2142331 and passes the sent operations to a new TEQueryOSPFAuthIdentifyBeanPlugin,
 * whose first error code, if any, becomes the result.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.upload;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEQueryOSPFAuthIdentifyBeanPlugin;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TEOSPFAuthIdentifyUploadHandler extends TEAsonUploadHandler {

    @Override
    protected TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        return new TEQueryOSPFAuthIdentifyBeanPlugin().doAfterSendMessage(neid, subFunc, operationList);
    }

    @Override
    protected int getCmdCode() {
        return 2142331;
    }
}
