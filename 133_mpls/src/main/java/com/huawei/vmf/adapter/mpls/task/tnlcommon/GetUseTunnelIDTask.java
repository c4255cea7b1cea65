/*
 * Answers a request for the tunnel IDs in use on one device. It loads the device's RSVP-TE
 * tunnels, collects their non-null tunnel indexes, sorts them ascending and writes them into the
 * response as a compressed range string such as "0-2,4-5,8". A DAO failure marks the response
 * unsuccessful with the exception's error code.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetUseTunnelIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetUseTunnelIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.util.CollectionUtils;

//Q_AsnGetUseTunnelIDReq->Q_AsnGetUseTunnelIDRsp
public class GetUseTunnelIDTask extends AbstractQTask<QAsnGetUseTunnelIDReq, QAsnGetUseTunnelIDRsp> {
    private static final String MY_COMMA = ",";
    private static final String RANGE_TO = "-";

    @Override
    protected void executeTask(QAsnGetUseTunnelIDReq req, QAsnGetUseTunnelIDRsp rsp, Task task) {
        // Success is preset, so an empty tunnel set returns as success with strTunnelID left
        // unassigned.
        rsp.result.isSuccess = true;
        rsp.result.retCode = 0;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            //根据devid取RsvpTeTunnel
            Collection<RsvpTeTunnel> tunnels = dao.queryByNeID(RsvpTeTunnel.class, Arrays.asList(req.neID), false);
            if (CollectionUtils.isEmpty(tunnels)) {
                getLogger().error("tunnels is empty.");
                return ;
            }
            List<Integer> tunnelIDs = new ArrayList<>(tunnels.size());
            for (RsvpTeTunnel tnl : tunnels) {
                // Tunnels without an index are skipped, so if all of them lack one the list is
                // empty and intList2Range yields an empty string.
                if (null == tnl.getMplsTunnelIndex()) {
                    //隧道tunnel index为空
                    continue;
                }
                tunnelIDs.add(tnl.getMplsTunnelIndex());
            }

            //排序
            Collections.sort(tunnelIDs, (arg0, arg1) -> arg0 - arg1);

            //转为id列表，并保存到响应消息
            rsp.strTunnelID = StringUtil.globalByte(intList2Range(tunnelIDs));
        } catch (VMFException e) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = e.getErrorCode();
            getLogger().error("exception", e);
        }
    }

    /**
     * Walks the sorted list and grows each run while the next value equals begin plus the offset.
     * Example: [0 1 2 4 5 8] gives runs at pos 0 (index 3), pos 3 (index 2) and pos 5 (index 1),
     * producing ",0-2,4-5,8". Duplicates break a run, so [3 3] gives "3,3".
     */
    private String intList2Range(List<Integer> vec) {
        if (vec.isEmpty()) {
            getLogger().error("vec is empty.");
            return "";
        }
        StringBuilder ss = new StringBuilder();
        //[0 1 2 4 5 8 10 11 12 14 15 17]
        int sz = vec.size();
        int index;
        // pos advances by the run length index, which is at least 1, so the loop always ends.
        for (int pos = 0; pos < sz; pos += index) {
            int begin = vec.get(pos);
            //找第一个不等于前边自增1的位置
            for (index = 1; index + pos < sz; index++) {
                if (begin + index != vec.get(index + pos)) {
                    break;
                }
            }
            //连续区间输出为"begin-end"，单个值只输出"begin"
            ss.append(MY_COMMA).append(begin);
            if (index > 1) {
                ss.append(RANGE_TO).append(begin + index - 1);
            }
        }
        String str = ss.toString();
        if (!str.isEmpty()) {
            // Drops the leading comma that every appended run starts with.
            return str.substring(1);
        }
        getLogger().error("IntList2Range failed.");
        return "";
    }
}
