/*
 * Passes a FlexE service port configuration request to a deploy task found through the extension
 * point registry, then copies the errors that task returns into the response and sets the result
 * code from them. Each request entry is cast to ConfigPhyFlexE and handed over in request order.
 */
package com.huawei.vmf.adapter.ifm.business.task.flexe;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.ConfigPhyFlexE;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnConfigPhyFlexEReq;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.sync.IFlexEServicePortDeployeTask;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the implement of to Flex service port.
 **/
public class QAsnConfigFlexEServicePortTask
        extends AbstractQTask<QAsnConfigPhyFlexEReq, QAsnErrInfoReturn> {

    private Logger logger = LoggerFactory.getLogger(QAsnConfigFlexEServicePortTask.class);

    @Override
    protected void executeTask(QAsnConfigPhyFlexEReq request, QAsnErrInfoReturn response, Task task) {
        // Obtain the flex service port information.
        List<ConfigPhyFlexE> portInfoList = new LinkedList<>();
        for (Object object : request) {
            ConfigPhyFlexE portInfo = (ConfigPhyFlexE)object;
            portInfoList.add(portInfo);
        }

        // call the flex service port configuration interface.
        Object setNetconfParaService =
                FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IFlexEServicePortDeployeTask.class);
        // When no implementation is registered, nothing is deployed and errList is not assigned in
        // this method.
        if (null != setNetconfParaService) {
            List<QAsnErrInfo> errInfoList =
                    ((IFlexEServicePortDeployeTask)setNetconfParaService).deployeFlexEServicePort(portInfoList);

            // assembly response message
            response.errList = new QAsnErrInfoList();
            // A null or empty result leaves the new list empty, which constructRspResult reads as
            // success.
            if (CollectionUtils.isNotEmpty(errInfoList)) {
                response.errList.addAll(errInfoList);
            }

            logger.info("SetNetconfParaImpl setNetConfParaToPTNV8 handler over.");
        }
        constructRspResult(response);
    }

    /**
     * Result is 0 only when errList is empty. Any entry, even one whose errCode is 0, sets
     * 0x42031B66, so one returned error gives the failure code.
     */
    private void constructRspResult(QAsnErrInfoReturn response) {
        response.result = 0;
        if (0 < response.errList.size()) {
            response.result = 0x42031B66;
        }
    }
}
