/*
 * Looks up the interfaces named by the request's termination point keys through the interface
 * service and returns them translated into SAP records. The result code is 0 only when both the
 * lookup and the translation succeed; otherwise it carries the exception's error code and no
 * records are added.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetSAPStatusReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetSAPStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.Collection;

public class GetSAPStatusTask extends AbstractQTask<QAsnGetSAPStatusReq, QAsnGetSAPStatusRsp> {

    private static final OssLog LOGGER = OssLogFactory.getLogger(GetSAPStatusTask.class);
    
    /**
     * Fetched once when the task object is created, not on each execution.
     */
    private final InterfaceService service = Activator.getInterfaceService();

    @Override
    protected void executeTask(QAsnGetSAPStatusReq req, QAsnGetSAPStatusRsp rsp, Task task) {
        try {
            Collection<Interface> ifmList = queryInterfaces(req.ctpKeyList);
            Collection<QAsnSAP> sapList = Utility.INSTANCE.translateInterfaces(ifmList);
            rsp.sapList.addAll(sapList);
            rsp.result.result = 0;
        } catch (VMFException e) {
            rsp.result.result = e.getErrorCode();
            LOGGER.error("GetSAPStatus failed! {}", e);
        }
    }
    
    private Collection<Interface> queryInterfaces(QAsnUniResIDList resIdList) throws VMFException {
        // Passes the whole key list to the service in one call and returns its collection as is.
        return service.getNeIfUniResIDList(resIdList);
    }
}
