/*
 * Removes the requested IPv4 addresses from ports and reports the result for each port.
 * executeTask resolves each entry's interface, builds the address, queues it as an Ipv4Address
 * deletion and records the interface's ipv4Addresss property as modified. It then runs one
 * composite modify over the shared transaction context. encode reads the operation result from
 * that context, writes one port result per changed interface and sends a QAsnReleasePortIpReq for
 * the queued deletions. The change records must be registered before they are read, and modify
 * must run before encode, which relies on the result it leaves.
 */
package com.huawei.trans.ptn.lldp.nmtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnPortIPSetInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

class CancelIPAllocationTask extends AbstractNMIPAllocTask<QAsnSetPortIPReq, QAsnSetPortIPRsp> {


    @Override
    protected EOperationType getOperType() {
        return EOperationType.MODIFY;
    }

    @Override
    protected void executeTask(QAsnSetPortIPReq req, QAsnSetPortIPRsp rsp, Task task) {
        getLogger().info("begin to handle CancleIPAllocationTask.");
        // Starts as success; encode overwrites the whole result for each failing interface, so the
        // last failing interface in iteration order sets the reported code.
        rsp.result.result = 0;

        //分配context
        IAsnTranslationContext asnTranslatorContext = getAsnTranslatorContext();
        Context context = asnTranslatorContext.getTransactionContext();

        //设置context改变的对象,为了后面的encode correlation
        context.addChangeRecord(Ipv4Address.class);
        // Both records must exist before the lookups below. encode later reads the Interface
        // record for port results and the Ipv4Address record for the release.
        context.addChangeRecord(Interface.class);

        //初始化对象
        IMOChangeRecord<Interface> ifmMoChangeRecord = context.getChangeRecord(Interface.class);
        IMOChangeRecord<Ipv4Address> ipv4AddrMoChangeRecord = context.getChangeRecord(Ipv4Address.class);

        QAsnPortIPSetInfo qasnPortIPSetInfo = null;
        Interface ifm = null;
        Ipv4Address ipV4Address = null;
        QAsnIPAddress asnIPAddr = null;

        //设置修改属性变化
        for (Object qasnPortIPObj : req.portIPList) {
            qasnPortIPSetInfo = (QAsnPortIPSetInfo) qasnPortIPObj;
            asnIPAddr = qasnPortIPSetInfo.ipAddr;

            // 初始化端口接口
            ifm = getIfmByFdn(qasnPortIPSetInfo.portIndex);

            // 初始化IPv4对象
            ipV4Address = buildIpv4Address(asnIPAddr, ifm ,false);
            // With no built address, nothing is queued and the interface never enters the
            // Interface change record, so encode writes no port result for this entry. It is still
            // added to the query context below.
            if(null != ipV4Address) {
                ipv4AddrMoChangeRecord.addDelete(ipV4Address);

                // Attaching the address being deleted puts it in the interface's ipv4Addresss
                // list, which is the property recorded as modified.
                ifm.addIpv4Addresss(Collections.singletonList(ipV4Address));
                ifmMoChangeRecord.addModify(ifm, new PropertyChangeItem("ipv4Addresss"));
            }

            //设置Context
            addToIfmContext(ifm, qasnPortIPSetInfo.portIndex);
        }

        // One modify covers every port in the request, and encode reads its outcome through
        // context.getOperResult().
        getIfmCompositeService().modify(context);

        //返回encode
        encode(rsp, context);
    }


    protected void encode(QAsnSetPortIPRsp rsp, Context context) {
        OperResult operResult = context.getOperResult();
        Set<Interface> mos = context.getChangeRecord(Interface.class).getAllChanges();

        for (Interface mo : mos) {
            String errorMsg = "";
            // The object's own result code is replaced by the code and message of any ErrorInfo
            // found for it or its references; otherwise the message stays empty.
            int errorCode = AsnTranslatorUtil.getMosResultCode(mo, operResult);
            ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if (null != errorInfo) {
                errorCode = errorInfo.getErrorCode();
                errorMsg = errorInfo.getErrorMessage();
            }

            if (0 != errorCode) {
                rsp.result = buildQAsnErrInfoReturn(errorCode, errorCode);
            }
            //封装rsp结果
            QAsnPortResult qasnPortResult = new QAsnPortResult();
            rsp.portResultList.add(qasnPortResult);
            // Without a query context for the interface, the port result is left with no
            // portIndex.
            if (null != getIfmQueryCtxByIfm(mo)) {
                qasnPortResult.portIndex = getIfmQueryCtxByIfm(mo).getqAsnUniResID();
            }
            qasnPortResult.result = buildAsnSingleReturn(0 == errorCode, errorCode, AsnUtil.getBytes(errorMsg));
        }

        //通知联合资源室，释放IP信息
        Set<Ipv4Address> deletes = context.getChangeRecord(Ipv4Address.class).getDeletes();
        // Every queued deletion is released, whatever each interface's result code was.
        if (!CollectionUtils.isEmpty(deletes)) {
            QAsnReleasePortIpReq req = new QAsnReleasePortIpReq();
            req.poIPType = 1;
            try {
                // If conversion throws, the exception is logged and the request below is still
                // sent without these entries.
                req.olstPortIp.addAll(convertToQAsnReleasePortIPInfo(deletes,context));
            } catch (VMFException e) {
                getLogger().error("encode delete ipv4address failed!", e);
            }
            sendSyncMessage('\u0bce', (byte) 0, 11536371, req, rsp, 60);
        }

    }


}
