package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * VMTJumpToSwing：从VMT跳转到Swing界面
 *
 */
public interface TEVMTJumpToSwingInf {
    /**
     * 从VMT跳转到Swing界面
     *
     * @param NMBaseID 网管基础标识
     * @param strIP IP地址
     * @param strNEName 网元名称
     * @param ViewType 视图类型
     * @return OperResult通用操作结果
     */
    OperResult<Void, Void> vmtJumpToSwing(int NMBaseID, String strIP, String strNEName, int ViewType);
}
