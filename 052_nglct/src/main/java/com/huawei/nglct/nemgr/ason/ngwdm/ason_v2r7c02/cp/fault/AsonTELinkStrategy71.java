/*
 * Encodes a two-field text parameter, a node address followed by a hex link id, into an 8-byte
 * payload. The factory also picks this class for OSPF control links and control channels.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * ASON对象处理类
 *
 */
public class AsonTELinkStrategy71 implements TEAsonAlarmSuppressStrategy
{
    /**
     * 对象类型
     */
    private String objType = "-1";
    
    /**
     * 构造函数
     * @param objtype 对象类型
     */
    public AsonTELinkStrategy71(String objtype)
    {
        objType = objtype;
    }
    
    /**
     * 实现类型
     * @param inputData 输入参数
     * @param input 输入信令的参数
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part part = input.getPart("alarmID");
        part.setValue("0");
        
        part = input.getPart("reserve");
        part.setValue("255");
        
        // Checks objType first, then objtype; a request with neither part throws at setValue.
        part = input.getPart("objType");
        if (part == null)
        {
            part = input.getPart("objtype");
        }
        part.setValue(objType);
        
        // Only row 0 is used. The raw text is kept as textParam1 before the payload overwrites
        // textParam or objpara.
        String textParam = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        Part part_backup = new Part();
        part_backup.setName("textParam1");
        part_backup.setValue(textParam);
        input.addPart(part_backup);
        
        String[] textParamArray = textParam.split(",");
        
        String ipNodeValue = textParamArray[0].split("=")[1];
        String hexTeLinkID = textParamArray[1].split("=")[1];
        
        String finalNodeValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(ipNodeValue);
        
        String finalTeLinkID = hexTeLinkID.replace("0x", "");
        // Unlike AsonTELinkStrategy, the link id is treated as hex digits and left-padded to
        // eight; for example, "0x1A" becomes "1A" and then "0000001A".
        finalTeLinkID = TEAsonAlarmSuppressStrategyFactory.fitTo4Bytes(finalTeLinkID);
        
        String finalStr = finalNodeValue + finalTeLinkID;
        
        TEAsonAlarmSuppressStrategyFactory.setTextLengthValue(input, "8");
        TEAsonAlarmSuppressStrategyFactory.setTextParamValue(input, finalStr);
    }
}
