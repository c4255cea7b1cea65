/*
 * Answers an ISIS site query by reading IsSite records that match either of two VPN names and
 * packing each record into the response list. The work runs only when the system property appName
 * equals "nemgr_v8ptn"; any other value, or none, returns without filling the response. Each entry
 * carries the device ID and a UTF-8 JSON array of device name, VPN name and instance ID. A tracker
 * callback opens the task, and on the handling path a second callback closes it with the response
 * result code.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisNEBySplitReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisNEBySplitRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnISISRouteAllList;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnISISRouteNEInfo;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.common.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class QueryIsSiteTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryIsSiteTask.class);

    /**
     * The task manager binds this method to the given command code; the values are used as they
     * stand.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb02cef, cmdForServer = 1)
    public void getIsisSite(QAsnGetIsisNEBySplitReq request, QAsnGetIsisNEBySplitRsp rsp,
        Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // An unset or empty property ends the call here, leaving the response untouched.
        String appName = System.getProperty("appName");
        if (StringUtils.isEmpty(appName)) {
            return;
        }

        if ("nemgr_v8ptn".equals(appName)) {
            IDeviceService deviceService = Activator.getService(IDeviceService.class);

            // The list is created before the query, so it exists and stays empty when no rows
            // match.
            rsp.isisAllList = new QAsnISISRouteAllList();



            // Each probe object supplies one vpnName value, and both act as match conditions on
            // the "vpnName" field in the query below.
            IsSite site = new IsSite();
            IsSite site2 = new IsSite();
            site.setVpnName("_public_");
            site2.setVpnName("--");

            try {
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                Collection<IsSite> sites = dao.queryByFields(IsSite.class, new String[] {"vpnName"}, Arrays.asList(new IsSite[] {site, site2}), false);

                for (IsSite isi : sites) {
                    QAsnISISRouteNEInfo asnIsSite = new QAsnISISRouteNEInfo();
                    asnIsSite.neID = isi.getDevID();
                    // 设备名称、VPN名称和实例ID组成的JSON，字符集为UTF-8
                    String devName = deviceService.getDevNameByID(isi.getDevID());
                    // The instance ID is converted with String.valueOf so that all three array
                    // elements are strings.
                    String jsonKey = JsonUtil.toJson(
                        new String[] {devName, isi.getVpnName(), String.valueOf(isi.getInstanceId())});
                    asnIsSite.vpnName = jsonKey.getBytes(StandardCharsets.UTF_8);
                    rsp.isisAllList.add(asnIsSite);
                }

                // Success is written only after every row has been added; a VMFException skips
                // these two lines.
                rsp.result = new QAsnErrInfoReturn();
                rsp.result.result = 0;
            } catch (VMFException e) {
                LOGGER.error("dao error", e);
            }
            // Reports the response's result code to the tracker.
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        }
    }
}
