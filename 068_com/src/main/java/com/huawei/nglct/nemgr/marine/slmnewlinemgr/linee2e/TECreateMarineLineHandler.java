/*
 * Handles a create-line request in four steps. It picks a free line ID from the stored line
 * records of every NE. It sends the line and equipment parameters to the source-side NE, and to
 * the sink-side NE when a sink NE ID is given, through a subfunction business bean. For each side
 * whose code is 0 or 1, it saves a line record to the database. handleRequest drives the flow
 * through getLineFromNM, creatMarineLine for each direction, setConsistentFlag and the two
 * response builders. Per-side error details, gathered by getErrorDetial into instance lists,
 * decide which parts of a record saveMarineLine skips and which errors the response lists, so they
 * must be filled before the save and the response building read them.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnCreateMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnCreateMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.CreateMarineNewLineBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 
 * Provides create marine line service for the ASN API.
 * 
 */
public class TECreateMarineLineHandler {
    /**
     * The normal logger
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Value written to the response's isConsistent when one side failed and the other did not, as
     * decided in setConsistentFlag.
     */
    private static final int ISNOCONSISTENT = 1;
    
    /**
     * Default isConsistent value 0, kept when both sides agree or when the failed side's code is
     * 1.
     */
    private static final int INVALIDE_NEVALUE = 0;
    
    /**
     * Consistency flag returned in every response; only setConsistentFlag changes it and nothing
     * in this class resets it, so it carries over if the same instance handles another request.
     */
    private int isConsistent = INVALIDE_NEVALUE;
    
    /**
     * Detail errors from the source side (direction 1), filled by getErrorDetial; saveMarineLine
     * checks it for command IDs to skip parts of the source record, and errDetailToAsnRsp reports
     * it first.
     */
    private List<TEMarineLineError> errorDetialListSrc = new ArrayList<>();
    
    /**
     * Sink-side (direction 0) counterpart of the source list; it stays empty when no sink NE ID is
     * given.
     */
    private List<TEMarineLineError> errorDetialListSnk = new ArrayList<>();
    
    /**
     * Request info saved by handleRequest; creatMarineLine reads the sender IP from its message
     * head, so it must be set before any line is created.
     */
    private TETaskInfo info = null;
    
    /**
     * the operation user ID
     */
    private String userID;
    
    /**
     * Multiplier of the subrack part in request slot IDs, which have the form subrack * 65536 +
     * slot.
     */
    private static final int SUBRACK = 65536;
    
    /**
     * 
     * Handles a create marine line request.
     * 
     * @param req
     *            request parameter
     * @param rsp
     *            response parameter
     * @param tm
     *            taskmgr
     * @param info
     *            request info
     * @return always 0
     */
    public int handleRequest(final FStruct req, final FStruct rsp, final TaskMgr tm, final TETaskInfo info) {
        // 请求参数强转对应方法对应接口
        AsnCreateMarineLineReq cReq = (AsnCreateMarineLineReq) req;
        // 重组接口针对方法进行强转
        AsnCreateMarineLineRsp cRsp = (AsnCreateMarineLineRsp) rsp;
        // Both fields must be set before creatMarineLine runs, since it passes the sender IP and
        // user ID to the business bean.
        this.info = info;
        userID = String.valueOf(cReq.userID);

        // 针对不同的线路入参，线路ID相同
        int lineId = this.getLineFromNM();
        normalLogger.info("The lineId is " + lineId);
        // The line ID goes into the response in every case, including the failure value 0.
        cRsp.lineID = BigInteger.valueOf(lineId);
        // A 0 line ID means the lookup failed, so no line is created.
        if (0 == lineId) {
            // Ret code 2 marks a failed request; the span list and detail errors are not filled on
            // this path.
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(2);
            cRsp.isConsistent = BigInteger.valueOf(this.isConsistent);
            return 0;
        }

        // Side results are the raw error codes from the business bean: 0 is success, 1 still saves
        // the line with details recorded, and any other value saves nothing.
        int errorSrc = 0;
        int errorSnk = 0;
        // A sink NE ID of 0 means there is no sink side: only the source side is created and
        // errorSnk stays 0.
        int snkNeID = cReq.snkLineStr.neID.intValue();
        // The source side goes first; each call also saves its own side's record when its code
        // allows.
        errorSrc = this.creatMarineLine(lineId, cReq, 1);
        if (0 != snkNeID) {
            errorSnk = this.creatMarineLine(lineId, cReq, 0);
        }
        this.setConsistentFlag(errorSrc, errorSnk);
        
        // The request fails only when both sides return nonzero codes. With no sink side errorSnk
        // is 0, so a failed source side is still reported as success, for example errorSrc 5 with
        // errorSnk 0 gives isSuccess true and ret code 1 whenever a detail error was recorded.
        if (0 != errorSrc && 0 != errorSnk) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(2);
            cRsp.isConsistent = BigInteger.valueOf(this.isConsistent);
        }
        else {
            
            cRsp.result.isSuccess = true;
            // Ret code 0 means no detail errors on either side; 1 means success with the errors
            // listed in detailRet.
            if (this.errorDetialListSrc.isEmpty() && this.errorDetialListSnk.isEmpty()) {
                cRsp.result.setRetCode(0);
            }
            else {
                cRsp.result.setRetCode(1);
            }
            
            cRsp.isConsistent = BigInteger.valueOf(this.isConsistent);
            // The span list is built from the requested span count with fixed values, not from
            // anything the NE returned.
            cRsp.spanInforList = this.spanInforToAsnRsp(cReq.spanNum.intValue());
            cRsp.detailRet = this.errDetailToAsnRsp();
        }
        
