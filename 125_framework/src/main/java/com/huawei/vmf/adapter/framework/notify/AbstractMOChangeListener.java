package com.huawei.vmf.adapter.framework.notify;

import com.huawei.communicate.core.MSGHead;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for MO change listeners: traces changes of child types up to the tracked types and sends
 * notifications unless this thread was flagged as a V5-to-V8 rollback.
 */
public abstract class AbstractMOChangeListener implements INotifyListener {
    protected static final Logger logger = LoggerFactory.getLogger(AbstractMOChangeListener.class);

    /**
     * Per-thread flag, so a rollback marked on one thread does not silence notifications sent from
     * another; unset counts as false.
     */
    private ThreadLocal<Boolean> depressNotification = new ThreadLocal<Boolean>();

    private static final String IS_V5V8_ROLLBACK_FLAG = "isV5ToV8Rollback";

    /**
     * Builds a text trace of the caller's stack, one "class-file-line-method" line per frame. The
     * check runs before each append, so up to 11 frames appear, not 10.
     */
    public static final String getTraceStack() {
        StringBuilder sb = new StringBuilder();

        Throwable ex = new Throwable();
        StackTraceElement[] stackElements = ex.getStackTrace();

        final int MAX_STACK_DEPTH = 10;
        int iStackDepth = 0;

        // 输出堆栈的深度为MAX_STACK_DEPTH
        for (StackTraceElement ste : stackElements) {
            if (iStackDepth > MAX_STACK_DEPTH) {
                break;
            }
            sb.append(ste.getClassName())
                    .append("-")
                    .append(ste.getFileName())
                    .append("-")
                    .append(ste.getLineNumber())
                    .append("-")
                    .append(ste.getMethodName())
                    .append(System.lineSeparator());
            iStackDepth++;
        }

        return sb.toString();

    }

    protected Boolean shouldBeDepressed() {
        // A null flag counts as false, which avoids unboxing a null Boolean.
        return null != depressNotification.get() && depressNotification.get();
    }

