/*
 * Runs one diagnostic test case as a TimerTask that DiagSchedulerQueue's set and get queues
 * schedule again and again, one stage step per run. Each run checks the stopped flag, then the
 * timeout flag, and only then dispatches on iOpStatus: 1 is the set stage, 2 the get stage and 4
 * the wait stage. The set stage takes a per-device token from DiagSchedulerCache, sends the set op
 * and schedules the get stage. The get stage polls the device until the case finishes, while the
 * wait stage (no-reply mode) only checks elapsed time. The ending paths shown here call remove,
 * which deletes the device op, releases the token and drops the message from its cache.
 */
package com.huawei.vmf.adapter.diagnose.scheduler;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.service.DiagResultApi;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;

import java.nio.charset.StandardCharsets;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DiagSchedulerMsg BO.
 */
public class DiagSchedulerMsg extends TimerTask 
{
    /**
     * The log instance.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(DiagSchedulerMsg.class);

    /**
     * The m_o testcase.
     */
    private TestCaseInfo oTestCase;

    /**
     * The m_i op status.
     */
    private int iOpStatus;

    /**
     * The NO reply mode.
     */
    private Boolean bNoReplyMode;

    /**
     * The m_b stopped.
     */
    private Boolean bStopped;

    /**
     * The m_b time out.
     */
    private Boolean bTimeOut;

    /*
     * The device ID
     */
    private int iDevID;

    /**
     * The result APi.
     */
    final DiagResultApi result = new DiagResultApi();

    /*
     ******************************************
     **          Error code                  **
     ******************************************
     */
    private static final int VMF_ADP_TM_CURRENT_DEVICE_VERSION_NOT_SUPPORT = 1107497888;

    /**
     * Instantiates a new diag scheduler msg.
     */
    public DiagSchedulerMsg()
    {
        // Starts in the set stage with no stop or timeout flagged; the device ID is -1 and
        // oTestCase stays null until the setters are called.
        this.iOpStatus = 1;

        this.bStopped = false;

        this.bTimeOut = false;

        this.bNoReplyMode = false;

        this.iDevID = -1;
    }

