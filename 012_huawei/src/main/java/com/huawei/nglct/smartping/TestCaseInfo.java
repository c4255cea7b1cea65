/*
 * Holds the settings and the last read results of one smart ping test instance on the network
 * element given by neid, and drives that instance through device commands. setOp creates the
 * instance, configures it with a batch of five commands and then starts it. getOp copies the
 * device's result counters into fields and marks the object finished. stopOp and delOp stop and
 * remove the instance. Every command goes through TENECommMgr with TIME_OUT and names the test by
 * the adminName and testName pair, the same pair equal compares. isTimeOut checks elapsed time
 * since iExecBeginTime against iTimeOut plus a 60 second margin.
 */
package com.huawei.nglct.smartping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TestCaseInfo {
    private static final Logger LOGGER = TELogFactory.getE2ELogger();

    /**
     * Read per instance at construction from the system manager singleton, not once per class;
     * every sendCommand call in this class passes this value unchanged.
     */
    protected int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();

    // 参数
    int neid;
    /**
     * iResID and sessionID are never put into any command here; they are only carried for callers
     * and printed by toString.
     */
    private int iResID;
    private String sessionID;
    /**
     * adminName and testName together identify the instance on the device: every command sets both
     * parts, and equal compares both.
     */
    String adminName;
    String testName;
    /**
     * Sent as a decimal string in the create command only; later commands do not repeat it, so
     * changing it after setOp has no effect on the device.
     */
    long testType = 22;

    String vrfName;

    /**
     * Both addresses are sent with String.valueOf, so the device receives the decimal text of the
     * long, e.g. 167772161 rather than a dotted form.
     */
    long srcIp;
    long destIp;
    byte jitterMode = 0;
    String dataFill;
    int dataSize;
    /**
     * Starts at PROBENUM_DEFAULT, which is 3; being a static constant it is set before any
     * instance field is initialised.
     */
    byte probeNum = PROBENUM_DEFAULT;
    int pktNumPerProbe = 20;
    byte type = 1;
    long interval = 20;
    /**
     * In milliseconds; setOp divides this by 1000 before sending.
     */
    long timeout = 3000;

    /**
     * Seconds budget used by isTimeOut, separate from the command timeout TIME_OUT and from the
     * probe timeout field.
     */
    private int iTimeOut;
    /**
     * Only stored and printed here; its accessors are named getGetFirstTime and setGetFirstTime,
     * not after the field.
     */
    private int iGetFirstTime;
    private int iGetIntevalTime;
    /**
     * Wall clock start in milliseconds, compared with System.currentTimeMillis in isTimeOut; if it
     * is left at 0, elapsed time is the whole epoch and isTimeOut returns true at once.
     */
    private long iExecBeginTime;
    
    /**
     * Becomes TRUE only after a successful getOp; nothing in this class sets it back except
     * setIsFinished.
     */
    private Boolean isFinished = Boolean.FALSE;

    /**
     * runningIndex through averageJitter are overwritten by getOp from the device output; error
     * and status are changed only through their setters.
     */
    int runningIndex;
    int sentProbes;
    int probeResponses;
    int completions;
    int testFinished;
    int numOfRtt;
    int rrtSum;
    int rrtMin;
    int rrtMax;
    int averageRtt;
    int drops;
    int averageJitter;
    int error;
    int status;
    
    
    

    public int getiResID() {
        return iResID;
    }

    public void setiResID(int iResID) {
        this.iResID = iResID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public long getTestType() {
        return testType;
    }

    public void setTestType(long testType) {
        this.testType = testType;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public long getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(long srcIp) {
        this.srcIp = srcIp;
    }

    public long getDestIp() {
        return destIp;
    }

    public void setDestIp(long destIp) {
        this.destIp = destIp;
    }

    public byte getJitterMode() {
        return jitterMode;
    }

    public void setJitterMode(byte jitterMode) {
        this.jitterMode = jitterMode;
    }

    public String getDataFill() {
        return dataFill;
    }

    public void setDataFill(String dataFill) {
        this.dataFill = dataFill;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public byte getProbeNum() {
        return probeNum;
    }

    public void setProbeNum(byte probeNum) {
        this.probeNum = probeNum;
    }

    public int getPktNumPerProbe() {
        return pktNumPerProbe;
    }

    public void setPktNumPerProbe(int pktNumPerProbe) {
        this.pktNumPerProbe = pktNumPerProbe;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public int getiTimeOut() {
        return iTimeOut;
    }

    public void setiTimeOut(int iTimeOut) {
        this.iTimeOut = iTimeOut;
    }

    public int getGetFirstTime() {
        return iGetFirstTime;
    }

    public void setGetFirstTime(int iGetFirstTime) {
        this.iGetFirstTime = iGetFirstTime;
    }

    /**
     * Short-circuits on the test name, so adminName is compared only when names match; this
     * object's two names must be non-null, while null names in t just give false, and a null t
     * throws.
     */
    public Boolean equal(TestCaseInfo t) {
        return testName.equals(t.getTestName()) && adminName.equals(t.getAdminName());
    }

    public Boolean isFinished() {
        return this.isFinished;
    }

    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

    public int getGetIntevalTime() {
        return iGetIntevalTime;
    }

    public void setGetIntevalTime(int iGetIntevalTime) {
        this.iGetIntevalTime = iGetIntevalTime;
    }

    public long getiExecBeginTime() {
        return iExecBeginTime;
    }

    public void setiExecBeginTime(long iExecBeginTime) {
        this.iExecBeginTime = iExecBeginTime;
    }

    /**
     * Example: iTimeOut 30, begin 1,000,000 ms; at 1,091,000 elapsed is 91 s, which is over 90, so
     * true; at 1,090,999 integer division gives 90, not over 90, so false.
     */
    public Boolean isTimeOut() {
        long iNowTime = System.currentTimeMillis();
        if( ((iNowTime - iExecBeginTime) / 1000) > (getiTimeOut() + 60) ) {
            LOGGER.error("TestCaseInfo isTimeOut(), timeout is true." + "TestCase is " + testName + ",iExecBeginTime = "
                    + iExecBeginTime + ",iNowTime = " + iNowTime + ",getTimeOut() = " + getiTimeOut());
            return true;
        }
        return false;
    }

    /**
     * Runs three sends in order (create, configure, start) and returns at the first failure with
     * its code in the ErrorInfo; a failure after the create step leaves the created instance on
     * the device, where delOp can remove it. On success the ErrorInfo is returned as constructed.
     */
    public ErrorInfo setOp() {
        LOGGER.info("Enter into setOp().");
        ErrorInfo errorInfo = new ErrorInfo();
        Operation oper;
        int result, errorCode = 0, i, len;
        ArrayList<Operation> operationList = new ArrayList<>();

        // 创建命令
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_L3CFG_SMARTPING_CRT_NQA_TEST_INST");

        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        oper.getInput().getPart("testType").setValue(String.valueOf(testType));

        operationList.add(oper);

        if (!operationList.isEmpty()) {
            // retCode reports the send as a whole; a zero here still needs the per-operation fault
            // code below to be checked.
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            result = operationResult.retCode;

            if (result != 0) {
                LOGGER.info("create smart ping fail!result=" + result + ", TestCase is " + testName);
                errorInfo.setErrorCode(result);
                return errorInfo;
            }

            // The reply is read back from the same Operation object that was sent, so the list
            // must keep its order between sending and reading.
            oper = operationList.get(0);
            // The fault code arrives as text; a non-numeric code makes parseInt throw
            // NumberFormatException instead of returning an ErrorInfo.
            errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());

            if (errorCode != 0) {
                LOGGER.info("create smart ping fail!result=" + errorCode + ", TestCase is " + testName);
                errorInfo.setErrorCode(errorCode);
                return errorInfo;
            }
        }
        // Emptied so the next batch carries only the five configuration commands and the index
        // loop below matches them.
        operationList.clear();
        
        // 设置源目的IP命令
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_SMARTPING_SET_NQA_DEST_IP");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        // vrfName goes out with the address pair in the same command, so all three must be set
        // before setOp.
        oper.getInput().getPart("vrfName").setValue(vrfName);
        oper.getInput().getPart("srcIp").setValue(String.valueOf(srcIp));
        oper.getInput().getPart("destIp").setValue(String.valueOf(destIp));
        operationList.add(oper);

        // 设置数据大小命令
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_SMARTPING_SET_NQA_DATA_SIZE");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        // jitterMode is sent as a signed byte value, e.g. 0 becomes "0".
        oper.getInput().getPart("jitterMode").setValue(String.valueOf(jitterMode));
        oper.getInput().getPart("dataFill").setValue(dataFill);
        oper.getInput().getPart("dataSize").setValue(String.valueOf(dataSize));
        operationList.add(oper);

        // 设置探测次数命令
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_SMARTPING_SET_NQA_PACKETS_NUM");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        // probeNum is a byte, so values above 127 cannot be stored; e.g. the default 3 is sent as
        // "3".
        oper.getInput().getPart("probeNum").setValue(String.valueOf(probeNum));
        oper.getInput().getPart("pktNumPerProbe").setValue(String.valueOf(pktNumPerProbe));
        operationList.add(oper);

        // 设置间隔命令
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_SMARTPING_SET_NQA_PACKET_INTERVAL");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        oper.getInput().getPart("type").setValue(String.valueOf(type));
        oper.getInput().getPart("interval").setValue(String.valueOf(interval));
        operationList.add(oper);

        // 设置超时时间命令
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_SMARTPING_SET_NQA_RSP_TIMEOUT");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        oper.getInput().getPart("timeout").setValue(String.valueOf(timeout/1000));
        operationList.add(oper);

        if (!operationList.isEmpty()) {
            // All five configuration commands go in one call; one nonzero retCode fails the whole
            // batch without showing which command caused it.
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            result = operationResult.retCode;
            oper = null;

            if (result != 0) {
                LOGGER.info("set smart ping fail!result=" + result + ", TestCase is " + testName);
                errorInfo.setErrorCode(result);
                return errorInfo;
            }

            len = operationList.size();
            // Checks the replies in sending order and returns the first nonzero fault with that
            // command's name in the log; replies after it are not examined.
            for (i = 0; i < len; i++) {
                oper = operationList.get(i);
                errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if (errorCode != 0) {
                    LOGGER.info("set smart ping fail!result=" + errorCode + ",cmd =" + oper.getName()
                            + ", TestCase is " + testName);
                    errorInfo.setErrorCode(errorCode);
                    return errorInfo;
                }
            }
        }
        // Cleared again so the start command is alone at index 0 when its reply is read.
        operationList.clear();

        // 开始探测的命令
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_L3CFG_START_NQA_TEST");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        // A delay of 0 asks the device to start the test immediately once configured.
        oper.getInput().getPart("delayTime").setValue(String.valueOf(0));
        operationList.add(oper);
        
        
        if (!operationList.isEmpty()) {
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            result = operationResult.retCode;

            if (result != 0) {
                LOGGER.info("start smart ping fail!result=" + result + ", TestCase is " + testName);
                errorInfo.setErrorCode(result);
                return errorInfo;
            }
            oper = operationList.get(0);
            errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());

            if (errorCode != 0) {
            	LOGGER.info("start smart ping fail!result=" + errorCode + ", TestCase is " + testName);
                errorInfo.setErrorCode(errorCode);
                return errorInfo;

            }
        }
        
        return errorInfo;
    }

    /**
     * Returns 0 on success, otherwise the send retCode or the device fault code, so callers get a
     * plain int rather than an ErrorInfo.
     */
    public int stopOp() {
        LOGGER.info("Enter into stopOp().");
        int result;
        Operation oper;
        ArrayList<Operation> operationList = new ArrayList<>();
        // 停止探测
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_STOP_NQA_TEST");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        operationList.add(oper);

        if (!operationList.isEmpty()) {
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            result = operationResult.retCode;

            if (result != 0) {
                LOGGER.info("stop smart ping fail!result=" + result);
                return result;
            }

            oper = operationList.get(0);
            // Compares the fault text with "0" before parsing, so a zero code never reaches
            // parseInt and only a failing code is converted.
            if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                LOGGER.info("stop smart ping fail!result=" + oper.getOutput(0).getFault(0).getCode()
                        + ", TestCase is " + testName);
                return Integer.parseInt(oper.getOutput(0).getFault(0).getCode());

            }
        }
        return 0;

    }

    
    /**
     * One result read per call: on success it overwrites the twelve counter fields and sets
     * isFinished, whatever value testFinished holds; on failure the fields keep their previous
     * values.
     */
    public ErrorInfo getOp() {
        LOGGER.info("Enter into getOp().");
        ErrorInfo errorInfo = new ErrorInfo();
        Operation oper;
        Output output;
        int result, errorCode = 0;
        ArrayList<Operation> operationList = new ArrayList<>();
        // 获取探测结果参数
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_SMARTPING_GET_NQA_TEST_RESULT");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        operationList.add(oper);

        if (!operationList.isEmpty()) {
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            result = operationResult.retCode;

            if (result != 0) {
                LOGGER.info("get smart ping fail!result=" + result + ", TestCase is " + testName);
                errorInfo.setErrorCode(result);
                return errorInfo;
            }
            oper = operationList.get(0);
            output = oper.getOutput(0);
            // Reads the fault through the operation again although output already refers to the
            // same first output.
            errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (errorCode != 0) {
                LOGGER.info("get smart ping fail!result=" + errorCode + ", TestCase is " + testName);
                errorInfo.setErrorCode(errorCode);
                return errorInfo;
            }
            // Fields are filled one by one, so if a later part is missing or not numeric, parseInt
            // throws after the earlier fields were already updated and before isFinished is set.
            runningIndex = Integer.parseInt(output.getPartValue("runningIndex"));
            sentProbes = Integer.parseInt(output.getPartValue("sentProbes"));
            probeResponses = Integer.parseInt(output.getPartValue("probeResponses"));
            completions = Integer.parseInt(output.getPartValue("completions"));
            testFinished = Integer.parseInt(output.getPartValue("testFinished"));
            numOfRtt = Integer.parseInt(output.getPartValue("numOfRtt"));
            rrtSum = Integer.parseInt(output.getPartValue("rrtSum"));
            rrtMin = Integer.parseInt(output.getPartValue("rrtMin"));
            rrtMax = Integer.parseInt(output.getPartValue("rrtMax"));
            averageRtt = Integer.parseInt(output.getPartValue("averageRtt"));
            drops = Integer.parseInt(output.getPartValue("drops"));
            averageJitter = Integer.parseInt(output.getPartValue("averageJitter"));
            
            setIsFinished(Boolean.TRUE);

        }
        // toString prints every field, so this log line shows the full settings and results after
        // each read.
        LOGGER.info("leave getOp(), " + this.toString());
        return errorInfo;
    }

    /**
     * Same shape as stopOp: 0 on success, else the send retCode or the parsed device fault code.
     */
    public int delOp() {
        LOGGER.info("Enter into delOp().");
        int result;
        Operation oper;
        ArrayList<Operation> operationList = new ArrayList<>();
        // 删除命令
        oper = TECreateObjectFactory.getOperation( neid, "NSCMD_L3CFG_NQA_DEL_TEST_INST");
        oper.getInput().getPart("adminName").setValue(adminName);
        oper.getInput().getPart("testName").setValue(testName);
        operationList.add(oper);

        if (!operationList.isEmpty()) {
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            result = operationResult.retCode;
            
            if (result != 0) {            	
                LOGGER.info("delete smart ping fail!result=" + result + ", TestCase is " + testName);
                return result;
            }

            oper = operationList.get(0);
            // As in stopOp, the code text is compared with "0" first and parsed only on failure.
            if (!oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                LOGGER.info("delete smart ping fail!result=" + oper.getOutput(0).getFault(0).getCode()
                        + ", TestCase is " + testName);
                return Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            }
        }

        return 0;
    }

    /**
     * Boxed Integer constants for success and failure codes; compare them with equals or unbox
     * them rather than relying on reference equality.
     */
    public static final class ERROR_TYPE_ENUM {

        // 操作接口成功 0；
        public static final Integer SUCCESS = 0;

        // 操作接口失败 1；
        public static final Integer FAILED = 1;

    }
    
    /**
     * Boxed Integer constants for task state; the status field is a plain int, so these must be
     * unboxed when compared with it.
     */
    public static final class STATUS_ENUM {
        
        // 任务在处理中 0；
        public static final Integer PROCESSING = 0;

        // 任务已完成 1；
        public static final Integer FINISHED = 1;

    }

    /**
     * Default probe count copied into probeNum for every new instance; setProbeNum can replace it
     * before setOp sends it.
     */
    protected static final byte PROBENUM_DEFAULT = 3;

	public int getRunningIndex() {
		return runningIndex;
	}

	public void setRunningIndex(int runningIndex) {
		this.runningIndex = runningIndex;
	}

	public int getSentProbes() {
		return sentProbes;
	}

	public void setSentProbes(int sentProbes) {
		this.sentProbes = sentProbes;
	}

	public int getProbeResponses() {
		return probeResponses;
	}

	public void setProbeResponses(int probeResponses) {
		this.probeResponses = probeResponses;
	}

	public int getCompletions() {
		return completions;
	}

	public void setCompletions(int completions) {
		this.completions = completions;
	}

	public int getTestFinished() {
		return testFinished;
	}

	public void setTestFinished(int testFinished) {
		this.testFinished = testFinished;
	}

	public int getNumOfRtt() {
		return numOfRtt;
	}

	public void setNumOfRtt(int numOfRtt) {
		this.numOfRtt = numOfRtt;
	}

	public int getRrtSum() {
		return rrtSum;
	}

	public void setRrtSum(int rrtSum) {
		this.rrtSum = rrtSum;
	}

	public int getRrtMin() {
		return rrtMin;
	}

	public void setRrtMin(int rrtMin) {
		this.rrtMin = rrtMin;
	}

	public int getRrtMax() {
		return rrtMax;
	}

	public void setRrtMax(int rrtMax) {
		this.rrtMax = rrtMax;
	}

	public int getAverageRtt() {
		return averageRtt;
	}

	public void setAverageRtt(int averageRtt) {
		this.averageRtt = averageRtt;
	}

	public int getDrops() {
		return drops;
	}

	public void setDrops(int drops) {
		this.drops = drops;
	}

	public int getAverageJitter() {
		return averageJitter;
	}

	public void setAverageJitter(int averageJitter) {
		this.averageJitter = averageJitter;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	/**
	 * Lists TIME_OUT first and then the fields in their declaration order; getOp logs this text
	 * after every read.
	 */
	@Override
	public String toString() {
		return "TestCaseInfo [TIME_OUT=" + TIME_OUT + ", neid=" + neid + ", iResID=" + iResID
				+ ", sessionID=" + sessionID + ", adminName=" + adminName + ", testName=" + testName
				+ ", testType=" + testType + ", vrfName=" + vrfName + ", srcIp=" + srcIp + ", destIp="
				+ destIp + ", jitterMode=" + jitterMode + ", dataFill=" + dataFill + ", dataSize="
				+ dataSize + ", probeNum=" + probeNum + ", pktNumPerProbe=" + pktNumPerProbe
				+ ", type=" + type + ", interval=" + interval + ", timeout=" + timeout
				+ ", iTimeOut=" + iTimeOut + ", iGetFirstTime=" + iGetFirstTime
				+ ", iGetIntevalTime=" + iGetIntevalTime + ", iExecBeginTime=" + iExecBeginTime
				+ ", isFinished=" + isFinished + ", runningIndex=" + runningIndex + ", sentProbes="
				+ sentProbes + ", probeResponses=" + probeResponses + ", completions=" + completions
				+ ", testFinished=" + testFinished + ", numOfRtt=" + numOfRtt + ", rrtSum=" + rrtSum
				+ ", rrtMin=" + rrtMin + ", rrtMax=" + rrtMax + ", averageRtt=" + averageRtt
				+ ", drops=" + drops + ", averageJitter=" + averageJitter + ", error=" + error
				+ ", status=" + status + "]";
	}
        
    
}
