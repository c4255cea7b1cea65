/*
 * Answers a query for the interfaces that a given VUNI policy is applied to on one network
 * element. executeTask stores the element ID in devId, which both helpers read, so it must be set
 * before they run. It then looks up the matching SvrQosVuni rows and turns each one into a reply
 * entry keyed by the interface FDN. A database failure sets the result code from the exception and
 * leaves the list unset.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosVUNIPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosVUNIPolicyApplyObjList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

public class QAsnPTNQueryVUNIPolicyApplyObjTask
    extends AbstractQTask<QAsnPTNQueryVUNIPolicyApplyObjReq, QAsnPTNQueryVUNIPolicyApplyObjRsp>
{
    /**
     * Device ID of the current request, written by executeTask and read by getSvrQosPwByPolicy and
     * translate2SvrUniQosAsnList.
     */
    private int devId = 0;
    @Override
    protected void executeTask(QAsnPTNQueryVUNIPolicyApplyObjReq asnReq,
        QAsnPTNQueryVUNIPolicyApplyObjRsp asnRsp, Task task)
    {
        
        // Success is assumed up front and is replaced only when the query throws.
        asnRsp.result = QosUtil.getRetCode(0);

        Collection<SvrQosVuni> lstUniApply = null;
        
        try
        {
            devId = asnReq.neID.intValue();
            String plcyName = AsnUtil.strValue(asnReq.oPlcyBase.iPlcyID);
            lstUniApply = getSvrQosPwByPolicy(
                asnReq.oPlcyBase.iType.value,
                plcyName); 
        }
        catch (VMFException e)
        {
            getLogger().error("QAsnPTNQueryVUNIPolicyApplyObjTask query failed!", e);
            asnRsp.result = QosUtil.getRetCode(e.getErrorCode());
            return;
        }

        asnRsp.oApplyObjList = translate2SvrUniQosAsnList(lstUniApply);
    }
    
    /**
     * Builds each entry's FDN from devId and the row's interface name, and derives the object
     * class from that FDN. The numeric IDs are set to zero, and the port FDN, port class and VLAN
     * list are set to empty strings.
     */
    protected QAsnPTNQosVUNIPolicyApplyObjList translate2SvrUniQosAsnList(
        Collection<SvrQosVuni> uniQosLst)
    {
        QAsnPTNQosVUNIPolicyApplyObjList asnUniList = new QAsnPTNQosVUNIPolicyApplyObjList();

        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        
        for (SvrQosVuni uni : uniQosLst)
        {
            QAsnPTNQosVUNIPolicyApplyObj asnUniObj = new QAsnPTNQosVUNIPolicyApplyObj();

            Interface ifm = new Interface();
            ifm.setDevID(this.devId);
            ifm.setIfName(uni.getIfName());
            String fdn = fdnParser.getFdn(ifm);
            asnUniObj.oEthSrvFDN = AsnUtil.getBytes(fdn);
            asnUniObj.oEthSrvMOC = AsnUtil.getBytes(FDNUtil.getFdnType(fdn));
            asnUniObj.iEthSrvID = BigInteger.ZERO;
            asnUniObj.iVUniID = BigInteger.ZERO;
            asnUniObj.oPortFDN = AsnUtil.getBytes("");
            asnUniObj.oPortMOC = AsnUtil.getBytes("");
            asnUniObj.strVlanList = AsnUtil.getBytes("");
            asnUniList.add(asnUniObj);
        }

        return asnUniList;
    }

    
    /**
     * Queries rows by devID, vrID, policyType and policyName, taken from a single condition
     * object. Type 2 selects ingress and type 3 selects egress. Any other type is logged and
     * yields an empty list, so executeTask still replies with result 0 and no entries.
     */
    protected Collection<SvrQosVuni> getSvrQosPwByPolicy(int policyType, String policyName)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        Collection<SvrQosVuni> conditions = new ArrayList<SvrQosVuni>();
        SvrQosVuni mo = new SvrQosVuni();
        mo.setDevID(this.devId);
        mo.setPolicyName(policyName);
        // 2: 入方向策略, 3: 出方向策略
        if (2 == policyType)
        {
            mo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS);
        }
        else if (3 == policyType)
        {
            mo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS);
        }
        else
        {
            getLogger().error("getSvrQosVUniByNameAndType plcyType is error,type = " + policyType);
            return new ArrayList<SvrQosVuni>();
        }
        conditions.add(mo);
        return dao.queryByFields(SvrQosVuni.class,
            new String[]{"devID","vrID", "policyType", "policyName"}, conditions, true);
    }

}
