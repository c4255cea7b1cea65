/*
 * Turns a modify-DHCP-relay request into Interface change records and relay settings, then builds
 * the response from the results of the operation. decode handles each SAP in the request: it
 * resolves the interface key, stores it in the translation context, records it as a modified
 * Interface and passes the SAP to DhcpExtPoint.decodeModify. encode reads the change records and
 * the OperResult held in the shared transaction context. A failing source-option-address result
 * takes precedence over the Interface result. Option82 format changes are then published in a
 * separate notification.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyDhcpRelayReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyDhcpRelayRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.service.DhcpExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Set;

public class QAsnModifyDhcpRelayTask extends AbstractConfigQTask<QAsnModifyDhcpRelayReq, QAsnModifyDhcpRelayRsp>
{

    /**
     * One extension-point instance per task, reused for every SAP decoded and holding the
     * DHCP-specific decode logic.
     */
    final DhcpExtPoint dhcpExt = new DhcpExtPoint();

    public QAsnModifyDhcpRelayTask()
    {
        // Declares the task as a MODIFY operation for the config-task framework.
        super(EOperationType.MODIFY);
        // Registers a default composite service for Interface, the MO type whose change records
        // decode adds.
        addMoCompositeService(Interface.class, new DefaultCompositeService<Interface>(Interface.class));
    }

    @Override
    protected void decode(QAsnModifyDhcpRelayReq req, Task task, IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        // 遍历配置列表
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();

        // Each element is cast to QAsnSAP, so any other element type fails with a
        // ClassCastException.
        for (Object o : req.olstDhcpRelayInfo)
        {
            QAsnSAP sap = (QAsnSAP) o;

            // 将ASN值转化为DTO值，放入ASN转化上下文
            Interface ifm = fdnParser.getIndexMo(sap.ctpKey);
            // Stored under the Interface class name as the key, so the extension point can look up
            // the current interface.
            asnTranslatorContext.addProperty(Interface.class.getName(), ifm);
            IMOChangeRecord<Interface> recorder = asnTranslatorContext.getTransactionContext().addChangeRecord(Interface.class);
            // The change item names ifName with null old and new values, so the interface is
            // registered as modified without any property value actually being changed here.
            recorder.addModify(ifm, new PropertyChangeItem("ifName", null, null));// 添加更改请求
                                                                                  // 添加
                                                                                  // Interface
                                                                                  // 对象到事务管理记录器，认为是更改请求

            // DHCP中继配置解析
            dhcpExt.decodeModify(ifm, asnTranslatorContext, sap);
        }
    }

    @Override
    protected void encode(QAsnModifyDhcpRelayRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        // Starts as success (0) and is replaced only by a non-zero result from one of the checks
        // below.
        rsp.result.result = 0;
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        boolean isSourceOptAddrSuccess = true;

        // 中继源地址选项操作结果
        Set<DhcpRelaySourceOptAddr> dhcpRelaySourceOptAddrs = context.getChangeRecord(DhcpRelaySourceOptAddr.class)
                .getAllChanges();
        // The source-option-address result is evaluated only when such changes were recorded;
        // otherwise the Interface result alone decides.
        if (!dhcpRelaySourceOptAddrs.isEmpty())
        {
            QAsnErrInfoReturn sourceOptAddrResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(dhcpRelaySourceOptAddrs, operResult);
            if (0 != sourceOptAddrResult.result)
            {
                rsp.result = sourceOptAddrResult;
                // Clearing the flag skips the Interface check, so the source-option-address error
                // is the one returned even if the Interface result also failed.
                isSourceOptAddrSuccess = false;
            }
        }

        if (isSourceOptAddrSuccess)
        {
            // Interface操作结果
            Set<Interface> interfaces = context.getChangeRecord(Interface.class).getAllChanges();
            // Combines the recorded Interface MOs with the transaction's OperResult into one ASN
            // error result.
            QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);
            if (oResult.result != 0)
            {
                rsp.result = oResult;
            }
        }

        // 通知Option82格式的变更
        notifyStatusChanges(asnTranslatorContext.getTransactionContext());
        getLogger().info("QAsnModifyDhcpRelayTask end.");
    }

    /**
     * Notify all adapter and service module that the DHCP option82 format of the interface is changed.
     */
    private void notifyStatusChanges(Context context)
    {
        // A fresh context makes the notification carry only the option82 format changes, not every
        // change in the transaction.
        Context tempContext = new Context();
        // When no DB change record exists for the format type, the published context carries only
        // the task flag.
        if (context.getDBChangeRecord(DhcpIntfOpt82Formate.class) != null)
        {// update / delete notify
            tempContext.addChangeRecord(DhcpIntfOpt82Formate.class).addAll(
                    context.getChangeRecord(DhcpIntfOpt82Formate.class));
        }
        tempContext.setTaskFlag(context.getTaskFlag());// 设置事务组
        MOChangePublisher.getInstance().notifyChanges(tempContext);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyDhcpRelayReq req)
    {
        // Passes the request's best-effort setting through to the framework unchanged.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyDhcpRelayReq req)
    {
        // Always returns an empty task flag, whatever the request contains.
        return new byte[0];
    }
}
