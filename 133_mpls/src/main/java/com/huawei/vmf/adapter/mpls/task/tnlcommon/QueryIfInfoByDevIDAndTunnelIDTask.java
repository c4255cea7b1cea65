/*
 * Finds RSVP-TE tunnels on the requested devices that match the given field values, using the
 * generic device-and-attribute query task it extends, and answers with the name of one tunnel. The
 * constructor fixes the queried object type to RsvpTeTunnel, and encodeRspQueryDatas turns the
 * query results into the response.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryIfInfoByDevIDAndTunnelIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryIfInfoByDevIDAndTunnelIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

import java.util.Collection;
import java.util.LinkedHashMap;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QueryIfInfoByDevIDAndTunnelIDTask
        extends DefaultQueryByDevIDAndAttributesTask<QAsnQueryIfInfoByDevIDAndTunnelIDReq, QAsnQueryIfInfoByDevIDAndTunnelIDRsp, RsvpTeTunnel> {
    public QueryIfInfoByDevIDAndTunnelIDTask(Collection<Integer> devIDs,
            LinkedHashMap<String, Object> fieldValues, FStruct operResult) throws VMFException {
        super(devIDs, fieldValues, RsvpTeTunnel.class, null, null, operResult, true, false);
    }

    /**
     * An empty result sets a fixed non-zero return code and leaves the name unset. Otherwise the
     * return code is 0, and only the first tunnel in the collection's iteration order supplies the
     * name, converted with StringUtil.globalByte. Any further matches are ignored.
     */
    @Override
    protected void encodeRspQueryDatas(final QAsnQueryIfInfoByDevIDAndTunnelIDReq req,
            final QAsnQueryIfInfoByDevIDAndTunnelIDRsp rsp,
            Collection<RsvpTeTunnel> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("mos is empty.");
            rsp.oReturn.result = 1107501604;
        } else {
            getLogger().info("mos is not empty.");
            rsp.oReturn.result = 0;
            RsvpTeTunnel rsvpTeTunnel = mos.iterator().next();
            rsp.strIfName = StringUtil.globalByte(rsvpTeTunnel.getTunnelName());
        }
    }
}
