/*
 * Decodes integrated SNCP change traps into a working and a protection cross-connection and
 * applies the requested operation to the cross-connections stored in TEOTNExcMo. handleEvent
 * checks the event ID and parameter count. handleSNCPChange then builds both cross-connections
 * with interpretEXCTP and dispatches on the flag in parameter 1. The add/update, delete, degrade
 * and change paths query the store by sample, reuse the inherited add, delete and modify helpers,
 * and send protection-group events through TEExcMgrUtil. PG IDs are reserved, allocated and freed
 * per NE through TEExcIDMgr, and any exception during processing is caught and logged.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trap EventData: LIBM_OTN_ITGSNCP_CHANGE
 * parameters:
 * 1 flag 0 -add 1 -delete 2 - update 3 -degrate 4 - change
 * 2 pgID 
 * 3 pgType
 * 4 workXcType 0 -protectIn other -workOut
 * 5 workLevel
 * 6 workSrcSlot
 * 7 have no data
 * 8  workSrcPort
 * 9  workSrcChn
 * 10 workSnkSlot
 * 11 have no data 
 * 12 workSnkPort
 * 13 workSnkChn
 * 14 protectXcType 0 -protectIn other -workOut
 * 15 protectLevel
 * 16 protectSrcSlot
 * 17 have no data
 * 18  protectSrcPort
 * 19  protectSrcChn
 * 20 protectSnkSlot 
 * 21 have no data
 * 22  protectSnkPort
 * 23  protectSnkChn
 * 24 retMode
 * 25 WTR time
 * 26 SD flag
 * 27 otnlevel
 * 28 slot num
 * 29 service rate
 * 30 service type
 **/

public class TEItgSncpChangeTrapHandler extends TEItgXCChangeTrapHandler {

    public static final int LIBM_OTN_ITGSNCP_CHANGE = 182718590;

    /**
     * The extended trap carries three more parameters, 28 to 30, holding time slots, service rate
     * and service type, so it needs PARAM_MIN_SIZE + 3.
     */
    public static final int LIBM_OTN_ITGSNCP_CHANGE_EX = 182718594;

    static final int PARAM_MIN_SIZE = 27;

    /**
     * Values of parameter 1 that select the operation; handleSNCPChange ignores any other value.
     */
    static final int OSNEVENTADD = 0;

    static final int OSNEVENTDEL = 1;

    static final int OSNEVENTUPDATE = 2;

    static final int OSNEVENTDEGRATE = 3;

    static final int OSNEVENTCHANGE = 4;

    private final Logger logger = LoggerFactory.getLogger(TEItgSncpChangeTrapHandler.class);

    @Override
    public void handleEvent(EventData event) {
        logger.info("otn_service recieve trap" + " eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN="
                + event.getEqSerial());

        // A false result from isParamInvalid is handled as too few parameters and ends processing,
        // as does an unknown event ID.
        if (event.getAEID() == LIBM_OTN_ITGSNCP_CHANGE) {
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            
        } else if (event.getAEID() == LIBM_OTN_ITGSNCP_CHANGE_EX) {
            if (!event.isParamInvalid(PARAM_MIN_SIZE + 3)) {
                logger.error("Event param size less than " + (PARAM_MIN_SIZE + 3));
                return;
            }
        } else {
            logger.error("eventID error!");
            return;
        }
        
        // Any exception from decoding or storage, including a NumberFormatException from parsing a
        // port's signal type, is caught and logged here so it does not leave the handler.
        try {
            handleSNCPChange(event);
        } catch (Exception e) {
            logger.error("LIBM_OTN_ITGSNCP_CHANGE_EX have exception", e);
        }

    }

