/*
 * Exports per-board inventory data of an NE into the NE configuration script, while import does
 * nothing and returns 0. For every board of the NE it writes one 589825 command. That command
 * carries the board's script name and slot, its software version, two codes from the first
 * matching RU module record, and a supportdcc flag. When the board manufacturing-info service is
 * registered, it also writes one 589835 command per SFP with the board, port number and part
 * number. The supportdcc flag is looked up in a fixed set of board names that is built once when
 * the class loads.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.TEGetBoardManuinfoForNE;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.asn.inventory.AsnSFPInfo;
import com.huawei.trans.asn.inventory.AsnSFPInfoList;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 脚本导出时在本端维护的单板属性脚本命令，如deviceinfo，当前只支持导出
 *
 */
public class TEBoardParaScriptHandler implements TEScriptHandlerInf {
    /**
     * Holds board names with the "BDTYPE_TN" prefix removed; for example "BDTYPE_TN11TQS" is
     * stored as "11TQS". Entries whose prefix is "BDTYPE_SS" have that prefix removed in the
     * same way; for example "BDTYPE_SSN1SF64" is stored as "N1SF64". Duplicates in the list are
     * absorbed by the set.
     */
    private static Set<String> dccMap = new HashSet<>();
    static {
        // The whole list is one comma-separated literal that is split and stripped once at class
        // loading. An entry must carry the BDTYPE_TN or BDTYPE_SS prefix to be stored in stripped
        // form; an entry without either prefix is stored exactly as written.
        String res = "BDTYPE_SSN1SF64,BDTYPE_TN11TQS,BDTYPE_TN11NS2,BDTYPE_TN11LWXS,BDTYPE_TN11LWXD,BDTYPE_TN11LWX2,"
                + "BDTYPE_TN11LDGD,BDTYPE_TN11LDGS,BDTYPE_TN11TDG,BDTYPE_TN11LSX,BDTYPE_TN11LSXR,BDTYPE_TN11TQM,"
                + "BDTYPE_TN11LQMS,BDTYPE_TN11LQMD,BDTYPE_TN11SC2,BDTYPE_TN11SC1,BDTYPE_TN11LOG,"
                + "BDTYPE_TN11LSXL,BDTYPE_TN11LSXLR,BDTYPE_TN11LOM,BDTYPE_TN11TMX,BDTYPE_TN12LSX,"
                + "BDTYPE_TN12LQMS,BDTYPE_TN12LQMD,BDTYPE_TN13LQM,BDTYPE_TN11LDMS,BDTYPE_TN11LDMD,"
                + "BDTYPE_TN12LDM,BDTYPE_TN12TQM,BDTYPE_TN11TOM,BDTYPE_TN11LQG,BDTYPE_TN12NS2,BDTYPE_TN11ND2,"
                + "BDTYPE_TN12LQG,BDTYPE_TNH1SL1D,BDTYPE_TN12SC2,BDTYPE_TN11PTQX,BDTYPE_TN11ELQX,BDTYPE_TN12SC1,"
                + "BDTYPE_TN51NQ2,BDTYPE_TN12LSXL,BDTYPE_TN12LSXLR,BDTYPE_TN11NS3,BDTYPE_TN11LDX,BDTYPE_TNF1LQM,"
                + "BDTYPE_TNF1LQM2,BDTYPE_TNF1LDGF,BDTYPE_TNF1LQG,BDTYPE_TNF1LSPU,BDTYPE_TNF1LSPL,BDTYPE_TNF1LDE,"
                + "BDTYPE_TNF1LOEL,BDTYPE_TNF1LOEU,BDTYPE_TN12LOM,BDTYPE_TNF1LDGF2,BDTYPE_TN12LOG,BDTYPE_TN12TMX,"
                + "BDTYPE_TN13LSX,BDTYPE_TN12LDX,BDTYPE_TN12ND2,BDTYPE_TN11HSC1,BDTYPE_TN52ND2,BDTYPE_TN52NQ2,"
                + "BDTYPE_TN52TQX,BDTYPE_TN52TOM,BDTYPE_TN52NS3,BDTYPE_SSN4SLQ64,BDTYPE_SSN3SLH41,BDTYPE_SSN4SLD64,"
                + "BDTYPE_SSN4SLO16,BDTYPE_TN52NS2,BDTYPE_TN52TDX,BDTYPE_TNF1LSX,BDTYPE_TNF1LQPU,BDTYPE_TNF1LQPL,"
                + "BDTYPE_TNF1ELOM,BDTYPE_SSN4SL64,BDTYPE_SSN4SLQ16,BDTYPE_SSN4SFD64,BDTYPE_SSN4SF64,BDTYPE_TNF1LOE,"
                + "BDTYPE_TN11LEM24,BDTYPE_TN11LEX4,BDTYPE_TN13LSXL,BDTYPE_TN54NS3,BDTYPE_TN53TSXL,BDTYPE_TN54NQ2,"
                + "BDTYPE_TN54ENQ2,BDTYPE_TN54NPO2,BDTYPE_TN11ST2,BDTYPE_TNF1LEM18,BDTYPE_TN53TQX,BDTYPE_TN54THA,"
                + "BDTYPE_TN54TOA,BDTYPE_TN11DAS1,BDTYPE_TN53NQ2,BDTYPE_TN53ND2,BDTYPE_TN53NS2,BDTYPE_TN11LOA,"
                + "BDTYPE_TN53TDX,BDTYPE_TN12LSC,BDTYPE_TN13LSC,BDTYPE_TN14LSC,BDTYPE_TN11LTX,BDTYPE_TN12LTX,"
                + "BDTYPE_TN55NS3,BDTYPE_TN11LSQR,BDTYPE_TN15LSXL,BDTYPE_TN15LSXL,BDTYPE_TN54TOG,BDTYPE_TN54NO2,"
                + "BDTYPE_TN55NH2,BDTYPE_TN54TOX,BDTYPE_TN54TOX,BDTYPE_TN55THX,BDTYPE_TNR1T130,BDTYPE_TNR1N216,"
                + "BDTYPE_TNR1T216,BDTYPE_TNR1T302,BDTYPE_TNR1N302,BDTYPE_TN54TTX,BDTYPE_TN96TTX,BDTYPE_TNR1N401,"
                + "BDTYPE_TNV1N402,BDTYPE_TNU1N402,BDTYPE_TN14LSX,BDTYPE_TNU1N401,BDTYPE_TNY1C130,BDTYPE_TNY1L216,"
                + "BDTYPE_TNF2ELOM,BDTYPE_TN53NQ2C,BDTYPE_TN53ND2C,BDTYPE_TN53NS2C,BDTYPE_TN55NPO2E,BDTYPE_TN55NPO2N,"
                + "BDTYPE_TN55NPO2,BDTYPE_TN54NS3N,BDTYPE_TNF2LDGF2,BDTYPE_TNH1PXCA,BDTYPE_TNF2LQM,BDTYPE_TNF1ELQM,"
                + "BDTYPE_TNF2LQM2,BDTYPE_TNF2LSX,BDTYPE_TNF1LDX,BDTYPE_TN55TQXN,BDTYPE_TN53TDXN,BDTYPE_TN54TOAN,"
                + "BDTYPE_TN54TOAN,BDTYPE_TN54THAN,BDTYPE_TN54THAN,BDTYPE_TN57NQ2,BDTYPE_TN57ND2,BDTYPE_TN57TQX,"
                + "BDTYPE_TN57TDX,BDTYPE_TN57TOA,BDTYPE_TN54NS4R,BDTYPE_TN55NO2R,BDTYPE_TN55NH2R,BDTYPE_TN52ND2N,"
                + "BDTYPE_TN52NS2N,BDTYPE_TN54TSC,BDTYPE_TN96TSC,BDTYPE_TN54NS4,BDTYPE_TNF8LO2R,BDTYPE_TNF8LQ2,"
                + "BDTYPE_TNF8LD2,BDTYPE_TNF8LS2,BDTYPE_TNF8CQX,BDTYPE_TNF8CDX,BDTYPE_TNF8COA,BDTYPE_TNF8COA,"
                + "BDTYPE_TNF8LS3,BDTYPE_TNF8LS3,BDTYPE_TNF8COX,BDTYPE_TNF8LO2,BDTYPE_TNF8CSXL,BDTYPE_TNF8CSXL,"
                + "BDTYPE_TNF8CHA,BDTYPE_TNF8CHA,BDTYPE_TNF8LOA,BDTYPE_TNF8LOA,BDTYPE_TNF8LSX,BDTYPE_TNF8LSX,"
                + "BDTYPE_TNF8COG,BDTYPE_TNY1C216,BDTYPE_TNY1L302,BDTYPE_TNY1L401,BDTYPE_TNX1L302,BDTYPE_TNX1L401,"
                + "BDTYPE_TN12LDMS,BDTYPE_TN13LQMS,BDTYPE_TN53NS3,BDTYPE_TN96NS3,BDTYPE_TN96TOA,BDTYPE_TN96TSXL,"
                + "BDTYPE_TN96TQX,BDTYPE_TN96LTX,BDTYPE_TN96LSC,BDTYPE_TNU1N302,BDTYPE_TNF1LDEL,BDTYPE_TN56NS4,"
                + "BDTYPE_TN96NS4,BDTYPE_TN97NS4,BDTYPE_TN57NS4,BDTYPE_TN15LSC,BDTYPE_TN16LSC,BDTYPE_TN54THX,"
                + "BDTYPE_TN54NH2,BDTYPE_TNV1N210,BDTYPE_TNV1T210,BDTYPE_TNY1L210,BDTYPE_TNY1C210,BDTYPE_TNV2T302,"
                + "BDTYPE_TNY2C302,BDTYPE_TNU1N501,BDTYPE_TNU1NA01,BDTYPE_TNX1L501,BDTYPE_TNU1N601,BDTYPE_TNX1L601,"
                + "BDTYPE_TNV1N21601,BDTYPE_TNV1N21602,BDTYPE_TNV1N21001,BDTYPE_TNV1N21002,BDTYPE_TN12LWXS";
        // replace removes the text wherever it occurs in the entry, not only at the start, and
        // both replacements run on every entry.
        for (String bd : res.split(",")) {
            dccMap.add(bd.replace("BDTYPE_TN", "").replace("BDTYPE_SS", ""));
        }
    }
    private final Logger logger = LoggerFactory.getLogger(TEBoardParaScriptHandler.class);

