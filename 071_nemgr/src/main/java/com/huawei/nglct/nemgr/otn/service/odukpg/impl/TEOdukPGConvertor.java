/*
 * Converts protection-group data between string-keyed RowParams rows and TEOdukProtectionGroup
 * objects, and renders a row as a localized one-line log text. convertRowParamsToObject parses
 * incoming row values into a new group. convertDbResToOutput maps each stored group through
 * getParamFromMo, which resolves board, port, slot and subrack names from the configuration data.
 * getTtpDetailForLog reads a row keyed like getParamFromMo's output and takes its labels from
 * TEIniResourceMgr. The key names are not fully symmetric between the two directions, so a row
 * produced here cannot always be fed straight back in.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

public class TEOdukPGConvertor
{
    /**
     * Read once when the class is initialized, so a later language change is not picked up.
     */
    protected static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * protectionType and xclevel must be present because they are read without a null check; every
     * other key is optional and leaves the group's default when absent. Any value that is not an
     * integer makes Integer.parseInt throw NumberFormatException, and no partly filled group is
     * returned.
     */
    protected static TEOdukProtectionGroup convertRowParamsToObject(int neid, RowParams row)
    {
        TEOdukProtectionGroup tpp = new TEOdukProtectionGroup(neid);
        if (row.getParam("groupId") != null)
        {
            tpp.setIndexPGID(Integer.parseInt(row.getParam("groupId").getValue()));
        }

        tpp.setPgType(Integer.parseInt(row.getParam("protectionType").getValue()));

        tpp.setXcLevel(Integer.parseInt(row.getParam("xclevel").getValue()));
        // OTN level "9" means no OTN level is set
        if (row.getParam("otnlevel") != null)
        {
            // When the value is "9", setOtnLevel is never called, so the group keeps whatever OTN
            // level its constructor set.
            if(!"9".equals(row.getParam("otnlevel").getValue())){
                tpp.setOtnLevel(Integer.parseInt(row.getParam("otnlevel").getValue()));
            }
        }
        if (row.getParam("wslotId") != null)
        {
            tpp.setWorkUnitSlotID(Integer.parseInt(row.getParam("wslotId").getValue()));
        }
        if (row.getParam("wportId") != null)
        {
            tpp.setWorkUnitPortID(Integer.parseInt(row.getParam("wportId").getValue()));
        }
        if (row.getParam("wpathId") != null)
        {
            tpp.setWorkUnitPathID(Integer.parseInt(row.getParam("wpathId").getValue()));
        }

        if (row.getParam("pslotId") != null)
        {
            tpp.setPctUnitSlotID(Integer.parseInt(row.getParam("pslotId").getValue()));
        }
        if (row.getParam("pportId") != null)
        {
            tpp.setPctUnitPortID(Integer.parseInt((row.getParam("pportId").getValue())));
        }
        if (row.getParam("ppathId") != null)
        {
            tpp.setPctUnitPathID(Integer.parseInt(row.getParam("ppathId").getValue()));
        }

        if (row.getParam("revertiveMode") != null)
        {
            tpp.setRestoreMode(Integer.parseInt(row.getParam("revertiveMode").getValue()));
        }
        if (row.getParam("wtrTime") != null)
        {
            // 原子属性名是wtrTime
            tpp.setWtrTime(Integer.parseInt(row.getParam("wtrTime").getValue()));
        }

        // The key read here is SDEnable with capitals, while getParamFromMo and getTtpDetailForLog
        // use sdEnable.
        if (row.getParam("SDEnable") != null)
        {
            tpp.setSdFlag(Integer.parseInt(row.getParam("SDEnable").getValue()));
        }

        if (row.getParam("wdelaytime") != null)
        {
            tpp.setWorkUnitDelayTime(Integer.parseInt(row.getParam("wdelaytime").getValue()));
        }

        if (row.getParam("pdelaytime") != null)
        {
            tpp.setPctUnitDelayTime(Integer.parseInt(row.getParam("pdelaytime").getValue()));
        }

        if (row.getParam("confirmtime") != null)
        {
            tpp.setConfirmTime(Integer.parseInt(row.getParam("confirmtime").getValue()));
        }
        // 设置特性属性信息
        TEAttrsSpec spec = new TEAttrsSpec();
        if (row.getParam("currentWorkingPath") != null)
        {
            spec.setCurrentUnit(Integer.parseInt(row.getParam("currentWorkingPath").getValue()));
        }
        // Read as switchingRequest here, but getParamFromMo writes the same field under
        // switchingStatus.
        if (row.getParam("switchingRequest") != null)
        {
            spec.setSwitchRequest(Integer.parseInt(row.getParam("switchingRequest").getValue()));
        }
        if (row.getParam("workingPathStatus") != null)
        {
            spec.setWorkChannelState(Integer.parseInt(row.getParam("workingPathStatus").getValue()));
        }
        if (row.getParam("protectionPathStatus") != null)
        {
            spec.setPctChannelState(Integer.parseInt(row.getParam("protectionPathStatus").getValue()));
        }
        tpp.setSpec(spec);

        return tpp;
    }

    /**
     * Produces one row per group, in list order; an empty list gives an empty BussinessParams, and
     * a null list throws NullPointerException in the for-each.
     */
    protected static BussinessParams convertDbResToOutput(List<TEOdukProtectionGroup> dbres)
    {
        BussinessParams bp = new BussinessParams();
        for (TEOdukProtectionGroup tpp : dbres)
        {
            bp.addRowParams(getParamFromMo(tpp));
        }
        return bp;
    }

    /**
     * [方法概述] 详情信息，用于日志显示
     */
    public static String getTtpDetailForLog(int neid, RowParams row)
    {
        // groupId and every working and protection unit key used below (path, subrack, slot, board
        // and port names) are required; the xclevel, pgType, otnlevel, revertiveMode, wtrTime and
        // sdEnable parts are appended only when present and non-empty. Each optional part starts
        // with a comma and a localized label.
        TEIniResourceMgr res = TEIniResourceMgr.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("PortProtectionGroup")).append(row.getParam("groupId").getValue());
        if (row.getParam("xclevel") != null && !"".equals(row.getParam("xclevel").getValue()))
        {
            sb.append(",").append(res.getString("xc_level")).append(
                TEOdukPGGetResourcesMgr.levelTmp.get(Integer.parseInt(row.getParam("xclevel").getValue())));
        }
        // Unlike convertRowParamsToObject, which reads protectionType, this reads pgType, the key
        // getParamFromMo writes. For example, "3" appends ODUKPKT_N, while "1" falls to the
        // localized unknown text.
        if (row.getParam("pgType") != null && !"".equals(row.getParam("pgType").getValue()))
        {
            int pgtype = Integer.parseInt(row.getParam("pgType").getValue());
            sb.append(",").append(res.getString("protection_type"));

            switch (pgtype)
            {
                case 2:
                    sb.append("ODUKPKT_I");
                    break;
                case 3:
                    sb.append("ODUKPKT_N");
                    break;
                case 4:
                    sb.append("ODUKPKT_S");
                    break;
                default:
                    sb.append(res.getString("unknown"));
                    break;
            }
        }
        if (row.getParam("otnlevel") != null && !"".equals(row.getParam("otnlevel").getValue()))
        {
            int lev = Integer.parseInt(row.getParam("otnlevel").getValue());
            sb.append(",").append(res.getString("otn_level"));
            // 1 gives PM, 2 to 7 give TCM1 to TCM6 (value minus one), and 8 gives SM. Anything
            // else prints "-", including the value 9. For example, "4" gives TCM3.
            switch (lev)
            {
                case 1:
                    sb.append("PM");
                    break;
                case 2:
                    sb.append("TCM1");
                    break;
                case 3:
                    sb.append("TCM2");
                    break;
                case 4:
                    sb.append("TCM3");
                    break;
                case 5:
                    sb.append("TCM4");
                    break;
                case 6:
                    sb.append("TCM5");
                    break;
                case 7:
                    sb.append("TCM6");
                    break;
                case 8:
                    sb.append("SM");
                    break;
                default:
                    sb.append("-");
                    break;
            }
        }

        // The numeric path ID is turned into display text by TEOTNModelShowPathMgr. The unit is
        // then written as subrack-slot-board-port-path; for example, subrack "S1", slot "5", board
        // "X", port "2" and path text "P" give "S1-5-X-2-P".
        String srcpath =
        	TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(row.getParam("wpathId").getValue()));
        sb.append(",").append(res.getString("working_unit")).append(row.getParam("wsubrackName").getValue()).append(
            '-').append(row.getParam("wslotId").getValue()).append('-').append(
            row.getParam("wboardName").getValue()).append('-').append(row.getParam("wportName").getValue()).append(
            '-').append(srcpath);
        String snkpath =
        	TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(row.getParam("ppathId").getValue()));
        sb.append(",").append(res.getString("protection_unit")).append(row.getParam("psubrackName").getValue()).append(
            '-').append(row.getParam("pslotId").getValue()).append('-').append(
            row.getParam("pboardName").getValue()).append('-').append(row.getParam("pportName").getValue()).append(
            '-').append(snkpath);
        // Only 0 counts as non-revertive; any other integer prints the revertive text.
        if (row.getParam("revertiveMode") != null && !"".equals(row.getParam("revertiveMode").getValue()))
        {
            sb.append(",").append(res.getString("revertive_mode")).append(
                Integer.parseInt(row.getParam("revertiveMode").getValue()) == 0
                                ? res.getString("non_revertive")
                                : res.getString("revertive"));
        }
        // The WTR value is appended as the raw string, followed by the localized time unit,
        // without being parsed.
        if (row.getParam("wtrTime") != null && !"".equals(row.getParam("wtrTime").getValue()))
        {
            sb.append(",").append(res.getString("wtr_time")).append(row.getParam("wtrTime").getValue()).append(
                res.getString("time_unit"));
        }
        // Only 0 prints disabled; any other integer prints enabled.
        if (row.getParam("sdEnable") != null && !"".equals(row.getParam("sdEnable").getValue()))
        {
            sb.append(",").append(res.getString("sd_trigger_flag")).append(
                Integer.parseInt(row.getParam("sdEnable").getValue()) == 0
                                ? res.getString("disabled")
                                : res.getString("enabled"));
        }

        return sb.toString();
    }

    public static RowParams getParamFromMo(TEOdukProtectionGroup pg)
    {
        // Works from the group's stored slot value. The board lookup uses that raw value, while
        // the slot and subrack fields written to the row are split out of it by TEBoardUtil. Each
        // unit's board type and name therefore come from whatever board is currently configured in
        // that slot.
        RowParams row = new RowParams();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int neid = pg.getDevID();
        int workSlotID = pg.getWorkUnitSlotID();
        TEBoard workb = configurDataMgr.getBoard(neid, workSlotID);
        // When no board is found, the type stays 0 and the name "UNKNOWN", and the port name is
        // still looked up with type 0.
        int workBoardType = 0;
        String workBoardName = "UNKNOWN";
        if (workb != null)
        {
            workBoardType = workb.getBoardType();
            workBoardName = configurDataMgr.getBoardTypeName(neid, workBoardType);
        }
        row.addParam("wboardName", workBoardName);
        int workPortID = pg.getWorkUnitPortID();
        String workPortName = configurDataMgr.getPortName(neid, workSlotID, workBoardType, workPortID);
        // The numeric port is written under wportID, a separate key from the wportName display
        // text.
        row.addParam("wportID", String.valueOf(workPortID));
        row.addParam("wportName", workPortName);
        row.addParam("wslotId", Integer.toString(TEBoardUtil.getSlotIDFromSlot(neid, workSlotID)));
        row.addParam("wsubrackid", Integer.toString(TEBoardUtil.getSubrackIDFromSlot(neid, workSlotID)));
        row.addParam("wsubrackName", TEBoardUtil.getSubrackNameFromSlot(neid, workSlotID));
        row.addParam("wpathId", String.valueOf(pg.getWorkUnitPathID()));
        int pctSlotID = pg.getPctUnitSlotID();
        TEBoard pctb = configurDataMgr.getBoard(neid, pctSlotID);
        int pctBoardType = 0;
        String pctBoardName = "UNKNOWN";
        if (pctb != null)
        {
            pctBoardType = pctb.getBoardType();
            pctBoardName = configurDataMgr.getBoardTypeName(neid, pctBoardType);
        }
        row.addParam("pboardName", pctBoardName);
        int pctPortID = pg.getPctUnitPortID();
        String pctPortName = configurDataMgr.getPortName(neid, pctSlotID, pctBoardType, pctPortID);
        row.addParam("pportID", String.valueOf(pctPortID));
        row.addParam("pportName", pctPortName);

        row.addParam("pslotId", Integer.toString(TEBoardUtil.getSlotIDFromSlot(neid, pctSlotID)));
        row.addParam("psubrackid", Integer.toString(TEBoardUtil.getSubrackIDFromSlot(neid, pctSlotID)));
        row.addParam("psubrackName", TEBoardUtil.getSubrackNameFromSlot(neid, pctSlotID));
        row.addParam("ppathId", String.valueOf(pg.getPctUnitPathID()));
        // The group's index ID becomes groupId, the key that getTtpDetailForLog requires and that
        // convertRowParamsToObject reads back into setIndexPGID.
        row.addParam("groupId", String.valueOf(pg.getIndexPGID()));
        // 原子属性名pgType
        row.addParam("pgType", String.valueOf(pg.getPgType()));
        // 原子属性名xclevel
        row.addParam("xclevel", String.valueOf(pg.getXcLevel()));
        // 原子属性名otnlevel
        row.addParam("otnlevel", String.valueOf(pg.getOtnLevel()));
        // 原子属性名revertiveMode
        row.addParam("revertiveMode", String.valueOf(pg.getRestoreMode()));
        // 原子属性名wtrTime
        row.addParam("wtrTime", String.valueOf(pg.getWtrTime()));
        // 原子属性名sdEnable
        row.addParam("sdEnable", String.valueOf(pg.getSdFlag()));
        // Both alarm-condition fields are written as String.valueOf of the getter's result, so a
        // null becomes the text "null".
        row.addParam("sdAlarmList", String.valueOf(pg.getSdCond()));
        row.addParam("sfAlarmList", String.valueOf(pg.getSfCond()));
        // 原子属性没有confirmtime、pdelaytime、confirmtime先输出“-”
        row.addParam("wdelayTime", "-");
        row.addParam("pdelayTime", "-");
        row.addParam("confirmtime", "-");
        TEAttrsSpec spec = pg.getSpec();
        // Replacing a missing spec with a fresh TEAttrsSpec lets the four status fields fall back
        // to that class's defaults instead of throwing NullPointerException.
        if(spec == null)
        {
            spec = new TEAttrsSpec();
        }

        row.addParam("switchingStatus", String.valueOf(spec.getSwitchRequest()));
        row.addParam("currentWorkingPath", String.valueOf(spec.getCurrentUnit()));
        row.addParam("workingPathStatus", String.valueOf(spec.getWorkChannelState()));
        row.addParam("protectionPathStatus", String.valueOf(spec.getPctChannelState()));
        return row;
    }

}
