/*
 * Converts port protection group data between the row-based interface format and
 * TEWDMPortProtectionGroup models. convertRowParamsToObject parses one input row into a model, and
 * convertDbResToOutput turns a list of stored groups into one output row per group. The output
 * side first resolves display names for the working, protection and control units through NE,
 * board, subrack and port lookups. It then fills each row in the order the SubFunc's output
 * parameters define. The resource path fields are fixed at class load from the system language,
 * and otherdevice is reloaded at the start of every convertDbResToOutput call and read while that
 * call builds its rows.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;
import java.util.List;

/**
 * 端口保护PortProtection处理公共静态类，对接口数据进行设置和获取。
 *
 */
public class TEPortProtectionConvertor {

    /**
     * Read once when the class is initialised, so a later language change does not alter the
     * resource paths built from it.
     */
    protected static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * For a language value L this is portprotection/portprotectionres_L.ini, joined with the
     * platform file separator.
     */
    protected static String filename = "portprotection" + File.separator + "portprotectionres_" + LANGUAGE + ".ini";

    /**
     * Relative resource path passed to TEGetFilePath.getResource together with an NE id.
     */
    protected static String PAKAGE_PATH = "ngwdm" + File.separator + "res" + File.separator + filename;

    /**
     * Display text used as the NE name of any unit whose NE id is -1; it is overwritten by each
     * convertDbResToOutput call and shared by all callers of this class.
     */
    protected static String otherdevice;

    /**
     * 将行参数对象转换为TEWDMPortProtectionGroup对象.
     *
     * @param neid neid
     * @param row row
     * @return TEWDMPortProtectionGroup
     */
    protected static TEWDMPortProtectionGroup convertRowParamsToObject(int neid, RowParams row) {
        // groupId, protectionType, revertiveMode, wtrTime, sdEnable and serviceOrigin are parsed
        // unconditionally, so an empty or non-numeric value in any of them throws
        // NumberFormatException. Every other numeric field is set only when its text is non-empty;
        // otherwise the model keeps whatever value its constructor gave it.
        TEWDMPortProtectionGroup tpp = new TEWDMPortProtectionGroup(neid);
        tpp.setIndexPGID(Integer.parseInt(row.getParam("groupId").getValue()));
        // The group name is the row's NE name plus the parsed id, e.g. neName "NE-A" and groupId
        // "5" give "NE-A-5".
        tpp.setPgName(row.getParam("neName").getValue() + "-" + tpp.getIndexPGID());
        tpp.setPgType(Integer.parseInt(row.getParam("protectionType").getValue()));
        if (!"".equals(row.getParam("wboardType").getValue())) {
            tpp.setWorkUnitBDType(Integer.parseInt(row.getParam("wboardType").getValue()));
        }
        if (!"".equals(row.getParam("wreturnNeId").getValue())) {
            tpp.setWorkUnitNEID(Integer.parseInt(row.getParam("wreturnNeId").getValue()));
        }
        if (!"".equals(row.getParam("wslotId").getValue())) {
            tpp.setWorkUnitSlotID(Integer.parseInt(row.getParam("wslotId").getValue()));
        }
        if (!"".equals(row.getParam("wportId").getValue())) {
            tpp.setWorkUnitPortID(Integer.parseInt(row.getParam("wportId").getValue()));
        }
        if (!"".equals(row.getParam("wpathId").getValue())) {
            tpp.setWorkUnitPathID(Integer.parseInt(row.getParam("wpathId").getValue()));
        }
        if (!"".equals(row.getParam("pboardType").getValue())) {
            tpp.setPctUnitBDType(Integer.parseInt(row.getParam("pboardType").getValue()));
        }
        if (!"".equals(row.getParam("preturnNeId").getValue())) {
            tpp.setPctUnitNEID(Integer.parseInt(row.getParam("preturnNeId").getValue()));
        }
        if (!"".equals(row.getParam("pslotId").getValue())) {
            tpp.setPctUnitSlotID(Integer.parseInt(row.getParam("pslotId").getValue()));
        }
        if (!"".equals(row.getParam("pportId").getValue())) {
            tpp.setPctUnitPortID(Integer.parseInt(row.getParam("pportId").getValue()));
        }
        if (!"".equals(row.getParam("ppathId").getValue())) {
            tpp.setPctUnitPathID(Integer.parseInt(row.getParam("ppathId").getValue()));
        }
        if (!"".equals(row.getParam("cwboardType").getValue())) {
            tpp.setCtrlUnitBDType(Integer.parseInt(row.getParam("cwboardType").getValue()));
        }
        if (!"".equals(row.getParam("cwreturnNeId").getValue())) {
            tpp.setCtrlUnitNEID(Integer.parseInt(row.getParam("cwreturnNeId").getValue()));
        }
        else {
            // An empty control NE id is stored as -2, which convertDbResToOutput later renders as
            // cwnename "NULL" and, on newer NEs, as a v8switchMode of "-".
            tpp.setCtrlUnitNEID(-2);
        }
        if (!"".equals(row.getParam("cwslotId").getValue())) {
            tpp.setCtrlUnitSlotID(Integer.parseInt(row.getParam("cwslotId").getValue()));
        }
        if (!"".equals(row.getParam("cwportId").getValue())) {
            tpp.setCtrlUnitPortID(Integer.parseInt(row.getParam("cwportId").getValue()));
        }
        if (!"".equals(row.getParam("cwpathId").getValue())) {
            tpp.setCtrlUnitPathID(Integer.parseInt(row.getParam("cwpathId").getValue()));
        }
        if (!"".equals(row.getParam("wdelayTime").getValue())) {
            tpp.setWorkUnitDelayTime(Integer.parseInt(row.getParam("wdelayTime").getValue()));
        }
        if (!"".equals(row.getParam("pdelayTime").getValue())) {
            tpp.setPctUnitDelayTime(Integer.parseInt(row.getParam("pdelayTime").getValue()));
        }
        tpp.setRestoreMode(Integer.parseInt(row.getParam("revertiveMode").getValue()));
        tpp.setWtrTime(Integer.parseInt(row.getParam("wtrTime").getValue()));
        tpp.setSdFlag(Integer.parseInt(row.getParam("sdEnable").getValue()));
        tpp.setIsosnflag(Integer.parseInt(row.getParam("serviceOrigin").getValue()));
        return tpp;
    }

