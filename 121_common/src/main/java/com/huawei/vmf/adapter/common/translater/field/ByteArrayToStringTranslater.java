/*
 * Converts a byte array to a String by decoding it as UTF-8. A String passes through unchanged,
 * which covers an annotation default given as text. Any other input, including null, yields null.
 */
package com.huawei.vmf.adapter.common.translater.field;

import com.huawei.vmf.adapter.common.translater.ISingleFieldTranslater;

import java.nio.charset.StandardCharsets;

/**
 * 
 * <p> 
 * class name: ByteArrayToStringTranslater 
 * </p> 
 * <p> 
 * Description: 字节转换成字符串 
 * </p> 
 *
 */
public class ByteArrayToStringTranslater implements ISingleFieldTranslater {

    @Override
    public Object translateField(Object srcValue) {
        if (srcValue instanceof byte[]) {
            byte[] srcByte = (byte[]) srcValue;
            return new String(srcByte, StandardCharsets.UTF_8);
        } else if (srcValue instanceof String) {
            return srcValue;
        } else {
            return null;
        }
    }

}
