/*
 * Converts TL1 flow query responses into UI column values and rebuilds FLOW AIDs for outgoing
 * commands, on top of TETL1NEExplorerBean. convertParamValue picks each column's value by the
 * column name from the message's partmap, and hands any column it does not know to the base class.
 * IDs come from fields of parsed AIDs, tag presence decides the flow type, and counters split into
 * high and low hex halves are joined by getPktValue and subHexString. Missing parts become
 * placeholders such as -, / or -1, depending on the column.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/** 
 * TL1Bean子类，用于解析和保存TL1数据  .<br/>
 */
public class TEQueryFlowBean extends TETL1NEExplorerBean
{
    /**
     * 重写父类的部分参数转换.
     * 
     * @param part part数据
     * @param rowparams rowparams数据
     * @return boolean
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Only the AID part is rewritten, as FLOW-<shelf-slot>-<flowid>, from the row's slotid and
        // flowid; without either it returns false and the part stays unchanged.
        boolean flag = true;
        Param slotIDParam = null;
        Param flowIDaram = null;
        
        if(part.getName().equalsIgnoreCase("AID")){
   
            StringBuffer sbFlow = new StringBuffer();
            sbFlow.append("FLOW-");
            slotIDParam = rowparams.getParam("slotid");
            flowIDaram = rowparams.getParam("flowid");
            if (slotIDParam == null || flowIDaram == null) {
                return false;
            }           

            // slotid must be a decimal number, else Integer.parseInt throws NumberFormatException.
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotIDParam.getValue()));
            sbFlow.append(shelfSlotID);
            sbFlow.append("-").append(flowIDaram.getValue());
            part.setValue(sbFlow.toString());
        }
        return flag;
    }
    
    /**
     * 重写convert方法  .<br/> 
     * 
     * @param oldParam 各种参数  ,具体见xml
     * @param partmap 各种参数  
     * @return 转换后的Param对象
     */
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        String prefix = null;
        int nePortId = -1;
        int nmPortId = -1;
        // slotid and flowid are fields 2 and 3 of the parsed AID, which must be present in
        // partmap.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part aidPart = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(aidPart.getValue(), neid);
            oldParam.setValue(isNull(str[2]));
        }
        else if (oldParam.getName().equalsIgnoreCase("flowid"))
        {
            Part AID = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParam.setValue(isNull(str[3]));
        }
        else if (oldParam.getName().equalsIgnoreCase("portid"))
        {
            // The port number is field 3 of the parsed PORT AID, and PORT must be present. A FAC
            // port keeps its NE number and any other prefix is offset by 32768, e.g. NE port 2
            // becomes 2 for FAC and 32770 otherwise; an NE port of -1 gives an empty value.
            Part temp = (Part)partmap.get("PORT");
            String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
            nePortId = Integer.parseInt(str[3]);
            if (-1 == nePortId) {
                oldParam.setValue("");
                return oldParam;
            }
            prefix = str[0];
            nmPortId = prefix.equals("FAC") ? nePortId : 32768 + nePortId;
            oldParam.setValue(String.valueOf(nmPortId));
        }
        else if (oldParam.getName().equalsIgnoreCase("flowtype"))
        {
            Part port = (Part)partmap.get("PORT");
            // Without a PORT value the flow type is empty; otherwise getFlowType classifies the
            // flow by which of INTAG, INSTAG and TAGPRI are set.
            if(port==null|| port.getValue()==null)
            {
                oldParam.setValue("");
            }else{
                Part inTag = (Part)partmap.get("INTAG");
                Part insTag = (Part)partmap.get("INSTAG");
                Part priTag = (Part)partmap.get("TAGPRI");

                String type = getFlowType(inTag,insTag,priTag);           
                oldParam.setValue(type);
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("boundCAR"))
        {
            Part temp = (Part)partmap.get("CARID");
            // A missing CARID part, a null value or the literal NULL all show -1; otherwise the
            // bound ID is field 3 of the CAR AID.
            if(temp==null || temp.getValue()==null || temp.getValue().equals("NULL"))
            {
                oldParam.setValue("-1");
            }else{
                String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
                oldParam.setValue(isNull(str[3]));
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("boundCoS"))
        {
            Part temp = (Part)partmap.get("COSID");
            // Same rule for the bound COS, read from the COSID part.
            if(temp==null || temp.getValue()==null || temp.getValue().equals("NULL"))
            {
                oldParam.setValue("-1");   
            }else {
                String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
                oldParam.setValue(isNull(str[3]));
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("vlanid"))
        {
            Part temp = (Part)partmap.get("INTAG");
            // A missing INTAG part or value shows -; otherwise the raw value is shown, including a
            // literal NULL.
            if(temp==null || temp.getValue()==null) {
                oldParam.setValue("-");
                
            }else{
                oldParam.setValue(temp.getValue());
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("svlanid"))
        {
            // svlanid and priority follow the same rule, from INSTAG and TAGPRI.
            Part temp = (Part)partmap.get("INSTAG");
            if(temp==null || temp.getValue()==null) {
                oldParam.setValue("-");
                
            }else{
                oldParam.setValue(temp.getValue());
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("priority"))
        {
            Part temp = (Part)partmap.get("TAGPRI");
            if(temp==null || temp.getValue()==null) {
                oldParam.setValue("-");
                
            }else{
                oldParam.setValue(temp.getValue());
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("statEnable"))
        {
            Part temp = (Part)partmap.get("PKTSTATEN");
            if(temp==null || temp.getValue()==null) {
                oldParam.setValue("-");
                
            }else{
                String value="";
                // Y maps to 1, N to 0 and any other text to -1; a missing part shows -.
                if(temp.getValue().equals("Y")){
                    value="1";
                }else if(temp.getValue().equals("N")){
                    value="0";
                }else{
                    value="-1";
                }
                oldParam.setValue(value);
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("monitorstatus"))
        {
            // Same Y/N mapping as statEnable, but a missing part shows / instead of -.
            Part temp = (Part)partmap.get("FLUXMONEN");
            if(temp==null || temp.getValue()==null) {
                oldParam.setValue("/");
                
            }else{
                String value="";
                if(temp.getValue().equals("Y")){
                    value="1";
                }else if(temp.getValue().equals("N")){
                    value="0";
                }else{
                    value="-1";
                }
                oldParam.setValue(value);
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("clearPacket"))
        {
            // clearPacket is never read from the response and always shows /.
            oldParam.setValue("/");            
        }
        else if (oldParam.getName().equalsIgnoreCase("correctPacs"))
        {
            Part tempHigh = (Part)partmap.get("PKTRIGHTH4");
            Part tempLow = (Part)partmap.get("PKTRIGHTL4");
            // Each counter arrives as a high and a low hex half; if either half is missing, the
            // column shows /.
            if(tempHigh==null || tempHigh.getValue()==null
                    || tempLow==null || tempLow.getValue()==null) {
                oldParam.setValue("/");
                
            }else{
                String pktValue = getPktValue(tempHigh.getValue(),tempLow.getValue());
                oldParam.setValue(pktValue);
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("mistakePacs"))
        {
            // The error, total packet and byte counters use the same high and low pairing and the
            // same placeholder.
            Part tempHigh = (Part)partmap.get("PKTERRH4");
            Part tempLow = (Part)partmap.get("PKTERRL4");
            if(tempHigh==null || tempHigh.getValue()==null
                    || tempLow==null || tempLow.getValue()==null) {
                oldParam.setValue("/");
                
            }else{
                String pktValue = getPktValue(tempHigh.getValue(),tempLow.getValue());
                oldParam.setValue(pktValue);
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("totalPacs"))
        {
            Part tempHigh = (Part)partmap.get("PKTTOTALH4");
            Part tempLow = (Part)partmap.get("PKTTOTALL4");
            if(tempHigh==null || tempHigh.getValue()==null
                    || tempLow==null || tempLow.getValue()==null) {
                oldParam.setValue("/");
                
            }else{
                String pktValue = getPktValue(tempHigh.getValue(),tempLow.getValue());
                oldParam.setValue(pktValue);
            }
        }
        else if (oldParam.getName().equalsIgnoreCase("totalBytes"))
        {
            Part tempHigh = (Part)partmap.get("PKTBYTEH4");
            Part tempLow = (Part)partmap.get("PKTBYTEL4");
            if(tempHigh==null || tempHigh.getValue()==null
                    || tempLow==null || tempLow.getValue()==null) {
                oldParam.setValue("/");
                
            }else{
                String pktValue = getPktValue(tempHigh.getValue(),tempLow.getValue());
                oldParam.setValue(pktValue);
            }
        }else{
            // Any other column goes to the base class's two-argument conversion, whose result is
            // returned as it is.
            return super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }

    /**
     *  由高低两个32位十六进制串拼出带0x前缀的数值.
     * 
     * @param highValue 高位数值
     * @param lowValue 低位数值
     * @return 十六进制字符串
     */
    private String getPktValue(String highValue, String lowValue) {
        // Each half is padded or cut to 8 hex digits, so the result is always 0x plus 16 digits,
        // e.g. high 1A and low FF give 0x0000001A000000FF.
        return "0x"+subHexString(highValue)+subHexString(lowValue);
    }
    
    /**
     * 获取左补零到8位的十六进制字符串.
     * 
     * @param value 数值
     * @return 8位十六进制字符串
     */
    private String subHexString(String value) {
        // Prepending eight zeros and keeping the last 8 characters pads short input, e.g. 1A
        // becomes 0000001A, and keeps only the last 8 characters of longer input, e.g. 123456789
        // becomes 23456789.
        String zeroValue= "00000000";
        String tempValue = zeroValue+value;
        return tempValue.substring(tempValue.length()-8, tempValue.length());
    }
    
    /**
     * 获取流的类型.
     * 
     * @param inTag 数据
     * @param insTag 数据
     * @param priTag 数据
     * @return 流类型
     */
    private String getFlowType(Part inTag, Part insTag, Part priTag) {
        String type="";
        // A tag counts as set when its value is neither null nor the text NULL. Both INTAG and
        // INSTAG give 4; INTAG alone gives 5 when TAGPRI is set and 2 otherwise; INSTAG alone
        // gives 3; neither gives 1. inTag and insTag must be non-null parts.
        if(inTag.getValue()!=null && !inTag.getValue().equals("NULL") 
                && insTag.getValue()!=null && !insTag.getValue().equals("NULL")){
            type = "4";
            
        }else if(inTag.getValue()!=null && !inTag.getValue().equals("NULL")){
            if(priTag==null||priTag.getValue()==null|| priTag.getValue().equals("NULL")){
                type = "2";
            }else{
                type = "5";
            }
        }else if(insTag.getValue()!=null && !insTag.getValue().equals("NULL")){
            type = "3";
        }else{
            type = "1";
        }
        return type;
    }
    
    /**
     * 判断 temp 是否为 null 值，如果为 null将 temp 置为空"".
     * 
     * @param temp 字符串变量
     * @return 字符串 temp
     */
    private String isNull(String temp)
    {
        String str = temp;
        if (str == null)
        {
            str = "";
        }

        return str;
    }
}
