/*
 * After Ethernet port commands have been sent, picks the port-type, port-enable, tag, VLAN and
 * work-mode operations out of the batch and hands them to TESetEthInfBean.saveEthInfAttrToDB,
 * together with the general-config attribute path of a sub-function built for the NE. Before
 * handing them on, each successful type, tag or VLAN operation gets an extra input part that holds
 * a copy of the original value. That part is named for a physical or a VCG port, and the port kind
 * is chosen from the port number. Nothing runs outside integrated status or for a null or empty
 * list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TESetEthInfBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public final class TESaveEthInfAttr {
    
    // 针对物理端口的以太接口类型
    private static final String ATTR_ETHOVERSDH_MAC_PE_TYPE = "ATTR_ETHOVERSDH_MAC_PE_TYPE";
    
    // 针对VCG端口的以太接口类型
    private static final String ATTR_ETHOVERSDH_VCG_PE_TYPE = "ATTR_ETHOVERSDH_VCG_PE_TYPE";
    
    // 针对物理端口的Tag标识
    private static final String ATTR_ETHOVERSDH_MAC_TAG = "ATTR_ETHOVERSDH_MAC_TAG";
    
    // 针对VCG端口的Tag标识
    private static final String ATTR_ETHOVERSDH_VCG_TAG = "ATTR_ETHOVERSDH_VCG_TAG";
    
    // 针对物理端口的Vlan标识
    private static final String ATTR_ETHOVERSDH_MAC_VLAN = "ATTR_ETHOVERSDH_MAC_VLAN";
    
    // 针对VCG端口的Vlan标识
    private static final String ATTR_ETHOVERSDH_VCG_VLAN = "ATTR_ETHOVERSDH_VCG_VLAN";
    
    // 针对物理端口的私有Vlan优先级属性
    private static final String ATTR_ETHOVERSDH_MAC_VLANPRIORITY = "ATTR_ETHOVERSDH_MAC_VLANPRIORITY";
    
    // 针对VCG端口的私有Vlan优先级属性
    private static final String ATTR_ETHOVERSDH_VCG_VLANPRIORITY = "ATTR_ETHOVERSDH_VCG_VLANPRIORITY";
    
    private TESaveEthInfAttr() {
    }
    
    /**
     * 收集已下发的以太端口属性命令，并将端口属性保存到DB。
     */
    public static void doAfterSendCmd(int neID, int slotID, List<Operation> operationList) {
        // Saving happens only in integrated status; otherwise the sent operations are left
        // untouched and no part is added to them.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        if (null == operationList || operationList.isEmpty()) {
            return;
        }
        
        String cmdName = null;
        Input input = null;
        boolean isMacPort = true;
        List<Operation> portAttrOperList = new ArrayList<Operation>();
        for (Operation oper : operationList) {
            cmdName = oper.getName();
            input = oper.getInput();
            // Only this name is upper-cased before matching; the other names are matched with
            // their case as sent. Each matching operation is changed in place and kept, so the
            // saved list keeps the order of the sent list.
            if (cmdName.toUpperCase().contains("NSCMD_ETHN_SET_PORT_TYPE")) {
                isMacPort = isMacPort(input);
                refactorInputForPortType(isMacPort, oper);
                portAttrOperList.add(oper);
            }
            else if (cmdName.contains("NSCMD_ETHN_SET_PORTENABLE")) {
                portAttrOperList.add(oper);
            }
            else if (cmdName.contains("NSCMD_ETHN_SET_ETHTAG")) {
                isMacPort = isMacPort(input);
                refactorInputForPortTag(isMacPort, oper);
                portAttrOperList.add(oper);
            }
            else if (cmdName.contains("NSCMD_ETHN_SET_VLANID")) {
                isMacPort = isMacPort(input);
                refactorInputForVlan(isMacPort, oper);
                portAttrOperList.add(oper);
            }
            else if (cmdName.contains("NSCMD_ETHN_SET_ETHWORKMODE")) {
                isMacPort = isMacPort(input);
                portAttrOperList.add(oper);
            }
        }
        
        // When no sent command is a port attribute command, no sub-function is created and nothing
        // is written.
        if (portAttrOperList.isEmpty()) {
            return;
        }
        
        // The general-config attribute path is read from a sub-function built for this NE and
        // passed on with the kept operations.
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, 2260913);
        String gencfgFileName = subFunc.getGenCfgAttrDesPath().getContent();
        
        TESetEthInfBean.saveEthInfAttrToDB(neID, gencfgFileName, portAttrOperList);
    }
    
    private static void refactorInputForPortType(boolean isMacPort, Operation oper) {
        if (isMacPort) {
            copyPastePart(oper, "PE_TYPE", ATTR_ETHOVERSDH_MAC_PE_TYPE);
        }
        else {
            copyPastePart(oper, "PE_TYPE", ATTR_ETHOVERSDH_VCG_PE_TYPE);
        }
    }
    
    private static void refactorInputForPortTag(boolean isMacPort, Operation oper) {
        if (isMacPort) {
            copyPastePart(oper, "portTag", ATTR_ETHOVERSDH_MAC_TAG);
        }
        else {
            copyPastePart(oper, "portTag", ATTR_ETHOVERSDH_VCG_TAG);
        }
    }
    
    /**
     * Both the VLAN and the VLAN priority values are copied, each under the name for the same port
     * kind.
     */
    private static void refactorInputForVlan(boolean isMacPort, Operation oper) {
        if (isMacPort) {
            copyPastePart(oper, "VLAN", ATTR_ETHOVERSDH_MAC_VLAN);
            copyPastePart(oper, "VLANPRIORITY", ATTR_ETHOVERSDH_MAC_VLANPRIORITY);
        }
        else {
            copyPastePart(oper, "VLAN", ATTR_ETHOVERSDH_VCG_VLAN);
            copyPastePart(oper, "VLANPRIORITY", ATTR_ETHOVERSDH_VCG_VLANPRIORITY);
        }
    }
    
    /**
     * 端口号小于32768为物理端口，否则为VCG端口。
     */
    private static boolean isMacPort(Input input) {
        // The port part must hold a decimal integer, or parseInt throws. For example, port 5 gives
        // true (physical), while port 32768 or 40000 gives false (VCG).
        int port = Integer.parseInt(input.getPartValue("port"));
        return (port < 32768) ? true : false;
    }
    
    /**
     * 命令执行成功时，将copyFrom参数的值复制到名为copyTo的新参数中。
     */
    private static void copyPastePart(Operation oper, String copyFrom, String copyTo) {
        Input input = oper.getInput();
        // The copy is added only when the first fault of the first output has code "0". A failed
        // command keeps its input unchanged but is still in the list passed to the save step.
        if ("0".equals(oper.getOutput(0).getFault(0).getCode())) {
            Part copyFromPart = input.getPart(copyFrom);
            Part copyToPart = new Part();
            copyToPart.setName(copyTo);
            copyToPart.setValue(copyFromPart.getValue());
            // The source part stays in place, so the input then carries the value under both
            // names, e.g. PE_TYPE and ATTR_ETHOVERSDH_MAC_PE_TYPE.
            input.addPart(copyToPart);
        }
    }
}
