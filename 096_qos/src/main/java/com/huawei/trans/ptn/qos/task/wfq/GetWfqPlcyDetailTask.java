/*
 * Answers a query for the details of one WFQ policy by reading it through the default VMF DAO,
 * with no config transaction. executeTask fills the response policy info with defaults, then
 * getWfqInfo looks the policy up by device ID and policy ID and, if found, replaces that info with
 * the encodeWfq result. A VMFException from the lookup becomes the response result.
 */
package com.huawei.trans.ptn.qos.task.wfq;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWfqPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWfqPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetWfqPlcyDetailTask
        extends
        AbstractQTask<AsnPTNGetWfqPlcyDetailReq, AsnPTNGetWfqPlcyDetailRsp>
{

    @Override
    protected void executeTask(AsnPTNGetWfqPlcyDetailReq req,
            AsnPTNGetWfqPlcyDetailRsp rsp, Task task)
    {
        //先给响应消息赋予默认值
        QosUtil.setDefaultAsnValue(rsp.oPlcyInfo);
        // Defaults are set before the try, so after an exception or a missing policy the response
        // still carries a filled policy info.
        try
        {
            getWfqInfo(req, rsp);
        }
        catch (VMFException e)
        {
            getLogger().error("GetWfqPlcyDetailTask query failed!", e);
            // The exception's code replaces the success code that getWfqInfo set at its start.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
        return;
    }

    protected void getWfqInfo(
            AsnPTNGetWfqPlcyDetailReq req, AsnPTNGetWfqPlcyDetailRsp rsp)
            throws VMFException
    {
        //给响应的rspStatus字段赋予最终的处理结果
        rsp.result = QosUtil.getRetCode(0);
        
        // 从数据库中查出 WFQ 策略的具体信息
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // 构造查询 model
        Collection<QosWfq> conditions = new ArrayList<QosWfq>();

        // The query model carries only device ID and name, the same two fields the delete task
        // sets on its objects.
        QosWfq mo = new QosWfq();
        mo.setDevID(req.neID.intValue());
        mo.setWfqName(AsnUtil.strValue(req.oPlcyBase.iPlcyID));
        conditions.add(mo);

        // 从数据库中查询记录
        Collection<QosWfq> wfqs = null;

        wfqs = dao.queryByKey(QosWfq.class, conditions, true);

        // A null or empty result means no policy with this key exists; the result gets a fixed
        // not-found code and oPlcyInfo keeps its defaults.
        if (CollectionUtils.isEmpty(wfqs))
        {
            // 为空，策略不存在
            rsp.result = QosUtil.getRetCode(1107361792);
            getLogger().error(
                    "The wfq policy is not exist. iPlcyID = "
                            + AsnUtil.strValue(req.oPlcyBase.iPlcyID));
            return;
        }

        //编码基本部分
        QosWfq wfqDbData = wfqs.iterator().next();
        // Only the first match is encoded; any further matches are ignored.
        rsp.oPlcyInfo = encodeWfq(wfqDbData);       
    }

    /**
     * 正常查询WFQ 策略时解析数据库查询返回的 WFQ 策略
     */
    protected AsnPTNQosWfqPolicyInfo encodeWfq(
            QosWfq mo)
    {
        // Builds the response from the stored object alone: type 7 as in the other WFQ tasks, the
        // ID converted back from the name string, the description as policy name and the four AF
        // weights widened to BigInteger.
        AsnPTNQosWfqPolicyInfo asn = new AsnPTNQosWfqPolicyInfo();
        asn.oPlcyBase.iType.value = 7;
        asn.oPlcyBase.iPlcyID = AsnUtil.bigIntegerValue(mo.getWfqName());
        asn.oPlcyBase.strPolicyName = AsnUtil.getBytes(mo.getWfqDescription());

        asn.oScheduleInfo.iAF1Weight = BigInteger.valueOf(mo.getQosAf1Weight());
        asn.oScheduleInfo.iAF2Weight = BigInteger.valueOf(mo.getQosAf2Weight());
        asn.oScheduleInfo.iAF3Weight = BigInteger.valueOf(mo.getQosAf3Weight());
        asn.oScheduleInfo.iAF4Weight = BigInteger.valueOf(mo.getQosAf4Weight());
        return asn;
    }

}
