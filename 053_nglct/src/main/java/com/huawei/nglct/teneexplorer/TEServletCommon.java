/*
 * Looks up the INEListService implementation through the TEServiceManager singleton on each call
 * and keeps no state of its own.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.basemoadapter.service.INEListService;

public final class TEServletCommon {
    /**
    * <br>
    * <p>
    * <strong>功能:</strong> 获取INEListService接口.
    * </p>
    * 
    * @return INEListService
    */
    public static INEListService getTENEListIF() {
        return TEServiceManager.getInstance().getService(INEListService.class);
    }
}
