/*
 * Moves SNCP protection groups between the NE configuration script and the manager's cross-connect
 * store. Export reads every cross-connect of an NE, pairs working and protection entries by
 * protection-group ID, and writes one script command per complete pair. Import parses one command
 * into a working/protection pair, checks for duplicates, saves both, reserves the group ID and
 * publishes events so the pair is created and activated on the NE. Both directions are chosen by
 * doExport and doImport on the same command code, and the parameter names and text forms written
 * on export are the ones descript reads back on import. Two static helpers build the NE operations
 * that create a protection pair and set its attributes.
 */
package com.huawei.nglct.nemgr.otn.service.exc.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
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
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state but the logger; every method works from its arguments and from singletons such as
 * TEOTNExcMo, TEExcIDMgr and TEOTNScriptDataMo, so one instance can serve any NE.
 */
public class TESncpScriptHandler implements TEScriptHandlerInf {

    private final Logger logger = LoggerFactory.getLogger(TESncpScriptHandler.class);

    /**
     * Only item 1048582 is handled; any other item is ignored and reported as 0, the same value a
     * successful export returns.
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 1048582:
                return exportSncpScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    /**
     * Mirrors doExport: the same item code selects the SNCP import, and other items return 0
     * without reading the script file.
     */
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 1048582:
                return importSncpScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    /**
     * Import pipeline: read one command, confirm its code and the NE, parse it with descript, flag
     * both cross-connects as planning data on an MDS NE, reject duplicates with
     * verifyMdsSncpImport, and only then persist through doCreateSncp. Each early return leaves
     * the store untouched.
     */
    private int importSncpScript(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        // getOneCommand fills cmdList; a false return means no command could be read, reported
        // with the same error code as a wrong command code or unparsable parameters.
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }

        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 1048582) {
            return 1090614027;
        }

        // An unknown NE gets its own error code, distinct from the script-format errors above.
        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (neObj == null) {
            return 1090646020;
        }

        TESncpAttrObj scriptData = descript(neID, cmd);
        if (scriptData == null) {
            return 1090614027;
        }

        int retCode = 0;
        // On an MDS NE both the working and protection cross-connects get planning flag 1 before
        // the duplicate check, so they are saved as planning records.
        if (neObj.isMDSFlag()) {
            // import on device
            scriptData.getWorkEXC().setIsPlanning(1);
            scriptData.getPctEXC().setIsPlanning(1);
        }

        // have the same EXC in the ne, return failed
        retCode = verifyMdsSncpImport(scriptData);
        // A conflict on an MDS NE returns the check's error code; a zero result from the check is
        // the only path that creates the SNCP.
        if (retCode != 0) {
            if (neObj.isMDSFlag()) {
                return retCode;
            }
        } else {
            // create SNCP
            return doCreateSncp(neID, scriptData);
        }
        return 0;
    }

    /**
     * Persists the pair and triggers its creation on the NE. Order matters: the PGID is reserved
     * before saving so a clash stops the import early, the save must succeed before capacity is
     * updated, and events are sent only after both succeed. The returned code is that of the last
     * store call made, the save or the capacity update.
     */
    private int doCreateSncp(int neID, TESncpAttrObj sncp) {
        List<TEWDMEXC> tosaveList = new ArrayList<>();
        tosaveList.add(sncp.getWorkEXC());
        tosaveList.add(sncp.getPctEXC());

        // 如果有指定pgid，则查重并设状态
        if ((sncp.getWorkEXC().getPGID() != null) && (sncp.getWorkEXC().getPGID().intValue() > 0)) {
            // A false result from checkUsedPGID ends the import with an error before anything is
            // reserved or saved.
            if (!TEExcIDMgr.getInstance().checkUsedPGID(neID, sncp.getWorkEXC().getPGID())) {
                return 1090615128;
            }
            // Marks the ID as in use under this NE; it is freed again below if the save fails.
            TEExcIDMgr.getInstance().setSpecPGIDInUse(neID, sncp.getWorkEXC().getPGID());
        }

        // save EXC
        Result<?> ret = TEOTNExcMo.getInstance().addExcList(neID, tosaveList);
        if (ret.isSucess()) {
            // Path capacity is updated for both cross-connects together, passing 1, only after the
            // save succeeded; its result replaces ret, so a capacity failure also suppresses the
            // events below.
            ret = TEOTNExcMo.getInstance().updateExcPathCapacity(tosaveList, 1);
        } else {
            // release PGID which set used before
            TEExcIDMgr.getInstance().setSpecPGIDFree(neID, sncp.getWorkEXC().getPGID());
        }

        // create EXC on NE， 剔除OSN的
        if (ret.isSucess()) {
            // Cross-connects whose isOsnExc flag is 1 are stored but not sent to the NE; an
            // imported pair with isason 1 sets the flag on both entries, produces an empty list
            // and sends no events at all.
            List<TEWDMEXC> toSendList = new ArrayList<>(tosaveList.size());
            for (TEWDMEXC xc : tosaveList) {
                if ((xc.getIsOsnExc() != null) && (xc.getIsOsnExc().intValue() == 1)) {
                    continue;
                }
                toSendList.add(xc);
            }
            if (!toSendList.isEmpty()) {
                // Create and activate are sent as two separate asynchronous events carrying the
                // same list, create first.
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("createEXC", toSendList);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);

                // 根据事件激活配置
                MapEvent acevent = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                acevent.setObject("activeEXC", toSendList);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(acevent);

                // post sncp create event
                List<TESncpAttrObj> toSend = new ArrayList<TESncpAttrObj>();
                toSend.add(sncp);
                MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
                afterCreateEvent.setObject("pgObj", toSend);
                TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
            }
        }

        return ret.getErrcode();
    }

    /**
     * create sncp on ne
     * @param work  work xc.
     * @param pct   protect xc.
     * @return list of operaions.
     */
    protected static List<Operation> doCreateSncpMain(TEWDMEXC work, TEWDMEXC pct) {
        // All operations target the working cross-connect's NE and protection-group ID; the
        // protect cross-connect only contributes its own XCPARA operation.
        int neid = work.getDevID();
        int pgID = work.getPGID();
        int pctType = work.getPGType();
        ArrayList<Operation> operList = new ArrayList<Operation>();

        Operation operMain = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        operMain.getInput().setPartValue("pctType", String.valueOf(work.getPGType()));
        operList.add(operMain);

        operList.add(createOperationForSncpXCPARA(work, pgID));
        operList.add(createOperationForSncpXCPARA(pct, pgID));

        // The TCM-level operation is added only for PG types 3 and 4 (sncn and sncs in the script
        // text) and only when the working OTN level is not -1; otherwise the list holds exactly
        // three operations: the pair, then working and protect parameters.
        if (((3 == pctType) || (4 == pctType)) && (work.getOtnlevel().intValue() != -1)) {
            Operation operOTN = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
            operOTN.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            operOTN.getInput().setPartValue("serviceType", String.valueOf(work.getXCLevel()));
            operOTN.getInput().setPartValue("OTNLevel", String.valueOf(work.getOtnlevel()));
            operList.add(operOTN);
        }

        return operList;
    }

    /**
     * Builds only the attribute operations whose values are present; a null field skips its
     * operation, so the list can be empty. Revertive parameters need both mode and WTR time, while
     * delay time is sent per unit, once for each side, using that cross-connect's XCType as the
     * unit.
     */
    protected static  List<Operation> doSendSncpAttr(TEWDMEXC work, TEWDMEXC pct) {
        int neid = work.getDevID();
        int pgID = work.getPGID();
        ArrayList<Operation> attrList = new ArrayList<Operation>();

        if ((work.getRetMode() != null) && (work.getWTRTime() != null)) {
            Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper1.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper1.getInput().setPartValue("resumeMode", String.valueOf(work.getRetMode()));
            oper1.getInput().setPartValue("resumeTime", String.valueOf(work.getWTRTime()));
            attrList.add(oper1);
        }

        if (work.getSDFlag() != null) {
            Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper2.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper2.getInput().setPartValue("SDFlag", String.valueOf(work.getSDFlag()));
            attrList.add(oper2);
        }
        if (work.getDelayTime() != null) {
            Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper3.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper3.getInput().setPartValue("pctUnit", String.valueOf(work.getXCType())); // work unit
            oper3.getInput().setPartValue("delayTime", String.valueOf(work.getDelayTime()));
            attrList.add(oper3);
        }
        if (pct.getDelayTime() != null) {
            Operation oper4 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper4.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper4.getInput().setPartValue("pctUnit", String.valueOf(pct.getXCType())); // protect unit
            oper4.getInput().setPartValue("delayTime", String.valueOf(pct.getDelayTime()));
            attrList.add(oper4);
        }

        return attrList;
    }

    /**
     * Describes one side of the protection pair: unit, service level and source and sink slot,
     * port and path. Slot and port go out as stored, but path IDs are converted from manager
     * numbering to NE numbering with convertPathIDNM2Ne, which needs the slot and port of the same
     * end.
     */
    private static Operation createOperationForSncpXCPARA(TEWDMEXC xc, int pgID) {
        int neid = xc.getDevID();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(xc.getXCType()));
        oper.getInput().setPartValue("serviceType", String.valueOf(xc.getXCLevel()));
        oper.getInput().setPartValue("sourceSlot", String.valueOf(xc.getSrcSlotID()));
        oper.getInput().setPartValue("sourcePort", String.valueOf(xc.getSrcPortID()));
        oper.getInput().setPartValue("sourcePath",
            String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid,
                xc.getSrcSlotID().intValue(),
                xc.getSrcPortID().intValue(),
                xc.getSrcPathID().intValue())));

        oper.getInput().setPartValue("sinkSlot", String.valueOf(xc.getSnkSlotID()));
        oper.getInput().setPartValue("sinkPort", String.valueOf(xc.getSnkPortID()));
        oper.getInput().setPartValue("sinkPath", String.valueOf(String.valueOf(
            TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSnkSlotID().intValue(),
            xc.getSnkPortID().intValue(), xc.getSnkPathID().intValue()))));

        // The ODUflex parts are filled only when the operation template obtained for this NE
        // defines them, so the same code serves templates with or without those parts.
        if (oper.getInput().getPart("oduflexslot") != null) {
            oper.getInput().setPartValue("oduflexslot", String.valueOf(xc.getTimeSlots()));
        }
        if (oper.getInput().getPart("oduflexsevrate") != null) {
            oper.getInput().setPartValue("oduflexsevrate", xc.getSvcRate());
        }
        if (oper.getInput().getPart("oduflexsevtype") != null) {
            oper.getInput().setPartValue("oduflexsevtype", String.valueOf(xc.getSvcType()));
        }
        return oper;
    }

    /**
     * check sncp info when import on device.
     * 1. new sncp is the same as created in ne
     * 2. if one part of new sncp is occupied
     * @param sncp sncp to check
     * @return error code
     */
    private int verifyMdsSncpImport(TESncpAttrObj sncp) {
        // check for the same xc exists in device
        Result<List<TEWDMEXC>> workSame = TEOTNExcMo.getInstance().getAllBySample(sncp.getWorkEXC(), TEExcMgrUtil.queryParamForExc);
        // A failed query returns its own error code instead of being treated as no match.
        if (workSame.isFailed()) {
            return workSame.getErrcode();
        }
        if (!workSame.getResultObj().isEmpty()) {
            return 1090615128;
        }

        Result<List<TEWDMEXC>> pctSame = TEOTNExcMo.getInstance().getAllBySample(sncp.getPctEXC(), TEExcMgrUtil.queryParamForExc);
        if (pctSame.isFailed()) {
            return pctSame.getErrcode();
        }
        if (!pctSame.getResultObj().isEmpty()) {
            return 1090615128;
        }

        // check for the same to-port pathID exists
        Result<List<TEWDMEXC>> partSame = TEOTNExcMo.getInstance().getAllBySample(sncp.getWorkEXC(), TEExcMgrUtil.queryParamForExcSink);
        if (partSame.isFailed()) {
            return partSame.getErrcode();
        }
        // Only the working cross-connect is checked with the sink query; import gives both sides
        // the same sink, so one lookup covers it, and a hit gets a different error code from the
        // full duplicates above.
        if (!(partSame.getResultObj()).isEmpty()) {
            return 1090615320;
        }

        return 0;
    }

    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();

        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(1048582, 16, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    /**
     * A single TEScriptCmd is reused for every group; deleteAllPara after each one clears its
     * parameters so the next group starts empty. Groups that cannot be encoded are only logged, so
     * the method returns 0 unless the initial query fails.
     */
    private int exportSncpScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportSncpScript neid:" + neID);
        Result<List<TEWDMEXC>> queryResult = TEOTNExcMo.getInstance().getAll(neID);
        if (queryResult.isFailed()) {
            return queryResult.getErrcode();
        }

        List<TESncpAttrObj> sncps = buildSncpObj(queryResult.getResultObj());

        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(1048582);
        for (TESncpAttrObj sncp : sncps) {
            logger.debug("Export script for " + sncp.toString());
            if (constractScriptCmd(cmd, sncp)) {
                scriptFile.writeCommand(cmd);
            } else {
                logger.debug("Export script failed.");
            }
            cmd.deleteAllPara();
        }

        return 0;
    }

    /**
     * Groups cross-connects by protection-group ID: XCType 2 becomes the working side and 1 the
     * protection side. Entries with an ID of 0 or less, or of any other XCType, are skipped before
     * being stored, so a group seen only through such entries never appears. A group can end up
     * with one side missing, which constractScriptCmd rejects; a later entry with the same ID and
     * type replaces the earlier one.
     */
    private List<TESncpAttrObj> buildSncpObj(List<TEWDMEXC> excs) {
        Map<Integer, TESncpAttrObj> filter = new HashMap<>();

        for (TEWDMEXC exc : excs) {
            int pgid = exc.getPGID();
            if (pgid <= 0) {
                continue;
            }

            TESncpAttrObj sncp = filter.get(pgid);
            if (sncp == null) {
                sncp = new TESncpAttrObj();
            }

            switch (exc.getXCType()) {
                case 1:
                    sncp.setPctEXC(exc);
                    break;
                case 2:
                    sncp.setWorkEXC(exc);
                    break;
                default:
                    continue;
            }

            filter.put(pgid, sncp);
        }

        return new ArrayList<TESncpAttrObj>(filter.values());
    }

    /**
     * Turns one script command into a working/protection pair for neID. Parameters are collected
     * into a name-to-value map, then shared values are set on the working side and copied to the
     * protection side; only source endpoints and delay times differ between them. Any exception
     * inside the try block makes the result null.
     */
    private TESncpAttrObj descript(int neID, TEScriptCmd cmd) {
        // para collector
        Map<String, String> paramMap = new HashMap<>();
        int len = cmd.getSize();
        for (int n = 0; n < len; n++) {
            StringBuffer sbName = new StringBuffer();
            StringBuffer sbValue = new StringBuffer();
            if (cmd.getPara(n, sbName, sbValue)) {
                String sbValueStr = sbValue.toString();
                // A value starting with a double quote loses its first and last characters, so
                // "abc" becomes abc; a repeated name overwrites the earlier value.
                if (sbValueStr.startsWith("\"")) {
                    sbValueStr = sbValueStr.substring(1, sbValueStr.length() - 1);
                }
                paramMap.put(sbName.toString(), sbValueStr);
            }
        }

        TESncpAttrObj sncp = new TESncpAttrObj();

        TEWDMEXC work = new TEWDMEXC(neID);
        TEWDMEXC pct = new TEWDMEXC(neID);
        // XCType 2 marks the working side and 1 the protection side, the same codes buildSncpObj
        // uses on export; subrack is always 0.
        work.setXCType(2);
        pct.setXCType(1);
        work.setSubrackID(0);
        pct.setSubrackID(0);

        try {
            work.setPGID(Integer.parseInt(paramMap.get("pgid")));
            pct.setPGID(work.getPGID());
            work.setPGDescription(paramMap.get("pgdescription"));
            pct.setPGDescription(work.getPGDescription());

            int pgTypeInt; // pgtype :any\sncs\sncn\snci\swsncp\mssncp
            String pgType = paramMap.get("pgtype");
            // pgtype text maps to 1-5, matching the switch in constractScriptCmd; any also maps to
            // 5, so a type exported as any comes back as 5. Unknown text returns null, and a
            // missing pgtype throws inside the try and also yields null.
            if (pgType.equals("swsncp")) {
                pgTypeInt = 1;
            } else if (pgType.equals("snci")) {
                pgTypeInt = 2;
            } else if (pgType.equals("sncn")) {
                pgTypeInt = 3;
            } else if (pgType.equals("sncs")) {
                pgTypeInt = 4;
            } else if (pgType.equals("mssncp") || pgType.equals("any")) {
                pgTypeInt = 5;
            } else {
                return null;
            }
            work.setPGType(pgTypeInt);
            pct.setPGType(pgTypeInt);

            int lev = TEOTNScriptDataMo.getInstance().getSevType(paramMap.get("level").toUpperCase());
            work.setXCLevel(lev);
            pct.setXCLevel(lev);

            // Endpoints prefer the keys ending in str, written for new OTN-mode boards, and fall
            // back to the plain keys; the single sink string fills the sink of both sides.
            String wsrcTTP = paramMap.get("worksrcstr");
            if (wsrcTTP == null) {
                wsrcTTP = paramMap.get("worksrc");
            }

            String psrcTTP = paramMap.get("protectsrcstr");
            if (psrcTTP == null) {
                psrcTTP = paramMap.get("protectsrc");
            }

            String snkTTP = paramMap.get("snkstr");
            if (snkTTP == null) {
                snkTTP = paramMap.get("snk");
            }
            TEOTNScriptDataMo.getInstance().fillTTP(work, wsrcTTP, true);
            TEOTNScriptDataMo.getInstance().fillTTP(work, snkTTP, false);
            TEOTNScriptDataMo.getInstance().fillTTP(pct, psrcTTP, true);
            TEOTNScriptDataMo.getInstance().fillTTP(pct, snkTTP, false);

            // Only the text dynamic gives mode 3 and only false gives active state 0; any other
            // value yields 1.
            work.setXCMode(paramMap.get("mode").equals("dynamic")
                ? 3 : 1);
            pct.setXCMode(work.getXCMode());

            work.setActiveState(paramMap.get("active").equals("false") ? 0 : 1);
            pct.setActiveState(work.getActiveState());

            // isason defaults to 0 when absent and is stored as the isOsnExc flag on both sides; a
            // value of 1 keeps the pair from being sent to the NE in doCreateSncp.
            int isason = 0;
            if (paramMap.containsKey("isason")) { // optional attribute
                isason = Integer.parseInt(paramMap.get("isason"));
            }
            work.setIsOsnExc(isason);
            pct.setIsOsnExc(isason);

        } catch (Exception ex) {
            logger.error("Import sncp fail,descript error.");
            return null;
        }

        // 534: ODUflex level
        if (work.getXCLevel().intValue() != 534) {
            // Non-ODUflex levels get zero placeholders for service type, time slots and rate on
            // both sides.
            work.setSvcType(0);
            work.setTimeSlots(0);
            work.setSvcRate("0");
            pct.setSvcType(0);
            pct.setTimeSlots(0);
            pct.setSvcRate("0");
        } else {
            work.setSvcType(TEOTNScriptDataMo.getInstance().getOduflexSvcType(paramMap.get("svctype")));
            work.setTimeSlots(Integer.parseInt(paramMap.get("timeslots")));
            // The decimal rate becomes a 16-digit zero-padded hex string: svcrate 1000 gives hex
            // 3e8, sixteen zeros are prefixed and the last 16 characters kept, 00000000000003e8;
            // export reverses this with Long.parseLong(..., 16).
            String hexrate = "0000000000000000" + Long.toHexString(Long.parseLong(paramMap.get("svcrate")));
            work.setSvcRate(hexrate.substring(hexrate.length() - 16, hexrate.length()));
            pct.setSvcType(work.getSvcType());
            pct.setTimeSlots(work.getTimeSlots());
            pct.setSvcRate(work.getSvcRate());
        }

        // lockstatus and isPotal default to 0 when absent and are copied to both sides.
        int lock = 0;
        if (paramMap.containsKey("lockstatus")) { // optional attribute
            lock = Integer.parseInt(paramMap.get("lockstatus"));
        }
        work.setIsLock(lock);
        pct.setIsLock(work.getIsLock());

        int isPotal = 0;
        if (paramMap.containsKey("isPotal")) { // optional attribute
            isPotal = Integer.parseInt(paramMap.get("isPotal"));
        }
        work.setIsPotal(isPotal);
        pct.setIsPotal(isPotal);

        work.setOtnlevel(TEOTNScriptDataMo.getInstance().getOtnLevel(paramMap.get("otnlevel")));
        pct.setOtnlevel(work.getOtnlevel());
        // Delay times are the only per-side numeric values: the working and protection sides each
        // read their own key.
        work.setDelayTime(Integer.parseInt(paramMap.get("workdelaytime")));
        pct.setDelayTime(Integer.parseInt(paramMap.get("protectdelaytime")));

        int sdflag = 0;
        // sdflag becomes 1 only for enable and revertmode gives 1 only for revert, mirroring the
        // disable/enable and unrevert/revert texts written on export.
        if (paramMap.get("sdflag").equals("enable")) {
            sdflag = 1;
        }
        work.setSDFlag(sdflag);
        pct.setSDFlag(sdflag);
        int retmod = 0;
        if (paramMap.get("revertmode").equals("revert")) {
            retmod = 1;
        }
        work.setRetMode(retmod);
        pct.setRetMode(retmod);
        work.setWTRTime(Integer.parseInt(paramMap.get("wtrtime")));
        pct.setWTRTime(work.getWTRTime());

        sncp.setWorkEXC(work);
        sncp.setPctEXC(pct);

        return sncp;
    }

    /**
     * Appends one group's parameters to cmd, returning false without adding anything when either
     * side is missing. Values shared by both sides come from the working cross-connect; the
     * protection side supplies its XC ID, source endpoint and delay time.
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TESncpAttrObj sncp) {

        TEWDMEXC work = sncp.getWorkEXC();
        TEWDMEXC pct = sncp.getPctEXC();
        if (((work == null) || (pct == null))) {
            return false;
        }

        cmd.addPara("pgid", work.getPGID().intValue(), false, false);
        // The description is always written as an empty value, whatever is stored for the group.
        cmd.addPara("pgdescription", "", true, true);
        cmd.addPara("workxcid", work.getXCID().intValue(), false, false);
        cmd.addPara("protectxcid", pct.getXCID().intValue(), false, false);
        String pgType;
        // Types 1-5 map to the names descript reads; any other type is written as any.
        switch (work.getPGType()) {
            case 1:
                pgType = "swsncp";
                break;
            case 2:
                pgType = "snci";
                break;
            case 3:
                pgType = "sncn";
                break;
            case 4:
                pgType = "sncs";
                break;
            case 5:
                pgType = "mssncp";
                break;
            default:
                pgType = "any";
                break;
        }
        cmd.addPara("pgtype", pgType, false, false);

        String sev = TEOTNScriptDataMo.getInstance().getSevType(work.getXCLevel().intValue());
        cmd.addPara("level", sev, false, false); // work xc level

        int neID = work.getDevID();

        // work source
        int srcSlotID = work.getSrcSlotID();
        int srcPortID = work.getSrcPortID();
        int srcPathID = work.getSrcPathID();
        StringBuilder srcPortStr = new StringBuilder();
        srcPortStr.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, srcSlotID, 0, false));
        srcPortStr.append('-').append(srcPortID).append('-');
        if (TEPlanninDataHander.isNewOtnModeBoard(neID, srcSlotID)) {
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(srcPathID);
            cmd.addPara("worksrcstr", srcPortStr.append(showPath).toString(), true, false);
        } else {
            cmd.addPara("worksrc", srcPortStr.append(srcPathID).toString(), true, false);
        }

        // protection source
        int psrcSlotID = pct.getSrcSlotID();
        int psrcPortID = pct.getSrcPortID();
        int psrcPathID = pct.getSrcPathID();
        StringBuilder psrcPortStr = new StringBuilder();
        psrcPortStr.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, psrcSlotID, 0, false));
        psrcPortStr.append('-').append(psrcPortID).append('-');
        if (TEPlanninDataHander.isNewOtnModeBoard(neID, psrcSlotID)) {
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(psrcPathID);
            cmd.addPara("protectsrcstr", psrcPortStr.append(showPath).toString(), true, false);
        } else {
            cmd.addPara("protectsrc", psrcPortStr.append(psrcPathID).toString(), true, false);
        }

        // a same sink
        int snkSlotID = work.getSnkSlotID();
        // The sink is read from the working side only, since import assigns one sink to both
        // sides.
        int snkPortID = work.getSnkPortID();
        int snkPathID = work.getSnkPathID();
        StringBuilder snkPortStr = new StringBuilder();
        snkPortStr.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, snkSlotID, 0, false));
        snkPortStr.append('-').append(snkPortID).append('-');
        if (TEPlanninDataHander.isNewOtnModeBoard(neID, snkSlotID)) {
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(snkPathID);
            cmd.addPara("snkstr", snkPortStr.append(showPath).toString(), true, false);
        } else {
            cmd.addPara("snk", snkPortStr.append(snkPathID).toString(), true, false);
        }

        // type is derived from the service level; descript does not read it back.
        cmd.addPara("type", TEOTNPathIF.getPathTypeBySevType(work.getXCLevel().intValue()), false, false);
        cmd.addPara("mode",
            work.getXCMode().intValue() == 3 ? "dynamic" : "static",
            false, true);
        cmd.addPara("active",
            work.getActiveState().intValue() == 0 ? "false" : "true",
            false, true);

        // 534: ODUflex level
        if (work.getXCLevel().intValue() != 534) {
            // Non-ODUflex levels write placeholder ODUflex values.
            cmd.addPara("svctype", "invalid", false, false);
            cmd.addPara("timeslots", "0", false, false);
            cmd.addPara("svcrate", "0", true, false);
        } else {
            cmd.addPara("svctype", TEOTNScriptDataMo.getInstance().getOduflexSvcType(work.getSvcType().intValue()), false, false);
            cmd.addPara("timeslots", work.getTimeSlots().intValue(), false, false);
            // The stored hex rate is written back in decimal, so 00000000000003e8 becomes 1000.
            cmd.addPara("svcrate", String.valueOf(Long.parseLong(work.getSvcRate(), 16)), true, false);
        }

        cmd.addPara("revertmode", work.getRetMode().intValue() == 0 ? "unrevert" : "revert", false, false);
        // switchmode, apschannel, southportslot and southportid are fixed values; descript reads
        // none of them, nor the XC IDs.
        cmd.addPara("switchmode", "invalid", false, false);
        cmd.addPara("apschannel", -1, false, false);
        cmd.addPara("wtrtime", work.getWTRTime().intValue(), false, false);
        cmd.addPara("sdflag", work.getSDFlag().intValue() == 0 ? "disable" : "enable", false, false);
        cmd.addPara("protectdelaytime", pct.getDelayTime().intValue(), false, false);
        cmd.addPara("workdelaytime", work.getDelayTime().intValue(), false, false);

        // The OTN level is written as the text form from getOtnLevel, which descript converts back
        // with the same helper.
        cmd.addPara("otnlevel", TEOTNScriptDataMo.getInstance().getOtnLevel(work.getOtnlevel().intValue()), false, false);
        cmd.addPara("southportslot", "0", false, false);
        cmd.addPara("southportid", -1, false, false);
        cmd.addPara("isason", work.getIsOsnExc().intValue(), false, false);
        cmd.addPara("lockstatus", work.getIsLock().intValue(), false, false);
        cmd.addPara("isPotal", work.getIsPotal().intValue(), false, false);

        return true;
    }

    /**
     * Constant 111 reported through the handler interface; nothing in this class reads it.
     */
    @Override
    public int getSequence() {
        return 111;
    }
}
