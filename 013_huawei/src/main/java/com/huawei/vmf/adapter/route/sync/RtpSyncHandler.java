/*
 * Sync handler for the RTP feature that registers the route-policy, filter and selector classes as
 * its top-level MO classes. On full sync, after the parent's pre-processing, every changed
 * Ipv6PrefixFilterNode has its address rewritten through IpAddressUtil.transitIPv6Addr. Any
 * address modification whose rewritten value matches the recorded old value is then cancelled.
 * Incremental sync keeps the inherited behaviour unchanged.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.TunnelSelector;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RtpSyncHandler extends RouteAbstractFeatureSyncHandler {

    public RtpSyncHandler() {
        super(FeatureName.RTP, RoutePolicy.class, TunnelSelector.class, PrefixFilter.class,
                Ipv6PrefixFilter.class, ExtendCommunityFilter.class,ExtCmntySoo.class,RdFilter.class);
    }


    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        super.fullSyncPreProcess(translationContext);
        // 全量同步时规范化Ipv6PrefixFilterNode的地址，并过滤掉地址实际未变化的修改
        IMOChangeRecord<Ipv6PrefixFilterNode> ipv6PrefixFilterNodes = (IMOChangeRecord) translationContext.getContext().getAllChanges().get(Ipv6PrefixFilterNode.class);
        // The record is absent when no Ipv6PrefixFilterNode changed, in which case nothing is
        // done.
        if(null != ipv6PrefixFilterNodes) {
            // 先转换一下地址
            for (Ipv6PrefixFilterNode ipv6PrefixFltNode : ipv6PrefixFilterNodes.getAllChanges()) {
                ipv6PrefixFltNode.setAddress(IpAddressUtil.transitIPv6Addr(ipv6PrefixFltNode.getAddress()));
            }

            // 在modify集合中删除地址没有变化的对象
            Set<Ipv6PrefixFilterNode> needCancelipv6PrefixFilterNodes = new HashSet<Ipv6PrefixFilterNode>();
            Map<Ipv6PrefixFilterNode, Map<String, PropertyChangeItem>> ipv6PrefixFilterNodeModify = ipv6PrefixFilterNodes.getAllModifyProperties();
            for(Map.Entry<Ipv6PrefixFilterNode, Map<String, PropertyChangeItem>> entry : ipv6PrefixFilterNodeModify.entrySet()){
                Ipv6PrefixFilterNode ipv6PrefixFilterNode = entry.getKey();
                Map<String, PropertyChangeItem> mapChangeItem = entry.getValue();
                for(Map.Entry<String, PropertyChangeItem> entryProperty : mapChangeItem.entrySet()){
                    if("address".equals(entryProperty.getKey())){
                        // The old value is compared as a string without being rewritten, so a
                        // change is dropped only when the rewritten new address equals it exactly.
                        // For example, if the rewrite turns the new address into the same text as
                        // the old value, the address change is cancelled.
                        String addrOld = entryProperty.getValue().getOldValue().toString();
                        if(ipv6PrefixFilterNode.getAddress().equals(addrOld)) {
                            // 添加到彻底不需要修改的集合
                            needCancelipv6PrefixFilterNodes.add(ipv6PrefixFilterNode);
                        }
                        // Stops after the address entry, since only that property is checked.
                        break;
                    }
                }
            }
            for(Ipv6PrefixFilterNode ipv6PrefixFilterNode : needCancelipv6PrefixFilterNodes) {
                // Only the address property is cancelled; other property changes on the same node
                // stay in the modify set.
                ipv6PrefixFilterNodes.cancelModify(ipv6PrefixFilterNode, "address");
            }
        }
    }
}
