/*
 * Uploads the OSPF IP item. It runs the shared TEAsonUploadHandler flow with command code 2143318
 * and hands the sent operations to a new TEQueryOspfipBeanPlugin, whose first error code, if any,
 * becomes the result.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.upload;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEQueryOspfipBeanPlugin;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TEOspfipUploadHandler extends TEAsonUploadHandler {

    @Override
    protected TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        return new TEQueryOspfipBeanPlugin().doAfterSendMessage(neid, subFunc, operationList);
    }

    @Override
    protected int getCmdCode() {
        return 2143318;
    }
}
