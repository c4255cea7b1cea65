/*
 * Hands out an auto-assigned MEP ID for each network element in a request. For each element id it
 * looks up the stored AutoID row of id type 1, then either increments and saves that value or
 * creates the row with value 1, and adds the element-id/MEP-ID pair to the response. doTask casts
 * the generic structures and delegates to executeTask, which runs the whole loop under one
 * class-wide lock and calls assignMepID for the increment-and-save step.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMepIdPair;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnAutoMepIDReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnAutoMepIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamExtendTask;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.tpoam.model.AutoID;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class AutoMepIDTask extends AbstractQTask<QAsnAutoMepIDReq, QAsnAutoMepIDRsp> implements ITPOamExtendTask {

    /**
     * Static, so every AutoMepIDTask object shares this one lock; only its write lock is used,
     * giving mutual exclusion across all requests.
     */
    private static final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * 
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @Override
    public void doTask(FStruct req, FStruct rsp, Task task) {
        getLogger().info("Enter into AutoMepIDTask.doTask begin...");
        // The casts require a QAsnAutoMepIDReq and a QAsnAutoMepIDRsp; any other FStruct subtype
        // throws ClassCastException here.
        executeTask((QAsnAutoMepIDReq) req, (QAsnAutoMepIDRsp)rsp, task);
        getLogger().info("go out AutoMepIDTask.doTask end.");
    }

    /**
     * 
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @Override
    protected void executeTask(QAsnAutoMepIDReq req, QAsnAutoMepIDRsp rsp, Task task) {
        // 请求中无网元,直接返回
        if (CollectionUtils.isEmpty(req.neIDList)) {
            // Returns before taking the lock and without setting rsp.result.result, so the
            // response keeps whatever result value it already held.
            getLogger().info("req.neIDList is empty.");
            return;
        }

        // This is the write lock of the lock shared by all tasks (a new task serves each request),
        // so concurrent requests run the read-increment-write sequence one at a time.
        Lock readLock = readWriteLock.writeLock();

        try {
            // The lock stays held for the whole loop over all elements, so a request with many
            // elements delays every other request.
            readLock.lock();

            // 1. 按网元ID与ID类型查询已分配的MepID
            for (Object obj : req.neIDList) {
                Collection<AutoID> conditions = new ArrayList<AutoID>();
                AutoID mo = new AutoID();
                // Each list element must be an Integer, else ClassCastException, which the
                // VMFException handler does not catch; the finally block still releases the lock.
                mo.setiDevId((Integer)obj);
                // Id type 1 is both the query key and the value stored in a newly created row, so
                // later lookups find rows this branch creates.
                mo.setiIdType(1);
                conditions.add(mo);
                String[] fieldNames = {"iDevId", "iIdType"};
                Collection<AutoID> autoId = TpoamDao.newInstance().queryByFields(AutoID.class, fieldNames, conditions,
                    false);
                // 2.1. 有该条记录,则将MepID加一赋值给strIdValue，并保存到数据库
                IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
                // A fresh Context per element holds the change records that the later merge
                // writes, so each element's create or update is persisted on its own rather than
                // in one batch at the end.
                Context context = new Context();
                asnTranslationContext.setTransactionContext(context);
                Collection<QAsnTPOamMepIdPair> mepIds = assignMepID(autoId, asnTranslationContext);

                // assignMepID returns null when no row matched, and isEmpty treats null as empty.
                if (CollectionUtils.isEmpty(mepIds)) {
                    // 2.2. 无该条记录，赋值MepID为1,保存到数据库.
                    QAsnTPOamMepIdPair pair = new QAsnTPOamMepIdPair();
                    // Example: the first request for element 7 yields pair (7, 1) and stores "1";
                    // the next request reads "1" and returns 2.
                    pair.iMepID = 1;
                    pair.neID = mo.getiDevId();
                    rsp.lstIDPair.add(pair);
                    IMOChangeRecord<AutoID> record = context.addDBChangeRecord(AutoID.class);
                    mo.setStrIdValue(String.valueOf(1));
                    record.addCreate(mo);
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
                        .merge(false, new Class[]{AutoID.class});
                } else {
                    // 已分配的NeId、MepID值赋值给rsp
                    rsp.lstIDPair.add(mepIds.iterator().next());
                }
            }
            // Set only after every element is handled; on a VMFException partway through, pairs
            // already added stay in lstIDPair and earlier elements' changes are already merged.
            rsp.result.result = 0;
        } catch (VMFException e) {
            getLogger().error("AutoMepIDTask getAutoMepID failed!", e);
            rsp.result.result = e.getErrorCode();
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 
     * @param mos mos
     * @param context  context
     * @return Collection QAsnTPOamMepIdPair类型
     * @throws VMFException VMF异常
     */
    private Collection<QAsnTPOamMepIdPair> assignMepID(Collection<AutoID> mos, IAsnTranslationContext context)
        throws VMFException {

        // Null or empty input returns null rather than an empty list; the caller's
        // CollectionUtils.isEmpty check covers both.
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().info("AutoMepIDTask assignMepID() the mos is null.");
            return null;
        }
        Collection<QAsnTPOamMepIdPair> mepIdPair = new ArrayList<QAsnTPOamMepIdPair>(mos.size());
        for (AutoID obj : mos) {

            QAsnTPOamMepIdPair pair = new QAsnTPOamMepIdPair();
            // The stored value is a decimal string: "4" becomes 5 and is written back as "5"; a
            // non-numeric string throws NumberFormatException, and Integer.MAX_VALUE wraps to a
            // negative ID.
            int iMepID = Integer.parseInt(obj.getStrIdValue()) + 1;
            pair.iMepID = iMepID;
            pair.neID = obj.getiDevId();
            mepIdPair.add(pair);

            obj.setStrIdValue(String.valueOf(iMepID));
            // The modify record names strIdValue as the changed property, and the merge on the
            // same transaction context then persists it before the next row is handled.
            IMOChangeRecord<AutoID> record = context.getTransactionContext().addDBChangeRecord(AutoID.class);
            record.addModify(obj, new PropertyChangeItem("strIdValue"));
            DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, context.getTransactionContext())
                .merge(false, new Class[]{AutoID.class});

        }

        return mepIdPair;
    }

}
