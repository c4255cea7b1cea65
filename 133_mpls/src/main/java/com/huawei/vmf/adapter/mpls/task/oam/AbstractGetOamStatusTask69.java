/*
 * Looks up the status of MPLS OAM tunnels named in a request. It parses each requested key into an
 * OAM tunnel object, keeps only those found in the store, polls their devices for availableState
 * and defectType, and hands every key to subclass encoders. Subclasses supply four things: how
 * keys come out of the request, how a key that fails to parse is reported, how the outcome is
 * encoded when no key parsed, and how per-object results are encoded. A Context built for each
 * call collects error codes per object. The alarm-name map is static, shared by all instances and
 * filled lazily under a lock.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public abstract class AbstractGetOamStatusTask69<ReqAsnType extends FStruct, RspAsnType extends FStruct> extends
        AbstractQTask<ReqAsnType, RspAsnType> {
    /**
     * Maps upper-cased defect names to codes 1 to 8. It is filled on the first call to
     * getOamAlarmStatus that has a non-empty defectType, and is shared by every instance.
     */
    private static Map<String, Integer> alarmDescTypeMap = new HashMap<String, Integer>();

    /**
     * Serves only as the monitor that guards filling and reading alarmDescTypeMap.
     */
    private static boolean[] lock = new boolean[]{false};

    protected void executeTaskImpl(ReqAsnType req, RspAsnType rsp) {
        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        Set<MplsOamTunnelExt> oamKeys = new HashSet<MplsOamTunnelExt>();
        boolean hasParseFdnFailed = false;
        for (Object tunnelFdn : getTunnelKeysFromReq(req)) {
            QAsnUniResID fdn = (QAsnUniResID) tunnelFdn;
            try {
                // Keys go into a HashSet, so keys that are equal under MplsOamTunnelExt equality
                // are queried and encoded once.
                oamKeys.add(fdnParser.getIndexMo((QAsnUniResID) tunnelFdn, null));
            } catch (VMFException e) {
                // A key that fails to parse is reported to the subclass and skipped, and the loop
                // goes on with the remaining keys.
                onParseTunnelFnnFailed(fdn, rsp, e);
                getLogger().error(
                        "getIndexMo failed, fdn is "
                                + AsnUtil.toString((FStruct) tunnelFdn, AsnUtil.getAsnPrintTruncateSize()), e);
                hasParseFdnFailed = true;
            }
        }
        // When no key parsed, because the request was empty or every key failed, only the overall
        // result is encoded. The flag tells whether any parse failed, and no store query is made.
        if (CollectionUtils.isEmpty(oamKeys)) {
            encodeResult(hasParseFdnFailed, rsp);
            return;
        }
        Context cxt = new Context();
        Set<MplsOamTunnelExt> existOams = new HashSet<MplsOamTunnelExt>();
        try {
            Collection<MplsOamTunnelExt> _existOams = Mpls1711OamDao.queryByKey(oamKeys);
            if (_existOams != null) {
                existOams.addAll(_existOams);
            }
        } catch (VMFException e) {
            // If the store query fails, every parsed key gets the exception's error code and is
            // encoded without polling any device.
            cxt.addMoOperResults(oamKeys, e.getErrorCode());
            // 所有key都放到encode中
            encode(oamKeys, rsp, cxt);
            getLogger().error("queryByKey failed", e);
            return;
        }
        // 不存在的返回失败
        oamKeys.removeAll(existOams);
        for (MplsOamTunnelExt notExistOam : oamKeys) {
            // 错误码：mo不存在
            cxt.addMoOperResult(notExistOam, 1107499886);
            getLogger().error("oam {} not exist", notExistOam);
        }
        // 从网元获取属性
        queryOamStatusFromDev(existOams, cxt);
        // Missing keys are encoded first and existing ones second, both against the same context,
        // so the subclass encode may be called twice per request.
        encode(oamKeys, rsp, cxt);
        encode(existOams, rsp, cxt);
    }

    /**
     * 获取OAM的告警状态
     * 
     * @param oam 需要获取状态的oam
     * @return 返回一个1-8之间的数字，分别代表下列状态1:dServer;2:dPeer;3:dLocv;
     *         4:dTTSI-Mismatch;5:dTTSI-Mismerge;6:dExcess;7:dUnknown;8:dOamFail；
     *         defectType为空或未知时返回null
     */
    protected Integer getOamAlarmStatus(MplsOamTunnelExt oam) {
        // A null or empty defectType returns null without touching the map.
        if (StringUtils.isEmpty(oam.getDefectType())) {
            return null;
        }
        synchronized (lock) {
            // Once filled, the map answers directly. Lookups are upper-cased, so matching ignores
            // case: "dlocv" becomes "DLOCV" and maps to 3.
            if (!alarmDescTypeMap.isEmpty()) {
                return alarmDescTypeMap.get(StringUtils.upperCase(oam.getDefectType()));
            }

            // Slot 0 is null so that each name's index equals its code; the loop starts at 1 to
            // skip it.
            String[] alarmDesc = new String[]{null, "dServer", "dPeer", "dLocv", "dTTSI-Mismatch", "dTTSI-Mismerge",
                    "dExcess", "dUnknown", "dOamFail"};
            for (int i = 1; i < alarmDesc.length; i++) {
                alarmDescTypeMap.put(StringUtils.upperCase(alarmDesc[i]), i);
            }
            return alarmDescTypeMap.get(StringUtils.upperCase(oam.getDefectType()));
        }
    }

    /**
     * Builds a TUNNEL resource id from the OAM object's device id and FDN.
     */
    protected QAsnUniResID getTunnelFdn(MplsOamTunnelExt oam) {
        QAsnUniResID ret = new QAsnUniResID();
        ret.neID = AsnUtil.intValue(oam.getDevID());
        ret.strFDN = AsnUtil.getBytes(oam.getFdn());
        ret.strMOC = AsnUtil.getBytes("TUNNEL");

        return ret;
    }

    protected QAsnTunnelOAMInfo newQAsnTunnelOAMInfo() {
        QAsnTunnelOAMInfo ret = new QAsnTunnelOAMInfo();
        // Fills the backward tunnel with neID -1 and an empty byte array; FDN and MOC share that
        // same array instance.
        ret.oBackwardTunnel.neID = -1;
        ret.oBackwardTunnel.strFDN = ret.oBackwardTunnel.strMOC = AsnUtil.getBytes("");

        return ret;
    }

    abstract void encode(Collection<MplsOamTunnelExt> oams, RspAsnType rsp, Context cxt);

    abstract void encodeResult(boolean hasParseFdnFailed, RspAsnType rsp);

    abstract Collection<Object> getTunnelKeysFromReq(ReqAsnType req);

    abstract void onParseTunnelFnnFailed(QAsnUniResID fdn, RspAsnType rsp, VMFException e);

    /**
     * Groups the attribute queries by device: one query context per devID, reused for later
     * objects on the same device, then a single poll covers them all.
     */
    private void queryOamStatusFromDev(Collection<MplsOamTunnelExt> oams, Context cxt) {
        if (CollectionUtils.isEmpty(oams)) {
            getLogger().error("oams is empty.");
            return;
        }
        IMOService pollService = new DefaultMOService();
        for (MplsOamTunnelExt oam : oams) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(oam.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(oam.getDevID());
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(FeatureName.MPLSOAM,oam, Arrays.asList("availableState", "defectType"));
        }
        try {
            pollService.poll();
        } catch (VMFException e) {
            // A poll failure gives every queried object the same error code.
            cxt.addMoOperResults(oams, e.getErrorCode());
            getLogger().error("pollService.poll() failed", e);
        }

    }
}
