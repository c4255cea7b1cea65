/*
 * Answers a WRED drop-policy detail query for one device. executeTask fills the response with
 * defaults, then branches on the request's policy type: 0x8 reads a QosSvrWred record and 0x9
 * reads a QosPortWred record. Both records are looked up by device ID and policy ID through the
 * default DAO. Each branch copies the first matching record's per-color high limit, low limit and
 * discard percentage into the response's drop attributes and sets the result itself. executeTask
 * sets the result only for an unknown type or for a VMFException raised during the lookup.
 */
package com.huawei.trans.ptn.qos.task.wred;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWredPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWredPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWredColor;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWredColor;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * <li>查询WRED策略信息。<li />
 *
 */
public class GetWredPlcyDetailTask extends AbstractQTask<AsnPTNGetWredPlcyDetailReq, AsnPTNGetWredPlcyDetailRsp> {

    @Override
    protected void executeTask(AsnPTNGetWredPlcyDetailReq req, AsnPTNGetWredPlcyDetailRsp rsp, Task task) {
        // Defaults go in before any branch runs, so even an error response carries a populated
        // oPlcyInfo, and colors missing from the stored record keep these defaults.
        QosUtil.setDefaultAsnValue(rsp.oPlcyInfo);

        try {

            // Any type other than 0x8 or 0x9 gets an error code, and no lookup is made.
            if (0x8 == req.oPlcyBase.iType.value) {
                /*业务wred策略信息查询*/
                this.getServiceWredInfo(req, rsp);
            } else if (0x9 == req.oPlcyBase.iType.value) {
                /*端口wred策略信息查询*/
                this.getPortWredInfo(req, rsp);
            } else {
                getLogger().error("GetWfqPlcyDetailTask wrong policy type. the type is ", req.oPlcyBase.iType);
                rsp.result = QosUtil.getRetCode(1107427184);
                return;
            }

        } catch (VMFException e) {
            // Only VMFException is caught here, and both branches declare it. A DAO failure in
            // either branch therefore ends with this query-failure code, replacing any result the
            // branch had set.
            getLogger().error("GetWredPlcyDetailTask query failed! ", e);
            rsp.result = QosUtil.getRetCode(1107499878);
        }
    }

    /**
     * <li>查询业务wred策略信息。<li />
     * @param req
     * @param rsp
     * @throws VMFException
     */
    protected void getServiceWredInfo(AsnPTNGetWredPlcyDetailReq req, AsnPTNGetWredPlcyDetailRsp rsp) throws VMFException {
        // The lookup key is a QosSvrWred that carries only the device ID and, as the WRED name,
        // the policy ID converted to a string; it is passed as a one-element condition collection.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<QosSvrWred> conditions = new ArrayList<QosSvrWred>();
        QosSvrWred qosWred = new QosSvrWred();
        qosWred.setDevID(req.neID.intValue());
        qosWred.setWredName(AsnUtil.strValue(req.oPlcyBase.iPlcyID));
        conditions.add(qosWred);
        Collection<QosSvrWred> qosWreds = dao.queryByKey(QosSvrWred.class, conditions, true);

        // No match gives a not-found error code. The log names the policy by strPolicyName, not by
        // the iPlcyID used as the key.
        if (CollectionUtils.isEmpty(qosWreds)) {
            // 策略不存在返回错误
            rsp.result = QosUtil.getRetCode(1107361792);
            getLogger().error("The wred policy is not exist. plcy name = " + AsnUtil.strValue(req.oPlcyBase.strPolicyName));
            return;
        }
        // Only the first match is used, and any further records returned for the same key are
        // ignored.
        QosSvrWred wred = qosWreds.iterator().next();

        // A record with no color entries is rejected with its own error code, before oPlcyBase is
        // set.
        if (wred == null || CollectionUtils.isEmpty(wred.getQosSvrWredColors())) {
            rsp.result = QosUtil.getRetCode(1107427182);
            return;
        }

        // 返回策略结果rsp
        rsp.oPlcyInfo.oPlcyBase = new AsnPTNQosPlcyBaseInfo(req.oPlcyBase);

        // Each color entry fills the three drop fields of its color. For example, entries for
        // GREEN and RED set iGrn* and iRed* and leave iYel* at the defaults from executeTask. If a
        // color appears twice, the later entry's values win. An unmatched color value is logged
        // and skipped without failing the query.
        for (QosSvrWredColor wredColor : wred.getQosSvrWredColors()) {
            int color = wredColor.getColor();
            if (QosSvrWredColor.COLOR_ENUM.GREEN.intValue() == color) {
                rsp.oPlcyInfo.oDropAttribute.iGrnHiLmt = AsnUtil.bigIntegerValue(wredColor.getHighLimit());
                rsp.oPlcyInfo.oDropAttribute.iGrnLoLmt = AsnUtil.bigIntegerValue(wredColor.getLowLimit());
                rsp.oPlcyInfo.oDropAttribute.iGrnPerc = AsnUtil.bigIntegerValue(wredColor.getDiscardPct());
            } else if (QosSvrWredColor.COLOR_ENUM.RED.intValue() == color) {
                rsp.oPlcyInfo.oDropAttribute.iRedHiLmt = AsnUtil.bigIntegerValue(wredColor.getHighLimit());
                rsp.oPlcyInfo.oDropAttribute.iRedLoLmt = AsnUtil.bigIntegerValue(wredColor.getLowLimit());
                rsp.oPlcyInfo.oDropAttribute.iRedPerc = AsnUtil.bigIntegerValue(wredColor.getDiscardPct());
            } else if (QosSvrWredColor.COLOR_ENUM.YELLOW.intValue() == color) {
                rsp.oPlcyInfo.oDropAttribute.iYelHiLmt = AsnUtil.bigIntegerValue(wredColor.getHighLimit());
                rsp.oPlcyInfo.oDropAttribute.iYelLoLmt = AsnUtil.bigIntegerValue(wredColor.getLowLimit());
                rsp.oPlcyInfo.oDropAttribute.iYelPerc = AsnUtil.bigIntegerValue(wredColor.getDiscardPct());
            } else {
                getLogger().error("Wrong color type = " + color);
            }
        }

        // Success is set only after the loop, so it is reached only when the lookup and the checks
        // above have passed.
        rsp.result = QosUtil.getRetCode(0);
    }

