/*
 * Fills a node command: paralen becomes 4, and objpara becomes the hex form of the single IP
 * address found after the '=' in the first row's textParam.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategyFactory;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 当objtype=64、7使用的策略，节点属性的性能属性的设定策略
 * 
 */
public class WDMPer_AsonNodeStategy implements TEAsonPerformanceStartegy
{
    private String objType = "-1";

    public WDMPer_AsonNodeStategy(final String objtype)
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
        // paralen is written before textParam is parsed, so if parsing throws, input already holds
        // the new paralen.
        part.setValue("4");
        // 获取textParam参数值
        String objpara = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        // Keeps only the text between the first and second '='; a value without '=' throws
        // ArrayIndexOutOfBoundsException.
        objpara = objpara.split("=")[1];
        // 前端传进来的是字符串的Ip格式（192.168.1.4）,需要转换成十六进制格式
        objpara = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(objpara);
        part = input.getPart("objpara");
        part.setValue(objpara);
    }
}
