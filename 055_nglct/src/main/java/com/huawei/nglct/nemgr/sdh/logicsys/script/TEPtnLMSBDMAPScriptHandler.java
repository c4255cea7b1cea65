/*
 * Exports the board mappings of every stored Line MSP of an SDH-domain NE as script commands. For
 * each group, it writes one command per work board map and then one per protect board map. Each
 * command carries the group ID, the map type and the west slot, subslot and relative port. Import
 * accepts any commands and returns 0 without acting on them.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.Iterator;
import java.util.List;

public class TEPtnLMSBDMAPScriptHandler implements TEScriptHandler {

    @Override
    public int doExport(int neID, int item) {
        int result = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An unknown NE is only logged and returns 0, the same value as a successful export.
        if (ne == null) {
            String tipStr = "TEPtnLMSBDMAPScriptHandler NE is Not Exist!";
            tipStr += String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());

        // Any domain other than SDH, compared without case, is skipped with a 0 result; the log
        // text names the attribute handler.
        if (!domain.equalsIgnoreCase("sdh")) {
            String tipStr = "TEPtnLMSPScriptHandler NE is not support!";
            tipStr += String.format("[neID:%d,DOMAIN:%s]", neID, domain);
            TELogFactory.getE2ELogger().info(tipStr);
            return 0;
        }
        result = 0;
        List<TELineMspMOPO> lmspList = TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID);
        // With no stored groups, even the comment header is not written.
        if (null == lmspList || lmspList.isEmpty()) {
            return result;
        }
        
        // 先输出Comment信息
        TEScriptOperationMgr.getInstance().writeComment(neID, item, "// PTN LMSP BDMap");
        TELineMspMOPO lmspmopo;
        for (int i = 0, len = lmspList.size(); i < len; i++) {
            lmspmopo = lmspList.get(i);

            for (Iterator<TELineMspBoardMapMOPO> workIterator = lmspmopo.getWorkBoardMapList().iterator(); workIterator
                .hasNext();) {
                TEScriptCmd cmd = constractLMSPScript(lmspmopo.getLineMspID(), workIterator.next(), item);
                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                // The first nonzero write result stops the export and is returned, and commands
                // written before it are kept.
                if (0 != result) {
                    return result;
                }
            }

            for (Iterator<TELineMspBoardMapMOPO> protectIterator =
                lmspmopo.getProtectBoardMapList().iterator(); protectIterator.hasNext();) {
                TEScriptCmd cmd = constractLMSPScript(lmspmopo.getLineMspID(), protectIterator.next(), item);
                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                if (0 != result) {
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * The second parameter is a board map, not a group. The port is cast from long to int and
     * converted to a relative port ID, and au4id is always written as 0.
     */
    private TEScriptCmd constractLMSPScript(long lmspid, TELineMspBoardMapMOPO lmspmopo, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        // pgid
        cmd.addPara("pgid", String.valueOf(lmspid), false, false);
        // puid
        cmd.addPara("puid", lmspmopo.getBoardMapType(), false, false);
        // board
        cmd.addPara("board", String.valueOf(lmspmopo.getWestSlotID()), false, false);
        // subbd
        cmd.addPara("subbd", String.valueOf(lmspmopo.getWestSubSlotID()), false, false);
        // port
        cmd.addPara("port",
            String.valueOf(TEConfigurationDataMgr.getPortRelativeID((int) lmspmopo.getWestPortID())), false,
            false);
        // au4id
        cmd.addPara("au4id", "0", false, false);
        return cmd;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // Import is a no-op that reports success.
        return 0;
    }

}
