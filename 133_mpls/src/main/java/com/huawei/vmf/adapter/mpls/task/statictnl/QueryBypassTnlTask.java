/*
 * Lists the tunnel keys of static tunnels that belong to a device group, or to given devices
 * within it. The request flag selects which condition objects and field names are built. The DAO
 * query matches on those fields, and each tunnel found is turned into its unified resource ID by
 * StaticTunnelFdnParser. Any other flag value ends the task early with an error code.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBypassTnlReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBypassTnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 * 应用查询静态隧道绑定关系信息任务
 *
 */
public class QueryBypassTnlTask extends AbstractQTask<QAsnQueryBypassTnlReq, QAsnQueryBypassTnlRsp> {

    /**
     * Flag value for matching on the device group name alone.
     */
    private static final int QUERY_BY_DEV_GROUP = 1;
    /**
     * Flag value for matching on each listed device ID together with the group name.
     */
    private static final int QUERY_BY_DEV = 0;

    @Override
    protected void executeTask(QAsnQueryBypassTnlReq req, QAsnQueryBypassTnlRsp rsp, Task task) {
        rsp.oResult.result = 0;
        rsp.oResult.errList = new QAsnErrInfoList();

        // The default VMF DAO, obtained with a null argument.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<StaticTunnel> conditions = new ArrayList<>();
        // Names of the StaticTunnel fields the query matches on. They must agree with the fields
        // set on each condition object.
        String[] staTnlFieldName = null;
        // Group mode builds a single condition that carries only the group name.
        if (req.iDevGroupFlag == QUERY_BY_DEV_GROUP) {
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevGroupName(AsnTranslatorUtil.strValue(req.strDevGroupName));
            staTnlFieldName = new String[] { "devGroupName" };
            conditions = Collections.singletonList(staticTunnel);
        } else if(req.iDevGroupFlag == QUERY_BY_DEV) {
            for (Object obj : req.lstDevID) {
                Integer devId = (Integer) obj;
                StaticTunnel staticTunnel = new StaticTunnel();
                staticTunnel.setDevID(devId);
                staticTunnel.setDevGroupName(AsnTranslatorUtil.strValue(req.strDevGroupName));
                staTnlFieldName = new String[] { "devID", "devGroupName" };
                conditions.add(staticTunnel);
            }
        } else {
            getLogger().error("QAsnQueryBypassTnlReq req.iDevGroupFlag is {}.", req.iDevGroupFlag);
            // The error code is set and the task returns before any query, leaving the key list
            // empty.
            rsp.oResult.result = 1107499865;
            return;
        }
        try {
            Collection<StaticTunnel> staticTunnels = dao.queryByFields(StaticTunnel.class, staTnlFieldName,
                    conditions, false);
            // A null or empty result returns with success and no keys.
            if (CollectionUtils.isEmpty(staticTunnels)) {
                return;
            }
            for (StaticTunnel mo : staticTunnels) {
                IFdnParser<StaticTunnel> fdnParser = new StaticTunnelFdnParser();
                // Each tunnel contributes its unified resource ID to the response, in query order.
                rsp.lstTunnelKey.add(fdnParser.getUniResID(mo));
            }
        } catch (VMFException e) {
            getLogger().error("QueryBypassTnlTask failed!", e);
            // A DAO failure replaces the success code with the exception's error code.
            rsp.oResult.result = e.getErrorCode();
        }
    }
}