    private void handleSNCPChange(EventData event) {
        int neID = event.getNeID();
        int opflag = event.getParamInt(1);
        // Both cross-connections share the PG ID and PG type from parameters 2 and 3; the working
        // block starts at 4 and the protection block at 14, with ten parameters each.
        TEWDMEXC work = interpretEXCTP(event, 4);
        TEWDMEXC back = interpretEXCTP(event, 14);

        switch (opflag) {
            case OSNEVENTADD:
                addOSNSNCP(neID, work, back);
                break;
            // Update takes the add path: addOSNSNCP first removes stored cross-connections that
            // share the working sink, so an update replaces them.
            case OSNEVENTUPDATE:
                addOSNSNCP(neID, work, back);
                break;
            case OSNEVENTDEL:
                delOSNSNCP(neID, work, back, opflag);
                break;
            case OSNEVENTDEGRATE:
                degradeOSNSNCP(neID, work, back);
                break;
            case OSNEVENTCHANGE:
                changeOSBSNCP(neID, work, back);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the stored entries matching either cross-connection and copies the working time
     * slots onto each one flagged as OSN, saving it. Returns 2 when nothing matches and the
     * query's error code when the query fails; otherwise it returns the query code, overwritten by
     * the last failed save.
     */
    private int changeOSBSNCP(int neID, TEWDMEXC work, TEWDMEXC back) {
        logger.info("ITG Sncp Change Event Begin. Change workXc = " + work.toString() + " backXc = " + back.toString());
        List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>();
        exclist.add(work);
        exclist.add(back);
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exclist, TEExcMgrUtil.queryParamForExcTTP);
        int finalRet = moExc.getErrcode();
        if (moExc.isSucess() && (moExc.getResultObj() != null)) {
            List<TEWDMEXC> molist = moExc.getResultObj();
            if (molist.isEmpty()) {
                logger.error("exc not in DB");
                return 2;
            }
            // More than two matches are only logged; every match is still processed below.
            if (molist.size() > 2) {
                logger.error("Inner error,Same exc list is " + molist.toString());
            }
            // change time slots
            for (TEWDMEXC chgXC : molist) {
                // A null OSN flag counts as not OSN, so such entries keep their time slots.
                if(chgXC.getIsOsnExc() != null && chgXC.getIsOsnExc() == 1){
                    chgXC.setTimeSlots(work.getTimeSlots());
                    Result<Object> ret = chgXC.save();
                    if (ret.isFailed()) {
                        finalRet = ret.getErrcode();
                    }
                }
            }
        }
        logger.info("ITG Sncp Change Event End.Result:" + finalRet);
        return finalRet;
    }

    /**
     * Builds one cross-connection from the ten-parameter block starting at idx and always returns
     * an object. When the source board cannot be found, only PG, type and level are set. When the
     * sink board cannot be found, the sink fields, the shared properties and the active and OSN
     * flags stay unset.
     */
    @SuppressWarnings({"CheckStyle:offset", "CheckStyle:seemsToBeTooComplicated"})
    private TEWDMEXC interpretEXCTP(EventData event, int idx) {
        int neID = event.getNeID();
        TEWDMEXC exc = new TEWDMEXC(neID);
        exc.setPGID(event.getParamInt(2));
        exc.setPGType(event.getParamInt(3));

        // 1 - protect in, 2 - work out
        int xcType;
        // Example: a protection block with parameter 14 equal to 0 gives type 1; any non-zero
        // value gives 2.
        if (event.getParamInt(idx + 0) == 0) {
            xcType = 1;
        } else {
            xcType = 2;
        }
        exc.setXCType(xcType);
        exc.setXCLevel(event.getParamInt(idx + 1));
        // source exc tp
        int srcSlotID = TEBoardUtil.subrackIDNEToNM(event.getParamInt(idx + 2));

        // The slot parameter at idx + 2 is converted from NE to NM numbering, idx + 3 is skipped,
        // and port and channel come from idx + 4 and idx + 5.
        int srcPortID = event.getParamInt(idx + 4);
        int srcPathID = event.getParamInt(idx + 5);
        // fall back to the unfiltered board lookup
        Result<TETransBoard> srcbd = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, srcSlotID);
        if(srcbd.isFailed() || srcbd.getResultObj() == null){
            TETransBoard board = new TETransBoard(neID, 0, srcSlotID);
            srcbd = TEOtnServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(board);
            
        }
        if (!srcbd.isFailed() && srcbd.getResultObj() != null) {
            // On board types that support removable ports for line or client switch, the channel
            // is converted only when the port's cSignalType is not one of the listed values. A
            // missing port or attribute gives -1 and is therefore converted. Other boards always
            // convert the NE path ID to NM.
            if (TESpecialAttrMgr.getInstance().isCPSupportByType(srcbd.getResultObj().getType(), "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                TETransPort portIndex = new TETransPort(neID, 0, srcSlotID, 255, srcPortID);
                Result<TETransPort> tp = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
                Result<String> res = (tp.isFailed() || tp.getResultObj() == null) ? null : tp.getResultObj().getDynamicAttr("cSignalType");
                int sig = (res == null || res.getResultObj() == null) ? -1 : Integer.parseInt(res.getResultObj());
                if (sig != 6 && sig != 7 && sig != 17 && sig != 18 && sig != 22&& sig != 25&& sig != 29 && sig != 24&& sig != 39&&sig != 37&&sig!=42&&sig !=38) {
                    srcPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, srcSlotID, srcPortID, srcPathID);
                }

            } else {
                srcPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, srcSlotID, srcPortID, srcPathID);
            }

            // The subrack of the cross-connection is taken from the source slot only.
            exc.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(srcSlotID));
            exc.setSrcSlotID(srcSlotID);
            exc.setSrcPortID(srcPortID);
            exc.setSrcPathID(srcPathID);