    /**
     * Instantiates a new diag scheduler msg.
     * 
     * @param iDevID
     *            the Device ID
     * @param oTestCase
     *            the TestCase obj
     * @param isNoReplyMode
     *            the excuteMode
     */
    public DiagSchedulerMsg(int iDevID, TestCaseInfo oTestCase, boolean isNoReplyMode)
    {
        // isNoReplyMode later decides two things: whether the set stage moves on to the wait
        // stage, and whether remove drops the message from DiagNoReplyScheduleCache instead of
        // DiagSchedulerCache.
        this.oTestCase = oTestCase;
        this.iOpStatus = 1;

        this.bStopped = false;

        this.bTimeOut = false;

        this.bNoReplyMode = isNoReplyMode;

        this.iDevID = iDevID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run()
    {
        // Each time a queue fires this task, exactly one stage step runs; the stage reschedules
        // itself when it needs another step.
        doMsg();
    }

    /**
     * Do Msg.
     */
    private void doMsg()
    {
        LOGGER.info("Enter into doMsg(), m_bStopped is " + this.bStopped + " ,m_bTimeOut is " + this.bTimeOut
                + " ,iOpStatus is " + iOpStatus);

        // Stop is checked before timeout, so a message that is both stopped and timed out ends as
        // stopped and no timeout error is notified.
        if (this.bStopped)
        {
            processStop();
            return;
        }

        // A flagged timeout ends the case whatever stage iOpStatus is in.
        if (this.bTimeOut)
        {
            processTimeOut();
            return;
        }

        // 1: set, 2: get, 4: wait
        if (1 == iOpStatus)
        {
            processSet();
        }
        else if (2 == iOpStatus)
        {
            processGet();
        }
        else if (4 == iOpStatus)
        {
            processWait();
        }
        else
        {
            // Any status other than 1, 2 or 4 is reported as an error and the message is removed.
            processOther();
        }
    }

    /**
     * Time out.
     */
    public void timeOut()
    {
        // Only raises the flag; the error is reported by processTimeOut, and only if the message
        // is run once more.
        this.bTimeOut = true;
        LOGGER.info("Test case timeout {}.", oTestCase);
    }

    /**
     * Process set.
     */
    private void processSet()
    {
        LOGGER.info("Enter into processSet() {}.", oTestCase);
        if (null == oTestCase)
        {
            // With no test case, remove returns at its own null check, so nothing is released
            // here.
            remove(this, 1107499878);
            return;
        }

        /*****************************************************
         ** Get token for the accept dev.                   **
         ** For Smart Ping dev, limit max accept testcase   **
         ** companied with the dev to 5.                    **
         *****************************************************/
        Boolean isValidToken = tokenAdapter();
        // Null means the device lacks smart ping support; tokenAdapter has already notified the
        // error and removed the message.
        if (null == isValidToken)
        {
            return;
        }

        // True means a running slot was counted in DiagSchedulerCache, which must be given back
        // through remove on every ending path.
        if (isValidToken)
        {
            /*****************************************************************
             **          Has passed token check, send set to device.         **
             *****************************************************************/
            int errorCode = 0;
            // isDeployFail starts from errorCode 0 and success true; it returns true only when the
            // set op failed, after it has already notified and removed.
            boolean isSuccess = true;
            if (isDeployFail( errorCode,isSuccess ))
            {
                return;
            }

            // The begin time is what processWait uses to work out the elapsed seconds.
            oTestCase.setiExecBeginTime(System.currentTimeMillis());

            // A stop that arrived while the set was being sent: the set already reached the
            // device, so remove runs with code 0, which lets remove log a failed delOp.
            if (this.bStopped)
            {
                try
                {
                    if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
                    {
                        DiagCommon.getInstance().writeLogDiag(8585291,
                            null,
                            555798774,
                            null,
                            oTestCase);
                    }
                }
                finally
                {
                    remove(this, 0);
                }
                return;
            }
            // The status must change before scheduling, because the queued run reads iOpStatus
            // only when it fires.
            iOpStatus = 2;

            /***********************************************************************
             *              Set is ok, send get to the device.                     *
             ***********************************************************************/
            DiagSchedulerQueue.getInstance().getGetQueue().schedule(this,
                getTestCase().getGetFirstTime(),
                TimeUnit.SECONDS);

            // Status is read when the task fires, so in no-reply mode the scheduled run goes to
            // processWait and never sends a get op.
            if (bNoReplyMode)
            {
                iOpStatus = 4;
            }
        }
        else
        {
            /***********************************************************************
             *        Wait a moment, try to get token again.                       *
             ***********************************************************************/
            LOGGER.info("processSet getToken() failed {}.", oTestCase);
            // Token refused: the set stage is retried in 3 seconds with the status unchanged, so
            // the next run tries for the token again.
            DiagSchedulerQueue.getInstance().getSetQueue().schedule(this, 3L, TimeUnit.SECONDS);
        }
    }

    /**
     * The result is false only when setOp succeeds; both failure paths return true. res records
     * whether the finally block must remove the message.
     */
    private boolean isDeployFail( int errorCode,boolean isSuccess )
    {
        boolean res = isSuccess;
        String myErrMsg = "";
        try
        {
            ErrorInfo errorInfo = oTestCase.setOp();
            // On success res stays true and errorCode stays 0, so the finally block neither
            // removes nor logs.
            if (AsnTranslatorUtil.isSuccess(errorInfo))
            {
                /***********************************************************************
                 *                      Send OK.                                        *
                 ***********************************************************************/
                return false;
            }

            res = false;
            // A null error message is sent as an empty byte array.
            DiagResultApi diagResult = new DiagResultApi();
            errorCode = errorInfo.getErrorCode();
            if (null != errorInfo.getErrorMessage())
            {
                myErrMsg = errorInfo.getErrorMessage();
                diagResult.notifyTestCaseError(oTestCase,
                    errorInfo.getErrorCode(),
                    errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8));
            }
            else
            {
                diagResult.notifyTestCaseError(oTestCase,
                    errorInfo.getErrorCode(),
                    "".getBytes(StandardCharsets.UTF_8));
            }

            // Only cases sent from diag in execute mode 1 write this log entry.
            if (oTestCase.getIsSendFromDiag() && oTestCase.getiExcuteMode() == 1)
            {
                DiagCommon.getInstance().writeLogDiag(8585291,
                    null,
                    errorCode,
                    myErrMsg,
                    oTestCase);
            }
            return true;
        }
        catch (VMFException e)
        {
            LOGGER.error("oTestCase.setOp() error, ", e);
            res = false;
            // In the exception path errorCode is not assigned, so the finally block writes no
            // execute log for it.
            byte[] errorMsg = (null == e.getErrorMessage()) ? "".getBytes(StandardCharsets.UTF_8)
                    : e.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            result.notifyTestCaseError(oTestCase, e.getErrorCode(), errorMsg);
            return true;
        }
        finally
        {
            // This runs after every return above, so each failure path removes the message and
            // frees its token.
            if (!res)
            {
                remove(this, 1107499878);
            }
            /*************************************************************************************
             **            write finish starting or delivering failure  Log to G2.              **
             *************************************************************************************/
            if (oTestCase.getIsSendFromDiag())
            {
                // The command is 51721 by default and 51722 for execute mode 1. For example, a
                // setOp error code of 5 on a mode-1 case writes an entry with command 51722 and
                // code 5.
                int cmd = 51721;
                if (oTestCase.getiExcuteMode() == 1)
                {
                    cmd = 51722;
                }

                if (errorCode != 0)
                {
                    DiagCommon.getInstance()
                            .writeLogDiag(cmd, "operType.execute", errorCode, myErrMsg, oTestCase);
                }
            }
        }
    }

