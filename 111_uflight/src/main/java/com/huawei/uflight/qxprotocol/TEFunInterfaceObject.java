package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * It encapsulates the operation command to QX5. If message is received, it
 * can get the data and OperationResult from the instance.
 * 
 */
public class TEFunInterfaceObject {

    /**
     * data
     */
    public List<Operation> operationList = null;

    /**
     * operResult
     */
    public OperationResult operResult;

    /**
     * msgType
     */
    public byte msgType;

    /**
     * version
     */
    public long version;

    /**
     * responseReceiver
     */
    private MsgHandler responseReceiver;

    /**
     * timeOut
     */
    public int timeOut;

    /**
     * messageInsignal
     */
    public boolean messageInsignal;

    /**
     * neID
     */
    public long neID = 0;

    /*
     * if transparent.
     */
    private boolean transFlag = false;
    
    private boolean isWriteLog = true;

    /**
     * ASYNCWAIT
     */
    public static final byte ASYNCWAIT = 2;
    
    /**
     * SYNCHWAIT
     */
    public static final byte SYNCHWAIT = 1;
    
    /**
     * SYNCHWAITCHECK
     */
	public static final byte SYNCHWAITCHECK = 3;

    private static Logger log = LoggerFactory.getLogger(TEFunInterfaceObject.class);
    
    /**
     * Sum of the serials of every operation; it only holds a value after initSerial runs.
     */
    private int cmdSerial = 0;

    /**
     * constructor
     * 
     * @param dataList
     *            operationList
     * @param handler
     *            responseReceiver
     * @param pTimeOut
     *            timeout
     */
    public TEFunInterfaceObject(int pNeID, MsgHandler handler, List<Operation> dataList, int pTimeOut) {
        // All fields other than transFlag are the same in both constructors; pNeID is an int
        // widened to a long.
        this.operResult = new OperationResult(1090650120, "");
        this.msgType = SYNCHWAIT;

        this.version = 67174400L;
        this.messageInsignal = false;

        this.operationList = dataList;
        this.responseReceiver = handler;
        this.timeOut = pTimeOut;
        this.neID = pNeID;
    }

    /**
     * constructor
     * 
     * @param dataList
     *            operationList
     * @param handler
     *            responseReceiver
     * @param pTimeOut
     *            timeout
     * @param pNeID
     *            neID
     * @param transFlag
     */
    public TEFunInterfaceObject(int pNeID, MsgHandler handler, List<Operation> dataList, int pTimeOut, boolean transFlag) {
        this.operResult = new OperationResult(1090650120, "");
        this.msgType = SYNCHWAIT;

        this.version = 67174400L;
        this.messageInsignal = false;

        this.operationList = dataList;
        this.responseReceiver = handler;
        this.timeOut = pTimeOut;
        this.neID = pNeID;
        this.transFlag = transFlag;
    }

    /**
     * Adds to the existing value, so calling it twice doubles the serial. It throws
     * NullPointerException when operationList is null.
     */
    public void initSerial() {
        for (Operation curOper : operationList) {
            cmdSerial += curOper.getCmdSerial();
        }
    }
    
    public int getSerial() {
        return cmdSerial;
    }

    /**
     * get data
     * 
     * @return data
     */
    public List<Operation> getData() {
        return operationList;
    }

    /**
     * setData
     * 
     * @param data
     *            data
     */
    public void setData(List<Operation> data) {
        this.operationList = data;
    }

    /**
     * get OperationReturn
     * 
     * @return OperationResult
     */
    public OperationResult getOperationReturn() {
        return operResult;
    }

    /**
     * set OperationReturn
     * 
     * @param result
     *            OperationResult
     */
    public void setOperationReturn(OperationResult result) {
        this.operResult = result;
    }

    /**
     * check Data Valid
     * 
     * @param data
     *            data
     * @param result
     *            OperationResult
     * @return boolean
     */
    public boolean checkDataValid(List<Operation> data, OperationResult result) {
        // Accepts every data list and result without inspecting them.
        return true;
    }

    /**
     * handle Response
     * 
     * @param data
     *            data
     * @param result
     *            OperationResult
     */
    public void handleResponse(List<Operation> data, OperationResult result) {
        if (this.responseReceiver != null) {
            log.info("async handleResponse,cmdSerial=  " + cmdSerial);
            // neID is narrowed back to int for the handler, so IDs beyond the int range are
            // truncated. With no handler set, the response is dropped without logging.
            responseReceiver.messageReceived((int) neID, data, result,cmdSerial);
        }
    }

    /**
     * handle Timeout
     */
    public void handleTimeout() {
        if (this.responseReceiver != null) {
            // Reports the same summed serial that handleResponse uses, so a handler can pair the
            // timeout with its request.
            responseReceiver.timeout((int) neID,cmdSerial);
        }
    }

    /**
     * get Trans Flag
     * 
     * @return boolean
     */
    public boolean getTransFlag() {
        return this.transFlag;
    }

    public void setWriteLog(boolean isWriteLog) {
        this.isWriteLog = isWriteLog;
    }

    public boolean isWriteLog() {
        return isWriteLog;
    }

    public void setTransFlag(boolean transFlag) {
        this.transFlag = transFlag;
    }

}
