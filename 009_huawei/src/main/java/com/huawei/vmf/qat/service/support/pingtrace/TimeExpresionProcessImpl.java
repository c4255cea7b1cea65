/*
 * Works out a time by giving each named parameter of the expression a value and then applying the
 * formula chosen by the expression type. A parameter's value is either fixed or read from a node
 * attribute through pingTraceCommonProcess, which must be set before then. The result is never
 * allowed to fall below the threshold: an unknown type, a lower result or any exception thrown by
 * a formula all give the threshold instead.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.ExpressionData;
import com.huawei.vmf.qat.service.domain.pingtrace.ExpressionParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeExpresionProcessImpl implements TimeExpresionProcess {

    private Logger logger = LoggerFactory.getLogger(TimeExpresionProcessImpl.class);

    /**
     * Value used for an attribute-based parameter whose attribute has no value.
     */
    private static final Integer DEFAULT_PARAM = 100;

    private PingTraceCommonProcess pingTraceCommonProcess;

    @Override
    public Integer getTime(DeviceForm deviceForm, ExpressionData expressionData, List<NodeContent> nodes) {
        if (null == expressionData) {
            logger.error("expressionData is null.");
            return null;
        }
        Integer time = null;
        String objXpath = expressionData.getObjXpath();
        Map<String, Integer> paramValueMap = new HashMap<String, Integer>();
        Map<String, ExpressionParam> expressionParamMap = expressionData.getExpressionParamMap();
        for (Map.Entry<String, ExpressionParam> entry : expressionParamMap.entrySet()) {
            String paramName = entry.getKey();
            Integer paramValue = getParamValue(objXpath, entry.getValue(), nodes);
            paramValueMap.put(paramName, paramValue);
        }
        Integer thresholdValue = expressionData.getThresholdValue();
        String expType = expressionData.getExpType();
        try {
            if (expType.equals("Ping")) {
                time = getPingTime(paramValueMap);
            } else if (expType.equals("Trace")) {
                time = getTraceTime(paramValueMap);
            } else if (expType.equals("SendInterval")) {
                time = getSendInterval(paramValueMap);
            } else {
                logger.info("do noting");
            }
        } catch (Exception e) {
            logger.error("getTime error.", e);
            time = thresholdValue;
        }
        // For example, with threshold 30 a computed time of 12 returns 30, and a computed time of
        // 45 returns 45.
        if (null != time && time.intValue() >= thresholdValue.intValue()) {
            logger.info("expType : " + expType + " time : " + time);
            return time;
        }
        return thresholdValue;
    }

    private Integer getParamValue(String objXpath, ExpressionParam expressionParam, List<NodeContent> nodes) {
        String paramType = expressionParam.getParamType();
        if (paramType.equals("FixValue")) {
            return expressionParam.getValue();
        } else {
            String attrXpath = expressionParam.getAttrXpath();
            String attrValue = pingTraceCommonProcess.getAttrValue(objXpath, attrXpath, nodes);
            if (attrValue == null) {
                return DEFAULT_PARAM;
            }
            // Attribute text is turned into an integer, with 100 passed to
            // CommonUtil.integerValueOf as the fallback.
            return CommonUtil.integerValueOf(attrValue, 100);
        }
    }

    /**
     * Computes A*(C/D + E/F) in float, cuts it to an int and adds G; A=2, C=10, D=5, E=6, F=3, G=4
     * gives 2*(2.0+2.0)=8, plus 4 is 12.
     */
    private Integer getPingTime(Map<String, Integer> paramValueMap) {
        Integer intA = paramValueMap.get("A");
        Float floatC = paramValueMap.get("C").floatValue();
        Integer intD = paramValueMap.get("D");
        Float floatE = paramValueMap.get("E").floatValue();
        Integer intF = paramValueMap.get("F");
        Integer intG = paramValueMap.get("G");
        Float temp = intA * (floatC / intD + floatE / intF);
        return temp.intValue() + intG;
    }

    /**
     * Uses integer division, so A=7, B=2, C=1 gives 3+1=4; B=0 throws, which getTime catches.
     */
    private Integer getSendInterval(Map<String, Integer> paramValueMap) {
        Integer intA = paramValueMap.get("A");
        Integer intB = paramValueMap.get("B");
        Integer intC = paramValueMap.get("C");
        return intA / intB + intC;
    }

    /**
     * E/F is integer division and is worked out before the multiplication; A=10, B=2, C=1, D=3,
     * E=7, F=2, G=5 gives 9*3*3+5=86.
     */
    private Integer getTraceTime(Map<String, Integer> paramValueMap) {
        Integer intA = paramValueMap.get("A");
        Integer intB = paramValueMap.get("B");
        Integer intC = paramValueMap.get("C");
        Integer intD = paramValueMap.get("D");
        Integer intE = paramValueMap.get("E");
        Integer intF = paramValueMap.get("F");
        Integer intG = paramValueMap.get("G");
        return (intA - intB + intC) * intD * (intE / intF) + intG;
    }

    public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess) {
        this.pingTraceCommonProcess = pingTraceCommonProcess;
    }

}
