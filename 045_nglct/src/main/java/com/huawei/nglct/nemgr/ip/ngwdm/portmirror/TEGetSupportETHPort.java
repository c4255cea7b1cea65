/*
 * Lists a board's Ethernet ports and sets two availability flags on each, based on how the port is
 * already used. handleMessage reads the board type and slot from the request and collects the
 * board's MAC and VCTRUNK ports. It then scans the device replies: ports already in a port mirror
 * go into usedPortSet, and ports held by VLAN or QinQ switching, link aggregation or static links
 * go into servicePortSet. convertToOutPutData turns the sorted port list into one output row per
 * port, deriving the flags from those sets, so the sets must be filled before it runs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.portmirror;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Function description: Ethernet ports usable for port mirroring
 */
public class TEGetSupportETHPort extends TENEExplorerBean{
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 31443; // VLAN switch

    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK_EX = 34293; // VLAN switch

    private static final int NSCMD_ETHN_GET_QINQLINK = 31458; // QINQSwitch

    private static final int NSCMD_ETHN_GET_QINQLINK_EX = 34298; // QINQSwitch

    private static final int NSCMD_ETHN_GET_LINKAGG = 34226; // Link aggregate management

    private static final int NSCMD_ETHN_GET_LINKAGG_EX = 34211; // Link aggregate management

    private static final int NSCMD_ETHN_GET_PORTMIRROR = 34194; // Port mirror

    private static final int NSCMD_ETHN_GET_LINK = 34289; // Static link

    /**
     *  用过的端口
     */
    private Set<Integer> usedPortSet = new HashSet<Integer>();

    /**
     *  被业务使用的端口
     */
    private Set<Integer> servicePortSet =  new HashSet<Integer>();

