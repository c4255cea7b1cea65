/*
 * Joins a QAsnStrList of byte arrays into one CRLF-separated String, decoding each entry as UTF-8.
 * A String passes through unchanged, and any other input, null included, gives null.
 */
package com.huawei.vmf.adapter.common.translater.field;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.vmf.adapter.common.translater.ISingleFieldTranslater;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * 
 * <p> 
 * class name: QAsnStrListToStringTranslater 
 * </p> 
 * <p> 
 * Description: 字节数组List转换成字符串
 * </p> 
 *
 */
public class QAsnStrListToStringTranslater implements ISingleFieldTranslater {

    @Override
    public Object translateField(Object srcValue) {
        if (srcValue instanceof QAsnStrList) {
            QAsnStrList strList = (QAsnStrList)srcValue;
            // The leading CRLF means the result always starts with a line break. For example,
            // entries "a" and "b" give "\r\na\r\nb\r\n", and an empty list gives "\r\n".
            StringBuffer strBuffer = new StringBuffer("\r\n");
            if (!strList.isEmpty()) {
                @SuppressWarnings("rawtypes")
                Iterator strIter =  strList.iterator();
                while (strIter.hasNext()) {
                    // Each element is cast to byte[], so an element of any other type throws
                    // ClassCastException out of this method.
                    byte[] strBytes = (byte[]) strIter.next();
                    strBuffer.append(new String(strBytes, StandardCharsets.UTF_8));
                    strBuffer.append("\r\n");
                }
            }
            return strBuffer.toString();
        } else if (srcValue instanceof String) {
            return srcValue;
        } else {
            return null;
        }
    }

}
