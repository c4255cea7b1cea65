/*
 * Builds one ED-VLANENTRY-VB operation per input row to edit a VB's VLAN entry and sends them to
 * the NE in batches of at most MAX_ROWLEN. getOperation resolves the shelf-slot string once, fills
 * AID, VLANID and a VBLPLIST built by getVBLpList, and returns the list. performBussinessProcess
 * drains that list batch by batch, passes the operations it sent successfully to handleMessage
 * and, when enabled, writes the operation log. The shelfSlotStr field links getOperation and
 * getVBLpList, so it is resolved before the first port list is built.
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
 * 用于生成修改VLAN所需要的TL1操作语句
 * <p>
 */
public class TEModifyVLANBean extends TETL1NEExplorerBean {
    /** 每批下发的最大TL1操作数 */
    private static final int MAX_ROWLEN = 30;
    
    /** VB端口标识 */
    private static final int VBPORT_FLAG = 28672;
    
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
     * 执行设置VLAN的TL1操作，并返回结果
     * <p>
     * 
     * @return Datainterface 返回的结果
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // Per-call state is reset so that batches and output from an earlier call on this bean
            // are not reused.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.tl1OperList = new ArrayList();
            int cycleCount = 0;
            tempOperList = getOperation(neid, subFunc, inputData, memeryData);
            
            // getOperation returns null when the definitions can't be parsed; both null and an
            // empty list end with the error text for code 0.
            if (null == tempOperList || 0 == tempOperList.size()) {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            
            ArrayList resultOperList = new ArrayList();
            // Ceiling division; for example, 65 operations give 65 / 30 = 2 with remainder 5, so
            // there are 3 batches of 30, 30 and 5.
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
                    // Takes the front chunk from its highest index down so that each remove leaves
                    // the lower indices valid; within a batch, the operations are sent in reverse
                    // order.
                    for (int j = innerCycleCount - 1; j >= 0; j -- ) {
                        this.tl1OperList.add((TL1Operation)tempOperList.get(j));
                        tempOperList.remove(j);
                    }
                    int result = sendMessage(neid, tl1OperList);
                    // A failed batch stops the loop, but the earlier successful batches are still
                    // handed to handleMessage below.
                    if (0 != result) {
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(result));
                        break;
                    }
                    resultOperList.addAll((ArrayList)(tl1OperList.clone()));
                    this.tl1OperList.clear();
                }
            }
            
            handleMessage(neid, resultOperList, subFunc, null);
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception gives null rather than an output with an error message.
            return null;
        }
        return outputData;
    }
    
    /**
     * Produces one ED-VLANENTRY-VB operation for each input row. vlanidarr is copied into VLANID
     * as it is, with no range expansion, and portNoList becomes the VBLPLIST. Returns null if the
     * TL1 definitions can't be parsed.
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
        TL1Operation operation = null;
        InMsg input = null;
        int inputlen = inputrows.length;
        for (int i = 0; i < inputlen; i ++ ) {
            // Only the first row's slotid is resolved, since the field is no longer empty
            // afterwards; every row then uses that shelf-slot string.
            if (shelfSlotStr.equals("")) {
                tempStr = inputrows[i].getParam("slotid").getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                        slotId);
                shelfSlotStr = tempStr;
            }

            operation = definitions.getTL1Operation("ED-VLANENTRY-VB");
            input = operation.getInMsg();
            vbid = inputrows[i].getParam("vbid").getValue();
            // The AID is "VB-<shelfSlot>-<vbid>"; for example, vbid 7 gives "VB-<shelfSlot>-7".
            aid = STRING_VB + "-" + this.shelfSlotStr + "-" + vbid;
            input.getPart("AID").setValue(aid);
            vlanid = inputrows[i].getParam("vlanidarr").getValue();
            input.getPart("VLANID").setValue(vlanid);
            portNoList = inputrows[i].getParam("portNoList").getValue();
            input.getPart("VBLPLIST").setValue(getVBLpList(vbid, portNoList));
            tempOperList.add(operation);
        }
        return tempOperList;
    }
    
    /**
     * <p>
     * 根据指定的分组ID，生成对应的字符串集合
     * <p>
     * 
     * @param vbid 指定的分组ID
     * @param portNoList 指定的分组端口号列表
     * @return 以&连接的分组端口字符串
     */
    public String getVBLpList(String vbid, String portNoList) {
        StringBuffer vblpStr = new StringBuffer("");
        int vbPortId = -1;
        /* 得到分组端口数组 */
        String[] vbPortArr = portNoList.split(",");
        // The prefix depends on shelfSlotStr, which getOperation has set before calling here.
        String prefix = STRING_VBLP + "-" + this.shelfSlotStr + "-" + vbid
                + "-";
        int len = vbPortArr.length;
        for (int i = 0; i < len; i ++ ) {
            if (i != 0) {
                vblpStr.append("&");
            }
            vbPortId = Integer.parseInt(vbPortArr[i]);
            // Port numbers of VBPORT_FLAG or more lose that offset, and smaller ones are kept. For
            // example, "28673,28680" with vbid 1 gives
            // "VBLP-<shelfSlot>-1-1&VBLP-<shelfSlot>-1-8". A non-numeric entry throws
            // NumberFormatException.
            vbPortId = (vbPortId >= VBPORT_FLAG) ? (vbPortId - VBPORT_FLAG)
                    : vbPortId;
            vblpStr.append(prefix).append(vbPortId);
        }
        
        return vblpStr.toString();
    }

}
