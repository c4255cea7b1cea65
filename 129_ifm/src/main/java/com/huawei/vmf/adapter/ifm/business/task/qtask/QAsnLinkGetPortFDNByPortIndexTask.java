/*
 * Maps port indexes on the requested NEs to resource IDs built from stored interfaces.
 * InterfaceUtil.getPortIndexMap returns Interface keys paired with port indexes. The keys serve as
 * probes for a database query on devID and ifName. Each returned interface is then looked up in
 * that map again, which depends on Interface equality matching between the probe and the stored
 * record.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkPortIndexAndRes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.Collection;
import java.util.Map;

/**
 * 根据PortIndex查询FDN task
 *
 */
public class QAsnLinkGetPortFDNByPortIndexTask
    extends AbstractQTask<QAsnLinkGetPortFDNByPortIndexReq, QAsnLinkGetPortFDNByPortIndexRsp>
{
    @Override
    protected void executeTask(QAsnLinkGetPortFDNByPortIndexReq req,
        QAsnLinkGetPortFDNByPortIndexRsp rsp, Task task)
    {
        try
        {
            // Success is assumed up front, and only a VMFException changes it. Any other exception
            // leaves this method.
            rsp.result.result = 0;

            InterfaceFdnParser fdnParser = new InterfaceFdnParser();
            // The map's keys are the query probes and its values are the port indexes reported
            // back, so both sides come from one call.
            Map<Interface, QAsnPortIndex> indexesMap = InterfaceUtil.getPortIndexMap(req.neIDList);
            Collection<Interface> indexes = indexesMap.keySet();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> interfaces = dao.queryByFields(Interface.class, new String[] {
                "devID", "ifName" }, indexes, false);
            for (Interface inf : interfaces)
            {
                QAsnLinkPortIndexAndRes asn = new QAsnLinkPortIndexAndRes();
                QAsnPortIndex qasnPort = indexesMap.get(inf);
                // An entry is appended for every stored interface returned. When no port index
                // maps to it, portIndex and portRes keep their defaults.
                if(null != qasnPort)
                {
                    asn.portIndex = qasnPort;
                    asn.portRes = fdnParser.getUniResID(inf);    
                }
                rsp.linkPortIndexAndResList.add(asn);

            }
        }
        catch (VMFException e)
        {
            rsp.result.result = e.getErrorCode();
            this.getLogger().error("QAsnLinkGetPortFDNByPortIndexTask failed!", e);
        }
    }
}
