/*
 * Handles a request to switch a BU's optical path on a DT line. The request arrives either as LCT
 * row parameters or as an ASN request, and each advice turns it into an optical-switch info object
 * plus one row of business parameters. processRequest checks the BU, NE, control line, parameter
 * ranges and DT line, then takes a per-BU switch lock, connects to the NE over SBI and adds the
 * BU's address to the row. A nested notice handler sends the command and blocks for up to five
 * minutes until the NE reports a success or failure event for this BU, line and DT line. Both
 * advices' generateResponse release the switch lock and raise any non-zero result as an exception.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnBUOpticalSwitchReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnBUOpticalSwitchRsp;
import com.huawei.nglct.nemgr.marine.TEMarineAbstractBean;
import com.huawei.nglct.nemgr.marine.TEMarineBeanAdvice;
import com.huawei.nglct.nemgr.marine.TEMarineBeanE2EAdvice;
import com.huawei.nglct.nemgr.marine.TEMarineBeanLCTAdvice;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEBUOpticalSwitchInfo;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUPSLockerMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineLineInfoHandler;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.nemgr.marine.exception.TEMarineRuntimeException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.FileNotFoundException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Instance fields carry one request's state across the advice callbacks, the checks and the inner
 * notice handler.
 */
public class TEBUOpticalSwitchBean extends TEMarineAbstractBean {
    /**
     * Key under which the E2E advice registers the SBI connect step and under which processRequest
     * invokes it, so both uses must keep the same string.
     */
    private static final String POINTCUT_SBICONNECT = "[Pointcut]: SBI connect";

    /**
     * Filled by whichever advice's processInputData runs, then read by every check, by the lock
     * calls and by the notice matching.
     */
    private TEBUOpticalSwitchInfo opticalSwitchInfo;

    /**
     * Set by checkBUExsited to the first BU returned for the name. checkDTLineExisted, the
     * buMacAddr row parameter and isOutputMatch all read it, so checkBUExsited must run before
     * them.
     */
    private TEMarineBUPO bu;

    /**
     * True only from a successful tryGetBUSwitchLock until the first generateResponse. A request
     * rejected with 44762 never sets it, so its response cannot release the lock another request
     * holds.
     */
    private boolean buSwitchLockHeld;

