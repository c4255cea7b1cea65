/*
 * Reads and writes a device's memo held in DevGlobalPara, both on the device and in the database.
 * setDevMemo deploys a memo change to the device and reports the outcome as a QAsnErrInfoReturn.
 * queryDevMemo polls the memo from a list of devices and reports one error code per device. It
 * then merges the returned memos into the database through saveDBAfterQueryNE, updateDBAfterQuery
 * and saveDevGlobalParaChanges. queryDevMemoByNeID and saveDevGlobal work on the database alone,
 * and VMFExceptions in the public methods are logged rather than thrown.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalParaImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalParaImpl.class);


    public QAsnErrInfoReturn setDevMemo(int neid, String memo) {
        // The nesting context targets this NE and is tagged as a MODIFY operation. The change
        // record registered here is what the deploy service turns into the device request.
        NestingContext context = new NestingContext(neid, true);
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        IMOChangeRecord<DevGlobalPara> recorder = context.addChangeRecord(DevGlobalPara.class);

        DevGlobalPara mo = new DevGlobalPara();
        mo.setDevID(neid);
        mo.setDevMemo(memo);

        // Only devMemo is marked changed. Its new value is passed as bytes in the platform default
        // charset, with null as the old value.
        recorder.addModify(mo, new PropertyChangeItem("devMemo", memo.getBytes(), null));

        IMOService deployservice = new DefaultMOService();
        context.addFeatureMoType(FeatureName.DEVM, DevGlobalPara.class);
        deployservice.addDeployJob(context);

        // A deploy exception is only logged. The outcome is still read back from getErrorInfo
        // below, so the caller sees it through the returned error code.
        try {
            deployservice.deploy();
        } catch (VMFException e) {
            LOGGER.error("deploy set device memo failed", e);
        }

        ErrorInfo error = deployservice.getErrorInfo(mo);
        QAsnErrInfoReturn modifyReturn = new QAsnErrInfoReturn();
        modifyReturn.errList = new QAsnErrInfoList();
        QAsnErrInfo err = new QAsnErrInfo();
        modifyReturn.result = error.getErrorCode();
        err.errCode = error.getErrorCode();
        // The object name is the device name looked up from the database, not the memo.
        err.objName = TEDaoUtility.doQueryNeInfo(neid, true).getDevName().getBytes();
        // A missing error message becomes an empty byte array, so strOperDesc is never null here.
        if (error.getErrorMessage() != null) {
            err.strOperDesc = error.getErrorMessage().getBytes();
        } else {
            err.strOperDesc = "".getBytes();
        }

        modifyReturn.errList.add(err);
        return modifyReturn;

    }

    public AsnErrInfoReturn queryDevMemo(List<Integer> nelist) {
        AsnErrInfoReturn error = new AsnErrInfoReturn();
        IMOService pollService = new DefaultMOService();
        // Keeps each NE's template object so its per-object error info can be fetched after the
        // poll. If nelist repeats an ID, only the last template is kept and both entries read its
        // error info.
        HashMap<Integer, DevGlobalPara> devGlobalParas = new HashMap<Integer, DevGlobalPara>();
        for (Integer neid : nelist) {
            DevGlobalPara mo = new DevGlobalPara();
            mo.setDevID(neid);
            devGlobalParas.put(neid, mo);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
            queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);
            pollService.addQueryJob(queryContext);
        }
        // A poll exception is logged and processing continues, so the error codes and the database
        // save still run.
        try {
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error("query DevGlobalPara from device failed! Exception Occurs! errorCode is:" + e.getErrorCode());
        }

        // Error entries follow the order of nelist, one per element.
        for (Integer neID : nelist) {
            DevGlobalPara mo = devGlobalParas.get(neID);
            ErrorInfo result = pollService.getErrorInfo(mo);
            AsnErrInfo asn = new AsnErrInfo();
            asn.errCode = BigInteger.valueOf(result.getErrorCode());
            error.errList.add(asn);
        }

        // The database save runs after the error list is built, and its failure does not change
        // the returned list.
        try {
            saveDBAfterQueryNE(pollService, nelist);
        } catch (VMFException e) {
            LOGGER.error("save DevGlobalPara to db failed! Exception Occurs! errorCode is:" + e.getErrorCode());
        }

        return error;
    }

    private void saveDBAfterQueryNE(IMOService pollService, List<Integer> neIDList) throws VMFException {
        List<DevGlobalPara> devGlobalParas = new ArrayList<>();
        // Devices whose query context returned no DevGlobalPara are skipped, so no modification is
        // recorded for them.
        for (Integer devID : neIDList) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
            Collection<DevGlobalPara> tempDevGlobalParas = queryContext.getQueryResult(DevGlobalPara.class);
            if (CollectionUtils.isEmpty(tempDevGlobalParas)) {
                continue;
            }
            devGlobalParas.addAll(tempDevGlobalParas);
        }
        updateDBAfterQuery(devGlobalParas, neIDList);
    }

    private void updateDBAfterQuery(List<DevGlobalPara> queryResults, Collection<Integer> neIdList) throws VMFException {
        Context ctx = new Context();

        IMOChangeRecord<DevGlobalPara> recorder = ctx.addChangeRecord(DevGlobalPara.class);

        // Each result is added as a modification limited to devMemo, and saveDevGlobalParaChanges
        // runs after each addition on the same context. With no results, no merge happens.
        for (DevGlobalPara devGlobalPara : queryResults) {
            recorder.addModify(devGlobalPara, Arrays.asList(new String[]{"devMemo"}));
            saveDevGlobalParaChanges(ctx);
        }

    }

    private void saveDevGlobalParaChanges(Context ctx) {
        // Skips the database call entirely when the record holds no changes.
        if (!ctx.getChangeRecord(DevGlobalPara.class).hasChanges()) {
            LOGGER.info("[saveDevGlobalParaChanges]no data changes!");
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            // Merge failures are logged and swallowed, so callers cannot tell that a save failed.
            dao.merge(DevGlobalPara.class, false);
        } catch (VMFException e) {
            LOGGER.error("save ne attr to db failed!", e);
        }
    }
    public DevGlobalPara queryDevMemoByNeID(Integer neid) {
        return TEDaoUtility.doGetDevGlobalParaByNeid(neid);
    }

    /**
     * Records the memo as a CREATE and merges it straight into the database without touching the
     * device. Returns 0 on success, or the fixed non-zero code when the merge throws VMFException.
     */
    public int saveDevGlobal(Integer neid, String memo) {

        Context context = new Context();
        IMOChangeRecord<DevGlobalPara> recorder = context.addChangeRecord(DevGlobalPara.class);

        context.addProperty(EOperationType.class.getName(), EOperationType.CREATE);

        DevGlobalPara mo = new DevGlobalPara();
        mo.setDevID(neid);
        mo.setDevMemo(memo);

        recorder.addCreate(mo);
        int errorCode;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        try {
            dao.merge(DevGlobalPara.class, false);
            errorCode = 0;
        } catch (VMFException e) {
            LOGGER.error("save ne attr to db failed!", e);
            errorCode = 1107498871;
        }
        return errorCode;

    }

}
