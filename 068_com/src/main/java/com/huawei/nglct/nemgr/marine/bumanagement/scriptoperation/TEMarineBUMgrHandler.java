/*
 * Moves BU configuration between the database and configuration scripts in both directions.
 * doExport reads every BU record through TEBUDataBaseOperService and turns each into one
 * TEScriptCmd, flattening its ports, bond lines, DT lines and service groups into delimited text
 * parameters before handing the command to TEScriptOperationMgr. doImport runs the reverse path:
 * it parses each command back into a TEMarineBUPO with the getPort and getBU* helpers, skips BUs
 * already stored, and stores the rest one at a time under a class-wide lock, notifying the
 * topology on success. The parameter names and delimiters written on export are the ones the
 * import parser expects, so both sides must change together.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.scriptoperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.script.TEMarineScriptUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUServiceGroupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.device.ne.TENETypeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *<ul>
 * <li>BU管理脚本数据处理类</li>
 *</ul>
*/
public class TEMarineBUMgrHandler implements TEScriptHandler {
    
    /**
     * Parameter keys shared by doExport and doImport; a key renamed on one side only leaves the
     * other unable to find the value in a script.
     */
    private static final String BUNAME = "buname";
    
    private static final String BUTYPE = "butype";
    
    private static final String BUADDRESS = "buaddress";
    
    private static final String BUPRESSURE = "pressure";
    
    private static final String PRIMARYLINE = "primaryline";
    
    private static final String LASTOPERTIME = "lastopertime";
    
    private static final String POSX = "posx";
    
    private static final String POSY = "posy";
    
    /**
     * Prefix for per-port parameters, joined with the port name, so port A is stored under
     * "portA"; import only looks up ports A, B and C.
     */
    private static final String PORTNAME = "port";
    
    private static final String BONDLING = "bondline";

    private static final String BONDDTLING = "bonddtline";
    
    private static final String SERVICEGROUP = "servicegroup";
    
    /**
     * Separates the fields inside a port value and ends each record in the bond line, DT line and
     * service group values.
     */
    private static final String SEPARATE_TAG = "&";
    
    /**
     * Separates fields within one DT line or service group record; each record ends with this tag
     * followed by SEPARATE_TAG.
     */
    private static final String TAG_STRING2 = "_";

    private static final int NETYPE_PFE      = 72;
    private static final int NETYPE_PFE_G4   = 113;
    private static final int NETYPE_SLM1630  = 61;
    private static final int NETYPE_BWS1600S = 56;
    private static final int NETYPE_BWS1600ST16  = 96;
    
    /**
     * 导出BU配置信息
     */
    public int doExport(int neID, int item) {
        TELogFactory.getNormalLogger().error("TEMarineBUMgrHandler.doExport() star!");
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Only an NE that is both added to the NE list and found by ID is exported; otherwise the
        // method returns 0 and writes no command.
        if (TENEListMgr.getInstance().isAddedNE(neID) && (null != ne)) {
            int neType = ne.getNEType();
            if (!TEMarineScriptUtil.isMarineDevice(neType)) {
                // 不是海缆设备的neID没有存bu相关信息
                return 1090613252;
            }
            // Starts at -1 so that if the query throws before assigning it, the check below
            // returns -1.
            int result = -1;
            TEBUDataOperationInterface dataServer = new TEBUDataBaseOperService();
            // 查BU表，获取配置信息
            List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
            try {
                result = dataServer.queryAllBUInfo(buList);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEMarineBUMgrHandler.doExport() fail!", e);
            }
            // 找不到BU配置信息
            if (null == buList || buList.isEmpty() || 0 != result) {
                // An empty list from a successful query returns 0 here, so a marine NE with no BUs
                // exports nothing and still reports success.
                return result;
            }
            // 将BU配置信息存成脚本
            List<TEScriptCmd> cs = new ArrayList<TEScriptCmd>(buList.size());
            for (TEMarineBUPO bu : buList) {
                TEScriptCmd cmd = new TEScriptCmd();
                // The command code is the script item passed in, so each BU becomes one command
                // under that item.
                cmd.setCmdCode(item);
                // 保存BU配置信息（BUNAME,BUTYPE,BUADDRESS,BUPRESSURE,PRIMARYLINE,POSX,POSY,PORT等）
                cmd.addPara(BUNAME, bu.getBuName(), true, true);
                cmd.addPara(BUTYPE, bu.getType(), false, false);
                cmd.addPara(BUADDRESS, bu.getMacAddr(), true, true);
                cmd.addPara(BUPRESSURE, bu.getPressure(), false, false);
                cmd.addPara(PRIMARYLINE, bu.getPrimaryLine(), false, false);
                cmd.addPara(LASTOPERTIME, String.valueOf(bu.getLastOperTime()), false, false);
                cmd.addPara(POSX, bu.getPosX(), false, false);
                cmd.addPara(POSY, bu.getPosY(), false, false);
                // 处理BU的端口
                Set<TEBUPortPO> buportSet = bu.getPortList();
                // Each port becomes its own parameter, while bond lines, DT lines and service
                // groups are each packed into a single parameter per BU.
                addPortInfo(buportSet, cmd);
                // 处理BU的业务环
                Set<TEBUBondLinePO> bondLineSet = bu.getBondLineList();
                addBondLineInfo(bondLineSet, cmd);
                // 处理BU的DT业务段
                Set<TEBUBondDTLinePO> bondDTLineSet = bu.getBondDTLineList();
                addBondDTLineInfo(bondDTLineSet, cmd);
                //处理BU的业务组
                Set<TEBUServiceGroupPO> serviceGroupSet = bu.getServiceGroupList();
                addServiceGroupInfo(serviceGroupSet, cmd);
                cs.add(cmd);
                // Commands are written one BU at a time as they are built, not in a batch after
                // the loop.
                TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            }
            return 0;
        }
        return 0;
    }

