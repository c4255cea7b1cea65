package com.huawei.nglct.cbb.objselect;

import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;

/**
 * 功能选择对象接口类
 */

public interface TEObjSelIF {

    /**
     * 当前板件是否支持该功能
     * 
     * @param funcID 功能ID
     * @param ne 网元对象
     * @param board 板件对象
     * @return 是否支持
     */
    boolean isSupported(int funcID, TENEPO ne, TECircuitPack board);

    /**
     * TEAutoRegisterObjSel_Default and TEDataMgrObjSel both return "TEObjSelIF" here.
     */
    String getName();
}
