/*
 * Sets the alarm status of project objects. The constructor gives the base task the response's
 * result holder, the request and a project-object translator. operate passes the translated
 * ProjectObj list to ProjectObjService and sets result 0. handleError instead charges the failure
 * to every object in the request, adding one error entry per object, named by its FDN.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.inventory.service.ProjectObjService;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnSetProjectObjTranslator;

import java.util.List;

/**
 * 设置工程对象告警
 */
public class QSetProjectObjTask extends AbstractQSetVmfMoTask<ProjectObj, QAsnSetProjectAlarmObjStatusReq>
{
    
    /**
     * 构造器
     * 
     * @param asnReq
     *            请求消息
     * @param asnResp
     *            回复消息
     */
    public QSetProjectObjTask(QAsnSetProjectAlarmObjStatusReq asnReq, QAsnSetProjectAlarmObjStatusRsp asnResp)
    {
        // Unlike the chassis task, this base constructor takes the result holder before the
        // request.
        super(asnResp.result, asnReq, new QAsnSetProjectObjTranslator());
    }
    
    @Override
    public IAsnTranslationContext getAsnTranslationContext()
    {
        return new AsnTranslationContext();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void operate(List<? extends VmfMO> moList) throws VMFException
    {
        ProjectObjService service = new ProjectObjService();
        // Unchecked cast; it relies on the translator producing only ProjectObj elements.
        List<ProjectObj> objLst = (List<ProjectObj>) moList;
        service.operate(objLst);
        
        // Reached only when service.operate returns without throwing, so 0 marks success.
        asnErrInfo.result = 0;
    }
    
    @Override
    public void handleError(VMFException e)
    {
        // 获取所有错误的对象
        List<QAsnProjectAlarmObjInfo> objLst = ((QAsnSetProjectAlarmObjStatusReq) asnReq).objStatusList;
        // The exception does not say which object failed, so each requested object gets its own
        // error entry; an empty list adds nothing and leaves result unchanged.
        for (QAsnProjectAlarmObjInfo asnObj : objLst)
        {
            // 创建错误信息
            QAsnErrInfo err = getErrorInfo(e.getErrorCode());
            // 设置是哪一个对象，对象名称使用FDN
            err.objName = asnObj.objIndex.strFDN;
            // The error list is created on first use and appended to afterwards.
            if (asnErrInfo.errList == null)
            {
                asnErrInfo.errList = new QAsnErrInfoList();
            }
            
            asnErrInfo.errList.add(err);
            // Set on every iteration to the same fixed failure code used elsewhere in this
            // package.
            asnErrInfo.result = 1107499878;
        }
    }
}
