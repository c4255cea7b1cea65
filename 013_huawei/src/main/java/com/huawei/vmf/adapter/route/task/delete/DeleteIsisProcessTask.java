/*
 * Deletes ISIS process instances named by resource IDs and reports deleted and already-absent
 * instances as successes. decode parses each ID into an index IsSite and remembers it in a map
 * under a device, VR and instance key. It queries the database for those sites, records the stored
 * ones for deletion and removes their keys. Whatever is left in the map is an instance that does
 * not exist. setEncodeAsns later adds a success entry for each such instance before the translated
 * results of the real deletions. The map and the failure flag are instance state that decode
 * resets and setEncodeAsns reads, so the two must run in that order on the same task object.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnDeleteIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnDeleteIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.fdn.IsSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 删除运行ISIS进程
 */
public class DeleteIsisProcessTask extends
                                        AbstractSingleMoConfigQTask<QAsnDeleteIsisProcessReq, QAsnDeleteIsisProcessRsp, QAsnUniResID, QAsnIsisInstance, IsSite> {
    
    /**
     * Separator in the composite key, e.g. devID 5, vrID 0, instanceId 10 gives "5_0_10".
     */
    private static final String LINE = "_";
    
    /* 此类就是用于转换isSite的FDN与ASN之间的解析 */
    private final IsSiteFdnParser fdnParser = new IsSiteFdnParser();
    /**
     * Maps each composite key to the resource ID it came from. Only entries still present after
     * the database check are reported as already deleted.
     */
    private final Map<String, QAsnUniResID> noExistList = new HashMap<String, QAsnUniResID>();
    
    /* 查询已存储IsSite失败时置为true */
    private boolean queryFailed = false;
    
    /**
     * Uses UNDEPLOY with QAsnIsisInstanceTranslator, which turns processed IsSites back into
     * response items.
     */
    public DeleteIsisProcessTask() {
        super(IsSite.class, EOperationType.UNDEPLOY , null , new QAsnIsisInstanceTranslator());
    }
    
    @Override
    protected void decode(QAsnDeleteIsisProcessReq req, Task task, IAsnTranslationContext context) {
        Collection<QAsnUniResID> decodeAsns = getDecodeAsns(req);
        Collection<IsSite> isSiteCollection = new ArrayList<IsSite>(decodeAsns.size());
        // Both fields carry state from any earlier call on this task object, so they are reset
        // first.
        noExistList.clear();
        queryFailed = false;
        for (QAsnUniResID resIdObj : decodeAsns) {
            IsSite isSite = (IsSite) fdnParser.getIndexMo(resIdObj);
            isSiteCollection.add(isSite);
            // 不存在的表
            String key = isSite.getDevID() + LINE + isSite.getVrID() + LINE + isSite.getInstanceId();
            // Two IDs that parse to the same key keep only the later ID in the map.
            noExistList.put(key, resIdObj);
        }
        // With no parsed sites, no change record is created and the map stays empty, so the
        // response gets no items.
        if (CollectionUtils.isEmpty(isSiteCollection)) {
            getLogger().error("isSiteList is empty.");
            return;
        }
        String[] fieldNames = {"devID", "vrID", "instanceId"};
        try {
            RouteDao routeDao = RouteDao.create();
            // Matches stored sites on the three key fields only, the same fields used to build the
            // map keys.
            Collection<IsSite> queryIsSiteByDB = routeDao.queryByFields(IsSite.class, fieldNames, isSiteCollection, false);
            if (!CollectionUtils.isEmpty(queryIsSiteByDB)) {
                // The change record is created only when something was found; found sites are
                // removed from the map, so they are reported through the normal translated path
                // and not twice.
                IMOChangeRecord<IsSite> record = context.getTransactionContext().addChangeRecord(IsSite.class);
                record.addDelete(queryIsSiteByDB);
                for (IsSite data : queryIsSiteByDB) {
                    String key = data.getDevID() + LINE + data.getVrID() + LINE + data.getInstanceId();
                    noExistList.remove(key);
                }
            }
        } catch (VMFException e) {
            // A failed query is logged, no key is reported as deleted and the whole request is
            // reported as failed.
            getLogger().error("DeleteIsisProcessTask query IsSite is fail!" + e);
            noExistList.clear();
            queryFailed = true;
        }
    }
    
    /**
     * Both best-effort and task flag are read straight from the request.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnDeleteIsisProcessReq req) {
        return req.poBestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteIsisProcessReq req) {
        return req.poTaskFlg;
    }
    
    /**
     * The request's key list is what decode iterates.
     */
    @Override
    protected Collection<QAsnUniResID> getDecodeAsns(QAsnDeleteIsisProcessReq req) {
        return req.isisKeyList;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIsisInstance> encodeAsns, QAsnDeleteIsisProcessRsp rsp,
                                 IAsnTranslationContext context) {
        // Starts at 0, or at the all-failed code when the stored IsSite query failed, and is
        // overwritten when some or all of the encoded items failed; missing items never count as failures.
        rsp.result.result = queryFailed ? 1107499878 : 0;
        
        // 不存在的数据，按照成功处理
        setNoExistData(rsp);

        if (CollectionUtils.isEmpty(encodeAsns)) {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        
        // Translated items are appended after the not-found entries added just above.
        rsp.isisList.addAll(encodeAsns);

        // 查询存在的数据，失败的对象个数，大于0,标记错误的长度
        int failCount = 0;
        for (QAsnIsisInstance asn : encodeAsns) {
            if (!isSuccess(asn.poOperResult)) {
                failCount++;
            }
        }
        // For example, with three encoded items and one failure the result is the partial-failure
        // code; with three failures it is the all-failed code.
        if (failCount == encodeAsns.size()) {
            // 都失败
            rsp.result.result = 1107499878;
        } else if (failCount > 0) {
            // 部分失败
            rsp.result.result = 1107499879;
        }
    }
    
    /**
     * 不存在的数据，设置为已删除成功
     */
    private void setNoExistData(QAsnDeleteIsisProcessRsp rsp) {
        // An empty map is normal when every key was found or the query failed; it is logged and
        // skipped.
        if (noExistList.isEmpty()) {
            getLogger().error("noExistList is empty.");
            return;
        }
        for (Map.Entry<String, QAsnUniResID> entry : noExistList.entrySet()) {
            // Each missing instance becomes a default-filled QAsnIsisInstance that carries the
            // original key, operation mask 2 and a successful result with code 0.
            QAsnIsisInstance isis = new QAsnIsisInstance();
            AsnUtil.setDefaultAsnValue(isis);
            isis.isisInstKey = (entry.getValue());
            isis.poOperMask = 2;
            isis.poOperResult = new QAsnSingleReturn();
            isis.poOperResult.isSuccess = Boolean.TRUE;
            isis.poOperResult.retCode = 0;
            rsp.isisList.add(isis);
        }
    }
}