    /**
     * Returns null when the device cannot run smart ping; otherwise it returns the token result.
     * Names containing "Smart" are counted per session and per device in DiagSchedulerCache (5 per
     * session, 96 per device); all other names count against the per-device limit of 50.
     */
    private Boolean tokenAdapter()
    {
        Boolean isValidToken;
        if (oTestCase.getTestName().contains("Smart"))
        {
            // The finally block removes the message even though no token was taken for it.
            if (!DiagCommon.getInstance().isSupport(iDevID))
            {
                try
                {
                    result.notifyTestCaseError(oTestCase,
                        DiagSchedulerMsg.VMF_ADP_TM_CURRENT_DEVICE_VERSION_NOT_SUPPORT,
                        new byte[0]);
                    return null;
                }
                finally
                {
                    remove(this, 1107499878);
                }
            }
            // The smart ping token is keyed by the test case's session ID, and remove releases it
            // under the same key.
            isValidToken = DiagSchedulerCache.getInstance().getSmartPingToken(iDevID, oTestCase.getSessionID());
        }
        else
        {
            // getToken returns true or false and never null, so the null case above can only come
            // from the unsupported branch.
            isValidToken = DiagSchedulerCache.getInstance().getToken(iDevID);
        }
        return isValidToken;
    }
    /**
     * Process stop.
     */
    private void processStop()
    {
        // Unlike the other stages, this one does not check oTestCase for null before using it.
        LOGGER.info("Enter into processStop() {};", oTestCase);
        /************************************************************************
         **      Will remove the test case, no need to send stop to device.     **
         ************************************************************************/
        /*************************************************************************************
         **            if next stage is to send stop then send test result to app           **
         *************************************************************************************/
        /*************************************************************************************
         **            write finish pinging by user request Log to G2.                      **
         *************************************************************************************/
        if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
        {
            DiagCommon.getInstance().writeLogDiag(8585291,
                null,
                555798774,
                null,
                oTestCase);
        }

        // A stopped message needs no stop sent to the device; its resources are released at once.
        // In the set stage no token is held and no set has reached the device, so only the cache
        // entries are released.
        if (1 == iOpStatus)
        {
            // NOREPLYCOUNT is keyed by the resource ID as a string, the same key that remove
            // clears.
            DiagNoReplyScheduleCache.NOREPLYCOUNT.remove(String.valueOf(oTestCase.getResID()));
            if (bNoReplyMode)
            {
                DiagNoReplyScheduleCache.getInstance().remove(this);
            }
            else
            {
                DiagSchedulerCache.getInstance().remove(this);
            }
            return;
        }
        // Past the set stage a token is held and a set has been sent, so the full remove path
        // deletes the op and releases the token.
        remove(this, 1107499878);
    }

