/*
 * Handles a disable-L3VPN-CTP request. decode parses each requested interface key and, through
 * disableCTP2Context, either records an admin-down modify in the transaction or marks the
 * interface with error 1107492919. The DBLinkageHandler registered on the context then sets the
 * operational status to down for modified interfaces without errors when the transaction is
 * persisted. encode translates the changed interfaces back into SAPs, and on failure it adds the
 * refused interfaces with an error result. canShutDown decides whether an interface may be shut
 * down, using extension points and the interface name.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnCtpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnCtpRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DisableL3vpnCtpTask extends
        AbstractConfigQTask<QAsnDisableL3vpnCtpReq, QAsnDisableL3vpnCtpRsp>
{
    private static final OssLog logger = OssLogFactory
            .getLogger(DisableL3vpnCtpTask.class);

    public DisableL3vpnCtpTask()
    {
        // Registers a default composite service for Interface objects in addition to the MODIFY
        // operation type.
        super(EOperationType.MODIFY);
        // 加入IFM的复合服务
        addMoCompositeService(Interface.class, new DefaultCompositeService(
                Interface.class));
    }

    // 关闭CTP的事务操作...
    public static void disableCTP2Context(Interface ifm, Context context)
    {
        if(canShutDown(ifm)){
            IMOChangeRecord<Interface> record = context
                    .addChangeRecord(Interface.class);
            // The admin status is changed on the object itself and then recorded as a modify of
            // the ifAdminStatus property.
            ifm.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.DOWN);
            record.addModify(ifm, new PropertyChangeItem("ifAdminStatus"));

            // The handler is added only when no context property exists under its class name.
            if (null == context.getProperty(DBLinkageHandler.class.getName()))
            {
                context.addDBLinkageHandler(new DBLinkageHandler());
            }    
        }else{
            // A refused interface gets admin status -1 and error 1107492919 and is never put in
            // the change record; encode looks for exactly this code to report it.
            ifm.setIfAdminStatus(-1);
            context.addMoOperResult(ifm, 1107492919);//无法关闭接口状态
        }
    }

    /**
     * Checks are made in order. If an ITaskSpecialAction extension exists, its answer alone
     * decides, and false is used if the call throws. Otherwise loopback names are refused; for
     * example, "LoopBack0" upper-cases to "LOOPBACK0" and gives false. Next, if the
     * routing-instance translator extension exists, only physical interface types qualify.
     * Otherwise the result is true.
     */
    private static boolean canShutDown(Interface mo)
    {
        ITaskSpecialAction specialAction = (ITaskSpecialAction)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ITaskSpecialAction.class);
        if (specialAction != null) {
            boolean isSupport = false;
            try
            {
                isSupport = specialAction.isSupportIfmEnableStatus();
            }
            catch(Exception e){
            	logger.error("failed new instance for ITaskSpecialAction!",e);
            }
            return isSupport;
        }
        
        String ifName = mo.getIfName().toUpperCase(Locale.ENGLISH);
        if (ifName.startsWith("LOOPBACK"))
        {
            return false;
        }
        Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        if( null != l3vpnRoutingInstanceExtPoit){  // 有L3VPN扩展点时只关闭物理接口
            // The interface type is derived from the name only and then matched against the
            // physical type set.
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            return U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(ifType);
        }
        return true;
    }

    /**
     * 解析入参，解析出CTP(interface)并加入待处理的事务中...
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void decode(QAsnDisableL3vpnCtpReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
    {
        // Each parsed interface is passed straight to disableCTP2Context with the transaction
        // context.
        IFdnParser<Interface> fdnParser = (IFdnParser<Interface>) new InterfaceFdnParser();
        Collection<QAsnUniResID> resIdList = req.ctpKeyList;
        for (QAsnUniResID resId : resIdList)
        {
            Interface ifm = fdnParser.getIndexMo(resId);
            disableCTP2Context(ifm, asnTranslatorContext.getTransactionContext());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void encode(QAsnDisableL3vpnCtpRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
        // 从OperResult结果回写....
        Set<Interface> mos = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(Interface.class).getAllChanges();
        @SuppressWarnings("rawtypes")
        IAsnTranslator<QAsnSAP, Interface> translator = Activator.getAsnTranslator(QAsnSAP.class, Interface.class);
        try
        {
            // All interfaces in the change record, that is, those accepted for shutdown, are
            // encoded as SAPs, and the result starts as success.
            Collection<QAsnSAP> asns = translator.encode(mos, asnTranslatorContext);
            rsp.sapList.addAll(asns);
            rsp.result.result = 0;
            OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
            // Refused interfaces are not in the change record, so when any result failed, those
            // with code 1107492919 are collected. The result is rebuilt from their errors, and
            // their SAPs are appended.
            if(operResult.hasFailed())
            {
            	List<Interface> ifs = new ArrayList<Interface>();
            	for(Map.Entry<VmfMO, ErrorInfo> entry : operResult.getAllMoOperResults().entrySet())
            	{
            		if(entry.getKey() instanceof Interface)
            		{
            			if(1107492919 == entry.getValue().getErrorCode())
            			{
                            Interface ifm = (Interface) entry.getKey();
                            ifs.add(ifm);
            			}
            		}
            	}
            	rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturnWithNoObjName(ifs, operResult);
            	Collection<QAsnSAP> qasnErrSapList = translator.encode(ifs, asnTranslatorContext);
            	rsp.sapList.addAll(qasnErrSapList);
            }
            
           
        }
        catch (VMFException e)
        {
            logger.error("encode mo error. mos=" + mos, e);
            // A translation failure replaces the result with 1107499878.
            rsp.result.result = 1107499878;
        }
    }

    // 对应与传过来的
    @Override
    protected Integer getAsnBestEffort(QAsnDisableL3vpnCtpReq req)
    {
        // The request's best-effort and task-flag fields are returned unchanged to the base task.
        return req.poBestEffort;
    }

    // 对应与传过来的
    @Override
    protected byte[] getAsnTaskFlag(QAsnDisableL3vpnCtpReq req)
    {
        return req.poTaskFlg;
    }

    /**
     * 事务持久化时，将没有错误的接口的运行状态置为Down。
     */
    private static class DBLinkageHandler implements IDBLinkageHandler
    {
        public DBLinkageHandler()
        {
        }

        /**
         * The modifies are processed first in the nested transaction's own context and then in the
         * total context, but in both cases errors are read from the total context.
         */
        @Override
        public void handler(NestingContext transaction)
        {
            setOperStatus2Down(transaction, transaction.getTotalContext());
            setOperStatus2Down(transaction.getTotalContext(),
                    transaction.getTotalContext());
        }

        private void setOperStatus2Down(Context context, Context totalContext)
        {
            IMOChangeRecord<Interface> changeRecord = context
                    .getChangeRecord(Interface.class);
            if (changeRecord == null)
            {
                return;
            }
            Set<Interface> toSetOperStatus = new HashSet<Interface>();
            for (Interface mo : changeRecord.getModifies())
            {
                // Interfaces with any nonzero error code in the total context keep their
                // operational status.
                if (totalContext.getMoErrorCode(mo) != 0)
                {
                    continue;
                }
                mo.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.DOWN);
                toSetOperStatus.add(mo);

            }
            // The chosen interfaces are gathered in a set first and then re-added as modifies
            // carrying the ifOperStatus change to DOWN.
            for (Interface mo : toSetOperStatus)
            {
                changeRecord.addModify(mo, new PropertyChangeItem(
                        "ifOperStatus", Interface.IF_OPER_STATUS_ENUM.DOWN,
                        null));
            }
        }
    }
}
