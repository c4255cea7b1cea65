/*
 * Moves optical port protection groups between the device database and NE configuration scripts.
 * Export queries every group of an NE, fills one reused script command per group with "high-low"
 * physical NE ids, slot-board-port paths and attributes, and writes it to the script file. Import
 * reads one command and parses it into a group in descript, which also records the resolved NE ids
 * in v8Nes and transNes. doSave then stores a clone for each NE in v8Nes and fires after-create
 * events. doCreateOppgMain and doSendOppgAttr turn a group into device operation lists. Because
 * descript refills the shared sets that doSave reads, descript must run first within each import.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Script import/export handler for OPPG protection groups.
 */
public class TEOppgScriptHandler implements TEScriptHandlerInf {

    private final Logger logger = LoggerFactory.getLogger(TEOppgScriptHandler.class);

    /**
     * Maps group type codes to the "ptctype" script names and is used in both directions. Export
     * looks up the name by code and fails the group when the code is absent. Import searches for
     * the code by name.
     */
    private static Map<Integer, String> otnPctType = new HashMap();

    static {
        otnPctType.put(3, "clientsideprotect");
        otnPctType.put(1, "intraboardprotect");
    }

    /**
     * Logical ids of the NEs that getLogicalNeID found in the NE list. doSave writes one copy of
     * the group per entry, and descript clears the set at the start of each command.
     */
    private Set<Integer> v8Nes = new HashSet();

    /**
     * Logical ids that getLogicalNeID resolved only through the TEOppgUtil fallback. descript
     * clears the set with v8Nes.
     */
    private Set<Integer> transNes = new HashSet();

    /**
     * Only command code 720916 is exported; any other item returns 0 without writing anything.
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 720916:
                return exportOppgScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    /**
     * Only command code 720916 is imported; any other item returns 0 and reads nothing from the
     * file.
     */
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 720916:
                return importOppgScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    /**
     * Reads exactly one command from the file. It returns the same error code when nothing can be
     * read, when the code is wrong, or when parsing fails. A separate code is returned for an
     * unknown NE.
     */
    private int importOppgScript(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 720916) {
            return 1090614027;
        }
        List<String> strParams = new ArrayList<>();
        // A command whose first "isason" value is "1" ends the import with 0, and nothing is
        // parsed or stored.
        if (cmd.getPara("isason", strParams, true) && !strParams.isEmpty()) {
            if (strParams.get(0).equals(String.valueOf(1))) {
                return 0;
            }
        }
        // The NE must be known before parsing, so an unknown NE fails without touching v8Nes or
        // transNes.
        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (neObj == null) {
            return 1090646020;
        }

