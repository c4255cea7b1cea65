/*
 * Queries MPLS settings for interfaces named by FDN. Each FDN's interface object is turned into a
 * filter record carrying device, VR, name and FDN. getFilterMos then fills in the names of unnamed
 * LAG interfaces from the database and sets an MPLS capability from the name prefix. After the
 * query, results equal to a filter record receive its FDN, filter records with no matching result
 * are appended to the result, and encoding drops duplicates while keeping order.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryInterfaceMplsReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryInterfaceMplsRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.LagFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.view.InterfaceMplsInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.InterfaceMplsInfo2InterfaceMplsInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * config get mpls interface list
 *
 */
public class QueryInterfaceMplsTask extends
    DefaultQueryByFDNTask<QAsnQueryInterfaceMplsReq, QAsnQueryInterfaceMplsRsp, InterfaceMplsInfo> {

    /**
     * Interface name prefixes that mark an interface as unable to carry MPLS in getFilterMos;
     * matching uses case-sensitive startsWith.
     */
    private static final String IN_LOOPBACK = "InLoopBack";

    private static final String TUNNEL = "Tunnel";

    private static final String ATM_TRUNK = "Atm-Trunk";

    private static final String DIALER = "Dialer";

    private static final String LOGIC_CHANNEL = "Logic-Channel";

    private static final String LOOPBACK = "LoopBack";

    private static final String M_TUNNEL = "MTunnel";

    private static final String E1 = "E1";

    private static final String NULL = "NULL";

    private static final String AUX = "Aux";

    private static final String RPR = "Rpr";

    private static final String CPOS = "Cpos";

    /**
     * 配置qcResadd格式接口请求消息任务实例.
     * 
     * @param queryFdns
     *            查询接口请求消息列表
     * @param queryResults
     *            查询接口回应消息列表
     * @param operResult
     *            接口调用结果
     */
    public QueryInterfaceMplsTask(Collection<QAsnUniResID> queryFdns,
        QAsnInterfaceMplsInfoList queryResults, QAsnErrInfoReturn operResult) {
        super(queryFdns, new InterfaceFdnParser(), null, new InterfaceMplsInfo2InterfaceMplsInfoTranslator(),
            queryResults, operResult, true, false);
    }

    @Override
    protected InterfaceMplsInfo convertFilterMoFromFdnMo(VmfMO indexMo) {
        if (null == indexMo) {
            return null;
        }
        InterfaceMplsInfo mplsInterface = new InterfaceMplsInfo();
        // The cast requires every index object to be an Interface; any other type throws
        // ClassCastException.
        Interface ifm = (Interface) (indexMo);
        mplsInterface.setDevID(ifm.getDevID());
        mplsInterface.setVrID(ifm.getVrID());
        mplsInterface.setInterfaceName(ifm.getIfName());
        mplsInterface.setFdn(ifm.getFdn());
        return mplsInterface;
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnQueryInterfaceMplsReq req, QAsnQueryInterfaceMplsRsp rsp,
        QueryResult queryResult) {

        Collection<InterfaceMplsInfo> mos = queryResult.getQueryResult(InterfaceMplsInfo.class);
        if (null == mos) {
            getLogger().error("mos is null.");
            mos = new ArrayList<InterfaceMplsInfo>();
        }
        else {
            getLogger().info("mos is not null.");
            // Copied into a list of its own for the matching and contains checks below. The
            // objects in it are still the query's own, so setFdn changes them.
            mos = new ArrayList<InterfaceMplsInfo>(mos);
        }
        // This call goes to the base implementation, so the naming and capability pass of the
        // override below is not run again here.
        List<InterfaceMplsInfo> originalFilterMOs = super.getFilterMos();

        if (!CollectionUtils.isEmpty(mos)) {
            // Matching relies on InterfaceMplsInfo equals and hashCode; a result equal to a filter
            // record takes that record's FDN.
            Map<InterfaceMplsInfo, InterfaceMplsInfo> moInfos = new HashMap<InterfaceMplsInfo, InterfaceMplsInfo>();
            for (InterfaceMplsInfo mo : originalFilterMOs) {
                moInfos.put(mo, mo);
            }
            for (InterfaceMplsInfo mo : mos) {
                InterfaceMplsInfo findMO = moInfos.get(mo);
                if (null != findMO) {
                    mo.setFdn(findMO.getFdn());
                }
            }
        }
        Collection<InterfaceMplsInfo> addMos = new ArrayList<InterfaceMplsInfo>();
        // Filter records with no equal result are still reported; when the query returned nothing,
        // every filter record ends up here.
        for (InterfaceMplsInfo mo : originalFilterMOs) {
            if (!mos.contains(mo)) {
                addMos.add(mo);
                queryResult.addQueryResult(addMos);
            }
        }

    }

    /**
     * Fills in LAG names for unnamed interfaces and marks interfaces whose type cannot carry MPLS.
     */
    @Override
    protected List<InterfaceMplsInfo> getFilterMos() {
        List<InterfaceMplsInfo> usedFilterMos = new ArrayList<InterfaceMplsInfo>(super.getFilterMos().size());
        for (InterfaceMplsInfo mo : super.getFilterMos()) {
            String ifName = mo.getInterfaceName();
            // An empty name is taken to belong to a LAG. The FDN is parsed as a LAG and, if it
            // carries an ID other than -1, the name is read from the database.
            if (StringUtil.isEmpty(ifName)) {
                LagFdnParser lagFdn = new LagFdnParser();
                if (!StringUtil.isEmpty(mo.getFdn())) {
                    Lag lag = lagFdn.getIndexMo(mo.getFdn());
                    if (null != lag && null != lag.getLagID() && -1 != lag.getLagID()) {
                        try {
                            Collection<Lag> lags = DaoFactory.getInstance()
                                .getDefaultDao(DaoFactory.VMF_DB, null)
                                .queryByKey(Lag.class, Arrays.asList(lag), false);
                            if (!CollectionUtils.isEmpty(lags)) {
                                Lag dbLag = lags.iterator().next();
                                if (StringUtil.isEmpty(dbLag.getLagName())) {
                                    // Example: LAG 3 with no stored name becomes "3", and with the
                                    // name uplink it becomes "3(uplink)".
                                    mo.setInterfaceName(dbLag.getLagID().toString());
                                }
                                else {
                                    mo.setInterfaceName(dbLag.getLagID() + "(" + dbLag.getLagName() + ")");
                                }
                                ifName = mo.getInterfaceName();
                            }

                        }
                        catch (VMFException e) {
                            // A lookup failure is only logged. The name stays empty, and the
                            // interface is marked -1 below.
                            getLogger().debug("QueryInterfaceMplsTask query lag is error");
                        }
                    }
                }
            }
            // Empty names and the listed prefixes get capability -1, and all others get 0. MTunnel
            // and InLoopBack are listed separately because they do not start with Tunnel or
            // LoopBack.
            if (StringUtil.isEmpty(ifName) || ifName.startsWith(DIALER) || ifName.startsWith(M_TUNNEL)
                || ifName.startsWith(E1) || ifName.startsWith(TUNNEL) || ifName.startsWith(NULL)
                || ifName.startsWith(LOGIC_CHANNEL) || ifName.startsWith(LOOPBACK)
                || ifName.startsWith(IN_LOOPBACK) || ifName.startsWith(AUX) || ifName.startsWith(RPR)
                || ifName.startsWith(ATM_TRUNK) || ifName.startsWith(CPOS)) {
                mo.setMplsCapability(-1);
            }
            else {
                mo.setMplsCapability(0);
            }

            usedFilterMos.add(mo);
        }
        return usedFilterMos;
    }

    @Override
    protected void encodeRspQueryDatas(QAsnQueryInterfaceMplsReq req, QAsnQueryInterfaceMplsRsp rsp,
        Collection<InterfaceMplsInfo> queryResult) throws VMFException {
        // The LinkedHashSet drops records that are equal by equals and keeps the first-seen order.
        super.encodeRspQueryDatas(req, rsp, new LinkedHashSet<InterfaceMplsInfo>(queryResult));
    }
}