    /**
     * Export script command
     *
     * @param neID       NE ID
     * @param item       Command index
     * @param scriptFile Script file object
     * @return int
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        // Only item 589825 starts an export. The 589835 SFP commands are written during that same
        // pass rather than being dispatched on their own.
        switch (item) {
            case 589825:
                return exportbdParaScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        // Import is not supported, so every item returns 0 without the script being read.
        return 0;
    }

    /**
     * Obtain the commands that can be processed.
     *
     * @param scriptType Script type.
     * @return List of commands that can be processed.
     */
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            // Only 589825 is registered, and only for ST_NECFG scripts. The 589835 commands
            // written during export do not appear in this list.
            TECmdIndex cmdIndex = new TECmdIndex(589825, 9, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    /**
     * Obtain the execution sequence of commands, which are sorted in ascending
     * order.
     *
     * @return int Command execution sequence.
     */
    @Override
    public int getSequence() {
        return 100;
    }

    /**
     * Returns the board query's error code if the query fails, and 0 otherwise. The two command
     * objects are reused for every board and every SFP, so each one is cleared after it is
     * written. A board that has no SFP data still gets its 589825 command.
     */
    private int exportbdParaScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportbdParaScript neid:" + neID);
        int result = 0;
        Result<AsnSFPInfoList> resultSFP = new Result<AsnSFPInfoList>();

        Result<List<TETransBoard>> boards = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
        if (boards.isSucess()) {
            TEScriptCmd cmd = new TEScriptCmd();
            cmd.setCmdCode(589825);
            TEScriptCmd cmdsfp = new TEScriptCmd();
            cmdsfp.setCmdCode(589835);
            // RU module records for the whole NE are fetched once and grouped by physical index.
            // Each board then finds its own records by its entity index without a further query. A
            // board with no records gets an empty list, and its codes stay unknown.
            Collection<RuModuleInfo> bcs = TEScriptMgrUtil.doQueryRuModuleInfo(neID);
            Map<Integer, List<RuModuleInfo>> infos = bcs.stream()
                .collect(Collectors.groupingBy(RuModuleInfo::getPhyIndex));
            for (TETransBoard b : boards.getResultObj()) {
                if (constractScriptCmd(cmd, b, infos.getOrDefault(b.getEntIndex(), new ArrayList<>()))) {
                    scriptFile.writeCommand(cmd);
                } else {
                    logger.debug("Export script failed.");
                }

                // The manufacturing-info service is looked up by class name again for every board.
                // If it is not registered, no SFP commands are written, but each board's 589825
                // command is still exported.
                Object object = TEServiceManager.getInstance()
                    .getService(TEGetBoardManuinfoForNE.class.getName());
                if (null != object) {
                    TEGetBoardManuinfoForNE netconfService = (TEGetBoardManuinfoForNE) object;
                    resultSFP = netconfService.getBDManuinfoAndSFPInfo(b);

                    // SFP commands are written only when the error code is 0 and the list is
                    // non-empty.
                    if (resultSFP.getErrcode() == 0 && !resultSFP.getResultObj().isEmpty()){
                        Iterator<AsnSFPInfo> iter = resultSFP.getResultObj().iterator();
                        while (iter.hasNext()) {
                            AsnSFPInfo asnSfp = iter.next();
                            cmdsfp.addPara("board",
                                TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(b.getNeid(),
                                    b.getSubrackid(), b.getSlotid(), 0, false), true, false);
                            // portID is printed in decimal and then parsed as hexadecimal, so a
                            // portID of 10 is written as 16.
                            cmdsfp.addPara("portno", Integer.parseInt(String.valueOf(asnSfp.portID), 16), true, false);
                            // A null part number becomes an empty string. Otherwise its bytes are
                            // decoded with the platform default charset.
                            cmdsfp.addPara("bomcode",
                                new String(asnSfp.partnum == null ? "".getBytes() : asnSfp.partnum), true, false);
                            scriptFile.writeCommand(cmdsfp);
                            // Clearing after each write keeps every 589835 command down to the
                            // three parameters of a single SFP.
                            cmdsfp.deleteAllPara();
                        }
                    }
                }
                // Clearing here stops one board's parameters from being carried into the next
                // board's 589825 command.
                cmd.deleteAllPara();
            }
        } else {
            result = boards.getErrcode();
        }
        return result;
    }

