/*
 * Declares a single lookup of PubtypeTypeCustomInfo entries, selected by device type, device
 * version, schema name, GUI type and short type name.
 */
package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.qat.common.domain.GUIType;

import java.util.List;

/**
 * <p>
 * PubtypeTypeCustomInfo定制信息的管理器接口
 * </p>
 * 
 */
public interface PubtypeTypeCustomInfoMgr {

    /**
     * Returns a list rather than a single entry for the given combination of keys.
     */
    public List<PubtypeTypeCustomInfo> getPubTypeCustomInfo(String deviceType,
                                                            String deviceVersion,
                                                            String schemaName,
                                                            GUIType guiType,
                                                            String shortTypeName);

}