    /**
     * Function description: Convert the port list to output data
     */
    public void convertToOutPutData(int neid, int slotid, ArrayList supportETHPort,String boardName) {    	
        // A new result replaces outputData on each call and reports error code 0 even when the
        // list is null; in that case it carries no business parameters.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (null == supportETHPort) {
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;

        int portID = 0;
        boolean flag = true;
        int len = supportETHPort.size();
        for (int i = 0; i < len; i++) {
            rowparams = new RowParams();
            // Going through toString lets the list hold Integer or String port IDs; a non-numeric
            // entry throws NumberFormatException.
            portID = Integer.valueOf(supportETHPort.get(i).toString()).intValue();
            rowparams.addParam("portid", String.valueOf(portID));
            // Only the first row carries the board name, because flag is cleared after the first
            // pass.
            if (flag)
            {
               rowparams.addParam("boardname", boardName);
            }
            flag = false;
            //子架ID,子架名称等信息
            rowparams.addParam(new Param("subrackid",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,slotid))));
            rowparams.addParam(new Param("subrackname",TEBoardUtil.getSubrackNameFromSlot(neid,slotid)));
            rowparams.addParam(new Param("showslotid",String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,slotid))));
           
            // mmirrorport is true only when the port is in neither set, while smirrorport excludes
            // only ports already in a mirror; a port found only in a static link gives mmirrorport
            // false and smirrorport true.
            rowparams.addParam(new Param("mmirrorport", String.valueOf(!usedPortSet.contains(portID)
                    && !servicePortSet.contains(portID))));
            rowparams.addParam(new Param("smirrorport", String.valueOf(!usedPortSet.contains(portID))));
            bussinessParams.addRowParams(rowparams);
        }

        outputData.setBussinessParams(bussinessParams);
    }

    /**
     * @return boolean  			是否需要记录日志标识
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Function description: handle the message and save memory data
     *
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		
        // Only request row 0 is read; non-numeric boardType or slotid values throw
        // NumberFormatException.
        Param  param = Datainterface.getParam(
                inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");
        int boardType = Integer.parseInt(param.getValue());
        param = Datainterface.getParam(
                inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
        int slotid = Integer.parseInt(param.getValue());
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // Get all the Ethernet ports
        ArrayList supportETHPort = cfgDataMgr.getETHMACPort(neid, boardType);
        // Obtain Ethernet VCTrunk port
        supportETHPort.addAll(cfgDataMgr.getETHVCTrunkPort(neid, slotid, boardType));
        String boardName = cfgDataMgr.getBoard(neid,slotid).getBoardName();  
        
        Operation operation = null;
        Output output = null;
        // Both sets are instance fields, cleared here so ports from an earlier call do not carry
        // over into this result.
        usedPortSet.clear();
        servicePortSet.clear();
        int m = operationList.size();
        // Each operation is one device query reply; replies are told apart only by command ID, and
        // unknown IDs are ignored.
        for (int i = 0; i < m; i++) {
            operation = (Operation) operationList.get(i);

            switch (operation.getCmdid()) {
            // Get all the ports of vlan switch
                case NSCMD_ETHN_GET_VLANSWITCHLINK:
                case NSCMD_ETHN_GET_QINQLINK:
                case NSCMD_ETHN_GET_VLANSWITCHLINK_EX:
                case NSCMD_ETHN_GET_QINQLINK_EX:
                    // Only outputs whose first fault code is "0" count; each such output adds both
                    // ends of a switch link.
                    int t = operation.getOutputCount();
                    for (int k = 0; k < t; k++) {
                        output = operation.getOutput(k);
                        if (output.getFault(0).getCode().equals("0")) {
                            servicePortSet.add(Integer.valueOf(output.getPartValue("srcPort")));
                            servicePortSet.add(Integer.valueOf(output.getPartValue("snkPort")));
                        }
                    }
                    break;
                // Port mirrored
                case NSCMD_ETHN_GET_PORTMIRROR:
                    t = operation.getOutputCount();
                    for (int k = 0; k < t; k++) {
                        output = operation.getOutput(k);
                        if (output.getFault(0).getCode().equals("0")) {
                            // All three ports of an existing mirror are marked used, so both flags
                            // come out false for them.
                            usedPortSet.add(Integer.valueOf(output.getPartValue("mirrorport")));
                            usedPortSet.add(Integer.valueOf(output.getPartValue("upportid")));
                            usedPortSet.add(Integer.valueOf(output.getPartValue("downportid")));
                        }
                    }
                    break;
                // Link aggregation
                case NSCMD_ETHN_GET_LINKAGG:
                case NSCMD_ETHN_GET_LINKAGG_EX:
                    int n = operation.getOutputCount();
                    for (int j = 0; j < n; j++) {
                        output = operation.getOutput(j);
                        if (output.getFault(0).getCode().equals("0")) {
                            servicePortSet.add(Integer.valueOf(output.getPartValue("mainPort")));
                            // branchPortNum only decides whether parsing happens; how many ports
                            // are added depends on the length of branchPort.
                            int branchPortNum = Integer.parseInt(output
                                    .getPartValue("branchPortNum"));
                            if (branchPortNum > 0) {
                                // each 6-byte entry holds the branch port as a 4-byte int at offset 2
                                byte[] bValue = output.getPartValue("branchPort").getBytes();
                                final int nCount = 6;
                                int nPos = 0;
                                int nParaSize = bValue.length;
                                byte[] bTmp = null;
                                // The loop stops once fewer than 6 bytes remain, so a trailing
                                // partial entry is ignored; with 13 bytes, entries start at 0 and
                                // 6 and the ports are read from offsets 2 and 8.
                                while ((nPos + nCount) <= nParaSize) {
                                    bTmp = new byte[4];
                                    System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
                                    servicePortSet.add(IOStreamConvertor.readPositiveInt(bTmp, 0));
                                    nPos += nCount;
                                }
                            }
                            
                        }
                    }
                    break;
                // static link
                case NSCMD_ETHN_GET_LINK:
                    t = operation.getOutputCount();
                    for (int k = 0; k < t; k++) {
                        output = operation.getOutput(k);
                        if (output.getFault(0).getCode().equals("0")) {
                            // For static links only the egress port is recorded as in service.
                            servicePortSet.add(Integer.valueOf(output
                                    .getPartValue("egressport")));
                        }
                    }
                    break;
                default:
                    
            }
        }
        // Sorts in ascending natural order so output rows follow port ID order; the list elements
        // must be mutually comparable.
        Collections.sort(supportETHPort);
        convertToOutPutData(neid,slotid,supportETHPort,boardName);
    }

}
