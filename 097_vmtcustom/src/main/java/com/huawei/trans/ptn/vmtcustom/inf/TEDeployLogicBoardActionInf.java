package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.common.pnp.domain.PnpForm;

/**
 * 逻辑单板部署接口
 *
 */
public interface TEDeployLogicBoardActionInf {
    /**
     * 增加虚拟单板
     *
     * @param pnpForm 设备插件信息
     * @param iObjId objid
     * @param devType 设备类型
     * @param strBoardModel 板类型
     * @return int 成功/失败
     */
    int addLogicBoard(PnpForm pnpForm, int iObjId, String devType, String strBoardModel);
    
    /**
     * 删除单板
     *
     * @param pnpForm 设备插件信息
     * @param iObjId 对象ID
     * @param devType 设备类型
     * @param strBoardModel 板类型
     * @return int 成功/失败
     */
    int deleteLogicBoard(PnpForm pnpForm, int iObjId, String devType, String strBoardModel);
    
    /**
     * 获取当前设备类型
     *
     * @param pnpForm 设备插件信息
     * @param iObjId objid
     * @return int 设备类型
     */
    int getCurrentDevType(PnpForm pnpForm, String iObjId);
}
