/*
 * Takes cross-connect change traps from an NE and applies them to the stored cross-connect
 * records. handleEvent checks the event ID and the parameter count. handleXCChange then builds a
 * TEWDMEXC from the event parameters, resolving the source and sink boards and converting path
 * IDs. It dispatches on the operation flag to add, delete, degrade or change. Those branches query
 * TEOTNExcMo by sample, and the shared helpers persist the records, adjust path capacity and
 * publish an AFTER_EXC_EVENT for records not flagged as OSN.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEItgXCChangeTrapHandler implements IEventHandler {
    /**
     * Event ID for the basic parameter set; handleEvent compares against the same value written as
     * a literal.
     */
    public static final int LIBM_OTN_ITGXC_CHANGE = 182718591;
    /**
     * Event ID of the extended form, which also carries time slots, service rate and service type
     * in parameters 13 to 15.
     */
    public static final int LIBM_OTN_ITGXC_CHANGE_EX = 182718593;
    static final int PARAM_MIN_SIZE = 12;
    /**
     * Operation codes read from event parameter 1; handleXCChange switches on the same values as
     * literals, and update (2) takes the add branch.
     */
    static final int OSNEVENTADD = 0;
    static final int OSNEVENTDEL = 1;
    static final int OSNEVENTUPDATE = 2;
    static final int OSNEVENTDEGRATE = 3;
    static final int OSNEVENTCHANGE = 4;
    private final Logger logger = LoggerFactory.getLogger(TEItgXCChangeTrapHandler.class);

    public TEItgXCChangeTrapHandler() {
    }

    /**
     * An event is rejected with an error log when its ID is neither handled ID. It is also
     * rejected when isParamInvalid returns false for 12 (basic ID) or 15 (extended ID). Exceptions
     * thrown by handleXCChange, such as from a non-numeric signal type, are caught and logged here
     * and never reach the caller.
     */
    public void handleEvent(EventData event) {
        this.logger.info("otn_service recieve trap eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
        if (event.getAEID() == 182718591) {
            if (!event.isParamInvalid(12)) {
                this.logger.error("Event param size less than 12");
                return;
            }
        } else {
            if (event.getAEID() != 182718593) {
                this.logger.error("eventID error!");
                return;
            }

            if (!event.isParamInvalid(15)) {
                this.logger.error("Event param size less than 15");
                return;
            }
        }

        try {
            this.handleXCChange(event);
        } catch (Exception e) {
            this.logger.error("LIBM_OTN_ITGXC_CHANGE_EX have exception", e);
        }

    }

    /**
     * Parameters used: 1 is the operation flag; 2, 4 and 5 are the source slot, port and path; 7,
     * 9 and 10 are the sink slot, port and path; 12 is the level. The extended ID adds 13 (time
     * slots), 14 (rate) and 15 (service type). Nothing is stored unless both boards resolve, and
     * an operation flag outside 0 to 4 leaves the store unchanged.
     */
    private void handleXCChange(EventData event) {
        int neID = event.getNeID();
        int opflag = event.getParamInt(1);
        TEWDMEXC exc = new TEWDMEXC(neID);
        // The slot reported by the NE is converted to NM numbering before it is used for board
        // lookups and stored.
        int srcSlotID = TEBoardUtil.subrackIDNEToNM(event.getParamInt(2));
        int srcPortID = event.getParamInt(4);
        int srcPathID = event.getParamInt(5);
        Result<TETransBoard> srcbd = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, srcSlotID);
        // Falls back to the unfiltered lookup when the filtered one fails or finds no board; the
        // result of that second lookup decides whether processing continues.
        if (srcbd.isFailed() || srcbd.getResultObj() == null) {
            TETransBoard board = new TETransBoard(neID, 0, srcSlotID);
            srcbd = TEOtnServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(board);
        }

        if (!srcbd.isFailed() && srcbd.getResultObj() != null) {
            // For boards with the removable-port capability, the port's cSignalType decides
            // whether the path ID is converted, and the NE path ID is kept if the port is not
            // found. Every other board always converts.
            if (TESpecialAttrMgr.getInstance().isCPSupportByType(((TETransBoard)srcbd.getResultObj()).getType(), "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                TETransPort portIndex = new TETransPort(neID, 0, srcSlotID, 255, srcPortID);
                Result<TETransPort> tp = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
                if (tp != null && tp.getResultObj() != null) {
                    Result<String> res = ((TETransPort)tp.getResultObj()).getDynamicAttr("cSignalType");
                    // parseInt throws on a missing or non-numeric attribute; handleEvent catches
                    // and logs the exception, so the trap is dropped.
                    int sig = Integer.parseInt((String)res.getResultObj());
                    // these signal types keep the path ID as reported by the NE
                    switch(sig) {
                        case 6:
                        case 7:
                        case 17:
                        case 18:
                        case 22:
                        case 24:
                        case 25:
                        case 29:
                        case 37:
                        case 38:
                        case 39:
                        case 42:
                            break;
                        default:
                            srcPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, srcSlotID, srcPortID, srcPathID);
                    }
                }
            } else {
                srcPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, srcSlotID, srcPortID, srcPathID);
            }

            // The subrack ID is derived from the already converted source slot.
            exc.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(srcSlotID));
            exc.setSrcSlotID(srcSlotID);
            exc.setSrcPortID(srcPortID);
            exc.setSrcPathID(srcPathID);
            // The sink side repeats the source side's board lookup, fallback and path-ID
            // conversion.
            int snkSlotID = TEBoardUtil.subrackIDNEToNM(event.getParamInt(7));
            int snkPortID = event.getParamInt(9);
            int snkPathID = event.getParamInt(10);
            Result<TETransBoard> snkbd = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, snkSlotID);
            if (snkbd.isFailed() || snkbd.getResultObj() == null) {
                TETransBoard board = new TETransBoard(neID, 0, snkSlotID);
                snkbd = TEOtnServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(board);
            }

            if (!snkbd.isFailed() && snkbd.getResultObj() != null) {
                if (TESpecialAttrMgr.getInstance().isCPSupportByType(((TETransBoard)snkbd.getResultObj()).getType(), "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                    TETransPort portIndex = new TETransPort(neID, 0, snkSlotID, 255, snkPortID);
                    Result<TETransPort> tp = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
                    if (tp != null && tp.getResultObj() != null) {
                        Result<String> res = ((TETransPort)tp.getResultObj()).getDynamicAttr("cSignalType");
                        int sig = Integer.parseInt((String)res.getResultObj());
                        switch(sig) {
                            case 6:
                            case 7:
                            case 17:
                            case 18:
                            case 22:
                            case 24:
                            case 25:
                            case 29:
                            case 37:
                            case 38:
                            case 39:
                            case 42:
                                break;
                            default:
                                snkPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, snkSlotID, snkPortID, snkPathID);
                        }
                    }
                } else {
                    snkPathID = TEWDMEXCUtil.convertPathIDNe2NM(neID, snkSlotID, snkPortID, snkPathID);
                }

                exc.setSnkSlotID(snkSlotID);
                exc.setSnkPortID(snkPortID);
                exc.setSnkPathID(snkPathID);
                exc.setXCLevel(event.getParamInt(12));
                // These fields are set only for the extended event ID.
                if (event.getAEID() == 182718593) {
                    exc.setTimeSlots(event.getParamInt(13));
                    // A nonzero rate is stored as 16 uppercase hex digits: 255 gives "FF", which
                    // is padded with 14 zeros to "00000000000000FF". A long never needs more than
                    // 16 hex digits, so len is never negative.
                    String hexRate = Long.toHexString(event.getParamLong(14)).toUpperCase();
                    if (!"0".equals(hexRate)) {
                        // left-pad the hex rate with zeros to 16 digits
                        StringBuilder sb = new StringBuilder();
                        int len = 16 - hexRate.length();

                        for(int n = 0; n < len; ++n) {
                            sb.append("0");
                        }

                        sb.append(hexRate);
                        exc.setSvcRate(sb.toString());
                    } else {
                        // A zero rate is stored as its decimal string instead of being padded.
                        exc.setSvcRate(String.valueOf(event.getParamLong(14)));
                    }

                    exc.setSvcType(event.getParamInt(15));
                }

                // Every record built from a trap is marked active and flagged as OSN; the add and
                // delete helpers skip OSN-flagged records when publishing events.
                exc.setActiveState(1);
                exc.setIsOsnExc(1);
                exc.setXCType(0);
                switch(opflag) {
                    case 0:
                    case 2:
                        this.addOSNEXC(neID, exc);
                        break;
                    case 1:
                        this.delOSNEXC(neID, exc, opflag);
                        break;
                    case 3:
                        this.degradeOSNEXC(neID, exc);
                        break;
                    case 4:
                        this.changeOSNEXC(neID, exc);
                }

            } else {
                this.logger.error("can't get snkbd, snkSlotID = " + snkSlotID);
            }
        } else {
            this.logger.error("can't get srcbd, srcSlotID = " + srcSlotID);
        }
    }

    /**
     * Copies time slots only onto matching stored records whose OSN flag is 1, and leaves other
     * matches untouched. Returns 2 when nothing matches. Otherwise it returns the query's error
     * code, replaced by the code of any failed save, with the last failure winning.
     */
    private int changeOSNEXC(int neID, TEWDMEXC exc) {
        this.logger.info("ITG exc Change Event Begin. Change Exc = " + exc.toString());
        // queryParamForExcTTP selects which fields of the sample are used for matching.
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExcTTP);
        int finalRet = moExc.getErrcode();
        if (moExc.isSucess() && moExc.getResultObj() != null) {
            List<TEWDMEXC> molist = (List)moExc.getResultObj();
            if (molist.isEmpty()) {
                this.logger.error("exc not in DB");
                return 2;
            } else {
                // Duplicate matches are logged, and every one of them is still updated.
                if (molist.size() > 1) {
                    this.logger.error("Inner error,Same exc list is " + molist.toString());
                }

                Iterator it = molist.iterator();

                while(it.hasNext()) {
                    TEWDMEXC chgXC = (TEWDMEXC)it.next();
                    if (chgXC.getIsOsnExc() != null && chgXC.getIsOsnExc() == 1) {
                        chgXC.setTimeSlots(exc.getTimeSlots());
                        Result<Object> ret = chgXC.save();
                        if (ret.isFailed()) {
                            finalRet = ret.getErrcode();
                        }
                    }
                }
            }
        }

        this.logger.info("ITG exc Change Event End.   Result:" + finalRet);
        return finalRet;
    }

    /**
     * Deletes every stored record that matches the sample through delExcList and returns its error
     * code. Returns 2 when nothing matches, with the not-in-DB error logged only for opflag 1. If
     * the query itself fails, its error code is returned and nothing is deleted.
     */
    int delOSNEXC(int neID, TEWDMEXC exc, int opflag) {
        this.logger.info("ITG exc Change Event Begin. Del Exc = " + exc.toString());
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExc);
        int finalRet = moExc.getErrcode();
        if (moExc.isSucess() && moExc.getResultObj() != null) {
            List<TEWDMEXC> molist = (List)moExc.getResultObj();
            if (molist.isEmpty()) {
                if (opflag == 1) {
                    this.logger.error("exc not in DB");
                }

                return 2;
            } else {
                if (molist.size() > 1) {
                    this.logger.error("Inner error,Same exc list is " + molist.toString());
                }

                finalRet = this.delExcList(neID, molist);
            }
        }

        this.logger.info("ITG exc Change Event End.Result:" + finalRet + " Del Exc = " + exc.toString());
        return finalRet;
    }

    /**
     * Add and update both run as delete-then-add: records matching the sample under
     * queryParamForExcSink are removed first, then the single new record is added. The add's error
     * code is returned.
     */
    int addOSNEXC(int neID, TEWDMEXC exc) {
        this.logger.info("ITG exc Change Event Begin. Add or Update Exc = " + exc.toString());
        this.delConflictExc(neID, exc);
        List<TEWDMEXC> xclist = new ArrayList();
        xclist.add(exc);
        int ret = this.addExcList(neID, xclist);
        this.logger.info("ITG exc Change Event End.Result:" + ret + " Add or Update Exc = " + exc.toString());
        return ret;
    }

    /**
     * The delete result is ignored, so addOSNEXC goes on to add even if removal fails. The begin
     * and end messages are logged at error level.
     */
    protected void delConflictExc(int neID, TEWDMEXC exc) {
        this.logger.error("TEItgXCChangeTrapHandler.delConflictExc begin:");
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExcSink);
        if (moExc.isSucess() && moExc.getResultObj() != null) {
            List<TEWDMEXC> molist = (List)moExc.getResultObj();
            if (!molist.isEmpty()) {
                this.delExcList(neID, molist);
            }
        }

        this.logger.error("TEItgXCChangeTrapHandler.delConflictExc end.");
    }

    /**
     * If nothing matches, the trap becomes a plain add with the OSN flag cleared, so addExcList
     * also publishes a create event for it. Otherwise only the first match has its OSN flag
     * cleared and saved, and the further duplicates are logged and left unchanged.
     */
    int degradeOSNEXC(int neID, TEWDMEXC exc) {
        this.logger.info("ITG exc Change Event Begin. Degrade Exc = " + exc.toString());
        Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExc);
        int finalRet = moExc.getErrcode();
        if (moExc.isSucess() && moExc.getResultObj() != null) {
            List<TEWDMEXC> molist = (List)moExc.getResultObj();
            if (molist.isEmpty()) {
                exc.setIsOsnExc(0);
                this.logger.info("ITG exc Change Event, trans Degrade to Add.Exc:" + exc.toString());
                finalRet = this.addOSNEXC(neID, exc);
            } else {
                List<TEWDMEXC> xclist = new ArrayList();
                xclist.add(molist.get(0));
                finalRet = this.modifyExcList(xclist);
            }

            if (molist.size() > 1) {
                this.logger.error("Inner error,Same exc list is " + molist.toString());
            }
        }

        this.logger.info("ITG exc Change Event End.Result:" + finalRet + " Degrade Exc = " + exc.toString());
        return finalRet;
    }

    /**
     * Clears the OSN flag on each record and saves it, calling startModify before the setter. Save
     * failures are only logged: the method always returns 0, and a non-empty list is still
     * published whole as createEXC.
     */
    protected int modifyExcList(List<TEWDMEXC> molist) {
        Iterator it = molist.iterator();

        while(it.hasNext()) {
            TEWDMEXC moxc = (TEWDMEXC)it.next();
            moxc.startModify();
            moxc.setIsOsnExc(0);
            Result<?> ret = moxc.save();
            if (ret.isFailed()) {
                this.logger.error("Set osn flag fail, exc=" + moxc.toString());
            }
        }

        if (!molist.isEmpty()) {
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("createEXC", molist);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }

        this.logger.error("Modify exc list by ITG Trap,Exc List:" + molist.toString());
        return 0;
    }

    /**
     * Persists the whole list but publishes createEXC only for records whose OSN flag is null or
     * not 1. For example, a degrade-to-add record with flag 0 is published, while a trap-built
     * record with flag 1 is not. Path capacity is raised by one only when the add succeeds.
     */
    protected int addExcList(int neID, List<TEWDMEXC> molist) {
        List<TEWDMEXC> sendlist = new ArrayList();
        Iterator it = molist.iterator();

        while(it.hasNext()) {
            TEWDMEXC moxc = (TEWDMEXC)it.next();
            if (moxc.getIsOsnExc() == null || moxc.getIsOsnExc() != 1) {
                sendlist.add(moxc);
            }
        }

        Result<?> ret = TEOTNExcMo.getInstance().addExcList(neID, molist);
        if (ret.isSucess()) {
            TEOTNExcMo.getInstance().updateExcPathCapacity(molist, 1);
            if (!sendlist.isEmpty()) {
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("createEXC", sendlist);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
        }

        this.logger.error("Create exc list by ITG Trap, result:" + ret.getErrcode() + " Exc List:" + molist.toString());
        return ret.getErrcode();
    }

    /**
     * Works like addExcList in reverse: it deletes the whole list and lowers path capacity by one
     * on success. It publishes deleteEXC only for records whose OSN flag is null or not 1, and
     * returns the delete's error code.
     */
    protected int delExcList(int neID, List<TEWDMEXC> molist) {
        List<TEWDMEXC> sendlist = new ArrayList();
        Iterator it = molist.iterator();

        while(it.hasNext()) {
            TEWDMEXC moxc = (TEWDMEXC)it.next();
            if (moxc.getIsOsnExc() == null || moxc.getIsOsnExc() != 1) {
                sendlist.add(moxc);
            }
        }

        Result<?> ret = TEOTNExcMo.getInstance().delExcList(neID, molist);
        if (ret.isSucess()) {
            TEOTNExcMo.getInstance().updateExcPathCapacity(molist, -1);
            if (!sendlist.isEmpty()) {
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("deleteEXC", sendlist);
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
        }

        this.logger.error("Del exc list by ITG Trap, result:" + ret.getErrcode() + " Exc List:" + molist.toString());
        return ret.getErrcode();
    }
}
