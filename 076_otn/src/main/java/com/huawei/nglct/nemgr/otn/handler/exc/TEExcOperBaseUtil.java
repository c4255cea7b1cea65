/*
 * Builds the protocol Operation commands that set up cross-connects and SNCP protection groups on
 * a network element. Each command comes from TECreateObjectFactory for the element's device ID and
 * is filled part by part from TEWDMEXC models. The methods only assemble commands and return them,
 * either singly or as ordered lists for the caller to send. Every path number first goes through
 * TEWDMEXCUtil.convertPathIDNM2Ne with the same device, slot and port. Protection-group IDs are
 * drawn from, and handed back to, the TEExcIDMgr singleton.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEExcOperBaseUtil {
    /**
     * Creates the add command for one cross-connect: source and sink slot, port and converted
     * path, then the level and the ODUflex timeslot, rate and type. Slot, port and path IDs are
     * unboxed with intValue for the path conversion, so each must be non-null.
     */
    protected static Operation doCreateXc(TEWDMEXC exc) {
        int neID = exc.getDevID();
        // This command uses different part names from the delete command (srcSoltID and srcPortNO
        // here, sourceSlot and sourcePort there), so each builder fills its own set.
        Operation operMain = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_NGWDM_ADD_XC");
        operMain.getInput().setPartValue("srcSoltID", String.valueOf(exc.getSrcSlotID()));
        operMain.getInput().setPartValue("srcPortNO", String.valueOf(exc.getSrcPortID()));
        operMain.getInput().setPartValue("srcPathNO", String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neID, exc.getSrcSlotID().intValue(), exc.getSrcPortID().intValue(),
                        exc.getSrcPathID().intValue())));
        // Both reserved-byte parts get the fixed value 65535, the same in the add and delete
        // commands.
        operMain.getInput().setPartValue("srcReseredByte", "65535");
        operMain.getInput().setPartValue("snkSoltID", String.valueOf(exc.getSnkSlotID()));
        operMain.getInput().setPartValue("snkPortNO", String.valueOf(exc.getSnkPortID()));
        operMain.getInput().setPartValue("snkPathNO", String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neID, exc.getSnkSlotID().intValue(), exc.getSnkPortID().intValue(),
                        exc.getSnkPathID().intValue())));
        operMain.getInput().setPartValue("snkReseredByte", "65535");
        operMain.getInput().setPartValue("level", String.valueOf(exc.getXCLevel()));
        // The three ODUflex parts are always written here, whereas createOperationForSncpXCPARA
        // writes them only if the command defines them.
        operMain.getInput().setPartValue("oduflexslot", String.valueOf(exc.getTimeSlots()));
        operMain.getInput().setPartValue("oduflexsevrate", String.valueOf(exc.getSvcRate()));
        operMain.getInput().setPartValue("oduflexsevtype", String.valueOf(exc.getSvcType()));
        return operMain;
    }

    /**
     * Builds the delete command for a cross-connect from the same endpoints as doCreateXc. The
     * level goes into serviceType and no ODUflex values are sent, so the model needs only its
     * endpoint IDs and level.
     */
    protected static Operation doDeleteXc(TEWDMEXC exc) {
        int neID = exc.getDevID();
        Operation operMain = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_NGWDM_DEL_XC");
        operMain.getInput().setPartValue("sourceSlot", String.valueOf(exc.getSrcSlotID()));
        operMain.getInput().setPartValue("sourcePort", String.valueOf(exc.getSrcPortID()));
        operMain.getInput().setPartValue("sourcePath", String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neID, exc.getSrcSlotID().intValue(), exc.getSrcPortID().intValue(),
                        exc.getSrcPathID().intValue())));
        operMain.getInput().setPartValue("srcReseredByte", "65535");
        operMain.getInput().setPartValue("sinkSlot", String.valueOf(exc.getSnkSlotID()));
        operMain.getInput().setPartValue("sinkPort", String.valueOf(exc.getSnkPortID()));
        operMain.getInput().setPartValue("sinkPath", String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neID, exc.getSnkSlotID().intValue(), exc.getSnkPortID().intValue(),
                        exc.getSnkPathID().intValue())));
        operMain.getInput().setPartValue("snkReseredByte", "65535");
        operMain.getInput().setPartValue("serviceType", String.valueOf(exc.getXCLevel()));
        return operMain;
    }

    /**
     * Asks the TEExcIDMgr singleton for an unused protection-group ID on the given element;
     * releaseSncpPGID returns an ID for the same neid.
     */
    protected static int getAvailSncpPGID(int neid) {
        return TEExcIDMgr.getInstance().getUsablePGID(neid);
    }

    /**
     * Marks pgID as free again in TEExcIDMgr for that element.
     */
    protected static void releaseSncpPGID(int neid, int pgID) {
        TEExcIDMgr.getInstance().setSpecPGIDFree(neid, pgID);
    }

    /**
     * Returns the ordered commands for creating an SNCP group: first the group, then the work
     * cross-connect's parameters, then the protection one's, and finally the TCM level when it
     * applies. Device, group ID and group type come only from work and are not allocated here. pct
     * supplies just its own cross-connect parameters under the same group ID.
     */
    protected static List<Operation> doCreateSncpMain(TEWDMEXC work, TEWDMEXC pct) {
        int neid = work.getDevID();
        int pgID = work.getPGID();
        int pctType = work.getPGType();
        List<Operation> operList = new ArrayList<>();
        Operation operMain = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        operMain.getInput().setPartValue("pctType", String.valueOf(work.getPGType()));
        // The group command goes into the list before the two XCPARA commands that refer to its
        // pctGroupID.
        operList.add(operMain);
        operList.add(createOperationForSncpXCPARA(work, pgID));
        operList.add(createOperationForSncpXCPARA(pct, pgID));

        // The TCM-level command is added only for group types 3 and 4, and only when the OTN level
        // is not -1. For those types getOtnlevel must be non-null, since intValue is called on it.
        // Example: type 3 with level -1 gives three commands; type 4 with level 2 gives four.
        if ((3 == pctType || 4 == pctType) && work.getOtnlevel().intValue() != -1) {
            Operation operOTN = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
            operOTN.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            operOTN.getInput().setPartValue("serviceType", String.valueOf(work.getXCLevel()));
            operOTN.getInput().setPartValue("OTNLevel", String.valueOf(work.getOtnlevel()));
            operList.add(operOTN);
        }

        return operList;
    }

    /**
     * Collects optional attribute commands for an SNCP group. Each is added only when its source
     * value is non-null, so the list can be empty. The revertive command needs both getRetMode and
     * getWTRTime. The delay time is set separately for the work and protection units, each sent
     * with its own XC type as pctUnit. Device and group ID always come from work.
     */
    protected static List<Operation> doSendSncpAttr(TEWDMEXC work, TEWDMEXC pct) {
        int neid = work.getDevID();
        int pgID = work.getPGID();
        List<Operation> attrList = new ArrayList<>();
        if (work.getRetMode() != null && work.getWTRTime() != null) {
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
            oper3.getInput().setPartValue("pctUnit", String.valueOf(work.getXCType()));
            oper3.getInput().setPartValue("delayTime", String.valueOf(work.getDelayTime()));
            attrList.add(oper3);
        }

        // Example: if only pct has a delay time, the list holds just this one command, with pct's
        // XC type but work's group ID.
        if (pct.getDelayTime() != null) {
            Operation oper4 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper4.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper4.getInput().setPartValue("pctUnit", String.valueOf(pct.getXCType()));
            oper4.getInput().setPartValue("delayTime", String.valueOf(pct.getDelayTime()));
            attrList.add(oper4);
        }

        return attrList;
    }

    /**
     * Deleting the group needs only its ID, sent in the pgno part rather than in pctGroupID as the
     * other group commands do.
     */
    protected static Operation doDeleteSncp(TEWDMEXC excWork) {
        int neID = excWork.getDevID();
        Operation operMain = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_DEL_SNCPS_PROTPAIR");
        operMain.getInput().setPartValue("pgno", String.valueOf(excWork.getPGID()));
        return operMain;
    }

    /**
     * Builds the PROTONOR command for group pgID; flag picks the pctUnit value, 2 when true and 1
     * when false.
     */
    protected static Operation transSncpToExc(int neID, int pgID, boolean flag) {
        Result<Integer> retPart = new Result<>(0);
        retPart.setResultObj(neID);
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTONOR");
        oper.getInput().getPart("pctGroupID").setValue(String.valueOf(pgID));
        oper.getInput().getPart("pctUnit").setValue(flag ? String.valueOf(2) : String.valueOf(1));
        return oper;
    }

    /**
     * Builds the NORTOPRO command list for the group in work. It carries the group ID, type and
     * level, both ends of the work cross-connect and only the source end of pct, and is followed
     * by a TCM-level command under the same conditions as in doCreateSncpMain. getPGType must be
     * non-null.
     */
    protected static List<Operation> transExcToSncpMain(TEWDMEXC work, TEWDMEXC pct) {
        int neID = work.getDevID();
        int pgID = work.getPGID();
        List<Operation> operList = new ArrayList<>();
        Operation operMain = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_NORTOPRO");
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        // Any group type other than 2, 3 or 4 is replaced by 2 on the caller's work object itself,
        // so the change is still visible after return. Example: type 1 is sent as 2, and no TCM
        // command follows.
        if ((work.getPGType().intValue() != 2) && (work.getPGType().intValue() != 3)
                && work.getPGType().intValue() != 4) {
            work.setPGType(2);
        }

        operMain.getInput().setPartValue("pctType", String.valueOf(work.getPGType()));
        operMain.getInput().setPartValue("pctServiceType", String.valueOf(work.getXCLevel()));
        operMain.getInput().setPartValue("workSourceSlot", String.valueOf(work.getSrcSlotID()));
        operMain.getInput().setPartValue("workSourcePort", String.valueOf(work.getSrcPortID()));
        // The slot given to the path conversion is parsed back from the part just written, which
        // yields the same number as getSrcSlotID; the sink path below works the same way.
        operMain.getInput().setPartValue("workSourcePath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID,
                        Integer.parseInt(operMain.getInput().getPartValue("workSourceSlot")),
                        work.getSrcPortID().intValue(), work.getSrcPathID().intValue())));
        operMain.getInput().setPartValue("workSinkSlot", String.valueOf(work.getSnkSlotID()));
        operMain.getInput().setPartValue("workSinkPort", String.valueOf(work.getSnkPortID()));
        operMain.getInput().setPartValue("workSinkPath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID,
                        Integer.parseInt(operMain.getInput().getPartValue("workSinkSlot")),
                        work.getSnkPortID().intValue(), work.getSnkPathID().intValue())));
        // Only the protection connection's source end is sent; its sink does not appear in this
        // command.
        int pctSlot = pct.getSrcSlotID();
        String pctPort = String.valueOf(pct.getSrcPortID());
        int pctPath = pct.getSrcPathID();
        operMain.getInput().setPartValue("pctSourceSlot", String.valueOf(pctSlot));
        operMain.getInput().setPartValue("pctSourcePort", pctPort);
        operMain.getInput().setPartValue("pctSourcePath", String
                .valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID, pctSlot, pct.getSrcPortID().intValue(), pctPath)));
        operList.add(operMain);
        if (3 == work.getPGType().intValue() || 4 == work.getPGType().intValue()) {
            if (work.getOtnlevel().intValue() != -1) {
                Operation operOTN = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                operOTN.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                operOTN.getInput().setPartValue("serviceType", String.valueOf(work.getXCLevel()));
                operOTN.getInput().setPartValue("OTNLevel", String.valueOf(work.getOtnlevel()));
                operList.add(operOTN);
            }
        }

        return operList;
    }

    /**
     * Fills one XCPARA command for one cross-connect of the group: its XC type as pctUnit, its
     * level, and both converted endpoints.
     */
    private static Operation createOperationForSncpXCPARA(TEWDMEXC xc, int pgID) {
        int neid = xc.getDevID();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(xc.getXCType()));
        oper.getInput().setPartValue("serviceType", String.valueOf(xc.getXCLevel()));
        oper.getInput().setPartValue("sourceSlot", String.valueOf(xc.getSrcSlotID()));
        oper.getInput().setPartValue("sourcePort", String.valueOf(xc.getSrcPortID()));
        oper.getInput().setPartValue("sourcePath", String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSrcSlotID().intValue(), xc.getSrcPortID().intValue(),
                        xc.getSrcPathID().intValue())));
        oper.getInput().setPartValue("sinkSlot", String.valueOf(xc.getSnkSlotID()));
        oper.getInput().setPartValue("sinkPort", String.valueOf(xc.getSnkPortID()));
        oper.getInput().setPartValue("sinkPath", String.valueOf(String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSnkSlotID().intValue(), xc.getSnkPortID().intValue(),
                        xc.getSnkPathID().intValue()))));
        // ODUflex parts are written only when the command the factory returned already has them,
        // so variants without those parts stay unchanged. The rate is passed exactly as getSvcRate
        // returns it.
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
}
