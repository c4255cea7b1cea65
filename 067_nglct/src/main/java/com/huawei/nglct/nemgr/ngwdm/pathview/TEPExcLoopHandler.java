/*
 * Reads and writes the TCM loop mode of OTN path entries on one board slot of an NE, for path view
 * get, query and set requests. Get and query build one element per distinct active
 * cross-connection source on the slot. Query first sends the get-loopmode command to the NE in
 * batches of 30 and saves the answers; both then read the database and return each entry with its
 * allowed value range. Set turns the request list into elements, sends the set-loopmode command in
 * the same batches, saves the values and reports per-entry errors. Entry points store NE, slot,
 * user and sender address in instance fields that the helpers and writeLog read, so every call
 * overwrites the previous call's state.
 */
package com.huawei.nglct.nemgr.ngwdm.pathview;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;
import com.huawei.nglct.nemgr.neadapter.jni.TEServiceTypeImpl;
import com.huawei.nglct.nemgr.necommon.TETaskProgressMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPExcLoopHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEPExcLoopHandler.class);

    /**
     * Same value as the timeout literal passed to sendCommand in sendAndFillRet.
     */
    private static final int TIMEOUT = 20;

    /**
     * Same value as the batch size literal 30 used by handleGnlList, handleGnl and
     * handleResultFromNe.
     */
    private static final int OPER_STEP_LEN = 30;

    private static final int  NETYPE_1800IE     = 1880;
    private static final int NETYPE_820A 	= 1850;

    private static final int NUM_ZERO = 0;
    private static final int NUM_ONE = 1;
    private static final int NUM_TWO = 2;
    private static final int NUM_THREE = 3;
    private static final int NUM_FOUR = 4;
    private static final int NUM_EIGHT = 8;
    private static final int NUM_TEN = 10;
    private static final int NUM_SIXTEEN = 16;
    private static final int NUM_32 = 32;
    private static final int NUM_70 = 70;
    private static final int NUM_85 = 85;
    private static final int NUM_90 = 90;
    private static final int NUM_100 = 100;
    private static final int NUM_10000 = 10000;
    private static final int NUM_DEFAULT = 0xffff;

    /**
     * Overall code reported by recalBigErrorCodeByDetails when at least one entry failed.
     */
    private static final int IMAP_ERR_QXCMD_PART_SUCCESS = 184549396;

    /**
     * Same value as the attribute ID literal set in generateGnlElement.
     */
    private static final int OTNPRO_TCM_LOOP_MODE = 10006108;

    /**
     * Per-request context; initParams or executeSet overwrite neID and slotID on each call, and
     * the helpers read them instead of taking parameters.
     */
    private int neID;
    private int slotID;
    /**
     * Filled by writeLog just before getDetailStr runs, so getObjStr sees the board of the current
     * request.
     */
    private int boardType;
    private String boardName;
    private int userId;
    /**
     * Only initParams assigns this; executeSet uses its own local address for logging.
     */
    private String ip = "";

    /**
     * Answers from the database only; no NE command is sent and no operation log is written on
     * success.
     */
    public void executeGet(AsnGetPathViewValueReq req, AsnGetPathViewValueRsp rsp, Task task) {
        execute(req, rsp, task, false);
    }

    /**
     * Reads every entry from the NE first, then answers as a get does, and writes an operation
     * log.
     */
    public void executeQuery(AsnGetPathViewValueReq req, AsnGetPathViewValueRsp rsp, Task task) {
        execute(req, rsp, task, true);
    }

    /**
     * Replaces rsp.result with a fresh return whose isSuccess is true only for code 0; the second
     * overload does the same for the set response.
     */
    private void fillBigCode(int errCode, AsnGetPathViewValueRsp rsp) {
        rsp.result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
        rsp.result.retCode = BigInteger.valueOf(errCode);
        rsp.result.isSuccess = (errCode == 0);
    }

    private void fillBigCode(int errCode, AsnSetPathViewValueRsp rsp) {
        rsp.result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
        rsp.result.retCode = BigInteger.valueOf(errCode);
        rsp.result.isSuccess = (errCode == 0);
    }

    private void execute(AsnGetPathViewValueReq req, AsnGetPathViewValueRsp rsp, Task task, boolean isFromNE) {
        // Non-positive NE or slot IDs are rejected before any progress is registered.
        if (req.neID <= 0 || req.slotID <= 0) {
            LOGGER.error("AsnGetPathViewValueReq err.");
            this.fillBigCode(1090646019, rsp);
            return;
        }
        int missionID = req.missionID;
        // The progress manager is registered before any work so the batching loop can see a cancel
        // through getbCancel.
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        progressMgr.sendProgress("", 0, 0, 0);
        // Must run before writeLogIfFailed, because writeLog reads neID, slotID, userId and ip
        // from the fields.
        this.initParams(req, task);
        TEBoard tb = TEConfigurationDataMgr.getInstance().getBoard(this.neID, this.slotID);

        if (tb == null) {
            // writeLog looks the board up again and returns without logging when it is absent, so
            // this call writes nothing here.
            this.writeLogIfFailed(rsp, isFromNE);
            this.fillBigCode(1090646019, rsp);
            return;
        }
        List<TEBoard> bdlist = new ArrayList<TEBoard>();
        bdlist.add(tb);

        Result<List<TEWDMEXCP>> mos = TEOTNPExcMo.getInstance().getXcBySlot(this.neID, this.slotID);
        if (mos.isFailed()) {
            this.fillBigCode(mos.getErrcode(), rsp);
            this.writeLogIfFailed(rsp, isFromNE);
            return;
        }
        Set<String> srcFilter = new HashSet<String>();
        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>();
        // For example, two active cross-connections from the same source key on this slot give one
        // element; sources on other slots give none.
        this.generateSrcFilter(mos, srcFilter, gnlList);
        progressMgr.sendProgress("", NUM_TEN, 0, 0);
        TENE neObj = TENEListMgr.getInstance().getNE(this.neID);
        // For the two NE type values 1880 and 1850 the element list is passed to TEServiceTypeImpl
        // before any command is built.
        if (neObj.getNEType() == NETYPE_1800IE || neObj.getNEType() == NETYPE_820A) {
            TEServiceTypeImpl.getNotSupportedGenCfgAttrs(gnlList);
        }
        if (isFromNE) {
            // On a send failure handleGnlList has already filled the response and written the log,
            // so the request ends here.
            if (this.handleGnlList(rsp, isFromNE, progressMgr, gnlList)) {
				return;
			}
        }
        // The database is read even after an NE read; where the read fails or finds no row,
        // elements keep their NE values (query) or an empty TEGeneralValue (get).
        TEDaoOperationResult result = TEWDMInfUtil.getElementFromDB(gnlList);
        if (result.getResult() == 0) {
            this.fillResult(gnlList, result.getData());
        }
        this.lastHandle(rsp, isFromNE, progressMgr, bdlist, gnlList);
    }

    /**
     * Sends one get-loopmode operation per element in batches of 30 and stores each answer in the
     * element; returns true when a send failed and the response is already filled.
     */
    private boolean handleGnlList(AsnGetPathViewValueRsp rsp, boolean isFromNE, TETaskProgressMgr progressMgr, final List<TEGnlValueElement> gnlList) {
        Operation oper = TECreateObjectFactory.getOperation(this.neID, "NSCMD_CFG_GET_OTNPRO_LOOPMODE");
        if (oper == null) {
            LOGGER.error("NSCMD_CFG_GET_OTNPRO_LOOPMODE oper is null for neID: {}", this.neID);
            this.fillBigCode(1090646019, rsp);
            return true;
        }
        ArrayList<Operation> tmpList = new ArrayList<Operation>(30);
        int count = 0;
        int pktCount = 0;
        // Once cancel is seen, each remaining element gets the cancel error code instead of an
        // operation, and the partly filled batch is sent at once.
        for (final TEGnlValueElement gn : gnlList) {
            boolean isCanceled = progressMgr.getbCancel().get();
            if (isCanceled) {
                gn.getGnlValue().setErrCode(1091092481);
            } else {
                tmpList.add(this.createOperByGnl(gn, oper));
                ++count;
            }
            // For 65 elements, batches go out after elements 30 and 60 with pktCount 0 and 1; the
            // last 5 are sent after the loop with pktCount 2.
            if (30 != count && !isCanceled) {
                continue;
            }
            // After a cancel has flushed the batch, later canceled elements reach here with an
            // empty list and are skipped.
            if (tmpList.isEmpty()) {
                continue;
            }
            count = 0;
            // The post-increment passes the batch index to the result mapping, while progress uses
            // the count of batches sent.
            int ret = this.sendAndFillRet(pktCount++, gnlList, tmpList);
            if (ret != 0) {
                this.fillBigCode(ret, rsp);
                this.writeLogIfFailed(rsp, isFromNE);
                return true;
            }
            tmpList.clear();
            progressMgr.sendProgress("", this.getCurrentPartPercent(pktCount, gnlList.size()), 0, 0);
        }
        if (!tmpList.isEmpty()) {
            int ret = this.sendAndFillRet(pktCount, gnlList, tmpList);
            if (ret != 0) {
                this.fillBigCode(ret, rsp);
                this.writeLogIfFailed(rsp, isFromNE);
                return true;
            }
            progressMgr.sendProgress("", NUM_85, 0, 0);
        }
        // Saves the list only when every send succeeded; the early returns skip both the save and
        // the 90 percent step.
        TEWDMInfUtil.saveAttrInfoToDB(gnlList, false);
        progressMgr.sendProgress("", 90, 0, 0);
        return false;
    }

    private void initParams(AsnGetPathViewValueReq req, Task task) {
        // The sender IP comes from the task message header and is converted for the operation log.
        this.ip = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        this.neID = req.neID;
        this.slotID = req.slotID;
        this.userId = req.userID;
    }

    /**
     * Builds the response list with one entry per element, all sharing the value range configured
     * for this board.
     */
    private void lastHandle(AsnGetPathViewValueRsp rsp, boolean isFromNE, TETaskProgressMgr progressMgr, List<TEBoard> bdlist, List<TEGnlValueElement> gnlList) {
        List<Integer> valueRange = this.parseValueRangeJson(TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(this.neID, "OTNPRO_TCM_LOOP_MODE", bdlist));
        rsp.currentList = new AsnPathViewCurValueList();
        for (TEGnlValueElement obj : gnlList) {
            rsp.currentList.add(this.converToAsn(obj, valueRange));
        }
        // The recalculated code reaches only the operation log; the response code is then reset to
        // 0.
        this.fillBigCode(this.recalBigErrorCodeByDetails(rsp.currentList), rsp);
        if (isFromNE) {
            this.writeLog(this.userId, this.ip, rsp);
        }
        progressMgr.sendProgress("", NUM_100, 0, 0);
        this.fillBigCode(0, rsp);
    }

    /**
     * Adds one element per distinct source key of active cross-connections whose source slot is
     * this slot; entries with active state 0 are skipped.
     */
    private void generateSrcFilter(Result<List<TEWDMEXCP>> mos, Set<String> srcFilter, List<TEGnlValueElement> gnlList) {
        for (TEWDMEXCP excp : mos.getResultObj()) {
            if (excp.getActiveState() == 0)  continue;
            String key = excp.getSrcKey();
            if (excp.getSrcSlotID() != this.slotID || srcFilter.contains(key)) {
				continue;
			}
            gnlList.add(this.generateGnlElement(excp.getSrcPortID(), excp.getSrcODUkPathID(), excp.getSrcOTNPNum()));
            srcFilter.add(key);
        }
    }

    /**
     * Answers are copied into the elements only when the whole send returned 0; a nonzero code is
     * returned for the caller to abort.
     */
    private int sendAndFillRet(int pktCount, List<TEGnlValueElement> gnlList, ArrayList<Operation> tmpList) {
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neID, tmpList, 20, null);
        if (result.retCode == 0) {
            this.handleResultFromNe(pktCount, gnlList, tmpList);
        }
        return result.retCode;
    }

    /**
     * Maps the k-th operation of batch p to element p*30+k, which holds because every batch sent
     * before the last one holds exactly 30 operations.
     */
    private void handleResultFromNe(int pktCount, List<TEGnlValueElement> gnlList, List<Operation> tmpList) {
        int index = pktCount * 30;
        for (Operation op : tmpList) {
            // The fault code of the first output becomes the element's error code; the value is
            // stored only when it is 0.
            int code = Integer.parseInt(op.getOutput(0).getFault(0).getCode());
            gnlList.get(index).getGnlValue().setErrCode(code);
            if (code == 0) {
                // A set answer stores the value that was sent in input part 4; a get answer stores
                // output part 4.
                if ("NSCMD_CFG_SET_OTNPRO_LOOPMODE".equals(op.getName())) {
                    gnlList.get(index).getGnlValue().setiValue(Integer.parseInt(op.getInput().getPart(4).getValue()));
                } else {
                    gnlList.get(index).getGnlValue().setiValue(Integer.parseInt(op.getOutput(0).getPart(4).getValue()));
                }
            }
            ++index;
        }
    }

    private Operation createOperByGnl(TEGnlValueElement gn, Operation tmoper) {
        // Cloning keeps the template operation unchanged so it can be reused for every element.
        Operation op = (Operation)tmoper.clone();
        op.getInput().getPart(0).setValue(String.valueOf(this.slotID));
        // Object ID index 3 is the port ID and index 4 the combined path value built by
        // generateGnlElement.
        op.getInput().getPart(1).setValue(String.valueOf(TEPortUtil.getPortNo(gn.getGnlKeyValue().getTEOBJECTID()[3])));
        int convertPath = gn.getGnlKeyValue().getTEOBJECTID()[4];
        op.getInput().getPart(2).setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(this.neID, this.slotID, this.getODUkPath(convertPath))));
        op.getInput().getPart(3).setValue(String.valueOf(this.getOtnpPath(convertPath)));
        if ("NSCMD_CFG_SET_OTNPRO_LOOPMODE".equals(tmoper.getName())) {
            op.getInput().getPart(4).setValue(String.valueOf(gn.getGnlValue().getiValue()));
        }
        return op;
    }

    /**
     * For 65 elements there are 2 full batches, so perpkt is 35 and progress reads 45 then 80;
     * below 30 elements perpkt is 70, and with more than 70 full batches 70/pktNum becomes 0 and
     * is reset to 70.
     */
    private int getCurrentPartPercent(int pktCount, int totalSize) {
        int pktNum = totalSize / 30;
        int perpkt = pktNum == 0 ? 70 : 70 / pktNum;
        if (perpkt == 0) {
			perpkt = 70;
		}
        return 10 + pktCount * perpkt;
    }

    /**
     * Falls back to the range 0, 1, 2 when the string holds no list key.
     */
    private List<Integer> parseValueRangeJson(String valrange) {
        List<Integer> ret = new ArrayList<Integer>();
        int index = valrange.indexOf("\"list\":[");
        if (index < 0) {
            ret.add(0);
            ret.add(1);
            ret.add(2);
            return ret;
        }
        // Skips the 8 characters of the list key, drops the last 3 characters and removes quotes,
        // so a string ending in ["0","1"]}} yields 0 and 1.
        String[] array = valrange.substring(index + 8, valrange.length() - 3).replaceAll("\"", "").split(",");
        try {
            for (String val : array) {
                ret.add(Integer.parseInt(val.trim()));
            }
        }
        catch (NumberFormatException ex) {
            LOGGER.error("BD xml config error.", ex);
        }
        return ret;
    }

    /**
     * Splits the combined path back into pathID and attrID, the inverse of generateGnlElement, and
     * marks the entry successful only when its error code is 0.
     */
    private AsnPathViewCurValue converToAsn(TEGnlValueElement obj, List<Integer> valueRange) {
        AsnPathViewCurValue av = new AsnPathViewCurValue();
        av.portID = obj.getGnlKeyValue().getTEOBJECTID()[3];
        int convtPath = obj.getGnlKeyValue().getTEOBJECTID()[4];
        av.pathID = this.getODUkPath(convtPath);
        av.attrID = this.getOtnpPath(convtPath);
        av.ret = new AsnSingleReturn();
        av.ret.retCode = BigInteger.valueOf(obj.getGnlValue().getErrCode());
        av.ret.isSuccess = av.ret.retCode.intValue() == 0;
        AsnGenValue val = new AsnGenValue();
        av.value = val;
        val.iValue = obj.getGnlValue().getiValue();
        val.intList = new AsnIntList();
        for (int n : valueRange) {
            val.intList.add(n);
        }
        return av;
    }

    /**
     * Object ID layout is fixed type, NE, slot, port ID and combined path; createOperByGnl,
     * converToAsn and compareObjID all rely on this order.
     */
    private TEGnlValueElement generateGnlElement(int portID, int odukPath, int otnpPath) {
        TEGeneralKeyValue genKey = new TEGeneralKeyValue();
        genKey.setAttrID(10006108);
        genKey.setTeObjectID(new int[]{61509, this.neID, this.slotID, TEPortUtil.getPortID(3, portID), this.convertOtnpPath(odukPath, otnpPath)});
        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(genKey);
        gnlElement.setGnlValue(new TEGeneralValue());
        return gnlElement;
    }

    /**
     * Copies the stored value into each element whose object ID matches a database row; elements
     * without a match keep their current value.
     */
    private void fillResult(List<TEGnlValueElement> gnlList, List<Object> dbResult) {
        for (TEGnlValueElement ele : gnlList) {
            Iterator<Object> it = dbResult.iterator();
            while (it.hasNext()) {
                TEGnlValueElement dbele = (TEGnlValueElement)it.next();
                if (!this.compareObjID(dbele.getGnlKeyValue().getTeObjectID(), ele.getGnlKeyValue().getTeObjectID())) continue;
                ele.setGnlValue(dbele.getGnlValue());
                // A matched row is removed so it is used once and later searches scan fewer rows.
                it.remove();
                break;
            }
        }
    }

    /**
     * Only query and set write logs; a plain get logs nothing even on failure.
     */
    private void writeLogIfFailed(FStruct rsp, boolean isFromNE) {
        if (isFromNE) {
            this.writeLog(this.userId, this.ip, rsp);
        }
    }

    private int convertOtnpPath(int odukPath, int otnpPath) {
        return TEPortUtil.getPortID(odukPath, otnpPath);
    }

    /**
     * Arrays of different lengths never match; otherwise every position must be equal.
     */
    private boolean compareObjID(int[] src, int[] snk) {
        if (src.length != snk.length) {
            return false;
        }
        int len = src.length;
        for (int n = 0; n < len; ++n) {
            if (src[n] == snk[n]) continue;
            return false;
        }
        return true;
    }

    // the ODUk path is held in the high 16 bits of the combined path value
    private int getODUkPath(int convertPath) {
        return convertPath >> 16 & 0xFFFF;
    }

    /**
     * Counterpart of getODUkPath, taking the OTNP part of the combined path through
     * TEPortUtil.getPortNo.
     */
    private int getOtnpPath(int convertPath) {
        return TEPortUtil.getPortNo(convertPath);
    }

    public void executeSet(AsnSetPathViewValueReq req, AsnSetPathViewValueRsp rsp, Task task) {
        // An invalid request returns without setting rsp.result.
        if (req.neID <= 0 || req.slotID <= 0 || req.currentList == null) {
            LOGGER.error("AsnSetPathViewValueReq err.");
            return;
        }
        int missionID = req.missionID;
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        progressMgr.sendProgress("", 0, 0, 0);
        this.neID = req.neID;
        this.slotID = req.slotID;
        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>(req.currentList.size());
        // Each request entry is converted with generateGnlElement, so portID, pathID and attrID
        // must follow the same encoding the get response uses.
        for (Object obj : req.currentList) {
            AsnPathViewCurValue setObj = (AsnPathViewCurValue)obj;
            TEGnlValueElement gnlEle = this.generateGnlElement(setObj.portID, setObj.pathID, setObj.attrID);
            gnlEle.getGnlValue().setiValue(setObj.value.iValue);
            gnlList.add(gnlEle);
        }
        progressMgr.sendProgress("", 10, 0, 0);
        // The template operation is looked up per NE; without it the request fails before any
        // command is sent.
        Operation oper = TECreateObjectFactory.getOperation(this.neID, "NSCMD_CFG_SET_OTNPRO_LOOPMODE");
        if (oper == null) {
            LOGGER.error("NSCMD_CFG_SET_OTNPRO_LOOPMODE oper is null for neID: {}", this.neID);
            this.fillBigCode(1090646019, rsp);
            return;
        }
        // On a send failure handleGnl has already filled the response and logged it.
        if (this.handleGnl(rsp, progressMgr, gnlList, oper)) {
			return;
		}
        TEWDMInfUtil.saveAttrInfoToDB(gnlList, false);
        progressMgr.sendProgress("", 90, 0, 0);
        rsp.errList = new AsnPathViewCurValueList();
        for (TEGnlValueElement obj : gnlList) {
            // Set replies carry no value range, so each entry gets an empty list.
            rsp.errList.add(this.converToAsn(obj, new ArrayList<Integer>()));
        }
        // As in lastHandle, the recalculated code reaches only the log before the response code is
        // reset to 0.
        this.fillBigCode(this.recalBigErrorCodeByDetails(rsp.errList), rsp);
        String ipAddr = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        this.writeLog(this.userId, ipAddr, rsp);
        progressMgr.sendProgress("", 100, 0, 0);
        this.fillBigCode(0, rsp);
    }

    /**
     * Same batching as handleGnlList, but it always logs on failure and leaves the database save
     * to executeSet.
     */
    private boolean handleGnl(AsnSetPathViewValueRsp rsp, TETaskProgressMgr progressMgr, final List<TEGnlValueElement> gnlList, Operation oper) {
        ArrayList<Operation> tmpList = new ArrayList<Operation>(30);
        int count = 0;
        int pktCount = 0;
        for (final TEGnlValueElement gn : gnlList) {
            boolean isCanceled = progressMgr.getbCancel().get();
            if (isCanceled) {
                gn.getGnlValue().setErrCode(1091092481);
            } else {
                tmpList.add(this.createOperByGnl(gn, oper));
                ++count;
            }
            if (30 != count && !isCanceled) {
                continue;
            }
            if (tmpList.isEmpty()) {
                continue;
            }
            count = 0;
            int ret = this.sendAndFillRet(pktCount++, gnlList, tmpList);
            if (ret != 0) {
                this.fillBigCode(ret, rsp);
                this.writeLogIfFailed(rsp, true);
                return true;
            }
            tmpList.clear();
            progressMgr.sendProgress("", this.getCurrentPartPercent(pktCount, gnlList.size()), 0, 0);
        }
        if (!tmpList.isEmpty()) {
            int ret = this.sendAndFillRet(pktCount, gnlList, tmpList);
            if (ret != 0) {
                this.fillBigCode(ret, rsp);
                this.writeLogIfFailed(rsp, true);
                return true;
            }
            progressMgr.sendProgress("", NUM_85, 0, 0);
        }
        return false;
    }

    /**
     * Returns the partial-success code at the first failed entry; an empty or all-successful list
     * gives 0.
     */
    private int recalBigErrorCodeByDetails(AsnPathViewCurValueList errList) {
        for (Object obj : errList) {
            AsnPathViewCurValue av = (AsnPathViewCurValue)obj;
            if (av.ret.isSuccess) continue;
            return IMAP_ERR_QXCMD_PART_SUCCESS;
        }
        return 0;
    }

    /**
     * Writes one operation log entry describing the board, the per-entry results and the overall
     * code of a get or set response.
     */
    private void writeLog(int userID, String ipAddress, FStruct struct) {
        int bigret = 0;
        AsnPathViewCurValueList detail = null;
        // The set command code is the default; a get response switches it to 2179551.
        int cmdCode = 2179552;

        TEBoard tb = TEConfigurationDataMgr.getInstance().getBoard(this.neID, this.slotID);
        // Without the board no log entry is written at all.
        if (tb == null) {
            return;
        }
        this.boardType = tb.getBoardType();
        StringBuilder sb = new StringBuilder(32);
        // boardName becomes subrack-slot-board name- and prefixes every object string built by
        // getObjStr.
        sb.append(TEBoardUtil.getSubrackNameFromSlot(this.neID, this.slotID)).append('-').append(TEBoardUtil.getSlotIDFromSlot(this.slotID)).append('-').append(tb.getBoardName()).append('-');
        this.boardName = sb.toString();
        if (struct instanceof AsnGetPathViewValueRsp) {
            AsnGetPathViewValueRsp rsp = (AsnGetPathViewValueRsp)struct;
            bigret = rsp.result.retCode.intValue();
            detail = rsp.currentList;
            cmdCode = 2179551;
        } else {
            AsnSetPathViewValueRsp rsp = (AsnSetPathViewValueRsp)struct;
            bigret = rsp.result.retCode.intValue();
            detail = rsp.errList;
        }
        StringBuffer filePath = new StringBuffer(32);
        // The resource file depends on the current system language, giving one ini file per
        // language under the pathview profile folder.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("pathview").append(File.separator).append("attribres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resngwdm =	 TEGetFilePath.getResource(this.neID, filePath);
        TENE neObj = TENEListMgr.getInstance().getNE(this.neID);
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(cmdCode);
        loginfo.setLocation(ipAddress);
        loginfo.setUserID(userID);
        loginfo.setOperateName(resngwdm.getString(String.valueOf(cmdCode)));
        loginfo.setOperateObject(neObj.getNEName());
        loginfo.setOperateDesc(detail == null ? "" : this.getDetailStr(resngwdm, detail));
        loginfo.setErrCode(bigret);
        // Any nonzero overall code is logged as result 2.
        loginfo.setResult(bigret == 0 ? 0 : 2);
        TELogMgr.writeLog(loginfo);
    }

    /**
     * A successful entry adds its loop mode text looked up by value; a failed one adds the error
     * code and its text, each entry ending with a semicolon and newline.
     */
    private String getDetailStr(TEResourceUtil resngwdm, AsnPathViewCurValueList detail) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : detail) {
            AsnPathViewCurValue av = (AsnPathViewCurValue)obj;
            sb.append(this.getObjStr(av));
            if (av.ret.isSuccess) {
                sb.append(':').append(resngwdm.getString("attrName")).append(':').append(resngwdm.getString("W32PORT_ATTR_PORTLOOPBACK_" + av.value.iValue)).append(";\n");
                continue;
            }
            sb.append(':').append(resngwdm.getString("errCode")).append(av.ret.retCode.intValue()).append(';').append(resngwdm.getString("errRet")).append(TEErrorResourceUtil.getErrCodeResWithDot(av.ret.retCode.intValue())).append(";\n");
        }
        return sb.toString();
    }

    /**
     * Builds board prefix, port name, the path display name for port numbers up to 10000, then the
     * OSUflex attribute ID.
     */
    private Object getObjStr(AsnPathViewCurValue av) {
        int portnum = TEPortUtil.getPortNo(av.portID);
                StringBuilder sb = new StringBuilder();
        sb.append(this.boardName).append(TEConfigurationDataMgr.getInstance().getPortName(this.neID, this.slotID, this.boardType, portnum));
        if (portnum <= 10000) {
            sb.append('-').append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(av.pathID));
        }
        sb.append("-OSUflex:").append(av.attrID);
        return sb.toString();
    }
}
