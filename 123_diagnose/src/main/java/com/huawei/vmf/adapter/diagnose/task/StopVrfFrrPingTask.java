/*
 * Stops a VRF FRR ping started by StartVrfFrrPingTask. After validating the destination IP, it
 * builds the key "lsrid|vrfName|destIp". If that key is in DiagNoReplyScheduleCache, the key is
 * removed, the stored resource ID is parsed and the cache is asked to stop that test on the
 * device. A key that is not found counts as success, so repeated stop requests all succeed.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopVrfFrrPingReq;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnStaticFrrUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class StopVrfFrrPingTask extends AbstractQTask<QAsnStopVrfFrrPingReq, QAsnSingleReturn>
{
    /**
     * Singleton used to look up the LSR ID for the device.
     */
    DiagCommon diagCommon = DiagCommon.getInstance();

    /**
     * 根据frrPingKey停止对应的VrfFrrPing任务。
     * 
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @Override
    protected void executeTask(final QAsnStopVrfFrrPingReq req, QAsnSingleReturn rsp, Task task)
    {
        getLogger().info("Enter into StopVrfFrrPingTask(), do stop(). The TestCaseID is " + req.testCaseID);

        // 检查参数
        if (!checkParams(req, rsp))
        {
            return;
        }
        
        //获取FrrPingKey值
        String lsrid = diagCommon.queryLsrIDByDevID(req.vpnFrrKey.neID);
        String frrPingKey = generateFrrPingKey(lsrid, req);
        
        //将frrPingKey从cache中移除
        DiagNoReplyScheduleCache scheduleCache = DiagNoReplyScheduleCache.getInstance();
        if (scheduleCache.containsVrfFrrPingKey(frrPingKey))
        {
            // The stored value is the resource ID as a string, so parseInt recovers it; the key is
            // removed before stop is called.
            int resId = Integer.parseInt(scheduleCache.removeVrfFrrPingKey(frrPingKey));

            // 停止
            int ulRet = scheduleCache.stop(req.vpnFrrKey.neID, resId);

            // A non-zero stop code is returned as retCode; the key stays removed either way.
            if (0 != ulRet)
            {
                rsp.isSuccess = (false);
                rsp.retCode = (ulRet);
            }
            else
            {
                rsp.isSuccess = (true);
                rsp.retCode = (0);
            }
        }
        else
        {
            // No registered key is treated as already stopped and reported as a success.
            rsp.isSuccess = (true);
            rsp.retCode = (0);
        }

        return;
    }
    
    private boolean checkParams(QAsnStopVrfFrrPingReq req, QAsnSingleReturn rsp)
    {
        // 验证地址
        String ip = AsnUtil.strValue(req.destIP);
        if (!DiagnoseUtil.isValidIp(ip))
        {
            rsp.isSuccess = false;
            rsp.retCode = 44276;
            
            return false;
        }
        
        return true;
    }
    
    private String generateFrrPingKey(String lsrid, QAsnStopVrfFrrPingReq req)
    {
        String destIp = AsnUtil.strValue(req.destIP);
        L3vpnStaticFrrUniResIDParser parser = new L3vpnStaticFrrUniResIDParser();
        parser.deserialize(AsnUtil.strValue(req.vpnFrrKey.strFDN));
        String vrfName = parser.getVrfID();
        
        StringBuilder sb = new StringBuilder();
        String spliter = "|";
        sb.append(lsrid).append(spliter).append(vrfName).append(spliter)
                .append(destIp);
        
        return sb.toString();
    }
}
