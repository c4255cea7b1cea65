/*
 * Queries IGMP snooping multicast groups on one network element over TL1 and returns them as rows
 * of a Datainterface. performBussinessProcess first stores the call context in inherited fields
 * and can check the port types of the requested slots. It then builds the base operation list,
 * appends RTRV-MCGROUP-VB queries, sends everything and lets handleMessage turn the replies into
 * rows. The overridden hooks are where this class shapes its requests and rows: convertPartValue
 * writes the AID of each request, and convertParamValue maps reply parts onto output parameters.
 * Both hooks read the neid field, so it is assigned before any operation is built. The finished
 * rows are then pruned of groups without ports and of duplicates.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEQueryIGMPTable extends TEIGMPUtilBean {

    /**
     * 常量
     */
    private static final int portListMaxLength = 4;
    
    /**
     * Reply text returned by getFilterErrorCodeList and passed to handleMessage as a code to be
     * filtered.
     */
    private static final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";
    
    /**
     * 入口函数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        // Any exception in the whole flow is logged, and the method then returns null instead of a
        // partly filled outputData.
        try {
            
            //初始化一些类属性及所需数据  
            this.neid = neid;
            this.curUser = user;
            this.curIpAddress = ipAddress;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // A fresh result object is made for each call; every error message and row produced
            // below is written into it.
            this.outputData = new Datainterface();
            
            //获取网元对象
            TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
            this.neType = ne.getNEType();  
            
            //先查询AID和Type
            if (this.bQueryAidAndType)
            {
                this.slotIDList = getSlotIDFromInputDdata(inputData);
                // The port-type lookup runs only when slots were supplied. A null result ends the
                // call with error 1090646019, and an empty result that carries errors ends it
                // through addRTRVPORTError.
                if( slotIDList.size() > 0 ){             
                    
                    aidAndTypeList  = TETL1CommonUtil.queryPortType(neid, slotIDList);        
                    if (aidAndTypeList == null)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return outputData;
                    }
                    else if ((aidAndTypeList.size() == 0) && (aidAndTypeList.getErrorCount() > 0))
                    {            
                        addRTRVPORTError(neid, ne);                           
                        return outputData;
                    }                    
                }
            }
            
            //根据二层交换数据(SlotID,vbID,LPID)组装操作对象列表
            tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData);
            
            //追加RTRV-MCGROUP-VB查询操作：有VLAN时按每个VLAN查询，否则按槽位的VB 1查询
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            // Each entry is read as a TEIGMPRouteQueryBean.Entry carrying an AID and a VLAN ID,
            // and one query is appended for each entry.
            List vlanList = commonQueryVlanid(inputData);
            if(0 == vlanList.size())//没有VLAN的情况
            {
                // Without VLANs a single query is sent for VB 1 of the slot in the first input
                // row. The AID is VB-S-1, where S is the shelf/slot string the slot maps to, and
                // no VLANID is written.
                TL1Operation queryOper = definitions.getTL1Operation("RTRV-MCGROUP-VB");
                RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
                String aid = "";
                Param slotIDParam = rowparams.getParam("slotid");
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, 
                        Integer.parseInt(slotIDParam.getValue()));
                aid = "VB-" + shelfSlotID + "-1";
                
                InMsg input = queryOper.getInMsg();
                input.getPart("AID").setValue(aid);
                
                tl1OperList.add(queryOper);
            }
            else
            {
                int n = vlanList.size();
                for (int i = 0; i < n; i++)
                {
                    TEIGMPRouteQueryBean.Entry vlan = (TEIGMPRouteQueryBean.Entry) (vlanList.get(i));
                    
                    TL1Operation queryOper = definitions.getTL1Operation("RTRV-MCGROUP-VB");
                    InMsg input = queryOper.getInMsg();     
                    
                    input.getPart("AID").setValue(vlan.getAid());
                    input.getPart("VLANID").setValue(vlan.getVlanID());
                    
                    tl1OperList.add(queryOper);
                }
            }           
                        
            // An empty operation list ends the call with the message for code 0, and nothing is
            // sent.
            if (null == tl1OperList || tl1OperList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            //业务处理
            int result = sendMessage(neid, tl1OperList);
            
            // Reply handling happens only when sendMessage returns zero; any other value becomes
            // the error message.
            if (result == 0)
            {
                handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList());
                
                //去重
                Set rowSet = new HashSet();
                // Rows are scanned from the end, so removing row i never shifts a row not yet
                // visited. As a result, the last of several duplicates is the one kept. Only rows
                // that have a vbid parameter are checked.
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
                {
                    RowParams row = outputData.getBussinessParams().getRowParams(i);
                    if (row.getParam("vbid") != null)
                    {
                        // A portNum of "/" is the marker convertParamValue writes when VBLPLIST
                        // has no value, so such a group has no member ports and is dropped.
                        if ((row.getParam("portNum") != null) 
                                && ("/".equals(row.getParam("portNum").getValue())))
                        {
                            //去掉没有端口的组播组
                            outputData.getBussinessParams().removeRowParams(i);
                        }
                        else
                        {
                            String vb = row.getParam("vbid").getValue();
                            String vlanid = row.getParam("vlanid").getValue();
                            String mac = row.getParam("mac").getValue();
                            // The key joins vbid, vlanid and mac with no separator: vbid 1, vlanid
                            // 10 and mac M give "110M". Any earlier row with the same key is
                            // removed.
                            String key = vb + vlanid + mac;
                            if (rowSet.contains(key))
                            {                            
                                outputData.getBussinessParams().removeRowParams(i);
                            }
                            else
                            {
                                rowSet.add(key);
                            }        
                        }
                                            
                    }
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            printLog();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);            
            return null;
        } 
        
        return outputData;
    }

    
    
    /**
     * Fills only the AID part, as VB-S-vbid built from the row's slotid and vbid; for example, if
     * slotid maps to S and vbid is 2, the AID becomes VB-S-2. It returns false and leaves the part
     * untouched when either parameter is missing. It also returns false for any part other than
     * AID, because both parameters then stay null.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        
        boolean flag = true;
                
        Param slotIDParam = null;
        Param vbIDParam = null;
        StringBuffer sb = new StringBuffer();
        
        sb.append("VB-");
        
        if (part.getName().equalsIgnoreCase("AID")) 
        {
            //查询所有vb及查询所有组播组
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            if(slotIDParam == null || vbIDParam == null)
            {
                return false;
            }
            
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, 
                    Integer.parseInt(slotIDParam.getValue()));            
            sb.append(shelfSlotID);            
            sb.append("-").append(vbIDParam.getValue());
            
        }        
        
        if (null == slotIDParam && null == vbIDParam) {
            flag = false;
        }
        else
        {
            part.setValue(sb.toString());
        }

        return flag;
    }
    
    
    /**
     * 
     * 功能描述： 数据结果转换
     * 
     * param - 数据填写方式：
     *    mac: MACADDR
     *    vlanid: VLANID   默认：65534
     *    slotid: VBID/AID(NMSlot)
     *    shelfName: VBID/AID对应的框槽名称
     *    vbid: VBID/AID中的VB号
     *    portNum: VBLPLIST中的端口个数
     *    portlist: VBLPLIST中的端口号
     */
    @Override
    public Param convertParamValue(Param param, HashMap partmap){     
        // Each branch looks up reply parts by name in partmap and overwrites the value of the same
        // Param it returns. A name matching no branch passes through unchanged.
        if (param.getName().equalsIgnoreCase("mac"))
        {
            Part mac = (Part)partmap.get("MACADDR");
            param.setValue(mac.getValue());
            return param;         
        }  
        else if (param.getName().equalsIgnoreCase("vlanid"))
        {
            Part vlanid = (Part)partmap.get("VLANID");
            // A reply with no VLANID value is reported as 65534.
            param.setValue(vlanid.getValue() == null ? "65534" : vlanid.getValue());
            return param;
        }
        else if (param.getName().equalsIgnoreCase("slotid"))
        {
            // The VBID part is preferred and AID is the fallback. A null value gives "/" instead
            // of a slot number; the shelfName branch below follows the same rule.
            Part AID = (Part)partmap.get("VBID");
            if (AID == null)
            {
                AID = (Part)partmap.get("AID");
            }
            
            if (AID.getValue() == null)
            {
                param.setValue("/");
                return param;
            }
            
            param.setValue(String.valueOf(
                    TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid)));
            return param;
        }     
        else if (param.getName().equalsIgnoreCase("shelfName"))
        {
            Part AID = (Part)partmap.get("VBID");
            if (AID == null)
            {
                AID = (Part)partmap.get("AID");
            }
            
            if (AID.getValue() == null)
            {
                param.setValue("/");
                return param;
            }
            
            param.setValue(String.valueOf(
                    TETL1CommonUtil.getShelfSlotName(
                            neid, 
                            TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid))));
            return param;
        }     
        else if (param.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part)partmap.get("VBID");
            if (AID == null)
            {
                AID = (Part)partmap.get("AID");
            }
            // Field 3 of the parsed AID is the VB number.
            String vbID = TETL1CommonUtil.parseAID(AID.getValue(), neid)[3];    //VBID
            param.setValue(vbID);
            return param;
        }   
        else if (param.getName().equalsIgnoreCase("portNum"))
        {
            Part portNum = (Part)partmap.get("VBLPLIST");
            if (portNum.getValue() == null)
            {
                param.setValue("/");
                return param;
            }
            // The port count is the number of "&"-separated entries; for example, "A&B&C" gives
            // "3".
            String[] str = portNum.getValue().split("&");
            param.setValue(String.valueOf(str.length));
            return param;
        }   
        else if (param.getName().equalsIgnoreCase("portlist"))
        {
            Part portNum = (Part)partmap.get("VBLPLIST");
            if (portNum.getValue() == null)
            {
                param.setValue("/");
                return param;
            }    
            String[] str = portNum.getValue().split("&");
            StringBuffer portList = new StringBuffer();
            int n = str.length;
            for (int i = 0; i < n; i++)
            {
                // Field 4 of each parsed entry is the port, padded with spaces to
                // portListMaxLength, so ports 1 and 12 give "1   12  ". A port longer than four
                // characters gets no padding, because m is then negative.
                String port = TETL1CommonUtil.parseAID(
                        str[i], neid)[4];
                portList.append(port);
                //每个端口用空格补齐到固定宽度
                int portlength = port.length();
                int m = portListMaxLength - portlength;
                for(int j = 0; j < m; j++){
                    portList.append(" ");
                }
            }
            param.setValue(portList.toString());
            return param;
        }   
        
        return param;
        
    }
    
    /**
     * 过滤ROUTERPORTLIST不为空的行
     */
    @Override
    protected boolean isFilterRowData(HashMap partmap){            
        // Returns true only when ROUTERPORTLIST is present with a non-null, non-empty value; a
        // missing part or an empty string gives false.
        Part portNumvblp = (Part)partmap.get("ROUTERPORTLIST");
        if (portNumvblp != null && portNumvblp.getValue() != null
                && !portNumvblp.getValue().equals(""))
        {
            return true;
        } 
                
        return false;
    }



    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on every call and holds only QUERYRESULT_NULL.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);    //不存在的话，也满足要求
        return errorCodeList;
    }
}
