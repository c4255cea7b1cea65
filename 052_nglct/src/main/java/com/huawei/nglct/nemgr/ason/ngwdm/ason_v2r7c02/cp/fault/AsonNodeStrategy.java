/*
 * Fills an alarm-suppression request for a node-like object whose text parameter carries a single
 * address, written as a four-byte hex payload.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 节点告警的处理
 *
 */
public class AsonNodeStrategy implements TEAsonAlarmSuppressStrategy
{
    /**
     * 节点对象编号
     */
    private String objType = "-1";
    
    /**
     * 节点构造函数
     * @param objtype 类型编号
     */
    public AsonNodeStrategy(String objtype)
    {
        objType = objtype;
    }
    
    /**
     * 具体实现
     * @param inputData 输入信令
     * @param input 输入参数
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part part = input.getPart("alarmID");
        part.setValue("0");
        
        part = input.getPart("reserve");
        part.setValue("255");
        
        // A request may spell this part objtype or objType; if it has neither, the setValue call
        // below throws.
        part = input.getPart("objtype");
        if (part == null)
        {
            part = input.getPart("objType");
        }
        part.setValue(objType);
        
        // 文本参数取自第一行参数，格式为"名称=IP"
        TEAsonAlarmSuppressStrategyFactory.setTextLengthValue(input, "4");
        // Only row 0 is read, so the request must have at least one row. The raw text is kept in
        // an added textParam1 part before the payload overwrites it.
        String textParam = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        Part part_backup = new Part();
        part_backup.setName("textParam1");
        part_backup.setValue(textParam);
        input.addPart(part_backup);
        
        textParam = textParam.split("=")[1];
        textParam = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(textParam);
        TEAsonAlarmSuppressStrategyFactory.setTextParamValue(input, textParam);
    }
}
