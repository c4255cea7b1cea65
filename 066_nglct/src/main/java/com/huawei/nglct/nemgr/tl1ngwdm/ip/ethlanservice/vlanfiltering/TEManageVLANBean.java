/*
 * Turns one request row into TL1 VLAN-entry operations for a VB and sends them to the NE.
 * performBussinessProcess calls getOperation, which expands the row's VLAN ID list through
 * getVlanIdArr. Depending on flag, getOperation either appends delete operations to the inherited
 * tl1OperList or returns add operations whose port list comes from getVBLpList. Deletes are sent
 * first in one send, then adds go out in batches of at most MAX_ROWLEN, and the sent operations
 * are passed to handleMessage and, when enabled, to writeLog. The shelfSlotStr field is shared by
 * getOperation and getVBLpList, so it must be resolved before any port list is built.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vlanfiltering;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * <p>
 * 用于生成批量设置VLAN所需要的TL1操作语句
 * <p>
 */
public class TEManageVLANBean extends TETL1NEExplorerBean {
    /** 每批下发的最大TL1操作数 */
    private static final int MAX_ROWLEN = 20;
    
    /** VB端口标识 */
    private static final int VBPORT_FLAG = 28672;
    
    /** 删除VLAN过滤标识 */
    private static final String DLT_VLANENTRY_VB = "DLT-VLANENTRY-VB";
    
    /** 添加VLAN过滤标识 */
    private static final String ENT_VLANENTRY_VB = "ENT-VLANENTRY-VB";
    
    /** 链路分组名称标识 */
    private static final String STRING_VB = "VB";
    
    /** 链路名称标识 */
    private static final String STRING_VBLP = "VBLP";
    
    /** 临时存放TL1操作语句的列表 */
    private ArrayList tempOperList = new ArrayList();
    
    /** 机框槽位信息 */
    private String shelfSlotStr = "";
    
