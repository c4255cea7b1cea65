package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * 该扩展点为：当某些子特性由于后端存在数据存储错误，导致其属性需要在VMT服务端进行补充或者重新赋值时，需要使用该扩展点
 */
public interface IVmtNeedVerifyAttributeValue
{
    /**
     * 根据LM对象和采集的属性名，采集的值对结果值进行处理
     * 
     * @param mo LM配置对象
     * @param attrName 采集的属性名
     * @param attrValue 采集的属性值
     * @return boolean 处理结果
     */
    boolean verifyAttributeValue(LightMO mo, String attrName, String attrValue);
    
}
