/*
 * Drives incremental sync of VpwsInstance changes for the L2VPN feature and reports them as native
 * Ethernet service events. Before the framework step, incrSyncPreProcess drops changes to
 * instances whose instanceType is set and not 0, and deletes the SvrQosVuni rows tied to the ACs
 * of deleted instances. It then calls the parent, and after that deletes ACs already stored for
 * created instances that carry ACs. After the sync, incrSyncPost reads the same VpwsInstance
 * change record and sends one reliable event each for deletes, modifies and creates, in that
 * order. Create and modify reports carry service data that the TENativeETHSrvUtilForVRP singleton
 * returns for the changed keys, and modify entries also get a description operation mask; the
 * delete report carries only keys.
 */
package com.huawei.trans.nativeeth.impl;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreateNativeEthSrvRpt;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvRpt;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvRpt;
import com.huawei.trans.nativeeth.task.TENativeETHSrvUtilForVRP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VRP L2VPN 数据增量同步处理扩展类
 * 
 *
 */


public class TEL2vpnSyncHandlerForVRP extends AbstractFeatureSyncHandler
{

    /**
     * The constructor fills this with VpwsInstance only. getTopMoClasses returns this same set
     * object, so anything a caller adds to it changes what this handler reports.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes =
        new LinkedHashSet<Class<? extends VmfMO>>();

    private static final Logger logger =
        LoggerFactory.getLogger(TEL2vpnSyncHandlerForVRP.class);

    /**
     * 创建同步
     */
    private static final int Q_CREATE_NATIVE_ETH_RELIABLEEVENT = 11536205;

    /**
     * 删除同步
     */
    private static final int Q_DELETE_NATIVE_ETH_RELIABLEEVENT = 11536206;

    /**
     * 修改同步
     */
    private static final int Q_MODIFY_NATIVE_ETH_RELIABLEEVENT = 11536207;

    /**
     * 修改同步的修改掩码
     */
    private static final int Q_MODIFY_NATIVE_ETH_DESCRIPTION = 1;

    
    /**
	 * 非法值
	 */
    private static final int INVALID_VALUE = -1;

    /**
     * 操作类型封装
     * 
    **/
    public static int poOperBit = INVALID_VALUE;

    /**
     * 构造器
     */
    public TEL2vpnSyncHandlerForVRP()
    {
        moTypes.add(VpwsInstance.class);
    }

