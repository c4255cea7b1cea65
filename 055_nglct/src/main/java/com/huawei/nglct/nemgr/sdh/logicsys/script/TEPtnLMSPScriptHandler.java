/*
 * Exports each stored Line MSP of an SDH-domain NE as one script command holding its protection
 * attributes, after a comment header. The checks and the stop-on-first-error rule match the board
 * map export. Import accepts any commands and returns 0 without acting on them.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.List;

public class TEPtnLMSPScriptHandler implements TEScriptHandler {

    @Override
    public int doExport(int neID, int item) {
        int result = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A missing NE is logged and returns 0, the same value as success.
        if (ne == null) {
            String tipStr = "TEPtnLMSPScriptHandler NE is Not Exist!";
            tipStr += String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());

        // NEs outside the SDH domain, compared without case, are skipped and also return 0.
        if (!domain.equalsIgnoreCase("sdh")) {
            String tipStr = "TEPtnLMSPScriptHandler NE is not support!";
            tipStr += String.format("[neID:%d,DOMAIN:%s]", neID, domain);
            TELogFactory.getE2ELogger().info(tipStr);
            return 0;
        }
        result = 0;
        List<TELineMspMOPO> lmspList = TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID);
        // An empty or null result writes no header and no commands.
        if (null == lmspList || lmspList.isEmpty()) {
            return result;
        }
        // 先输出Comment信息

        TEScriptOperationMgr.getInstance().writeComment(neID, item, "// PTN LMSP Attribute");

        for (int i = 0, len = lmspList.size(); i < len; i++) {
            TEScriptCmd cmd = constractLMSPScript(lmspList.get(i), item);
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            // A nonzero write result is returned at once, and the groups after it are not
            // exported.
            if (0 != result) {
                return result;
            }
        }
        return result;
    }

    private TEScriptCmd constractLMSPScript(TELineMspMOPO lmspmopo, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        // pgid
        cmd.addPara("pgid", String.valueOf(lmspmopo.getLineMspID()), false, false);
        // protecttype
        cmd.addPara("protecttype", lmspmopo.getProtectType(), false, false);
        // worknum
        int worknum = lmspmopo.getWorkBoardMapList().size();
        cmd.addPara("worknum", worknum, false, false);
        // rvtmode
        cmd.addPara("rvtmode", lmspmopo.getRecoverMode(), false, false);
        // dirmode
        cmd.addPara("dirmode", lmspmopo.getSwitchMode(), false, false);
        // activeflag
        cmd.addPara("activeflag", lmspmopo.getActivationStatus(), false, false);
        // wtrtime
        cmd.addPara("wtrtime", lmspmopo.getWRTTime(), false, false);
        // sdflag
        cmd.addPara("sdflag", lmspmopo.getSdflag(), false, false);
        // protocoltype
        cmd.addPara("protocoltype", lmspmopo.getProtocolType(), false, false);
        // holdofftime
        if ((lmspmopo.getUserLabel() != null) && !"".equals(lmspmopo.getUserLabel().trim())) {
            cmd.addPara("holdofftime", lmspmopo.getUserLabel().trim(), false, false);
        }
        // klevel
        cmd.addPara("klevel", lmspmopo.getSDSFPriSwitchFlag(), false, false);
        // k2mode
        cmd.addPara("k2mode", lmspmopo.getSwitchModeIndication(), false, false);
        return cmd;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // Import is a no-op that reports success.
        return 0;
    }

}
