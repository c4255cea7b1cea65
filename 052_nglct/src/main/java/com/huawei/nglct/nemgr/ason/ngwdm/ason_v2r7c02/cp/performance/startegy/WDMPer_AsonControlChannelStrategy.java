/*
 * Fills a control-channel command from the first row's textParam, read as a node IP field followed
 * by a channel ID field. paralen becomes 8, and objpara becomes the node address in hex followed
 * by the channel ID passed through fitTo4Bytes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategyFactory;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 当objtype=62、11、10使用的策略，即WDM控制信道、SDH段、SDH控制信道
 */
public class WDMPer_AsonControlChannelStrategy implements TEAsonPerformanceStartegy
{
    private String objType = "-1";

    public WDMPer_AsonControlChannelStrategy(final String objtype)
    {
        this.objType = objtype;
    }

    /**
     * 执行业务
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part part = input.getPart("paralen");
        part.setValue("8");
        // 获取textParam参数值
        String objpara = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        // Fields are taken by position and only the text after each field's first '=' is kept.
        // Keys are not checked, and a value with fewer than two comma-separated fields or no '='
        // throws ArrayIndexOutOfBoundsException.
        String paraPartsArray[] = objpara.split(",");
        String NodeValue = paraPartsArray[0].split("=")[1];
        String CCIDValue = paraPartsArray[1].split("=")[1];
        // 前端传进来的是字符串的Ip格式（192.168.1.4）,需要转换成十六进制格式（C0A80104）
        NodeValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(NodeValue);
        // Forces the node part to upper-case hex digits, whatever case the converter returns.
        NodeValue = NodeValue.toUpperCase();
        // 0x0003 ====>>>0003
        CCIDValue = CCIDValue.replace("0x", "");
        CCIDValue = TEAsonAlarmSuppressStrategyFactory.fitTo4Bytes(CCIDValue);
        part = input.getPart("objpara");
        part.setValue(NodeValue + CCIDValue);
    }
}