    /**
     * The method is mainly about preparing change record for change objects.
     *
     * Basically, the method is not needed to override in normal situation. But in some scenarios
     * that some changes cannot be traced by generic implementation, listeners may need to override
     * the method.
     *
     * @param context which contains information to be processed
     */
    @Override
    public void prepareChangeRecord(Context context) {
        // to find out the tracked mo type influenced by the changes.
        Collection<Class<? extends MO>> types = getTrackMoType();
        // Listeners that track no types need no change records.
        if (CollectionUtils.isEmpty(types)) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        if (dao == null) {
            logger.error("prepareChangeRecord(Context context)'s dao is null");
            return;
        }

        // typeTree holds (parent, child) pairs; offerFirst stores the deepest pairs first, so
        // records are propagated from the leaves upward.
        Deque<Pair<Class<? extends MO>, Class<? extends MO>>> typeTree = new LinkedList<>();
        Deque<Class<? extends MO>> queue = new LinkedList<>();

        for (Class<? extends MO> clazz : types) {
            // A null type is only logged and still queued; the later lookup on it is left to the
            // dao.
            if (null == clazz) {
                StringBuffer sb = new StringBuffer();
                for (Class<? extends MO> childTypeLog : types) {
                    if (null != childTypeLog) {
                        sb.append(childTypeLog.getName()).append(" ");
                    }
                }
                logger.error("found null type , element total num is {}, other type is {}",
                        types.size(), sb.toString());
                logger.error("listener is {} ", this.getClass().getName());
            }
            queue.offer(clazz);
            // Breadth-first walk of the relation tree under one tracked type. A type reachable
            // along two paths is visited twice, and a cyclic relation would never end.
            while (!queue.isEmpty()) {
                // get relation info from current type, and trace relation tree for load relevant
                // change records
                Class<? extends MO> type = queue.poll();
                IRelationMeta relation = dao.getRelationMeta(type);
                Collection<Class<? extends VmfMO>> childTypes = relation.getChildrenType();
                for (Class<? extends MO> childType : childTypes) {
                    if (null == childType) {
                        StringBuffer sb = new StringBuffer();
                        for (Class<? extends MO> childTypeLog : childTypes) {
                            if (null != childTypeLog) {
                                sb.append(childTypeLog.getName()).append(" ");
                            }
                        }
                        logger.error(
                                "found null childType , element total num is {}, other childType is {}",
                                childTypes.size(), sb.toString());
                        logger.error("listener is {} ", this.getClass().getName());
                    }
                }

                for (Class<? extends MO> childType : childTypes) {
                    typeTree.offerFirst(new Pair<>(type, childType));
                    queue.offer(childType);
                }
            }
            // traverse tracked mo types to find out relevant changes
            for (Pair<Class<? extends MO>, Class<? extends MO>> pair : typeTree) {

                // addChangeRecord is used rather than getChangeRecord, so both records exist even
                // when empty.
                IMOChangeRecord<MO> childRecord = context.addChangeRecord((Class) pair.getValue());
                IMOChangeRecord<MO> parentRecord = context.addChangeRecord((Class) pair.getKey());
                IRelationMeta parentRelation = dao.getRelationMeta((Class) pair.getKey());
                List<MO> childMoChanges = new ArrayList<>(childRecord.getCreates());
                childMoChanges.addAll(childRecord.getModifies());
                childMoChanges.addAll(childRecord.getDeletes());
                Object parentIndex = parentRelation.newInstance((Class) pair.getKey());
                for (MO cmc : childMoChanges) {
                    VmfMO childMoChange = (VmfMO) (Object) cmc;
                    // calculate out affected parent mo (tracked mo type).
                    parentRelation.setParentKeyByChildKey(parentIndex, childMoChange);
                    // try to find out cached parent mo for later process
                    VmfMO cacheParentMo = (VmfMO) context.getCacheMo(parentIndex);
                    // The parent is flagged modified when it has no record in the parent set yet,
                    // or is already modified, and only if a cached copy exists; a parent created
                    // or deleted in this change set is left as is.
                    if (!(((IMOChangeRecord) parentRecord).contains((VmfMO) parentIndex))
                            || ((IMOChangeRecord) parentRecord).isModified((VmfMO) parentIndex)) {
                        if (null == cacheParentMo) {
                            continue;
                        }
                        // mark the parent as modified in order to process parent's own logic later
                        String childFieldName = parentRelation.getChildFieldName((Class) pair.getValue());
                        // Checked per child field, so each field is added at most once to one
                        // parent.
                        if (!((IMOChangeRecord) parentRecord).isModified(cacheParentMo, childFieldName)) {
                            ((IMOChangeRecord) parentRecord).addModify(cacheParentMo,
                                    new PropertyChangeItem(childFieldName));
                        }
                    }
                    // process the cases that the deletion was triggered by parent
                    if (null != cacheParentMo && isDelete(childMoChange, childRecord)) {
                        // The deleted child is put back into the cached parent's children, so the
                        // parent's handler can still see it.
                        addChild2Parent(cacheParentMo, childMoChange, parentRelation);
                    }
                }
            }
            // Cleared per tracked type, so pairs from one type are not replayed for the next.
            typeTree.clear();
        }

    }

    /**
     * Must be called before the send methods on the same thread, because the flag it sets persists
     * on that thread until set again.
     */
    protected void handleContext(Context changes) {
        // For catching modifications caused by V5V8 rollback, we set flag into context.
        // if this flag exists and its value is true, fMdp notification will not be triggered
        // so we could catch all the notification and correct V5V8 modification if we want
        boolean isV5V8Rollback = null != changes.getProperty(IS_V5V8_ROLLBACK_FLAG)
                && "true".equalsIgnoreCase(changes.getProperty(IS_V5V8_ROLLBACK_FLAG).toString());
        depressNotification.set(isV5V8Rollback);
    }

    protected Logger getLogger() {
        return logger;
    }

    /**
     * get message session  adapter from mdp
     * @return message session
     */
    protected IMessageSession getMessageSession() {
        return new MdpSessionImpl();
    }

