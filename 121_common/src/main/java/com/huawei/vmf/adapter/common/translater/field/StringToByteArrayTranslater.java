/*
 * Converts a String to its UTF-8 byte array; any other input, including null, yields null.
 */
package com.huawei.vmf.adapter.common.translater.field;

import com.huawei.vmf.adapter.common.translater.ISingleFieldTranslater;

import java.nio.charset.StandardCharsets;

/**
 * 字符串转换成字节数组
 * <p> 
 * class name: StringToByteArrayTranslater 
 * </p> 
 * <p> 
 * Description: 转换
 * </p> 
 *
 */
public class StringToByteArrayTranslater implements ISingleFieldTranslater {

    @Override
    public Object translateField(Object srcValue) {
        if (srcValue instanceof String) {
            String srcByte = (String) srcValue;
            return srcByte.getBytes(StandardCharsets.UTF_8);
        } else {
            return null;
        }
        
    }

}
