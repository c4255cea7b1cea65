/*
 * Looks up the user-defined filter view, as FilterViewInfo, for a given MO type and GUI type.
 */
package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.FilterViewInfo;

public interface CustomFilterViewMgr {
    /*
     * 功能描述: 获取用户自定义视图
     */
    FilterViewInfo getFilterViewInfo(MOType moType, GUIType guiType);
}
