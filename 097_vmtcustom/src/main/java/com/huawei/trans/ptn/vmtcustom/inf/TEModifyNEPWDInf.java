package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.trans.ptn.vmtcustom.security.TENELoginInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

/**
 * modifyNEPWD：修改网元密码
 *
 */
public interface TEModifyNEPWDInf {
    /**
     * 修改网元密码及登录信息
     *
     * @param device 设备信息
     * @param modifyNePwd 保存的登录信息
     * @return OperResult<String, String> OperResult通用操作结果
     */
    OperResult<String, String> modifyNEPWD(DeviceForm device, TENELoginInfo modifyNePwd);
}
