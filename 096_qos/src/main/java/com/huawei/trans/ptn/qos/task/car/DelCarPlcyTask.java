/*
 * Handles deletion of CAR policies named in a list of policy base entries. decode builds a
 * key-only QosCar for each entry of type 10, with the device id from neID and the name from the
 * policy id, and records them all as deletes in the transaction's QosCar change record. Entries of
 * any other type are logged and dropped. encode then walks the recorded deletes and adds one
 * base-info entry per object, with its own error code, to the response list.
 */
package com.huawei.trans.ptn.qos.task.car;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class DelCarPlcyTask
        extends
        AbstractConfigQTask<QAsnPTNQosDelPolicyReq, QAsnPTNQosDelPolicyRsp>
{

    public DelCarPlcyTask()
    {
        super(EOperationType.DELETE);
        addMoCompositeService(QosCar.class, new DefaultCompositeService(
                QosCar.class));
    }

    @Override
    protected void decode(QAsnPTNQosDelPolicyReq req, Task task,
            IAsnTranslationContext context)
    {

        // An empty list returns before decodeCar, so no delete is recorded; encode then finds no
        // deletes and reports only the success code.
        if (req.oPlcyBaseList.isEmpty())
        {
            getLogger().info("DelCarPlcyTask req.oPlcyBaseList is empty.");
            return;
        }

        decodeCar(req, task, context);
    }

    protected void decodeCar(QAsnPTNQosDelPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        // Presized to the request list; skipped entries just leave it smaller.
        Collection<QosCar> cars = new ArrayList<QosCar>(
                req.oPlcyBaseList.size());
        for (Object asn : req.oPlcyBaseList)
        {
            AsnPTNQosPlcyBaseInfo base = (AsnPTNQosPlcyBaseInfo) asn;
            // 确认为Car策略
            if (10 != base.iType.value)
            {
                getLogger().error(
                        "DelCarPlcyTask wrong plcytype ! type : "
                                + base.iType.value);
                continue;
            }

            QosCar mo = new QosCar();
            mo.setDevID(req.neID.intValue());
            // 设置mo主键
            mo.setCarName(AsnUtil.strValue(base.iPlcyID));
            cars.add(mo);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosCar> record = ctx
                .addChangeRecord(QosCar.class);
        // 记录待删除的mo
        record.addDelete(cars);
    }

    @Override
    protected void encode(QAsnPTNQosDelPolicyRsp rsp,
            IAsnTranslationContext context)
    {

        // Success is the starting value; it remains only when there are no deletes, because each
        // loop pass overwrites rsp.result.
        rsp.result = QosUtil.getRetCode(0);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosCar> record = ctx
                .addChangeRecord(QosCar.class);
        Set<QosCar> mos = record.getDeletes();
        for (QosCar mo : mos)
        {
            AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();
            // Car策略类型
            asn.iType.value = 10;
            // Converts the car name back into the numeric id form that decode read it from with
            // strValue.
            asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getCarName());
            asn.strPolicyName = AsnUtil.getBytes(mo.getCarDescription());
            asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
            // With several deletes, the response result ends as the error code of the last object
            // visited; earlier codes are kept only in their own list entries.
            rsp.result = asn.errCode;
            rsp.oPlcyBaseList.add(asn);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnPTNQosDelPolicyReq req)
    {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnPTNQosDelPolicyReq req)
    {
        return null;
    }

}
