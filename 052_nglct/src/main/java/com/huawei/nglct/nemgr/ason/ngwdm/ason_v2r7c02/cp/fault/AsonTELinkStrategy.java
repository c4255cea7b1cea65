/*
 * Encodes a three-field text parameter (node address, link id and decimal index) into a 10-byte
 * payload. It sets the request's common parts itself rather than going through the abstract base.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 单板CP层对象策略
 *
 */
public class AsonTELinkStrategy implements TEAsonAlarmSuppressStrategy
{
    
    /**
     * 对象类型
     */
    private String objType = "-1";
    
    /**
     * 构造方法
     * @param objtype 对象类型
     */
    public AsonTELinkStrategy(String objtype)
    {
        objType = objtype;
    }
    
    /**
     * 具体方法实现
     * @param inputData 输入参数
     * @param input 输入信令
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part inputpart = input.getPart("alarmID");
        inputpart.setValue("0");
        
        inputpart = input.getPart("reserve");
        inputpart.setValue("255");
        
        // Looks for objType before objtype, which is the reverse of the node strategies' order; if
        // neither part exists, setValue throws.
        inputpart = input.getPart("objType");
        if (inputpart == null)
        {
            inputpart = input.getPart("objtype");
        }
        inputpart.setValue(objType);
        
        String textParam = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        Part backuppart = new Part();
        backuppart.setName("textParam1");
        backuppart.setValue(textParam);
        input.addPart(backuppart);
        
        // Needs at least three comma-separated fields, each of the form key=value, or the indexing
        // below throws.
        String[] textParamArray = textParam.split(",");
        
        String ipNodeValue = textParamArray[0].split("=")[1];
        String hexTeLinkID = textParamArray[1].split("=")[1];
        String indexID = textParamArray[2].split("=")[1];
        // The index arrives as decimal and becomes hex here; for example, "300" becomes "12c" and
        // then "012c" after padding.
        indexID = Integer.toHexString(Integer.parseInt(indexID));
        
        String finalNodeValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(ipNodeValue);
        
        String finalTeLinkID = hexTeLinkID.replace("0x", "");
        // The link id goes through the dotted-address converter, so after "0x" is removed it must
        // be dot- or dash-separated decimals. A plain hex string such as "1A" makes parseInt
        // throw.
        finalTeLinkID = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(finalTeLinkID);
        
        indexID = TEAsonAlarmSuppressStrategyFactory.fitTo2Bytes(indexID);
        
        String finalStr = finalNodeValue + finalTeLinkID + indexID;
        
        TEAsonAlarmSuppressStrategyFactory.setTextLengthValue(input, "10");
        TEAsonAlarmSuppressStrategyFactory.setTextParamValue(input, finalStr);
    }
}