    /**
     * Works in three steps around super.incrSyncPreProcess: the type filter and the QosVuni
     * cleanup for deletes run before it, and the AC cleanup for creates runs after it.
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
        Context context = incrSyncContext.getContext();

        // getAllChanges gives every changed instance regardless of change kind, so one loop can
        // filter creates, deletes and modifies together.
        Set<VpwsInstance> vpwsInstances = context.getChangeRecord(VpwsInstance.class).getAllChanges();

        IMOChangeRecord<VpwsInstance> record = context.getChangeRecord(VpwsInstance.class);

        for (VpwsInstance vpwsInstance : vpwsInstances)
        {
            // 只同步实例类型为0的实例
            if (null != vpwsInstance.getInstanceType() && 0 != vpwsInstance.getInstanceType())
            {
                // A null instanceType is kept, and so is 0; any other value is cancelled as a
                // create, delete and modify. For example, type 2 is dropped and null stays, so
                // neither the cleanup below nor incrSyncPost ever sees a type-2 instance.
                record.cancelCreate(vpwsInstance);
                record.cancelDelete(vpwsInstance);
                record.cancelModify(vpwsInstance);
            }
        }

        // Deletes are read after the type filter, so QosVuni cleanup only touches untyped or
        // type-0 instances.
        Collection<VpwsInstance> inst = record.getDeletes();
        if (!CollectionUtils.isEmpty(inst))
        {
            logger.info("Size of record.getDeletes() VpwsInstance is : " + inst.size());
            patchVpwsInatanceInfoForDelete(inst);
        }
        super.incrSyncPreProcess(incrSyncContext);

        // Creates are read only after the parent pre-processing has run.
        Collection<VpwsInstance> vpwsInsts = record.getCreates();
        if (!CollectionUtils.isEmpty(vpwsInsts))
        {
            logger.info("Size of record.getCreates() VpwsInstance is : " + vpwsInsts.size());
            faultToleranceFiltering(vpwsInsts);
        }
    }

    /**
     * 删除数据库中已存在的、属于新建实例的ac
     *
     * @param vpwsInsts
     */
    private void faultToleranceFiltering(Collection<VpwsInstance> vpwsInsts) {
        // Instances with no ACs of their own are skipped. For the rest, any AC in the database
        // with the same devID, vrID and instanceName is deleted.
        for (VpwsInstance vpwsInst : vpwsInsts) {
            if (CollectionUtils.isEmpty(vpwsInst.getL2vpnAcs())) {
                continue;
            }
            // Each instance gets its own Context and DAO, so its delete is merged apart from the
            // sync context. A VMFException for one instance is logged and the loop goes on to the
            // next.
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx);
            try {
                Collection<L2vpnAc> acs = new ArrayList<>();
                L2vpnAc ac = new L2vpnAc();
                ac.setDevID(vpwsInst.getDevID());
                ac.setVrID(vpwsInst.getVrID());
                ac.setInstanceName(vpwsInst.getInstanceName());
                acs.add(ac);

                // The probe AC carries only the three key fields, which are exactly the condition
                // columns named here.
                Collection<L2vpnAc> l2vpnAcs = dao.queryByFields(L2vpnAc.class,
                        new String[] {"devID", "vrID", "instanceName"}, acs, true);
                if(CollectionUtils.isEmpty(l2vpnAcs)) {
                    logger.info("There is no l2vpnAcs! for " + vpwsInst);
                    continue;
                }

                // The found ACs are registered as deletes in the local context, and merge then
                // applies them for L2vpnAc.
                ctx.addChangeRecord(L2vpnAc.class).addDelete(l2vpnAcs);
                dao.merge(L2vpnAc.class, false);
            } catch (VMFException e) {
                logger.error("query svrqosvuni faild!", e);
            }
        }
    }

    /**
	 * 
	 * @param ret
	 * @param ctx
	 */
    protected void incrSyncPost(int ret, Context ctx)
    {
        // Deletes go out first, then modifies, then creates, each as a separate event. Each
        // handler returns early on its own empty list without stopping the others.
        IMOChangeRecord<VpwsInstance> mochangeRecord = ctx.getChangeRecord(VpwsInstance.class);
        if (mochangeRecord == null)
        {
            logger.error("IMOChangeRecord<VpwsInstance> is null");
            return;
        }
        handleDelete(mochangeRecord);
        handleModify(mochangeRecord);
        handleCreate(mochangeRecord);
    }

    /**
     * @param mochangeRecord
     */
    private void handleCreate(IMOChangeRecord<VpwsInstance> mochangeRecord)
    {

        Collection<VpwsInstance> createMos = mochangeRecord.getCreates();
        // An empty create list only logs and sends nothing; the delete and modify events have
        // already been handled by this point.
        if (createMos == null || createMos.isEmpty())
        {
            logger.error("no create  record found in Context");
            return;
        }

        QAsnUniResID nativeEthSrvKey = null;
        // One key is built per created instance, in the order the change record returns them.
        List<QAsnUniResID> reqNativeETHSrvKeyList = new ArrayList<QAsnUniResID>(createMos.size());
        QAsnNativeEthSrvList rspNativeETHSrv = null;

        for (VpwsInstance vpws : createMos)
        {
            nativeEthSrvKey = converToServiceKey(vpws);
            reqNativeETHSrvKeyList.add(nativeEthSrvKey);
        }

        TENativeETHSrvUtilForVRP nativeETHSrv = TENativeETHSrvUtilForVRP.getInstance();

        // decode must run before encode: only decode receives the key list, and encode takes no
        // argument, so the list it returns depends on what decode was given.
        nativeETHSrv.decode(reqNativeETHSrvKeyList);

        rspNativeETHSrv = nativeETHSrv.encode();

        // If no service data comes back, no create event is sent even though creates exist.
        if (rspNativeETHSrv.isEmpty())
        {
            logger.error("no native eth service found");
            return;
        }

        QAsnCreateNativeEthSrvRpt rpt = new QAsnCreateNativeEthSrvRpt();
        rpt.srvList = rspNativeETHSrv;
        sendReliableEvent(rpt, Q_CREATE_NATIVE_ETH_RELIABLEEVENT);
    }
    

    /**
     * @param mochangeRecord
     */
    private void handleModify(IMOChangeRecord<VpwsInstance> mochangeRecord)
    {
        Collection<VpwsInstance> modifyMos = mochangeRecord.getModifies();
        
        if (modifyMos == null || modifyMos.isEmpty())
        {
            logger.error("no modify  record found in Context");
            return;
        }

        QAsnUniResID nativeEthSrvKey = null;
        // Keys are built the same way as for creates, so fillOperationMask can match them against
        // srvKey later.
        List<QAsnUniResID> reqNativeETHSrvKeyList = new ArrayList<QAsnUniResID>(modifyMos.size());
        QAsnNativeEthSrvList rspNativeETHSrv = null;
        for (VpwsInstance vpws : modifyMos)
        {
            nativeEthSrvKey = converToServiceKey(vpws);
            reqNativeETHSrvKeyList.add(nativeEthSrvKey);
        }

        TENativeETHSrvUtilForVRP nativeETHSrv = TENativeETHSrvUtilForVRP.getInstance();

        nativeETHSrv.decode(reqNativeETHSrvKeyList);

        rspNativeETHSrv = nativeETHSrv.encode();

        if (rspNativeETHSrv.isEmpty())
        {
            logger.error("no native eth service found");
            return;
        }

        // The mask is written onto the encoded entries before the report is built, so each sent
        // entry already holds its poOperBit.
        fillOperationMask(mochangeRecord, rspNativeETHSrv, modifyMos);

        QAsnModifyNativeEthSrvRpt rpt = new QAsnModifyNativeEthSrvRpt();
        rpt.srvList = rspNativeETHSrv;
        sendReliableEvent(rpt, Q_MODIFY_NATIVE_ETH_RELIABLEEVENT);
    }

    /**
     * @param mochangeRecord
     */
    private void handleDelete(IMOChangeRecord<VpwsInstance> mochangeRecord)
    {
        Collection<VpwsInstance> deleteMos = mochangeRecord.getDeletes();

        if (deleteMos == null || deleteMos.isEmpty())
        {
            logger.error("no delete record found in Context");
            return;
        }
        // A delete report needs only keys built from the instances themselves, so no service
        // lookup is made here.
        QAsnDeleteNativeEthSrvRpt rpt = new QAsnDeleteNativeEthSrvRpt();
        
        for(VpwsInstance instance : deleteMos)
        {
            rpt.srvKeyList.add(converToServiceKey(instance));
        }
        
        sendReliableEvent(rpt, Q_DELETE_NATIVE_ETH_RELIABLEEVENT);
    }
    
    // 定位删除实例的L2vpnAc对应的QosVuni，并一起删除
    private void patchVpwsInatanceInfoForDelete(Collection<VpwsInstance> instances) {
        // For each deleted instance, finds its ACs by devID, vrID and instanceName. Then, for each
        // AC, it finds SvrQosVuni rows on the same device and interface with service type
        // VPWS_LOCALCCC.
        for (VpwsInstance inst : instances) {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx);
            try {
                Collection<L2vpnAc> acs = new ArrayList<>();
                L2vpnAc ac = new L2vpnAc();
                ac.setDevID(inst.getDevID());
                ac.setVrID(inst.getVrID());
                ac.setInstanceName(inst.getInstanceName());
                acs.add(ac);
                
                Collection<L2vpnAc> l2vpnAcs = dao.queryByFields(L2vpnAc.class,
                        new String[] {"devID", "vrID", "instanceName"}, acs, true);
                if(CollectionUtils.isEmpty(l2vpnAcs)) {
                    logger.warn("There is no l2vpnAcs! for " + inst);
                    continue;
                }
                
                for (L2vpnAc l2vpnAc : l2vpnAcs) {
                    SvrQosVuni qosVuniCondition = new SvrQosVuni();
                    qosVuniCondition.setDevID(l2vpnAc.getDevID());
                    qosVuniCondition.setIfName(l2vpnAc.getInterfaceName());
                    qosVuniCondition.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPWS_LOCALCCC);
                    
                    Collection<SvrQosVuni> qosVuniMos = dao.queryByFields(SvrQosVuni.class,
                            new String[] {"devID", "ifName", "serviceType"},
                            Arrays.asList(qosVuniCondition), true);

                    if(CollectionUtils.isEmpty(qosVuniMos)) {
                        logger.warn("There is no svrqosvuni! for " + l2vpnAc);
                        continue;                    
                    }
                    
                    logger.info("query SvrQosVuni mo. size is " + qosVuniMos.size());
                    inst.addKeyRefMos(qosVuniMos); // 把ac关联的QosVuni加到实例的关联对象中
                    
                    // The delete is merged per AC inside the loop. A VMFException ends the
                    // remaining ACs of that instance, but later instances are still processed.
                    ctx.addChangeRecord(SvrQosVuni.class).addDelete(qosVuniMos);
                    dao.merge(SvrQosVuni.class, false);
                }
            } catch (VMFException e) {
                logger.error("query svrqosvuni faild!", e);
            }
        }

    }

    /**
     * 发送异步同步通知
     * 
     * @param rpt 异步通知内容
     * @param eventID 异步通知标识
     */
    private void sendReliableEvent(FStruct rpt, int eventID)
    {
        // A send failure is logged with the event ID and swallowed, so incrSyncPost still goes on
        // to the next change kind. The report is logged only after the send returns.
        IMessageSession session = MessageSessionFactory.getSession();

        try
        {
            session.sendReliableEvent(eventID, rpt);
            logger.info("sendReliableEvent:" + AsnUtil.toString(rpt, 10240000));
        }
        catch (VMFException e)
        {
            logger.error("eventID=" + eventID, e);
        }
    }

    private QAsnUniResID converToServiceKey(VpwsInstance instance)
    {

        // Builds the key by hand in the NE=...,NETH=... layout that TENativeEthUniResIDParser
        // documents. For example, devID 5 and instance name eth1 give strFDN bytes of
        // "NE=5,NETH=eth1" and strMOC bytes of "NETH", using the platform default charset.
        QAsnUniResID fdn = new QAsnUniResID();
        fdn.neID = instance.getDevID();
        fdn.strFDN = ("NE="+instance.getDevID()+","+"NETH="+instance.getInstanceName()).getBytes();
        fdn.strMOC = "NETH".getBytes();
        return fdn;

    }
    
    /**
	 * 封装原生以太网服务修改类别
     * @param mochangeRecord
     * @param srvList
     * @param modifyMos
     * 
    **/
    private void fillOperationMask(IMOChangeRecord<VpwsInstance> mochangeRecord,
            QAsnNativeEthSrvList srvList, Collection<VpwsInstance> modifyMos)
    {
        // Every returned entry is checked against every modified instance, so work grows as
        // entries times instances times changed properties.
        for (Object obj : srvList)
        {
            QAsnNativeEthSrv eth = (QAsnNativeEthSrv) obj;
            for (VpwsInstance vpws : modifyMos)
            {
                // 在处理修改同步消息之前，需要判断是哪个参数修改了
                Collection<PropertyChangeItem> changes = mochangeRecord.getModifyPropertyItems(vpws);
                int operBit = INVALID_VALUE;

                for (PropertyChangeItem p : changes)
                {
                    if (p.getPropertyName().equals("description"))
                    {
                    	// operBit starts at -1; the first description change sets it to 1, and a
                    	// repeat ORs in 1, which leaves it at 1. An instance with only other
                    	// property changes stays at -1 and never sets poOperBit.
                    	if (INVALID_VALUE == operBit) {
							operBit = Q_MODIFY_NATIVE_ETH_DESCRIPTION;
						} else {
							operBit = (operBit | Q_MODIFY_NATIVE_ETH_DESCRIPTION);
						}
                        
                    }
                }
                // 在能够对应上并且属性修改是当前的参数的情况下，操作类型才会被封装成参数所指定的值
                if (INVALID_VALUE != operBit
                        && eth.srvKey.toString().equals(converToServiceKey(vpws).toString()))
                {
                    // The match compares srvKey's toString with that of a freshly built key for
                    // the instance. Entries with no matching description change keep the poOperBit
                    // that encode gave them.
                    eth.poOperBit = operBit;
                }
            }
        }
       
    }

    /**
     * 获取特性名称
     * 
     * @return 特性名称
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    /**
     * 获取接口处理所支持的MO类型
     * 
     * @return 接口所支持MO类型
     */
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypes;
    }
}
