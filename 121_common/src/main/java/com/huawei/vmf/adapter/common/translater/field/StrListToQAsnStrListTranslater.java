/*
 * Encodes a List of Strings into a QAsnStrList, turning each entry into its UTF-8 bytes in list
 * order. It never returns null. A String input or a null input both yield an empty QAsnStrList.
 */
package com.huawei.vmf.adapter.common.translater.field;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.vmf.adapter.common.translater.ISingleFieldTranslater;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <p> 
 * class name: StrListToQAsnStrListTranslater 
 * </p> 
 * <p> 
 * Description: 字符串List转换成字节List
 * </p> 
 *
 */
public class StrListToQAsnStrListTranslater implements ISingleFieldTranslater {

    private static final  Logger LOGGER = LoggerFactory.getLogger(StrListToQAsnStrListTranslater.class);
    @Override
    public Object translateField(Object srcValue) {
        LOGGER.debug("begtin to trans sting list to QAsnStrList");
        QAsnStrList qasnStrList = new QAsnStrList();
        // A String here is taken to be an annotation default and is not parsed. It produces an
        // empty list.
        if (srcValue instanceof String) {
            LOGGER.debug("src value is default");
            return qasnStrList;
        } else if (srcValue == null) {
            return qasnStrList;
        } else {
            // Any other non-null input is cast to List, so a non-List object throws
            // ClassCastException.
            List<?> srcList = (List<?>)srcValue;
            LOGGER.debug("src list size is {} ", srcList.size());
            for (Object s : srcList) {
                // A non-String element throws ClassCastException, and a null element throws
                // NullPointerException at getBytes.
                String tmpString = (String) s;
                qasnStrList.add(tmpString.getBytes(StandardCharsets.UTF_8));
            }
            LOGGER.debug("end to trans sting list to QAsnStrList, qasnlist size is {}", qasnStrList.size());
            return qasnStrList;
        }
    }

}
