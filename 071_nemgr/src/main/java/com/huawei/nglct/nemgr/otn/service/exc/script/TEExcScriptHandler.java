/*
 * Exports and imports cross-connect records for one NE as script commands with the code 1048581.
 * Export reads all records through TEOTNExcMo, skips those with a positive PGID, and writes one
 * command per record with parameters built by constractScriptCmd. Import reads a single command,
 * rebuilds a record with descript, checks it for conflicts with verifyMdsExcImport, and saves it
 * through doCreateXc, which also sends events. The parameter names that constractScriptCmd writes
 * are the keys that descript reads, so the two must change together.
 */
package com.huawei.nglct.nemgr.otn.service.exc.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEExcScriptHandler implements TEScriptHandlerInf {
    private final Logger logger = LoggerFactory.getLogger(TEExcScriptHandler.class);

    /**
     * Dispatches on the item code. Only 1048581 is handled; any other item returns 0 without
     * writing anything.
     */
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 1048581:
                return exportExcScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    /**
     * Works the same way as doExport: any item other than 1048581 is ignored and reported as 0.
     */
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 1048581:
                return importExcScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    /**
     * Only the ST_NECFG script type advertises the cross-connect command. For any other type the
     * returned list is empty.
     */
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(1048581, 16, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    private int exportExcScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportExcScript neid:" + neID);
        TEOTNExcMo excMo = TEOTNExcMo.getInstance();
        // A failed query ends the export with its error code before any command is written.
        Result<List<TEWDMEXC>> queryResult = excMo.getAll(neID);
        if (queryResult.isFailed()) {
            return queryResult.getErrcode();
        }

        // One command object is reused for every record. The deleteAllPara call at the end of each
        // pass clears the previous record's parameters so they do not build up in the next
        // command.
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(1048581);
        for (TEWDMEXC exc : queryResult.getResultObj()) {
            logger.debug("Export script for " + exc.toString());
            // Records whose PGID is above 0 are left out of the script.
            if (exc.getPGID().intValue() > 0) {
                continue;
            }
            if (constractScriptCmd(cmd, exc)) {
                scriptFile.writeCommand(cmd);
            } else {
                logger.debug("Export script failed.");
            }
            cmd.deleteAllPara();
        }
        return 0;
    }

    /**
     * Reads exactly one command. A missing command, or one whose code is not 1048581, gives
     * 1090614027, the same code returned when descript cannot parse the parameters.
     */
    private int importExcScript(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 1048581) {
            return 1090614027;
        }

        // An NE id not found in the NE list gives 1090646020 before any parsing.
        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (neObj == null) {
            return 1090646020;
        }

        TEWDMEXC scriptData = descript(neID, cmd);
        if (scriptData == null) {
            return 1090614027;
        }

        int retCode = 0;
        // On an MDS-flagged NE the record is marked as planning data (IsPlanning 1) before the
        // conflict check and the save.
        if (neObj.isMDSFlag()) {
            scriptData.setIsPlanning(1);
        }

        // The record is saved only when verifyMdsExcImport returns 0. A conflict is returned as an
        // error only on an MDS-flagged NE; on other NEs the command is skipped and the import
        // still reports 0.
        retCode = verifyMdsExcImport(scriptData);
        if (retCode == 0) {
            doCreateXc(neID, scriptData);
            return 0;
        }

        if (neObj.isMDSFlag()) {
            return retCode;
        }
        return 0;
    }

    /**
     * Adds the record first and updates path capacity with flag 1 only if the add succeeded. The
     * returned code comes from whichever of the two steps ran last.
     */
    private int doCreateXc(int neID, TEWDMEXC exc) {
        List<TEWDMEXC> tosaveList = new ArrayList<TEWDMEXC>();
        tosaveList.add(exc);
        Result<?> ret = TEOTNExcMo.getInstance().addExcList(neID, tosaveList);
        if (ret.isSucess()) {
            ret = TEOTNExcMo.getInstance().updateExcPathCapacity(tosaveList, 1);
        }

        if (ret.isSucess()) {
            // toSendList decides only whether the two events go out: they are sent when at least
            // one saved record does not have IsOsnExc 1.
            List<TEWDMEXC> toSendList = new ArrayList<>(tosaveList.size());
            for (TEWDMEXC xc : tosaveList) {
                // isOsnExc为1的交叉不发通知
                if (xc.getIsOsnExc() != null && xc.getIsOsnExc().intValue() == 1) {
                    continue;
                }
                toSendList.add(xc);
            }

            if (!toSendList.isEmpty()) {
                // Two separate asynchronous events of the same type are sent, one under the key
                // createEXC and one under activeEXC.
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("createEXC", tosaveList);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
                
                MapEvent acevent = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                acevent.setObject("activeEXC", tosaveList);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(acevent);
            }
        }
        return ret.getErrcode();
    }

    /**
     * Runs two sample queries against stored records. A match on the queryParamForExc fields gives
     * 1090615128; otherwise a match on the queryParamForExcSink fields gives 1090615320. A failed
     * query returns its own error code, and 0 means no conflict.
     */
    private int verifyMdsExcImport(TEWDMEXC exc) {
        Result<List<TEWDMEXC>> allSame = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExc);
        if (allSame.isFailed()) {
            return allSame.getErrcode();
        }

        if (!allSame.getResultObj().isEmpty()) {
            return 1090615128;
        }

        Result<List<TEWDMEXC>> partSame = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExcSink);
        if (partSame.isFailed()) {
            return partSame.getErrcode();
        }
        if (!partSame.getResultObj().isEmpty()) {
            return 1090615320;
        }

        return 0;
    }

    private TEWDMEXC descript(int neID, TEScriptCmd cmd) {
        // Collects every command parameter into a map by name, so a later parameter with a
        // duplicate name overwrites an earlier one.
        Map<String, String> paramMap = new HashMap<String, String>();
        int len = cmd.getSize();
        for (int n = 0; n < len; n++) {
            StringBuffer sbName = new StringBuffer();
            StringBuffer sbValue = new StringBuffer();
            if (cmd.getPara(n, sbName, sbValue)) {
                String sbValueStr = sbValue.toString();
                // A value that starts with a double quote loses its first and last characters, so
                // a value written as "abc" becomes abc.
                if (sbValueStr.startsWith("\"")) {
                    sbValueStr = sbValueStr.substring(1, sbValueStr.length() - 1);
                }
                paramMap.put(sbName.toString(), sbValueStr);
            }
        }
        TEWDMEXC exc = new TEWDMEXC(neID);
        // The keys level, mode and active are required. If one is missing, get returns null and
        // the dereference throws; the catch then returns null, which importExcScript reports as
        // 1090614027. Exceptions from getSevType or fillTTP take the same path.
        try {
            exc.setSubrackID(0);
            exc.setXCLevel(TEOTNScriptDataMo.getInstance().getSevType(paramMap.get("level").toUpperCase()));
            // The srcstr form, written for new OTN mode boards, takes precedence over the numeric
            // src form. The sink side below follows the same rule with snkstr and snk.
            String srcTTP = paramMap.get("srcstr");
            if (srcTTP == null) {
                srcTTP = paramMap.get("src");
            }
            TEOTNScriptDataMo.getInstance().fillTTP(exc, srcTTP, true);
            String snkTTP = paramMap.get("snkstr");
            if (snkTTP == null) {
                snkTTP = paramMap.get("snk");
            }
            TEOTNScriptDataMo.getInstance().fillTTP(exc, snkTTP, false);
            // A mode of dynamic maps to 3 and anything else to 1. An active value of false maps to
            // 0 and anything else to 1, the reverse of the mapping in constractScriptCmd.
            exc.setXCMode(paramMap.get("mode").equals("dynamic") ? 3 : 1);
            exc.setActiveState(paramMap.get("active").equals("false") ? 0 : 1);
        } catch (Exception ex) {
            this.logger.error("Import exc fail,descript error.");
            return null;
        }

        // Only level 534, which getPathTypeBySevType names ODUFLEX, carries a service type, time
        // slots and a rate. Every other level has these fields zeroed.
        if (exc.getXCLevel().intValue() != 534) {
            exc.setSvcType(0);
            exc.setTimeSlots(0);
            exc.setSvcRate("0");
        } else {
            exc.setSvcType(TEOTNScriptDataMo.getInstance().getOduflexSvcType(paramMap.get("svctype")));
            exc.setTimeSlots(Integer.parseInt(paramMap.get("timeslots")));
            // The decimal svcrate becomes a zero-padded 16-digit hex string. For example, 255
            // gives ff, padding gives 0000000000000000ff, and the last 16 characters kept are
            // 00000000000000ff.
            String hexrate = ("0000000000000000" + Long.toHexString(Long.parseLong(paramMap.get("svcrate"))));
            exc.setSvcRate(hexrate.substring(hexrate.length() - 16, hexrate.length()));
        }
        
        // lockstatus, isason and isPotal are optional and default to 0 when absent.
        int lock = 0;
        if (paramMap.containsKey("lockstatus")){
        	lock = Integer.parseInt(paramMap.get("lockstatus"));
        }
        exc.setIsLock(lock);

        int isason = 0;
        if (paramMap.containsKey("isason")) {
            isason = Integer.parseInt(paramMap.get("isason"));
        }
        exc.setIsOsnExc(isason);
        
		int isPotal = 0;
		if (paramMap.containsKey("isPotal"))
        {
			// isPotal also falls back to 0 when the key is present but its value is null.
			if(paramMap.get("isPotal") != null)
			{
				isPotal = Integer.parseInt(paramMap.get("isPotal"));	
			}
        }
		exc.setIsPotal(isPotal);

        return exc;
    }

    /**
     * Builds the parameters for one record in a fixed order. Of these, descript reads back only
     * level, src or srcstr, snk or snkstr, mode, active, svctype, timeslots, svcrate, isason,
     * lockstatus and isPotal.
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TEWDMEXC exc) {
        cmd.addPara("excid", exc.getXCID().intValue(), false, false);

        String sev = TEOTNScriptDataMo.getInstance().getSevType(exc.getXCLevel().intValue());
        cmd.addPara("level", sev, false, false);

        int neID = exc.getDevID();
        int srcSlotID = exc.getSrcSlotID();
        int srcPortID = exc.getSrcPortID();
        int srcPathID = exc.getSrcPathID();
        StringBuilder srcPortStr = new StringBuilder();
        // Each endpoint string is the text from getBoardNameAndSlotForScript, a dash, the port id,
        // a dash, and then the path.
        srcPortStr.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, srcSlotID, 0, false));
        srcPortStr.append('-').append(srcPortID).append('-');
        
        // For a board in the new OTN mode, the path is written as its show-path text under srcstr.
        // Other boards write the numeric path id under src.
        if (TEPlanninDataHander.isNewOtnModeBoard(neID, srcSlotID)){
        	String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(srcPathID);
        	cmd.addPara("srcstr", srcPortStr.append(showPath).toString(), true, false);
        }else {
        	cmd.addPara("src", srcPortStr.append(srcPathID).toString(), true, false);
        }
        
        int snkSlotID = exc.getSnkSlotID();
        int snkPortID = exc.getSnkPortID();
        int snkPathID = exc.getSnkPathID();
        StringBuilder snkPortStr = new StringBuilder();
        snkPortStr.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, snkSlotID, 0, false));
        snkPortStr.append('-').append(snkPortID).append('-');
        
        if (TEPlanninDataHander.isNewOtnModeBoard(neID, snkSlotID)){
        	String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(snkPathID);
        	cmd.addPara("snkstr", snkPortStr.append(showPath).toString(), true, false);
        }else {
        	cmd.addPara("snk", snkPortStr.append(snkPathID).toString(), true, false);
        }
        
        cmd.addPara("type", getPathTypeBySevType(exc.getXCLevel().intValue()), false, false);
        cmd.addPara("mode", exc.getXCMode().intValue() == 3 ? "dynamic" : "static", false, true);
        cmd.addPara("active", exc.getActiveState().intValue() == 0 ? "false" : "true", false, true);
        String pgType = "any";
        cmd.addPara("pgtype", pgType, false, false);
        // Levels other than 534 get the placeholders invalid, 0 and 0. For level 534 the stored
        // hex rate is written back in decimal, so 00000000000000ff becomes 255, which matches what
        // descript expects.
        if (exc.getXCLevel().intValue() != 534) {
            cmd.addPara("svctype", "invalid", false, false);
            cmd.addPara("timeslots", "0", false, false);
            cmd.addPara("svcrate", "0", true, false);
        } else {
            cmd.addPara("svctype", TEOTNScriptDataMo.getInstance().getOduflexSvcType(exc.getSvcType().intValue()), false, false);
            cmd.addPara("timeslots", exc.getTimeSlots().intValue(), false, false);
            cmd.addPara("svcrate", String.valueOf(Long.parseLong(exc.getSvcRate(), 16)), true, false);
        }
        cmd.addPara("southportslot", "0", false, false); //other slot
        cmd.addPara("southportid", -1, false, false); //other port
        cmd.addPara("isason", exc.getIsOsnExc().intValue(), false, false);
        cmd.addPara("lockstatus", exc.getIsLock().intValue(), false, false);
        
        // A null IsPotal is set to 0 on the record itself, so the export changes the record it was
        // given.
        if(exc.getIsPotal() == null)
        {
        	int notpotal = 0;
        	exc.setIsPotal(notpotal);
        }
        cmd.addPara("isPotal", exc.getIsPotal().intValue(), false, false);
        return true;
    }

    /**
     * Maps a level code to a path type name. Code 0 gives an empty string, codes 528 to 534 give
     * ODU names, and any other code, for example 100, falls through to CLIENT.
     */
    private String getPathTypeBySevType(int serv) {
        switch (serv) {
            case 0:
                return (String) "";
            case 528:
                return (String) "ODU0";
            case 529:
                return (String) "ODU1";
            case 530:
                return (String) "ODU2";
            case 531:
                return (String) "ODU3";
            case 532:
                return (String) "ODU5G";
            case 533:
                return (String) "ODU4";
            case 534:
                return (String) "ODUFLEX";
            default:
                break;
        }
        return (String) "CLIENT";
    }

    @Override
    public int getSequence() {
        return 110;
    }

}
