/*
 * Uploads the RSVP MD5 item. It runs the shared TEAsonUploadHandler flow with command code 2142333
 * and hands the sent operations to a new TEQueryRsvpMd5BeanPlugin, whose first error code, if any,
 * becomes the result.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.upload;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEQueryRsvpMd5BeanPlugin;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TERsvpMd5UploadHandler extends TEAsonUploadHandler {

    @Override
    protected TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        return new TEQueryRsvpMd5BeanPlugin().doAfterSendMessage(neid, subFunc, operationList);
    }

    @Override
    protected int getCmdCode() {
        return 2142333;
    }
}
