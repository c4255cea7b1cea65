/*
 * Post-processes TL1 query replies for Ethernet port attributes. handleMessage first merges each
 * successful RTRV-LPBK operation's replies into one message with MAC and PHY loopback parts, or
 * adds "/" placeholders on failure. It then calls the inherited convertToDatainterface. Finally it
 * walks the resulting rows to drop empty ones, rewrite each AID into an NE-slot-board-port key,
 * add port and port-mode params, and merge PST with SST. Ports on ACC AIDs are offset by
 * VCTRUNK_NUM, a numbering that isFilterParam and getGencfgObjFromAID rely on.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunAttr;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgQueryBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TETL1EthInterfaceQueryBean extends TETL1GenCfgQueryBean
{
    /**
     * Offset added to the port number of ACC AIDs. Ports at or above it count as VC trunk ports,
     * and ports below it as physical ports.
     */
    private static int VCTRUNK_NUM = 32768;
    
    /**
     * @param neid int,网元id
     * @param subfunc SubFunc, 子功能id 
     * @param operationList ArrayList,字段为TL1Operation,该参数中包含指令类型参数
     * @param filterErrorCodeList 用于过滤差错码 
     */
    @SuppressWarnings(
        {"rawtypes"
        })
    public void handleMessage(int neid, @SuppressWarnings("hiding")
    SubFunc subfunc, @SuppressWarnings("hiding")
    ArrayList operationList, ArrayList filterErrorCodeList)
    {
        TL1Operation oper = null;
        String cmdCode = null;
        String mod1 = null;
        OutMsg outMsg = null;
        OutMsg finalOutMsg = null;
        String locn = null;
        Part part = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            oper = (TL1Operation)operationList.get(i);
            cmdCode = oper.getCmdCode();
            mod1 = oper.getMod1();
            // Only RTRV-LPBK operations are rewritten; every other operation reaches the
            // conversion unchanged.
            if (cmdCode.equals("RTRV") && mod1.equals("LPBK"))
            {   
                // A first reply with completion code 0 is treated as completed. An operation with
                // no replies takes the else branch, whose loop then does nothing.
                if (oper.getOutMsgCount() != 0 && oper.getOutMsg(0).getFault().getCompletionCode() == 0)
                {
                    //COMPLD
                    finalOutMsg = (OutMsg) oper.getOutMsg(0).clone();
                    // The first reply is cloned as the base of the merged message, and its own
                    // LPBKTYPE part is removed from data block 2. Each reply's LPBKTYPE then comes
                    // back under a MAC or PHY specific name.
                    finalOutMsg.getMsgBlock().getDataBlock(2).removePart(finalOutMsg.getMsgBlock().getPart("LPBKTYPE"));
                    int len = oper.getOutMsgCount();
                    for (int j = 0; j < len; j++)
                    {
                        outMsg = oper.getOutMsg(j);
                        
                        locn = outMsg.getMsgBlock().getPart("LOCN").getValue();
                        // The reply's LOCN decides which loopback attribute its LPBKTYPE value
                        // fills. Replies with any other LOCN add nothing.
                        if (locn.equals("MAC"))
                        {
                            part = new Part();
                            part.setName("DWDMTL1ATTR_MAC_MAC_LOOPBACK");
                            part.setValue(outMsg.getMsgBlock().getPart("LPBKTYPE").getValue());
                            finalOutMsg.getMsgBlock().getDataBlock(2).addPart(part);
                        }
                        else if (locn.equals("PHY"))
                        {
                            part = new Part();
                            part.setName("DWDMTL1ATTR_MAC_PHY_LOOPBACK");
                            part.setValue(outMsg.getMsgBlock().getPart("LPBKTYPE").getValue());
                            finalOutMsg.getMsgBlock().getDataBlock(2).addPart(part);
                        }
                    }
                   
                    // All replies are replaced by the single merged message, so the conversion
                    // sees one row holding both loopback values.
                    oper.clearOutMsg();
                    oper.addOutMsg(finalOutMsg);
                }
                else
                {
                    //UNABLE TO COMPLD
                    int len = oper.getOutMsgCount();
                    for (int j = 0; j < len; j++)
                    {
                        outMsg = oper.getOutMsg(j);
                        
                        // Each failed reply gets an attrId/value pair for both loopback
                        // attributes, with "/" as the value.
                        part = new Part();
                        part.setName("attrId");
                        part.setValue("DWDMTL1ATTR_MAC_MAC_LOOPBACK");
                        outMsg.getMsgBlock().getDataBlock(2).addPart(part);
                        
                        part = new Part();
                        part.setName("DWDMTL1ATTR_MAC_MAC_LOOPBACK");
                        part.setValue("/");
                        outMsg.getMsgBlock().getDataBlock(2).addPart(part);
                        
                        part = new Part();
                        part.setName("attrId");
                        part.setValue("DWDMTL1ATTR_MAC_PHY_LOOPBACK");
                        outMsg.getMsgBlock().getDataBlock(2).addPart(part);
                       
                        part = new Part();
                        part.setName("DWDMTL1ATTR_MAC_PHY_LOOPBACK");
                        part.setValue("/");
                        outMsg.getMsgBlock().getDataBlock(2).addPart(part);
                    }
                }
            }
        }
        
    //原子命令处理，生成Datainterface对象
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList,aidAndTypeList);
        // A null conversion result is replaced by an empty Datainterface carrying the error
        // message for code 0.
        if (null == outputData)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        
        RowParams rowParams = null;
        String aid = null;
        String pst = null;
        // Iterating from the last row down lets removeRowParams(i) drop a row without shifting
        // rows not yet visited.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if (rowParams.getParamCount() == 0 && rowParams.getRowErrorsCount() == 0)
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
            else
            {
                if(null!=rowParams.getParam("AID")){
                    aid = rowParams.getParam("AID").getValue();
                    // The original AID string is kept in aid, so parseAID and the ACC check below
                    // still see the TL1 form, not the rewritten key.
                    rowParams.getParam("AID").setValue(getGencfgObjFromAID(neid, aid));
                    String[] aidArr = TETL1CommonUtil.parseAID(aid, neid);
                    String portStr = aidArr[3];
                    int portID = new Integer(portStr);
                    if (aid.startsWith("ACC"))
                    {
                        // For example, an ACC AID with port field 5 gets port 32773, while the
                        // same port on another AID stays 5.
                        portID = VCTRUNK_NUM + portID;
                        rowParams.getParam("AID").setValue(getGencfgObjFromAID(neid, aid));
                        
                   //将属性“DWDMTL1ATTR_BROADCAST_ENABLE_ETH”换成“DWDMTL1ATTR_BROADCAST_ENABLE_VCG” 
                        if (null != rowParams.getParam("DWDMTL1ATTR_BROADCAST_ENABLE_ETH"))
                        {
                            rowParams.getParam("DWDMTL1ATTR_BROADCAST_ENABLE_ETH").setName("DWDMTL1ATTR_BROADCAST_ENABLE_VCG");
                        }
                //将属性“DWDMTL1ATTR_BROADCAST_LIMIT_ETH”换成“DWDMTL1ATTR_BROADCAST_LIMIT_VCG” 
                        if (null != rowParams.getParam("DWDMTL1ATTR_BROADCAST_LIMIT_ETH"))
                        {
                            rowParams.getParam("DWDMTL1ATTR_BROADCAST_LIMIT_ETH").setName("DWDMTL1ATTR_BROADCAST_LIMIT_VCG");
                        }
                //将属性“DWDMTL1ATTR_MAC_LD_PORTBLOCK”换成“DWDMTL1ATTR_VCG_LD_PORTBLOCK” 
                        if (null != rowParams.getParam("DWDMTL1ATTR_MAC_LD_PORTBLOCK"))
                        {
                            rowParams.getParam("DWDMTL1ATTR_MAC_LD_PORTBLOCK").setName("DWDMTL1ATTR_VCG_LD_PORTBLOCK");
                        }
                //将属性“DWDMTL1ATTR_MAC_LDENABLE”换成“DWDMTL1ATTR_VCG_LDENABLE”
                        if (null != rowParams.getParam("DWDMTL1ATTR_MAC_LDENABLE"))
                        {
                            rowParams.getParam("DWDMTL1ATTR_MAC_LDENABLE").setName("DWDMTL1ATTR_VCG_LDENABLE");
                        }
                    }
                    // The added port uses the offset numbering, which is the form isFilterParam
                    // parses from the "port" param.
                    rowParams.addParam("port", String.valueOf(portID));
                    String portmode = getPortModeFromAIDType(aid);
                    rowParams.addParam("PORTMODE", portmode);
                }
            //常规PST和SST合并
                if(null!=rowParams.getParam("DWDMTL1ATTRP_ETH_PST")){
                    pst = rowParams.getParam("DWDMTL1ATTRP_ETH_PST").getValue();
                    if(null != rowParams.getParam("DWDMTL1ATTRP_ETH_SST")){
                        String sst = rowParams.getParam("DWDMTL1ATTRP_ETH_SST").getValue();
                        //值为空或‘/’的SST不合并
                        if(!sst.equals("") && !sst.equals("/")){
                            pst = pst + "," + sst;
                        }
                    }
                    rowParams.getParam("DWDMTL1ATTRP_ETH_PST").setValue(pst);
                }
            }

        }
    }
    
    /**
     * Concatenates the payload mod2 with the mod2 for this AID from aidAndTypeList; for example,
     * "A" and "B" give "AB".
     */
    private  String getPortModeFromAIDType(String aid){
        String actMod = aidAndTypeList.getMod2(neid, aid);
        String pldMod = aidAndTypeList.getPayLoadMod2(neid, aid);
        return pldMod + actMod;
    }

    /**
     * Returns true when the row's port is a VC trunk port flagged by TETL1CommonUtil. Otherwise,
     * an extendAttr of "0" gives true for ports below 32768, and any other non-empty extendAttr
     * gives true for ports above 32768. A port equal to 32768 gets false from both range checks.
     */
    protected boolean isFilterParam(RowParams rowparams, TETL1GenCfgFunAttr funAttr)
    {
        if(rowparams!=null && !"".equals(extendAttr))
        {
            int portid = Integer.parseInt(rowparams.getParam("port").getValue());
            int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, nmCurrSlotID);
            if(TETL1CommonUtil.isFilterVCTrunkPort(neid, bdtype, nmCurrSlotID,portid))
            {
                //需要过滤的VCTRUNK端口
                return true;
            }
            if("0".equals(extendAttr)) 
            {
                //过滤物理端口
                if(portid<VCTRUNK_NUM)
                {
                    return true;
                }
            }
            else
            {
                //过滤VC端口
                if(portid>VCTRUNK_NUM)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the two advanced PST/SST attribute IDs to the ETH PST/SST names that handleMessage
     * merges. Null stays null, and any other ID passes through unchanged.
     */
    public String convertAttrID(String attrID)
    {
        if (attrID == null)
            return null;
        if (attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST"))
            return "DWDMTL1ATTRP_ETH_PST";
        if (attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST"))
            return "DWDMTL1ATTRP_ETH_SST";
        return attrID;
    }

    /**
     * Builds the key "neID-slot-boardName-port" and adds "-path" only when the path field is above
     * 0. For example, NE 7, slot 3, board name B and port 2 give "7-3-B-2", or "7-3-B-2-1" with
     * path 1. ACC ports get the same VCTRUNK_NUM offset as in handleMessage.
     */
    public String getGencfgObjFromAID(int neID, String AID)
    {
        String tmpStr[] = TETL1CommonUtil.parseAID(AID,neID);
        String portStr = tmpStr[3];
        String pathStr = tmpStr[4];
        StringBuffer buffer = new StringBuffer();
        buffer.append(neID).append("-");
        int slot = TETL1CommonUtil.getNMSlotStr(AID, neID);
        buffer.append(slot).append("-");
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slot);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);
        buffer.append(boardName).append("-");
        int port = Integer.parseInt(portStr);
        if(AID.startsWith("ACC")){
            port = VCTRUNK_NUM + port;
        }
        buffer.append(port);
        if(Integer.parseInt(pathStr) > 0){
            buffer.append("-");
            buffer.append(pathStr);
        }
        return buffer.toString();
    }

    /**
     * True only for the QinQ type and flow-control auto attributes.
     */
    protected boolean notSupportSpecialCol(String newAttrID)
    {
        if (newAttrID.equals("DWDMTL1ATTR_ETH_QINQ_TYPE")||newAttrID.equals("DWDMTL1ATTR_MAC_FCMODEAUTO"))
        {
            return true;
        }
        return false;
    }

    
    /**
     * The lookup uses only the NE, slot and port.
     */
    protected String getMod2(int neid, int slotid, int portid, int pathid,String attrID)
    {
    //取PayLoadMod2，而不是AIDANDTYPE中的MOD2
        return aidAndTypeList.getPayLoadMod2(neid, slotid, portid);
    }
    
    /**
     * Every attribute is reported as supported, whatever the model, port, path or mod2.
     */
    @Override
    public boolean isSupportAttr(String attrID,TEGenCfgModel genCfgModel,int portNMID,int pathID,String mod2)
    {
        return true;
    }

    /**
     * Returns true for every attribute ID.
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        return true;
    }

    /**
     * 用于过滤差错码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding the one error text to filter.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add("INVALID DATA PARAMETER, The specified object does not exist");
        return errorCodeList;
    }
}