    /**
     * Send notification to client.
     *
     * @param cmdCode : event code
     * @param message : event body
     */
    protected void sendMessageToClient(int cmdCode, FStruct message) {
        if (null != depressNotification.get() && depressNotification.get()) {
            logger.info("sendMessageToClient depressed. cmdCode={}", cmdCode);
            return;
        }
        try {
            getMessageSession().sendMessageToClient(cmdCode, message);
        } catch (VMFException e) {
            logger.error("sendMessageToClient error. rpt= " + message, e);
        }
    }

    /**
     * Send no reliable event
     *
     * @param eventID : event code
     * @param rpt : event body
     */
    protected void sendNoReliableEvent(int eventID, FStruct rpt) {
        if (null != depressNotification.get() && depressNotification.get()) {
            logger.info("sendNoReliableEvent depressed. eventID={}", eventID);
            return;
        }
        try {
            getMessageSession().sendNoReliableEvent(eventID, rpt);
            logger.info("sendNoReliableEvent:{} = {}", rpt.getClass().getName(),
                    AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()));
        } catch (VMFException e) {
            logger.error("sendNoReliableEvent error. rpt= "
                    + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()), e);
        }
    }

    /**
     * Send notification.
     *
     * @param rpt : event body
     * @param procID : process ID
     * @param taskmgr : TASK_MGR
     * @param cmd : event code
     */
    protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd) {
        if (null != depressNotification.get() && depressNotification.get()) {
            logger.info("sendNotification depressed. cmd={}", cmd);
            return;
        }
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
        try {
            getMessageSession().sendNotification(head, rpt);
        } catch (MdpCommunicationException e) {
            logger.error("send notification error. head=" + head + ", rpt="
                    + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()), e);
        } catch (RuntimeException e) {
            logger.error("send notification error, May can not get MDP proxy servcie. head=" + head
                    + ", rpt= " + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()), e);
        }
    }

    /**
     * Send reliable event.
     *
     * @param eventID : event code
     * @param rpt : event body
     */
    protected void sendReliableEvent(int eventID, FStruct rpt) {
        if (null != depressNotification.get() && depressNotification.get()) {
            logger.info("sendReliableEvent depressed. eventID={}", eventID);
            return;
        }
        try {
            getMessageSession().sendReliableEvent(eventID, rpt);
        } catch (VMFException e) {
            logger.error("sendReliableEvent error. eventID=" + eventID + ", rptClass="
                    + rpt.getClass().getName(), e);
        }
    }

    /**
     * Send reliable event.
     *
     * @param eventID : event ID
     * @param rpt : event body
     * @param neids : the receiver of notification
     */
    protected void sendReliableEvent(int eventID, FStruct rpt, List<Integer> neids) {
        if (null != depressNotification.get() && depressNotification.get()) {
            logger.info("sendReliableEvent depressed. eventID={}", eventID);
            return;
        }
        try {
            getMessageSession().sendReliableEvent(eventID, rpt, neids);
        } catch (VMFException e) {
            logger.error("sendReliableEvent error. eventID=" + eventID + ", rptClass="
                    + rpt.getClass().getName(), e);
        }
    }

    /**
     * Add affected child into parent's children collection;
     *
     * @param parentMo : the parent mo whose children may be affected
     * @param childMo : the child mo which may has been deleted
     * @param parentRelation : the relation metadata of parent class
     */
    private void addChild2Parent(VmfMO parentMo, VmfMO childMo, IRelationMeta parentRelation) {
        Collection<? extends VmfMO> tmpchildrenMos = parentRelation.getChildrenMo(parentMo,
                childMo.getClass());
        if (CollectionUtils.isEmpty(tmpchildrenMos) || !tmpchildrenMos.contains(childMo)) {
            parentRelation.addChild(parentMo, childMo.getClass(), childMo);
        }
    }

    private boolean isDelete(VmfMO mo, IMOChangeRecord<MO> moChangeRecord) {
        boolean isDelete;
        // A change of deployStatus to not deployed counts as a deletion, as does a real delete.
        if (((IMOChangeRecord) moChangeRecord).isModified(mo, "deployStatus")) {
            isDelete = !((DeployableMO) (Object) mo).isDeployed();
        } else {
            isDelete = ((IMOChangeRecord) moChangeRecord).isDeleted(mo);
        }
        return isDelete;
    }
}
