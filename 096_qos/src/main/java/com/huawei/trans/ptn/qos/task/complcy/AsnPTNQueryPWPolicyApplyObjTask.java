/*
 * Answers a query for the PWs that a named QoS policy is applied to on one device. executeTask
 * stores the device ID in a field and looks up SvrQosPw rows by device and policy name through the
 * default DAO. It then converts each row into an ASN apply-object entry. Signal type, PW direction
 * and action direction come from fixed constants, so only the PW ID and PW type come from stored
 * data. Because the device ID is passed through a field, getSvrQosPwByPolicy must run after
 * executeTask sets it.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPWPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPWPolicyApplyObjList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 查询PW的QOS策略的应用情况
 */
public class AsnPTNQueryPWPolicyApplyObjTask extends
        AbstractQTask<AsnPTNQueryPWPolicyApplyObjReq, AsnPTNQueryPWPolicyApplyObjRsp>
{
    
    /**
     * Set from the request at the start of executeTask and read by getSvrQosPwByPolicy as a query
     * condition.
     */
    private int devId = 0;
    /**
     * PW信令类型：静态PW
     */
    private int PW_SIGTYPE_STAICT_TYPE = 1;
    
    /**
     * 对象方向
     */
    private int PW_ACT_DERECITON_INGRESS = 1;
    
    /**
     * PW方向：1-双向
     */
    private int PW_DERECITON_DOUBLE = 1;
    
    /**
     * executeTask
     * 
     * @param jReq
     *            jReq
     * @param jRsp
     *            jRsp
     * @param iTask
     *            iTask
     */
    @Override
    protected void executeTask(AsnPTNQueryPWPolicyApplyObjReq jReq,
            AsnPTNQueryPWPolicyApplyObjRsp jRsp, Task iTask)
    {
        // Success is set first, so the result stays at code 0 unless the lookup throws.
        jRsp.result = QosUtil.getRetCode(0);
        Collection<SvrQosPw> lstPwQos = null;
        try
        {
            this.devId = jReq.neID.intValue();
            String plcyName = AsnUtil.strValue(jReq.oPlcyBase.iPlcyID);
            lstPwQos = this.getSvrQosPwByPolicy(plcyName);
        }
        catch (VMFException e)
        {
            this.getLogger().error("AsnPTNQueryPWPolicyApplyObjTask query failed!", e);
            jRsp.result = QosUtil.getRetCode(e.getErrorCode());
            return;
        }
        
        // Runs only when the query returned without an exception; each returned PW becomes one
        // list entry.
        jRsp.oApplyObjList = this.translate2PwQosAsnList(lstPwQos);
    }
    
    /**
     * translate2PwQosAsnList
     * 
     * @param listPwQos
     *            listPwQos
     * @return AsnPTNQosPWPolicyApplyObjList
     */
    protected AsnPTNQosPWPolicyApplyObjList translate2PwQosAsnList(Collection<SvrQosPw> listPwQos)
    {
        AsnPTNQosPWPolicyApplyObjList asnPwList = new AsnPTNQosPWPolicyApplyObjList();
        for (SvrQosPw iPw : listPwQos)
        {
            AsnPTNQosPWPolicyApplyObj iAsnPw = new AsnPTNQosPWPolicyApplyObj();
            iAsnPw.iPWID = AsnUtil.bigIntegerValue(iPw.getVcId());
            // Every entry is reported as a static, bidirectional PW applied in the ingress
            // direction, whatever the stored row holds.
            iAsnPw.iSignalType = AsnUtil.bigIntegerValue(Long.valueOf(PW_SIGTYPE_STAICT_TYPE));
            iAsnPw.iPWType = AsnUtil.bigIntegerValue(Long.valueOf(iPw.getVcType().longValue()));
            iAsnPw.iPWDrection = AsnUtil.bigIntegerValue(Long.valueOf(PW_DERECITON_DOUBLE));
            iAsnPw.iActDrection = AsnUtil.bigIntegerValue(Long.valueOf(PW_ACT_DERECITON_INGRESS));
            asnPwList.add(iAsnPw);
        }
        return asnPwList;
    }
    
    /**
     * getSvrQosPwByPolicy
     * 
     * @param plcycName
     *            plcycName
     * @return Collection<SvrQosPw>
     * @throws VMFException
     *             VMFException
     */
    protected Collection<SvrQosPw> getSvrQosPwByPolicy(String plcycName) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<SvrQosPw> conditions = new ArrayList<SvrQosPw>();
        SvrQosPw mo = new SvrQosPw();
        mo.setDevID(this.devId);
        mo.setPolicyName(plcycName);
        conditions.add(mo);
        // The single condition object carries the device ID and policy name, and the DAO matches
        // rows on the listed field names of that object.
        return dao.queryByFields(SvrQosPw.class, new String[]{"devID", "vrID", "policyName"},
                conditions, true);
    }
}
