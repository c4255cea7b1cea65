/*
 * Queries OAM extension data for MPLS tunnels by FDN, building on DefaultQueryByFDNTask. The
 * constructor passes the extension translator, the output list and the error return to that base
 * class. decodeFdns turns each FDN into a filter MplsOamTunnelExt and returns them as a list.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 查询MPLS OAM隧道
 */
public class QueryTunnelOamExtDetailByFDNTask
    extends DefaultQueryByFDNTask<QAsnQueryOAMInfoReq, QAsnQueryOAMInfoRsp, MplsOamTunnelExt> {

  public QueryTunnelOamExtDetailByFDNTask(Collection<QAsnUniResID> fdns, QAsnTunnelOAMInfoList tunnelOAMInfos,
                                    QAsnErrInfoReturn operResult) {
    // The FDNs, the output list and operResult are handed to the base class, and
    // QAsnTunnelOAMExtInfoTranslator encodes each result.
    super(fdns, null, null, new QAsnTunnelOAMExtInfoTranslator(), tunnelOAMInfos, operResult, false, false);
  }

  @Override
  public List<MplsOamTunnelExt> decodeFdns(Collection<QAsnUniResID> fdns) {
    List<MplsOamTunnelExt> filterMos = new ArrayList<>();
    for(QAsnUniResID asn:fdns) {
      MplsOamTunnelExt mo = null;
      try {
        // Each FDN goes through StringUtil.globalString before parsing, and the parsed index
        // object is turned into a filter object.
        mo = (MplsOamTunnelExt) convertFilterMoFromFdnMo(new MplsOamTunnelExtFdnParser().getIndexMo(StringUtil.globalString(asn.strFDN), null));
      } catch (VMFException e) {
        // An FDN that fails to parse is skipped, like one that parses to null; the remaining
        // FDNs are still decoded.
        continue;
      }
      if(null != mo) {
        // A VR ID of -1 is changed to 0, so an FDN that parses to VR -1 gets a filter with VR 0.
        if (Objects.equals(mo.getVrID(),-1)) {
          mo.setVrID(0);
        }
        filterMos.add(mo);
      }
    }
    // FDNs that fail or parse to null are left out, so the list can be shorter than the input, or
    // empty.
    return filterMos;
  }
}
