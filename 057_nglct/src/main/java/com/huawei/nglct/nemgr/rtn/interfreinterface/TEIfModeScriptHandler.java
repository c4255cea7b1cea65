/*
 * Generates configuration script commands for IF board attributes on top of the generic board
 * script handler. The subclass supplies the object type, the script header comment and the
 * supported attribute list from TEIfCfgDataMgr. It then adjusts the output in two places. After
 * the base class builds the command map, every command has its 1588oh_en parameter forced to
 * "disable". convertScriptValue rewrites individual attribute values chosen by database name.
 * Export runs only for an NE that is in the NE list and is pre-configured; any other NE returns 0
 * without exporting.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.dbmgr.TEBoardGenCfgScripHandler;
import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgOperObject;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * IF脚本处理类.<br>
 *
 */

public class TEIfModeScriptHandler extends TEBoardGenCfgScripHandler {
    protected int getObjectType() {
        return 61443;
    }

    protected String getScriptComment() {
        return "//IF Board Attribute";
    }

    protected List<TEBoardScriptDescrip> getSupportAttrDescrips() {
        return TEIfCfgDataMgr.getInstance().getSupportAttrList();
    }

    @Override
    public Map<TEGenCfgOperObject, TEScriptCmd> convertScriptCmd(List<TEWebLCTBoardGenCfgMOPO> moList,
            Map<String, TEBoardScriptDescrip> descripList) {
        // The base class builds one command per operation object; the loop below then edits those
        // same command objects in place, so the returned map carries the override.
        Map<TEGenCfgOperObject, TEScriptCmd> cmdMap = super.convertScriptCmd(moList, descripList);

        Collection<TEScriptCmd> scripCmds = cmdMap.values();
        Iterator<TEScriptCmd> it = scripCmds.iterator();
        while (it.hasNext()) {
            TEScriptCmd cmd = it.next();
            cmd.setParaValue("1588oh_en", "disable", false, false);
        }

        return cmdMap;
    }

    @Override
    public int doExport(int neId, int item) {
        int result = 0;
        // An NE that has not been added yields 0 and nothing is exported.
        if (!TENEListMgr.getInstance().isAddedNE(neId)) {
            return result;
        }

        TENE ne = TENEListMgr.getInstance().getNE(neId);
        // Only pre-configured NEs reach the base export; a configured NE also returns 0.
        if (!ne.isPreConfig()) {
            return result;
        }

        return super.doExport(neId, item);
    }

    /**
     * IF 特殊属性值的转换.<br>
     *
     */
    protected String convertScriptValue(String value, TEGenCfgOperObject operObject, TEBoardScriptDescrip boardDescrip) {
        String result = value;
        // Branches are chosen by exact database name; a name matching none of them returns the
        // input value unchanged.
        if (boardDescrip.getDbName().equals("W32PORT_ATTR_CHANNELSPACE")) {
            result = convertBandWidth(value);
        } else if (boardDescrip.getDbName().equals("W32PORT_ATTR_1588GAPENABLED")) {
            // The 1588 gap setting is written as "disable" whatever value was stored.
            result = "disable";
        } else if (boardDescrip.getDbName().equals("W32PORT_ATTR_ATPCENABLE")
                || boardDescrip.getDbName().equals("W32PORT_ATTR_ACMENABLESTATUS")
                || boardDescrip.getDbName().equals("IFPORT_ATTR_E1STATUS")) {
            result = convertEnableStatus(value);
        } else if (boardDescrip.getDbName().equals("W32PORT_ATTR_ENSURECALMODE")
                || boardDescrip.getDbName().equals("W32PORT_ATTR_ALLCALMODE")
                || boardDescrip.getDbName().equals("W32PORT_ATTR_MANUALMODE")) {
            result = convertMode(value);
        } else if (boardDescrip.getDbName().equals("W32PORT_ATTR_IFRUNNINGMODE")) {
            result = convertRunningMode(value);
        } else if (boardDescrip.getDbName().equals("W32PORT_ATTR_ATPCUPPER")
                || boardDescrip.getDbName().equals("W32PORT_ATTR_ATPCLOWER")) {
            result = convertIntValue(value);
        }

        return result;
    }

    private String convertBandWidth(String value) {
        return TEIfCfgDataMgr.getInstance().getBandWidthScriptDescrip(value);
    }

    private String convertMode(String value) {
        return TEIfCfgDataMgr.getInstance().getModeScriptDescrip(value);
    }

    private String convertRunningMode(String value) {
        // Only the exact string "0" maps to IS2; every other value, including an empty string,
        // maps to IS3.
        return value.equals("0") ? "IS2" : "IS3";
    }
}
