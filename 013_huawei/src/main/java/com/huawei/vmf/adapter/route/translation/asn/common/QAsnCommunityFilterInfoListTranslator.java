/*
 * Converts between the flat ASN list of community filter entries and CommunityFilter models, each
 * holding either basic or advanced nodes. decode groups entries by filter name or number, decides
 * from each group's first entry whether the group is basic or advanced, and hands every entry to
 * the matching node translator after passing devID and vrID to both. encode walks the nodes of
 * each filter's declared type and appends one ASN entry per node. A VMFException on a single node
 * is logged and that node is skipped, so the rest of the filter is still processed.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AdvancedCommunityNode;
import com.huawei.vmf.adapter.fservice.route.model.BasicCommunityNode;
import com.huawei.vmf.adapter.fservice.route.model.CommunityFilter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnCommunityFilterInfoListTranslator extends
        AbstractAsnTranslator<QAsnCommunityFilterInfoList, Collection<CommunityFilter>> {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(QAsnCommunityFilterInfoListTranslator.class);

    /**
     * Node translators reused for every filter; decode copies this object's devID and vrID into
     * them, so those values must be set here first.
     */
    final QAsnBasicCommunityNodeTranslator basicTranslator = new QAsnBasicCommunityNodeTranslator();

    final QAsnAdvancedCommunityNodeTranslator advancedTranslator = new QAsnAdvancedCommunityNodeTranslator();

    private Integer devID;

    private Integer vrID;

    public Integer getDevID()
    {
        return devID;
    }

    public void setDevID(Integer devID)
    {
        this.devID = devID;
    }

    public Integer getVrID()
    {
        return vrID;
    }

    public void setVrID(Integer vrID)
    {
        this.vrID = vrID;
    }

    @Override
    public Class<QAsnCommunityFilterInfoList> getAsnClass()
    {
        return null;
    }

    @Override
    public Class<Collection<CommunityFilter>> getMoClass()
    {
        return null;
    }

    @Override
    public void decode(QAsnCommunityFilterInfoList asns,
            Collection<CommunityFilter> mos,
            IAsnTranslationContext context) throws VMFException
    {
        if (null != asns && null != mos)
        {

            // group the entries by filter name or number
            Map<String, Collection<QAsnCommunityFilterInfo>> map = new HashMap<String, Collection<QAsnCommunityFilterInfo>>();
            for (Object obj : asns)
            {
                QAsnCommunityFilterInfo asn = (QAsnCommunityFilterInfo)obj;
                String Index = new String(asn.cmntyNameOrNum,StandardCharsets.UTF_8);
                Collection<QAsnCommunityFilterInfo> lstAsn = map.get(Index);
                if(null == lstAsn)
                {
                    Collection<QAsnCommunityFilterInfo> lstAsnTmp = new ArrayList<QAsnCommunityFilterInfo>();
                    lstAsnTmp.add(asn);
                    map.put(Index, lstAsnTmp);
                }
                else
                {
                    lstAsn.add(asn);
                }
            }

            // Set once before the loop, because the node translators copy these values onto every
            // node they decode.
            basicTranslator.setDevID(devID);
            basicTranslator.setVrID(vrID);
            advancedTranslator.setDevID(devID);
            advancedTranslator.setVrID(vrID);
            Iterator<Map.Entry<String, Collection<QAsnCommunityFilterInfo>>> iterator = map.entrySet().iterator();
            while(iterator.hasNext()){
                CommunityFilter mo = new CommunityFilter();
                mo.setDevID(devID);
                mo.setVrID(vrID);
                Map.Entry<String, Collection<QAsnCommunityFilterInfo>> entry = iterator.next();
                mo.setCmntyNameOrNum(entry.getKey());
                Collection<QAsnCommunityFilterInfo> lst = entry.getValue();
                // The type comes from the group's first entry only; later entries in the same
                // group are not checked.
                Integer iType = lst.iterator().next().iType;
                // numbered filters below 100 are basic, the rest advanced
                if (basicTranslator.BASIC_NUM_TYPE.equals(iType))
                {
                    // For example, a group named "50" with iType 3 becomes basic because 50 < 100,
                    // and "150" becomes advanced.
                    int tmp = Integer.parseInt(new String(lst.iterator().next().cmntyNameOrNum,StandardCharsets.UTF_8));
                    if (tmp < 100)
                    {
                        iType = basicTranslator.FILTER_TYPE;
                    }
                    else
                    {
                        iType = advancedTranslator.FILTER_TYPE;
                    }
                }
                // A group of any other type is logged and skipped by continue, so it reaches
                // neither the context nor mos.
                if (basicTranslator.FILTER_TYPE.equals(iType))
                {
                    mo.setCommunityFilterType(basicTranslator.FILTER_TYPE);
                    Collection<BasicCommunityNode> nodes = new ArrayList<BasicCommunityNode>();
                    for (QAsnCommunityFilterInfo asn : lst){
                        try
                        {
                            BasicCommunityNode node = new BasicCommunityNode();
                            // A node whose decode stops early on DELETE is still added to the
                            // collection.
                            basicTranslator.decode(asn, node, context);
                            nodes.add(node);
                        }
                        catch (VMFException e)
                        {
                            LOGGER.error("decodeAsPathFilter failed, {}", e);
                        }

                    }
                    mo.setBasicCommunityNodes(nodes);
                }
                else if (advancedTranslator.FILTER_TYPE.equals(iType))
                {
                    mo.setCommunityFilterType(advancedTranslator.FILTER_TYPE);
                    Collection<AdvancedCommunityNode> nodes = new ArrayList<AdvancedCommunityNode>();
                    for (QAsnCommunityFilterInfo asn : lst){
                        try
                        {
                            AdvancedCommunityNode node = new AdvancedCommunityNode();
                            advancedTranslator.decode(asn, node, context);
                            nodes.add(node);
                        }
                        catch (VMFException e)
                        {
                            LOGGER.error("QAsnCommunityFilterInfo decode failed, {}", e);
                        }
                    }
                    mo.setAdvancedCommunityNodes(nodes);
                }
                else
                {
                    LOGGER.error("iType is error! iType:{}", iType);
                    continue;
                }
                // The filter is added to the context and to mos only after all of its nodes have
                // been decoded.
                context.addProperty(CommunityFilter.class.getName(), mo);
                mos.add(mo);
                // Under MODIFY, both node collections are passed to setChanged whatever the
                // filter's type.
                if (context.getOperType().equals(EOperationType.MODIFY)) {
                    setChanged(mo, "basicCommunityNodes", mo.getBasicCommunityNodes(), context);
                    setChanged(mo, "advancedCommunityNodes", mo.getAdvancedCommunityNodes(), context);
                }
            }

        }
        else
        {
            LOGGER.error("QAsnCommunityFilterInfoList decode failed! mo or asn is null!");
        }
    }

    @Override
    public void encode(Collection<CommunityFilter> mos,
            QAsnCommunityFilterInfoList asns,
            IAsnTranslationContext context) throws VMFException {
        if (null != mos && null != asns) {
            for (CommunityFilter mo : mos)
            {
                // The filter's own type chooses the translator, and the matching node collection
                // is iterated without a null check, so it must be non-null.
                Integer iType = mo.getCommunityFilterType();
                if (basicTranslator.FILTER_TYPE.equals(iType))
                {
                    Collection<BasicCommunityNode> nodes = mo.getBasicCommunityNodes();
                    for (BasicCommunityNode node : nodes){
                        try
                        {
                            QAsnCommunityFilterInfo asn = new QAsnCommunityFilterInfo();
                            basicTranslator.encode(node, asn, context);
                            asns.add(asn);
                        }
                        catch (VMFException e)
                        {
                            LOGGER.error("encode QAsnBasicCommunityNodeTranslator failed, {}", e);
                        }
                    }
                }
                else if (advancedTranslator.FILTER_TYPE.equals(iType))
                {
                    Collection<AdvancedCommunityNode> nodes = mo.getAdvancedCommunityNodes();
                    for (AdvancedCommunityNode node : nodes){
                        try
                        {
                            QAsnCommunityFilterInfo asn = new QAsnCommunityFilterInfo();
                            advancedTranslator.encode(node, asn, context);
                            asns.add(asn);
                        }
                        catch (VMFException e)
                        {
                            LOGGER.error("encode QAsnAdvancedCommunityNodeTranslator failed, {}", e);
                        }
                    }
                }
                else
                {
                    // A filter of unknown type is logged and adds no entries to asns.
                    LOGGER.error("QAsnCommunityFilterInfoList iType is error! iType:{},", iType);
                }
            }

        } else {
            LOGGER.error("QAsnCommunityFilterInfoList encode failed! mo or asn is null!");
        }

    }

}
