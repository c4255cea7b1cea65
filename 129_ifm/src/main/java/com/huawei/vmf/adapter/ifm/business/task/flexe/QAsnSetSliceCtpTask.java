/*
 * Turns a slice-configuration request into change records in the transaction context, then fills
 * the response from each object's operation result. decode walks each slice CTP entry and resolves
 * its interface from the key. If the name contains a dot it records a modify of the EthSubIf slice
 * id; otherwise it builds NetSlice objects, records them as creates or deletes, and records a
 * modify of the interface's netSlices. Each resolved interface is stored against its request entry
 * in mapMo2SliceCtp, which encode later reads, so decode must run before encode on the same
 * instance. Two nested composite services registered in the constructor carry out the EthSubIf and
 * Interface changes.
 */
package com.huawei.vmf.adapter.ifm.business.task.flexe;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnSliceCtp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetSliceCtpReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetSliceCtpRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MBB设置切片配置信息
 *
 */
public class QAsnSetSliceCtpTask extends AbstractConfigQTask<QAsnSetSliceCtpReq, QAsnSetSliceCtpRsp> {
    /**
     * Compared with poOperMask; any other mask value still records the modify, but with no slice
     * id set on a sub-interface and no slice create or delete.
     */
    private static final Integer OPERMASK_ADD = 1;

