/*
 * Queries the VLAN SNCP protection groups of one board and turns the replies into display rows.
 * getTL1Operation builds an RTRV-GETH query for each MAC and VCTRUNK port that has a usable
 * payload mode, then appends the commands the superclass derives from the input. handleMessage
 * stores each port's type, enable and tag replies in portPropertyMap. For every protection group
 * it gets back, it sends RTRV-ETHLINK for the working and backup links, keeps those replies as
 * TEEVPL objects in evplList, and passes the remaining commands to the superclass.
 * convertParamValue reads portPropertyMap and addEvplInfo consumes evplList, so both depend on
 * handleMessage having run first on the same instance.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.service.TEEVPL;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.service.TEEVPLContainer;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.service.TEEVPLPortProperty;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.TETL1OperationLogInterface;
import com.huawei.nglct.tl1.TETL1OperlogProcessImpl;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Vlan SNCP保护组查询
 * 
 */
public class TEVlanSNCPQueryBean extends TETL1NEExplorerBean {

    /**
     * Compared with TL1Operation.getName() in handleMessage to pick out the protection-group
     * commands; RTRV-GETH commands are renamed with a suffix and are recognised by mod1 instead.
     */
    private static final String RTRV_VLANSNCP_PG = "RTRV-VLANSNCP-PG";

    /**
     * Template fetched from the TL1 definitions twice for each successful protection-group reply,
     * once for the working link and once for the backup link.
     */
    private static final String RTRV_ETHLINK = "RTRV-ETHLINK";

    /**
     * Port properties keyed by boxed Integer port ID, where VCTRUNK ports carry 0x8000 added to
     * the number in their AID. Filled from RTRV-GETH replies in handleMessage, passed to
     * TEEVPLContainer, and read by convertParamValue for linkType and plinkType; a later reply for
     * the same port replaces the earlier entry.
     */
    private HashMap portPropertyMap = new HashMap();

    /**
     * TEEVPL objects built from RTRV-ETHLINK replies in handleMessage. addEvplInfo removes each
     * one when it matches a row's working or backup link; entries that never match stay here for
     * the life of the instance.
     */
    private ArrayList evplList = new ArrayList();

    /**
     * 板卡类型
     */
    private int boardType = -1;

    /**
     * 槽位ID(NM)
     */
    private int nmSlotId = -1;

    /**
     * Value shown for link roles and link states when the response parts they need are absent or
     * null.
     */
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * Collects every TL1 operation that handleMessage processes, including the RTRV-ETHLINK
     * queries it sends itself; printLog writes out the collected list.
     */
    private TETL1OperationLogInterface operlogInterface = new TETL1OperlogProcessImpl();

    /**
     * 构造函数
     */
    public TEVlanSNCPQueryBean() {
        // Turns on the inherited bQueryAidAndType flag; getTL1Operation reads each port's payload
        // mode from the inherited aidAndTypeList and also hands that list to TEEVPLContainer.
        bQueryAidAndType = true;
        TIME_OUT = 30;
    }

