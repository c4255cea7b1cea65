/*
 * Base for notifiers that turn MO changes in a transaction into an ASN report and send it as an
 * event. Subclasses supply the changed MOs through getChangeRecords and a result container through
 * getResultAsn. handleChanges encodes the MOs into that container when it is a Collection and
 * stamps the task flag on QAsnModifyCTPInfoRpt reports. It then collects the distinct device IDs
 * into neids and calls sendReport. sendReport reads rptAsn, eventId and neids, so neids is only
 * filled once handleChanges has run. Protected helpers filter main and sub interfaces, encode
 * resource IDs, send plain notifications and tell the performance service about added or removed
 * resources.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnModifyCTPInfoRpt;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsResourceChange;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 封装复用X2K设置TRAP的类
 */
public abstract class AbstractQAsnRptNotify
{
    protected static final Logger logger = LoggerFactory
            .getLogger(AbstractQAsnRptNotify.class);

    /**
     * The report object that sendReport sends; handleChanges may set its task flag before sending.
     */
    protected FStruct rptAsn;

    /**
     * Used through a raw cast in getEncondeAsn, so its generic types are not checked at encode
     * time.
     */
    protected IAsnTranslator<? extends FStruct, ? extends VmfMO> translator;

    /**
     * True sends a reliable event addressed to neids; false sends a non-reliable event without
     * device IDs.
     */
    protected boolean isSendReliableEvent;

    protected int eventId;

    /**
     * Rebuilt on each handleChanges call and holds distinct device IDs in first-seen order.
     */
    protected List<Integer> neids;

    /**
     * Chooses which MOs filteMos keeps.
     */
    protected InterfaceType interfaceType;

    protected Class<? extends VmfMO> clazz;

    /**
     * 接口类型
     */
    protected static enum InterfaceType {

        /**
         * Carries the codes 0, 1 and 2, which getType exposes.
         */
        MAIN_IF(0), SUB_IF(1), BOTH(2);
        private int type;

        private InterfaceType(int type)
        {
            this.type = type;
        }

        public int getType()
        {
            return type;
        }
    }

    /**
     * 构造函数
     * 
     * @param clazz
     *            MO类型
     * @param rptAsn
     *            上报的ASN
     * @param translator
     *            ASN转换器
     * @param interfaceType
     *            接口类型
     * @param eventId
     *            事件ID
     * @param isSendReliableEvent
     *            是否可靠事件
     */
    public AbstractQAsnRptNotify(Class<? extends VmfMO> clazz,
            FStruct rptAsn,
            IAsnTranslator<? extends FStruct, ? extends VmfMO> translator,
            InterfaceType interfaceType,
            int eventId,
            boolean isSendReliableEvent)
    {
        this.clazz = clazz;
        this.rptAsn = rptAsn;
        // Default values are applied once, here, before any encoding fills the report.
        AsnUtil.setDefaultAsnValue(this.rptAsn);
        this.translator = translator;
        this.isSendReliableEvent = isSendReliableEvent;
        this.eventId = eventId;
        this.interfaceType = interfaceType;
    }

    /**
     * 
     * @param context
     *            事务上下文
     * @throws VMFException
     */
    public void handleChanges(Context context) throws VMFException
    {
        // Carries the transaction context into the translator's encode call.
        IAsnTranslationContext translationContext = new AsnTranslationContext();
        translationContext.setTransactionContext(context);
        logger.info("begin handleChanges {}", rptAsn.getClass().getName());

        Collection<VmfMO> changeRecords = getChangeRecords(context);

        logger.info("changeRecords is {}", changeRecords);
        // CollectionUtils.isEmpty is true for null as well as empty, so nothing is encoded or sent
        // in either case.
        if (CollectionUtils.isEmpty(changeRecords))
        {
            return;
        }

        FStruct resultAsn = getResultAsn();
        // 转换成ASN
        if (resultAsn instanceof Collection) {
            //过滤某些实现类特殊处理
            Collection<FStruct> resultAsns = (Collection<FStruct>) resultAsn;
            resultAsns.addAll(getEncondeAsn(context, changeRecords, translationContext));
        }

        if(rptAsn instanceof QAsnModifyCTPInfoRpt){
        	String taskFlg = context.getTaskFlag();
        	// When the context has no task flag, poTaskFlg is left unchanged. Otherwise it
        	// receives the flag's UTF-8 bytes.
        	if(null != taskFlg){
        		((QAsnModifyCTPInfoRpt)rptAsn).poTaskFlg = taskFlg.getBytes(StandardCharsets.UTF_8);
        	}
        }
        // 获得网元ID
        neids = new ArrayList<>();
        // Keeps the first occurrence of each device ID; for example, device IDs 5, 7, 5 give [5,
        // 7]. The contains check makes this quadratic in the number of changes.
        for (VmfMO mo : changeRecords)
        {
            if (!neids.contains(mo.getDevID()))
            {
                neids.add(mo.getDevID());
            }
        }

        // Runs after neids is built, because a reliable event is addressed to those devices.
        sendReport();

    }

    /**
     * 获取变化数据
     * @param context 事务相关上下文
     * @return VmfMO的集合
     * @throws VMFException 异常
     */
    protected abstract Collection<VmfMO> getChangeRecords(Context context) throws VMFException;

