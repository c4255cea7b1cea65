/*
 * Decodes a flat list of AS-path filter entries into AsPathFilter MOs grouped by filter name, and
 * encodes such MOs back into a flat list. Both directions run each entry through one shared
 * QAsnAsPathFilterInfoTranslator, and decode pushes the device and VR IDs held here into it first.
 * Decode groups the entries by name, then builds one filter per group that holds the decoded
 * nodes. It registers each filter in the context, appends it to mos and, in a modify operation,
 * marks its node list as changed. An entry that fails to translate is logged and left out; it does
 * not end the whole call.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnAsPathFilterInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnAsPathFilterInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnAsPathFilterInfoListTranslator
    extends AbstractAsnTranslator<QAsnAsPathFilterInfoList, Collection<AsPathFilter>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnAsPathFilterInfoListTranslator.class);
    /**
     * One instance is shared by all calls; decode overwrites its device and VR IDs before
     * translating any node.
     */
    QAsnAsPathFilterInfoTranslator translator = new QAsnAsPathFilterInfoTranslator();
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

    /**
     * APSN 转换成 MO
     *
     * @param asns    asns
     * @param mos     mo
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void decode(QAsnAsPathFilterInfoList asns, Collection<AsPathFilter> mos, IAsnTranslationContext context)
        throws VMFException {
        if (null == asns || null == mos) {
            LOGGER.error("QAsnAsPathFilterInfoList decode failed! mos or asns is null");
            return;
        }
        // The key is the filter name as UTF-8 text. Example: entries named "a", "a" and "b" give
        // two groups, with "a" holding two entries in input order.
        Map<String, Collection<QAsnAsPathFilterInfo>> asPathFilterMap = new HashMap<String, Collection<QAsnAsPathFilterInfo>>();
        for (Object obj : asns) {
            // Each element is cast to QAsnAsPathFilterInfo, so any other element type throws
            // ClassCastException.
            QAsnAsPathFilterInfo asn = (QAsnAsPathFilterInfo) obj;
            String asPathIndex = new String(asn.asPathFilterNameOrNum, StandardCharsets.UTF_8);
            Collection<QAsnAsPathFilterInfo> lstAsn = asPathFilterMap.get(asPathIndex);
            if (null == lstAsn) {
                Collection<QAsnAsPathFilterInfo> lstAsnTmp = new ArrayList<QAsnAsPathFilterInfo>();
                lstAsnTmp.add(asn);
                asPathFilterMap.put(asPathIndex, lstAsnTmp);
            } else {
                lstAsn.add(asn);
            }
        }
        // This must come before the node decodes, which read these IDs.
        translator.setiDevID(devID);
        translator.setPoVrID(vrID);
        // A HashMap keeps no order, so the filters are added to mos in no set order.
        Iterator<Map.Entry<String, Collection<QAsnAsPathFilterInfo>>> iterator = asPathFilterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            AsPathFilter asPathFilter = new AsPathFilter();
            Collection<AsPathFilterNode> nodes = new ArrayList<AsPathFilterNode>();
            Map.Entry<String, Collection<QAsnAsPathFilterInfo>> entry = iterator.next();
            asPathFilter.setDevID(devID);
            asPathFilter.setVrID(vrID);
            asPathFilter.setAsPathIndex(entry.getKey());
            Collection<QAsnAsPathFilterInfo> lst = entry.getValue();
            if (null != lst) {
                // Each entry gets a fresh node MO. If decode throws VMFException, that node is
                // dropped and the rest of the group goes on.
                for (Iterator<QAsnAsPathFilterInfo> it = lst.iterator(); it.hasNext(); ) {
                    try {
                        AsPathFilterNode node = new AsPathFilterNode();
                        translator.decode(it.next(), node, context);
                        nodes.add(node);
                    } catch (VMFException e) {
                        LOGGER.error("decodeAsPathFilter failed" + e);
                    }
                }
            }
            asPathFilter.setAsPathFilterNodes(nodes);
            // Each filter is registered under the AsPathFilter class name, once per group.
            context.addProperty(AsPathFilter.class.getName(), asPathFilter);
            mos.add(asPathFilter);
            // The node list is passed to setChanged only under MODIFY; for other operation types
            // nothing is recorded at filter level here.
            if (context.getOperType().equals(EOperationType.MODIFY)) {
                setChanged(asPathFilter, "asPathFilterNodes", asPathFilter.getAsPathFilterNodes(), context);
            }
        }
    }

    /**
     * MO 转换成 APSN
     *
     * @param mos     mo
     * @param asns    asn
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void encode(Collection<AsPathFilter> mos, QAsnAsPathFilterInfoList asns, IAsnTranslationContext context)
        throws VMFException {
        if (null == mos || null == asns) {
            LOGGER.error("QAsnAsPathFilterInfoList encode failed! mos or asns is null");
            return;
        }
        // Encoding flattens the filters: one with three nodes yields three ASN entries. The
        // filter's own index is not written; each entry takes its name from the node's
        // asPathIndex. A filter with a null node list adds nothing.
        for (AsPathFilter mo : mos) {
            Collection<AsPathFilterNode> nodes = mo.getAsPathFilterNodes();
            if (null != nodes) {
                for (AsPathFilterNode node : nodes) {
                    try {
                        QAsnAsPathFilterInfo asn = new QAsnAsPathFilterInfo();
                        translator.encode(node, asn, context);
                        asns.add(asn);
                    } catch (VMFException e) {
                        LOGGER.error("encode AsPathFilterNode failed" + e);
                    }
                }
            }
        }
    }

    @Override
    public Class<QAsnAsPathFilterInfoList> getAsnClass() {
        return QAsnAsPathFilterInfoList.class;
    }

    @Override
    public Class<Collection<AsPathFilter>> getMoClass() {
        return null;
    }
}
