/*
 * Converts a flat QAsnExtcommunityFilterInfoList into ExtendCommunityFilter entities and back.
 * decode groups entries by their name-or-number text and builds one filter per group, using the
 * device and instance IDs held on this translator. The first entry of each group decides the
 * filter type, and each entry then goes to either the extended or the advanced child translator.
 * encode flattens each filter's nodes back into list entries, choosing the child translator by
 * filter type. setDevID and setVrID must be called before decode, because decode copies these IDs
 * into both child translators and into every filter it creates.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AdvExtCommunityNode;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnAdvExtCommunityNodeTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <Description> QAsnExtcommunityFilterInfoList协议对象与ExtendCommunityFilter实体对象集合属性转换<br>
 */
public class QAsnExtcommunityFilterInfoListTranslator
    extends AbstractAsnTranslator<QAsnExtcommunityFilterInfoList, Collection<ExtendCommunityFilter>>
{
    /** 
     * 日志记录器
     */
    private static final Logger logger = LoggerFactory.getLogger(
    		QAsnExtcommunityFilterInfoListTranslator.class);

    /** 扩展团体filter subTranslator */
    final QAsnExtendCommunityFilterNodeTranslator extendTranslator = new QAsnExtendCommunityFilterNodeTranslator();
    
    /** 高级扩展团体节点subTranslator */
    final QAsnAdvExtCommunityNodeTranslator advExtTranslator = new QAsnAdvExtCommunityNodeTranslator();
    
   /**
    * Device and instance IDs used only by decode; both are null until set through their setters.
    */
   private Integer devID;
   
   private Integer vrID;
   
   /**
    * Threshold for numbered filters. With 200, number 150 is decoded as an extended filter, while
    * 200 or 350 are decoded as advanced filters.
    */
   private Integer  MAX_ADVANCE = 200; // 编号形式的团体号小于该值按扩展团体处理，否则按高级扩展团体处理
   
   
   
    /** 
     * 获取<devID>
     * @return 返回 devID
     */
    public Integer getDevID()
    {
        return devID;
    }

    /** 
     * 设置<devID>
     * @param  将devID 设置为 devID
     */
    public void setDevID(Integer devID)
    {
        this.devID = devID;
    }

    /** 
     * 获取<vrID>
     * @return 返回 vrID
     */
    public Integer getVrID()
    {
        return vrID;
    }

    /** 
     * 设置<vrID>
     * @param  将vrID 设置为 vrID
     */
    public void setVrID(Integer vrID)
    {
        this.vrID = vrID;
    }

    /**
     * 协议对象转化成实体对象
     * @param asns
     * @param mos
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnExtcommunityFilterInfoList asns, Collection<ExtendCommunityFilter> mos,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asns || null == mos)
        {
            // Null arguments are logged and ignored; nothing is added to mos.
            logger.error("QAsnExtcommunityFilterInfoListTranslator decode! mos or asns is null!");
            return;
        }
        //1. 按照扩展团体名进行分类，扩展团体名为node的key
        //2. 根据分类后的结果创建ExtcommunityFilter，设值，以及设置node集合
        
        // 用于存储分类后的结果
        Map<String, Collection<QAsnExtcommunityFilterInfo>> map = new HashMap<String, Collection<QAsnExtcommunityFilterInfo>>();
        // Grouping step: entries with the same name text go into one list, keeping their input
        // order within the group.
        for (Object asnObj : asns)
        {
            QAsnExtcommunityFilterInfo asn = (QAsnExtcommunityFilterInfo)asnObj;
            // The name bytes are read as UTF-8, and the resulting text becomes both the map key
            // and the filter's indexView.
            String index = new String(asn.extCmntyNameOrNum, StandardCharsets.UTF_8);
            Collection<QAsnExtcommunityFilterInfo> lstAsn = map.get(index);
            if (null == lstAsn)
            {
                // The first entry under a new name creates that group's list.
                Collection<QAsnExtcommunityFilterInfo> lstAsnTmp = new ArrayList<QAsnExtcommunityFilterInfo>();
                lstAsnTmp.add(asn);
                map.put(index, lstAsnTmp);
            }
            else
            {
                lstAsn.add(asn);
            }
        }
        // The current IDs are given to both child translators once, before any entry is decoded.
        extendTranslator.setDevID(devID);
        extendTranslator.setVrID(vrID);
        advExtTranslator.setDevID(devID);
        advExtTranslator.setVrID(vrID);
        // 经过分组后，将list中的EX_COMM和 ADV_EX_COMM分开处理
        for (Map.Entry<String, Collection<QAsnExtcommunityFilterInfo>> mapKV : map.entrySet())
        {
            // Each group gets a fresh filter. Because groups come from a HashMap, filters are
            // added to mos in no defined order.
            ExtendCommunityFilter mo = new ExtendCommunityFilter();
            mo.setDevID(devID);
            mo.setVrID(vrID);
            // 设置filter的名称
            String key = mapKV.getKey();
            mo.setIndexView(key);
            Collection<QAsnExtcommunityFilterInfo> lst = mapKV.getValue();
            // 协议ASN类型
            Integer iType = ((QAsnExtcommunityFilterInfo)lst.iterator().next()).iType;
            // Only the first entry's iType decides the group's type; the types of the other
            // entries are not checked.
            if (extendTranslator.BASIC_NUM_TYPE.equals(iType)) // 编号形式的扩展团体
            {
            	// For a numbered filter, the name is parsed as an integer; non-numeric text throws
            	// NumberFormatException out of decode.
            	int tmp = Integer.parseInt(new String(((QAsnExtcommunityFilterInfo)lst.iterator().next()).extCmntyNameOrNum, StandardCharsets.UTF_8));
            	if (tmp < MAX_ADVANCE)
            	{
            		iType = extendTranslator.FILTER_TYPE;
            	}
            	else
            	{
            		iType = QAsnAdvExtCommunityNodeTranslator.FILTER_TYPE;
            	}
            	
            }
            
            // When the type is not recognised, the group is skipped: it is neither stored in the
            // context nor added to mos.
            if(handleFilterType(context, mo, lst, iType))continue;
            
            // The filter is stored in the context only after its nodes are decoded, and it
            // replaces the filter stored for the previous group.
            context.addProperty(ExtendCommunityFilter.class.getName(), mo);
            mos.add(mo);

            // 设置匹配条件修改标识
            if(context.getOperType().equals(EOperationType.MODIFY)){
                // In a MODIFY operation, both node collections are reported under the same
                // property name: the advanced list first, then the extended list.
                setChanged(mo, "extendCommunityFilterNodes", mo.getAdvExtCommunityNodes(), context);
                setChanged(mo, "extendCommunityFilterNodes", mo.getExtendCommunityFilterNodes(), context);
            }
        }
    }

	/**
	 * Sets the filter type and decodes every entry of the group with the matching child
	 * translator. An entry whose decode throws is logged and left out, so the filter keeps the
	 * remaining nodes. Returns true only when iType matches neither FILTER_TYPE.
	 */
	private boolean handleFilterType(IAsnTranslationContext context,
			ExtendCommunityFilter mo, Collection<QAsnExtcommunityFilterInfo> lst,
			Integer iType) {
		if(extendTranslator.FILTER_TYPE.equals(iType)) // 扩展团体
		 {
		     mo.setFilterType(extendTranslator.FILTER_TYPE);
		     Collection<ExtendCommunityFilterNode> nodes = new ArrayList<ExtendCommunityFilterNode>();
		     for (QAsnExtcommunityFilterInfo asn : lst)
		     {
		        try{
		         ExtendCommunityFilterNode node = new ExtendCommunityFilterNode();
		         extendTranslator.decode(asn, node, context);
		         nodes.add(node);
		        }catch(VMFException e){
		        	logger.error("QAsnExtcommunityFilterInfo decode failed: {}", e);
		        }
		     }
		     // The node collection is replaced, not merged.
		     mo.setExtendCommunityFilterNodes(nodes);
		 }
		 else if(QAsnAdvExtCommunityNodeTranslator.FILTER_TYPE.equals(iType)) // 高级扩展团体
		 {
		     mo.setFilterType(QAsnAdvExtCommunityNodeTranslator.FILTER_TYPE);
		     Collection<AdvExtCommunityNode> nodes = new ArrayList<AdvExtCommunityNode>();
		     for (QAsnExtcommunityFilterInfo asn : lst)
		     {
		         try{
		        	 AdvExtCommunityNode node = new AdvExtCommunityNode();
		        	 advExtTranslator.decode(asn, node, context);
		        	 nodes.add(node);
		         }catch(VMFException e){
		             logger.error("QAsnExtcommunityFilterInfo decode failed: {}", e);
		         }
		     }
		     mo.setAdvExtCommunityNodes(nodes);
		 }
		 else // 类型错误
		 {
		     logger.error("iType:{} is error! ", iType);
		     // true tells the caller to skip this group.
		     return true;
		     }
		return false;
	}

    /**
     * 实体对象转化成协议对象
     * @param mos
     * @param asns
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(Collection<ExtendCommunityFilter> mos, QAsnExtcommunityFilterInfoList asns,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == mos || null == asns)
        {
            // Null arguments are logged and ignored; nothing is added to asns.
            logger.error("QAsnExtcommunityFilterInfoListTranslator encode! mos or asns is null!");
            return;
        }
        
        for (ExtendCommunityFilter mo : mos)
        {
            // A filter whose type matches neither FILTER_TYPE adds no entries, and the same holds
            // for a null node collection.
            if (extendTranslator.FILTER_TYPE.equals(mo.getFilterType())) // 扩展团体节点列表
            {
                Collection<ExtendCommunityFilterNode> nodes = mo.getExtendCommunityFilterNodes();
                if (null != nodes)
                {
                    for (ExtendCommunityFilterNode node : nodes)
                    {
                        try
                        {
                            QAsnExtcommunityFilterInfo asn = new QAsnExtcommunityFilterInfo();
                            extendTranslator.encode(node, asn, context);
                            // Each node becomes one list entry. The entry is added only after
                            // encode returns, so a node whose encode throws is logged and dropped
                            // while the rest go on.
                            asns.add(asn);
                        }
                        catch (VMFException e)
                        {
                            logger.error("QAsnExtcommunityFilterInfo decode failed: {}", e);
                        }
                    }
                }
            }
            else if (QAsnAdvExtCommunityNodeTranslator.FILTER_TYPE.equals(mo.getFilterType()))  // 高级扩展团体节点列表
            {
                Collection<AdvExtCommunityNode> nodes = mo.getAdvExtCommunityNodes();
                if (null != nodes)
                {
                    for (AdvExtCommunityNode node : nodes)
                    {
                        try
                        {
                            QAsnExtcommunityFilterInfo asn = new QAsnExtcommunityFilterInfo();
                            advExtTranslator.encode(node, asn, context);
                            // As with extended nodes, an advanced node that fails to encode is
                            // logged and left out of asns.
                            asns.add(asn);
                        }
                        catch (VMFException e)
                        {
                            logger.error("encode QAsnExtcommunityFilterInfo failed :{}", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取实体类类型
     */
    @Override
    public Class<Collection<ExtendCommunityFilter>> getMoClass()
    {
        return null;
    }

    /**
     * 获取协议类类型
     */
    @Override
    public Class<QAsnExtcommunityFilterInfoList> getAsnClass()
    {
        return null;
    }


}
