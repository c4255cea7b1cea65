package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * keyRefExt定制信息管理器接口
 * </p>
 * <p>
 * 主要定义从keyRefExt.xml文件获取宏全名到对应keyRef定制信息的映射方法
 * </p>
 * 
 */
public interface KeyRefExtInfoMgr {
    /**
     * 获取按宏全名（在keyRefExt.xml对应的集合名）索引的keyRef扩表定制信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param moClassName 功能节点名
     * @return Map<String,List<KeyRefExtInfo>> 宏全名到keyRef定制信息的映射
     */
    public Map<String, List<KeyRefExtInfo>> getKeyRefExtInfo(String deviceType,
                                                             String deviceVersion,
                                                             String moClassName);

}
