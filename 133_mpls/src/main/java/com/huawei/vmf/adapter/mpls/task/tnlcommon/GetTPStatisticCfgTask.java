/*
 * Fills in the statistics switch of tunnel ports. It gets the statistic configs for the requested
 * port indexes from the interface service and adds them to the response. It then maps each config
 * to its interface, loads the RSVP-TE tunnels stored for those interfaces with their advanced
 * settings, and sets iStatisticStatus on the matching config from the tunnel's stat-enable flag. A
 * tunnel without advanced settings marks its port as failed and sets a failure result, while other
 * tunnels are still processed. Exceptions set the overall result instead.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfg;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetTPStatisticCfgReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetTPStatisticCfgRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <功能描述> 根据端口索引，获取隧道的统计配置
 */
public class GetTPStatisticCfgTask extends AbstractQTask<QAsnGetTPStatisticCfgReq, QAsnGetTPStatisticCfgRsp> {
    /**
     * Interface service resolved through Activator when the task is constructed.
     */
    private IInterfaceService ifmService = Activator.getService(IInterfaceService.class);

    /**
     * Shared parser that converts between Interface objects and port indexes or FDNs.
     */
    private static IFdnParser<Interface> infFdnParser = new InterfaceFdnParser();

    /**
     * <功能描述>添加一个错误信息
     * @param errorCode
     * @param errorMessage
     * @param operResult QAsnSingleReturn
     */
    private void addTunnelError(int errorCode, String errorMessage, QAsnSingleReturn operResult,
        QAsnErrInfoReturn totalOperResult, Interface infIndex) {
        // Marks the single port's result as failed with the given code and reason. It then appends
        // a matching entry, keyed by device ID and interface FDN, to the overall error list.
        operResult.retCode = errorCode;
        operResult.isSuccess = false;
        operResult.reason = StringUtil.globalByte(errorMessage);

        // The error list is created on first use.
        if (null == totalOperResult.errList) {
            totalOperResult.errList = new QAsnErrInfoList();
        }
        String infFdn = infFdnParser.getFdn(infIndex);
        totalOperResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(
            new ErrorInfo(errorCode, errorMessage), infIndex.getDevID(), infFdn));
    }

    @Override
    protected void executeTask(QAsnGetTPStatisticCfgReq req, QAsnGetTPStatisticCfgRsp rsp, Task task) {
        // Success unless a later step overwrites it.
        rsp.result.result = 0;

        try {
            Collection<QAsnTPStatisticCfg> tpStatisticCfgs = ifmService.getTPStatisticCfg(req.portIndexList);
            if (CollectionUtils.isEmpty(tpStatisticCfgs)) {
                // No configs means an empty list with a success result.
                return;
            }
            rsp.statisticInfoList.addAll(tpStatisticCfgs);

            Map<Interface, QAsnTPStatisticCfg> inf2TpStatisticCfgMap = new HashMap<Interface, QAsnTPStatisticCfg>();
            for (QAsnTPStatisticCfg tpStatisticCfg : tpStatisticCfgs) {
                if (null == tpStatisticCfg) {
                    getLogger().info("tpStatisticCfg is null");
                    continue;
                }
                // The config is keyed by the decoded interface. A tunnel later finds its config
                // only if MplsUtil.toInterfaceIndex yields an equal Interface.
                Interface tmpInfIndex = infFdnParser.getIndexMo(tpStatisticCfg.portIndex);
                inf2TpStatisticCfgMap.put(tmpInfIndex, tpStatisticCfg);
            }

            MplsDao dao = MplsDao.newInstance();
            // Only tunnels stored for the requested interfaces are read.
            Collection<RsvpTeTunnel> rsvpTeTunnels = dao.queryTunnelsByInterface(
                inf2TpStatisticCfgMap.keySet(), false);
            if (CollectionUtils.isEmpty(rsvpTeTunnels)) {
                getLogger().info("rsvpTunnels is null");
                return;
            }
            // Loads the RsvpTeTunnelAdv records of these tunnels, which the loop reads through
            // getRsvpTeTunnelAdv.
            dao.queryByParentKey(RsvpTeTunnelAdv.class, RsvpTeTunnel.class, rsvpTeTunnels);

            for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnels) {
                RsvpTeTunnelAdv rsvpTeTunnelAdv = rsvpTeTunnel.getRsvpTeTunnelAdv();
                Interface infIndex = MplsUtil.toInterfaceIndex(rsvpTeTunnel);
                QAsnTPStatisticCfg tpStatisticCfg = inf2TpStatisticCfgMap.get(infIndex);
                // The tunnel's interface has no config in this request, so it is skipped.
                if (null == tpStatisticCfg) {
                    getLogger().info("can't find tpStatisticCfg, rsvpTunnel={}", rsvpTeTunnel);
                    continue;
                }
                if (null == rsvpTeTunnelAdv) {
                    getLogger().info("rsvpTeTunnelAdv is null. rsvpTunnel={}", rsvpTeTunnel);
                    // The overall result becomes a failure code, but the remaining tunnels are
                    // still processed.
                    rsp.result.result = 1107499879;
                    addTunnelError(1107498880, "", tpStatisticCfg.operResult,
                        rsp.result, infIndex);
                    continue;
                }
                // 设置隧道的统计开关
                tpStatisticCfg.iStatisticStatus = AsnUtil.intValue(rsvpTeTunnelAdv.getStatEnable());
            }
        } catch (VMFException e) {
            getLogger().error("GetTPStatisticCfgTask VMFException", e);
            // The exception's own code and message are reported; configs already added stay in the
            // response.
            AsnTranslatorUtil.setErrorResults(rsp.result, null, e.getErrorCode(), e.getErrorMessage());
        } catch (Exception e) {
            getLogger().error("GetTPStatisticCfgTask Exception", e);
            // Any other exception is reported with a fixed code and no message.
            AsnTranslatorUtil.setErrorResults(rsp.result, null, 1107498880, null);
        }
    }
}
