/*
 * Resolves interface FDNs to ifIndex values. Each FDN in the request is parsed into an interface
 * key, the keys are looked up in one batch through the default VMF DAO, and each interface found
 * is written back as its rebuilt resource ID plus its ifIndex. A VMFException replaces the preset
 * zero result with its own error code and is logged.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnIfIndexResult;
import com.huawei.network.qasn.m_q_interface_model.QAsnIfIndexResultList;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfIndexByFDNReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfIndexByFDNRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.ArrayList;
import java.util.Collection;

/***********************************************************************
 * CLASS_NAME : QAsnGetIfIndexByFDNTask <br/>
 * <p>
 * 通过FDN查询IfIndex
 * 
 ***********************************************************************
 */
public class QAsnGetIfIndexByFDNTask extends AbstractQTask<QAsnGetIfIndexByFDNReq, QAsnGetIfIndexByFDNRsp>
{
    
    @Override
    protected void executeTask(QAsnGetIfIndexByFDNReq req, QAsnGetIfIndexByFDNRsp rsp, Task task)
    {
        try
        {
            // Preset to success; only the catch block below changes it.
            rsp.errMsg.result = 0;
            
            // 获取接口表的解析器
            IFdnParser<Interface> fdnPaser = new InterfaceFdnParser();
            Collection<Interface> conditions = new ArrayList<>();
            // 解析请求中的FDN
            for (Object object : req.resIDList)
            {
                QAsnUniResID qasnUniResID = (QAsnUniResID) object;
                Interface mo = fdnPaser.getIndexMo(StringUtil.globalString(qasnUniResID.strFDN));
                // FDNs that do not parse are skipped, so the result list can be shorter than the
                // request and is not matched to it by position.
                if (null != mo)
                {
                    conditions.add(mo);
                }
            }
            
            // 获取数据管理
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> interfaces = dao.queryByKey(Interface.class, conditions, false);
            // 构建响应消息
            rsp.resultList = new QAsnIfIndexResultList();
            // 遍历接口
            for (Interface inf : interfaces)
            {
                QAsnIfIndexResult asn = new QAsnIfIndexResult();
                // 设置接口UniResID
                asn.resID = fdnPaser.getUniResID(inf);
                asn.ifIndex = AsnUtil.intValue(inf.getIfIndex());
                rsp.resultList.add(asn);
            }
        }
        catch (VMFException e)
        {
            rsp.errMsg.result = e.getErrorCode();
            getLogger().error("QAsnGetIfIndexByFDNTask failed!", e);
        }
    }
    
}
