/*
 * Prepares queries for a VB's VLAN entries and reshapes the replies for the management side,
 * through hooks of TETL1NEExplorerBean. convertPartValue builds the query AID from slotid and
 * vbid. handleMessage rewrites each successful reply: getAllPorts expands the compact port list,
 * each port number gets VBPORT_FLAG added back, and the number is mapped to an Ethernet port ID
 * through the NE's cached VB list. That step also adds ethportList and vlanid parts, then converts
 * all operations into outputData. convertParamValue copies the reply's VBLPLIST into portNoList,
 * and getFilterErrorCodeList supplies one error text.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vlanfiltering;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TENEVBContainer;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TEVBInfoList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 查询VLAN Bean类，用于将查询到的VLAN结果进行处理，返回网管需要的结果
 */
public class TEQueryVLANBean extends TETL1NEExplorerBean {

    /** VB端口标识 */
    private static final int VBPORT_FLAG = 28672;

    /** 链路分组名称标识 */
    private static final String RTRV_VLANENTRY_VB_AID_PREFIX_VB = "VB-";

    /**
     * 根据槽位和分组ID生成AID的值
     * 
     * @return boolean AID已设置返回true，缺少槽位或分组ID返回false
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param vbIdParam = null;
        int slotId = 0;
        String tempStr = "";
        // Only the AID part is built here, with the name compared ignoring case; every other part
        // goes to the base class.
        if (part.getName().equalsIgnoreCase("AID")) {
            slotIdParam = rowparams.getParam("slotid");
            vbIdParam = rowparams.getParam("vbid");
            
            // slotid and vbid are both required; if either is missing, the method returns false
            // and leaves AID unset. With both present, vbid 4 gives "VB-<shelfSlot>-4". A
            // non-numeric slotid throws NumberFormatException.
            if (slotIdParam != null && vbIdParam != null) {
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                        slotId);
                tempStr = RTRV_VLANENTRY_VB_AID_PREFIX_VB + tempStr + "-"
                        + vbIdParam.getValue();
                part.setValue(tempStr);
                return true;
            }
            else {
                return false;
            }
        }
        
        return super.convertPartValue(part, rowparams);
    }

    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        Part part = null;
        String tempStr = "";
        // portNoList takes the reply's VBLPLIST value, or an empty string when that part or its
        // value is missing; other params go to the base class.
        if (oldParam.getName().equals("portNoList")) {
            part = (Part) partmap.get("VBLPLIST");
            tempStr = "";
            if (null != part && null != part.getValue()) {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }
    
    /**
     * <p>
     * 处理TL1操作的返回结果，并把结果转化为输出数据
     * <p>
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        TL1Operation operation = null;
        OutMsg output = null;
        String vbportStr = "";

        StringBuffer vbportStrBuf = null;
        StringBuffer portStrBuf = null;
        String vblpStr = "";
        int vblpId = -1;
        Part part = null;
        // The NE's VB list is fetched once and used for every reply to map port numbers to
        // Ethernet port IDs.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(
                neid);
        String vbid = "";
        TELinkPortInfo linkPort = null;
        String portStr = "";
        String tempStr = "";
        int listlen = operationList.size();
        for (int i = 0; i < listlen; i ++ ) {
            operation = (TL1Operation) operationList.get(i);
            int outputlen = operation.getOutMsgCount();
            for (int j = 0; j < outputlen; j ++ ) {
                output = operation.getOutMsg(j);
                // Fresh buffers for each output message keep one reply's port lists from carrying
                // over into the next.
                vbportStrBuf = new StringBuffer();
                portStrBuf = new StringBuffer();
                // Only replies with completion code 0 are rewritten; the others are left unchanged
                // for convertToDatainterface.
                if (output.getFault().getCompletionCode() == 0) {
                    tempStr = output.getMsgBlock().getPart("AID").getValue();
                    String[] aidSplit = TETL1CommonUtil
                            .parseAID(tempStr, this.neid);
                    // The VB ID is the fourth field of the parsed reply AID.
                    vbid = aidSplit[3];
                    vbportStr = output.getMsgBlock().getPart("VBLPLIST")
                            .getValue().trim();
                    /* 得到分组端口数组 */
                    String[] allPorts = getAllPorts(vbportStr);
                    /* 得到分组端口ID列表 */
                    for (int k = 0; k < allPorts.length; k ++ ) {
                        if (0 != k) {
                            vbportStrBuf.append(",");
                        }
                        vblpStr = allPorts[k];
                        String[] portSplit = TETL1CommonUtil.parseAID(vblpStr,
                                this.neid);
                        // The fifth field of each port AID is taken and VBPORT_FLAG is added back,
                        // reversing the subtraction done by getVBLpList in the manage and modify
                        // beans; for example, 3 becomes 28675.
                        vblpStr = portSplit[4];
                        vblpId = Integer.parseInt(vblpStr);
                        vblpStr = String.valueOf(vblpId + VBPORT_FLAG);
                        vbportStrBuf.append(vblpStr);
                        portStr = "0";
                        // The lookup uses the vbid and the shifted number; an unmatched port
                        // contributes "0", so ethportList stays aligned position by position with
                        // the rewritten VBLPLIST.
                        linkPort = vbInfoList.getLinkPortInfoByLpNo(vbid,
                                vblpStr);
                        if (null != linkPort) {
                            portStr = linkPort.getPortId();
                        }
                        if (0 != portStrBuf.length()) {
                            portStrBuf.append(",");
                        }
                        portStrBuf.append(portStr);
                    }
                    // VBLPLIST is replaced by the comma-separated shifted numbers; for example,
                    // ports 1 and 3 give "28673,28675".
                    output.getMsgBlock().getPart("VBLPLIST").setValue(
                            vbportStrBuf.toString());
                    // Two parts are added to data block 2: ethportList, which falls back to "0"
                    // when no ID was collected, and vlanid, a copy of the reply's VLANID.
                    part = new Part();
                    part.setName("ethportList");
                    tempStr = portStrBuf.toString();
                    if (tempStr.equals("")) {
                        tempStr = "0";
                    }
                    part.setValue(tempStr);
                    output.getMsgBlock().getDataBlock(2).addPart(part);
                    part = new Part();
                    part.setName("vlanid");
                    part.setValue(output.getMsgBlock().getPart("VLANID").getValue());
                    output.getMsgBlock().getDataBlock(2).addPart(part);
                }
                
            }
        }

        // Conversion runs only after every reply has been rewritten, and it receives the caller's
        // filterErrorCodeList.
        this.outputData = convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
    }
    /**
     * <p>
     * 对链路分组的分组端口列表进行转化，将列表转化为以逗号分隔的端口ID列表
     * <p>
     * 
     * @param vbportStr 分组端口列表字符串
     * @return String[] 分组端口号数组
     */
    private String[] getAllPorts(String vbportStr) {
        // Groups are split on "&&"; if no group results, the empty array is returned as it is.
        String[] tempVbPorts = vbportStr.split("&&");
        if (tempVbPorts.length == 0) {
            return tempVbPorts;
        }
        StringBuffer strBuf = new StringBuffer();
        String vblpBefore = "";
        String vblpNext = "";
        int len = tempVbPorts.length;
        for (int i = 0; i < len; i ++ ) {
            String[] innerStrs = tempVbPorts[i].split("&");
            int innerlen = innerStrs.length;
            for (int j = 0; j < innerlen; j ++ ) {
                // A comma precedes every item except the very first one of the whole string.
                if (j != 0 || i != 0) {
                    strBuf.append(",");
                }
                strBuf.append(innerStrs[j]);
                /* 保存最后一个端口ID */
                if (j == innerlen - 1) {
                    vblpBefore = innerStrs[j];
                }
            }
            /* 在连续端口范围间的端口号加入列表中 */
            if (i + 1 < len) {
                // The integers strictly between the last item of one group and the first item of
                // the next are filled in. For example, "1&2&&5" yields 1, 2, 3, 4, 5, while
                // adjacent values such as 2 and 3 add nothing. These items are parsed with
                // Integer.parseInt, so non-numeric ones throw.
                vblpNext = tempVbPorts[i + 1].split("&")[0];
                int intervallen = Integer.parseInt(vblpNext)
                        - Integer.parseInt(vblpBefore);
                for (int k = 0; intervallen > 1 && k < intervallen - 1; k ++ ) {
                    strBuf.append(",").append(Integer.parseInt(vblpBefore) + k + 1);
                }
            }
        }
        
        return strBuf.toString().split(",");
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // The list holds one error text: the reply given when the queried entry does not exist and
        // the result is empty.
        ArrayList errList = new ArrayList();
        errList.add("SPECIFIED OBJECT ENTITY DOES NOT EXIST, "
                + "Retrieving result is empty");
        return errList;
    }
}
