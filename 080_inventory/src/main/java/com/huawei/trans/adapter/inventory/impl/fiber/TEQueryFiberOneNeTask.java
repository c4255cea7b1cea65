/*
 * Reads the fibers that one NE reports and writes them into an AsnQueryFiberOnNERsp. executeTask
 * stores the response, the NE object and the isAcrossEM flag in fields, which later steps read, so
 * it has to run first. sendFiberOperToNE clones the NSCMD_FIBERMGR_GET_EX operation and sends it
 * to the NE. getFiberFromOperate turns each output into a source/sink port pair, maps physical NE
 * IDs to logical ones and keeps only pairs whose boards check out. A pair with exactly one
 * unmapped end is kept with physical IDs in fiberpairlistphyid. In the across-EM case those pairs
 * are converted through an NM message before setOperResult fills the response.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnConvertFiberOnNmReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnConvertFiberOnNmRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnOxcFiberPair;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnOxcFiberPairEX;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryFiberOnNEReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryFiberOnNERsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEQueryFiberOneNeTask extends
        TEAbstractFiberOnNe<AsnQueryFiberOnNEReq, AsnQueryFiberOnNERsp> {

    /**
     * Public because TEGetSupportFiberSyncTask uses this command name to test whether an NE
     * supports fiber queries.
     */
    public final static String NSCMD_FIBERMGR_GET_EX = "NSCMD_FIBERMGR_GET_EX";
    /**
     * Assigned at the start of executeTask; setErrorCode and setOperResult write into it, so they
     * fail if called before that.
     */
    private AsnQueryFiberOnNERsp rsp;
    private TETransNE neObj;
    /**
     * Written as the value of the srcNE, srcSolt, snkNE and snkSolt input parts before the command
     * is sent.
     */
    private static final String NULL_ID = "0";
    /**
     * Fault codes that end output parsing in sendFiberOperToNE: the result built so far is
     * returned at once, and later outputs and the across-EM additions are skipped.
     */
    private static List<String> NO_DATA_ERROR = new ArrayList<String>();

    /**
     * Holds pairs where exactly one end's NE ID could not be mapped to a logical ID; both ends
     * keep the physical NE IDs the NE reported. The list only grows as outputs are parsed.
     */
    private List<Pair<TETransPort, TETransPort>> fiberpairlistphyid = new ArrayList<Pair<TETransPort, TETransPort>>();

    /**
     * Copied from the request; when true, sendFiberOperToNE appends the raw pairs and
     * setOperResult converts every pair through NM.
     */
    private boolean isAcrossEM;

    static {
        NO_DATA_ERROR.add("41523");
        NO_DATA_ERROR.add("38662");
    }

    @Override
    protected String getQxCmdStr() {
        return NSCMD_FIBERMGR_GET_EX;
    }

    @Override
    protected void executeTask(AsnQueryFiberOnNEReq req,
            AsnQueryFiberOnNERsp rsp, Task task) {

        // Must come first, because setErrorCode and setOperResult write through this field.
        this.rsp = rsp;

        isAcrossEM = req.isAcrossEM;

        TETransNE neObj = TEServiceCenter.getTENEListIF().getNE(req.neID.intValue());
        this.neObj = neObj;
        if (neObj != null) {
            // With isGetAcrossFiber false, the result list is never replaced by the NM conversion
            // of only the raw pairs.
            Result<List<Pair<TETransPort, TETransPort>>> result = sendFiberOperToNE(neObj,
                    false);

            if (result.isFailed()) {
            	// On failure, one placeholder pair is still reported: every port field is 0 and
            	// only the pair's neID carries the queried NE. For example, NE 9 gives neID 9 with
            	// all-zero ports, plus the failure code.
            	AsnOxcFiberPair fiberPair = new AsnOxcFiberPair();
            	fiberPair.dstPort.slotID = BigInteger.valueOf(0);
            	fiberPair.dstPort.neID = BigInteger.valueOf(0);
            	fiberPair.dstPort.portID = BigInteger.valueOf(0);
            	fiberPair.srcPort.slotID = BigInteger.valueOf(0);
            	fiberPair.srcPort.neID = BigInteger.valueOf(0);
            	fiberPair.srcPort.portID = BigInteger.valueOf(0);
            	fiberPair.neID = BigInteger.valueOf(neObj.getNEID());
            	rsp.fiberpairlist.add(fiberPair);
                setErrorCode(result.getErrcode());
            } else {
                setOperResult(result);
            }
        } else {
            // Unknown NE: only the failure code is set, and fiberpairlist is left as it came in.
            setErrorCode(1090596385);
        }

        return;

    }

    private void setErrorCode(int errorCode) {
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(errorCode);
        return;
    }

    private void setOperResult(Result<List<Pair<TETransPort, TETransPort>>> fiberResult) {

        // The success flag and code come from the Result, so a non-fatal NE fault code recorded in
        // sendFiberOperToNE can mark the response failed even when pairs are listed.
        rsp.result.isSuccess = fiberResult.isSucess();
        rsp.result.retCode = BigInteger.valueOf(fiberResult.getErrcode());

        if (fiberResult.getResultObj() != null) {
            // Pairs that the inherited buildAsnFiberPair cannot build are logged and left out; the
            // others are added in order.
            if (!isAcrossEM) {
                for (Pair<TETransPort, TETransPort> pair : fiberResult
                        .getResultObj()) {
                    AsnOxcFiberPair fiberasn = buildAsnFiberPair(neObj.getDevID(), pair);
                    if (fiberasn != null) {
                        rsp.fiberpairlist.add(fiberasn);
                    } else {
                        logger.error("Failed to build fiber asn for:"
                                + pair.toString());
                    }
                }
            }
            else {
                // Every collected pair is sent to NM, both logical pairs and the raw physical
                // pairs appended in sendFiberOperToNE. Only the pairs NM returns are reported. If
                // NM fails, the list is empty and nothing is added.
                Result<List<Pair<TETransPort, TETransPort>>> allFiberPair = getNEIDByPhyIDFromNM(fiberResult.getResultObj());
                for (Pair<TETransPort,TETransPort>pair:allFiberPair.getResultObj()){
                    AsnOxcFiberPair fiberpair = new AsnOxcFiberPair();
                    TETransPort srcPort = pair.getKey();
                    TETransPort snkPort = pair.getValue();

                    // The pair-level neID is 0 here; each end carries its own NE ID instead.
                    fiberpair.neID = BigInteger.valueOf(0);
                    fiberpair.srcPort.neID = BigInteger.valueOf(srcPort.getDevID());
                	fiberpair.srcPort.portID = BigInteger.valueOf(TEPortUtil.getPortID(3,srcPort.getPortid()));
                	// The slot ID sent back merges subrack and slot through neToSlotIDNM.
                	fiberpair.srcPort.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(srcPort.getSubrackid(),srcPort.getSlotid()));

                	fiberpair.dstPort.neID = BigInteger.valueOf(snkPort.getDevID());
                	fiberpair.dstPort.portID = BigInteger.valueOf(TEPortUtil.getPortID(3,snkPort.getPortid()));
                	fiberpair.dstPort.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(snkPort.getSubrackid(),snkPort.getSlotid()));

                    rsp.fiberpairlist.add(fiberpair);
                }
                logger.info("AsnQueryFiberOnNERsp = " + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
            }
        }
        return;
    }



    /**
     * Both ends must pass, source first. An end with NE ID 0 fails, which rejects every pair built
     * with an unmapped end. For an NE missing from the local NE list, the CP service must give a
     * valid board for that NE, subrack and slot. Otherwise the MO service must report that the
     * board exists.
     */
    private boolean isvalidFiber(Pair<TETransPort, TETransPort> pair) {

        TETransPort srcPort = pair.getKey();
        if (srcPort.getDevID().intValue() == 0) {
            return false;
        }

        if (TEServiceCenter.getTENEListIF().getNE(srcPort.getDevID()) == null) {
            Result<TETransBoard> result = TEServiceCenter.getTECPService()
                    .getCpTypeByNESlotFromNeProxy(srcPort.getDevID(),
                            srcPort.getSubrackid(), srcPort.getSlotid());

            if (!result.isValid()) {
                return false;
            }
        } else {
            Result<Boolean> result = TEServiceCenter.getTEMOService().isBoardExit(
                    new TETransBoard(srcPort.getDevID(), srcPort.getSubrackid(),
                            srcPort.getSlotid()));
            // A valid result holding false, meaning the board does not exist, rejects the fiber
            // just as a failed lookup does.
            if (!result.isValid() || !result.getResultObj().booleanValue()) {
                return false;
            }
        }

        TETransPort snkPort = pair.getValue();
        if (snkPort.getDevID().intValue() == 0) {
            return false;
        }
        if (TEServiceCenter.getTENEListIF().getNE(snkPort.getDevID()) == null) {
            Result<TETransBoard> result = TEServiceCenter.getTECPService()
                    .getCpTypeByNESlotFromNeProxy(snkPort.getDevID(),
                            snkPort.getSubrackid(), snkPort.getSlotid());

            if (!result.isValid()) {
                return false;
            }
        } else {
            Result<Boolean> result = TEServiceCenter.getTEMOService().isBoardExit(
                    new TETransBoard(snkPort.getDevID(), snkPort.getSubrackid(),
                            snkPort.getSlotid()));
            if (!result.isValid() || !result.getResultObj().booleanValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns an error Result when there is no template or the send fails. Otherwise the Result is
     * successful unless a non-filtered fault code was recorded. Its list stays null when no output
     * supplied fibers and no across-EM step created it.
     */
    public Result<List<Pair<TETransPort, TETransPort>>> sendFiberOperToNE(
            TETransNE neObj, boolean isGetAcrossFiber) {

        // The same timeout value is passed to sendCommand below.
        int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();

        Result<List<Pair<TETransPort, TETransPort>>> result = Result.SUCESS();
        OperationResult retCode;
        Operation oper = null;
        oper = TECreateObjectFactory.getOperation(neObj.getNEID(),
                getQxCmdStr());

        if (null == oper) {
            return new Result<>(1090613252);
        }

        oper = (Operation) oper.clone();// 需拷贝，从oHandlerKit中拿出来的是引用

        // Step 2 : Build the OPER
        // build input para
        buidlInputParam(oper);

        // buid output param
        buildoutputParam(oper);

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // The list gets a further clone, and the answer is read back from the list's entry
        // (below), not from oper.
        operationList.add((Operation) oper.clone());

        retCode = TENECommMgrFacade.getInstance().sendCommand(
                neObj.getNEID(), operationList, timeOut);

        logger.info("NE[" + neObj.getNEID() + "]" + getQxCmdStr() + " result:"
                + TECommuNEMgr.printOperation(operationList));

        // A transport-level failure is returned as is, and no output is parsed.
        if (retCode.retCode != 0) {
            logger.info(this.toString() + " NE: " + neObj.getNEID()
                    + " ,  send fiber oper to ne failed.");
            return new Result<>(retCode.retCode);
        }

        oper = operationList.get(0);

        // Step 4 : check the result of oper
        Output[] operOutputArr = oper.getOutput();

        if (operOutputArr.length > 0) {
            int outputCount = operOutputArr.length;
            for (int i = 0; i < outputCount; i++) {
                Output output = operOutputArr[i];

                // check if the operation is successful
                Fault[] faultArr = output.getFault();
                // Only the first fault of each output decides whether that output holds a fiber.
                Fault fault = faultArr[0];

                String code = fault.getCode();
                if (!"0".equals(code)) {
                    try {
                        // A non-filtered code is stored and the loop goes on, so later outputs can
                        // still add fibers, and the last such code overwrites earlier ones. A code
                        // that is not an integer is only logged.
                        if (!NO_DATA_ERROR.contains(code)) {

                            result.setErrcode(Integer.parseInt(code));
                        } else {
                            return result;
                        }
                    } catch (NumberFormatException e) {
                        logger.error("ne return errorcode parser failed:", e);
                    }
                } else {
                    // A failed conversion of one output is dropped without changing the overall
                    // result.
                    Result<List<Pair<TETransPort, TETransPort>>> allFiberResult = getFiberFromOperate(output);
                    if (!allFiberResult.isFailed()
                            && allFiberResult.getResultObj() != null) {
                        if (result.getResultObj() == null) {
                            result.setResultObj(new ArrayList<Pair<TETransPort, TETransPort>>());
                        }
                        result.getResultObj().addAll(
                                allFiberResult.getResultObj());
                    }
                }
            }
            // Pairs whose end could not be mapped to a logical ID are appended raw; the result
            // list is created here if no earlier output created it.
            if(isAcrossEM) {
                if (result.getResultObj() == null) {
                    result.setResultObj(new ArrayList<Pair<TETransPort, TETransPort>>());
                }
                result.getResultObj().addAll(this.fiberpairlistphyid);
            }
            // This replaces the whole list, logical pairs included, with the NM conversion of only
            // the raw pairs; if NM fails the list becomes empty.
            if(isGetAcrossFiber){
                result.setResultObj(getNEIDByPhyIDFromNM(this.fiberpairlistphyid).getResultObj());
            }
        }// end for if have output para

        return result;
    }

    /**
     * Turns NE conversion off on the srcNE and snkNE outputs, so getFiberFromOperate gets the raw
     * NE values it then maps with getNELogicIDByPhyIDForNM.
     */
    private void buildoutputParam(Operation oper) {
        Output[] outParts = oper.getOutput();
        int outPartCount = outParts.length;
        for (int i = 0; i < outPartCount; i++) {
            outParts[i].getPart("srcNE").setNEConvertFlag(false);
            outParts[i].getPart("snkNE").setNEConvertFlag(false);
        }
    }

    /**
     * Builds at most one pair from one output. It returns a failure only when, off the EM side, an
     * end cannot be mapped. On the EM side an unmapped end does not fail the call; its pair is
     * rejected by isvalidFiber and may be recorded in fiberpairlistphyid instead.
     */
    private Result<List<Pair<TETransPort, TETransPort>>> getFiberFromOperate(
            Output output) {
        List<Pair<TETransPort, TETransPort>> allFiber = new ArrayList<Pair<TETransPort, TETransPort>>();
        Part[] outPartArr = output.getPart();

        Result<Integer> result = Result.SUCESS();
        TETransPort failsrcPortObj = null;
        TETransPort failsnkPortObj = null;

        int srcNE = 0;
        int srcSolt = 0;
        // The subcard is never read from the output; both ends always use 0xFF.
        int srcSubCardId = 0xFF;
        int srcPort = 0;
        int snkNE = 0;
        int snkSolt = 0;
        int snkSubCardId = 0xFF;
        int snkPort = 0;

        int partCount = outPartArr.length;

        // A part that is missing leaves its field at 0; an empty or non-numeric value gives -1.
        for (int partIndex = 0; partIndex < partCount; partIndex++) {
            Part part = outPartArr[partIndex];
            if ("srcNE".equalsIgnoreCase(part.getName())) {
                srcNE = getFiberPosValue("srcNE", part);
            }
            if ("srcSolt".equalsIgnoreCase(part.getName())) {
                srcSolt = getFiberPosValue("srcSolt", part);
            }
            if ("srcPort".equalsIgnoreCase(part.getName())) {
                srcPort = getFiberPosValue("srcPort", part);

            }
            if ("snkNE".equalsIgnoreCase(part.getName())) {
                snkNE = getFiberPosValue("snkNE", part);
            }
            if ("snkSolt".equalsIgnoreCase(part.getName())) {
                snkSolt = getFiberPosValue("snkSolt", part);
            }
            if ("snkPort".equalsIgnoreCase(part.getName())) {
                snkPort = getFiberPosValue("snkPort", part);
            }
        }

        boolean srcResult = true;
        try {
            // A null result, a failed lookup, a logical ID of 0 or a thrown exception all count as
            // unmapped.
            result = TEServiceCenter.getTENEListIF().getNELogicIDByPhyIDForNM(srcNE);
            if (result == null || result.isFailed() || result.getResultObj().intValue() == 0) {
                srcResult = false;
            }
        } catch(Exception e) {
            srcResult = false;
        }

        // On the EM side an unmapped source is kept with its physical ID for fiberpairlistphyid;
        // elsewhere the whole output fails with the lookup's code.
        if(!srcResult && BaseOper.isEMSide()){
            failsrcPortObj = new TETransPort(srcNE,
                    TEBoardUtil.getSubrackIDFromSlot(srcSolt),
                    TEBoardUtil.bigSlotToSmall(srcSolt), srcSubCardId, srcPort);
        } else if(!srcResult) {
            return new Result<>(result.getErrcode());
        }


        // Null only when the lookup returned null; then this output gives no pair and an empty
        // success is returned.
        if(result != null) {
            // An unmapped end gets NE ID 0 here.
            TETransPort srcPortObj = new TETransPort(srcResult ? result.getResultObj().intValue() : 0,
                    TEBoardUtil.getSubrackIDFromSlot(srcSolt),
                    TEBoardUtil.bigSlotToSmall(srcSolt), srcSubCardId, srcPort);

            boolean dstResult = true;
            try {
                result = TEServiceCenter.getTENEListIF().getNELogicIDByPhyIDForNM(snkNE);
                // Unlike the source check, a null result is not marked as a failure here; the null
                // check below then drops the fiber instead.
                if (null != result && (result.isFailed() || result.getResultObj().intValue() == 0)) {
                    dstResult = false;
                }
            } catch(Exception e) {
                dstResult = false;
            }
            if (!dstResult && BaseOper.isEMSide()) {
                failsnkPortObj = new TETransPort(snkNE,
                        TEBoardUtil.getSubrackIDFromSlot(snkSolt),
                        TEBoardUtil.bigSlotToSmall(snkSolt), snkSubCardId,
                        snkPort);
            } else if(!dstResult) {
                return new Result<>(result.getErrcode());
            }

            if(result != null) {
                TETransPort snkPortObj = new TETransPort(dstResult ? result.getResultObj().intValue() : 0,
                        TEBoardUtil.getSubrackIDFromSlot(snkSolt),
                        TEBoardUtil.bigSlotToSmall(snkSolt), snkSubCardId,snkPort);

                Pair<TETransPort, TETransPort> pair = new Pair<TETransPort, TETransPort>(
                        srcPortObj, snkPortObj);

                // Example: source NE 5 does not map and sink NE 7 maps to 12. The logical pair
                // (0→12) fails isvalidFiber, and the raw pair (5→7) goes to fiberpairlistphyid. If
                // both ends are unmapped, neither branch runs and the fiber is recorded nowhere.
                if(!srcResult && dstResult) {
                    Pair<TETransPort, TETransPort> srcpair = new Pair<TETransPort, TETransPort>(
                            failsrcPortObj, new TETransPort(snkNE,
                            TEBoardUtil.getSubrackIDFromSlot(snkSolt),
                            TEBoardUtil.bigSlotToSmall(snkSolt), snkSubCardId,snkPort));

                    this.fiberpairlistphyid.add(srcpair);
                }
                if(srcResult && !dstResult) {
                    Pair<TETransPort, TETransPort> snkpair = new Pair<TETransPort, TETransPort>(
                            new TETransPort(srcNE,TEBoardUtil.getSubrackIDFromSlot(srcSolt),
                                    TEBoardUtil.bigSlotToSmall(srcSolt), srcSubCardId,srcPort), failsnkPortObj);

                    this.fiberpairlistphyid.add(snkpair);
                }

                if (isvalidFiber(pair)) {
                    allFiber.add(pair);
                } else {
                    logger.info("Is invalid fiber:src["
                            + pair.getKey().getDevID()
                            + ","
                            + pair.getKey().getSubrackid()
                            + ","
                            + pair.getKey().getSlotid()
                            + ","
                            + pair.getKey().getPortid()
                            + "] snk["
                            + pair.getValue().getDevID()
                            + ","
                            + pair.getValue().getSubrackid()
                            + ","
                            + pair.getValue().getSlotid()
                            + ","
                            + pair.getValue().getPortid()
                            + "]");
                }
            }
        }
        return Result.SUCESS(allFiber);
    }

    /**
     * Returns -1 when the name differs in case, or when the value is null, empty or not an
     * integer.
     */
    private int getFiberPosValue(String name, Part part) {
        if (part.getName().equals(name)) {
            if (part.getValue() != null && part.getValue().length() != 0) {
                try {
                    return Integer.parseInt(part.getValue());
                }
                catch (NumberFormatException e) {
                    logger.error("Unkown value:", e);
                }
            }
        }
        return -1;
    }

    /**
     * Sets the NE and slot input parts to NULL_ID and turns NE conversion off on both NE parts. It
     * is protected, so a subclass can send other values.
     */
    protected void buidlInputParam(Operation oper) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int partCount = partArr.length;
        for (int partIndex = 0; partIndex < partCount; partIndex++) {
            Part part = partArr[partIndex];
            if (part.getName().equals("srcNE")) {
                part.setNEConvertFlag(false);
                part.setValue(NULL_ID);
            }
            if (part.getName().equals("srcSolt")) {
                part.setValue(NULL_ID);
            }
            if (part.getName().equals("snkNE")) {
                part.setNEConvertFlag(false);
                part.setValue(NULL_ID);
            }
            if (part.getName().equals("snkSolt")) {
                part.setValue(NULL_ID);
            }
        }
    }

    @Override
    protected List<String> getFilterErrorCode() {
        return new ArrayList<String>();
    }

    /**
     * Process ID of the NM receiver used by getNEIDByPhyIDFromNM.
     */
    private final static TEProcID NM_TRANSNMCOMMON_PROCID = new TEProcID (
            (char) 0x0FDA, (char) 0x00);

    /**
     * An empty input returns an empty success without sending anything. NM failure is only logged
     * and also gives an empty success, so callers cannot tell it apart from "no fibers".
     */
    private Result<List<Pair<TETransPort, TETransPort>>> getNEIDByPhyIDFromNM(List<Pair<TETransPort, TETransPort>> fiberpairlist) {
        Result<List<Pair<TETransPort, TETransPort>>> result = Result.SUCESS(new ArrayList<Pair<TETransPort, TETransPort>>());
        if (fiberpairlist.isEmpty()) {
            return result;
        }

        AsnConvertFiberOnNmReq req = new AsnConvertFiberOnNmReq();
        AsnConvertFiberOnNmRsp rsp = new AsnConvertFiberOnNmRsp();
        for (Pair<TETransPort, TETransPort> pair : fiberpairlist) {
            AsnOxcFiberPair fiberpair = new AsnOxcFiberPair();
            TETransPort srcPort = pair.getKey();
            TETransPort snkPort = pair.getValue();

            // This value is the same for every pair, so setting it inside the loop has the same
            // effect as setting it once.
            req.slotConvertType = BigInteger.valueOf(0);
            fiberpair.neID = BigInteger.valueOf(0);
            fiberpair.srcPort.neID = BigInteger.valueOf(srcPort.getDevID());
            // The raw port ID is sent here, while setOperResult passes port IDs through
            // TEPortUtil.getPortID.
            fiberpair.srcPort.portID = BigInteger.valueOf(srcPort.getPortid());
            // Subrack and slot are merged with neToSlotIDNM here, and split back with
            // getSubrackIDFromSlot and bigSlotToSmall when the response is read.
            fiberpair.srcPort.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(srcPort.getSubrackid(),srcPort.getSlotid()));

            fiberpair.dstPort.neID = BigInteger.valueOf(snkPort.getDevID());
            fiberpair.dstPort.portID = BigInteger.valueOf(snkPort.getPortid());
            fiberpair.dstPort.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(snkPort.getSubrackid(),snkPort.getSlotid()));

            req.fiberpairlist.add(fiberpair);
        }

        TEASN1CommMgr.sendMsgCrossEMandNM(2181519, req, rsp, BaseOper.getNMUUID(), NM_TRANSNMCOMMON_PROCID);

        // Pairs are rebuilt in the order NM returns them, and each end's subcard is set to 0xFF.
        if(rsp.result.isSuccess && (rsp.fiberpairlist.size() != 0)) {
        	int size = rsp.fiberpairlist.size();
        	for(int i = 0; i < size; i ++) {
                AsnOxcFiberPairEX fiberPair = rsp.fiberpairlist.get(i);
	            TETransPort srcPortObj = new TETransPort(fiberPair.srcPort.neID.intValue(),
	                    TEBoardUtil.getSubrackIDFromSlot(fiberPair.srcPort.slotID.intValue()),
	                    TEBoardUtil.bigSlotToSmall(fiberPair.srcPort.slotID.intValue()), 0xFF,fiberPair.srcPort.portID.intValue());

	            TETransPort snkPortObj = new TETransPort(fiberPair.dstPort.neID.intValue(),
	                    TEBoardUtil.getSubrackIDFromSlot(fiberPair.dstPort.slotID.intValue()),
	                    TEBoardUtil.bigSlotToSmall(fiberPair.dstPort.slotID.intValue()), 0xFF,fiberPair.dstPort.portID.intValue());
	            Pair<TETransPort, TETransPort> pair = new Pair<TETransPort, TETransPort>(srcPortObj, snkPortObj);
	            result.getResultObj().add(pair);
            }
        } else {
            logger.info("convert phyid to logicid failed ");
        }
        return result;
    }

}
