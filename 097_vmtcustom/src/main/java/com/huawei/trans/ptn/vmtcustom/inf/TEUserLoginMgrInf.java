package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.trans.ptn.vmtcustom.security.TENELoginInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

/**
 * 网元用户登录管理接口
 *
 */
public interface TEUserLoginMgrInf {
    /**
     * 查询当前登录用户
     *
     * @param strIP IP地址
     * @return OperResult<TENELoginInfo, String>通用操作结果;TENELoginInfo 登录信息;String 返回值
     */
    OperResult<TENELoginInfo, String> queryCurLoginUser(String strIP);
    
    /**
     * 登录网元
     *
     * @param requestNode 登录信息
     * @return OperResult<TENELoginInfo, String>通用操作结果;TENELoginInfo 登录信息;String 返回值
     */
    OperResult<TENELoginInfo, String> loginNE(TENELoginInfo requestNode);
    
    /**
     * 登出网元
     *
     * @param requestNode 登录信息
     * @return OperResult<TENELoginInfo, String>通用操作结果;TENELoginInfo 登录信息;String 返回值
     */
    OperResult<TENELoginInfo, String> logoutNE(TENELoginInfo requestNode);
    
    /**
     * 切换用户
     *
     * @param requestNode 登录信息
     * @param isSingleLogin 是否单用户登录
     * @return OperResult<TENELoginInfo, String>通用操作结果;TENELoginInfo 登录信息;String 返回值
     */
    OperResult<TENELoginInfo, String> switchNEUser(TENELoginInfo requestNode, boolean isSingleLogin);
    
    /**
     * 修改网元密码
     *
     * @param netWorkInfo 设备信息
     * @param requestNode 登录信息 密码密文
     * @return OperResult通用操作结果
     */
    OperResult<TENELoginInfo, String> modifyNEPassword(DeviceForm netWorkInfo, TENELoginInfo requestNode);
}