    /**
     * Adds board, ver, bomcode, bom and supportdcc in that order and returns true. Any null source
     * value is written as unknown. Only the first RU module record of the board is read: its
     * hardware issue number goes into bomcode and its BOM ID goes into bom.
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TETransBoard b, List<RuModuleInfo> bcs) {
        cmd.addPara("board",
            TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(b.getNeid(), b.getSubrackid(), b.getSlotid(), 0,
                false), true, false);
        String ver = "unknown";
        if (b.getSoftwareVersion() != null) {
            ver = b.getSoftwareVersion();
        }
        cmd.addPara("ver", ver, true, false);
        String barcode = "unknown";
        String bom = "unknown";

        // With an empty list, both codes keep the value unknown.
        if (bcs.size() > 0) {
            RuModuleInfo rumoduleInfo = bcs.get(0);
            if (rumoduleInfo.getHwIssueNum() != null) {
                barcode = rumoduleInfo.getHwIssueNum();
            }
            if (rumoduleInfo.getHwBomID() != null) {
                bom = rumoduleInfo.getHwBomID();
            }
        }

        cmd.addPara("bomcode", barcode, true, false);
        cmd.addPara("bom", bom, true, false);
        // Compares the board's name directly against the stored entries, which have had the
        // "BDTYPE_TN" or "BDTYPE_SS" prefix removed; the result is written as "true" or "false".
        cmd.addPara("supportdcc", String.valueOf(dccMap.contains(b.getName())), true, false);
        return true;
    }
}
