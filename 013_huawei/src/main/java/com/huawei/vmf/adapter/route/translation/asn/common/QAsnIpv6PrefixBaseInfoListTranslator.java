/*
 * Converts between a flat list of IPv6 prefix entries and prefix filter objects grouped by name,
 * in both directions. decode groups the entries by their UTF-8 prefix name, then builds one filter
 * per name. Each filter takes its description from the first entry of its group and gets one node
 * per entry from a shared node translator. Each filter is then added to the context and the
 * output, and marked changed on its node collection. encode flattens every node of every filter
 * back into one entry each and writes the filter's description onto each entry. The device and
 * virtual-router IDs must be set through the setters before decode, because decode copies them
 * onto the shared node translator and onto every filter.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIpv6PrefixBaseInfoListTranslator extends AbstractAsnTranslator<QAsnIpPrefixBaseInfoList, Collection<Ipv6PrefixFilter>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnIpPrefixBaseInfoListTranslator.class);
    private Integer devID;
    private Integer vrID;
    /**
     * One node translator serves every entry; decode overwrites its device and VR IDs on each
     * call, so calls on the same list translator instance share this state.
     */
    QAsnIpv6PrefixBaseInfoTranslator translator = new QAsnIpv6PrefixBaseInfoTranslator();
    public Integer getDevID() {
        return devID;
    }
    public void setDevID(Integer devID) {
        this.devID = devID;
    }
    public Integer getVrID() {
        return vrID;
    }
    public void setVrID(Integer vrID) {
        this.vrID = vrID;
    }

    @Override
    public void decode(QAsnIpPrefixBaseInfoList asns, Collection<Ipv6PrefixFilter> ipv6PrefixFilters, IAsnTranslationContext context) throws VMFException {
        // A null input list or output collection is only logged; nothing is added to the output.
        if(null == asns || null == ipv6PrefixFilters) {
            LOGGER.error("QAsnIpPrefixBaseInfoList decode failed! mos or asns is null");
            return;
        }
        // Groups entries by name, keeping input order inside each group. For example, entries
        // named A, B, A give group A with two entries and group B with one. Because this is a
        // HashMap, the filters come out in hash order, not in input order.
        Map<String, Collection<QAsnIpPrefixBaseInfo>> map = new HashMap<>();
        for (Object obj : asns) {
            // Any element that is not a QAsnIpPrefixBaseInfo throws ClassCastException here, which
            // decode does not catch.
            QAsnIpPrefixBaseInfo asn = (QAsnIpPrefixBaseInfo)obj;
            String key = new String(asn.strPrefixName, StandardCharsets.UTF_8);
            Collection <QAsnIpPrefixBaseInfo> lstAsn = map.get(key);
            if(null == lstAsn) {
                Collection <QAsnIpPrefixBaseInfo> lstAsnTmp = new ArrayList<>();
                lstAsnTmp.add(asn);
                map.put(key, lstAsnTmp);
            } else {
                lstAsn.add(asn);
            }
        }
        // The IDs are pushed once before the loop, so every node decoded below carries the same
        // device and VR IDs as its filter.
        translator.setiDevID(devID);
        translator.setPoVrID(vrID);
        Iterator<Map.Entry<String, Collection<QAsnIpPrefixBaseInfo>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Ipv6PrefixFilter mo = new Ipv6PrefixFilter();
            Collection <Ipv6PrefixFilterNode> nodes = new ArrayList<>();
            Map.Entry<String, Collection<QAsnIpPrefixBaseInfo>> entry = it.next();
            mo.setDevID(devID);
            mo.setVrID(vrID);
            mo.setName(entry.getKey());
            Collection<QAsnIpPrefixBaseInfo> lst = entry.getValue();
            // A group is created with one entry, so this check always passes. Only the first
            // entry's description is used; descriptions on later entries with the same name are
            // ignored.
            if(lst.iterator().hasNext())
            {
                mo.setDescription(new String(lst.iterator().next().strDescription,StandardCharsets.UTF_8));
            }

            // A node that fails to decode is logged and left out, but the filter is still emitted
            // with its remaining nodes.
            for(QAsnIpPrefixBaseInfo qAsnIpPrefixBaseInfo : lst) {
                try {
                    Ipv6PrefixFilterNode node = new Ipv6PrefixFilterNode();
                    translator.decode(qAsnIpPrefixBaseInfo, node, context);
                    nodes.add(node);
                } catch(VMFException e) {
                    LOGGER.error("Ipv6PrefixFilterNode failed: {}", e);
                }
            }
            mo.setIpv6PrefixFilterNodes(nodes);
            //将mo更新到上下文之中
            context.addProperty(Ipv6PrefixFilter.class.getName(), mo);
            ipv6PrefixFilters.add(mo);
            // Runs after the filter has been added to the output, and marks its
            // ipv6PrefixFilterNodes property changed with the node collection just built.
            setChanged(mo, "ipv6PrefixFilterNodes", mo.getIpv6PrefixFilterNodes(), context);
        }
    }

    @Override
    public void encode(Collection<Ipv6PrefixFilter> ipv6PrefixFilters, QAsnIpPrefixBaseInfoList asns, IAsnTranslationContext context)
            throws VMFException {
        if(null == ipv6PrefixFilters || null == asns) {
            LOGGER.error("QAsnIpPrefixBaseInfoList encode failed! mos or asns is null");
            return;
        }
        for(Ipv6PrefixFilter mo : ipv6PrefixFilters) {
            Collection <Ipv6PrefixFilterNode> nodes = mo.getIpv6PrefixFilterNodes();
            // A filter without a node collection sends no entry at all, and neither does one with
            // an empty collection. Its name and description are then not encoded either.
            if(null == nodes) {
                continue;
            }
            for(Ipv6PrefixFilterNode node : nodes) {
                try {
                    QAsnIpPrefixBaseInfo asn = new QAsnIpPrefixBaseInfo();
                    // The entry's name comes from the node's own name, because the filter's name
                    // is never written here.
                    translator.encode(node, asn, context);
                    //将过滤器上的描述信息下发下去
                    if(null != mo.getDescription()) {
                        // The filter's description is copied onto every entry of that filter; a
                        // null description leaves the field as the new entry was constructed.
                        asn.strDescription= mo.getDescription().getBytes(StandardCharsets.UTF_8);
                    }
                    asns.add(asn);
                } catch(VMFException e) {
                    LOGGER.error("encode QAsnIpPrefixBaseInfo failed" + e);
                }
            }
        }
    }

    public Class<QAsnIpPrefixBaseInfoList> getAsnClass() {
        return null;
    }

    public Class<Collection<Ipv6PrefixFilter>> getMoClass() {
        return null;
    }

}
