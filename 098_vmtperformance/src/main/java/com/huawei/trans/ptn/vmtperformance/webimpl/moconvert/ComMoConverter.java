/*
 * Converts a LightMO into a typed web record by matching each attribute xpath against the
 * subclass's moMap. Optionally, a value is passed through a String-to-String method named in
 * convMap, found by reflection. Each kept value is written with setPara, and then revert finishes
 * the record. Subclasses supply the record instance and both maps.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.moconvert;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.AbstractWebMo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ComMoConverter<rstMo extends AbstractWebMo> {
    public static final Logger logger = LoggerFactory.getLogger(ComMoConverter.class);
    
    /**
     * Attributes whose xpath is missing from moMap are ignored. For example, an instanceName xpath
     * mapped to "instanceName" reaches setInstanceName through setPara.
     */
    public rstMo convert(final int neID, final LightMO lmo) {
        Map<String, String> attributeMap = null;
        attributeMap = lmo.getAttributes();
        
        MOType moType = null;
        AttributeType attrType = null;
        String value = "";
        
        rstMo rst = getRstMo();
        
        moType = lmo.getMOType();
        
        for (final String xpath : attributeMap.keySet()) {
            attrType = moType.getAttrType(xpath);
            // For a choice attribute, the value is prefixed with its type name, giving
            // "/TypeName/value" instead of the bare value.
            if (attrType.isChoice()) {
                value = "/" + attrType.getTypeName() + "/" + attributeMap.get(xpath);
            } else {
                value = attributeMap.get(xpath);
            }
            
            // 取接口属性中/pm/currentDatas/currentData/instanceName， 填充为instanceName;
            String keyValue = "";
            Map<String, String> moMap = getMoMap();
            if (moMap.containsKey(xpath)) {
                keyValue = moMap.get(xpath);
            } else {
                continue;
            }
            // 如果convMap中，存在xpath对应的值，调用函数完成转换
            Map<String, String> convMap = getConvMap();
            
            // The convMap value is a method name looked up on this converter. Its String result
            // replaces the value, or "" when no such method is found.
            if (convMap.containsKey(xpath)) {
                value = convert(convMap.get(xpath), value);
            }
            
            rst.setPara(keyValue, value);
        }
        
        // revert里面也可能填充某一些参数
        if (rst.revert(neID) != 0) {
            rst = null;
        }
        
        return rst;
    }
    
    /**
     * Scans public methods whose name matches src, ignoring case, and that take and return String.
     * The result of the last match is returned. Any reflection failure is logged and the value
     * gathered so far is returned, which starts as "".
     */
    public String convert(final String src, final String dst) {
        String rst = "";
        try {
            final Method[] methods = this.getClass().getMethods();
            for (Method method : methods) {
                if (method.getName().equalsIgnoreCase(src)) {
                    String setType = method.getParameterTypes()[0].getName();
                    String rsType = method.getReturnType().getName();
                    if ("java.lang.String".equals(setType) && "java.lang.String".equals(rsType)) {
                        rst = (String)method.invoke(this, dst);
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex.toString());
        }
        return rst;
    }
    
    public abstract rstMo getRstMo();
    
    public abstract Map<String, String> getMoMap();
    
    public abstract Map<String, String> getConvMap();
}
