/*
 * Fills an alarm-suppression request for objects that carry no text payload: it sets the fixed
 * alarmID and reserve values, the object type, a length of zero and an empty text parameter.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 不带文本参数的节点的处理
 *
 */
public class AsonNodeStrategy210 implements TEAsonAlarmSuppressStrategy
{
    /**
     * 对象编码
     */
    private String objType = "-1";
    
    /**
     * 构造函数
     * @param objtype objType
     */
    public AsonNodeStrategy210(String objtype)
    {
        objType = objtype;
    }
    
    /**
     * 具体执行方式
     * @param inputData 输入参数
     * @param input 输入信令
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part part = input.getPart("alarmID");
        part.setValue("0");
        
        part = input.getPart("reserve");
        part.setValue("255");
        
        // Tries objtype first and falls back to objType; a request with neither part throws at
        // setValue.
        part = input.getPart("objtype");
        if (part == null)
        {
            part = input.getPart("objType");
        }
        part.setValue(objType);
        
        TEAsonAlarmSuppressStrategyFactory.setTextLengthValue(input, "0");
        // The text from row 0 is still read and kept as textParam1, so the request needs at least
        // one row even though the payload stays empty.
        String textParam = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        Part part_backup = new Part();
        part_backup.setName("textParam1");
        part_backup.setValue(textParam);
        input.addPart(part_backup);
        TEAsonAlarmSuppressStrategyFactory.setTextParamValue(input, "");
    }

}