            // sink information
            int snkSlotID = TEBoardUtil.subrackIDNEToNM(event.getParamInt(idx + 6));
            // The sink block mirrors the source: slot at idx + 6, idx + 7 skipped, port at idx + 8
            // and channel at idx + 9, with the same board lookup and path conversion.
            int snkPortID = event.getParamInt(idx + 8);
            int snkPathID = event.getParamInt(idx + 9);
            // fall back to the unfiltered board lookup
            Result<TETransBoard> snkbd = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, snkSlotID);
            if(snkbd.isFailed() || snkbd.getResultObj() == null){
                TETransBoard board = new TETransBoard(neID, 0, snkSlotID);
                snkbd = TEOtnServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(board);
            }
            if (!snkbd.isFailed() && snkbd.getResultObj() != null) {
                if (TESpecialAttrMgr.getInstance().isCPSupportByType(snkbd.getResultObj().getType(), "TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                    TETransPort portIndex = new TETransPort(neID, 0, snkSlotID, 255, snkPortID);
                    Result<TETransPort> tp = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
                    Result<String> res = (tp.isFailed() || tp.getResultObj() == null) ? null : tp.getResultObj().getDynamicAttr("cSignalType");
                    int sig = (res == null || res.getResultObj() == null) ? -1 : Integer.parseInt(res.getResultObj());
                    if (sig != 6 && sig != 7 && sig != 17 && sig != 18&&sig !=22&&sig != 25&& sig != 29&& sig != 24&& sig != 39&&sig != 37&&sig !=42&&sig !=38) {
                        snkPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, snkSlotID, snkPortID, snkPathID);
                    }

                } else {
                    snkPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, snkSlotID, snkPortID, snkPathID);
                }

                exc.setSnkSlotID(snkSlotID);
                exc.setSnkPortID(snkPortID);
                exc.setSnkPathID(snkPathID);

                // other properties
                exc.setRetMode(event.getParamInt(24));
                // Parameters 24 to 27 are read at fixed positions rather than from idx, so working
                // and protection get identical mode, WTR, SD flag and OTN level.
                exc.setWTRTime(event.getParamInt(25));
                exc.setSDFlag(event.getParamInt(26));
                exc.setOtnlevel(event.getParamInt(27));
                if (event.getAEID() == LIBM_OTN_ITGSNCP_CHANGE_EX) {
                    exc.setTimeSlots(event.getParamInt(28));
                    // service rate as 16-digit upper-case hex
                    String hexRate = Long.toHexString(event.getParamLong(29)).toUpperCase();
                    // Example: a rate of 255 gives "FF", padded to "00000000000000FF"; a zero rate
                    // is stored unpadded as "0".
                    if (!"0".equals(hexRate)) {
                        StringBuilder sb = new StringBuilder();
                        int len = 16 - hexRate.length();
                        for (int n = 0; n < len; n++) {
                            sb.append("0");
                        }
                        sb.append(hexRate);
                        exc.setSvcRate(sb.toString());
                    } else {
                        exc.setSvcRate(String.valueOf(event.getParamLong(29)));
                    }
                    exc.setSvcType(event.getParamInt(30));
                }
                // Every decoded cross-connection with both boards found is marked active and as
                // OSN; degradeOSNSNCP clears the OSN flag before adding.
                exc.setActiveState(1);
                exc.setIsOsnExc(1);
            } else {
                logger.error("can't get snkbd, snkSlotID = " + snkSlotID);
            }
        } else {
            logger.error("can't get srcbd, srcSlotID = " + srcSlotID);
        }

        return exc;
    }

    /**
     * Deletes every stored entry matching either cross-connection and, only if the deletion
     * returns 0, sends protection-group delete events for them. Returns 2 when nothing matches and
     * the query's error code when the query fails.
     */
    private int delOSNSNCP(int neID, TEWDMEXC work, TEWDMEXC back, final int opflag) {
        logger.info("ITG Sncp Change Event Begin. Del workXc = " + work.toString() + " backXc = " + back.toString());
        List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>();
        exclist.add(work);
        exclist.add(back);
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exclist, TEExcMgrUtil.queryParamForExc);
        int finalRet = moExc.getErrcode();
        if (moExc.isSucess() && (moExc.getResultObj() != null)) {
            List<TEWDMEXC> molist = moExc.getResultObj();
            if (molist.isEmpty()) {
                if(opflag == 1){
                    logger.error("exc not in DB");
                }
                return 2;
            }
            if (molist.size() > 2) {
                logger.error("Inner error,Same exc list is " + molist.toString());
            }

            finalRet = delExcList(neID, molist);
            if (finalRet == 0) {
                sendSncpDelEvent(molist);
            }
        }
        logger.info("ITG Sncp Change Event End.Result:" + finalRet + " Del workXc = " + work.toString() + " backXc = "
                + back.toString());
        return finalRet;
    }

    /**
     * Adds the pair after clearing conflicts with the working sink. A positive PG ID from the trap
     * is marked in use; a null or non-positive one is replaced on both cross-connections by a free
     * ID from TEExcIDMgr. If adding fails, the PG ID is released either way; for example, a
     * reported PG 5 is freed again.
     */
    private int addOSNSNCP(int neID, TEWDMEXC work, TEWDMEXC back) {
        logger.info("ITG Sncp Change Event Begin. Add or Update workXc = " + work.toString() + " backXc = "
                + back.toString());
        // for update
        delConflictExc(neID, work);
        // continue to add
        List<TEWDMEXC> xclist = new ArrayList<TEWDMEXC>();
        xclist.add(work);
        xclist.add(back);
        if (work.getPGID() != null && work.getPGID() > 0) {
            // reserve the PG ID reported by the NE
            TEExcIDMgr.getInstance().setSpecPGIDInUse(neID, work.getPGID());
        } else {
            int pgid = TEExcIDMgr.getInstance().getUsablePGID(neID);
            work.setPGID(pgid);
            back.setPGID(pgid);
        }
        int finalRes = addExcList(neID, xclist);
        if (finalRes != 0) {
            TEExcIDMgr.getInstance().setSpecPGIDFree(neID, work.getPGID());
        }

        logger.info("ITG Sncp Change Event End.Result:" + finalRes + " Add or Update workXc = " + work.toString()
                + " backXc = " + back.toString());
        return finalRes;
    }
    
    /**
     * Removes every stored cross-connection whose sink matches exc, then sends delete events for
     * them when the deletion returns 0; a failed query or an empty result changes nothing.
     */
    @Override
    protected void delConflictExc(int neID, TEWDMEXC exc) {
        logger.error("TEItgSncpChangeTrapHandler.delConflictExc begin:");
        // find stored cross-connections with the same sink
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExcSink);
        if (moExc.isSucess() && (moExc.getResultObj() != null)) {
            List<TEWDMEXC> molist = moExc.getResultObj();
            if (!molist.isEmpty()) {
                int res = delExcList(neID, molist);
                if (res == 0) {
                    sendSncpDelEvent(molist);
                }
            }
        }
        logger.error("TEItgSncpChangeTrapHandler.delConflictExc end.");
    }
    
    /**
     * Groups entries by PG ID, skipping those with a null or non-positive PG ID and those with OSN
     * flag 1 (a null flag passes). Type 2 fills the working side and type 1 the protection side,
     * and an event goes out only for groups with both. For example, PG 7 with types 2 and 1 yields
     * one event, while PG 7 with only type 2 yields none.
     */
    private void sendSncpDelEvent(List<TEWDMEXC> molist){
        Map<Integer, TESncpAttrObj> pgs = new HashMap<Integer, TESncpAttrObj>();
        for (TEWDMEXC excmo : molist) {
            Integer pgid = excmo.getPGID();
            if (pgid != null && pgid > 0 && !Integer.valueOf(1).equals(excmo.getIsOsnExc())) {
                TESncpAttrObj sncp = pgs.get(pgid);
                if (sncp == null) {
                    sncp = new TESncpAttrObj();
                }
                if (excmo.getXCType() == 2) {
                    sncp.setWorkEXC(excmo);
                }
                if (excmo.getXCType() == 1) {
                    sncp.setPctEXC(excmo);
                }
                pgs.put(pgid, sncp);
            }
        }
        for (TESncpAttrObj snc : pgs.values()) {
            if (snc.getWorkEXC() != null && snc.getPctEXC() != null) {
                TEExcMgrUtil.getInstance().doSendDeletePGEvent(snc, logger, null);
            }
        }
        
    }

    /**
     * Exactly two stored matches are modified in place, and no matches means the pair is added as
     * new. Either success sends an after-create event for the working PG ID. One match, or more
     * than two, is only logged, and the query's code is returned.
     */
    private int degradeOSNSNCP(int neID, TEWDMEXC work, TEWDMEXC back) {
        List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>();
        exclist.add(work);
        exclist.add(back);
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance()
                .getAllBySample(exclist, TEExcMgrUtil.queryParamForExc);
        int err = moExc.getErrcode();
        if (moExc.isSucess() && (moExc.getResultObj() != null)) {
            List<TEWDMEXC> molist = moExc.getResultObj();
            if (molist.size() == 2) {// modify
                err = this.modifyExcList(molist);
                if (err == 0) {
                    List<Integer> pgIDs = new ArrayList<Integer>();
                    pgIDs.add(work.getPGID());
                    TEExcMgrUtil.doSendAfterCreateEvent(neID, pgIDs, logger, null);
                }
                return err;
            }
            if (!molist.isEmpty()) {
                logger.error("Same exc list is " + molist.toString());
            } else {
                // Clearing the OSN flag lets sendSncpDelEvent include these entries later and
                // keeps changeOSBSNCP from changing their time slots.
                work.setIsOsnExc(0);
                back.setIsOsnExc(0);
                err = addOSNSNCP(neID, work, back);
                if (err == 0) {
                    List<Integer> pgIDs = new ArrayList<Integer>();
                    pgIDs.add(work.getPGID());
                    TEExcMgrUtil.doSendAfterCreateEvent(neID, pgIDs, logger, null);
                }
            }
        }
        return err;
    }
}