    /**
     * Emits one parameter per port whose value is the four port fields in quotes, e.g. port A with
     * bondSLM "3,5", bondPFE "0", isEarth 1 and elecDirection 2 gives "portA" = "\"3,5&0&1&2\"".
     */
    private void addPortInfo(Set<TEBUPortPO> buportSet, TEScriptCmd cmd) {
        StringBuilder portInfo = new StringBuilder();
        for (TEBUPortPO buport : buportSet) {
            // The builder is reused across ports, so it must be emptied before each one.
            portInfo.setLength(0);
            String portname = PORTNAME + buport.getPortName();
            portInfo.append("\"");
            portInfo.append(buport.getBondSLM()).append(SEPARATE_TAG);
            portInfo.append(buport.getBondPFE()).append(SEPARATE_TAG);
            portInfo.append(buport.getIsEarth()).append(SEPARATE_TAG);
            portInfo.append(buport.getElecDirection());
            portInfo.append("\"");
            cmd.addPara(portname, portInfo.toString(), false, true);
        }
    }
    
    private void addBondLineInfo(Set<TEBUBondLinePO> bondLineSet, TEScriptCmd cmd) {
        // bondLine = 业务环ID - 控制部件 - srcNeID - snkNeID - &
    	StringBuilder bondLineBuilder = new StringBuilder();
        // Every record ends in "-&", e.g. lines (1,2,10,20) and (3,0,11,21) give
        // "1-2-10-20-&3-0-11-21-&"; an empty set still writes the parameter with an empty value.
        String bondLineName = BONDLING;
        for (TEBUBondLinePO bondLine : bondLineSet) {
        	// 保存每条业务环的业务环ID，控制部件，srcNeID，snkNeID
            bondLineBuilder.append(bondLine.getLineId());
            bondLineBuilder.append("-");
            bondLineBuilder.append(bondLine.getControlPart());
            bondLineBuilder.append("-");
            bondLineBuilder.append(bondLine.getSrcNeID());
            bondLineBuilder.append("-");
            bondLineBuilder.append(bondLine.getSnkNeID());
            bondLineBuilder.append("-");
            bondLineBuilder.append(SEPARATE_TAG);
        }
        cmd.addPara(bondLineName, bondLineBuilder.toString(), true, true);
    }
    
