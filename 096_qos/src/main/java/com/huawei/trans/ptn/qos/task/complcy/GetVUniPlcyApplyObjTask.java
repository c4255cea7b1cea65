/*
 * Answers a query for the objects a VUNI policy is applied to. executeTask reads the device ID,
 * policy name and policy type from the request, and getUniApplyObjByNameFromDB looks up matching
 * QosVuniPlcyApplyObj records through the default DAO. translate2ApplyObjAsnList then turns each
 * record into an ASN entry holding a service FDN and MOC. The result code starts as success and is
 * replaced by the exception's error code if the query throws. The per-record conversion relies on
 * parsSvrSapFDN, which returns null here, so this class on its own answers with an empty list;
 * subclasses can override it.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosVUNIPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosVUNIPolicyApplyObjList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosVuniPlcyApplyObj;

import java.util.ArrayList;
import java.util.Collection;

public class GetVUniPlcyApplyObjTask extends
		AbstractQTask<QAsnPTNQueryVUNIPolicyApplyObjReq, QAsnPTNQueryVUNIPolicyApplyObjRsp>
{

	/**
	 * Queries the apply objects of a VUNI policy and fills the response.
	 * 
	 * @param qReq
	 * @param qRsp
	 * @param task
	 */
	@Override
	protected void executeTask(QAsnPTNQueryVUNIPolicyApplyObjReq qReq,
			QAsnPTNQueryVUNIPolicyApplyObjRsp qRsp, Task task)
	{
        //初始化返回结果
        qRsp.result = QosUtil.getRetCode(0);
        
        // Declared outside the try so the list can be converted after the catch; the catch
        // returns, so the list is only read after a query that did not throw.
        Collection<QosVuniPlcyApplyObj> lstUniApply = null;
		try
		{
			//--取出输入参数
			int devID = qReq.neID.intValue();
			String plcyName = AsnUtil.strValue(qReq.oPlcyBase.iPlcyID);
			int plcyType = qReq.oPlcyBase.iType.value;
			//--调用数据库
			lstUniApply = getUniApplyObjByNameFromDB(devID,
					plcyType, plcyName);
			
		}
		catch(VMFException e)
		{
			// On a DAO failure the error code replaces the success code, and the method returns
			// before oApplyObjList is set.
			getLogger().error("GetVUniPlcyApplyObjTask query failed!", e);
			qRsp.result = QosUtil.getRetCode(e.getErrorCode());
			return;
		}
        //--转换为校验asn对象
		qRsp.oApplyObjList = translate2ApplyObjAsnList(lstUniApply);
    }

	
	/**
	 * Builds one ASN entry per record whose service resource resolves and drops records for which
	 * parsSvrSapFDN gives null; for example, three records with one unresolved yield two entries.
	 */
	protected QAsnPTNQosVUNIPolicyApplyObjList translate2ApplyObjAsnList(
			Collection<QosVuniPlcyApplyObj> lstUniApply)
	{
		
		QAsnPTNQosVUNIPolicyApplyObjList qAsnApplyObjList = new QAsnPTNQosVUNIPolicyApplyObjList();
		for(QosVuniPlcyApplyObj applyObj : lstUniApply)
		{
			QAsnPTNQosVUNIPolicyApplyObj asnApplyObj = new QAsnPTNQosVUNIPolicyApplyObj();
			QAsnUniResID asnSrvResID = parsSvrSapFDN(applyObj);
			if (null == asnSrvResID)
			{
				continue;
			}
			
			asnApplyObj.oEthSrvFDN = asnSrvResID.strFDN;
			asnApplyObj.oEthSrvMOC = asnSrvResID.strMOC;
			
			qAsnApplyObjList.add(asnApplyObj);
		}
		return qAsnApplyObjList;
		
	}
	
	
	
	/**
	 * parsSvrSapFDN: resolves no service resource by default.
	 * 
	 * @param vuniMo
	 *            QosVuniPlcyApplyObj
	 * @return QAsnUniResID
	 */
	protected QAsnUniResID parsSvrSapFDN(QosVuniPlcyApplyObj vuniMo)
	{
		return null;
	}
	
	
	
	/**
	 * getUniApplyObjByNameFromDB
	 * @param devId
	 * @param plcyType
	 * @param plcyName
	 */
	protected Collection<QosVuniPlcyApplyObj> getUniApplyObjByNameFromDB(int devId, int plcyType, String plcyName)
        throws VMFException
    {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
         
        
        // queryByKey takes a collection of probe objects, and this single probe carries the device
        // ID, policy name and type that select the apply objects of one policy.
        Collection<QosVuniPlcyApplyObj> conditions = new ArrayList<QosVuniPlcyApplyObj>();

        QosVuniPlcyApplyObj mo = new QosVuniPlcyApplyObj();
        mo.setDevID(devId);
        mo.setPolicyName(plcyName);
        mo.setPolicyType(plcyType);
        conditions.add(mo);

        Collection<QosVuniPlcyApplyObj> applyObjList = null; 
        applyObjList = dao.queryByKey(QosVuniPlcyApplyObj.class, conditions, true);
        
        return applyObjList;
    }
	
	
}
