/*
 * Answers an MPLS tunnel OAM detail query from stored data. executeTask sorts the requested keys
 * by whether each key's device supports the OAM tunnel extension. Extension keys are looked up by
 * FDN through Mpls1711OamDao and encoded with QAsnTunnelOAMExtInfoTranslator. The other keys are
 * parsed into MplsOamTunnel index objects, read through the default DAO and encoded with
 * QAsnTunnelOAMInfoTranslator. Both result sets go into the same response list, and one
 * translation context is shared by the two encoders.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * MPLS隧道OAM查询
 */
public class QueryTunnelOamDetailFromDB extends AbstractQTask<QAsnQueryOAMInfoReq, QAsnQueryOAMInfoRsp> {

  @Override
  protected void executeTask(QAsnQueryOAMInfoReq tunnelOAMInfoListKey, QAsnQueryOAMInfoRsp tunnelOAMInfos, Task task) {
    // The GET operation type and a fresh transaction Context are set once and passed to both
    // translators.
    IAsnTranslationContext context = new AsnTranslationContext();
    context.setOperType(EOperationType.GET);
    context.setTransactionContext(new Context());

    tunnelOAMInfos.oResult = new QAsnErrInfoReturn();
    // The result starts at 0 and is changed only by the outer catch, so an empty request, or keys
    // that are all skipped, still report 0.
    tunnelOAMInfos.oResult.result = 0;

    // With no keys the method returns before anything is added, leaving an empty info list and
    // result 0.
    if (CollectionUtils.isEmpty(tunnelOAMInfoListKey.lstTunnelOAMKey)) {
      getLogger().error("lstTunnelOAMKey is empty.");
      return;
    }
    // Tunnels on devices supporting the OAM extension are queried from the extension table
    Collection<String> tunnelExtFdns = new ArrayList<String>();
    Collection<Object> tunnelFdns = new ArrayList<Object>();
    for (Object tunnelKey : tunnelOAMInfoListKey.lstTunnelOAMKey) {
      MplsOamTunnelExt mplsOamTunnelExt = new MplsOamTunnelExt();
      // Support is judged from the device ID (neID) of each key, so one request can send some keys
      // down each path.
      mplsOamTunnelExt.setDevID(((QAsnUniResID) tunnelKey).neID);
      boolean isSupportOamTnlExt = false;
      try {
        isSupportOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(mplsOamTunnelExt);
      } catch (VMFException e) {
        getLogger().error("MplsTask queryTunnelOamStausDetailByFDN getSupportMplsOamTnlExt error");
        // A key whose support check throws goes into neither list and sets no error code; the loop
        // moves on.
        continue;
      }
      if (isSupportOamTnlExt) {
        // The extension path needs only the FDN string, while the other path keeps the whole
        // QAsnUniResID because the FDN parser works on it.
        tunnelExtFdns.add(AsnUtil.strValue(((QAsnUniResID) tunnelKey).strFDN));
      } else {
        tunnelFdns.add(tunnelKey);
      }

    }
    try {
      if (!CollectionUtils.isEmpty(tunnelExtFdns)) {
        // Extension results are added first, so they stay in the response even if the later path
        // fails.
        tunnelOAMInfos.lstTunnelOAMInfo.addAll(new QAsnTunnelOAMExtInfoTranslator()
            .encode(Mpls1711OamDao.queryByTunnelFdn(tunnelExtFdns).values(), context));
      }
      // When every key went to the extension path or was dropped, the method ends here with result
      // 0 and the extension results kept.
      if (CollectionUtils.isEmpty(tunnelFdns)) {
        getLogger().error("tunnelFdns is empty.");
        return;
      }
      Collection<MplsOamTunnel> oamTunnelFromDB = null;
      try {
        Collection<MplsOamTunnel> oamTunnels = new ArrayList<MplsOamTunnel>(tunnelFdns.size());
        IFdnParser<MplsOamTunnel> fdnParser = (IFdnParser) new MplsOamTunnelFdnParser();
        for (Object tunnelKey : tunnelFdns) {
          QAsnUniResID resId = (QAsnUniResID) tunnelKey;
          MplsOamTunnel oamTnl = (MplsOamTunnel) ((IFdnParser) fdnParser).getIndexMo(resId);
          // A key that parses to no index object is logged and left out of the database query.
          if (null == oamTnl) {
            getLogger().error("QueryTunnelOamDetailFromDB get oam tunnel info null: fdn=" + resId);
            continue;
          }
          oamTunnels.add(oamTnl);
        }

        oamTunnelFromDB = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(MplsOamTunnel.class, oamTunnels, true);
      } catch (VMFException e) {
        getLogger().error("PtnClearOamInfoTask get oam tunnel info error");
        // Rethrowing passes the error to the outer catch, which records its error code.
        throw e;
      }
      tunnelOAMInfos.lstTunnelOAMInfo.addAll(new QAsnTunnelOAMInfoTranslator().encode(oamTunnelFromDB, context));
    } catch (VMFException e) {
      getLogger().error("executeTask failed", e);
      // The error code replaces 0, but entries already added to lstTunnelOAMInfo stay in the
      // response.
      tunnelOAMInfos.oResult.result = e.getErrorCode();
    }
  }

}
