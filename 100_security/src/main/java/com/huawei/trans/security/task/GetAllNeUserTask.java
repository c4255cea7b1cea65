/*
 * Answers a request for the user accounts on a list of network elements, read either from the
 * database or from the devices through one batched poll. The constructor fixes the requested
 * device IDs, and every later step works per device over them. The framework gets the user list
 * from queryFromDB or queryFromDev, then calls doExtendedProcAfterQuery and then the encode
 * methods. After a device read, doExtendedProcAfterQuery replaces the stored users and flags the
 * ones this system logs in with. The encode methods then build one response entry per requested
 * device, with its users, its error status, its version and a fixed security-policy flag.
 */
package com.huawei.trans.security.task;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeUserList;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeUserOneRet;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.translation.asn.AsnGetNeUserOneRetTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetAllNeUserTask extends
        AbstractSingleMoQueryQTask<AsnGetAllNeUserReq, AsnGetAllNeUserRsp, User> {
    /**
     * Device IDs taken from the request in request order; every query, save and response loop runs
     * over this collection.
     */
    private Collection<Integer> devIDs = null;

    public GetAllNeUserTask(AsnGetAllNeUserReq req, AsnGetAllNeUserRsp rsp,
            Collection<AsnGetAllNeUserOneRsp> rspQueryResults,
            QAsnErrInfoReturn operResult, boolean quryFromDB) {
        super(new AsnGetNeUserOneRetTranslator(), rspQueryResults, operResult,
                quryFromDB, true);
        // An empty list results when the request carries no userInfo, and then no device is
        // queried or encoded.
        this.devIDs = getQueryNEList(req);
    }

    /**
     * A database failure is only logged and gives null, so the caller sees no users rather than an
     * exception.
     */
    protected Collection<User> queryFromDB() {
        Collection<User> users = null;
        try {
            users = queryUserFromDB();
        } catch (VMFException e) {
            getLogger().error("Error message->Fail to query db", e);
        }
        return users;
    }

    /**
     * Merges the per-device results into one flat list; gives null, not an empty list, when no
     * device produced a result map.
     */
    protected Collection<User> queryFromDev() throws VMFException {
        Map<Integer, Collection<User>> userMap = queryUsersFromDev();
        Collection<User> userList = null;
        if (!CollectionUtils.isEmpty(userMap)) {
            userList = new ArrayList<User>();
            for (Collection<User> users : userMap.values()) {
                userList.addAll(users);
            }
        }
        return userList;
    }

    /*
     * 查数据库获取用户
     */
    private Collection<User> queryUserFromDB() throws VMFException {
        // Reads the stored users of every requested device in one call.
        Collection<User> mos = getDao().queryByNeID(User.class, devIDs, true);

        return mos;
    }

    /*
     * 查设备
     */
    private Map<Integer, Collection<User>> queryUsersFromDev() {
        // Sends one query job per device and runs them all in a single poll, then reads back each
        // device's users and error from the same service.
        IMOService pollService = new DefaultMOService();

        User mo = null;
        HashMap<Integer, User> neUserMap = new HashMap<Integer, User>();

        // Each device gets a blank User with only its device ID set; it is the query template, and
        // later it is the key used to look up that device's error.
        for (int devId : devIDs) {
            mo = setQueryUserMo(devId);

            neUserMap.put(devId, mo);

            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    devId);
            queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);
            pollService.addQueryJob(queryContext);
        }

        // A poll failure does not stop the method: the error code goes into the shared response
        // result, and every device is still visited below so that its own error and any partial
        // result are collected.
        try {
            pollService.poll();
        } catch (VMFException e) {
            ((QAsnErrInfoReturn) getRspOperResult()).result = (int) e
                    .getErrorCode();
            getLogger().error(
                    "query dev lam failed! Exception Occurs! neids are :"
                            + devIDs.toString() + ";errorCode is:"
                            + e.getErrorCode());
        }

        Map<Integer, Collection<User>> queryResults = new HashMap<Integer, Collection<User>>();
        for (int devId : neUserMap.keySet()) {
            mo = neUserMap.get(devId);
            // Must run before the result is read so that a failed device adds its own error entry
            // to the response.
            procDevQueryResult(devId, pollService, mo);
            QuerySchemaTranslatorContext queryContext = pollService
                    .getQueryContext(devId);
            Collection<User> queryResult = queryContext
                    .getQueryResult(User.class);
            queryResults.put(devId, queryResult);
        }

        return queryResults;
    }

    @Override
    protected void doExtendedProcAfterQuery(AsnGetAllNeUserReq req,
            AsnGetAllNeUserRsp rsp, QueryResult result) {
        // Skipped entirely on a failed operation, so a failed query neither saves users nor marks
        // current ones.
        if (EOperResultType.FAILED != result.getOperResult()) {
            if (CollectionUtils.isEmpty(result.getQueryResults())
                    || CollectionUtils.isEmpty(result.getQueryResults()
                            .values())) {
                return;
            }
            // Only the first value of the result map is used; it holds the user list for all
            // requested devices.
            Collection<User> mos = (Collection<User>) result.getQueryResults().values()
                    .iterator().next();
            if (CollectionUtils.isEmpty(mos)) {
                return;
            }
            if (!isQuryFromDB()) {
                // Only data just read from the devices is written back; data read from the
                // database is already stored.
                saveDBOperation(mos);
            }
            Collection<NetConfPara> netConfParams = getNetConfParam();
            Collection<TECommuNE> commusParams = getNELoginUsers();

            boolean isCurrent = false;
            // A user counts as current when its device and name match a NETCONF parameter or the
            // NE login user stored for that device.
            for (User mo : mos) {
                isCurrent = isCurrentNeUser(mo.getDevID(), mo.getUserName(),
                        netConfParams, commusParams);
                mo.setCurrent(isCurrent);
            }
        }
    }

    @Override
    protected void encodeRsp(AsnGetAllNeUserReq req, AsnGetAllNeUserRsp rsp,
            QueryResult result) {
        // After the normal encoding, an empty result combined with a nonzero error code is encoded
        // again with no users. Each requested device then still gets an entry that carries its
        // error.
        super.encodeRsp(req, rsp, result);

        if (CollectionUtils.isEmpty(result.getQueryResults())
                || CollectionUtils.isEmpty(result.getQueryResults().values())) {
            QAsnErrInfoReturn error = (QAsnErrInfoReturn) getRspOperResult();

            if (error.result != 0) {
                encodeRspQueryDatas(req, rsp, null);
            }
        }
    }

    /**
     * Builds exactly one response entry per requested device, in request order; a device with no
     * users gets an empty list but still its status, version and policy flag.
     */
    @Override
    protected void encodeRspQueryDatas(AsnGetAllNeUserReq req,
            AsnGetAllNeUserRsp rsp, Collection<User> mos) {
        AsnGetAllNeUserOneRsp neUserList = null;
        AsnGetNeUserList userList = null;
        AsnGetNeUserOneRet oneRet = null;
        Map<Integer, Collection<User>> userMap = getNeUsersMap(mos);
        Map<Integer, AsnOneReturn> neErrorMap = getNeErrorMap();
        for (int devID : devIDs) {
            neUserList = new AsnGetAllNeUserOneRsp();
            userList = new AsnGetNeUserList();
            if (null != userMap && null != userMap.get(devID)) {
                for (User mo : userMap.get(devID)) {
                    try {
                        // A user that cannot be encoded is only logged; the checks below guard
                        // against a null result.
                        oneRet = (AsnGetNeUserOneRet) encodeMO(req, rsp, mo);
                    } catch (VMFException e) {
                        getLogger().error("", e);
                    }

                    if ((null != mo.getNotes()) && (null != oneRet)) {
                        oneRet.notes = AsnUtil.getBytes(mo.getNotes());
                    }

                    String userGroup = "";
                    if (null != oneRet) {
                        userGroup = new String(oneRet.userGroup);
                    }
                    // A group with the "enc-" prefix is sent without it: "enc-admin" becomes
                    // "admin". Only the text between the first and second hyphen is kept, so
                    // "enc-a-b" becomes "a".
                    if (userGroup.startsWith("enc-")
                            && null != oneRet) {

                        oneRet.userGroup = userGroup.split("-")[1].getBytes();
                    }
                    userList.add(oneRet);
                }
            }
            // Takes the error recorded for this device, or a default success with code 0 when none
            // exists.
            neUserList.oneRet = getErrorByNEID(devID, neErrorMap);
            neUserList.listNeUser = userList;

            // 当前查询的NE的negversion信息
            neUserList.version = BigInteger.valueOf(TENEUserCommonUtil
                    .getNeVersion(devID));
            // 当前的安全策略信息
            AsnNameAndValueString isSupppotSecPolicy = new AsnNameAndValueString();
            // Every entry carries this name and value pair with the fixed value "1"; it is not
            // read from the device.
            isSupppotSecPolicy.name = "supportUserSecPolicy".getBytes();
            isSupppotSecPolicy.value = "1".getBytes();
            neUserList.guiParaControlList.add(isSupppotSecPolicy);
            rsp.add(neUserList);
        }
    }

    /**
     * Groups users by device ID; gives null for null input, which the caller treats like a device
     * with no users.
     */
    private Map<Integer, Collection<User>> getNeUsersMap(Collection<User> mos) {
        Map<Integer, Collection<User>> neUserMap = null;
        if (null != mos) {
            neUserMap = new HashMap<Integer, Collection<User>>();
            Collection<User> users = null;
            for (User mo : mos) {
                if (null == neUserMap.get(mo.getDevID())) {
                    users = new ArrayList<User>();
                    neUserMap.put(mo.getDevID(), users);
                }
                users = neUserMap.get(mo.getDevID());
                users.add(mo);
            }
        }

        return neUserMap;
    }

    private User setQueryUserMo(int devID) {
        User mo = new User();
        mo.setDevID(devID);

        return mo;
    }

    /**
     * Converts each ASN.1 NE ID to an int, keeping order and any duplicates.
     */
    private Collection<Integer> getQueryNEList(AsnGetAllNeUserReq req) {
        Collection<Integer> neIdList = new ArrayList<Integer>();
        if (null != req.userInfo) {
            int neId = 0;
            AsnNEIDList asnNeIdList = req.userInfo.neIdList;
            int size = asnNeIdList.size();
            for (int i = 0; i < size; i++) {
                neId = AsnUtil.intValue((BigInteger) asnNeIdList.get(i));
                neIdList.add(neId);
            }
        }

        return neIdList;
    }

    /**
     * Gives no query condition; the device queries are built in queryUsersFromDev.
     */
    protected Map<Integer, Collection<User>> getQueryConditionFromDev()
            throws VMFException {
        return null;
    }

    /**
     * A nonzero error code for the device's query template adds an error entry with this device
     * ID, a fixed code, and the device's own code and message. The entry goes into the response
     * result and is later turned into that device's status by getNeErrorMap.
     */
    private void procDevQueryResult(Integer devId, IMOService pollService,
            User mo) {
        ErrorInfo error = pollService.getErrorInfo(mo);
        if (0 != error.getErrorCode()) {
            getLogger().error(
                    "query data failed from dev, devid = " + devId + "");
            if ((null != getRspOperResult())
                    && (getRspOperResult() instanceof QAsnErrInfoReturn)) {
                addErrInfo((QAsnErrInfoReturn) getRspOperResult(),
                        1107499878, devId.intValue(), "",
                        error.getErrorCode(), error.getErrorMessage());
            }
        }
    }

    /**
     * Replaces the stored users of the requested devices with the freshly read ones, keeping notes
     * that exist only in the database.
     */
    private void saveDBOperation(Collection<User> userList) {
        Collection<User> mos = null;
        try {
            mos = queryUserFromDB();
        } catch (VMFException e1) {
            getLogger().error("error message->Fail to get dbo", e1);

        }
        Map<String, String> neUserNotesMap = new HashMap<String, String>();
        String userKey = "";
        // Nothing is saved when the device returned no users or when the stored users could not be
        // read, so a failed read never deletes stored rows.
        if (!CollectionUtils.isEmpty(userList) && mos != null) {
            for (User mo : mos) {
                if ((null != mo.getNotes()) && !mo.getNotes().equals("")) {
                    // Notes are matched by device and user name, e.g. device 5 and user "admin"
                    // give the key "5_admin".
                    userKey = mo.getDevID() + "_" + mo.getUserName();
                    neUserNotesMap.put(userKey, mo.getNotes());
                }

            }

            for (User user : userList) {
                userKey = user.getDevID() + "_" + user.getUserName();
                if (null != neUserNotesMap.get(userKey)) {
                    user.setNotes(neUserNotesMap.get(userKey));
                }
            }

            Context ctx = new Context();
            IMOChangeRecord<User> userRecord = ctx
                    .addChangeRecord(User.class);
            // All old rows are deleted and the new list is created in one change record, so a
            // single merge applies both.
            userRecord.addDelete(mos);
            userRecord.addCreate(userList);

            try {
                DaoFactory.getInstance().getDefaultVmfDao(ctx)
                        .merge(User.class, true);
            } catch (VMFException e) {
                getLogger().error("error message->Fail to update dbo", e);
            }
        }
    }

    /**
     * Reads the NETCONF parameters of the requested devices from the "ucommonDB" store; gives null
     * on failure, which isCurrentNeUser treats as no match.
     */
    private Collection<NetConfPara> getNetConfParam() {
        Collection<NetConfPara> mos = null;
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", null,
                null);

        try {
            mos = dao.queryByNeID(NetConfPara.class, devIDs, false);
        } catch (VMFException e) {
            getLogger().error("Error message->Fail to query db", e);
        }
        return mos;
    }

    /**
     * Checks the NETCONF parameters first, then the NE login users; either match is enough.
     */
    private boolean isCurrentNeUser(int neId, String userName,
            Collection<NetConfPara> netParams, Collection<TECommuNE> commusParams) {
        if (null != netParams) {
            for (NetConfPara param : netParams) {
                if ((param.getDevID().intValue() == neId)
                        && (param.getUserName().equals(userName))) {
                    return true;
                }
            }
        }
        if (null != commusParams) {
            for (TECommuNE param : commusParams) {
                if ((param.getDevID().intValue() == neId)
                        && (param.getDevNEUser().equals(userName))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns each error recorded in the response result into a per-device return keyed by the first
     * object ID of that error. isSuccess is set only for code 0, and a later error for the same
     * device overwrites an earlier one.
     */
    private Map<Integer, AsnOneReturn> getNeErrorMap() {
        Map<Integer, AsnOneReturn> neErrorMap = new HashMap<Integer, AsnOneReturn>();
        QAsnErrInfoReturn errRet = (QAsnErrInfoReturn) getRspOperResult();
        QAsnErrInfo err = null;
        AsnOneReturn oneRet = null;
        AsnSingleReturn singleRet = null;
        int devID = -1;
        if (null != errRet.errList) {
            int size = errRet.errList.size();
            for (int i = 0; i < size; i++) {
                err = (QAsnErrInfo) errRet.errList.get(i);
                oneRet = new AsnOneReturn();
                singleRet = new AsnSingleReturn();
                singleRet.retCode = BigInteger.valueOf(err.errCode);
                if (0 == err.errCode) {
                    singleRet.isSuccess = true;
                }
                singleRet.reason = err.strOperDesc;

                oneRet.ret = singleRet;
                devID = ((Integer) err.objID.get(0)).intValue();
                oneRet.id = BigInteger.valueOf(devID);
                neErrorMap.put(devID, oneRet);
            }
        }
        return neErrorMap;
    }

    /**
     * Devices without a recorded error are reported as successful with code 0.
     */
    private AsnOneReturn getErrorByNEID(int devID,
            Map<Integer, AsnOneReturn> neErrorMap) {
        if ((null != neErrorMap) && (null != neErrorMap.get(devID))) {
            return neErrorMap.get(devID);
        }

        AsnOneReturn ret = new AsnOneReturn();
        AsnSingleReturn singleRet = new AsnSingleReturn();
        ret.id = BigInteger.valueOf(devID);
        ret.ret = singleRet;
        singleRet.isSuccess = true;
        singleRet.retCode = BigInteger.valueOf(0L);
        return ret;
    }

    /**
     * Gives null both when the query fails and when it finds nothing, so callers only need a null
     * check.
     */
    private Collection<TECommuNE> getNELoginUsers() {
        Collection<TECommuNE> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            mos = dao.queryByNeID(TECommuNE.class, this.devIDs, false);
        } catch (VMFException e) {
            final String errInfo = "query TECommuNE mo info error in GetAllNeUserTask.";
            getLogger().error(errInfo, e);
        }

        if (!CollectionUtils.isEmpty(mos)) {
            return mos;
        }

        return null;
    }
}
