/*
 * Converts between a flat list of prefix-list entries, one per node, and a collection of
 * PrefixFilter models that each hold their nodes. Decoding groups entries by prefix name, builds
 * one filter per name and decodes each entry through the shared QAsnIpPrefixBaseInfoTranslator;
 * encoding flattens every filter's nodes back into entries. The caller must set devID and vrID
 * before decode, since they are copied onto each filter and pushed into the node translator.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIpPrefixBaseInfoListTranslator extends AbstractAsnTranslator<QAsnIpPrefixBaseInfoList, Collection<PrefixFilter>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnIpPrefixBaseInfoListTranslator.class);
    /**
     * Node translator reused for every entry; decode sets its device and VR IDs before using it.
     */
    QAsnIpPrefixBaseInfoTranslator translator = new QAsnIpPrefixBaseInfoTranslator();

    private Integer devID;
    private Integer vrID;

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
    public void decode(QAsnIpPrefixBaseInfoList asns, Collection<PrefixFilter> mos, IAsnTranslationContext context)
        throws VMFException {
        if(null == asns || null == mos) {
            LOGGER.error("QAsnIpPrefixBaseInfoList decode failed! mos or asns is null");
            return;
        }
    	    	
        // Groups entries by their UTF-8 prefix name. A HashMap is used, so filters come out in
        // hash order rather than input order, while each group keeps its entries in input order.
        // For example, entries named a, b, a give two filters: a with two nodes and b with one.
        Map<String,Collection<QAsnIpPrefixBaseInfo>> map = new HashMap<>();
        for (Object obj : asns) {
            QAsnIpPrefixBaseInfo asn = (QAsnIpPrefixBaseInfo) obj;
            String key = new String(asn.strPrefixName, StandardCharsets.UTF_8);
            Collection<QAsnIpPrefixBaseInfo> lstAsn = map.get(key);
            if (null == lstAsn) {
                Collection<QAsnIpPrefixBaseInfo> lstAsnTmp = new ArrayList<QAsnIpPrefixBaseInfo>();
                lstAsnTmp.add(asn);
                map.put(key, lstAsnTmp);
            }
            else{
                lstAsn.add(asn);
            }
        }
        // Set once before the loop so every node decoded below gets the same device and VR IDs as
        // its filter.
        translator.setiDevID(devID);      
        translator.setPoVrID(vrID);        
		Iterator<Map.Entry<String,Collection<QAsnIpPrefixBaseInfo>>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()){
			PrefixFilter mo = new PrefixFilter();
			Collection<PrefixFilterNode> nodes = new ArrayList<PrefixFilterNode>();
			Map.Entry<String,Collection<QAsnIpPrefixBaseInfo>> entry = iterator.next();
			mo.setDevID(devID);
			mo.setVrID(vrID);
			mo.setName(entry.getKey());
            Collection<QAsnIpPrefixBaseInfo> lst = entry.getValue();            
            // The filter description is taken from the first entry of its group; descriptions on
            // later entries are not read.
            if (lst.iterator().hasNext()){
                mo.setDescription(new String(lst.iterator().next().strDescription, StandardCharsets.UTF_8));
            }
            for (QAsnIpPrefixBaseInfo qAsnIpPrefixBaseInfo : lst) {
                // A node that fails to decode is logged and left out; its filter is still built
                // from the remaining nodes.
                try {
                    PrefixFilterNode node = new PrefixFilterNode();
                    translator.decode(qAsnIpPrefixBaseInfo, node, context);
                    nodes.add(node);
                } catch (VMFException e) {
                    LOGGER.error("PrefixFilterNode failed :{}", e);
                }
            }
            mo.setPrefixFilterNodes(nodes);
            context.addProperty(PrefixFilter.class.getName(), mo);
            mos.add(mo);
            setChanged(mo, "prefixFilterNodes", mo.getPrefixFilterNodes(), context);
		}
    }

    @Override
    public void encode(Collection<PrefixFilter> mos, QAsnIpPrefixBaseInfoList asns, IAsnTranslationContext context)
        throws VMFException {
        if(null == mos || null == asns) {
            LOGGER.error("QAsnIpPrefixBaseInfoList encode failed! mos or asns is null");
            return;
        }
        // Each node becomes one entry; a filter with a null node collection produces no entries,
        // and a node that fails to encode loses only its own entry.
        for (PrefixFilter mo : mos) {
            Collection<PrefixFilterNode> nodes = mo.getPrefixFilterNodes();
            if (null != nodes) {
                for (PrefixFilterNode node : nodes) {
                    try {
                        QAsnIpPrefixBaseInfo asn = new QAsnIpPrefixBaseInfo();
                        translator.encode(node, asn, context);
                        // The filter's description is copied onto every entry of that filter,
                        // after the node translator has filled the rest.
                        if (null != mo.getDescription()){
                            asn.strDescription = mo.getDescription().getBytes(StandardCharsets.UTF_8);
                        }                        
                        asns.add(asn);
                    } catch (VMFException e) {
                        LOGGER.error("encode QAsnIpPrefixBaseInfo failed" + e);
                    }
                }
            }
        }
    };

    public Class<QAsnIpPrefixBaseInfoList> getAsnClass() {
        return null;
    }

    public Class<Collection<PrefixFilter>> getMoClass() {
        return null;
    }

}