        // Besides building the group, this call resets and refills v8Nes, which doSave reads next.
        TEWDMPortProtectionGroup scriptData = descript(neID, cmd);
        if (scriptData == null) {
            return 1090614027;
        }
        // On an NE with the MDS flag set, the imported group is stored as planning data.
        if (neObj.isMDSFlag()) {
            scriptData.setIsMdsPlanning(1);
        }
        return doCreateOppg(neID, scriptData);
    }

    /**
     * Delegates to doSave. The NEs written to come from v8Nes, not from neID.
     */
    private int doCreateOppg(int neID, TEWDMPortProtectionGroup oppg) {
        return doSave(oppg);
    }

    /**
    * Saves a copy of the protection group for every resolved V8 NE that does not have it yet.
    *
    * @param oppg .
    * @return .
    */
    protected int doSave(TEWDMPortProtectionGroup oppg) {
        // Builds the list of clones to store. A clone is kept only when the PGID query on its NE
        // succeeds and returns no group. A failed query silently skips that NE. Example: v8Nes =
        // {5, 7} and group 3 already exists on NE 7, so only NE 5's clone is saved. When nothing
        // is left to save, the method returns 0 and sends no event.
        List<TEWDMPortProtectionGroup> toSavedOppg = new ArrayList<>();
        for (int ne : v8Nes) {
            // Each NE gets its own clone carrying its device id, so the group passed in keeps its
            // original device id.
            TEWDMPortProtectionGroup o = (TEWDMPortProtectionGroup) oppg.clone();
            o.setDevID(ne);
            Result<List<TEWDMPortProtectionGroup>> ret = TEOTNPortProtectionMo.getInstance().getByPGID(ne,
                                    o.getIndexPGID());
            if (ret.isSucess() && ret.getResultObj().isEmpty()) {
                toSavedOppg.add(o);
            }
        }
        if (!toSavedOppg.isEmpty()) {
            // All new groups are added in one batch. The events carry the whole list under
            // "pgObj". The method returns the batch result's error code whether or not the add
            // succeeded.
            Result<?> result = TEOTNPortProtectionMo.getInstance().addOppgList(toSavedOppg);
            if (result.isSucess()) {
                MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
                afterCreateEvent.setObject("pgObj", toSavedOppg);
                // The same event object is delivered synchronously first and then asynchronously.
                TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
            } else {
                logger.error("doSave oppg erro! ErroCode:" + result.getErrcode());
            }
            return result.getErrcode();
        }
        return 0;
    }
	
    /**
    * .
    *
    * @param neid .
    * @param oppg .
    * @return .
    */
    public ArrayList<Operation> doCreateOppgMain(int neid, TEWDMPortProtectionGroup oppg) {
        // The first operation creates the pair with its group id and type. It is followed by one
        // board-parameter operation for each unit whose NE id converts to a physical id: unit code
        // 2 for working, 1 for protection and 3 for control. Every operation is addressed to neid
        // and uses path id 1.
        ArrayList<Operation> firstOperation = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_CREATE_PROTPAIR");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));
        part = input.getPart("protectionType");
        part.setValue(String.valueOf(oppg.getPgType()));
        firstOperation.add(operation);

        // working unit
        String work = convertNeIDtoPhyID(oppg.getWorkUnitNEID());
        // A null result means the NE could not be resolved, and the working unit operation is left
        // out. An empty unit (-1) is still sent, using the placeholder value.
        if (work != null) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(String.valueOf(neid));
            part = input.getPart("groupId");
            part.setValue(String.valueOf(oppg.getIndexPGID()));
            part = input.getPart("protectionGroupUnit");
            // Unit code 2 marks the working unit, the same code doSendOppgAttr uses for its delay
            // time.
            part.setValue(String.valueOf(2));
            part = input.getPart("returnNeId");
            part.setValue(work);
            part = input.getPart("slotId");
            part.setValue(String.valueOf(oppg.getWorkUnitSlotID()));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(oppg.getWorkUnitBDType()));
            part = input.getPart("portId");
            part.setValue(String.valueOf(oppg.getWorkUnitPortID()));
            //PathID==1
            part = input.getPart("pathId");
            part.setValue("1");
            firstOperation.add(operation);
        }

        // protection unit
        String pct = convertNeIDtoPhyID(oppg.getPctUnitNEID());
        if (pct != null) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(String.valueOf(neid));
            part = input.getPart("groupId");
            part.setValue(String.valueOf(oppg.getIndexPGID()));
            part = input.getPart("protectionGroupUnit");
            // Unit code 1 marks the protection unit.
            part.setValue(String.valueOf(1));
            part = input.getPart("returnNeId");
            part.setValue(pct);
            part = input.getPart("slotId");
            part.setValue(String.valueOf(oppg.getPctUnitSlotID()));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(oppg.getPctUnitBDType()));
            part = input.getPart("portId");
            part.setValue(String.valueOf(oppg.getPctUnitPortID()));
            //PathID==1
            part = input.getPart("pathId");
            part.setValue("1");
            firstOperation.add(operation);
        }

        // control unit
        String ctrl = convertNeIDtoPhyID(oppg.getCtrlUnitNEID());
        if (ctrl != null) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(String.valueOf(neid));
            part = input.getPart("groupId");
            part.setValue(String.valueOf(oppg.getIndexPGID()));
            part = input.getPart("protectionGroupUnit");
            // Unit code 3 marks the control unit.
            part.setValue(String.valueOf(3));
            part = input.getPart("returnNeId");
            part.setValue(ctrl);
            part = input.getPart("slotId");
            part.setValue(String.valueOf(oppg.getCtrlUnitSlotID()));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(oppg.getCtrlUnitBDType()));
            part = input.getPart("portId");
            part.setValue(String.valueOf(oppg.getCtrlUnitPortID()));
            // PathId==1
            part = input.getPart("pathId");
            part.setValue("1");
            firstOperation.add(operation);
        }
        // The create operation is always first, followed by the units in working, protection,
        // control order.
        return firstOperation;
    }

    /**
     * Converts a logical NE id to the physical NE id sent to the device.
     *
     * @param inputNeValue .
     * @return .
     */
    private String convertNeIDtoPhyID(int inputNeValue) {
        // Resolves the id through the NE list's real NE id first, then through TEOppgUtil. A
        // TEOppgUtil result of 0 counts as not found and gives null. Only -1 is special-cased, so
        // -2 goes through both lookups.
        if (inputNeValue == -1) { // empty unit placeholder
            return "4294967295";
        }
        TENE ne = TENEListMgr.getInstance().getNE(inputNeValue);
        if (ne != null) {
            return String.valueOf(ne.getRealNEID());
        }
        Result<Integer> res = TEOppgUtil.getTransNePhyID(inputNeValue);
        if (res.isSucess() && (res.getResultObj() != 0)) {
            return res.getResultObj().toString();
        }
        return null;
    }

    /**
     * Restore mode with WTR time and the SD flag are always sent. A delay-time operation is added
     * only for a unit whose NE equals neid, so the list holds 2 to 4 operations. Example: working
     * unit on neid and protection unit elsewhere gives restore mode, working delay and SD flag,
     * which is 3 operations.
     */
    public ArrayList<Operation> doSendOppgAttr(int neid, TEWDMPortProtectionGroup oppg) {
        ArrayList<Operation> secondOperation = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));
        part = input.getPart("revertiveMode");
        part.setValue(String.valueOf(oppg.getRestoreMode()));
        part = input.getPart("wtrTime");
        part.setValue(String.valueOf(oppg.getWtrTime()));
        secondOperation.add(operation);

        // protection unit delay time, only when the unit is on this NE
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
        // Protection delay uses unit code 1 and is queued before the working unit's delay.
        if (oppg.getPctUnitNEID() == neid) {
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(String.valueOf(neid));
            part = input.getPart("groupId");
            part.setValue(String.valueOf(oppg.getIndexPGID()));
            part = input.getPart("protectionUnit");
            part.setValue(String.valueOf(1));
            part = input.getPart("delayTime");
            part.setValue(String.valueOf(oppg.getPctUnitDelayTime()));
            secondOperation.add(operation);
        }


        // working unit delay time, only when the unit is on this NE
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
        // Working delay uses unit code 2.
        if (oppg.getWorkUnitNEID() == neid) {
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(String.valueOf(neid));
            part = input.getPart("groupId");
            part.setValue(String.valueOf(oppg.getIndexPGID()));
            part = input.getPart("protectionUnit");
            part.setValue(String.valueOf(2));
            part = input.getPart("delayTime");
            part.setValue(String.valueOf(oppg.getWorkUnitDelayTime()));
            secondOperation.add(operation);
        }

        // SD flag
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
        input = operation.getInput();
        part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));
        part = input.getPart("SDEnable");
        // The flag is 0 or 1, as set by descript.
        part.setValue(String.valueOf(oppg.getSdFlag()));
        secondOperation.add(operation);
        return secondOperation;
    }

    /**
     * Resolves a "high-low" physical NE id to a logical NE id.
     * Returns -2 for a missing value, -1 for "0-0" and 0 if no NE matches.
     *
     * @param neVal .
     * @return .
     */
    private int getLogicalNeID(String neVal) {
        // The two numbers are parsed from the "high-low" form. Any exception from a value without
        // '-' or with non-numeric parts propagates to descript, which catches it. The string
        // "null" is handled the same as a missing value.
        int logicID = 0;
        if (neVal == null || neVal.equals("null")) {
            return -2;
        }
        if (neVal.equals("0-0")) {
            return -1;
        }
        String[] valPart = neVal.split("-");

        // Example: "1-5" gives 1 * 65536 + 5 = 65541, the inverse of convertNeID.
        int phyID = Integer.parseInt(valPart[0]) * 0x10000 + Integer.parseInt(valPart[1]);

        String tmpDevId = null;
        // The first NE with a matching physical id wins. Its id is recorded in v8Nes, so only
        // these NEs receive copies in doSave.
        for (TETransNE ne : TEServiceFactory.getTENEListIF().getAllNE().values()) {
            if (ne.getPhyId() == phyID) {
                tmpDevId = String.valueOf(ne.getNEID());
                v8Nes.add(Integer.parseInt(tmpDevId));
                break;
            }
        }
        if (tmpDevId == null) {
            Result<Integer> logicres = TEOppgUtil.getTransNeLogicalID(phyID);
            if (logicres.isSucess() && logicres.getResultObj() != null) {
                tmpDevId = logicres.getResultObj().toString();
                transNes.add(Integer.parseInt(tmpDevId));
            }
        }
        // When neither lookup finds the NE, 0 is returned, which descript rejects.
        if (tmpDevId != null) {
            logicID = Integer.parseInt(tmpDevId);
        }
        return logicID;
    }

    /**
     * Looks up the board type by board name.
     *
     * @param neid        .
     * @param slot        .
     * @param transBDName .
     * @return .
     */
    private int getBDTypeBySLot(int neid, int slot, String transBDName) {
        // The board type comes from the board name alone. descript treats -1 as an unknown board
        // and rejects the command.
        return TECircuitPackDescription.getInstance().getBoardType(transBDName);
    }

    /**
     * Builds a protection group from the script command parameters.
     *
     * @param neID .
     * @param cmd  .
     * @return .
     */
    private TEWDMPortProtectionGroup descript(int neID, TEScriptCmd cmd) {
        // Clears the sets so they hold only the NEs named by this command.
        v8Nes.clear();
        transNes.clear();
        Map<String, String> paramMap = new HashMap<>();
        StringBuffer sbName;
        StringBuffer sbValue;
        int len = cmd.getSize();
        // Collects all parameters by name, so a repeated name keeps its last value. A value
        // starting with a double quote loses its first and last characters. For example, "\"abc\""
        // becomes abc.
        for (int n = 0; n < len; n++) {
            sbName = new StringBuffer();
            sbValue = new StringBuffer();
            if (cmd.getPara(n, sbName, sbValue)) {
                String sbValueStr = sbValue.toString();
                if (sbValueStr.startsWith("\"")) {
                    sbValueStr = sbValueStr.substring(1, sbValueStr.length() - 1);
                }
                paramMap.put(sbName.toString(), sbValueStr);
            }
        }
        TEWDMPortProtectionGroup pg = new TEWDMPortProtectionGroup(neID);
        try {
            // 0 from any lookup rejects the command. -1 means an empty unit and -2 means the
            // parameter is missing.
            int workNeID = getLogicalNeID(paramMap.get("mainpathne"));
            int pctNeID = getLogicalNeID(paramMap.get("backpathne"));
            int ctrlNeID = getLogicalNeID(paramMap.get("controlpathne"));
            // A missing working or protection NE (-2) passes this check. Its path is still parsed
            // below, so a missing path throws and the exception is caught.
            if (workNeID == 0 || pctNeID == 0 || ctrlNeID == 0) {
                return null;
            }
            // groupid is required; a missing or non-numeric value throws and ends in the catch
            // block.
            pg.setIndexPGID(Integer.parseInt(paramMap.get("groupid")));
            pg.setPgName(paramMap.get("pgname"));
            pg.setPgDescription(paramMap.get("pgdescription"));
            // The group type is read from "ptctype" through the otnPctType mapping, and is 3
            // ("clientsideprotect") when that parameter is absent or not in the mapping.
            int pgType = 3;
            for (Map.Entry<Integer, String> typeEntry : otnPctType.entrySet()) {
                if (typeEntry.getValue().equals(paramMap.get("ptctype"))) {
                    pgType = typeEntry.getKey();
                }
            }
            pg.setPgType(pgType);

            pg.setWorkUnitNEID(workNeID);
            if (workNeID != -1) {
                // A path has the form slot-boardName-port. For example, "4-BRD-2" gives slot 4,
                // port 2 and the type of board "BRD".
                String[] workPathPart = paramMap.get("mainpath").split("-");
                int wslot = Integer.parseInt(workPathPart[0]);
                int wport = Integer.parseInt(workPathPart[2]);
                int wtype = getBDTypeBySLot(workNeID, wslot, workPathPart[1]);
                if (wtype == -1) {
                    return null;
                }
                pg.setWorkUnitBDType(wtype);
                pg.setWorkUnitSlotID(wslot);
                pg.setWorkUnitPortID(wport);
            }

            pg.setPctUnitNEID(pctNeID);
            if (pctNeID != -1) {
                String[] pctPathPart = paramMap.get("backpath").split("-");
                int pslot = Integer.parseInt(pctPathPart[0]);
                int pport = Integer.parseInt(pctPathPart[2]);
                int ptype = getBDTypeBySLot(pctNeID, pslot, pctPathPart[1]);
                if (ptype == -1) {
                    return null;
                }
                pg.setPctUnitBDType(ptype);
                pg.setPctUnitSlotID(pslot);
                pg.setPctUnitPortID(pport);
            }
            pg.setCtrlUnitNEID(ctrlNeID);
            // Unlike the other units, the control unit also skips a missing NE (-2). Export leaves
            // out "controlpathne" when it cannot resolve that NE, so this case can arrive from
            // exported scripts.
            if (ctrlNeID != -1 && ctrlNeID != -2) {
                String[] ctrPathPart = paramMap.get("controlpath").split("-");
                int cslot = Integer.parseInt(ctrPathPart[0]);
                int cport = Integer.parseInt(ctrPathPart[2]);
                int ctype = getBDTypeBySLot(ctrlNeID, cslot, ctrPathPart[1]);
                if (ctype == -1) {
                    return null;
                }
                pg.setCtrlUnitBDType(ctype);
                pg.setCtrlUnitSlotID(cslot);
                pg.setCtrlUnitPortID(cport);
            }

            // Working and protection delay times are required. The control unit's delay is always
            // imported as 0.
            pg.setWorkUnitDelayTime(Integer.parseInt(paramMap.get("wudelaytime")));
            pg.setPctUnitDelayTime(Integer.parseInt(paramMap.get("pudelaytime")));
            pg.setCtrlUnitDelayTime(0);

            int retmod = 0;
            // Only the exact value "revertible" gives 1; any other value gives 0. A missing
            // "revertmode" throws and ends in the catch block.
            if (paramMap.get("revertmode").equals("revertible")) {
                retmod = 1;
            }
            pg.setRestoreMode(retmod); // 0: non-revertive, 1: revertive
            pg.setWtrTime(Integer.parseInt(paramMap.get("wtrtime")));
            int sdflag = 0;
            // Only the exact value "true" enables the flag.
            if (paramMap.get("sdflag").equals("true")) {
                sdflag = 1;
            }
            pg.setSdFlag(sdflag);

        } catch (Exception ex) {
            // Any missing or malformed required parameter lands here. The returned null is
            // reported by importOppgScript as an import error.
            logger.error("Import oppg fail,descript error.");
            return null;
        }
        return pg;
    }

    /**
     * Returns the first valid unit NE id of the group (working, protection, control), or 0.
     *
     * @param oppgBase .
     * @return .
     */
    public static int getIndexNEID(TEWDMPortProtectionGroup oppgBase) {
        // Example: working NE -1 and protection NE 12 gives 12. constractScriptCmd uses the result
        // as "mainneid".
        if (checkNeidValid(oppgBase.getWorkUnitNEID())) {
            return oppgBase.getWorkUnitNEID();
        } else if (checkNeidValid(oppgBase.getPctUnitNEID())) {
            return oppgBase.getPctUnitNEID();
        } else if (checkNeidValid(oppgBase.getCtrlUnitNEID())) {
            return oppgBase.getCtrlUnitNEID();
        }
        return 0;
    }

    /**
     * Checks that the NE id is neither the empty (-1) nor the missing (-2) placeholder.
     *
     * @param neid .
     * @return .
     */
    private static boolean checkNeidValid(int neid) {
        return (neid != -1) && (neid != -2);
    }

    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        // Only the NE configuration script type lists the OPPG command; every other type gets an
        // empty list.
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(720916, 11, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    @Override
    public int getSequence() {
        return 112;
    }

    /**
     * Exports all OPPG protection groups of the NE to the script file.
     *
     * @param neID       .
     * @param scriptFile .
     * @return .
     */
    private int exportOppgScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportOppgScript neid:" + neID);
        // A failed query returns its error code with nothing written. Groups that fail to convert
        // are only logged, and the export still returns 0.
        Result<List<TEWDMPortProtectionGroup>> queryResult = TEOTNPortProtectionMo.getInstance().getAll(neID);
        if (queryResult.isFailed()) {
            return queryResult.getErrcode();
        }
        // One command object is reused for every group, with only its parameters changing.
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(720916);
        for (TEWDMPortProtectionGroup oppg : queryResult.getResultObj()) {
            logger.debug("Export script for " + oppg.toString());
            if (constractScriptCmd(cmd, oppg)) {
                scriptFile.writeCommand(cmd);
            } else {
                logger.debug("Export script failed.");
            }
            // The parameters are cleared whether or not the write happened. A failed
            // constractScriptCmd can leave parameters it had already added, and clearing keeps
            // them out of the next group's command.
            cmd.deleteAllPara();
        }
        return 0;
    }

    /**
     * Fills the script command with the parameters of one protection group.
     *
     * @param cmd  .
     * @param oppg .
     * @return .
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TEWDMPortProtectionGroup oppg) {
        // Returns false without writing when the lead unit's NE has no physical id or the group
        // type is not in otnPctType. Parameters added before such a failure stay in cmd until the
        // caller clears them.
        String mainNe = getPhyId(getIndexNEID(oppg));
        if (mainNe == null) {
            return false;
        }
        cmd.addPara("mainneid", mainNe, true, true);
        cmd.addPara("groupid", oppg.getIndexPGID().intValue(), false, false);
        cmd.addPara("pgname", oppg.getPgName() == null ? "" : oppg.getPgName(),
            true, true);
        String pctType = otnPctType.get(oppg.getPgType());
        if (pctType == null) {
            return false;
        }
        cmd.addPara("ptctype", pctType, false, true);
        // working unit
        String workNe = getPhyId(oppg.getWorkUnitNEID());
        // An empty working unit (-1) is written as "0-0", which getLogicalNeID reads back as -1.
        cmd.addPara("mainpathne", workNe, true, true);
        // An empty working unit gets the path "0-null", which descript never parses because the NE
        // is -1.
        if (oppg.getWorkUnitNEID() == -1) {
            cmd.addPara("mainpath", "0-null", true, true);
        } else {
            StringBuilder worksb = new StringBuilder();
            worksb.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(
                    oppg.getWorkUnitNEID(), oppg.getWorkUnitSlotID(),
                    oppg.getWorkUnitBDType(), false));
            worksb.append('-').append(oppg.getWorkUnitPortID());
            cmd.addPara("mainpath", worksb.toString(), true, true);
        }
        // protection unit
        String pctNe = getPhyId(oppg.getPctUnitNEID());
        cmd.addPara("backpathne", pctNe, true, true);
        // For the protection unit, the placeholder path is chosen by board type -1 rather than by
        // NE id.
        if (oppg.getPctUnitBDType().intValue() == -1) {
            cmd.addPara("backpath", "0-null", true, true);
        } else {
            StringBuilder pctsb = new StringBuilder();
            pctsb.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(
                    oppg.getPctUnitNEID(), oppg.getPctUnitSlotID(),
                    oppg.getPctUnitBDType(), false));
            pctsb.append('-').append(oppg.getPctUnitPortID());
            cmd.addPara("backpath", pctsb.toString(), true, true);
        }
        // control unit
        String ctrlNe = getPhyId(oppg.getCtrlUnitNEID());
        // "controlpathne" is left out when the NE is -2 or cannot be resolved, so import later
        // sees -2 and skips the control path.
        if (ctrlNe != null) {
            cmd.addPara("controlpathne", ctrlNe, true, true);
        }
        // An empty control unit (-1) gets the "0-null" path. A missing control unit (-2) gets no
        // "controlpath" at all.
        if (oppg.getCtrlUnitNEID() == -1) {
            cmd.addPara("controlpath", "0-null", true, true);
        } else if (oppg.getCtrlUnitNEID() != -2) {
            StringBuilder ctrlsb = new StringBuilder();
            ctrlsb.append(TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(
                    oppg.getCtrlUnitNEID(), oppg.getCtrlUnitSlotID(),
                    oppg.getCtrlUnitBDType(), false));
            ctrlsb.append('-').append(oppg.getCtrlUnitPortID());
            cmd.addPara("controlpath", ctrlsb.toString(), true, true);
        }
        cmd.addPara("wudelaytime", oppg.getWorkUnitDelayTime().intValue(), false, false);
        cmd.addPara("pudelaytime", oppg.getPctUnitDelayTime().intValue(), false, false);
        // A control delay of -1 is exported as 0.
        cmd.addPara("dudelaytime", oppg.getCtrlUnitDelayTime().intValue() == -1 ? 0
                : oppg.getCtrlUnitDelayTime().intValue(), false, false);
        // 0 is written as "unrevertible" and any other value as "revertible". descript maps these
        // back to 0 and 1.
        cmd.addPara("revertmode", oppg.getRestoreMode().intValue() == 0 ? "unrevertible" : "revertible",
            false, false);
        cmd.addPara("wtrtime", oppg.getWtrTime().intValue(), false, false);
        cmd.addPara("sdflag", oppg.getSdFlag().intValue() == 0 ? "false" : "true",
            false, false);
        // The description is always written empty, and the switch parameters are written as fixed
        // values.
        cmd.addPara("pgdescription", "", true, true);
        cmd.addPara("switchmode", 0xFF, false, false);
        cmd.addPara("switchattr", -1, false, false);
        return true;
    }

    /**
     * Converts a logical NE id to the "high-low" physical id used in scripts.
     *
     * @param neid -
     * @return -
     */
    private String getPhyId(int neid) {
        // Inverse of getLogicalNeID. -1 becomes "0-0" and -2 gives null. Otherwise the NE list's
        // real id is used, then TEOppgUtil, where 0 counts as not found.
        if (neid == -1) {
            return "0-0";
        } else if (neid == -2) {
            return null;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne != null) {
            return convertNeID(ne.getRealNEID());
        }
        Result<Integer> res = TEOppgUtil.getTransNePhyID(neid);
        if (res.isSucess() && (res.getResultObj() != 0)) {
            return convertNeID(res.getResultObj());
        }
        return null;
    }

    /**
     * Formats a physical NE id as "high-low".
     *
     * @param phyID -
     * @return -
     */
    private String convertNeID(int phyID) {
        // Example: 65541 gives 65541 / 65536 = 1 and 65541 % 65536 = 5, so the result is "1-5".
        StringBuilder sb = new StringBuilder();
        sb.append(phyID / 0x10000);
        sb.append('-').append(phyID % 0x10000);
        return sb.toString();
    }
}
