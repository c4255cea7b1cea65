/*
 * Answers a northbound port QoS profile query. executeTask checks the query mode and works out
 * which policy kinds to fetch from the request's policy type list. It then resolves each requested
 * resource to an Interface and builds one QAsnPortQoSPolicy per resolved interface.
 * getPortPlcyInfoByIfName and getDsPlcyByIfName each run two DAO lookups: first the binding row by
 * devID and ifName, then the policy row by devID and the bound policy name. Each result is
 * converted to a QAsnCTPQosPolicy, and trustTypeE2Nbi translates the DS binding's trust type into
 * the northbound enumeration.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnGetPortQoSProfileReq;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnGetPortQoSProfileRsp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortQoSPolicy;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsApplyPort;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcyApplyPort;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class NbiGetApplyPortTask
    extends AbstractQTask<QAsnGetPortQoSProfileReq, QAsnGetPortQoSProfileRsp>
{
    /**
     * Only a queryModel equal to this value is served; executeTask rejects any other mode before
     * touching the database.
     */
    private static final Integer QUERY_TYPE_PORT = Integer.valueOf(1); // 端口方式

    
    /**
     * 信任类型枚举值
     *   
     */
    public final static class NBI_TRUST_TYPE_ENUM 
    {        
        /**
         * 基于CVLAN优先级
         */
        public final static Integer CVLAN = Integer.valueOf(1);
        
        /**
         * 基于SVLAN优先级 
         */
        public final static Integer SVLAN = Integer.valueOf(2);
        
        /**
         * 基于IP的DSCP 
         */
        public final static Integer IP_DSCP = Integer.valueOf(4);
        
        /**
         * 基于MPLS的EXP
         */
        public final static Integer MPLS_EXP = Integer.valueOf(5);

    }
    
    /**
     * The result code starts at 0 and the output list is cleared, so the response carries only the
     * entries added by this call.
     */
    @Override
    protected void executeTask(QAsnGetPortQoSProfileReq req, QAsnGetPortQoSProfileRsp rsp, Task task)
    {
        rsp.result.result = 0;
        rsp.portQosPolicyList.clear();
        // An unsupported mode returns at once with the error code and an empty policy list.
        if(!QUERY_TYPE_PORT.equals(req.queryModel))
        {
            // 不支持的查询方式错误码
            rsp.result.result = 1090646016;
            getLogger().error("queryModel is wrong, queryModel value is", req.queryModel);
            return;
        }
        
        try
        {
            boolean bQueryPortPlcyType = false;
            boolean bQueryDsPlcyType = false;
            for(Object obj: req.policyTypeList)
            {
                // Each element of policyTypeList must be an Integer, because the cast is not
                // guarded and only VMFException is caught below.
                Integer plcyType = (Integer)obj;
                if(plcyType.equals(QosConst.QASN_QOSPOLICY_TYPE.PORT))
                {
                    bQueryPortPlcyType = true;
                }
                else if(plcyType.equals(QosConst.QASN_QOSPOLICY_TYPE.DSMAP))
                {
                    bQueryDsPlcyType = true;
                }
                else
                {
                    // Unknown policy types are only logged. If every listed type is unknown, both
                    // flags stay false, so each resolved interface still yields an entry with an
                    // empty policy list.
                    getLogger().error("plcyType is wrong, plcyType value is", plcyType);
                }
            }
            
            // An empty type list means both kinds. For example, [] sets both flags, while [PORT]
            // fetches only the port policy.
            if(CollectionUtils.isEmpty(req.policyTypeList))
            {
                bQueryPortPlcyType = true;
                bQueryDsPlcyType = true;
            }
            
            InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
            // Entries follow the order of resIndexList. Indexes that do not resolve to an
            // interface, or that resolve to one with a null name, are skipped, so the response can
            // be shorter than the request.
            for(Object obj : req.resIndexList)
            {
                QAsnUniResID fdn = (QAsnUniResID)obj;
                
                Interface ifMo = ifFdnParser.getIndexMo(fdn);
                if (null == ifMo)
                {
                    getLogger().error("ifMo is null, fdn:", fdn.strFDN);
                    continue;
                }
                if (null == ifMo.getIfName())
                {
                    getLogger().error("ifMo.getIfName() is null");
                    continue;
                }
                // The entry is added even when neither lookup finds a policy, so a port with no
                // bindings still appears with an empty policy list.
                QAsnPortQoSPolicy qosPlcy = new QAsnPortQoSPolicy();
                qosPlcy.portIndex = fdn;
                if(bQueryPortPlcyType)
                {
                    QAsnCTPQosPolicy portPlcy = getPortPlcyInfoByIfName(ifMo);
                    if(null != portPlcy)
                    {
                        qosPlcy.qosPolicyList.add(portPlcy);
                    }
                }
                if(bQueryDsPlcyType)
                {
                    QAsnCTPQosPolicy dsPlcy = getDsPlcyByIfName(ifMo);
                    if(null != dsPlcy)
                    {
                        qosPlcy.qosPolicyList.add(dsPlcy);
                    }
                }
                
                rsp.portQosPolicyList.add(qosPlcy);
            }
        }
        catch (VMFException e)
        {
            // A VMFException from any lookup stops the loop. Entries already added stay in the
            // response, and addRspResultError overwrites the result code.
            getLogger().error("executeTask(QAsnGetPortQoSProfileReq req, QAsnGetPortQoSProfileRsp rsp, Task task) failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.result, e);
        }
    }
    
    /**
     * Returns null when the interface name is null, when no binding row exists, or when the bound
     * policy cannot be found. DAO failures in the binding query propagate to executeTask.
     */
    protected QAsnCTPQosPolicy getPortPlcyInfoByIfName(Interface ifMo) throws VMFException
    {

        Collection<QosPortPlcyApplyPort> portMos = null;
        // 查询接口上绑定的端口QOS策略信息
        QosPortPlcyApplyPort mo = new QosPortPlcyApplyPort();
        mo.setDevID(ifMo.getDevID());
        mo.setIfName(ifMo.getIfName());
        // The name check runs after the template is filled but before any query, so a null name
        // never reaches the DAO.
        if (null == ifMo.getIfName())
        {
            getLogger().error("ifMo.getIfName() is null!");
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        portMos = dao.queryByFields(QosPortPlcyApplyPort.class, new String[] {
            "devID", "ifName"}, Arrays.asList(mo), false);
        if (CollectionUtils.isEmpty(portMos))
        {
            getLogger().error("portMos is null!");
            return null;
        }
        
        QAsnCTPQosPolicy qAsnPlcy = new QAsnCTPQosPolicy();
        // If several binding rows match devID and ifName, only the first returned by the
        // collection's iterator is used.
        QosPortPlcyApplyPort applyPort = portMos.iterator().next();
        QosPortPlcy plcy = getPortPlcyInfoByName(applyPort);
        if (null == plcy)
        {
            return null;
        }
        qAsnPlcy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.PORT; // 端口类策略
        // The policy name is written to postrPolicyLocalID and the description to strPolicyName.
        qAsnPlcy.postrPolicyLocalID = AsnUtil.getBytes(plcy.getPolicyName());
        qAsnPlcy.strPolicyName = AsnUtil.getBytes(plcy.getPolicyDescription());
        qAsnPlcy.strPolicyID = AsnUtil.getBytes("");
        return qAsnPlcy;
    }
    
    /**
     * Unlike getDsPlcyInfoByName, this catches VMFException itself and returns null. A failed
     * port-policy query therefore only leaves the port policy out of that entry, instead of
     * aborting the whole request.
     */
    protected QosPortPlcy getPortPlcyInfoByName(QosPortPlcyApplyPort applyPort)
    {
        Collection<QosPortPlcy> plcys = null;
        try
        {
            QosPortPlcy mo = new QosPortPlcy();
            mo.setDevID(applyPort.getDevID());
            mo.setPolicyName(applyPort.getPolicyName());
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            plcys = dao.queryByFields(QosPortPlcy.class, new String[] {
                "devID", "policyName"}, Arrays.asList(mo), false);
        }
        catch (VMFException e)
        {
            getLogger().error("getPortPlcyInfoByName query failed! ", e);
            return null;
        }
        
        if (CollectionUtils.isEmpty(plcys))
        {
            getLogger().error("getPortPlcyInfoByName : plcys is null! ");
            return null;
        }
        return plcys.iterator().next();
    }
    
    /**
     * Same two-step lookup as the port variant, against the DS binding and DS policy tables. The
     * DS binding also supplies the trust type, which becomes iPackageType.
     */
    protected QAsnCTPQosPolicy getDsPlcyByIfName(Interface ifMo) throws VMFException
    {
        
        Collection<QosDsApplyPort> portMos = null;
        // 查询接口上绑定的DS策略信息
        QosDsApplyPort mo = new QosDsApplyPort();
        mo.setDevID(ifMo.getDevID());
        mo.setIfName(ifMo.getIfName());
        if (null == ifMo.getIfName())
        {
            getLogger().error("ifMo.getIfName() is null!");
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        portMos = dao.queryByFields(QosDsApplyPort.class, new String[] {
            "devID", "ifName"}, Arrays.asList(mo), false);
        if (CollectionUtils.isEmpty(portMos))
        {
            getLogger().error("portMos is null!");
            return null;
        }
        QosDsApplyPort applyPort = portMos.iterator().next();
        QosDsPlcy plcy = getDsPlcyInfoByName(applyPort);
        if (null == plcy)
        {
            return null;
        }
        QAsnCTPQosPolicy qAsnPlcy = new QAsnCTPQosPolicy();
        qAsnPlcy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.DSMAP; // ds策略
        // applyPort.getTrustType() must not be null, since trustTypeE2Nbi calls equals on it. When
        // the trust type has no mapping, iPackageType is not assigned here and an extra error is
        // logged by the second evaluation path only once.
        if (null != trustTypeE2Nbi(applyPort.getTrustType()))
            qAsnPlcy.iPackageType = BigInteger.valueOf(trustTypeE2Nbi(
                applyPort.getTrustType()).intValue());
        qAsnPlcy.postrPolicyLocalID = AsnUtil.getBytes(plcy.getDsName());
        qAsnPlcy.strPolicyName = AsnUtil.getBytes(plcy.getDsDescription());
        qAsnPlcy.strPolicyID = AsnUtil.getBytes("");
        
        return qAsnPlcy;
    }
    
    /**
     * Looks up the DS policy by the binding's devID and dsName and returns the first match, or
     * null when none exists. Query failures propagate, so they end the whole request in
     * executeTask.
     */
    protected QosDsPlcy getDsPlcyInfoByName(QosDsApplyPort applyPort) throws VMFException
    {
        Collection<QosDsPlcy> plcys = null;
        QosDsPlcy mo = new QosDsPlcy();
        mo.setDevID(applyPort.getDevID());
        mo.setDsName(applyPort.getDsName());
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        plcys = dao.queryByFields(QosDsPlcy.class, new String[] {
            "devID", "dsName"}, Arrays.asList(mo), false);
        if (CollectionUtils.isEmpty(plcys))
        {
            getLogger().error("getDsPlcyInfoByName : plcys is null! ");
            return null;
        }
        return plcys.iterator().next();
    }
    
    /**
     * trustTypeE2Nbi: 由EMS定义的信任模式枚举值映射到北向的信任模式枚举值
     */
    private Integer trustTypeE2Nbi(Integer ems)
    {
        // Each of the four known EMS values maps to its northbound constant: CVLAN 1, SVLAN 2,
        // IP_DSCP 4, MPLS_EXP 5. Any other value is logged and yields null.
        if(ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.CVLAN))
        {
            return NBI_TRUST_TYPE_ENUM.CVLAN;
        }
        else if(ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.SVLAN))
        {
            return NBI_TRUST_TYPE_ENUM.SVLAN;
        }
        else if(ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.IP_DSCP))
        {
            return NBI_TRUST_TYPE_ENUM.IP_DSCP;
        }
        else if(ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.MPLS_EXP))
        {
            return NBI_TRUST_TYPE_ENUM.MPLS_EXP;
        }
        else
        {
            getLogger().error("trustTypeE2Q is wrong ems value:" + ems);
            return null;
        }
    }
}
