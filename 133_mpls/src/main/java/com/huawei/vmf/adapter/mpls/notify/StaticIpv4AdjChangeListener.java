/*
 * Reports static IPv4 adjacency segment IDs as JSON. Created and modified StaticIpv4Adj objects
 * are each packed into their own QAsnNeJsonRpt, creates first, and sent with sendReliableEvent
 * under QCMD_EVPN_MERGESRLABELRPT. A report is sent only if it has entries; deletes are not read.
 * Every adjacency becomes one QAsnNeJsonInfo whose JSON is a one-element list holding a
 * LinkSegmentIdRptLstLinkSegmentId. The local LSR ID in that element comes from the shared
 * MplsCommonCfgCache singleton, which is reinitialized first whenever it reports that it needs it.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonInfo;
import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.segr.model.StaticIpv4Adj;
import com.huawei.vmf.adapter.fservice.segr.model.nbi.LinkSegmentIdRptLstLinkSegmentId;
import com.huawei.vmf.adapter.mpls.common.MplsCommonCfgCache;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * srTe段id监听
 *
 */
public class StaticIpv4AdjChangeListener extends AbstractMOChangeListener {

    /**
     * 日志处理类
     */
    protected static final Logger logger = LoggerFactory.getLogger(StaticIpv4AdjChangeListener.class);

    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(StaticIpv4Adj.class);

    /**
     * Command code used for both the create report and the modify report.
     */
    public static final int QCMD_EVPN_MERGESRLABELRPT = 0x11156;

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start StaticIpv4AdjChangeListener.");
        Set<StaticIpv4Adj> creates = context.getChangeRecord(StaticIpv4Adj.class).getCreates();
        Set<StaticIpv4Adj> modifys = context.getChangeRecord(StaticIpv4Adj.class).getModifies();
        handleCreate(creates, context);
        handelModify(modifys, context);
        logger.info("end StaticIpv4AdjChangeListener.");
    }

    /**
     * Every modified adjacency is reported, with no check on which field changed.
     */
    private void handelModify(Set<StaticIpv4Adj> modifys, Context context) {
        QAsnNeJsonRpt rpt = new QAsnNeJsonRpt();
        rpt.strTaskFlag = StringUtil.globalByte(context.getTaskFlag());
        rpt.lstNeJson.addAll(encode(modifys));
        if (!CollectionUtils.isEmpty(rpt.lstNeJson)) {
            sendReliableEvent(QCMD_EVPN_MERGESRLABELRPT, rpt);
        }
    }

    /**
     * Produces exactly one entry per input object, so an empty set yields an empty list and the
     * caller then sends nothing.
     */
    private Collection<QAsnNeJsonInfo> encode(Set<StaticIpv4Adj> mos) {
        Collection<QAsnNeJsonInfo> qAsnNeJsonInfos = new ArrayList<>();
        for (StaticIpv4Adj mo : mos) {
            QAsnNeJsonInfo qAsnNeJsonInfo = new QAsnNeJsonInfo();
            qAsnNeJsonInfo.iDevID = BigInteger.valueOf(mo.getDevID());
            qAsnNeJsonInfo.strName = "lstLinkSegmentId".getBytes(StandardCharsets.UTF_8);
            // Each entry's JSON holds a list with a single element; for example, one adjacency on
            // device 5 yields a one-item array whose devID is 5, while the outer iDevID repeats 5
            // as a BigInteger.
            qAsnNeJsonInfo.strJson=JsonUtil.toJson(Arrays.asList(encode(mo))).getBytes(StandardCharsets.UTF_8);
            qAsnNeJsonInfos.add(qAsnNeJsonInfo);
        }
        return qAsnNeJsonInfos;
    }


    private LinkSegmentIdRptLstLinkSegmentId encode(StaticIpv4Adj mo) {
        LinkSegmentIdRptLstLinkSegmentId idInfo = new LinkSegmentIdRptLstLinkSegmentId();
        idInfo.setDevID(mo.getDevID());
        idInfo.setLocalIpAddress(mo.getLocalIpAddress());
        idInfo.setRemoteIpAddress(mo.getRemoteIpAddress());
        idInfo.setSegmentId(mo.getSegmentId());
        // The reinit check runs for every adjacency before its lookup, so a cache that flags
        // itself as needing init is reloaded before any LSR ID is read from it.
        Boolean isNeedInitCache = MplsCommonCfgCache.getInstance().isNeedInitCache();
        if (MplsUtil.parseBoolean(isNeedInitCache)) {
            MplsCommonCfgCache.getInstance().againInitMplsCommonCfgCache();
        }
        // The LSR ID is looked up by the adjacency's devID in the shared cache.
        idInfo.setLocalLsrId(MplsCommonCfgCache.getInstance().getLsrIdByDevID(mo.getDevID()));
        return idInfo;
    }

    /**
     * Uses the same encoding and command as handelModify; only the input set differs.
     */
    private void handleCreate(Set<StaticIpv4Adj> creates, Context context) {
        QAsnNeJsonRpt rpt = new QAsnNeJsonRpt();
        rpt.strTaskFlag = StringUtil.globalByte(context.getTaskFlag());
        rpt.lstNeJson.addAll(encode(creates));
        if (!CollectionUtils.isEmpty(rpt.lstNeJson)) {
            sendReliableEvent(QCMD_EVPN_MERGESRLABELRPT, rpt);
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
}
