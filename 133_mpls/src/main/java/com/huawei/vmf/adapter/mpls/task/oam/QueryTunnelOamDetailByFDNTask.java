/*
 * Resolves the requested FDNs into MplsOamTunnel filter MOs for a by-FDN OAM detail query. The
 * constructor wires the OAM tunnel FDN parser and translator into the base query task, together
 * with the caller's output list and error return. decodeFdns parses each FDN and converts the
 * result to a filter MO. It then normalises the VR ID before collecting the filter.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.springframework.util.Assert;

public class QueryTunnelOamDetailByFDNTask extends DefaultQueryByFDNTask<QAsnQueryOAMInfoReq, QAsnQueryOAMInfoRsp, MplsOamTunnel>
{
    @Override
    public List<MplsOamTunnel> decodeFdns(
        Collection<QAsnUniResID> fdns)
    {
        // Fails fast with Spring's IllegalArgumentException when no parser was configured.
        Assert.notNull(super.getFdnPaser(), "fdnPaser must not be null!");
        List<MplsOamTunnel> filterMos = new ArrayList<MplsOamTunnel>();
        for (QAsnUniResID asn : fdns)
        {
            // The FDN bytes are turned into a string before parsing. A null filter MO is skipped,
            // so that FDN contributes no filter.
            MplsOamTunnel mo =
                (MplsOamTunnel) super.convertFilterMoFromFdnMo(super.getFdnPaser()
                    .getIndexMo(StringUtil.globalString(asn.strFDN)));
            if (null != mo)
            {
                // VR ID为-1时按0处理
                if (Objects.equals(mo.getVrID(), -1))
                {
                    mo.setVrID(0);
                }
                filterMos.add(mo);
            }
        }

        return filterMos;
    }
    
    public QueryTunnelOamDetailByFDNTask(Collection<QAsnUniResID> fdns, QAsnTunnelOAMInfoList tunnelOAMInfoList, QAsnErrInfoReturn rsp){
        // The caller's output list and error return are handed to the base class, along with the
        // parser that decodeFdns later reads back through getFdnPaser.
        super(fdns, (IFdnParser) new MplsOamTunnelFdnParser(), null, new QAsnTunnelOAMInfoTranslator(), tunnelOAMInfoList, rsp, false, false);
    }




    
}
