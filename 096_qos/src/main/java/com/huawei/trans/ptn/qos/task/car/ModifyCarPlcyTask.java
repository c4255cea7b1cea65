/*
 * Handles modification of a CAR policy. decode translates the request into the new QosCar, loads
 * the stored policy with the same device and name, and records one modify item per field in the
 * transaction's QosCar change record, pairing each new value with the old one. A translation or
 * lookup failure is kept in retCode instead. When retCode is set, encode echoes the request's
 * policy info with that code; otherwise it translates the recorded modified objects back into the
 * response. devID, retCode and asnPlcyInfo carry state from decode to encode, so decode must run
 * first on the same instance.
 */
package com.huawei.trans.ptn.qos.task.car;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyCarPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosCarPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ModifyCarPlcyTask
        extends
        AbstractConfigQTask<AsnPTNModifyCarPlcyDetailReq, AsnPTNModifyCarPlcyDetailRsp>
{
    /**
     * Taken from neID in decode and reused for the translator in encode.
     */
    private int devID;
    /**
     * Zero means decode succeeded; any other value is the VMFException error code caught in
     * decode, and it makes encode skip the change record.
     */
    private int retCode = 0;
    /**
     * The request's policy info, kept so that a failed decode can return it unchanged in the
     * response.
     */
    AsnPTNQosCarPolicyInfo asnPlcyInfo;

    public ModifyCarPlcyTask()
    {
        super(EOperationType.MODIFY);
        addMoCompositeService(QosCar.class,new DefaultCompositeService(
				QosCar.class));
    }

    @Override
    protected void decode(AsnPTNModifyCarPlcyDetailReq aReq, Task task,
            IAsnTranslationContext context)
    {

        asnPlcyInfo = aReq.oPlcyInfo;
        devID = aReq.neID.intValue();
        QosCar car = null;
        QosCar oldCar = null;
        try
        {
            AsnPTNQosCarPolicyInfoTranslator translator = new AsnPTNQosCarPolicyInfoTranslator(
                    devID);
            car = (QosCar) translator.decode(aReq.oPlcyInfo,context);
            // The stored policy is found by the name the translator produced; when none exists
            // getCarInfoByName throws, so oldCar is never null when setCarChangeItem runs.
            oldCar = getCarInfoByName(devID, car.getCarName());
        }
        catch (VMFException e)
        {
            getLogger().error("decode car failed!", e);
            // Returning here adds no modify items, and encode checks retCode before it reads the
            // change record.
            retCode = e.getErrorCode();
            return;
        }

        setCarChangeItem(car, oldCar, context);

    }

    /**
     * Adds fifteen property change items, one per listed field, each naming the property and
     * passing the new value first and the old value second. Items are added for every listed field
     * whether or not its value differs; the property name strings match the getters used beside
     * them.
     */
    protected void setCarChangeItem(QosCar car, QosCar oldCar,
            IAsnTranslationContext context)
    {
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosCar> carChangeRecord = iContext
                .addChangeRecord(QosCar.class);
        carChangeRecord.addModify(car, new PropertyChangeItem("carDescription",
                car.getCarDescription(), oldCar.getCarDescription()));
        carChangeRecord.addModify(car,
                new PropertyChangeItem("cbs", car.getCbs(), oldCar.getCbs()));
        carChangeRecord.addModify(car,
                new PropertyChangeItem("cir", car.getCir(), oldCar.getCir()));
        carChangeRecord.addModify(car,
                new PropertyChangeItem("pbs", car.getPbs(), oldCar.getPbs()));
        carChangeRecord.addModify(car,
                new PropertyChangeItem("pir", car.getPir(), oldCar.getPir()));
        carChangeRecord.addModify(car, new PropertyChangeItem("greenAction",
                car.getGreenAction(), oldCar.getGreenAction()));
        carChangeRecord.addModify(car, new PropertyChangeItem("greenColor",
                car.getGreenColor(), oldCar.getGreenColor()));
        carChangeRecord.addModify(car, new PropertyChangeItem(
                "greenServiceClass", car.getGreenServiceClass(),
                oldCar.getGreenServiceClass()));
        carChangeRecord.addModify(car, new PropertyChangeItem("redAction",
                car.getRedAction(), oldCar.getRedAction()));
        carChangeRecord.addModify(car, new PropertyChangeItem("redColor",
                car.getRedColor(), oldCar.getRedColor()));
        carChangeRecord.addModify(car, new PropertyChangeItem(
                "redServiceClass", car.getRedServiceClass(),
                oldCar.getRedServiceClass()));
        carChangeRecord.addModify(car, new PropertyChangeItem("yellowAction",
                car.getYellowAction(), oldCar.getYellowAction()));
        carChangeRecord.addModify(car, new PropertyChangeItem("yellowColor",
                car.getYellowColor(), oldCar.getYellowColor()));
        carChangeRecord.addModify(car, new PropertyChangeItem(
                "yellowServiceClass", car.getYellowServiceClass(),
                oldCar.getYellowServiceClass()));
        carChangeRecord.addModify(car, new PropertyChangeItem("colorAware",
                car.getColorAware(), oldCar.getColorAware()));
    }

    /**
     * Queries the default DAO with a key-only condition object holding the device id and name, and
     * returns the first match. An empty result raises a VMFException with a fixed code, which
     * decode stores in retCode.
     */
    private QosCar getCarInfoByName(int devId, String carName)
            throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<QosCar> conditions = new ArrayList<QosCar>();
        QosCar moCon = new QosCar();
        moCon.setDevID(devId);
        moCon.setCarName(carName);
        conditions.add(moCon);
        Collection<QosCar> qosCars = null;
        qosCars = dao.queryByKey(QosCar.class, conditions,
                true);
        if (CollectionUtils.isEmpty(qosCars))
        {
            //策略不存在
            String logInfo = "the car policy is not exist name = " + carName;

			throw new VMFException(1107499886, logInfo);
        }
        return qosCars.iterator().next();
    }

    @Override
    protected void encode(AsnPTNModifyCarPlcyDetailRsp aRsp,
            IAsnTranslationContext context)
    {
        // With retCode set, the response gets the mapped code and the untranslated request policy
        // info.
        if (retCode != 0)
        {
            aRsp.result = QosUtil.getRetCode(retCode);
            aRsp.oPlcyInfo = asnPlcyInfo;
            return;
        }
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosCar> carRecord = iContext
                .addChangeRecord(QosCar.class);
        try
        {
            // Unlike the create task there is no break: if several objects were recorded, each is
            // encoded in turn, and the last one's policy info and result remain.
            for (QosCar mo : carRecord.getModifies())
            {
                AsnPTNQosCarPolicyInfoTranslator translator = new AsnPTNQosCarPolicyInfoTranslator(
                        devID);
                aRsp.oPlcyInfo = (AsnPTNQosCarPolicyInfo) translator.encode(mo,
                        context);
                aRsp.result = new AsnSingleReturn(aRsp.oPlcyInfo.errCode);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode car failed!", e);
            // A translation failure replaces the result with the mapped error code; oPlcyInfo
            // keeps whatever the last successful pass set.
            aRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }

    }

    @Override
    protected byte[] getAsnTaskFlag(AsnPTNModifyCarPlcyDetailReq req)
    {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort(AsnPTNModifyCarPlcyDetailReq req)
    {
        return 1;
    }

}