    /**
     * 将数据库操作结果转换到接口数据.
     *
     * @param neID neID
     * @param subFunc subFunc
     * @param dbres dbres
     * @return BussinessParams
     */
    protected static BussinessParams convertDbResToOutput(int neID, SubFunc subFunc, List<TEWDMPortProtectionGroup> dbres) {
        // The otherdevice text comes from the NE-specific resource file and becomes the default NE
        // name for every unit whose NE id is -1 in the rows built below.
        otherdevice = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("otherdevice");
        BussinessParams bp = new BussinessParams();
        // Each group yields exactly one output row, so an empty list gives a BussinessParams with
        // no rows.
        for (TEWDMPortProtectionGroup tpp : dbres) {
            RowParams row = new RowParams();
            int wneid = tpp.getWorkUnitNEID();
            int wSlotID;
            int wBoardType;
            int wPortID;
            String wNeName = otherdevice;
            String wSubrackName = "";
            String wBoardName = "";
            String wPortName = "";
            // An NE id of -1 skips all lookups. The working unit then shows otherdevice as its NE
            // name, with empty subrack, board and port names.
            if (wneid != -1) {
                wSlotID = tpp.getWorkUnitSlotID();
                wBoardType = tpp.getWorkUnitBDType();
                wPortID = tpp.getWorkUnitPortID();
                wNeName = TEOppgUtil.getNeNameFromV8AndTrans(wneid);
                // The board name is looked up from the NE and board type code, the port name
                // through getPortName, and the subrack name is derived from the slot.
                wBoardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(wneid, wBoardType);
                wPortName = getPortName(wneid, wBoardType, wSlotID, wPortID);
                wSubrackName = TEBoardUtil.getSubrackNameFromSlot(wneid, wSlotID);
            }

            int pneid = tpp.getPctUnitNEID();
            int pSlotID;
            int pBoardType;
            int pPortID;
            String pNeName = otherdevice;
            String pSubrackName = "";
            String pBoardName = "";
            String pPortName = "";
            // The protection unit follows the same -1 rule as the working unit.
            if (pneid != -1) {
                pSlotID = tpp.getPctUnitSlotID();
                pBoardType = tpp.getPctUnitBDType();
                pPortID = tpp.getPctUnitPortID();
                pNeName = TEOppgUtil.getNeNameFromV8AndTrans(pneid);
                pBoardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(pneid,pBoardType);
                pPortName = getPortName(pneid, pBoardType, pSlotID, pPortID);
                pSubrackName = TEBoardUtil.getSubrackNameFromSlot(pneid, pSlotID);
            }

            int cwneid = tpp.getCtrlUnitNEID();
            int cwSlotID;
            int cwBoardType;
            int cwPortID;
            String cwNeName = otherdevice;
            String cwSubrackName = "";
            String cwBoardName = "";
            String cwPortName = "";
            // The control unit has three cases. -2, set by convertRowParamsToObject for an empty
            // id, shows the literal "NULL". -1 shows otherdevice with empty names. Any other id is
            // resolved like the working unit.
            if (cwneid != -2) {
                if (cwneid != -1) {
                    cwSlotID = tpp.getCtrlUnitSlotID();
                    cwBoardType = tpp.getCtrlUnitBDType();
                    cwPortID = tpp.getCtrlUnitPortID();
                    cwNeName = TEOppgUtil.getNeNameFromV8AndTrans(cwneid);
                    cwBoardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(cwneid, cwBoardType);
                    cwPortName = getPortName(cwneid, cwBoardType, cwSlotID, cwPortID);
                    cwSubrackName = TEBoardUtil.getSubrackNameFromSlot(cwneid, cwSlotID);
                }
            } else {
                cwNeName = "NULL";
            }


            // Parameters are emitted in the order and with the names the SubFunc's output schema
            // lists. A name not matched below still produces a parameter with an empty value, so
            // the row has one entry per schema parameter before protectiongroupname is appended.
            for (Param p : subFunc.getOutput().getParam()) {
                com.huawei.nglct.common.datainterface.Param par;
                if ("groupId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("groupId", String.valueOf(tpp.getIndexPGID()));
                }
                else if ("wnename".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wnename", wNeName);
                }
                else if ("wsubrackName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wsubrackName", wSubrackName);
                }
                else if ("wboardName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wboardName", wBoardName);
                }
                else if ("wportName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wportName", wPortName);
                }
                else if ("cwnename".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwnename", cwNeName);
                }
                else if ("cwsubrackName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwsubrackName", cwSubrackName);
                }
                else if ("cwboardName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwboardName", cwBoardName);
                }
                else if ("cwportName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwportName", cwPortName);
                }
                else if ("pnename".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pnename", pNeName);
                }
                else if ("psubrackName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("psubrackName", pSubrackName);
                }
                else if ("pboardName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pboardName", pBoardName);
                }
                else if ("pportName".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pportName", pPortName);
                }
                else if ("neId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("neId", String.valueOf(neID));
                }
                else if ("neName".equals(p.getName())) {
                    // neName is always emitted empty; the readable group name travels in the
                    // protectiongroupname parameter added after this loop.
                    par = new com.huawei.nglct.common.datainterface.Param("neName", "");
                }
                else if ("protectionType".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("protectionType", String.valueOf(tpp.getPgType()));
                }
                else if ("wboardType".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wboardType", String.valueOf(tpp.getWorkUnitBDType()));
                }
                else if ("wreturnNeId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wreturnNeId", String.valueOf(tpp.getWorkUnitNEID()));
                }
                else if ("wslotId".equals(p.getName())) {
                    // A slot id of -1 is shown as an empty string, while port and path ids are
                    // printed as they are, including -1.
                    par = new com.huawei.nglct.common.datainterface.Param("wslotId", tpp.getWorkUnitSlotID() == -1 ? "" : String.valueOf(tpp.getWorkUnitSlotID()));
                }
                else if ("wportId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wportId", String.valueOf(tpp.getWorkUnitPortID()));
                }
                else if ("wpathId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wpathId", String.valueOf(tpp.getWorkUnitPathID()));
                }
                else if ("pboardType".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pboardType", String.valueOf(tpp.getPctUnitBDType()));
                }
                else if ("preturnNeId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("preturnNeId", String.valueOf(tpp.getPctUnitNEID()));
                }
                else if ("pslotId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pslotId", tpp.getPctUnitSlotID() == -1 ? "" : String.valueOf(tpp.getPctUnitSlotID()));
                }
                else if ("pportId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pportId", String.valueOf(tpp.getPctUnitPortID()));
                }
                else if ("ppathId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("ppathId", String.valueOf(tpp.getPctUnitPathID()));
                }
                else if ("cwboardType".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwboardType", String.valueOf(tpp.getCtrlUnitBDType()));
                }
                else if ("cwreturnNeId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwreturnNeId", String.valueOf(tpp.getCtrlUnitNEID()));
                }
                else if ("cwslotId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwslotId",
                        tpp.getCtrlUnitSlotID() == -1 ? "" : String.valueOf(tpp.getCtrlUnitSlotID()));
                }
                else if ("cwportId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwportId", String.valueOf(tpp.getCtrlUnitPortID()));
                }
                else if ("cwpathId".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("cwpathId", String.valueOf(tpp.getCtrlUnitPathID()));
                }
                else if ("wdelayTime".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wdelayTime", String.valueOf(tpp.getWorkUnitDelayTime()));
                }
                else if ("pdelayTime".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("pdelayTime", String.valueOf(tpp.getPctUnitDelayTime()));
                }
                else if ("revertiveMode".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("revertiveMode", String.valueOf(tpp.getRestoreMode()));
                }
                else if ("wtrTime".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("wtrTime", String.valueOf(tpp.getWtrTime()));
                }
                else if ("sdEnable".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("sdEnable", String.valueOf(tpp.getSdFlag()));
                }
                else if ("serviceOrigin".equals(p.getName())) {
                    par = new com.huawei.nglct.common.datainterface.Param("serviceOrigin", String.valueOf(tpp.getIsosnflag()));
                }
                else if ("currentWorkingPath".equals(p.getName())) {
                    // The spec-derived status fields are empty when the group has no spec or the
                    // stored value is -1.
                    if (tpp.getSpec() == null || tpp.getSpec().getCurrentUnit() == -1) {
                        par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                    }
                    else {
                        par = new com.huawei.nglct.common.datainterface.Param("currentWorkingPath", String.valueOf(tpp.getSpec().getCurrentUnit()));
                    }
                }
                else if ("switchingRequest".equals(p.getName())) {
                    if (tpp.getSpec() == null || tpp.getSpec().getSwitchRequest() == -1) {
                        par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                    }
                    else {
                        par = new com.huawei.nglct.common.datainterface.Param("switchingRequest", String.valueOf(tpp.getSpec().getSwitchRequest()));
                    }
                }
                else if ("workingPathStatus".equals(p.getName())) {
                    if (tpp.getSpec() == null || tpp.getSpec().getWorkChannelState() == -1) {
                        par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                    }
                    else {
                        par = new com.huawei.nglct.common.datainterface.Param("workingPathStatus", String.valueOf(tpp.getSpec().getWorkChannelState()));
                    }
                }
                else if ("protectionPathStatus".equals(p.getName())) {
                    if (tpp.getSpec() == null || tpp.getSpec().getPctChannelState() == -1) {
                        par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                    }
                    else {
                        par = new com.huawei.nglct.common.datainterface.Param("protectionPathStatus", String.valueOf(tpp.getSpec().getPctChannelState()));
                    }
                }
                else if ("sdAlarmList".equals(p.getName())) {
                    if (tpp.getSpec() == null) {
                        par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                    }
                    else {
                        // Enabled conditions get the suffix &1 and disabled ones &0, each followed
                        // by a comma. For example, enabled {A, B} and disabled {C} build
                        // "A&1,B&1,C&0,".
                        StringBuilder sb = new StringBuilder();
                        if (tpp.getSpec().getEnableSdCond() != null && tpp.getSpec().getEnableSdCond().length != 0) {
                            for (String s: tpp.getSpec().getEnableSdCond()) {
                                sb.append(s);
                                sb.append("&1");
                                sb.append(',');
                            }
                        }
                        if (tpp.getSpec().getDisableSdCond() != null && tpp.getSpec().getDisableSdCond().length != 0) {
                            for (String s: tpp.getSpec().getDisableSdCond()) {
                                sb.append(s);
                                sb.append("&0");
                                sb.append(',');
                            }
                        }
                        String sdlist = sb.toString();
                        // Dropping the last character removes the trailing comma, so the example
                        // becomes "A&1,B&1,C&0". With no conditions the string stays empty.
                        par = new com.huawei.nglct.common.datainterface.Param("sdAlarmList",
                                sdlist.length() > 0 ? sdlist.substring(0, sdlist.length() - 1) : "");
                    }
                }
                else if ("sfAlarmList".equals(p.getName())) {
                    if (tpp.getSpec() == null) {
                        par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                    }
                    else {
                        // Built the same way as sdAlarmList, but from the enabled and disabled
                        // signal-fail condition arrays.
                        StringBuilder sb = new StringBuilder();
                        if (tpp.getSpec().getEnableSfCond() != null && tpp.getSpec().getEnableSfCond().length != 0) {
                            for (String s: tpp.getSpec().getEnableSfCond()) {
                                sb.append(s);
                                sb.append("&1");
                                sb.append(',');
                            }
                        }
                        if (tpp.getSpec().getDisableSfCond() != null && tpp.getSpec().getDisableSfCond().length != 0) {
                            for (String s: tpp.getSpec().getDisableSfCond()) {
                                sb.append(s);
                                sb.append("&0");
                                sb.append(',');
                            }
                        }
                        String sflist = sb.toString();
                        par = new com.huawei.nglct.common.datainterface.Param("sfAlarmList",
                                sflist.length() > 0 ? sflist.substring(0, sflist.length() - 1) : "");
                    }
                }
                else {
                    par = new com.huawei.nglct.common.datainterface.Param(p.getName(), "");
                }

                row.addParam(par);
            }

            com.huawei.nglct.common.datainterface.Param p;
            // protectiongroupname is appended after all schema parameters. A null or blank stored
            // name falls back to the index NE's name plus "-" and the group id, the same pattern
            // convertRowParamsToObject uses.
            String pgName = tpp.getPgName();
            if (pgName == null || "".equals(pgName.trim())) {
                String neName = TEOppgUtil.getNeNameFromV8AndTrans(TEOppgUtil.getIndexNEID(tpp).intValue());
                p = new com.huawei.nglct.common.datainterface.Param("protectiongroupname", neName + "-" + tpp.getIndexPGID());
            }
            else {
                p = new com.huawei.nglct.common.datainterface.Param("protectiongroupname", pgName);
            }
            row.addParam(p);

            //for v8
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // v8switchMode is filled only for an NE found in the list whose version is at or above
            // this threshold. It is "/" when there is no spec, "-" when the spec value is -1, and
            // otherwise the value as text.
            if (ne != null && ne.getNEVersion() >= 91161120) {
                if (tpp.getSpec() == null) {
                    p = new com.huawei.nglct.common.datainterface.Param("v8switchMode", "/");
                }
                else {
                    int val = tpp.getSpec().getV8switchmode();
                    if (val == -1) {
                        p = new com.huawei.nglct.common.datainterface.Param("v8switchMode", "-");
                    }
                    else {
                        p = new com.huawei.nglct.common.datainterface.Param("v8switchMode", String.valueOf(tpp.getSpec().getV8switchmode()));
                    }
                }
                // A control NE id of -2 overrides the value chosen above and forces "-".
                if (tpp.getCtrlUnitNEID() == -2) {
                    p = new com.huawei.nglct.common.datainterface.Param("v8switchMode", "-");
                }
            }
            row.addParam(p);
            bp.addRowParams(row);
        }
        return bp;
    }

    /**
     * Asks the configuration data manager for the port name. When it answers "<portID>(UNKNOWN)",
     * the name is rebuilt from the circuit-pack description as portID(IN name/OUT name); e.g. port
     * 3 becomes "3(" plus the board type's input name, "/", its output name and ")". Any other
     * answer is returned unchanged.
     */
    private static String getPortName(int neid, int bdtype, int slotID, int portID) {
        String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdtype, portID);
        if (portName.equals(portID + "(UNKNOWN)")) {
            portName = portID + "("
                    + TECircuitPackDescription.getInstance().getCPPortINName(bdtype, portID) + "/"
                    + TECircuitPackDescription.getInstance().getCPPortOUTName(bdtype, portID)
                    + ")";
        }
        return portName;
    }
}
