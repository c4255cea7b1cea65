package com.huawei.nglct.neinterface.neadapter;

import com.huawei.core.util.errorcode.Result;

/**
 * 生成板件倒换功能显示内容.<br/>
 * 
 */
public interface TEGenerateSNCPInfoForNE {

    /**
     * 生成倒换板件的功能显示内容.<br/>
     * 
     * @param sncpEventInfo
     *            需要生成详细信息的板件
     * @param modelTypeName
     *            倒换板件设备名称
     * @return 生成的详细信息字符串
     */
    Result<String> generateSNCPEventDetails(Object sncpEventInfo,
            String modelTypeName);

}