    /**
     * <li>查询端口wred策略信息。<li />
     * @param req
     * @param rsp
     * @throws VMFException
     */
    protected void getPortWredInfo(AsnPTNGetWredPlcyDetailReq req, AsnPTNGetWredPlcyDetailRsp rsp) throws VMFException {
        // The key is built the same way as in the service branch, but against QosPortWred.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<QosPortWred> conditions = new ArrayList<QosPortWred>();
        QosPortWred qosWred = new QosPortWred();
        qosWred.setDevID(req.neID.intValue());
        qosWred.setWredName(AsnUtil.strValue(req.oPlcyBase.iPlcyID));
        conditions.add(qosWred);
        Collection<QosPortWred> qosWreds = null;

        qosWreds = dao.queryByKey(QosPortWred.class, conditions, true);

        if (CollectionUtils.isEmpty(qosWreds)) {
            // 策略不存在返回错误
            rsp.result = QosUtil.getRetCode(1107361792);
            getLogger().error("The wred policy is not exist. plcy name = " + AsnUtil.strValue(req.oPlcyBase.strPolicyName));
            return;
        }

        // Unlike the service branch, this assigns the request's base object itself rather than a
        // new AsnPTNQosPlcyBaseInfo, and it has no check for an empty color list. An empty list
        // leaves all drop fields at their defaults and still reports success.
        rsp.oPlcyInfo.oPlcyBase = req.oPlcyBase;
        QosPortWred wred = qosWreds.iterator().next();

        for (QosPortWredColor wredColor : wred.getQosPortWredColors()) {
            int color = wredColor.getColor();
            // Port color values are compared against the QosSvrWredColor enum, the same constants
            // the service branch uses.
            if (QosSvrWredColor.COLOR_ENUM.GREEN.intValue() == color) {
                rsp.oPlcyInfo.oDropAttribute.iGrnHiLmt = AsnUtil.bigIntegerValue(wredColor.getHighLimit());
                rsp.oPlcyInfo.oDropAttribute.iGrnLoLmt = AsnUtil.bigIntegerValue(wredColor.getLowLimit());
                rsp.oPlcyInfo.oDropAttribute.iGrnPerc = AsnUtil.bigIntegerValue(wredColor.getDiscardPct());
            } else if (QosSvrWredColor.COLOR_ENUM.RED.intValue() == color) {
                rsp.oPlcyInfo.oDropAttribute.iRedHiLmt = AsnUtil.bigIntegerValue(wredColor.getHighLimit());
                rsp.oPlcyInfo.oDropAttribute.iRedLoLmt = AsnUtil.bigIntegerValue(wredColor.getLowLimit());
                rsp.oPlcyInfo.oDropAttribute.iRedPerc = AsnUtil.bigIntegerValue(wredColor.getDiscardPct());
            } else if (QosSvrWredColor.COLOR_ENUM.YELLOW.intValue() == color) {
                rsp.oPlcyInfo.oDropAttribute.iYelHiLmt = AsnUtil.bigIntegerValue(wredColor.getHighLimit());
                rsp.oPlcyInfo.oDropAttribute.iYelLoLmt = AsnUtil.bigIntegerValue(wredColor.getLowLimit());
                rsp.oPlcyInfo.oDropAttribute.iYelPerc = AsnUtil.bigIntegerValue(wredColor.getDiscardPct());
            } else {
                getLogger().error("GetWredPlcyDetailTask wrong color type = " + color);
            }
        }

        rsp.result = QosUtil.getRetCode(0);
    }
}
