/*
 * Health-check item that reports the CIR and PIR of static tunnels named by FDN in the request's
 * extended parameters. It collects the FDN values, parses them into index tunnels only under one
 * appName, and loads the matching tunnels from the database by OAM tunnel name. It then builds one
 * result item per parsed tunnel, matching database tunnels on device ID, VR ID and tunnel name.
 * CIR and PIR are written as strings, with -1 wherever no tunnel matched or a value is null.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 健康检查：查询静态隧道的CIR/PIR
 */
public class QueryTunnelCirPirUsedTask extends
        AbstractQTask<QAsnHealthCheckTaskItemReq, QAsnHealthCheckTaskItemRsp> {
    private static Logger logger = LoggerFactory.getLogger(QueryTunnelCirPirUsedTask.class);

    /**
     * 隧道fdn
     */
    public static final String TUNNEL_FDN = "TunnelFdn";

    /**
     * 隧道fdn
     */
    private static final String HEALTHCHECK_TUNNEL_FDN = "TunnelFdn";

    /**
     * 隧道Cir
     */
    private static final String HEALTHCHECK_TUNNEL_CIR = "TunnelCir";

    /**
     * 隧道Pir
     */
    private static final String HEALTHCHECK_TUNNEL_PIR = "TunnelPir";

    /**
     * 无效值
     */
    private static final Integer Invalid = -1;

    @Override
    protected void executeTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp,
            Task task) {
        logger.debug("QueryTunnelCirPirUsedTask begin !");
        // Success is set first, so each early return below answers success with an empty result
        // list.
        rsp.errorCode.isSuccess = true;
        // 参数校验
        if (req.extendParams.isEmpty()) {
            logger.debug("TunnelFdn is empty.");
            return;
        }
        List<String> tunnelFdns = new ArrayList<String>();
        // Keeps only entries named TunnelFdn with a non-null value, in request order; for example,
        // [TunnelFdn=a, Other=b, TunnelFdn=null] yields [a].
        for (Object o : req.extendParams) {
            QAsnNameAndValueString nameAndValueAttr = (QAsnNameAndValueString) o;
            if (!Objects.equals(AsnUtil.strValue(nameAndValueAttr.name), TUNNEL_FDN)) {
                continue;
            }
            if (nameAndValueAttr.value == null) {
                continue;
            }
            String tnlFdn = AsnUtil.strValue(nameAndValueAttr.value);
            tunnelFdns.add(tnlFdn);
        }
        
        Collection<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        // Tunnels are parsed only when the appName system property equals the one value checked
        // here. Under any other or missing appName, staticFdnTunnels stays empty and the method
        // returns with success and no results.
        String appName = System.getProperty("appName");
        if (!StringUtils.isEmpty(appName) && StringUtils.equals("nemgr_v8ptn", appName)) {
            StaticTunnelFdnParser fdnPaser = new StaticTunnelFdnParser();
            
            staticFdnTunnels = fdnPaser.getIndexMos(tunnelFdns);
        }
        
        if (CollectionUtils.isEmpty(staticFdnTunnels)) {
            return;
        }
        
        Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();
        try {
            // A DB failure marks the response failed with the exception's code but does not
            // return. The loop below still runs with an empty map, so every tunnel gets -1 for
            // both values.
            staticTunnels = MplsDao.queryStaticTunnelByOamTunnelName(staticFdnTunnels);
        }
        catch (VMFException e) {
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = e.getErrorCode();
            logger.info("QueryTunnelCirPirUsedTask queryStaticTunnel exception");
        }
        
        Map<String, StaticTunnel> tunnelMap = new HashMap<String, StaticTunnel>();
        // Keys are built from device ID, VR ID and tunnel name, the same triple used below for the
        // parsed tunnels; a later DB tunnel with an equal key replaces an earlier one.
        for (StaticTunnel tunnel : staticTunnels) {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(),
                    tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        
        // One result item per parsed tunnel, each marked successful with neID taken from its
        // device ID, whether or not a DB match exists.
        for (StaticTunnel staticTunnel : staticFdnTunnels) {
            QAsnHealthCheckTaskItemResult qAsnHealthCheckTaskItemResult =
                    new QAsnHealthCheckTaskItemResult();
            qAsnHealthCheckTaskItemResult.errorCode.isSuccess = true;
            qAsnHealthCheckTaskItemResult.neID = BigInteger.valueOf(staticTunnel.getDevID());
            QAsnNVSList qAsnNVSList = qAsnHealthCheckTaskItemResult.result;
            
            String key =
                    CommonUtil.composeTmpKey(staticTunnel.getDevID(), staticTunnel.getVrID(),
                            staticTunnel.getTunnelName());
            StaticTunnel srcTunnel = tunnelMap.get(key);
            // The FDN entry comes from the parsed tunnel, so it is present even when no DB tunnel
            // matched.
            MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_FDN, staticTunnel.getFdn(), qAsnNVSList);
            // No match gives -1 for both values; with a match, CIR and PIR fall back
            // independently, so CIR 100 with a null PIR yields TunnelCir 100 and TunnelPir -1.
            if (srcTunnel == null) {
                MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_CIR, Invalid.toString(), qAsnNVSList);
                MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_PIR, Invalid.toString(), qAsnNVSList);
            }
            else {
                // 静态隧道的CIR
                if (null == srcTunnel.getCir()) {
                    MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_CIR, Invalid.toString(), qAsnNVSList);
                }
                else {
                    MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_CIR, srcTunnel.getCir().toString(),
                            qAsnNVSList);
                }
                
                // 静态隧道的PIR
                if (null == srcTunnel.getPir()) {
                    MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_PIR, Invalid.toString(), qAsnNVSList);
                }
                else {
                    MplsUtil.addNameAndValue(HEALTHCHECK_TUNNEL_PIR, srcTunnel.getPir().toString(),
                            qAsnNVSList);
                }
            }
            
            // Items are appended in the order of the parsed tunnels.
            rsp.resultList.add(qAsnHealthCheckTaskItemResult);
        }
        
        logger.debug("QueryTunnelCirPirUsedTask end!");
    }
}