    /**
     * <p>
     * 执行VLAN设置的TL1操作，并返回结果
     * <p>
     * 
     * @return Datainterface 返回的结果
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // tl1OperList is replaced before getOperation runs because getOperation appends delete
        // operations straight into it, while the list it returns holds only add operations.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.tl1OperList = new ArrayList();
            this.outputData = new Datainterface();
            int cycleCount = 0;
            // getOperation returns null when the TL1 definitions can't be parsed; tl1OperList is
            // then still empty, so that case falls into the empty check below.
            tempOperList = getOperation(neid, subFunc, inputData, memeryData);
            
            // The call stops with the error text for code 0 only when there is neither a delete
            // nor an add operation to send.
            if ((null == tempOperList || 0 == tempOperList.size())
                    && 0 == tl1OperList.size()) {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            
            ArrayList resultOperList = new ArrayList();
            // Deletes are sent first, all in one send whatever their count; a nonzero result
            // returns at once, so no add is sent and handleMessage is skipped.
            if (null != tl1OperList && 0 != tl1OperList.size()) {
                int result = sendMessage(neid, tl1OperList);
                if (0 != result) {
                    this.outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                    return outputData;
                }
                // A clone is kept because tl1OperList is cleared and reused for the following
                // batches.
                resultOperList.addAll((ArrayList) (tl1OperList.clone()));
                this.tl1OperList.clear();
            }
            
            if (null != tempOperList && 0 != tempOperList.size()) {
                // The batch count is the ceiling of size / MAX_ROWLEN; for example, 45 adds give
                // 45 / 20 = 2 with remainder 5, so there are 3 batches of 20, 20 and 5.
                if (tempOperList.size() % MAX_ROWLEN == 0) {
                    cycleCount = tempOperList.size() / MAX_ROWLEN;
                }
                else {
                    cycleCount = tempOperList.size() / MAX_ROWLEN + 1;
                }
                int innerCycleCount = 0;
                for (int i = 0; i < cycleCount; i ++ ) {
                    if (null != tempOperList && 0 != tempOperList.size()) {
                        if (tempOperList.size() > MAX_ROWLEN) {
                            innerCycleCount = MAX_ROWLEN;
                        }
                        else {
                            innerCycleCount = tempOperList.size();
                        }
                        // Walks the front chunk from its highest index down so that each remove
                        // leaves the lower indices in place; each batch therefore holds its items
                        // in reverse order, with index 19 of the remaining list first and index 0
                        // last.
                        for (int j = innerCycleCount - 1; j >= 0; j -- ) {
                            this.tl1OperList.add((TL1Operation)tempOperList
                                    .get(j));
                            tempOperList.remove(j);
                        }
                        int result = sendMessage(neid, tl1OperList);
                        // On failure the loop stops, but the batches already sent still reach
                        // handleMessage below, alongside the error message set here.
                        if (0 != result) {
                            this.outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(result));
                            break;
                        }
                        resultOperList.addAll((ArrayList)(tl1OperList.clone()));
                        this.tl1OperList.clear();
                    }
                }
            }

            // Only operations whose send returned 0 are in resultOperList; no filter error code
            // list is given.
            handleMessage(neid, resultOperList, subFunc, null);
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception gives null instead of an output carrying an error message, so callers
            // must handle null.
            return null;
        }
        return outputData;
    }
    
    /**
     * Reads only the first input row and builds one operation per expanded VLAN ID. A flag of "0"
     * creates DLT-VLANENTRY-VB operations and adds clones of them to the field tl1OperList; any
     * other flag creates ENT-VLANENTRY-VB operations with a VBLPLIST and returns their clones. The
     * method returns null if the definitions can't be parsed.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        String tempStr = "";
        int slotId = -1;
        String aid = "";
        String vbid = "";
        String vlanid = "";
        String portNoList = "";
        TL1Definitions definitions = null;
        ArrayList tempOperList = new ArrayList();
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("getOperation fail!", e);
            return null;
        }
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        // Any rows after the first are ignored.
        RowParams inputrow = inputrows[0];
        /* 从VLANID列表字符串中获得VLANID数组，VLANID范围展开为单个VLANID */
        ArrayList vlanIdList = getVlanIdArr(inputrow.getParam("vlanidarr")
                .getValue());
        String tempFlag = inputrow.getParam("flag").getValue();
        TL1Operation operation = null;
        InMsg input = null;
        int inputlen = vlanIdList.size();
        for (int i = 0; i < inputlen; i ++ ) {
            // slotid is resolved into the shelf-slot string only while the field is empty, so once
            // it is set on this instance, later entries and later calls reuse that value.
            if (shelfSlotStr.equals("")) {
                tempStr = inputrow.getParam("slotid").getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                        slotId);
                shelfSlotStr = tempStr;
            }
            /* 如果FLAG的值为0，则为删除VLANID */
            if (tempFlag.equals("0")) {
                // The delete AID is "VB-<shelfSlot>-<vbid>"; for example, vbid 3 gives
                // "VB-<shelfSlot>-3", with one operation for each VLAN ID.
                operation = definitions.getTL1Operation(DLT_VLANENTRY_VB);
                input = operation.getInMsg();
                vbid = inputrow.getParam("vbid").getValue();
                vlanid = String.valueOf(vlanIdList.get(i));
                aid = STRING_VB + "-" + this.shelfSlotStr + "-" + vbid;
                input.getPart("AID").setValue(aid);
                input.getPart("VLANID").setValue(vlanid);
                this.tl1OperList.add(operation.clone());
            }
            else {
                operation = definitions.getTL1Operation(ENT_VLANENTRY_VB);
                input = operation.getInMsg();
                vbid = inputrow.getParam("vbid").getValue();
                aid = STRING_VB + "-" + this.shelfSlotStr + "-" + vbid;
                vlanid = String.valueOf(vlanIdList.get(i));
                portNoList = inputrow.getParam("portNoList").getValue();
                input.getPart("AID").setValue(aid);
                input.getPart("VLANID").setValue(vlanid);
                input.getPart("VBLPLIST").setValue(
                        getVBLpList(vbid, portNoList));
                // Add operations go to the returned list rather than to tl1OperList, so
                // performBussinessProcess can send them in batches of MAX_ROWLEN.
                tempOperList.add(operation.clone());
            }
        }
        return tempOperList;
    }
    
    /**
     * <p>
     * 将逗号分隔的VLANID字符串解析为VLANID列表，其中的VLANID范围展开为单个VLANID
     * <p>
     * 
     * @param vlanStr VLANID范围字符串
     * @return ArrayList 包含所有VLANID的数组
     */
    public ArrayList getVlanIdArr(String vlanStr) {
        // Tokens are split on "," without trimming, and single IDs are kept as strings without
        // being parsed; an empty input gives one empty entry.
        String[] vlanArr = vlanStr.split(",");
        ArrayList resultVlanArr = new ArrayList();
        String[] tempArr = null;
        int len = 0;
        int arrlen = vlanArr.length;
        for (int i = 0; i < arrlen; i ++ ) {
            if (-1 == vlanArr[i].indexOf("-")) {
                resultVlanArr.add(vlanArr[i]);
            }
            else {
                // A range "a-b" expands to a, a+1 … b; for example, "10-13" gives 10, 11, 12, 13.
                // If b < a, len is negative and only a is added. A token such as "10-" splits into
                // one element, so reading tempArr[1] throws.
                tempArr = vlanArr[i].split("-");
                resultVlanArr.add(tempArr[0]);
                int tempVar = Integer.parseInt(tempArr[0]);
                len = Integer.parseInt(tempArr[1]) - tempVar;
                for (int j = 0; j < len; j ++ ) {
                    resultVlanArr.add((tempVar + j + 1) + "");
                }
            }
        }
        
        return resultVlanArr;
    }
    
    /**
     * <p>
     * 根据指定的链路ID，链路端口列表，来生成所需的链路集合字符串
     * <p>
     * 
     * @param vbid 指定的链路分组ID
     * @param portNoList 指定的链路端口列表
     * @return String 生成的链路集合字符串
     */
    public String getVBLpList(String vbid, String portNoList) {
        StringBuffer vblpStr = new StringBuffer();
        int vbPortId = -1;
        String[] vbPortArr = portNoList.split(",");
        // The prefix uses shelfSlotStr, which getOperation resolves before it calls this method.
        String prefix = STRING_VBLP + "-" + this.shelfSlotStr + "-" + vbid
                + "-";
        int len = vbPortArr.length;
        for (int i = 0; i < len; i ++ ) {
            if (i != 0) {
                vblpStr.append("&");
            }
            vbPortId = Integer.parseInt(vbPortArr[i]);
            // Numbers at or above VBPORT_FLAG are shifted down by it, and smaller ones are kept.
            // For example, ports "28675,5" with vbid 2 give
            // "VBLP-<shelfSlot>-2-3&VBLP-<shelfSlot>-2-5". A non-numeric entry throws
            // NumberFormatException.
            vbPortId = (vbPortId >= VBPORT_FLAG) ? (vbPortId - VBPORT_FLAG)
                    : vbPortId;
            vblpStr.append(prefix).append(vbPortId);
        }
        
        return vblpStr.toString();
    }
}