    private void addBondDTLineInfo(Set<TEBUBondDTLinePO> bondDTLineSet, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEBUBondDTLinePO bondDTLine : bondDTLineSet) {
            builder.append(bondDTLine.getDTLineId());
            builder.append(TAG_STRING2);
            builder.append(bondDTLine.getLineId());
            builder.append(TAG_STRING2);
            builder.append(bondDTLine.getSrcNeID());
            builder.append(TAG_STRING2);
            builder.append(bondDTLine.getSnkNeID());
            builder.append(TAG_STRING2);
            builder.append(bondDTLine.getCurrentStatus());
            builder.append(TAG_STRING2);
            builder.append(SEPARATE_TAG);
        }
        cmd.addPara(BONDDTLING, builder.toString(), true, true);
    }
    
    private void addServiceGroupInfo(Set<TEBUServiceGroupPO> serviceGroupSet, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        // Writes six fields per group in the order getBUServiceGroups reads them: group, NE, slot,
        // port, path and null-mapping status, e.g. "2_10_1_3_4_0_&".
        for (TEBUServiceGroupPO group : serviceGroupSet) {
            builder.append(group.getGroupID());
            builder.append(TAG_STRING2);
            builder.append(group.getNeID());
            builder.append(TAG_STRING2);
            builder.append(group.getSlotID());
            builder.append(TAG_STRING2);
            builder.append(group.getPortID());
            builder.append(TAG_STRING2);
            builder.append(group.getPathID());
            builder.append(TAG_STRING2);
            builder.append(group.getNullMappingStatus());
            builder.append(TAG_STRING2);
            builder.append(SEPARATE_TAG);
        }
        cmd.addPara(SERVICEGROUP, builder.toString(), true, true);
    }

    /**
     * 导入BU配置信息
     */
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        TELogFactory.getNormalLogger().error("TEMarineBUMgrHandler.doImport() star!");
        // A null or empty command list imports nothing and reports success.
        if (null == contents || contents.isEmpty()) {
            return 0;
        }

        TEBUDataOperationInterface dataServer = new TEBUDataBaseOperService();
        // 查库里是否有BU配置数据，用于导入时去重
        List<TEMarineBUPO> existBuList = new ArrayList<TEMarineBUPO>();
        int result = 0;
        // If this query throws, existBuList stays empty, so no script BU is skipped as already
        // present and every one goes to createBUInfo.
        try {
            dataServer.queryAllBUInfo(existBuList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEMarineBUMgrHandler.doImport() fail!", e);
        }

        // 将脚本信息存入BU对象
        List<String> tl = new ArrayList<String>();
        // These sets are rebuilt for each command; the outer declarations are only reused
        // variables, not state shared between BUs.
        Set<TEBUPortPO> buPortSet = null;
        Set<TEBUBondLinePO> buBondLineSet = null;
        Set<TEBUBondDTLinePO> bondDTLineSet = null;
        Set<TEBUServiceGroupPO> serviceGroupSet = null;
        for (TEScriptCmd cmd : contents) {
            // tl is reused for every parameter and must be cleared before each getPara; tl.get(0)
            // throws IndexOutOfBoundsException when a required parameter is missing, and since
            // that is outside the try block it ends the whole import.
            tl.clear();
            TEMarineBUPO bu = new TEMarineBUPO();
            // 解析BU配置信息
            cmd.getPara(BUNAME, tl, false);
            bu.setBuName(tl.get(0));
            // 导入时如果已经存在的BU不自动覆盖
            if (null != existBuList && existBuList.contains(bu)) {
                // The match uses TEMarineBUPO equality with only the name set on bu, and a matched
                // command's remaining parameters are never parsed.
                continue;
            }
            tl.clear();
            cmd.getPara(BUTYPE, tl, false);
            // Integer.valueOf throws NumberFormatException on non-numeric text, which likewise
            // escapes the method.
            bu.setType(Integer.valueOf(tl.get(0)));
            tl.clear();
            cmd.getPara(BUADDRESS, tl, false);
            bu.setMacAddr(tl.get(0));
            tl.clear();
            cmd.getPara(BUPRESSURE, tl, false);
            bu.setPressure(Integer.valueOf(tl.get(0)));
            tl.clear();
            cmd.getPara(PRIMARYLINE, tl, false);
            bu.setPrimaryLine(Integer.valueOf(tl.get(0)));
            tl.clear();
            cmd.getPara(LASTOPERTIME, tl, false);
            bu.setLastOperTime(tl.get(0));
            tl.clear();
            cmd.getPara(POSX, tl, false);
            bu.setPosX(Integer.valueOf(tl.get(0)));
            tl.clear();
            cmd.getPara(POSY, tl, false);
            bu.setPosY(Integer.valueOf(tl.get(0)));

            // 解析BU端口信息
            buPortSet = new HashSet<TEBUPortPO>();
            // portA
            tl.clear();
            // Only ports A, B and C are read; a BU exported with other port names loses those
            // ports on import.
            cmd.getPara(PORTNAME + "A", tl, false);
            TEBUPortPO port = getPort("A", tl.get(0));
            buPortSet.add(port);
            // portB
            tl.clear();
            cmd.getPara(PORTNAME + "B", tl, false);
            port = getPort("B", tl.get(0));
            buPortSet.add(port);
            // portC
            tl.clear();
            cmd.getPara(PORTNAME + "C", tl, false);
            port = getPort("C", tl.get(0));
            buPortSet.add(port);
            bu.setPortList(buPortSet);

            // 解析BU的业务环信息
            tl.clear();
            // The bond line parameter is required, while DT lines and service groups below are
            // optional so scripts without those parameters still import.
            cmd.getPara(BONDLING, tl, false);
            buBondLineSet = getBUBondLines(tl.get(0));
            bu.setBondLineList(buBondLineSet);

            tl.clear();
            cmd.getPara(BONDDTLING, tl, false);
            // When the parameter is absent the setter is not called, so the BU is stored without
            // DT lines from the script; service groups below follow the same rule.
            if (!tl.isEmpty()) {
                bondDTLineSet = getBUBondDTLines(tl.get(0));
                bu.setBondDTLineList(bondDTLineSet);
            }

            tl.clear();
            cmd.getPara(SERVICEGROUP, tl, false);
            if (!tl.isEmpty()) {
                serviceGroupSet = getBUServiceGroups(tl.get(0));
                bu.setServiceGroupList(serviceGroupSet);
            }

            try {
                // 给数据库加同步锁
                synchronized(TEMarineBUMgrHandler.class) {
                    // The class lock serializes createBUInfo across all handler instances, so
                    // concurrent imports insert BUs one at a time.
                    result = dataServer.createBUInfo(bu);
                }
                // 导入成功后通知拓扑
                if (0 == result) {
                    // Only a BU actually created is sent; the duplicate code below is turned into
                    // success after this check, so duplicates send no message.
                    TEMarineBUUtil.sendMessageToTopo(bu);
                }
                // BU重复
                if (1090615074 == result) {
                    result = 0;
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEMarineBUMgrHandler.doImport() fail!", e);
                // The failure is logged and recorded, but the loop continues with the next
                // command.
                result = -1;
            }
        }
        // Only the status of the last BU that reached createBUInfo is returned; an earlier failure
        // is overwritten by a later success, and if every BU was skipped as existing the result
        // stays 0.
        return result;
    }

    /**
     * Splits a port value on "&" into bondSLM, bondPFE, isEarth and elecDirection, checking the
     * two bond fields against the current NE list; fewer than four fields throws
     * ArrayIndexOutOfBoundsException.
     */
    private TEBUPortPO getPort(String portName, String portStr) {
        TEBUPortPO port = new TEBUPortPO();
        port.setPortName(portName);
        String[] portInfos = portStr.split(SEPARATE_TAG);
        port.setBondSLM(getBondSlmStr(null == portInfos[0] ? "0" : portInfos[0]));
        String bondpfe = null == portInfos[1] ? "0" : portInfos[1];
        // The PFE value is looked up as a TL1 NE name; a name not in the NE list is kept as it is.
        TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(bondpfe);
        // 如果不是0,且不是字符SE，且不是PFE设备，容错处理为0
        if (!"0".equals(bondpfe) && !"SE".equals(bondpfe) && (null != ne)
            && !TENETypeUtil.isPFEDeviceType(ne.getNEType())) {
            // A name of a known NE of PFE type is kept, while a name of a known NE of another type
            // becomes "0"; "0" and "SE" always pass unchanged.
            bondpfe = "0";
        }
        port.setBondPFE(bondpfe);
        int isEarth = null == portInfos[2] ? 0 : Integer.valueOf(portInfos[2]);
        port.setIsEarth(isEarth);
        int elecDirection = null == portInfos[3] ? 0 : Integer.valueOf(portInfos[3]);
        port.setElecDirection(elecDirection);
        return port;
    }

    /**
     * Filters a comma-separated list of NE IDs, dropping 0 and IDs of known non-marine NEs, and
     * returns "0" when nothing is left; e.g. "3,0,5" where NE 3 is marine and NE 5 is a known
     * non-marine NE gives "3", and an ID not found by getPhyNE is kept.
     */
    private String getBondSlmStr(String portStr) {
        String[] portStrArr = portStr.split(",");
        StringBuffer bondSlmStr = new StringBuffer();
        for (String slmStr : portStrArr) {
            // Integer.parseInt throws NumberFormatException on empty or non-numeric entries, so a
            // list such as "3,,5" fails.
            int bondslm = Integer.parseInt(slmStr);
            TENE ne = TENEListMgr.getInstance().getPhyNE(bondslm);
            // 如果不是0，且不是海缆设备，容错处理为-1
            if ((0 != bondslm) && (null != ne) && !TEMarineScriptUtil.isMarineDevice(ne.getNEType())) {
                bondslm = -1;
            }
            if (-1 == bondslm || 0 == bondslm) {
                continue;
            }
            // A comma is added only between kept IDs, so there is no leading comma.
            if (!"".equals(bondSlmStr.toString())) {
                bondSlmStr.append(",");
            }
            bondSlmStr.append(String.valueOf(bondslm));
        }
        if ("".equals(bondSlmStr.toString())) {
            bondSlmStr.append("0");
        }
        return bondSlmStr.toString();
    }

    /**
     * Parses the bond line format written by addBondLineInfo back into records; null or empty
     * input gives an empty set.
     */
    private Set<TEBUBondLinePO> getBUBondLines(String bondLineStr) {
        Set<TEBUBondLinePO> bondLineSet = new HashSet<TEBUBondLinePO>();
        if (null == bondLineStr || 0 == bondLineStr.length()) {
            return bondLineSet;
        }

        // String.split drops the trailing empty string after the final "&", and the check below
        // skips any empty or dash-less piece.
        String[] bondLineInfos = bondLineStr.split(SEPARATE_TAG);
        for (String abondString : bondLineInfos) {
            if (0 == abondString.length() || !abondString.contains("-")) {
                continue;
            }

            // "1-2-10-20-" splits into four fields because the trailing empty field is dropped; a
            // piece with fewer than four fields throws ArrayIndexOutOfBoundsException.
            String buattr[] = abondString.split("-");
            TEBUBondLinePO bondLine = new TEBUBondLinePO();
            bondLine.setLineId(Integer.valueOf(buattr[0]));
            bondLine.setControlPart(Integer.valueOf(buattr[1]));
            bondLine.setSrcNeID(Integer.parseInt(buattr[2]));
            bondLine.setSnkNeID(Integer.parseInt(buattr[3]));
            // Records go into a HashSet, so entries equal under TEBUBondLinePO equality collapse
            // into one.
            bondLineSet.add(bondLine);
        }
        return bondLineSet;
    }

    private Set<TEBUBondDTLinePO> getBUBondDTLines(String str) {
        Set<TEBUBondDTLinePO> set = new HashSet<TEBUBondDTLinePO>();
        if (null == str || 0 == str.length()) {
            return set;
        }

        // Same approach as getBUBondLines but with "_" between fields; "7_1_10_20_0_" gives five
        // fields, read as DT line ID, line ID, source NE, sink NE and status.
        String[] infos = str.split(SEPARATE_TAG);
        for (String info : infos) {
            if (0 == info.length() || !info.contains(TAG_STRING2)) {
                continue;
            }

            String buattr[] = info.split(TAG_STRING2);
            TEBUBondDTLinePO po = new TEBUBondDTLinePO();
            po.setDTLineId(Integer.valueOf(buattr[0]));
            po.setLineId(Integer.valueOf(buattr[1]));
            po.setSrcNeID(Integer.parseInt(buattr[2]));
            po.setSnkNeID(Integer.parseInt(buattr[3]));
            po.setCurrentStatus(Integer.parseInt(buattr[4]));
            set.add(po);
        }
        return set;
    }

    private Set<TEBUServiceGroupPO> getBUServiceGroups(String str) {
        Set<TEBUServiceGroupPO> set = new HashSet<TEBUServiceGroupPO>();
        if (null == str || 0 == str.length()) {
            return set;
        }

        // Same parsing as the DT lines, reading six "_" fields per record, e.g. "2_10_1_3_4_0_"
        // gives group 2, NE 10, slot 1, port 3, path 4 and null-mapping status 0.
        String[] infos = str.split(SEPARATE_TAG);
        for (String info : infos) {
            if (0 == info.length() || !info.contains(TAG_STRING2)) {
                continue;
            }

            String buattr[] = info.split(TAG_STRING2);
            TEBUServiceGroupPO po = new TEBUServiceGroupPO();
            po.setGroupID(Integer.valueOf(buattr[0]));
            po.setNeID(Integer.valueOf(buattr[1]));
            po.setSlotID(Integer.parseInt(buattr[2]));
            po.setPortID(Integer.parseInt(buattr[3]));
            po.setPathID(Integer.parseInt(buattr[4]));
            po.setNullMappingStatus(Integer.parseInt(buattr[5]));
            set.add(po);
        }
        return set;
    }
}