    /**
     * Process Get.
     */
    private void processGet()
    {
        LOGGER.info("Enter into processGet() {}.", oTestCase);
        if (null == oTestCase)
        {
            remove(this, 1107499878);
            return;
        }

        // This run still polls after flagging the timeout; the timeout is handled on the next run
        // unless the case finishes or is removed first.
        if (oTestCase.isTimeOut())
        {
            timeOut();
        }

        // The same context is passed to notifyTestCaseResult below, so the result is read with the
        // context this poll used.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(oTestCase.getDevID());
        int errorCode = 0;
        String errMsg = null;
        boolean isSuccess = true;
        try
        {

            ErrorInfo errorInfo = oTestCase.getOp(queryContext);
            if (!AsnTranslatorUtil.isSuccess(errorInfo))
            {
                errorCode = errorInfo.getErrorCode();
                errMsg = errorInfo.getErrorMessage();
                byte[] errorMsg = (null == errMsg) ? "".getBytes(StandardCharsets.UTF_8)
                        : errMsg.getBytes(StandardCharsets.UTF_8);
                this.result.notifyTestCaseError(oTestCase, errorCode, errorMsg);
                if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
                {
                    DiagCommon.getInstance().writeLogDiag(8585291,
                        null,
                        errorCode,
                        errMsg,
                        oTestCase);
                }
                // Cleared before returning so that the finally block removes the message.
                isSuccess = false;
                return;
            }
        }
        catch (VMFException e)
        {
            isSuccess = false;
            LOGGER.error("TestCaseInfo do getOp() error,", e.getErrorMessage());
            DiagResultApi result = new DiagResultApi();
            byte[] errorMsg = (null == e.getErrorMessage()) ? "".getBytes(StandardCharsets.UTF_8)
                    : e.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            result.notifyTestCaseError(oTestCase,
                e.getErrorCode(),
                errorMsg);
            return;
        }
        finally
        {
            // Both error returns pass through here; a successful getOp leaves isSuccess true and
            // goes on below.
            if (!isSuccess)
            {
                remove(this, 1107499878);
            }
        }

        // The test case is finished, report its result.
        if (oTestCase.isFinished())
        {
            // Code 0 is passed to remove so that a failed delOp on a finished case is logged.
            try
            {
                LOGGER.info("The testCase " + oTestCase.getTestName() + " is finished.");
                int errCode = result.notifyTestCaseResult(queryContext, oTestCase);
                if (oTestCase.getIsSendFromDiag()
                        && (oTestCase.getiExcuteMode() == 1))
                {
                    DiagCommon.getInstance().writeLogDiag(8585291,
                        null,
                        errCode,
                        null,
                        oTestCase);
                }
            }
            finally
            {
                remove(this, 0);
            }
            return;
        }

        /*************************************************************************************
         ** Get Op Success:                  iOpStatus is OPSTATUS_GET                       **
         ** 1: Sending Get Op to Device                                                      **
         *************************************************************************************/
        if (bStopped)
        {
            /*************************************************************************************
             **            if next stage is to send get then send test result to app            **
             *************************************************************************************/
            try
            {
                /***********************************************************************
                 **              Next stage is to send get.                           **
                 **              Send Stop to App                                     **
                 ***********************************************************************/
                if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
                {
                    DiagCommon.getInstance().writeLogDiag(8585291,
                        null,
                        555798774,
                        null,
                        oTestCase);
                }
            }
            finally
            {
                // A nonzero code makes remove skip its delOp failure log.
                remove(this, 1107499878);
            }
            return;
        }

        /****************************************************************
         **       Get op success, try to send get to the device.       **
         **               some token may send at same time.            **
         ****************************************************************/
        DiagSchedulerQueue.getInstance()
                .getGetQueue()
                .schedule(this, oTestCase.getGetIntevalTime(), TimeUnit.SECONDS);
    }

