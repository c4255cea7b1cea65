/*
 * Handles a request to modify explicit paths. decode turns the request's ASN paths into model
 * objects and loads the stored paths with the same keys. It then locks every RSVP-TE and SR-TE
 * tunnel that references those stored paths. Next it compares each requested path's hop list with
 * the stored one and records path and hop changes in the transaction's change records. Requested
 * paths with no stored match are skipped. After the transaction runs, encode reads the modified
 * paths back from the change record and builds one result entry per path plus an overall result.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExPathRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathResultTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class ModifyExPathTask
        extends AbstractSingleMoConfigQTask<QAsnModifyExPathReq, QAsnModifyExPathRsp, QAsnExpath, QAsnExpathResult, ExplicitPath> {
    /**
     * Joins devID, vrID and path name into the key built by getExplicitPathTempKey; requested and
     * stored paths are matched only when these keys are equal.
     */
    private static String TEMP_KEY_SEPARATOR = "/";

    public ModifyExPathTask() {
        // The base task receives the ExplicitPath model class and the MODIFY operation type. It
        // also receives the two translators, one for decoding request paths and one for encoding
        // per-path results.
        super(ExplicitPath.class, EOperationType.MODIFY, new QAsnExpathTranslator(), new QAsnExpathResultTranslator());
    }

    @Override
    public void decode(QAsnModifyExPathReq request, Task task, IAsnTranslationContext context) {
        /*
         *  步骤：
         *     1、对关联的RSVP-TE和SR-TE隧道加锁
         *     2、查询数据库数据，比对请求的数据，跟库里的数据，不一样的才能被新增到事务中
         * */
        Collection<QAsnExpath> tempAsnExpaths = getDecodeAsns(request);
        MplsDao dao = MplsDao.newInstance();
        try {
            Collection<ExplicitPath> tempExplicitPaths = (Collection<ExplicitPath>) getDecodeTranslator()
                    .decode(tempAsnExpaths, context);

            // Stored paths are looked up by the keys of the decoded ones. Only these stored rows
            // feed the tunnel lock below, so tunnels are never looked up for paths that do not yet
            // exist.
            Collection<ExplicitPath> dbExplicitPaths = dao.queryByKey(ExplicitPath.class, tempExplicitPaths, true);
            // Tunnel locks are added to the context before any path or hop change is recorded.
            decodeLockTunnel(dbExplicitPaths, context);

            // Indexes stored paths by devID/vrID/name key so each requested path finds its
            // counterpart in one map lookup; for example, devID 5, vrID 0 and name p1 give
            // "5/0/p1".
            Map<String, ExplicitPath> dbPathMap = new HashMap<>();
            for (ExplicitPath path : dbExplicitPaths) {
                dbPathMap.put(getExplicitPathTempKey(path), path);
            }
            for (ExplicitPath path : tempExplicitPaths) {
                String key = getExplicitPathTempKey(path);
                ExplicitPath dbPath = dbPathMap.get(key);
                // A requested path with no stored counterpart produces no change record at all, so
                // this modify task ignores it.
                if (dbPath == null) {
                    continue;
                }
                comparePath(path, dbPath, context);
            }
        } catch (VMFException e) {
            // Any failure while decoding, querying or locking is only logged. decode returns
            // normally, and changes recorded before the failure remain in the context.
            getLogger().error("decode req error. decodeAsns=" + tempAsnExpaths, e);
        }
    }

    /**
     * Finds the RSVP-TE tunnels and then the SR-TE tunnels that reference the given paths, and
     * adds each set to the context's locks. It then marks the transaction's tunnel operation type
     * as MODIFY. A DAO failure propagates as VMFException before the later steps run.
     */
    public void decodeLockTunnel(Collection<ExplicitPath> expathList, IAsnTranslationContext context) throws VMFException {
        //获取引用显式路径的隧道数据并加锁
        List<RsvpTeTunnel> tmpList = new ArrayList<>();
        // The DAO fills the passed list rather than returning one; the same pattern is used for
        // SR-TE tunnels below.
        MplsDao.newInstance().getRsvpTunnelByExpPath(expathList, tmpList);
        MplsDao.addLockRsvpTeTunnels(tmpList, context);
        List<SrTeTunnel> tempTunnelList = new ArrayList<>();
        MplsDao.newInstance().getSrTeTunnelByExpPath(expathList, tempTunnelList);
        MplsDao.addLockSrTeTunnels(tempTunnelList, context);
        // 标记隧道操作类型为修改
        Context tnlContext = context.getTransactionContext();
        // Stored under the string key "TnlOperationType" on the shared transaction context, where
        // later steps of the same transaction can read it.
        tnlContext.addProperty("TnlOperationType", EOperationType.MODIFY);
    }

    @Override
    protected void encode(QAsnModifyExPathRsp response, IAsnTranslationContext context) {
        Context transactionContext = context.getTransactionContext();
        // Only paths in the modify set are reported. Paths skipped in decode, and paths whose
        // requested and stored hop lists were both empty, never appear in the response.
        Set<ExplicitPath> explicitPaths = transactionContext.getChangeRecord(ExplicitPath.class)
                .getModifies();
        OperResult operResult = transactionContext.getOperResult();
        // The overall result is computed from all modified paths and the operation result before
        // any per-path entry is built.
        response.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(explicitPaths, operResult);
        try {
            for (ExplicitPath explicitPath : explicitPaths) {
                QAsnExpathResult asn = getEncodeTranslator().encode(explicitPath, context);
                // Each path gets its own single result, derived from the same operation result as
                // the overall one.
                asn.oResult = AsnTranslatorUtil.getMoQAsnSingleReturn(explicitPath, operResult);
                response.lstResult.add(asn);
            }
        } catch (VMFException e) {
            // An encoding failure overwrites only the overall result code; entries already added
            // to lstResult stay in the response.
            response.oResult.result = 1107499878;
            getLogger().error("ModifyExPathTask encode failed!", e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyExPathReq request) {
        // These accessors let the base task read the best-effort flag, the task flag and the path
        // list straight from the request.
        return request.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyExPathReq request) {
        return request.strTaskFlag;
    }

    @Override
    protected Collection<QAsnExpath> getDecodeAsns(QAsnModifyExPathReq request) {
        return request.lstExpath;
    }

    /**
     * Empty because encode already adds every per-path entry to lstResult.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnExpathResult> qAsn, QAsnModifyExPathRsp response,
            IAsnTranslationContext context) {
        // 不需要实现，已在encode方法内组包
    }

    /**
     * Records SID label changes for a hop whose address matches its stored copy. If hop mode and
     * SID label type are both unchanged, a differing SID label becomes a modify of that single
     * property. If either has changed, the hop's recorded modifies are cancelled and it is
     * recorded as a delete followed by a create.
     */
    private void compareSidLabel(ExplicitPathHop hop, ExplicitPathHop dbHop, IMOChangeRecord<ExplicitPathHop> hopRecord) {
        boolean isSameHopMode = Objects.equals(hop.getMplsTunnelHopMode(), dbHop.getMplsTunnelHopMode());
        boolean isSameHopSidLabelType = Objects.equals(hop.getMplsTunnelHopSidLabelType(), dbHop.getMplsTunnelHopSidLabelType());

        if (isSameHopMode && isSameHopSidLabelType) {
            boolean isSameHopSidLabel = Objects.equals(hop.getMplsTunnelHopSidLabel(), dbHop.getMplsTunnelHopSidLabel());
            if (!isSameHopSidLabel) {
                hopRecord.addModify(hop, new PropertyChangeItem("mplsTunnelHopSidLabel"));
                getLogger().warn("hopRecord isSameHopSidLabel:" + hopRecord);
            }
        } else {
            getLogger().warn("isSameHopMode :" + isSameHopMode);
            getLogger().warn("isSameHopSidLabelType :" + isSameHopSidLabelType);
            // Cancelling first drops any type or int-type modifies compareForDiff just added, so
            // the hop is only replaced.
            hopRecord.cancelModify(hop);
            hopRecord.addDelete(hop);
            hopRecord.addCreate(hop);
            getLogger().warn("hopRecord isSameHopMode:" + hopRecord);
        }
    }

    /**
     * Matches requested hops to stored hops by hop index. A new index becomes a create, a matching
     * index with the same IP address is patched field by field, and a changed address becomes a
     * delete plus a create. Stored indexes absent from the request become deletes. Example: stored
     * {1,2,3} and requested {1,2,4} compare 1 and 2, create 4 and delete 3.
     */
    private void compareForDiff(ExplicitPath path, ExplicitPath dbPath, IMOChangeRecord<ExplicitPathHop> hopRecord) {
        Map<Long, ExplicitPathHop> dbHopMap = new HashMap<>();
        for (ExplicitPathHop hop : dbPath.getExplicitPathHops()) {
            // If two stored hops share an index, the later one replaces the earlier in this map,
            // so only one of them is compared.
            dbHopMap.put(hop.getMplsTunnelHopIndex(), hop);
        }
        for (ExplicitPathHop hop : path.getExplicitPathHops()) {
            Long index = hop.getMplsTunnelHopIndex();
            ExplicitPathHop dbHop = dbHopMap.get(index);
            if (dbHop == null) {
                hopRecord.cancelModify(hop);
                // An index with no stored hop is new, so that hop is only recorded as created.
                hopRecord.addCreate(hop);
                continue;
            }

            getLogger().warn("compareForDiff hop:" + hop);
            getLogger().warn("compareForDiff dbHop:" + dbHop);

            boolean isSameAddr = Objects.equals(hop.getMplsTunnelHopIpAddr(), dbHop.getMplsTunnelHopIpAddr());
            if (isSameAddr) {
                boolean isSameHopType = Objects.equals(hop.getMplsTunnelHopType(), dbHop.getMplsTunnelHopType());

                if (!isSameHopType) {
                    hopRecord.addModify(hop, new PropertyChangeItem("mplsTunnelHopType"));
                }

                boolean isSameHopintType = Objects.equals(hop.getMplsTunnelHopIntType(), dbHop.getMplsTunnelHopIntType());
                if (!isSameHopintType) {
                    hopRecord.addModify(hop, new PropertyChangeItem("mplsTunnelHopIntType"));
                }
                compareSidLabel(hop, dbHop, hopRecord);

            } else {
                //如果数据不一致则对数据进行下发
                hopRecord.cancelModify(hop);
                hopRecord.addDelete(hop);
                hopRecord.addCreate(hop);
            }

            getLogger().warn("hopRecord :" + hopRecord);
            // Removing the matched index leaves in the map just the stored hops the request no
            // longer mentions.
            dbHopMap.remove(index);
        }
        for (ExplicitPathHop dbHop : dbHopMap.values()) {
            // Leftover stored hops are appended to the requested path's own hop list as well as
            // recorded for deletion, so the path lists every hop in the delete set.
            path.getExplicitPathHops().add(dbHop);
            hopRecord.addDelete(dbHop);
        }
    }

    /**
     * Records one path's hop changes. Nothing is recorded when both hop lists are null or empty.
     * Otherwise the path is marked modified, and then either all stored hops are deleted, all
     * requested hops are created, or the two lists are diffed, depending on which side is empty.
     */
    public void comparePath(ExplicitPath path, ExplicitPath dbPath, IAsnTranslationContext context) {
        boolean isEmptyHop = CollectionUtils.isEmpty(path.getExplicitPathHops());
        boolean isEmptyDbHop = CollectionUtils.isEmpty(dbPath.getExplicitPathHops());
        if (isEmptyHop && isEmptyDbHop) {
            // 如果均为空则不需要进行更新
            return;
        }
        Context transactionContext = context.getTransactionContext();
        IMOChangeRecord<ExplicitPath> pathRecord = transactionContext.getChangeRecord(ExplicitPath.class);
        IMOChangeRecord<ExplicitPathHop> hopRecord = transactionContext
                .getChangeRecord(ExplicitPathHop.class);
        // The path modify, named after the hop class, is recorded before branching so the
        // delete-all, create-all and diff cases all carry it.
        pathRecord.addModify(path, new PropertyChangeItem(ExplicitPathHop.class.getName()));
        if (isEmptyHop && !isEmptyDbHop) {
            //如果请求是空，而数据库是非空则需要对数据库中的skipHops进行删除
            hopRecord.addDelete(dbPath.getExplicitPathHops());
        } else if (!isEmptyHop && isEmptyDbHop) {
            hopRecord.addCreate(path.getExplicitPathHops());
        } else {
            compareForDiff(path, dbPath, hopRecord);
        }
    }

    /**
     * The key has the form devID/vrID/name, for example "5/0/p1". A null field appends the text
     * null, so two paths lacking the same field still match.
     */
    public String getExplicitPathTempKey(ExplicitPath explicitPath) {
        StringBuilder sb = new StringBuilder();
        sb.append(explicitPath.getDevID()).append(TEMP_KEY_SEPARATOR);
        sb.append(explicitPath.getVrID()).append(TEMP_KEY_SEPARATOR);
        sb.append(explicitPath.getExplicitPathName());
        return sb.toString();
    }
}
