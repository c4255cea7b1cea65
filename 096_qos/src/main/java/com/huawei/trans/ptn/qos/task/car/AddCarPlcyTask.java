/*
 * Handles a create request for a CAR policy in two phases around the framework's configuration
 * transaction. decode translates the request's policy info into a QosCar for the device given by
 * neID and registers it as a create in the transaction's QosCar change record. encode later reads
 * the creates from that record and translates only the first one back into the response. The
 * device id is held in a field between the two calls, so decode must run before encode on the same
 * instance.
 */
package com.huawei.trans.ptn.qos.task.car;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosCarPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;

public class AddCarPlcyTask extends
        AbstractConfigQTask<AsnPTNAddCarPlcyReq, AsnPTNAddCarPlcyRsp>
{

    /**
     * Set by decode from the request's neID and read by encode to build its translator; it stays 0
     * until decode has run.
     */
    private int devId;

    public AddCarPlcyTask()
    {
        super(EOperationType.CREATE);
        // Binds QosCar to a DefaultCompositeService; decode and encode both work only on QosCar
        // change records.
        addMoCompositeService(QosCar.class,
                new DefaultCompositeService(QosCar.class));
    }

    @Override
    protected void decode(AsnPTNAddCarPlcyReq asnReq, Task task,
            IAsnTranslationContext icontext)
    {

        devId = asnReq.neID.intValue();

        QosCar qCar = null;
        // If translation throws, the error is logged and decode returns before any create is
        // recorded, so encode finds no creates and leaves the response policy info unset.
        try
        {
            AsnPTNQosCarPolicyInfoTranslator translator = new AsnPTNQosCarPolicyInfoTranslator(
                    devId);
            qCar = (QosCar) translator.decode(asnReq.oPlcyInfo, icontext);
        }
        catch (VMFException e)
        {
            getLogger().error("AddCarPlcyTask decode failed!", e);
            return;
        }

        // encode reads the creates back through the same addChangeRecord(QosCar.class) call on the
        // transaction context.
        Context ctx = icontext.getTransactionContext();
        IMOChangeRecord<QosCar> carRecord = ctx
                .addChangeRecord(QosCar.class);
        carRecord.addCreate(qCar);
    }

    @Override
    protected void encode(AsnPTNAddCarPlcyRsp asnRsp,
            IAsnTranslationContext icontext)
    {

        AsnPTNQosCarPolicyInfoTranslator translator = new AsnPTNQosCarPolicyInfoTranslator(
                devId);
        Context ctx = icontext.getTransactionContext();
        IMOChangeRecord<QosCar> carRecord = ctx
                .addChangeRecord(QosCar.class);

        try
        {
            // 只编码第一个创建的Car策略
            for (QosCar mo : carRecord.getCreates())
            {
                asnRsp.oPlcyInfo = (AsnPTNQosCarPolicyInfo) translator.encode(
                        mo, icontext);
                // The response result comes from the error code the translator put into the
                // encoded policy info, so that object's outcome becomes the overall result.
                asnRsp.result = new AsnSingleReturn(asnRsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encodeCar  failed!", e);
            // On a translation failure the exception's error code is mapped through
            // QosUtil.getRetCode and replaces any result set inside the loop.
            asnRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnPTNAddCarPlcyReq asnReq)
    {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort(AsnPTNAddCarPlcyReq asnReq)
    {
        return 1;
    }

}