    @Override
    protected void initLCTAdvice() {
        advice = new TEMarineBeanLCTAdvice(inputData, outputData) {
            @Override
            public void processInputData() {
                // Reads the first row of the LCT input. processRequest later appends buMacAddr to
                // this same row.
                opticalSwitchInfo = new TEBUOpticalSwitchInfo();
                opticalSwitchInfo.convertFromRowParams(
                        inputData.getBussinessParams().getRowParams(0));
            }

            @Override
            public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
                // Releases the BU switch lock, when this request holds it, on every response, success
                // or failure. A non-zero result code is then raised as an exception to the LCT caller.
                if (buSwitchLockHeld) {
                    // Cleared before the release so that any later generateResponse call skips
                    // releasing a second time.
                    buSwitchLockHeld = false;
                    TEMarineBUPSLockerMgr.getInstance().releaseBUSwitchLock(opticalSwitchInfo.getBuName());
                }

                // Records the code and text on the output before the exception, so the caller can
                // read them even when the call throws.
                setResultError(resultCode, errorInfo);
                if (resultCode != 0) {
                    throw new TEMarineOperateException(resultCode);
                }
            }
        };
    }

    @Override
    protected void initE2EAdvice() {
        advice = new TEMarineBeanE2EAdvice(request, response) {
            @Override
            public void processInputData() {
                AsnBUOpticalSwitchReq asnRequest = (AsnBUOpticalSwitchReq) request;
                user = asnRequest.userID.toString();

                // Converts the ASN request first, then rebuilds a Datainterface with one row from
                // that info, so row 0 exists for processRequest to extend, as on the LCT path.
                opticalSwitchInfo = new TEBUOpticalSwitchInfo();
                opticalSwitchInfo.convertFromAsn(asnRequest);
                TEBUOpticalSwitchBean.this.inputData = new Datainterface();
                TEBUOpticalSwitchBean.this.inputData.setBussinessParams(new BussinessParams());
                TEBUOpticalSwitchBean.this.inputData.getBussinessParams().addRowParams(opticalSwitchInfo.convertToRowParams());
                try {
                    // Looks up the function description for this NE and command. A null result or
                    // a Marshal or Validation error becomes a runtime exception, while
                    // FileNotFoundException is only logged and processing goes on.
                    subfunc = TECreateObjectFactory.getSubFunc(opticalSwitchInfo.getNeID(), cmdID);
                    if (subfunc == null) {
                        throw new TEMarineRuntimeException(
                                "[Marine BU] OPTICAL SWITCH: " + cmdID + " function description is not found for ne " + opticalSwitchInfo.getNeID());
                    }
                } catch (MarshalException e) {
                    throw new TEMarineRuntimeException(e);
                } catch (FileNotFoundException e) {
                    logger.error("initE2EAdvice FileNotFoundException error {}");
                } catch (ValidationException e) {
                    throw new TEMarineRuntimeException(e);
                }
            }

            @Override
            public void generateResponse(int resultCode, String errorInfo) throws TEMarineOperateException {
                // Releases the BU switch lock, when this request holds it, before the ASN response is
                // filled. Success is true only for result code 0, and reason is set only when error
                // text is given.
                if (buSwitchLockHeld) {
                    buSwitchLockHeld = false;
                    TEMarineBUPSLockerMgr.getInstance().releaseBUSwitchLock(opticalSwitchInfo.getBuName());
                }

                AsnBUOpticalSwitchRsp asnResponse = (AsnBUOpticalSwitchRsp) response;
                boolean isSuccess = (resultCode == 0);
                asnResponse.result.isSuccess = isSuccess;
                asnResponse.result.setRetCode(resultCode);
                if (errorInfo != null) {
                    // String.getBytes() with no argument encodes with the platform default
                    // charset.
                    asnResponse.result.reason = errorInfo.getBytes();
                }
                if (resultCode != 0) {
                    throw new TEMarineOperateException(resultCode);
                }
            }
        };

        // Registered only on the E2E path and invoked from processRequest once neid is set. If the
        // SBI connect to that NE fails, the request is answered with 1092092159, and the function
        // returns null either way.
        advice.registerPointcut(POINTCUT_SBICONNECT, new TEMarineBeanAdvice.PointcutFunction() {
            @Override
            public Object invoke(Object... args) throws TEMarineOperateException {
                if (!TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid)) {
                    logger.warn(
                            "[Marine BU] OPTICAL SWITCH: {} Fail to logon NE {}. ", 
                            1092092159, neid);
                    generateResponseAndLog(opticalSwitchInfo.getBuName(), 1092092159);
                }
                return null;
            }
        });
    }

    @Override
    protected String getOperateDesc() {
        return opticalSwitchInfo.toString();
    }

    @Override
    protected void processRequest() throws TEMarineOperateException {
        logger.info("[Marine BU] OPTICAL SWITCH: Handle request {}", cmdID);

        // Checks run in this order: checkBUExsited must come before checkDTLineExisted, which
        // iterates over bu's DT lines.
        checkBUExsited();
        checkControlUnit();
        checkControlLine();
        checkDTDataLegal();
        checkDTLineExisted();

        // The per-BU switch lock allows only one switch per BU name at a time. A second request
        // for the same BU gets 44762. Both advices' generateResponse release this lock by BU name
        // when this request holds it.
        if (TEMarineBUPSLockerMgr.getInstance().tryGetBUSwitchLock(opticalSwitchInfo.getBuName())) {
            buSwitchLockHeld = true;
            // neid must be set before the pointcut runs, because the SBI connect and the failure
            // log read it.
            neid = opticalSwitchInfo.getNeID();
            invokePointcut(POINTCUT_SBICONNECT);

            // Adds the BU address as a decimal string, while matching notices report it in hex.
            // For example, an address of 26 is sent as "26", and isOutputMatch expects digits "1A"
            // after the first two characters of the notice value.
            inputData.getBussinessParams().getRowParams(0).addParam("buMacAddr",
                    String.valueOf(bu.getRealAddrByInt()));
            // A new handler is built per request, so the event Qx file is parsed and its two
            // operations looked up each time a switch is sent.
            new BUOpticalSwitchEventNoticeHandler().sendCommandAndWaitNotice();
        } else {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} BU {} is on switching. ", 
                    44762, opticalSwitchInfo.getBuName());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 44762);
        }
    }

    private void checkBUExsited() throws TEMarineOperateException {
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        TEBUDataOperationInterface dbService = TEMarineBUUtil.getBUDataOperationHandler();
        // queryBUInfoByName fills buList. A non-zero return is answered with that same code, and
        // an empty list is answered with 1090615228.
        int resultCode = dbService.queryBUInfoByName(opticalSwitchInfo.getBuName(), buList);
        if (resultCode != 0) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} Fail to query BU. ", resultCode);
            generateResponseAndLog(opticalSwitchInfo.getBuName(), resultCode);
        }
        if (buList.isEmpty()) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} {} BU doesn't exist.", 
                    1090615228, opticalSwitchInfo.getBuName());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 1090615228);
        }

        bu = buList.get(0);
    }

    private void checkControlUnit() throws TEMarineOperateException {
        // Looks up the NE in the NE list. If it is absent, the code writes a log entry carrying
        // the error description, then calls generateResponse with the NE id as the error text.
        TENE ne = TENEListMgr.getInstance().getNE(opticalSwitchInfo.getNeID());
        if (ne == null) {
            String errorInfo = TEMarineBUUtil.getErrorCodeDescString(
                    1090615364,
                    String.valueOf(opticalSwitchInfo.getNeID()));
            logger.warn("[Marine BU] OPTICAL SWITCH: {} Marine NE {} doesn't exist.",
                    1090615364, opticalSwitchInfo.getNeID());
            addLogInfo(2, opticalSwitchInfo.getBuName(),
                    getOperateDesc(), 1090615364, errorInfo);
            generateResponse(1090615364,
                    String.valueOf(opticalSwitchInfo.getNeID()));
        }
    }

    private void checkControlLine() throws TEMarineOperateException {
        TESLMLinePO lineEnd = TEMarineLineInfoHandler.getSLMLinePO(
                opticalSwitchInfo.getNeID(), opticalSwitchInfo.getLineID());
        // A null line result passes this check. Only a line that exists but does not list the BU
        // name is rejected with 1090615365.
        if (lineEnd != null && !lineEnd.hasDevice(opticalSwitchInfo.getBuName())) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} The control line does't pass through the BU {}!", 
                    1090615365, opticalSwitchInfo.getBuName());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 1090615365);
        }
    }

    private void checkDTDataLegal() throws TEMarineOperateException {
        // Accepted values are switch mode 1 or 2 and conflict check 0 or 1. Each field that is out
        // of range gets its own result code.
        if (opticalSwitchInfo.getSwitchMode() != 1 && opticalSwitchInfo.getSwitchMode() != 2) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} The switch mode {} is illegal.", 
                    1090615371, opticalSwitchInfo.getSwitchMode());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 1090615371);
        }

        if (opticalSwitchInfo.getConflictCheck() != 0 && opticalSwitchInfo.getConflictCheck() != 1) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} The conflict check {} is illegal.", 
                    44758, opticalSwitchInfo.getConflictCheck());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 44758);
        }

        // DT line ID and target status must each be between 1 and 4 inclusive.
        if (opticalSwitchInfo.getDtLineID() != 1 && opticalSwitchInfo.getDtLineID() != 2 && opticalSwitchInfo.getDtLineID() != 3 && opticalSwitchInfo.getDtLineID() != 4) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} The DT line ID {} is illegal.", 
                    1090615369, opticalSwitchInfo.getDtLineID());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 1090615369);
        }

        if (opticalSwitchInfo.getTargetStatus() != 1 && opticalSwitchInfo.getTargetStatus() != 2 && opticalSwitchInfo.getTargetStatus() != 3 && opticalSwitchInfo.getTargetStatus() != 4) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} The target status {} is illegal.", 
                    1090615370, opticalSwitchInfo.getTargetStatus());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 1090615370);
        }
    }

    private void checkDTLineExisted() throws TEMarineOperateException {
        boolean existed = false;
        // Scans the BU's bonded DT lines and stops at the first one whose id equals the requested
        // DT line; no match gives 1090615360.
        for (TEBUBondDTLinePO dtLine : bu.getBondDTLineList()) {
            if (dtLine.getDTLineId() == opticalSwitchInfo.getDtLineID()) {
                existed = true;
                break;
            }
        }
        if (!existed) {
            logger.warn(
                    "[Marine BU] OPTICAL SWITCH: {} BU {} doesn't hava DT line {}.", 
                    1090615360, opticalSwitchInfo.getBuName(), opticalSwitchInfo.getDtLineID());
            generateResponseAndLog(opticalSwitchInfo.getBuName(), 1090615360);
        }
    }

    /**
     * Bridges the asynchronous NE event notices to the request thread, which blocks on a lock and
     * condition until a notice for this switch arrives or the wait times out.
     */
    private class BUOpticalSwitchEventNoticeHandler implements NoticeHandler {
        private static final int NSEVT_CFG_CODEBASE_NEW = 0x4000;

        private static final int NSEVT_SLM_BU_OPSWITCH_CMD_SEND_SUCCESS = 0x48bf;
        private static final int NSEVT_SLM_R3_BU_OPSWITCH_CMD_SEND_FAIL = 0x4942;

        /**
         * Shared by sendCommandAndWaitNotice and handleNotice; the condition is signalled when a
         * matching success or failure notice arrives.
         */
        private final Lock lock = new ReentrantLock();
        private final Condition event = lock.newCondition();
        /**
         * Both operation definitions come from the main event Qx file and serve as the keys for
         * registering and unregistering this listener.
         */
        private Operation successEvent;
        private Operation failEvent;

        public BUOpticalSwitchEventNoticeHandler() {
            Definitions definitions;
            try {
                // Any parse failure, or either operation missing from the file, aborts
                // construction with a runtime exception, so the handler never exists without both
                // definitions.
                definitions = TECreateObjectFactory.parseQxDesFile(null,
                        TEEventDataConstants.QX_DES_PATH_MAIN);
            } catch (MarshalException e) {
                logger.error("[Marine BU] OPTICAL SWITCH: Fail to marshal event Qx file.",
                        e);
                throw new TEMarineRuntimeException(e);
            } catch (FileNotFoundException e) {
                logger.error("[Marine BU] OPTICAL SWITCH: Fail to find event Qx file.");
                throw new TEMarineRuntimeException(e);
            } catch (ValidationException e) {
                logger.error("[Marine BU] OPTICAL SWITCH: Fail to validate event Qx file.",
                        e);
                throw new TEMarineRuntimeException(e);
            }

            successEvent = definitions.getOperation(NSEVT_SLM_BU_OPSWITCH_CMD_SEND_SUCCESS);
            if (successEvent == null) {
                logger.error("[Marine BU] OPTICAL SWITCH: Fail to find operation definition {} from Qx file.",
                        NSEVT_SLM_BU_OPSWITCH_CMD_SEND_SUCCESS);
                throw new TEMarineRuntimeException(
                        "Fail to find operation definition " + NSEVT_SLM_BU_OPSWITCH_CMD_SEND_SUCCESS + " from event Qx file.");
            }

            failEvent = definitions.getOperation(NSEVT_SLM_R3_BU_OPSWITCH_CMD_SEND_FAIL);
            if (failEvent == null) {
                logger.error("[Marine BU] OPTICAL SWITCH: Fail to find operation definition {} from Qx file.",
                        NSEVT_SLM_R3_BU_OPSWITCH_CMD_SEND_FAIL);
                throw new TEMarineRuntimeException("Fail to find operation definition "
                        + NSEVT_SLM_R3_BU_OPSWITCH_CMD_SEND_FAIL + " from event Qx file.");
            }
        }

        @Override
        public void handleNotice(int cmdKey, int logicNeId, Operation operation) {
            // Logs every notice before filtering, including notices from other NEs. A marshalling
            // failure throws out of this method before any signal is sent.
            logOperationOutput(operation);
            // Only notices from this request's NE are considered; others are logged and ignored.
            if (opticalSwitchInfo.getNeID() == logicNeId) {
                lock.lock();
                try {
                    if (cmdKey == NSEVT_SLM_BU_OPSWITCH_CMD_SEND_SUCCESS) {
                        Output output = operation.getOutput(0);
                        // Ignores notices for other BUs, lines or DT lines on the same NE. Only a
                        // notice that matches all three sets resultCode and wakes the waiter.
                        if (isOutputMatch(output)) {
                            resultCode = 0;
                            logger.info("[Marine BU] OPTICAL SWITCH: Successful!");
                            event.signal();
                        }
                    } else if (cmdKey == NSEVT_SLM_R3_BU_OPSWITCH_CMD_SEND_FAIL) {
                        Output output = operation.getOutput(0);
                        if (isOutputMatch(output)) {
                            // The failure notice's errorCode part is parsed as a decimal integer
                            // and becomes the result sent back to the caller.
                            resultCode = Integer.valueOf(output.getPartValue("errorCode"));
                            logger.warn(
                                    "[Marine BU] OPTICAL SWITCH: {} NE Fail to send BU optical switch command!", 
                                    resultCode);
                            event.signal();
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }
        }

        public void registNoticeListener() {
            TENECommMgr.getInstance().registerListener(successEvent, this);
            TENECommMgr.getInstance().registerListener(failEvent, this);
        }

        private boolean isOutputMatch(Output output) {
            // The address digits after the first two characters are read as hex, while lineID and
            // dtLineID are read as decimal. All three must equal this request's values, e.g. a
            // notice with digits "1A" matches a BU whose real address is 26.
            return Integer.valueOf(output.getPartValue("buMacAddr").substring(2), 16) == bu.getRealAddrByInt()
                    && Integer.valueOf(output.getPartValue("lineID")) == opticalSwitchInfo.getLineID()
                    && Integer.valueOf(output.getPartValue("dtLineID")) == opticalSwitchInfo.getDtLineID();
        }

        private void logOperationOutput(Operation operation) {
            try {
                StringWriter writer = new StringWriter();
                // JAXB.marshal writes the operation as XML into the StringWriter; a
                // DataBindingException is logged and rethrown as a runtime exception.
                javax.xml.bind.JAXB.marshal(operation, writer);
                logger.info(writer.toString());
            } catch (javax.xml.bind.DataBindingException e) {
                logger.error("[Marine BU] OPTICAL SWITCH: Log output data occurs an exception.",
                        e);
                throw new TEMarineRuntimeException(e);
            }
        }

        public void sendCommandAndWaitNotice() throws TEMarineOperateException {
            // The lock is taken before listeners are registered and the command is sent. A handler
            // thread therefore blocks at lock.lock until await releases the lock, so a notice that
            // arrives early still signals a waiting thread.
            lock.lock();
            try {
                registNoticeListener();
                Datainterface result = sendCommandToDevice();
                // The send is treated as successful only when the returned error code parses to 0.
                if (Integer.parseInt(result.getErrorMessage().getErrorcode()) == 0) { // query success and send command to device success
                    // wait result notice from device
                    if (event.await(5, TimeUnit.MINUTES)) {
                        generateResponseAndLog(opticalSwitchInfo.getBuName(), resultCode);
                    } else {
                        logger.warn(
                                "[Marine BU] OPTICAL SWITCH: {} NE operating timeout.",
                                40631);
                        // No matching notice within five minutes is answered with 40631.
                        generateResponseAndLog(opticalSwitchInfo.getBuName(), 40631);
                    }
                } else {
                    String errorCodeStr = result.getErrorMessage().getErrorcode();
                    // When the reply carries a first row with at least one row error, that row's
                    // first error code is used in place of the top-level code.
                    if (result.getBussinessParams() != null && result.getBussinessParams().getRowParamsCount() > 0
                            && result.getBussinessParams().getRowParams(0).getRowErrorsCount() > 0) {
                        errorCodeStr = result.getBussinessParams().getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode();
                    }
                    logger.warn(
                            "[Marine BU] OPTICAL SWITCH: {} NE {} fail to send BU optical switch command. ", 
                            errorCodeStr, neid);
                    generateResponseAndLog(opticalSwitchInfo.getBuName(), Integer.parseInt(errorCodeStr));
                }
            } catch (TEMarineOperateException e) {
                // A TEMarineOperateException from generateResponseAndLog passes through unchanged.
                // Any other exception, such as an InterruptedException from await or a
                // NumberFormatException from parsing a code, is wrapped, although the log always
                // calls it an interruption.
                throw e;
            } catch (Exception e) {
                logger.warn("[Marine BU] OPTICAL SWITCH: BU Optical Switch thread {} is interrupted",
                        Thread.currentThread());
                throw new TEMarineRuntimeException(e);
            } finally {
                // Unregistering always runs, and its errors are only logged, so lock.unlock is
                // still reached.
                try {
                    unregistNoticeListener();
                } catch (Exception e2) {
                    logger.warn("[Marine BU] OPTICAL SWITCH: unregistNoticeListener is interrupted",
                            Thread.currentThread());
                }
                lock.unlock();
            }
        }

        /**
         * Removes the same two registrations that registNoticeListener added, so this handler gets
         * no notices after the request ends.
         */
        public void unregistNoticeListener() {
            TENECommMgr.getInstance().unregisterListener(successEvent, this);
            TENECommMgr.getInstance().unregisterListener(failEvent, this);
        }
    }
}