    /**
     * Sends no get op; it only checks elapsed time against the case timeout and reschedules. For
     * example, with a begin time of 100000 ms, a current time of 191500 ms and a timeout of 30 s
     * in normal mode: elapsed is 91 s and the limit is 30 + 60 = 90, so the case times out.
     */
    private void processWait()
    {
        LOGGER.info("Enter into processWait() {}.", oTestCase);
        if (null == oTestCase)
        {
            LOGGER.error("do processWait(), this this.oTestCase is null.");
            remove(this, 1107499878);
            return;
        }

        long iNowTime = System.currentTimeMillis();
        // Integer division truncates, so 90999 ms counts as 90 seconds.
        long iTotalTime = (iNowTime - this.oTestCase.getiExecBeginTime()) / 1000;
        LOGGER.info("iTotalTime is :" + iTotalTime + "; this.oTestCase.getiTimeOut()" + this.oTestCase.getiTimeOut());
        long iTestCaseTimeOut = 0;
        // Test type 1008 uses the FRR timeout instead of the general one; both branches allow 60
        // extra seconds in normal mode and 10 in no-reply mode.
        if (1008 == this.oTestCase.getTestType())
        {
            iTestCaseTimeOut = this.oTestCase.getFrrTimeOut();
            if (!this.bNoReplyMode)
            {
                if (iTotalTime > (iTestCaseTimeOut + 60))
                {
                    // timeOut has already set the flag; the reschedule below lets doMsg send the
                    // run to processTimeOut one get interval later.
                    timeOut();
                    this.bTimeOut = true;
                }
            }
            else
            {

                if (iTotalTime > (iTestCaseTimeOut + 10))
                {
                    timeOut();
                    this.bTimeOut = true;

                }
            }
        }
        else
        {
            iTestCaseTimeOut = this.oTestCase.getiTimeOut();
            if (!this.bNoReplyMode)
            {
                if (iTotalTime > (iTestCaseTimeOut + 60))
                {
                    timeOut();
                    this.bTimeOut = true;
                }
            }
            else
            {

                if (iTotalTime > (iTestCaseTimeOut + 10))
                {
                    timeOut();
                    this.bTimeOut = true;
                }
            }
        }
        LOGGER.info("iTestCaseTimeOut is :" + iTestCaseTimeOut);

        if (bStopped)
        {
            /*************************************************************************************
             **            if next stage is not to wait then send test result to app            **
             *************************************************************************************/
            try
            {
                /***********************************************************************
                 **              Next stage is to send stop.                          **
                 **              Send stop to App                                     **
                 ***********************************************************************/
                if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
                {
                    DiagCommon.getInstance().writeLogDiag(8585291,
                        null,
                        555798774,
                        null,
                        oTestCase);
                }
            }
            finally
            {
                // Stopped while waiting: remove with a nonzero code, so no delOp failure log is
                // written.
                remove(this, 1107499878);
            }
            return;
        }

        /****************************************************************************
         **          Wait backward result, so needn't send get command.              **
         **          wait some time, try to get result from device again.            **
         ****************************************************************************/
        DiagSchedulerQueue.getInstance()
                .getGetQueue()
                .schedule(this, oTestCase.getGetIntevalTime(), TimeUnit.SECONDS);

    }

    /**
     * Process time out.
     */
    public void processTimeOut()
    {
        // Public, so it can also be called directly; it reports the timeout error, then removes
        // with code 0 so that a failed delOp is logged.
        LOGGER.info("Enter into processTimeOut() {}.", oTestCase);
        if (null == oTestCase)
        {
            LOGGER.error("do processTimeOut(), this this.oTestCase is null.");
            return;
        }

        // This local shadows the result field for the rest of the method.
        DiagResultApi result = new DiagResultApi();
        /**************************************************************
         **               Reply testcase error message               **
         *************************************************************/
        result.notifyTestCaseError(oTestCase,
            555798758,
            "".getBytes(StandardCharsets.UTF_8));

        if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
        {
            /*************************************************************************************
             **              write TMServer Timeout Log to G2.                          **
             *************************************************************************************/
            DiagCommon.getInstance().writeLogDiag(8585291,
                null,
                555798758,
                null,
                oTestCase);
        }
        remove(this, 0);
    }

    /**
     * Process other.
     */
    private void processOther()
    {
        // Reached only through an unexpected iOpStatus value; the case is ended with error
        // 555798665.
        LOGGER.info("Enter into processOther() {}.", oTestCase);
        if (null == oTestCase)
        {
            LOGGER.error("do processOther(), this this.oTestCase is null.");
            return;
        }

        result.notifyTestCaseError(oTestCase,
            555798665,
            "".getBytes(StandardCharsets.UTF_8));

        if (oTestCase.getIsSendFromDiag() && (oTestCase.getiExcuteMode() == 1))
        {
            /*************************************************************************************
             **              write finish starting or delivering failure  Log to G2.          **
             *************************************************************************************/
            DiagCommon.getInstance().writeLogDiag(8585291,
                null,
                555798665,
                null,
                oTestCase);
        }

        remove(this, 555798665);
    }