    /**
     * Writes the operations gathered by operlogInterface during handleMessage, only when
     * isNeedOperationlog() allows it, together with the base bean's current neid, subfunc, user
     * and address fields.
     */
    protected void printLog() {
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, curUser, curIpAddress, (ArrayList)operlogInterface.getOperationToLogList());
        }
    }

    /**
     * Builds the command list for one board: the RTRV-GETH queries for its ports come first and
     * the superclass-derived commands follow. handleMessage walks the list from the end, so it
     * reaches the superclass commands first. The slot is read only from the slotid param of row 0,
     * and any exception, such as a missing or non-numeric slotid, is logged and makes the result
     * null.
     */
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            // Shares the inherited aidAndTypeList with the TEEVPLContainer singleton before any
            // command is built.
            TEEVPLContainer.getInstance().setAidAndTypeList(aidAndTypeList);
            int portId = -1;
            // 命令修饰符
            String mod1 = "";
            String cmdCode = "";
            String aidStr = "";
            String tempStr = "";
            /** 临时参数 */
            Param param = null;

            TL1Operation operation = null;
            InMsg inMsg = null;
            Part part = null;
            ArrayList tl1OperList = new ArrayList();
            TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
            // Command templates come from the TL1 definition file parsed for this NE; a parse
            // failure is caught below and makes the method return null.
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);

            BussinessParams bussiness = inputData.getBussinessParams();
            RowParams rowparams = bussiness.getRowParams(0);
            param = rowparams.getParam("slotid");
            // Sets the nmSlotId field, which the payload-mode lookups below also use; boardType is
            // then derived from it and decides which MAC and VCTRUNK port lists are returned.
            nmSlotId = Integer.parseInt(param.getValue());
            boardType = dataMgr.getBoardType(neid, nmSlotId);
            // Shelf-slot text of the board, computed once and placed in the middle of every AID
            // built below.
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, nmSlotId);

            // 获取单板的MAC端口和VCTRUNK端口
            ArrayList macPortList = dataMgr.getETHMACPort(neid, boardType);
            ArrayList vctrunkPortList = dataMgr.getETHVCTrunkPort(neid, boardType);

            // 构造RTRV-GETH命令
            int len = macPortList.size();
            for (int i = 0; i < len; i++) {

                portId = ((Integer)macPortList.get(i)).intValue();

                // MAC port AIDs use the FAC prefix with the port number unchanged; for example,
                // port 3 becomes FAC-, then the shelf-slot text, then -3.
                aidStr = "FAC-" + tempStr + "-" + portId;
                operation = tl1definitions.getTL1Operation("RTRV-GETH");
                inMsg = operation.getInMsg();
                part = inMsg.getPart("AID");
                part.setValue(aidStr);

                // 获取payloadmod2作为MOD1，为空或UNEQ时不构造该命令
                mod1 = aidAndTypeList.getPayLoadMod2(this.neid, nmSlotId, portId);

                // mod1 is dereferenced here, so a null payload mode raises an exception that the
                // method's handler catches, turning the whole result into null.
                if ((!mod1.equals("")) && !mod1.equalsIgnoreCase("UNEQ")) {
                    cmdCode = operation.getCmdCode();
                    // The name becomes the command code, a dash and the payload mode; for example,
                    // code RTRV-GETH with mod1 GETH gives RTRV-GETH-GETH. handleMessage does not
                    // match on this name; it tests getMod1 for FETH, GETH or XGETH.
                    operation.setName(cmdCode + '-' + mod1);
                    operation.setMod1(mod1);
                    tl1OperList.add(operation);

                }
            }

            int len1 = vctrunkPortList.size();
            for (int i = 0; i < len1; i++) {

                portId = ((Integer)vctrunkPortList.get(i)).intValue();
                // VCTRUNK port IDs sit 32768 above the number used in the ACC AID; for example, ID
                // 32769 becomes ACC-, the shelf-slot text, then -1. handleMessage and
                // convertParamValue add 0x8000 back to the number of any non-FAC AID to recover
                // the ID.
                aidStr = "ACC-" + tempStr + "-" + (portId - 32768);
                operation = tl1definitions.getTL1Operation("RTRV-GETH");
                inMsg = operation.getInMsg();
                part = inMsg.getPart("AID");
                part.setValue(aidStr);

                // 获取payloadmod2作为MOD1，为空、UNEQ或NA时不构造该命令
                mod1 = aidAndTypeList.getPayLoadMod2(this.neid, nmSlotId, portId);

                // Unlike MAC ports, VCTRUNK ports are also skipped when the payload mode is NA.
                if ((!mod1.equals("")) && !mod1.equalsIgnoreCase("UNEQ")
                    && !mod1.equalsIgnoreCase("NA")) {
                    cmdCode = operation.getCmdCode();
                    operation.setName(cmdCode + '-' + mod1);
                    operation.setMod1(mod1);
                    tl1OperList.add(operation);

                }
            }
            // 构造RTRV-VLANSNCP-PG

            tl1OperList.addAll(super.convertToTL1Operation(subFunc, inputData, tl1definitions, null));

            // The RTRV-GETH queries come first and the superclass commands last; handleMessage
            // tells the two kinds apart by mod1 and by command name.
            return tl1OperList;
        } catch (Exception e) {
            // Any failure while building discards everything: the caller gets null rather than a
            // partial list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * Fills the LINKFROM and LINKTO parts with SLOT- followed by the shelf-slot text of the row's
     * slotid, so both ends name the whole board; for example, slot text 1-3 gives SLOT-1-3.
     * srcPort or snkPort only has to be present, and its value is not used. Returns false when
     * slotid or the matching port param is missing, and leaves every other part to the superclass.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param srcPortParam = null;
        Param snkPortParam = null;
        StringBuffer sb = null;
        String prefix = "";
        String tempStr = "";
        int slotId = 0;

        if (part.getName().equalsIgnoreCase("LINKFROM")) {

            slotIdParam = rowparams.getParam("slotid");
            srcPortParam = rowparams.getParam("srcPort");
            if ((slotIdParam != null) && (srcPortParam != null)) {

                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

                sb = new StringBuffer();
                prefix = "SLOT-";
                sb.append(prefix);
                sb.append(tempStr);
                part.setValue(sb.toString());
                return true;
            }
            return false;
        }

        else if (part.getName().equalsIgnoreCase("LINKTO")) {

            slotIdParam = rowparams.getParam("slotid");
            snkPortParam = rowparams.getParam("snkPort");
            if ((slotIdParam != null) && (snkPortParam != null)) {

                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

                sb = new StringBuffer();
                prefix = "SLOT-";
                sb.append(prefix);
                sb.append(tempStr);
                part.setValue(sb.toString());
                return true;
            }
            return false;

        }

        return super.convertPartValue(part, rowparams);
    }

    /** 
     * 将页面参数转成命令需要的参数，oldParam名称为新参数名称，其值需要有HashMap partmap对应的Part值得处理函数生成
     * @param oldParam 新参数
     * @param partmap 上一个命令输出参数，与工具中outmappingtable的part名称对应
     * @return Param 新参数
     */
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        String tempStr = null;
        String[] aidSplit = null;
        String prefix = "";
        int portId = -1;

        Part tempPart = null;
        Part activeLinkPart = null;

        Part worklinkfromPart = null;
        String workingLink = null;
        String swstate = null;

        TEEVPLPortProperty portProperty = null;

        // Each branch maps one display parameter name, compared without regard to case, to
        // response parts in partmap, and returns the same Param with its value replaced. Optional
        // text parts fall back to - for VLAN tags, to empty text for link IDs and timers, and to
        // UNKNOWN for link states.
        if (oldParam.getName().equalsIgnoreCase("linkID")) {
            tempStr = "";
            tempPart = (Part)partmap.get("WORKLINKFROM");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }

            oldParam.setValue(tempStr);
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("linkType")) {

            // Unlike linkID, this branch requires WORKLINKFROM to be present. It also requires a
            // portPropertyMap entry for the port, which exists only after handleMessage has stored
            // that port's RTRV-GETH reply.
            tempPart = (Part)partmap.get("WORKLINKFROM");
            tempStr = tempPart.getValue();
            aidSplit = TETL1CommonUtil.parseAID(tempStr, neid);
            prefix = aidSplit[0];

            // Element 0 of the parsed AID is used as the prefix and element 3 as the port number.
            // Any prefix other than FAC adds 0x8000; for example, ACC with number 5 gives 32773,
            // the ID that getTL1Operation turned into that AID.
            portId = Integer.parseInt(aidSplit[3]);

            if (!prefix.equals("FAC")) {
                portId = portId + 0x8000;
            }
            // The int key is boxed to Integer, which matches the keys handleMessage stores.
            portProperty = (TEEVPLPortProperty)portPropertyMap.get(portId);

            // A UNI port is reported as EPL; any other port type, including the - stored when the
            // reply had no PORTTYPE, is reported as EVPL.
            if (portProperty.getPortType().equals("UNI")) {
                tempStr = "EPL";
            } else {
                tempStr = "EVPL";
            }

            oldParam.setValue(tempStr);
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("srcPort")) {
            // Gives the decoded port ID as text using the same FAC/0x8000 rule as linkType; for
            // example, FAC with number 3 gives 3, and a non-FAC prefix with 3 gives 32771.
            tempPart = (Part)partmap.get("WORKLINKFROM");
            aidSplit = TETL1CommonUtil.parseAID(tempPart.getValue(), neid);
            prefix = aidSplit[0];
            portId = Integer.parseInt(aidSplit[3]);
            if (!prefix.equals("FAC")) {
                portId = portId + 0x8000;
            }

            oldParam.setValue(String.valueOf(portId));
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("srcVlan")) {

            // - marks an absent tag; addEvplInfo compares this value with TEEVPL source tags,
            // which use the same marker, so an untagged link can still match.
            tempStr = "-";
            tempPart = (Part)partmap.get("WORKLINKINTAG");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("srcSVlan")) {

            tempStr = "-";
            tempPart = (Part)partmap.get("WORKLINKINSTAG");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("snkPort")) {
            // Same decoding as srcPort, but taken from the WORKLINKTO part, which must be present.
            tempPart = (Part)partmap.get("WORKLINKTO");
            aidSplit = TETL1CommonUtil.parseAID(tempPart.getValue(), neid);
            prefix = aidSplit[0];

            portId = Integer.parseInt(aidSplit[3]);
            if (!prefix.equals("FAC")) {
                portId = portId + 0x8000;
            }

            oldParam.setValue(String.valueOf(portId));
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("curWorkLink")) {
            // The working link is master when its WORKLINKFROM equals ACTIVELINK and slave
            // otherwise; curWorkLink and workLinkSta apply the same rule.
            tempStr = UNKNOWN;
            tempPart = (Part)partmap.get("WORKLINKFROM");
            activeLinkPart = (Part)partmap.get("ACTIVELINK");
            if ((null != tempPart) && (tempPart.getValue() != null) && (null != activeLinkPart)
                && (activeLinkPart.getValue() != null)) {
                if (tempPart.getValue().equals(activeLinkPart.getValue())) {

                    tempStr = "master";
                } else {

                    tempStr = "slave";
                }

            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("workLinkSta")) {
            tempStr = UNKNOWN;
            tempPart = (Part)partmap.get("WORKLINKFROM");
            activeLinkPart = (Part)partmap.get("ACTIVELINK");
            if ((null != tempPart) && (tempPart.getValue() != null) && (null != activeLinkPart)
                && (activeLinkPart.getValue() != null)) {
                if (tempPart.getValue().equals(activeLinkPart.getValue())) {

                    tempStr = "master";
                } else {

                    tempStr = "slave";
                }

            }

            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("protectLinkSta")) {
            // Mirror of workLinkSta: the backup link is master exactly when the working link is
            // not the active one, and UNKNOWN under the same missing-part conditions.
            tempStr = UNKNOWN;
            tempPart = (Part)partmap.get("WORKLINKFROM");
            activeLinkPart = (Part)partmap.get("ACTIVELINK");
            if ((null != tempPart) && (tempPart.getValue() != null) && (null != activeLinkPart)
                && (activeLinkPart.getValue() != null)) {
                if (tempPart.getValue().equals(activeLinkPart.getValue())) {

                    tempStr = "slave";
                } else {

                    tempStr = "master";
                }

            }
            oldParam.setValue(tempStr);
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("plinkID")) {

            // From here, the backup-link branches repeat the working-link ones on the BACKUPLINK
            // parts, with the same defaults and the same port-ID rule.
            tempStr = "";
            tempPart = (Part)partmap.get("BACKUPLINKFROM");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("plinkType")) {

            // Same requirement as linkType: BACKUPLINKFROM must be present, and a stored port
            // property must exist for its port.
            tempPart = (Part)partmap.get("BACKUPLINKFROM");
            tempStr = tempPart.getValue();
            aidSplit = TETL1CommonUtil.parseAID(tempStr, neid);
            prefix = aidSplit[0];
            portId = Integer.parseInt(aidSplit[3]);
            if (!prefix.equals("FAC")) {
                portId = portId + 0x8000;
            }
            portProperty = (TEEVPLPortProperty)portPropertyMap.get(portId);
            if (portProperty.getPortType().equals("UNI")) {
                tempStr = "EPL";
            } else {
                tempStr = "EVPL";
            }

            oldParam.setValue(tempStr);
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("psrcPort")) {
            tempPart = (Part)partmap.get("BACKUPLINKFROM");
            aidSplit = TETL1CommonUtil.parseAID(tempPart.getValue(), neid);
            prefix = aidSplit[0];
            portId = Integer.parseInt(aidSplit[3]);
            if (!prefix.equals("FAC")) {
                portId = portId + 0x8000;
            }
            oldParam.setValue(String.valueOf(portId));
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("psrcVlan")) {

            tempStr = "-";
            tempPart = (Part)partmap.get("BACKUPLINKINTAG");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("psrcSVlan")) {

            tempStr = "-";
            tempPart = (Part)partmap.get("BACKUPLINKINSTAG");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("psnkPort")) {
            tempPart = (Part)partmap.get("BACKUPLINKTO");
            aidSplit = TETL1CommonUtil.parseAID(tempPart.getValue(), neid);
            prefix = aidSplit[0];

            portId = Integer.parseInt(aidSplit[3]);
            if (!prefix.equals("FAC")) {
                portId = portId + 0x8000;
            }

            oldParam.setValue(String.valueOf(portId));
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("swStatus")) {
            // Combines SWSTATE with the active link. Both default to INVALID when their parts are
            // missing, and getSwStatus then turns, for example, MANUAL with the working link
            // active into MAN_P_W.
            tempStr = "INVALID";
            swstate = "INVALID";
            workingLink = "INVALID";
            tempPart = (Part)partmap.get("SWSTATE");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    swstate = tempPart.getValue();
                }
            }
            worklinkfromPart = (Part)partmap.get("WORKLINKFROM");
            activeLinkPart = (Part)partmap.get("ACTIVELINK");
            if ((null != worklinkfromPart) && (worklinkfromPart.getValue() != null) && (null != activeLinkPart)
                && (activeLinkPart.getValue() != null)) {
                if (worklinkfromPart.getValue().equals(activeLinkPart.getValue())) {

                    workingLink = "master";
                } else {

                    workingLink = "slave";
                }

            }
            tempStr = getSwStatus(swstate, workingLink);
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("wrtTime")) {
            // The timer and revertive settings for wrtTime, wrtMode and holdTime are copied as
            // text from RVTM, RVRTV and HOLDOFFTIME, and are empty when absent.
            tempStr = "";
            tempPart = (Part)partmap.get("RVTM");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("wrtMode")) {

            tempStr = "";
            tempPart = (Part)partmap.get("RVRTV");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("holdTime")) {

            tempStr = "";
            tempPart = (Part)partmap.get("HOLDOFFTIME");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("workLinkStatus")) {
            // The link states are copied unchanged from WORKLINKSTATE and BACKUPLINKSTATE, and are
            // UNKNOWN when absent.
            tempStr = UNKNOWN;
            tempPart = (Part)partmap.get("WORKLINKSTATE");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;

        } else if (oldParam.getName().equalsIgnoreCase("protectLinkStatus")) {

            tempStr = UNKNOWN;
            tempPart = (Part)partmap.get("BACKUPLINKSTATE");
            if (null != tempPart) {
                if (tempPart.getValue() != null) {
                    tempStr = tempPart.getValue();
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;

        }
        // Any parameter name not listed above is handled by the base bean.
        return super.convertParamValue(oldParam, partmap);
    }

    /**
     * 处理RTRV-GETH与RTRV-VLANSNCP-PG命令的响应，并为保护组的工作和保护连接下发RTRV-ETHLINK查询EVPL信息
     * @param neid 网元id
     * @param tl1OperList 待处理的tl1列表
     * @param subFunc 子功能
     * @param filterErrorCodeList 过滤的错误码列表
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subFunc, ArrayList filterErrorCodeList) {

        TL1Operation VlanOper = null;
        TL1Operation operation = null;
        // 命令修饰符

        String cmdCode = "";
        String mod1 = "";
        int errorCode = 0;
        OutMsg outMsg = null;
        String linkfrom = "";
        String linkto = "";

        String workLinkInTag = "";
        String workLinkInSTag = "";

        String backupLinkInTag = "";
        String backupLinkInSTag = "";

        HashMap partMap = null;
        Part part = null;

        String tempStr = "";
        TEEVPLPortProperty portProperty = null;
        TEEVPL evpl = null;
        int portId = -1;
        String prefix = "";

        // The definitions are needed to build the RTRV-ETHLINK queries; if they cannot be parsed,
        // nothing is handled, not even the superclass step at the end.
        TL1Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return;
        }

        // tl1OperList is copied and then emptied so it can be reused for the RTRV-ETHLINK queries
        // this method sends. The copy keeps the original commands, and handled RTRV-GETH entries
        // are removed from it before the superclass sees the rest. The caller's list is changed in
        // place.
        ArrayList tempOperList = (ArrayList)tl1OperList.clone();
        tl1OperList.clear();

        // Walks the copy from the end, so removing the current entry does not shift any entry that
        // is still to be visited.
        for (int i = tempOperList.size() - 1; i >= 0; i--) {

            VlanOper = (TL1Operation)tempOperList.get(i);
            cmdCode = VlanOper.getName();
            mod1 = VlanOper.getMod1();
            // Every command handled here is logged, whether or not its reply succeeded.
            operlogInterface.addOperationToLogList(VlanOper);
            // RTRV-GETH queries are recognised by the payload mode that getTL1Operation set as
            // mod1.
            if (mod1.equals("FETH") || mod1.equals("GETH") || mod1.equals("XGETH")) {
                int len = VlanOper.getOutMsgCount();
                for (int j = 0; j < len; j++) {
                    portProperty = new TEEVPLPortProperty();
                    // If the reply list is empty, or the first reply carries a non-zero completion
                    // code, the command is removed and nothing is stored for that reply.
                    if ((VlanOper.getOutMsgCount() == 0) || (0 != VlanOper.getOutMsg(0).getFault().getCompletionCode())) {
                        tempOperList.remove(VlanOper);
                        continue;
                    }
                    part = VlanOper.getOutMsg(0).getMsgBlock().getPart("AID");
                    String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), this.neid);
                    // The port ID is decoded from the AID of the first reply, while PORTTYPE,
                    // PORTENABLE and TAGTYPE are read from reply j; each of the three is - when
                    // its part is missing or null.
                    portId = Integer.parseInt(aidSplit[3]);

                    prefix = aidSplit[0];

                    // Non-FAC AIDs get 0x8000 added so the key matches the VCTRUNK IDs used in
                    // getTL1Operation and convertParamValue.
                    portId = prefix.equals("FAC") ? portId : portId + 0x8000;
                    portProperty.setPortId(portId);

                    tempStr = "-";
                    part = VlanOper.getOutMsg(j).getMsgBlock().getPart("PORTTYPE");
                    if (null != part) {
                        if (part.getValue() != null) {
                            tempStr = part.getValue();
                        }
                    }
                    portProperty.setPortType(tempStr);

                    tempStr = "-";
                    part = VlanOper.getOutMsg(j).getMsgBlock().getPart("PORTENABLE");
                    if (null != part) {
                        if (part.getValue() != null) {
                            tempStr = part.getValue();
                        }
                    }
                    portProperty.setPortEnable(tempStr);
                    tempStr = "-";
                    part = VlanOper.getOutMsg(j).getMsgBlock().getPart("TAGTYPE");
                    if (null != part) {
                        if (part.getValue() != null) {
                            tempStr = part.getValue();
                        }
                    }
                    portProperty.setPortTag(tempStr);
                    portProperty.setMod1(VlanOper.getMod1());
                    portPropertyMap.put(portId, portProperty);
                }
                // The accumulated map is published to the TEEVPLContainer singleton after each
                // RTRV-GETH command.
                TEEVPLContainer.getInstance().setPortPropertyMap(portPropertyMap);
                // Removing the handled command keeps it out of the superclass step at the end.
                tempOperList.remove(VlanOper);

            } else if (cmdCode.equals(RTRV_VLANSNCP_PG)) {
                // Protection-group commands stay in the copied list for the superclass; each of
                // their successful replies here also yields two RTRV-ETHLINK queries. No reply at
                // all sets error message 0 and returns at once, which skips the superclass step,
                // the row numbering and the EVPL matching.
                if (0 == VlanOper.getOutMsgCount()) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return;
                }

                int len = VlanOper.getOutMsgCount();
                for (int j = 0; j < len; j++) {
                    outMsg = VlanOper.getOutMsg(j);

                    errorCode = outMsg.getFault().getCompletionCode();

                    // A failed reply becomes a row of errors in outputData, and the error message
                    // is set with code 2, which later makes addVlansncpID skip numbering. The
                    // fault of the first reply is also recorded on the command.
                    if (errorCode != 0) {
                        RowErrors rowErrors = TETL1DataConverter.handleErrorData(neid, subFunc, VlanOper.getInMsg(), outMsg);
                        RowParams rowparam = new RowParams();
                        rowparam.addRowErrors(rowErrors);

                        if (outputData.getBussinessParams() == null) {
                            outputData.setBussinessParams(new BussinessParams());
                        }
                        outputData.getBussinessParams().addRowParams(rowparam);

                        // 设置错误信息
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                        // 下面的语句是将错误码放入命令错误列表中
                        VlanOper.addCmdFault(VlanOper.getOutMsg(0).getFault());

                    } else {
                        // 对于给定的工作物理连接查询其属性,将其加入命令列表中

                        operation = definitions.getTL1Operation(RTRV_ETHLINK);

                        // The working link's key is WORKLINKFROM, WORKLINKTO, WORKLINKINTAG and
                        // WORKLINKINSTAG from this reply, each empty when absent.
                        linkfrom = "";
                        partMap = TETL1CommonUtil.getOutMsgPart(outMsg);
                        part = (Part)partMap.get("WORKLINKFROM");
                        if (null != part) {
                            if (part.getValue() != null) {
                                linkfrom = part.getValue();
                                
                            }
                        }

                        linkto = "";
                        part = (Part)partMap.get("WORKLINKTO");
                        if (null != part) {
                            if (part.getValue() != null) {
                                linkto = part.getValue();
                            }
                        }

                        workLinkInTag = "";
                        part = (Part)partMap.get("WORKLINKINTAG");
                        if (null != part) {
                            if (part.getValue() != null) {
                                workLinkInTag = part.getValue();
                            }
                        }

                        workLinkInSTag = "";
                        part = (Part)partMap.get("WORKLINKINSTAG");
                        if (null != part) {
                            if (part.getValue() != null) {
                                workLinkInSTag = part.getValue();
                            }
                        }

                        // 将物理连接ID信息填写到输入参数中
                        part = operation.getInMsg().getPart("LINKFROM");
                        part.setValue(linkfrom);
                        part = operation.getInMsg().getPart("LINKTO");
                        part.setValue(linkto);
                        part = operation.getInMsg().getPart("INTAG");
                        // INTAG and INSTAG are set only when the reply gave a value; otherwise the
                        // template's own value is sent.
                        if (!workLinkInTag.equals("")) {
                            part.setValue(workLinkInTag);
                        }
                        part = operation.getInMsg().getPart("INSTAG");
                        if (!workLinkInSTag.equals("")) {
                            part.setValue(workLinkInSTag);
                        }

                        tl1OperList.add(operation);

                        // 对于给定的保护物理连接查询其属性,将其加入命令列表中
                        operation = definitions.getTL1Operation(RTRV_ETHLINK);

                        // The backup query reads BACKUPLINKFROM and BACKUPLINKTO directly, so
                        // these two parts must be present in every successful reply. Its tags
                        // follow the same rule that an empty value leaves the part unset.
                        partMap = TETL1CommonUtil.getOutMsgPart(outMsg);
                        part = (Part)partMap.get("BACKUPLINKFROM");
                        linkfrom = part.getValue();

                        part = (Part)partMap.get("BACKUPLINKTO");
                        linkto = part.getValue();

                        backupLinkInTag = "";
                        part = (Part)partMap.get("BACKUPLINKINTAG");
                        if (null != part) {
                            if (part.getValue() != null) {
                                backupLinkInTag = part.getValue();
                            }
                        }

                        backupLinkInSTag = "";
                        part = (Part)partMap.get("BACKUPLINKINSTAG");
                        if (null != part) {
                            if (part.getValue() != null) {
                                backupLinkInSTag = part.getValue();
                            }
                        }

                        // 将物理连接ID信息填写到输入参数中
                        part = operation.getInMsg().getPart("LINKFROM");
                        part.setValue(linkfrom);
                        part = operation.getInMsg().getPart("LINKTO");
                        part.setValue(linkto);

                        part = operation.getInMsg().getPart("INTAG");
                        if (!backupLinkInTag.equals("")) {
                            part.setValue(backupLinkInTag);
                        }
                        part = operation.getInMsg().getPart("INSTAG");
                        if (!backupLinkInSTag.equals("")) {
                            part.setValue(backupLinkInSTag);
                        }

                        tl1OperList.add(operation);
                    }
                }
                // 下发RTRV-ETHLINK命令，列表不为空才发送命令
                if (tl1OperList.isEmpty()) {
                    // If there is no RTRV-ETHLINK query to send, for example because every reply
                    // failed, the method returns before the superclass step and the row and EVPL
                    // steps.
                    return;
                }
                // All queries are sent in one call. Their replies are read only when the call
                // returns 0; otherwise evplList gains nothing from this protection-group command.
                int result = sendMessage(neid, tl1OperList);
                if (result == 0) {
                    TL1Operation oper = null;
                    HashMap ethlinkPartMap = null;
                    for (int k = tl1OperList.size() - 1; k >= 0; k--) {
                        evpl = new TEEVPL();

                        oper = (TL1Operation)tl1OperList.get(k);
                        operlogInterface.addOperationToLogList(oper);
                        // Only the first reply of each query is read, and LINKFROM, LINKTO and
                        // CTYPE must be present in it.
                        ethlinkPartMap = TETL1CommonUtil.getOutMsgPart(oper.getOutMsg(0));
                        part = (Part)ethlinkPartMap.get("LINKFROM");
                        tempStr = part.getValue();
                        evpl.setUpLinkID(tempStr);
                        part = (Part)ethlinkPartMap.get("LINKTO");
                        tempStr = part.getValue();
                        evpl.setDownLinkID(tempStr);
                        tempStr = "-";
                        part = (Part)ethlinkPartMap.get("CTYPE");
                        tempStr = part.getValue();
                        evpl.setDirection(tempStr);

                        tempStr = "-";
                        part = (Part)ethlinkPartMap.get("INTAG");
                        // Tag parts that are missing, null, empty or the text NULL are stored as
                        // -, the marker convertParamValue and addEvplInfo use for an absent tag,
                        // so source tags compare equal there.
                        if ((null != part) && (part.getValue() != null) && (!part.getValue().equals(""))
                            && (!part.getValue().equals("NULL"))) {

                            tempStr = part.getValue();
                        }
                        evpl.setSrcCVlan(tempStr);

                        tempStr = "-";
                        part = (Part)ethlinkPartMap.get("OUTTAG");
                        if ((null != part) && (part.getValue() != null) && (!part.getValue().equals(""))
                            && (!part.getValue().equals("NULL"))) {
                            tempStr = part.getValue();
                        }
                        evpl.setSnkCVlan(tempStr);

                        tempStr = "-";
                        part = (Part)ethlinkPartMap.get("INSTAG");
                        if ((null != part) && (part.getValue() != null) && (!part.getValue().equals(""))
                            && (!part.getValue().equals("NULL"))) {
                            tempStr = part.getValue();
                        }
                        evpl.setSrcSVlan(tempStr);

                        tempStr = "-";
                        part = (Part)ethlinkPartMap.get("OUTSTAG");
                        if ((null != part) && (part.getValue() != null) && (!part.getValue().equals(""))
                            && (!part.getValue().equals("NULL"))) {
                            tempStr = part.getValue();
                        }
                        evpl.setSnkSVlan(tempStr);

                        tempStr = "-";
                        part = (Part)ethlinkPartMap.get("OAMFLAG");
                        // OAMFLAG falls back to - only when it is missing, null or empty; the text
                        // NULL is kept as it is.
                        if ((null != part) && (part.getValue() != null) && (!part.getValue().equals(""))) {
                            tempStr = part.getValue();
                        }
                        evpl.setOamEnable(tempStr);

                        // The TEEVPL is kept for addEvplInfo, which copies its sink tags and OAM
                        // flag into the matching row.
                        evplList.add(evpl);

                    }
                }

            }
        }
        // The superclass receives what is left in the copy: the protection-group commands and any
        // other commands whose mod1 is not FETH, GETH or XGETH. The steps after it work on
        // outputData.
        super.handleMessage(neid, tempOperList, subFunc, filterErrorCodeList);

        // IDs are added before the EVPL data; addVlansncpID reads outputData's error code, and
        // addEvplInfo reads each row's params.
        addVlansncpID(outputData);

        addEvplInfo(outputData);

        TETL1CommonUtil.addErrorParams(inputData, outputData, neid);
    }

    /**
     * Fills snkVlan, snkSVlan and oamEN for a row's working link, and psnkVlan, psnkSVlan and
     * poamEN for its backup link. Each comes from the evplList entry whose getUpLinkID,
     * getDownLinkID, getSrcCVlan and getSrcSVlan equal the row's link IDs and source tags.
     * Business params must be present, and the target params must already exist in each row.
     */
    public void addEvplInfo(Datainterface outputData) {

        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        Param param = null;
        String tempStr = "";
        String linkfrom = "";
        String linkto = "";
        String intag = "";
        String instag = "";

        String plinkfrom = "";
        String plinkto = "";
        String pintag = "";
        String pinstag = "";
        TEEVPL evpl = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = bussiness.getRowParams(i);

            param = row.getParam("WORKLINKFROM");

            // Rows without a WORKLINKFROM value are skipped. The source tags default to - when the
            // param is absent or empty, the same marker TEEVPL stores.
            if (null != param && !param.getValue().equals("")) {
                linkfrom = param.getValue();

                param = row.getParam("WORKLINKTO");
                linkto = param.getValue();

                tempStr = "-";
                param = row.getParam("srcVlan");
                if (null != param && !param.getValue().equals("")) {
                    tempStr = param.getValue();
                }

                intag = tempStr;

                tempStr = "-";
                param = row.getParam("srcSVlan");
                if (null != param && !param.getValue().equals("")) {
                    tempStr = param.getValue();

                }
                instag = tempStr;

                param = row.getParam("BACKUPLINKFROM");

                // The EVPL search runs only inside this block, so a row needs a non-empty
                // BACKUPLINKFROM before even its working-link fields are filled.
                if (null != param && !param.getValue().equals("")) {
                    plinkfrom = param.getValue();

                    param = row.getParam("BACKUPLINKTO");
                    plinkto = param.getValue();

                    tempStr = "-";
                    param = row.getParam("psrcVlan");
                    if (null != param && !param.getValue().equals("")) {
                        tempStr = param.getValue();
                    }

                    pintag = tempStr;

                    tempStr = "-";
                    param = row.getParam("psrcSVlan");
                    if (null != param && !param.getValue().equals("")) {
                        tempStr = param.getValue();
                    }

                    pinstag = tempStr;

                    // 寻找与之关联的EVPL的设置
                    for (int j = evplList.size() - 1; j >= 0; j--) {
                        // Scanning from the end lets matched entries be removed without skipping
                        // any, and each TEEVPL fills at most one row. An entry that matches both
                        // keys only fills the working fields. For example, a row with keys A, B,
                        // 100 and - matches a TEEVPL with up link A, down link B and source tags
                        // 100 and -.
                        evpl = (TEEVPL)evplList.get(j);
                        if (evpl.getUpLinkID().equals(linkfrom) && evpl.getDownLinkID().equals(linkto)
                            && evpl.getSrcCVlan().equals(intag) && evpl.getSrcSVlan().equals(instag)) {

                            row.getParam("snkVlan").setValue(evpl.getSnkCVlan());
                            row.getParam("snkSVlan").setValue(evpl.getSnkSVlan());

                            row.getParam("oamEN").setValue(evpl.getOamEnable());
                            evplList.remove(j);

                        } else if (evpl.getUpLinkID().equals(plinkfrom) && evpl.getDownLinkID().equals(plinkto)
                            && evpl.getSrcCVlan().equals(pintag) && evpl.getSrcSVlan().equals(pinstag)) {
                            row.getParam("psnkVlan").setValue(evpl.getSnkCVlan());
                            row.getParam("psnkSVlan").setValue(evpl.getSnkSVlan());

                            row.getParam("poamEN").setValue(evpl.getOamEnable());
                            evplList.remove(j);
                        }
                    }

                }

            }

        }

    }

    /**
     * 为每个非空行生成从1开始的vlansncpID参数
     */
    public void addVlansncpID(Datainterface data) {
        // Numbering starts at 1 and advances for every row, including rows with no params, which
        // get no ID; for example, rows with, without and with params receive 1, nothing and 3.
        int vlansncpID = 1;
        RowParams[] rowparams = null;
        Param param = null;

        // When the error code is 2, which handleMessage sets for a failed protection-group reply,
        // no IDs are added. The error message and business params must be present, and the code
        // must parse as an integer.
        int errorCode = Integer.parseInt(data.getErrorMessage().getErrorcode());
        if (2 == errorCode) {
            return;
        }

        rowparams = data.getBussinessParams().getRowParams();
        int len = rowparams.length;
        for (int i = 0; i < len; i++) {
            param = new Param();
            param.setName("vlansncpID");
            param.setValue(String.valueOf(vlansncpID++));
            if (rowparams[i].getParamCount() != 0) {
                rowparams[i].addParam(param);
            }

        }
    }

    /**
     * 获取保护状态
     * @param swstate 倒换状态
     * @param workingLink 当前工作链路(master/slave)
     * @return 保护状态
     */
    public String getSwStatus(String swstate, String workingLink) {
        // MANUAL and FRCD are combined with the active link: master gives the _P_W form and slave
        // the _W_P form, so FRCD with slave gives FRC_W_P, and any other link value gives INVALID.
        // Every other swstate, including null, is returned unchanged.
        String status = "";
        if ("MANUAL".equals(swstate)) {
            if ("master".equals(workingLink)) {
                status = "MAN_P_W";
            } else if ("slave".equals(workingLink)) {
                status = "MAN_W_P";
            } else {
                status = "INVALID";
            }
        } else if ("FRCD".equals(swstate)) {
            if ("master".equals(workingLink)) {
                status = "FRC_P_W";
            } else if ("slave".equals(workingLink)) {
                status = "FRC_W_P";
            } else {
                status = "INVALID";
            }
        } else {
            status = swstate;
        }
        return status;
    }

}