        return 0;
    }
    
    /**
     * 
     * Create NE-based marine line.
     * 
     * @param lineId
     *            marine line ID
     * @param asnReq
     *            creat marine line request
     * @param direction
     *            marine line direction, source (1) or sink (0)
     * @return error code during marine line creat
     */
    private int creatMarineLine(final int lineId, final AsnCreateMarineLineReq asnReq, final int direction) {
        // Picks the local side's structure and the opposite side's NE and LMI slot by direction.
        // It builds one row of line parameters plus one row per equipment item, runs the business
        // process on the local NE, records detail errors, and saves the record when the code is 0
        // or 1. It returns the raw bean error code, not the value from getErrorDetial.
        AsnMarineLineStruct asnMarineLine = null;
        int opNeId = 0;
        int opLmiSlot = 0;
        
        int errCode = 0;
        
        // 根据线路下发方向，获取边侧信息和对边信息
        if (1 == direction) {
            asnMarineLine = asnReq.srcLineStr;
            opNeId = asnReq.snkLineStr.neID.intValue();
            opLmiSlot = asnReq.snkLineStr.lmiSlotID.intValue();
        }
        else {
            asnMarineLine = asnReq.snkLineStr;
            opNeId = asnReq.srcLineStr.neID.intValue();
            opLmiSlot =  asnReq.srcLineStr.lmiSlotID.intValue();
        }
        
        // The local NE ID selects both the subfunction and the NE the bean works on.
        int neID = asnMarineLine.neID.intValue();
        // subFuncParam
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        
        Param p = null;
        
        // 线路相关的参数
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(lineId));
        rp.addParam(p);
        p = new Param("lmuSlot", String.valueOf(asnMarineLine.lmuSlotID.intValue()));
        rp.addParam(p);      
        p = new Param("lasSlot", String.valueOf(asnMarineLine.lasSlotID.intValue()));
        rp.addParam(p);   
        p = new Param("lasPort", String.valueOf(asnMarineLine.lasPortID.intValue()));
        rp.addParam(p);
        p = new Param("lmiSlot", String.valueOf(asnMarineLine.lmiSlotID.intValue()));
        rp.addParam(p);
        // The opposite NE ID is mapped through TEConfigurationDataMgr.getNEID before sending,
        // while 0 (no opposite side, as for the source when no sink is given) is sent as is
        // without a lookup.
        int phyid = (0 == opNeId) ? 0:TEConfigurationDataMgr.getInstance().getNEID(opNeId);
        p = new Param("opNeID", String.valueOf(phyid));
        rp.addParam(p);
        p = new Param("opLmiSlot", String.valueOf(opLmiSlot));
        rp.addParam(p);
        // Direction is 1 for the source side and 0 for the sink side.
        p = new Param("lineDirection", String.valueOf(direction));
        rp.addParam(p);        
        p = new Param("probeWaveBand", String.valueOf(asnMarineLine.probeWaveBand.intValue()));
        rp.addParam(p);
        p = new Param("probeWaveIndex", String.valueOf(asnMarineLine.probeWaveIndex.intValue()));
        rp.addParam(p);
        p = new Param("loadingWaveBand", String.valueOf(asnMarineLine.loadingWaveBand.intValue()));
        rp.addParam(p);
        p = new Param("loadingWaveIndex", String.valueOf(asnMarineLine.loadingWaveIndex.intValue()));
        rp.addParam(p);
        
        // R3 lines send the LMI and LMU slots in subrack * 256 + slot form instead of the plain
        // values added above, and add PLU and LDU slots. They add the RAU slot and the extra
        // loading wave indices only when present; non-R3 lines never send these fields.
        if (asnMarineLine.isR3) {
            // R3参数替换
            rp.getParam("lmiSlot").setValue(this.convertSubrackSlotID(asnMarineLine.lmiSlotID));
            rp.getParam("lmuSlot").setValue(this.convertSubrackSlotID(asnMarineLine.lmuSlotID));
            
            p = new Param("pluSlot", String.valueOf(this.convertSubrackSlotID(asnMarineLine.pluSlotID)));
            rp.addParam(p);
            p = new Param("lduSlot", String.valueOf(this.convertSubrackSlotID(asnMarineLine.lduSlotID)));
            rp.addParam(p);
            if (null != asnMarineLine.rauSlotID) {
                p = new Param("rauSlot", String.valueOf(this.convertSubrackSlotID(asnMarineLine.rauSlotID)));
                rp.addParam(p);
            }
            if (null != asnMarineLine.loadingWaveIndex2) {
                p = new Param("loadingWaveIndex2", String.valueOf(asnMarineLine.loadingWaveIndex2.intValue()));
                rp.addParam(p);
            }
            if (null != asnMarineLine.loadingWaveIndex3) {
                p = new Param("loadingWaveIndex3", String.valueOf(asnMarineLine.loadingWaveIndex3.intValue()));
                rp.addParam(p);
            }
            if (null != asnMarineLine.loadingWaveIndex4) {
                p = new Param("loadingWaveIndex4", String.valueOf(asnMarineLine.loadingWaveIndex4.intValue()));
                rp.addParam(p);
            }
        }
        
        // The remark and equipment names are byte arrays decoded with the platform default
        // charset.
        p = new Param("lineRemark", String.valueOf(new String(asnReq.remark)));
        rp.addParam(p);
        p = new Param("spanNum", String.valueOf(asnReq.spanNum.intValue()));
        rp.addParam(p);
        p = new Param("eqptNum", String.valueOf(asnReq.eqptNum.intValue()));
        rp.addParam(p);
        
        // 设备相关的参数
        AsnEqptStructList asnEqptList = asnReq.eqptStrLst;
        AsnEqptStruct asnEqpt = null;
        // Equipment items are numbered from 1 in list order, and the item count also feeds the ID
        // mapping below.
        int index = asnEqptList.size();
        for (int i = 0; i < index; i++) {
            asnEqpt = (AsnEqptStruct) asnEqptList.get(i);
            RowParams eqptRp = new RowParams();
            bParam.addRowParams(eqptRp);
            // Equipment ID, span ID and position are mapped by TEMarineLinePubFun from the request
            // value, a total (equipment count, span count, or 800 for position) and the direction;
            // saveMarineLine stores the unmapped request values instead.
            int eqptID = TEMarineLinePubFun.getNERelID(i + 1,index,direction);
            int spanID = TEMarineLinePubFun.getNERelID(asnEqpt.eqptSpan.intValue(),asnReq.spanNum.intValue(),direction);
            int eqptPos = TEMarineLinePubFun.getEqptRelPos(asnEqpt.eqptPos.intValue(),
                    800,direction);
            p = new Param("lineID", String.valueOf(lineId));
            eqptRp.addParam(p);
            p = new Param("eqptId", String.valueOf(eqptID));
            eqptRp.addParam(p);
            p = new Param("spanId", String.valueOf(spanID));
            eqptRp.addParam(p);
            p = new Param("eqptDistance", String.valueOf(eqptPos));
            eqptRp.addParam(p);
            p = new Param("eqptType", String.valueOf(asnEqpt.eqptType));
            eqptRp.addParam(p);
            p = new Param("eqptName", String.valueOf(new String(asnEqpt.eqptName)));
            eqptRp.addParam(p);
        }
        
        // Business processing
        Datainterface allData = null;
        // Fixed subfunction ID used to fetch the handler for this NE.
        int sfid = 2179381;
        SubFunc subFunc = null;
        // If the lookup throws, the error is only logged and subFunc stays null, which is still
        // passed to the bean.
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            normalLogger.error(e1.toString());
        }
        CreateMarineNewLineBean bean = new CreateMarineNewLineBean();
        
        // The bean receives the built rows, the user ID and the sender IP as text; its returned
        // data carries the error code as a string.
        allData = bean.performBussinessProcess(neID, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        
        // 将错误分发到两个list中
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            errCode = getErrorDetial(neID, allData, err, direction);
        }
        
        //塞线路到数据库
        if (0 == errCode) {
            saveMarineLine(asnReq, lineId, direction);
        }
        
        return err;
    }
    
    /**
     * Converts a subrack-encoded slot ID (subrack * 65536 + slot) into the form subrack * 256 + slot.
     */
    private static String convertSubrackSlotID(final BigInteger oldSlotID) {
        // Integer division extracts the subrack; IDs below 65536 have subrack 0 and are returned
        // unchanged, for example 7 gives "7".
        int subrackID = oldSlotID.intValue() / SUBRACK;
        if (0 == subrackID) {
            return String.valueOf(oldSlotID.intValue());
        }
        
        // Example: 131077 is subrack 2 with slot 131077 - 2 * 65536 = 5, giving 2 * 256 + 5 = 517.
        int slotID = oldSlotID.intValue() - subrackID * SUBRACK;
        int newSlotID = subrackID * 256 + slotID;
        return String.valueOf(BigInteger.valueOf(newSlotID));
    }
    
    
    private int getErrorDetial(final int neid, final Datainterface allData, final int err, final int direction) {
        // Maps a nonzero bean code to a save decision: 1 gives 0, which still lets creatMarineLine
        // save the line, and any other code gives 2, which blocks the save. In both cases the
        // details built by TEMarineLinePubFun.setOPErrorCode go to the source list for direction 1
        // and to the sink list otherwise.
        int errCode = 0;
        if (1 == err) {
            errCode = 0;
        }
        else {
            errCode = 2;
        }
        List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neid, allData, err, true);

        if (1 == direction) {
            this.errorDetialListSrc.addAll(errorDetailList);
        }
        else {
            this.errorDetialListSnk.addAll(errorDetailList);
        }
        return errCode;
    }
    
    /**
     * 
     * Get the ID for the newly created marine line from the lines stored for all NEs.
     * 
     * @return marine line ID, 0 if a database query fails
     */
    private int getLineFromNM() {
        // Line records of every NE in the list are gathered before an ID is chosen, so the new ID
        // is checked against lines on all those NEs, not just the two in the request.
        TIntArrayList neList = TEMarineLinePubFun.getNeList();
        
        List<Object> data = new ArrayList<Object>();
        int size = neList.size();
        for (int i = 0; i < size; i++) {
            int[] metadata = new int[] {neList.get(i)};
            TEDaoOperationResult dbResult = null;
            try {
                dbResult = TECommonDaoService.findAll(metadata, TESLMLinePO.class);
            }
            catch (Exception e) {
                normalLogger.error(e.toString());
            }
            
            // A query that threw or returned nothing skips that NE, so its lines are not
            // considered when picking the ID.
            if (null == dbResult) {
                normalLogger.error("The dbResult is null!");
                continue;
            }
            int retCode = dbResult.getResult();
            int curLineID = 0;
            // Any nonzero result code aborts at once with 0, which handleRequest treats as a
            // failed lookup.
            if (0 != retCode) {
                normalLogger.error("RetCode is not SUCCEE");
                return curLineID;
            }
            
            data.addAll(dbResult.getData());
        }
        
        return getCurLineID(data);
    }
    
    private int getCurLineID(final List<Object> data) {
        // Returns the ID just above the lower ID of the first gap in the sorted IDs, or the
        // largest ID + 1 when there is no gap. For example [1, 2, 4] gives 3, [1, 2, 3] gives 4,
        // and [3, 4] gives 5, since gaps below the smallest ID are not filled. Duplicate IDs, such
        // as both sides of one line, differ by 0 and are not gaps. An empty list gives 1.
        int curLineID = 0;
        TESLMLinePO linePO = null;
        List<Integer> lineIDLst = new ArrayList<Integer>(data.size());
        for (Object obj : data) {
            linePO = (TESLMLinePO)obj;
            lineIDLst.add(linePO.LineID);
        }
        
        Collections.sort(lineIDLst);

        if (lineIDLst.isEmpty()) {
            return 1;
        }
        
        curLineID = lineIDLst.get(0) + 1;
        int i = 0;
        int len = lineIDLst.size();
        // i is declared outside the loop so the check after it can tell whether the scan finished
        // without finding a gap.
        for (; i < len; i++) {
            if ((i + 1) < len) {
                //获取整个列表后，相邻的两条线路ID之前不是连满了
                boolean hasGap = lineIDLst.get(i + 1) - lineIDLst.get(i) > 1;
                if(hasGap) {
                    curLineID = lineIDLst.get(i) + 1; 
                    break;
                }
            }
        }
        //如果就是整个列表的最后一条，需要加1
        if(i == len) {
            curLineID = lineIDLst.get(len - 1) + 1;
        }
        return curLineID;
    }
    
    /**
     * 
     * Set consistency flag between the source-side and the sink-side.
     * 
     * @param errorSrc
     *            source side error code
     * @param errorSnk
     *            sink side error code
     */
    private void setConsistentFlag(final int errorSrc, final int errorSnk) {
        // Equal outcomes on both sides (both 0, or both nonzero) leave the flag at its current
        // value.
        if (0 == errorSrc && 0 == errorSnk) {
            return;
        }
        if (0 != errorSrc && 0 != errorSnk) {
            return;
        }
        
        // With one side failed, the flag is set when the other side succeeded and the failed
        // side's code is anything but 1.
        if ((0 == errorSrc && 1 != errorSnk) || (1 != errorSrc && 0 == errorSnk)) {
            // For example source 0 with sink 5 sets the flag, while source 0 with sink 1 leaves it
            // at 0.
            this.isConsistent = ISNOCONSISTENT;
        }
        
        
    }
    
    
    /**
     * 
     * save the new marine line info which created success into database.
     * 
     * @param cReq
     *            request info
     * @param lineID
     *            line ID
     * @param direction
     *            line direction
     */
    private void saveMarineLine(final AsnCreateMarineLineReq cReq, final int lineID, final int direction) {
        // Picks the local side, the opposite NE, LMI slot and port, and that side's error list by
        // direction, then builds one line record and creates it under the local NE. Unlike the
        // parameters sent to the NE, the opposite NE ID stored here is the request value without
        // the getNEID mapping.
        AsnMarineLineStruct slmLineStr = null;
        int opNeID;
        int opLmiSlot;
        int opLmiPort;
        List<TEMarineLineError> errorDetialList;
        if (1 == direction) {
            slmLineStr = cReq.srcLineStr;
            opNeID = cReq.snkLineStr.neID.intValue();
            opLmiSlot = cReq.snkLineStr.lmiSlotID.intValue();
            opLmiPort = cReq.snkLineStr.lmiPortID.intValue();
            errorDetialList = this.errorDetialListSrc;
        }
        else {
            slmLineStr = cReq.snkLineStr;
            opNeID = cReq.srcLineStr.neID.intValue();
            opLmiSlot = cReq.srcLineStr.lmiSlotID.intValue();
            opLmiPort = cReq.srcLineStr.lmiPortID.intValue();
            errorDetialList = this.errorDetialListSnk;
        }
        
        int neID = slmLineStr.neID.intValue();
        // A recorded error for command 30440 on this side skips the whole record; each other
        // command ID checked below skips only its part.
        if (TEMarineLinePubFun.isHaveCmdError(errorDetialList,
                30440)) {
            return;
        }
        
        TESLMLinePO slmLinePO = new TESLMLinePO();
        slmLinePO.setLineID(lineID);
        slmLinePO.setNeID(neID);
        slmLinePO.setLMUSlot(slmLineStr.lmuSlotID.intValue());
        slmLinePO.setLMUPort(slmLineStr.lmuPortID.intValue());
        slmLinePO.setLASSlot(slmLineStr.lasSlotID.intValue());
        slmLinePO.setLASPort(slmLineStr.lasPortID.intValue());
        slmLinePO.setLMISlot(slmLineStr.lmiSlotID.intValue());
        slmLinePO.setLMIPort(slmLineStr.lmiPortID.intValue());
        slmLinePO.setOppositeNEID(opNeID);
        slmLinePO.setOppositeLMISlot(opLmiSlot);
        slmLinePO.setOppositeLMIPort(opLmiPort);
        slmLinePO.setDirection(direction);
        slmLinePO.setRemark(new String(cReq.remark));
        // isR3 is stored as 0 when the request flag is true and as 1 when it is false.
        slmLinePO.setIsR3(slmLineStr.isR3 ? 0 : 1);
        
        if (slmLineStr.isR3) {
            slmLinePO.setPLUSlot(slmLineStr.pluSlotID.intValue());
            slmLinePO.setPLUPort(slmLineStr.pluPortID.intValue());
            slmLinePO.setLDUSlot(slmLineStr.lduSlotID.intValue());
            slmLinePO.setLDUPort(slmLineStr.lduPortID.intValue());
            
            if (null != slmLineStr.rauSlotID) {
                slmLinePO.setRAUSlot(slmLineStr.rauSlotID.intValue());
            }
            if (null != slmLineStr.rauPortID) {
                slmLinePO.setRAUPort(slmLineStr.rauPortID.intValue());
            }
        }
        
        // Wave settings are stored unless command 30448 failed; loading wave indices 2 to 4 are
        // stored whenever present, even for non-R3 lines, which never send them to the NE.
        if (!TEMarineLinePubFun.isHaveCmdError(errorDetialList,
                30448)) {
            slmLinePO.setCompensatoryWaveBand(slmLineStr.loadingWaveBand.intValue());
            slmLinePO.setCompensatoryWaveLenth(slmLineStr.loadingWaveIndex.intValue());
            slmLinePO.setProbeWaveBand(slmLineStr.probeWaveBand.intValue());
            slmLinePO.setProbeWaveLenth(slmLineStr.probeWaveIndex.intValue());
            if (null != slmLineStr.loadingWaveIndex2) {
                slmLinePO.setCompensatoryWaveLenth2(slmLineStr.loadingWaveIndex2.intValue());
            }
            if (null != slmLineStr.loadingWaveIndex3) {
                slmLinePO.setCompensatoryWaveLenth3(slmLineStr.loadingWaveIndex3.intValue());
            }
            if (null != slmLineStr.loadingWaveIndex4) {
                slmLinePO.setCompensatoryWaveLenth4(slmLineStr.loadingWaveIndex4.intValue());
            }
            
        }
        
        // Unless command 30408 failed, one span record per requested span is stored, numbered 1 to
        // spanNum with zero or empty fiber values; a span count of 0 or less stores none.
        if (!TEMarineLinePubFun.isHaveCmdError(errorDetialList,
                30408)) {
            // 保存Span相关信息
            slmLinePO.setSpanNum(cReq.spanNum.intValue());
            TELineSpanPO spanInfo = null;
            int spanNo = 0;
            for (int i = 1, len = cReq.spanNum.intValue(); i <= len; i++) {
                spanNo = i;
                spanInfo = new TELineSpanPO();
                spanInfo.setSpanID(spanNo);
                spanInfo.setAtteCoefficient(0);
                spanInfo.setFiberLenth(0);
                spanInfo.setFiberType("");
                spanInfo.setRefractiveIndex(0);
                slmLinePO.getSpanList().add(spanInfo);
            }
        }

        
        // Unless command 30442 failed, the equipment count and records are stored, and addEqptInfo
        // returns an empty set when command 30444 failed.
        if (!TEMarineLinePubFun.isHaveCmdError(errorDetialList,
                30442)) {
            // 保存设备相关信息
            slmLinePO.setEqptNum(cReq.eqptNum.intValue());
            Set<TELineDevicePO> eqptInfoSet = null;
            eqptInfoSet = this.addEqptInfo(cReq, errorDetialList);
            if(eqptInfoSet != null) {
                slmLinePO.setDeviceList(eqptInfoSet);
            }
        }
        
        // A failed create is only logged; the response built in handleRequest does not reflect it.
        try {
            TECommonDaoService.create(new int[] {neID}, slmLinePO);
        }
        catch (Exception e) {
            normalLogger.error("", e);
        }
        
    }
    
    /**
     * 
     * Add equipment information to the marine line info in database.
     * 
     * @param cReq
     *            create marine line request
     * @param errorDetialList
     *            error list
     * @return equipment set resides on this marine line
     */
    private Set<TELineDevicePO> addEqptInfo(final AsnCreateMarineLineReq cReq,
            final List<TEMarineLineError> errorDetialList) {
        // Builds one device record per request item, with IDs 1 to n in list order and the span,
        // type, position and name taken from the request as given, not the direction-mapped values
        // sent to the NE. An error for command 30444 leaves the set empty.
        Set<TELineDevicePO> eqptInfoSet = new HashSet<>();
        if (!TEMarineLinePubFun.isHaveCmdError(errorDetialList,
                30444)) {
            TELineDevicePO eqptInfo = null;
            for (int i = 1; i <= cReq.eqptStrLst.size(); i++) {
                AsnEqptStruct asnEqptStr = null;
                eqptInfo = new TELineDevicePO();
                asnEqptStr = (AsnEqptStruct) cReq.eqptStrLst.get(i - 1);
                eqptInfo.setSpanID(asnEqptStr.eqptSpan.intValue());
                eqptInfo.setDeviceID(i);
                eqptInfo.setDeviceType(asnEqptStr.eqptType.intValue());
                eqptInfo.setDistance(asnEqptStr.eqptPos.intValue());
                eqptInfo.setRemark(new String(asnEqptStr.eqptName));
                eqptInfoSet.add(eqptInfo);
            }
        }
        return eqptInfoSet;
    }
    
    /**
     * 
     * Build the span list of the response, filled with default values.
     * 
     * @param spanNum
     *            number of spans
     * @return span information
     */
    private AsnSpanStructList spanInforToAsnRsp(final int spanNum) {
        // Each span 1 to spanNum gets fixed values: attenuation 20, fiber length 800, type text
        // "TYPE NOT SET", refractive index 1460 and consistency 0. These differ from the zeros
        // saveMarineLine stores, and a spanNum of 0 or less gives an empty list.
        AsnSpanStructList asnSpanStrList = new AsnSpanStructList();
        AsnSpanStruct asnSpanStr = null;
        for (int i = 1; i <= spanNum; i++) {
            asnSpanStr = new AsnSpanStruct();
            asnSpanStr.spanID = BigInteger.valueOf(i);
            asnSpanStr.atteCoefficient = BigInteger.valueOf(20L);
            asnSpanStr.fiberLenth = BigInteger.valueOf(800L);
            asnSpanStr.fiberType = "TYPE NOT SET".getBytes();
            asnSpanStr.refractiveIndex = BigInteger.valueOf(1460L);
            asnSpanStr.isConsistent = BigInteger.valueOf(0L);

            asnSpanStrList.add(asnSpanStr);
        }
        
        return asnSpanStrList;
    }
    
    /**
     * 
     * ASN package detail error information.
     * 
     * @return specific errors
     */
    private AsnDetailErrList errDetailToAsnRsp() {
        // Source errors are listed before sink errors. Each entry is marked unsuccessful and
        // carries the command ID, the error object as bytes in the platform default charset, and
        // the error value as its ret code.
        AsnDetailErrList asnErrDetailList = new AsnDetailErrList();
        AsnDetailErr asnErrDetail = null;
        
        for (TEMarineLineError errObj:this.errorDetialListSrc) {
            asnErrDetail = new AsnDetailErr();
            asnErrDetail.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErrDetail.object = errObj.getErrObject().getBytes();
            asnErrDetail.result.isSuccess = false;
            asnErrDetail.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            
            asnErrDetailList.add(asnErrDetail);
        }
        
        for (TEMarineLineError errObj:this.errorDetialListSnk) {
            asnErrDetail = new AsnDetailErr();
            asnErrDetail.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErrDetail.object = errObj.getErrObject().getBytes();
            asnErrDetail.result.isSuccess = false;
            asnErrDetail.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            
            asnErrDetailList.add(asnErrDetail);
        }
        
        return asnErrDetailList;
    }
}