    /**
     * Removes the.
     * 
     * @param oMsg
     *            the o Msg
     */
    public void remove(DiagSchedulerMsg oMsg, int errorCode)
    {
        // Null message or test case: nothing is cleared, no token is released and the cache entry
        // stays.
        if (null == oMsg)
        {
            return;
        }

        TestCaseInfo testCase = oMsg.getTestCase();
        if (null == testCase)
        {
            return;
        }

        // Steps run in order: clear the no-reply counter, delete the op on the device, optionally
        // log a failure, release the token, then drop the message from its cache.
        int iResID = testCase.getResID();
        DiagNoReplyScheduleCache.NOREPLYCOUNT.remove(String.valueOf(iResID));
        // delOp is called on every removal, including ones where the set op never succeeded.
        ErrorInfo errorInfo = testCase.delOp();
        /*************************************************************************************
         **            write stop failure Log to G2.                                        **
         *************************************************************************************/
        int errCode = 0;
        String errMsg = null;
        // A nonzero errorCode from the caller suppresses this stop-failure log, so only removals
        // passed code 0 can log a failed delOp.
        if (errorCode == 0 && oTestCase.getIsSendFromDiag())
        {
            if (!AsnTranslatorUtil.isSuccess(errorInfo))
            {
                errCode = errorInfo.getErrorCode();
                errMsg = errorInfo.getErrorMessage();
            }
            int cmd = 51721;
            if (oTestCase.getiExcuteMode() == 1)
            {
                cmd = 51722;
            }

            if (errCode != 0)
            {
                DiagCommon.getInstance()
                        .writeLogDiag(cmd, "operType.stop", errCode, errMsg, oTestCase);
            }
        }

        /*****************************************************
         ** Removed success, then release token for the dev.    **
         *****************************************************/
        if (testCase.getTestName().contains("Smart"))
        {
            // The token is released under this instance's device ID, not under the ID of the test
            // case being removed.
            DiagSchedulerCache.getInstance().releaseSmartPingToken(iDevID, testCase.getSessionID());
        }
        else
        {
            DiagSchedulerCache.getInstance().releaseToken(iDevID);
        }
        /*****************************************************
         **  Removed success, then release cache for the test  **
         **  for Smart Link.                                 **
         *****************************************************/
        if (bNoReplyMode)
        {
            // The cache is chosen by this instance's mode, matching where the message was
            // registered.
            DiagNoReplyScheduleCache.getInstance().remove(oMsg);
        }
        else
        {
            DiagSchedulerCache.getInstance().remove(oMsg);
        }
    }

    /**
     * Gets the Device ID.
     * 
     * @return Device ID
     */
    public int getDevID()
    {
        return iDevID;
    }

    /**
     * Sets the Device ID
     * 
     * @param iDevID
     *            the device ID
     */
    public void setDevID(int iDevID)
    {
        this.iDevID = iDevID;
    }

    /**
     * Gets the NO reply mode.
     * 
     * @return the NO reply mode
     */
    public final Boolean getNoReplyMode()
    {
        return bNoReplyMode;
    }

    /**
     * Sets the NO reply mode.
     * 
     * @param isNoReplyMode
     *            the new NO reply mode
     */
    public void setNoReplyMode(Boolean isNoReplyMode)
    {
        this.bNoReplyMode = isNoReplyMode;
    }

    /**
     * Gets the test case Info.
     * 
     * @return the test case Info
     */
    public TestCaseInfo getTestCase()
    {
        return oTestCase;
    }

    /**
     * Sets the test case.
     * 
     * @param testCase
     *            the new test case
     */
    public void setoTestCase(TestCaseInfo testCase)
    {
        this.oTestCase = testCase;
    }

    /**
     * Gets the stopped.
     * 
     * @return the stopped
     */
    public Boolean getStopped()
    {
        return bStopped;
    }

    /**
     * Sets the stopped.
     * 
     * @param isStop
     *            the new stopped
     */
    public void setStopped(Boolean isStop)
    {
        // Only sets the flag; the stop takes effect on the next run, in whichever stage handler
        // doMsg picks.
        this.bStopped = isStop;
    }

    /**
     * Gets the time out.
     * 
     * @return the time out
     */
    public Boolean getTimeOut()
    {
        return bTimeOut;
    }

    /**
     * Sets the time out.
     * 
     * @param isTimeOut
     *            the new time out
     */
    public void setTimeOut(Boolean isTimeOut)
    {
        this.bTimeOut = isTimeOut;
    }

    /**
     * Gets the i op status.
     * 
     * @return the i op status
     */
    public int getiOpStatus()
    {
        return iOpStatus;
    }

    /**
     * Sets the i op status.
     * 
     * @param iOpStatus
     *            the new i op status
     */
    public void setiOpStatus(int iOpStatus)
    {
        // A value other than 1, 2 or 4 sends the next run to processOther, which ends the case
        // with an error.
        this.iOpStatus = iOpStatus;
    }
}
