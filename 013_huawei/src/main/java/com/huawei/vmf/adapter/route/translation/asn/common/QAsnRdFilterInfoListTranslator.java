/*
 * Decodes a flat list of RD filter entries into RD filter objects, one for each distinct filter
 * number, and encodes those objects back into a flat list. Both directions pass each single entry
 * to one shared QAsnRdFilterInfoTranslator. Decode copies this object's device and virtual-router
 * IDs into that translator first, so the setters must be called before decode. Each filter that
 * decode builds is also stored in the translation context under the RdFilter class name.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRdFilterInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRdFilterInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilterNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnRdFilterInfoListTranslator extends AbstractAsnTranslator<QAsnRdFilterInfoList, Collection<RdFilter>> {

    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnRdFilterInfoList.class);

    /**
     * devID
     */
    private Integer devID;

    /**
     * vrID
     */
    private Integer vrID;

    /**
     * translator
     */
    private final QAsnRdFilterInfoTranslator translator = new QAsnRdFilterInfoTranslator();

    /**
     * get devID
     */
    public Integer getDevID() {
        return devID;
    }

    /**
     * set devID
     */
    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    /**
     * get vrID
     */
    public Integer getVrID() {
        return vrID;
    }

    /**
     * set vrID
     */
    public void setVrID(Integer vrID) {
        this.vrID = vrID;
    }

    /**
     * Groups the entries by filter number and builds one RdFilter per group.
     *
     * @param lstAsn
     * @param mos
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnRdFilterInfoList lstAsn, Collection<RdFilter> mos, IAsnTranslationContext context)
            throws VMFException {
        if (null == lstAsn || null == mos) {
            return;
        }
        // Groups the entries by iFilterNumber. Entries with filter numbers 5, 3, 5 give two
        // groups: 5 holds two entries in list order and 3 holds one. A HashMap has no fixed order,
        // so the filters reach mos in no guaranteed order.
        Map<Integer, Collection<QAsnRdFilterInfo>> rdFilterMap = new HashMap<Integer, Collection<QAsnRdFilterInfo>>();
        // Each element is cast to QAsnRdFilterInfo, so an element of any other type throws
        // ClassCastException.
        for (Object obj : lstAsn) {
            QAsnRdFilterInfo asn = (QAsnRdFilterInfo) obj;
            Integer index = asn.iFilterNumber;
            Collection<QAsnRdFilterInfo> lstAsn1 = rdFilterMap.get(index);
            // The first entry for a filter number starts a new group list. The continue skips the
            // append below, so that entry is not added twice.
            if (null == lstAsn1) {
                Collection<QAsnRdFilterInfo> lstAsnTmp = new ArrayList<QAsnRdFilterInfo>();
                lstAsnTmp.add(asn);
                rdFilterMap.put(index, lstAsnTmp);
                continue;
            }
            lstAsn1.add(asn);
        }

        // The IDs are pushed into the shared entry translator before any entry is decoded, so
        // every node carries them.
        translator.setiDevID(this.devID);
        translator.setPoVrID(this.vrID);
        Iterator<Map.Entry<Integer, Collection<QAsnRdFilterInfo>>> iterator = rdFilterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            // One RdFilter per group, keyed by device, virtual router and the group's filter
            // number.
            RdFilter rdFilter = new RdFilter();
            Collection<RdFilterNode> nodes = new ArrayList<RdFilterNode>();
            Map.Entry<Integer, Collection<QAsnRdFilterInfo>> entry = iterator.next();
            rdFilter.setDevID(this.devID);
            rdFilter.setVrID(vrID);
            rdFilter.setRdIndex(entry.getKey());
            Collection<QAsnRdFilterInfo> lst = entry.getValue();
            if (null != lst) {
                Iterator<QAsnRdFilterInfo> it = lst.iterator();
                while (it.hasNext()) {
                    // An entry that fails to decode is logged and dropped, and decoding goes on
                    // with the next entry. The filter keeps only the nodes that decoded.
                    try {
                        RdFilterNode node = new RdFilterNode();
                        translator.decode(it.next(), node, context);
                        nodes.add(node);
                    } catch (VMFException e) {
                        LOGGER.error("decodeAsPathFilter failed, {}", e);
                    }
                }

            }
            rdFilter.setRdFilterNodes(nodes);
            // The filter is stored in the context before it is added to mos.
            context.addProperty(RdFilter.class.getName(), rdFilter);
            mos.add(rdFilter);

        }
    }

    /**
     * @param lstMo
     * @param lstAsn
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(Collection<RdFilter> lstMo, QAsnRdFilterInfoList lstAsn, IAsnTranslationContext context)
            throws VMFException {
        if (null == lstMo || null == lstAsn) {
            return;
        }
        // Encoding flattens the filters: every node of every filter becomes one entry appended to
        // lstAsn. The entry translator copies the filter number from each node, so decode can
        // regroup the entries. A filter with a null node collection adds nothing, and a node that
        // fails to encode is logged and skipped.
        for (RdFilter mo : lstMo) {
            if (null != mo.getRdFilterNodes()) {
                Collection<RdFilterNode> nodes = mo.getRdFilterNodes();
                Iterator<RdFilterNode> nodeIt = nodes.iterator();
                while (nodeIt.hasNext()) {
                    try {
                        QAsnRdFilterInfo asn = new QAsnRdFilterInfo();
                        translator.encode(nodeIt.next(), asn, context);
                        lstAsn.add(asn);
                    } catch (VMFException e) {
                        LOGGER.error("encode RdFilterNode failed, {}", e);
                    }
                }
            }
        }

    }

    /**
     * @return QAsnRdFilterInfoList
     */
    public Class<QAsnRdFilterInfoList> getAsnClass() {

        return null;
    }

    /**
     * @return Collection
     */
    public Class<Collection<RdFilter>> getMoClass() {

        return null;
    }

}