    /**
     * 返回ASN集合对象
     * @return ASN集合对象
     */
    protected abstract FStruct getResultAsn();

    /**
     * Default encoding passes the whole change collection to the translator in one call;
     * subclasses may override it.
     */
    protected Collection<FStruct> getEncondeAsn(Context context, Collection<VmfMO> changeRecords,
        IAsnTranslationContext translationContext) throws VMFException
    {
        return ((IAsnTranslator) translator).encode(changeRecords, translationContext);
    }

    /**
     * Produces one QAsnUniResID per MO, in the same order. Each MO is cast to Interface, so any
     * other type throws ClassCastException.
     */
    protected Collection<FStruct> encodeUniResIDs(Collection<VmfMO> mos)
    {
        Collection<FStruct> encondeAsns = new ArrayList<>(mos.size());
        for (VmfMO mo : mos)
        {
            QAsnUniResID uid = new QAsnUniResID();
            TranslatorUtil.encodePortUniResID((Interface) mo, uid);
            encondeAsns.add(uid);
        }

        return encondeAsns;
    }

    /**
     * 过滤主接口、子接口
     * 
     * @param mos
     *            MO集合
     * @return 过滤后的MO集合
     */
    protected Collection<? extends VmfMO> filteMos(
            Collection<? extends VmfMO> mos)
    {
        // 不过滤
        if (InterfaceType.BOTH == interfaceType)
        {
            // BOTH returns a copy of all MOs, so callers can change the result without touching
            // the input.
            return new ArrayList<VmfMO>(mos);
        }
        // MAIN_IF keeps MOs whose name isMainInterface accepts; SUB_IF keeps those it rejects.
        // Each MO is cast to Interface.
        boolean isMainIf = InterfaceType.MAIN_IF == interfaceType;
        Collection<VmfMO> filteMos = new ArrayList<VmfMO>();
        for (VmfMO mo : mos)
        {
            if (isMainIf == InterfaceUtil.isMainInterface(((Interface) mo)
                    .getIfName()))
            {
                filteMos.add(mo);
            }
        }
        return filteMos;
    }
    
    /**
     * 
     * 发送TRAP/EVENT
     */
    protected void sendReport()
    {
        // A VMFException from the session is logged and not rethrown, so handleChanges callers
        // never see a send failure.
        try
        {
            IMessageSession session = MessageSessionFactory.getSession();
            // 发送TRAP
            if (isSendReliableEvent)
            {
                session.sendReliableEvent(eventId, rptAsn, neids);
                logger.info("eventId is {}, sendReliableEvent:{}", eventId, rptAsn.getClass()
                    .getName());
                if(rptAsn instanceof QAsnModifyCTPInfoRpt &&  null != ((QAsnModifyCTPInfoRpt)rptAsn).poTaskFlg){
                	logger.info("task flag is {}", StringUtil.globalString(((QAsnModifyCTPInfoRpt)rptAsn).poTaskFlg));
                }
            }
            else
            {
                session.sendNoReliableEvent(eventId, rptAsn);
                logger.info("sendNoReliableEvent:{}", rptAsn.getClass()
                        .getName());
            }
            
        }
        catch (VMFException e)
        {
            logger.error("sendReliableEvent error. rpt= {}", rptAsn, e);
        }
    }

    protected Class<? extends VmfMO> getClazz()
    {
        return clazz;
    }
    /**发送通知*/
    protected void sendNotification(FStruct rpt, char procID, byte taskmgr,
            int cmd)
    {
        // The header is built from procID, taskmgr and cmd. MdpCommunicationException and any
        // RuntimeException, including one from getSession, are logged and swallowed.
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
        try
        {
            MessageSessionFactory.getSession().sendNotification(head, rpt);
        }
        catch (MdpCommunicationException e)
        {
            logger.error("send notification error. head=" + head + ", rpt="
                    + rpt, e);
        }
        catch (RuntimeException e)
        {
            logger.error(
                    "send notification error, May can not get MDP proxy servcie. head="
                            + head + ", rpt=" + rpt, e);
        }

    }
    
    /** 新增PSM实体 */
    protected void addPsmInstance(Collection<? extends VmfMO> mos)
    {
        // 存在库存扩展点实现时不通知
        Object extendEx = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
        // When any IInventoryUtilExtPoint implementation is registered, the performance service is
        // not told about new resources.
        if (null != extendEx)
        {
            return;
        }
        IPmsResourceChange pmsResourceChange = Activator
                .getService(IPmsResourceChange.class);
        // The service may be absent, in which case nothing is notified.
        if (pmsResourceChange != null)
        {
            pmsResourceChange.notifyPmsResourceAdd(mos);
        }
    }

    /**删除PSM实体*/
    protected void removePsmInstance(Collection<? extends VmfMO> mos)
    {
        // 存在库存扩展点实现时不通知
        Object extendEx = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
        // Same rule as addPsmInstance: a registered inventory extension suppresses the removal
        // notice.
        if (null != extendEx)
        {
            return;
        }
        IPmsResourceChange pmsResourceChange = Activator
                .getService(IPmsResourceChange.class);
        if (pmsResourceChange != null)
        {
            pmsResourceChange.notifyPmsResourceRemove(mos);
        }
    }

}
