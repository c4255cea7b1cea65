/*
 * Defines the shared flow for query tasks that work on a set of NE IDs. executeTask starts the
 * progress bar from the subclass's mission ID, then checks rights for the whole set and then for
 * each nonzero NE. If those checks pass, it runs decode, then encode, then optionally writeLog,
 * and all three share one Context. Failures go to the subclass's processError, and the finally
 * block reports progress 100. initProgressBar has to run before getProgressBar returns anything
 * other than null.
 */
package com.huawei.nglct.adapter.common;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public abstract class TETransAbstractQueryFTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
        extends AbstractQTask<ReqAsnType, RspAsnType> {

    /**
     * Each task instance gets its own DAO from the factory when it is constructed, and subclasses
     * reach it through getDao.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Because this is a set, duplicate NE IDs collapse into one. The same set drives the rights
     * checks in executeTask and the one-entry-per-NE loop in writeLog(AsnSingleReturn, Task).
     */
    protected Set<Integer> neIDs = new HashSet<Integer>();

    /**
     * Being static final, the path is built once at class initialization from the system language
     * at that moment, so later language changes do not reach it.
     */
    private static final String RESFILE_PATH = TEPathManager.RESOURCE_PROFILE_PATH
            + "funcdesres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * newLogInfo looks up operation names here by the command code rendered as a string, and
     * subclasses look up their own keys.
     */
    protected TEResourceUtil resSvc = TEResourceUtil.getInstance(RESFILE_PATH);

    /**
     * The field stays null until initProgressBar runs, so getProgressBar returns null before
     * executeTask starts.
     */
    private TETaskProgressMgr progressBar = null;

    /**
     * The list is copied into the set, so repeated IDs are kept once. A null list throws
     * NullPointerException from addAll.
     */
    public TETransAbstractQueryFTask(List<Integer> neIDs) {
        this.neIDs.addAll(neIDs);
    }

    /**
     * The set starts empty. If nothing fills it, the per-NE rights loop and the per-NE log loop
     * both do nothing.
     */
    public TETransAbstractQueryFTask() {
    }

    public TETransAbstractQueryFTask(int neID) {
        neIDs.add(neID);
    }

    /**
     * Returns the mission ID used to initialize the progress bar of the task.
     * 
     * @param req
     * @return the mission ID
     */
    protected abstract int getMissionID(ReqAsnType req);

    /**
     * initProgressBar is called outside the try, so an exception while setting up progress never
     * reaches processError. Every exit after the try starts goes through the finally progress
     * update.
     */
    @Override
    protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task) {
        initProgressBar(getMissionID(req), task);
        try {
            // checkRight fills in this result for the whole NE set, and only its isSuccess flag is
            // read here.
            AsnSingleReturn result = new AsnSingleReturn();
            // The filled result decides whether the task may run at all.
            TESecurityVerifyUtil.checkRight(task, neIDs, result);
            if (!result.isSuccess) {
                getLogger().error("[TETransAbstractFQueryTask]Authorize falied!");
                processError(new VMFException(1090615377), rsp);
                return;
            }
            // This same command code is passed to the per-NE right check on both branches below.
            int cmdCode = 2181469;
            // The user ID is parsed from the message header token every time, even though only the
            // non-V8 branch uses it.
            int userID = TESecurityVerifyUtil.getUserIDFromToken(task.getMsg().mheader.getTokenString());
            for (Integer neid : neIDs) {
                // NE ID 0 is skipped here and is left to the set check above.
                if (0 == neid) {
                    continue;
                }
                boolean isValid = false;
                // V8 status chooses which check runs: the NCE check gets the raw token, and the
                // other check gets the parsed user ID.
                if (TESysManagerBean.getInstance().isV8Status()) {
                    isValid = TESecurityVerifyNCEUtil.checkRight(neid.intValue(),
                    		task.getMsg().mheader.getTokenString(), cmdCode);
                } else {
                    isValid = TESecurityVerifyUtil.checkRight(neid.intValue(), userID, cmdCode);
                }
                // The first NE that fails stops the whole task, so no NE is decoded or encoded
                // after a single refusal.
                if (!isValid) {
                    getLogger().error("[TETransAbstractFQueryTask]Authorize falied!");
                    processError(new VMFException(1090615377), rsp);
                    getProgressBar().sendProgress(null, 100, 0, 0);
                    return;
                }
            }
            // A single Context carries the database operation state from decode into encode and
            // then into writeLog.
            Context context = new Context();
            decode(req, task, context);
            encode(rsp, task, context);
            if (isLog()) {
                writeLog(req, rsp, task, context);
            }
        } catch (Exception e) {
            // Exceptions from the rights checks, decode, encode or writeLog all end up here, and
            // the subclass's processError decides what the response carries.
            processError(e, rsp);
        } finally {
            getProgressBar().sendProgress(null, 100, 0, 0);
        }
    }

    /**
     * Builds a log entry from the request message: the command code, the user from the token, the
     * sender IP turned into text, and the operation name found in resSvc under the command code.
     * The operate object is the configured name of the given NE.
     */
    protected TELogInfo newLogInfo(int neID, Task task) {
        TELogInfo logInfo = new TELogInfo();
        int cmdID = task.getMsg().getCmdCode();
        int userID = TESecurityVerifyUtil.getUserIDFromToken(task);
        String operIP = IPAddressUtil.convertIPIntToStr(task.getMsg().mheader.senderProcIP);
        logInfo.setCmdID(cmdID);
        logInfo.setLocation(operIP);
        logInfo.setUserID(userID);
        logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        logInfo.setOperateName(resSvc.getString(String.valueOf(cmdID)));
        logInfo.setOperateObject(TEConfigurationDataMgr.getInstance().getNE(neID).getNEName());
        return logInfo;
    }

    protected abstract void decode(ReqAsnType req, Task task, Context context);

    protected abstract void encode(RspAsnType rsp, Task task, Context context);

    /**
     * Subclasses override this to return false, which skips writeLog after encoding.
     */
    protected boolean isLog() {
        return true;
    }

    /**
     * Called after encoding when {@link #isLog()} returns true.
     * 
     * @param req
     * @param rsp
     * @param task
     * @param context
     *            : the {@link Context} storing the info about database operation.
     */
    protected abstract void writeLog(ReqAsnType req, RspAsnType rsp, Task task, Context context);

    /**
     * Writes one log entry per NE.
     * 
     * @param result
     *            : execution result that is needed to be printed into log.
     * @param task
     */
    protected void writeLog(AsnSingleReturn result, Task task) {
        // Every NE in the set gets an entry carrying the same outcome, so three NE IDs with one
        // failed result give three failure entries.
        ArrayList<TELogInfo> logInfos = new ArrayList<TELogInfo>(neIDs.size());
        for (Integer neID : neIDs) {
            TELogInfo logInfo = newLogInfo(neID, task);
            logInfo.setOperateDesc(logInfo.getOperateName());
            if (result.isSuccess) {
                // The result field is 0 on success and a fixed failure constant otherwise. The
                // error code is copied from retCode in both cases.
                logInfo.setResult(0);
            } else {
                logInfo.setResult(1090605056);
            }
            logInfo.setErrCode(result.retCode.intValue());
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getErrCode()));
            logInfos.add(logInfo);

        }
        // The list is empty only when neIDs is empty, and in that case just an info line is
        // logged.
        if (!CollectionUtils.isEmpty(logInfos)) {
            TELogMgr.writeLog(logInfos);
        } else {
            getLogger().info("[" + this.getClass().getSimpleName() + "]do not need writing log.");
        }
    }

    protected IDao getDao() {
        return this.dao;
    }

    /**
     * An error code of 0 gives isSuccess true with retCode 0. Any other value, such as 5, gives
     * isSuccess false with retCode 5.
     */
    protected AsnSingleReturn constructRet(int errorCode) {
        AsnSingleReturn ret = new AsnSingleReturn();
        ret.isSuccess = errorCode == 0 ? true : false;
        ret.retCode = BigInteger.valueOf(errorCode);
        return ret;
    }

    /**
     * Gets the progress manager for this mission and task, and registers cancel handling with it.
     * Subclasses that override this must call it first if they need the progress bar.
     */
    protected void initProgressBar(int missionID, Task task) {
        this.progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }

    protected TETaskProgressMgr getProgressBar() {
        return this.progressBar;
    }
}