    private static final Integer OPERMASK_DEL = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnSetSliceCtpTask.class);

    /**
     * Resolves a request ctpKey into its Interface object.
     */
    private final InterfaceFdnParser parser = new InterfaceFdnParser();

    /**
     * Filled by decode and read by encode. Because it is a HashMap, response entries come out in
     * hash order, not request order, and entries whose interfaces are equal as keys keep only the
     * later request entry.
     */
    private final Map<VmfMO, QAsnSliceCtp> mapMo2SliceCtp = new HashMap<VmfMO, QAsnSliceCtp>();

    /**
     * 初始化
     */
    public QAsnSetSliceCtpTask() {
        super(EOperationType.MODIFY);
        // Registers one service per object class, so change records of EthSubIf and Interface are
        // carried out by the nested services below.
        super.addMoCompositeService(EthSubIf.class, new EthSubIfDefaultCompositeService());
        super.addMoCompositeService(Interface.class, new InterfaceDefaultCompositeService());
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetSliceCtpReq requestAsn) {
        return new byte[0];
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetSliceCtpReq requestAsn) {
        return null;
    }

    @Override
    protected void decode(QAsnSetSliceCtpReq request, Task task, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        // An empty list leaves mapMo2SliceCtp empty, so encode returns overall result 0 and no
        // entries.
        if (request.sliceCtpList.isEmpty()) {
            LOGGER.info("(req.sliceCtpList is empty.");
            return;
        }

        Context context = asnTranslatorContext.getTransactionContext();
        for (Object sliceCtpObj : request.sliceCtpList) {
            final QAsnSliceCtp sliceCtp = (QAsnSliceCtp) sliceCtpObj;
            // Entries with no mask or no slice ids never reach mapMo2SliceCtp, so they get no
            // entry in the response.
            if (sliceCtp.poOperMask == null || sliceCtp.sliceIDList.isEmpty()) {
                LOGGER.error("sliceCtp.sliceIDList || sliceCtp.poOperMask is empty.");
                continue;
            }
            final Interface mo = this.parser.getIndexMo(sliceCtp.ctpKey);
            // A dot in the interface name selects the sub-interface branch; any other name takes
            // the NetSlice branch.
            if (mo.getIfName().contains(".")) {
                // 子接口只可以绑定一个切片
                final BigInteger sliceId = (BigInteger) sliceCtp.sliceIDList.iterator().next();
                // A fresh EthSubIf carries only the key fields and sliceInstanceId, so the modify
                // names just that property.
                final EthSubIf subIf = new EthSubIf();
                subIf.setDevID(mo.getDevID());
                subIf.setVrID(mo.getVrID());
                subIf.setIfName(mo.getIfName());
                if (OPERMASK_ADD.intValue() == sliceCtp.poOperMask.intValue()) {
                    subIf.setSliceInstanceId(sliceId.intValue());
                }
                else if (OPERMASK_DEL.intValue() == sliceCtp.poOperMask.intValue()) {
                    // A null slice id clears the sub-interface's binding.
                    subIf.setSliceInstanceId(null);
                }
                asnTranslatorContext.getTransactionContext().addChangeRecord(EthSubIf.class)
                        .addModify(subIf,
                                new PropertyChangeItem("sliceInstanceId"));
                // Links the sub-interface to the resolved interface; encode looks up results only
                // by that interface, through getMoWithRefOperResult.
                mo.addKeyRefMo(subIf);
            }
            else {
                final Collection<NetSlice> netSlices = new ArrayList<NetSlice>(sliceCtp.sliceIDList.size());
                for (Object obj : sliceCtp.sliceIDList) {
                    // Ids in this branch are cast to Long, while the sub-interface branch casts to
                    // BigInteger.
                    final Long sliceId = (Long) obj;
                    final NetSlice neSlice = new NetSlice();
                    neSlice.setDevID(mo.getDevID());
                    neSlice.setVrID(mo.getVrID());
                    neSlice.setIfName(mo.getIfName());
                    neSlice.setSliceInstanceId(sliceId);
                    netSlices.add(neSlice);
                    // Every NetSlice is added to the interface below whatever the mask is, so the
                    // interface modify carries the full list for both add and delete.
                    if (OPERMASK_ADD.intValue() == sliceCtp.poOperMask.intValue()) {
                        context.addChangeRecord(NetSlice.class).addCreate(neSlice);
                    }
                    else if (OPERMASK_DEL.intValue() == sliceCtp.poOperMask.intValue()) {
                        context.addChangeRecord(NetSlice.class).addDelete(neSlice);
                    }
                }
                mo.addNetSlices(netSlices);
                asnTranslatorContext.getTransactionContext().addChangeRecord(Interface.class)
                        .addModify(mo, new PropertyChangeItem("netSlices"));
            }
            // The entry is stored only after its change records, so encode can report a result for
            // it.
            this.mapMo2SliceCtp.put(mo, sliceCtp);
        }
    }

    @Override
    protected void encode(QAsnSetSliceCtpRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // Starts as success; any failed entry switches it to the overall failure code, and later
        // successes do not reset it.
        rsp.result.result = 0;
        for (Map.Entry<VmfMO, QAsnSliceCtp> entry : this.mapMo2SliceCtp.entrySet()) {
            final VmfMO mo = entry.getKey();
            final QAsnSliceCtp sliceCtp = entry.getValue();
            // A null result means nothing was recorded for this object, which is reported as
            // success, like an explicit success.
            final ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if (null != errorInfo) {
                if (AsnTranslatorUtil.isSuccess(errorInfo)) {
                    sliceCtp.result.isSuccess = true;
                    sliceCtp.result.retCode = 0;
                }
                else {
                    // 存在失败项时的整体错误码
                    rsp.result.result = 1107499878;
                    sliceCtp.result.isSuccess = false;
                    sliceCtp.result.retCode = errorInfo.getErrorCode();
                    sliceCtp.result.reason = StringUtil.globalByte(errorInfo.getErrorMessage());
                }
            }
            else {
                sliceCtp.result.isSuccess = true;
                sliceCtp.result.retCode = 0;
            }
            // The request entry object itself is returned in the response, with its result fields
            // filled in.
            rsp.sliceCtpList.add(sliceCtp);
        }
    }

    private static class EthSubIfDefaultCompositeService extends DefaultCompositeService<EthSubIf> {
        public EthSubIfDefaultCompositeService() {
            super(EthSubIf.class);
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

    private static class InterfaceDefaultCompositeService extends DefaultCompositeService<Interface> {
        public InterfaceDefaultCompositeService() {
            super(Interface.class);
        }

        /**
         * Steps run in this order: state, capability and conflict checks, then nesting contexts,
         * sending, filtering to device successes, syncing, and reporting.
         */
        @Override
        public void modify(Context context) {
            // Copies the recorded Interface modifies into a list that all later steps share.
            List<Interface> mos = new ArrayList<Interface>(context.getChangeRecord(getMoClass()).getModifies());
            checkDeployMoState(mos, context);
            checkDevCapability(mos, context);
            checkModifyMoConflict(mos, context);
            List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);

            // 下发配置
            List<Interface> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
            // Only objects that succeeded on the device go on to syncing and change reporting.
            List<Interface> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);

            // 同步接口状态
            syncDevMoInfos(devOperSuccessMos, context);

            // 上报接口变更通知
            reportMoConfigChanges(devOperSuccessMos, context);
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
}
