/*
 * Supplies error-code text to IErrorCodeService by passing each code to MessageUtil's
 * internationalized error lookup.
 */
package com.huawei.trans.common.util.res;

import com.huawei.core.util.errorcode.IErrorCodeService;
import com.huawei.vmf.common.commonutil.MessageUtil;

public class TEErrCodeServiceImpl implements IErrorCodeService {
    @Override
    public String getErrCodeRes(int errcode) {
        return MessageUtil.getI18NError(errcode);
    }
}
