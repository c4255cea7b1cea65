/*
 * Answers a query for one CAR policy's details by reading it straight from the default DAO instead
 * of through a change record. executeTask defaults the response policy info, checks that the
 * requested policy type is 10 and delegates to getCarInfo. A wrong type and a query exception each
 * set a fixed return code. getCarInfo looks the policy up by device id and name, and copies its
 * rate and burst values, the action, remark colour and remark queue for each colour, and the
 * colour mode into the response.
 */
package com.huawei.trans.ptn.qos.task.car;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetCarPlcyDetailTask
        extends
        AbstractQTask<AsnPTNGetCarPlcyDetailReq, AsnPTNGetCarPlcyDetailRsp>
{
    @Override
    protected void executeTask(AsnPTNGetCarPlcyDetailReq req,
            AsnPTNGetCarPlcyDetailRsp rsp, Task task)
    {

        // 设置默认值
        QosUtil.setDefaultAsnValue(rsp.oPlcyInfo);

        // Defaults are set first, so the error paths below, which never touch oPlcyInfo, return it
        // in its defaulted state.
        try
        {
            // 确认为Car策略
            if (10 == req.oPlcyBase.iType.value)
            {
                getCarInfo(req, rsp);
            }
            else
            {
                getLogger().error(
                        "GetCarPlcyDetailTask wrong policy type. the type is ",
                        req.oPlcyBase.iType);
                // 策略类型不符
                rsp.result = QosUtil.getRetCode(1107427184);
                return;
            }

        }
        catch (VMFException e)
        {
            getLogger().error("GetCarPlcyDetailTask query failed!", e);
            // Any VMFException from the lookup becomes one fixed return code; the exception's own
            // error code is not used here, unlike in the config tasks.
            rsp.result = QosUtil.getRetCode(1107499878);
        }

    }

    /**
     * Declares VMFException so that executeTask's catch turns a failed query into an error result.
     */
    void getCarInfo(AsnPTNGetCarPlcyDetailReq req,
            AsnPTNGetCarPlcyDetailRsp rsp) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // The query condition is a QosCar that carries only the device id and the name.
        Collection<QosCar> conditions = new ArrayList<QosCar>();
        QosCar mo = new QosCar();
        mo.setDevID(req.neID.intValue());
        mo.setCarName(AsnUtil.strValue(req.oPlcyBase.iPlcyID));
        conditions.add(mo);
        Collection<QosCar> cars = null;
        cars = dao.queryByKey(QosCar.class, conditions, true);

        // 查不到策略信息，返回策略信息不存在
        if (CollectionUtils.isEmpty(cars))
        {
            // The log shows strPolicyName from the request, while the lookup itself used iPlcyID.
            rsp.result = QosUtil.getRetCode(1107361792);
            getLogger().error(
                    "car policy is not exist. policy name = "
                            + AsnUtil.strValue(req.oPlcyBase.strPolicyName));
            return;
        }

        // If more than one match comes back, only the first from the iterator is used.
        QosCar carDBData = cars.iterator().next();

        // The base info is built from the request, not from the stored object, so the response
        // echoes the caller's policy base.
        rsp.oPlcyInfo.oPlcyBase = new AsnPTNQosPlcyBaseInfo(req.oPlcyBase);

        // Rate and burst values are converted with BigInteger.valueOf; the mode and colour fields
        // below are assigned directly to their value members.
        rsp.oPlcyInfo.oCarInfo.iCBS = BigInteger.valueOf(carDBData.getCbs());
        rsp.oPlcyInfo.oCarInfo.iPBS = BigInteger.valueOf(carDBData.getPbs());
        rsp.oPlcyInfo.oCarInfo.iCIR = BigInteger.valueOf(carDBData.getCir());
        rsp.oPlcyInfo.oCarInfo.iPIR = BigInteger.valueOf(carDBData.getPir());
        rsp.oPlcyInfo.oCarInfo.iGreenHandleMode.value = carDBData
                .getGreenAction();
        rsp.oPlcyInfo.oCarInfo.iGreenRemarkColor.value = carDBData
                .getGreenColor();
        rsp.oPlcyInfo.oCarInfo.iGreenRemarkQueue.value = carDBData
                .getGreenServiceClass();
        rsp.oPlcyInfo.oCarInfo.iRedHandleMode.value = carDBData.getRedAction();
        rsp.oPlcyInfo.oCarInfo.iRedRemarkColor.value = carDBData.getRedColor();
        rsp.oPlcyInfo.oCarInfo.iRedRemarkQueue.value = carDBData
                .getRedServiceClass();
        rsp.oPlcyInfo.oCarInfo.iYellowHandleMode.value = carDBData
                .getYellowAction();
        rsp.oPlcyInfo.oCarInfo.iYellowRemarkColor.value = carDBData
                .getYellowColor();
        rsp.oPlcyInfo.oCarInfo.iYellowRemarkQueue.value = carDBData
                .getYellowServiceClass();
        rsp.oPlcyInfo.oCarInfo.iColorModle.value = carDBData.getColorAware();
        // Success is set only after every field has been copied.
        rsp.result = QosUtil.getRetCode(0);
    }
}
