/*
 * NETCONF deployer extension that, when a transaction modifies both SR-TE tunnels and their
 * advanced settings, encodes extra MPLS requests for the current device's tunnels whose DSCP
 * values are all "*" and whose default flags are false. preEncode runs this encoding, then
 * snapshots the concatenated contents of VR group 0 into mplsBuff. doEncode drops VR group 0 when
 * its contents still equal that snapshot. The snapshot is per-instance state linking the two
 * calls, so preEncode must run before doEncode on the same instance, and newInstance gives each
 * use a fresh one.
 */
package com.huawei.vmf.adapter.mpls.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfDeployerExt;
import com.huawei.vmf.adapter.framework.device.INetconfDeployerExt;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsDscpNetconfDeployerExt extends AbstractNetconfDeployerExt {

    /**
     * 日志
     */
    private static final Logger LOGGER = RunLogger.getLogger(MplsDscpNetconfDeployerExt.class);

    /**
     * Group-0 request text captured by preEncode; null when group 0 had no requests then.
     */
    private String mplsBuff;

    @Override
    public INetconfDeployerExt newInstance() {
        return new MplsDscpNetconfDeployerExt();
    }

    @Override
    public void preEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        encodeDscpSrTe(totalContext, vrGroupXmlMap);
        // The snapshot is taken after the DSCP requests are encoded, so it includes them.
        mplsBuff = getContent(vrGroupXmlMap);
    }

    /**
     * Concatenates the contents of the requests under key 0 in list order; returns null when that
     * key is absent or its list is empty.
     */
    private String getContent(Map<Integer, List<ReqMsg>> vrGroupXmlMap) {
        List<ReqMsg> vrRequests = vrGroupXmlMap.get(0);
        if (!CollectionUtils.isEmpty(vrRequests)) {
            StringBuilder buff = new StringBuilder();
            for (ReqMsg reqMsg : vrRequests) {
                buff.append(reqMsg.getContent());

            }
            return buff.toString();
        }
        return null;
    }

    private synchronized void encodeDscpSrTe(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap)
        throws VMFException {
        // 隧道和srte-adv都有修改数据时才处理
        if (CollectionUtils.isEmpty(totalContext.getChangeRecord(SrTeTunnel.class).getModifies())
            || CollectionUtils.isEmpty(totalContext.getChangeRecord(SrTeTunnelAdv.class).getModifies())) {
            return;
        }

        // The DSCP test looks only at modified advanced-settings objects, not at the tunnels.
        Set<SrTeTunnelAdv> srTeAdv = totalContext.getChangeRecord(SrTeTunnelAdv.class).getModifies();

        // 判断是否有dscp修改，如果未进行修改不需要构造报文
        boolean hasModification = isHasModification(srTeAdv);
        if (!hasModification) {
            return;

        }
        // Generated MOs go into a separate context, so the transaction's own change records are
        // not altered.
        Context tmpContext = new Context();

        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo =
            new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();

        Set<SrTeTunnel> srTe = totalContext.getChangeRecord(SrTeTunnel.class).getModifies();

        // vrGroupMo is filled as a side effect, and encoding runs only when at least one tunnel
        // qualified.
        boolean hasMo = hasDscpMo(srTe, tmpContext, vrGroupMo);

        if (hasMo) {
            EncodeSchemaTranslationContext encodeContext =
                new EncodeSchemaTranslationContext(this.curDevID, tmpContext);
            // 编码
            this.encode(vrGroupMo, this.curDevID, FeatureName.MPLS, vrGroupXmlMap, encodeContext);
        }

    }

    private boolean hasDscpMo(Set<SrTeTunnel> srTe, Context tmpContext,
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo) {
        boolean flag = false;
        for (SrTeTunnel srTeVal : srTe) {
            // 满足条件的srte数据构造出一条，tunnelName是真实值,所有的dscp值均配置*
            if (this.curDevID == srTeVal.getDevID() && canDeleteDscp(srTeVal)) {
                // The new MO carries only device and VR IDs, the real tunnel name and the DSCP
                // fields, so the encoded request touches nothing else.
                SrTeTunnel mo = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(srTeVal, mo);
                mo.setTunnelName(srTeVal.getTunnelName());

                SrTeTunnelAdv dscp = createDscpModel(srTeVal);

                mo.setSrTeTunnelAdv(dscp);

                // 往上下文中增加需要生成的数据
                tmpContext.addChangeRecord(SrTeTunnel.class).addModify(mo,
                    new PropertyChangeItem("srTeTunnelAdv"));
                // addMoGroupByVrID places the MO into vrGroupMo, the map later passed to encode.
                addMoGroupByVrID(mo, vrGroupMo);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Example: ipv4DscpVal and ipv6DscpVal both "*" and both default flags FALSE gives true; a
     * "10" value or a TRUE flag gives false.
     */
    private boolean canDeleteDscp(SrTeTunnel srTeVal) {
        // A tunnel without advanced settings does not count; a null default flag does not count as
        // false.
        return (null != srTeVal.getSrTeTunnelAdv()
            && "*".equals(srTeVal.getSrTeTunnelAdv().getIpv6DscpVal())
            && "*".equals(srTeVal.getSrTeTunnelAdv().getIpv4DscpVal())
            && Boolean.FALSE.equals(srTeVal.getSrTeTunnelAdv().getIpv4Default())
            && Boolean.FALSE.equals(srTeVal.getSrTeTunnelAdv().getIpv6Default()));
    }

    /**
     * True if any object has a default flag of true, a non-null DSCP value other than "*", or any
     * non-null service-class enable flag, even false. An empty set gives false. Example: an object
     * whose only set field is beServiceClassEnable = false counts as a modification.
     */
    private boolean isHasModification(Set<SrTeTunnelAdv> srTeAdv) {
        for (SrTeTunnelAdv srTeVal : srTeAdv) {
            if ((null != srTeVal.getIpv4Default() && true == srTeVal.getIpv4Default())
                || (null != srTeVal.getIpv6Default() && true == srTeVal.getIpv6Default())
                || (null != srTeVal.getIpv4DscpVal() && !"*".equals(srTeVal.getIpv4DscpVal()))
                || (null != srTeVal.getIpv6DscpVal() && !"*".equals(srTeVal.getIpv6DscpVal()))
                || (null != srTeVal.getBeServiceClassEnable()) || (null != srTeVal.getAf1ServiceClassEnable())
                || (null != srTeVal.getAf2ServiceClassEnable()) || (null != srTeVal.getAf3ServiceClassEnable())
                || (null != srTeVal.getAf4ServiceClassEnable()) || (null != srTeVal.getEfServiceClassEnable())
                || (null != srTeVal.getCs6ServiceClassEnable()) || (null != srTeVal.getCs7ServiceClassEnable())
                || (null != srTeVal.getDefaultServiceClassEnable())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 用srTeVal构造一个srTeAdv
     * 
     * @param srTeVal
     * 
     * @return SrTeTunnelAdv srTeAdv
     */

    private SrTeTunnelAdv createDscpModel(SrTeTunnel srTeVal) {
        // Copies only the four DSCP fields; canDeleteDscp has already ensured that the advanced
        // settings are non-null.
        SrTeTunnelAdv dscp = new SrTeTunnelAdv();
        dscp.setIpv4Default(srTeVal.getSrTeTunnelAdv().getIpv4Default());
        dscp.setIpv6Default(srTeVal.getSrTeTunnelAdv().getIpv6Default());
        dscp.setIpv4DscpVal(srTeVal.getSrTeTunnelAdv().getIpv4DscpVal());
        dscp.setIpv6DscpVal(srTeVal.getSrTeTunnelAdv().getIpv6DscpVal());
        return dscp;

    }

    @Override
    public void doEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) {
        // If group 0 is unchanged since preEncode, for example "A" then and "A" now, the whole
        // group is removed; a null snapshot never removes it.
        if (null != mplsBuff && mplsBuff.equals(getContent(vrGroupXmlMap))) {
            LOGGER.info("MplsDscpNetconfDeployerExt doEncode mplsBuff={}", mplsBuff);
            vrGroupXmlMap.remove(Integer.valueOf(0));
        }
    }

    @Override
    public void postEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {

    }
}
