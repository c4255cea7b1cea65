/*
 * Converts a QAsnExtCommunityFilterBasicInfo protocol object to and from an ExtendCommunityFilter
 * entity with its ExtendCommunityFilterNode children. decode copies the name index, stores the
 * filter in the context and marks its add/delete state. It then decodes each match condition
 * through one shared QAsnExtCommunityFilterNodeTranslator, which reads the filter back from the
 * context to copy its device, instance and name onto each node. encode writes the index fields and
 * appends one QAsnMatchConditionInfo per node.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnMatchConditionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilterNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

/**
 * <Description> QAsnExtCommunityFilterBasicInfo协议对象与ExtendCommunityFilter实体对象属性转换<br>
 */
public class QAsnExtCommunityFilterInfoTranslator
    extends AbstractAsnTranslator<QAsnExtCommunityFilterBasicInfo, ExtendCommunityFilter>
{

    /**
     * 协议对象转化成实体对象
     * @param asnObj
     * @param moObj
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnExtCommunityFilterBasicInfo asnObj,
                       ExtendCommunityFilter moObj,
                       IAsnTranslationContext context) throws VMFException
    {
        // If either argument is null, decode does nothing.
        if (asnObj == null || moObj == null)
        {
            return;
        }

        // 属性转换
        moObj.setDevID(asnObj.extCmtyFilterNameIdx.neID);
        // 生成MO时vrId缺省为0，在进行filter绑定时才会获取对应的实例
        moObj.setVrID(0);
        // The filter name bytes become indexView through StringUtil.globalString; encode reverses
        // this with StringUtil.globalByte.
        moObj.setIndexView(StringUtil.globalString(asnObj.extCmtyFilterNameIdx.extCmtyFilterName));
        moObj.setFilterType(asnObj.extCmtyFilterNameIdx.extCmtyFilterType);
        // 在context中保存拓展团体
        context.addProperty(ExtendCommunityFilter.class.getName(), moObj);
        // 设置拓展团体是否新增、删除或者修改
        setAddOrDeleted(moObj, 0, 0, context);
        // 判断是否具有matchConditionList
        if (CollectionUtils.isEmpty(asnObj.matchConditionList))
        {
            // With no conditions, the filter is still stored in the context and flagged, but it
            // gets no nodes and setChanged is skipped.
            return;
        }
        // 遍历matchConditionList
        long nodeSeq = 1;
        // Elements are cast to QAsnMatchConditionInfo without a check when they are passed to the
        // child decoder.
        for (Object qAsnExtCommunityFilterNode : asnObj.matchConditionList)
        {
            ExtendCommunityFilterNode extendCommunityFilterNode = new ExtendCommunityFilterNode();
            // 将父MO的keyProperty设置到子MO
            TranslatorUtil.setChildMoKeyByParentMo(extendCommunityFilterNode, moObj);
            // Sequence numbers start at 1 and follow list order, so the third condition gets
            // nodeSequence 3. The number is set before the child decode runs.
            extendCommunityFilterNode.setNodeSequence(nodeSeq++);
            // The child decode depends on the filter that was stored in the context above: it
            // copies devID, vrID and indexView from it.
            qasnExtCommunityFilterNodeTranslator.decode((QAsnMatchConditionInfo)qAsnExtCommunityFilterNode, extendCommunityFilterNode, context);
            // Nodes are appended one at a time, in list order.
            moObj.addExtendCommunityFilterNodes(Arrays.asList(extendCommunityFilterNode));           
        }
        // 将没有设置修改信息的FilterNode设置修改信息
        setChanged(moObj, "extendCommunityFilterNodes", moObj.getExtendCommunityFilterNodes(), context);
    }

    /**
     * 获得子节点对应的Translator实例
     */
    private QAsnExtCommunityFilterNodeTranslator qasnExtCommunityFilterNodeTranslator = new QAsnExtCommunityFilterNodeTranslator();
    
    /**
     * 实体对象转化成协议对象
     * @param moObj
     * @param asnObj
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(ExtendCommunityFilter moObj,
                       QAsnExtCommunityFilterBasicInfo asnObj,
                       IAsnTranslationContext context) throws VMFException
    {
        // 判断入参是否为空
        if (null == asnObj || null == moObj || null == moObj.getExtendCommunityFilterNodes())
        {
        	// A null node collection makes encode skip everything, the index fields included. An
        	// empty collection still writes the index fields and adds no conditions.
        	return;
        }

        // 设置设备ID和团体类型
        asnObj.extCmtyFilterNameIdx.neID = moObj.getDevID();
        // Precondition: asnObj.extCmtyFilterNameIdx must be non-null, because the fields are
        // written straight into it.
        asnObj.extCmtyFilterNameIdx.extCmtyFilterType = moObj.getFilterType();
        // 设置extCmtyFilterName
        asnObj.extCmtyFilterNameIdx.extCmtyFilterName = StringUtil.globalByte(moObj.getIndexView());
        // 遍历调用qasnExtCommunityFilterNodeTranslator
        for (ExtendCommunityFilterNode extendCommunityFilterNode : moObj.getExtendCommunityFilterNodes())
        {
            // New conditions go to the child encoder as constructed; no default ASN values are
            // applied first.
            QAsnMatchConditionInfo qasnExtCommunityFilterNode = new QAsnMatchConditionInfo();
            qasnExtCommunityFilterNodeTranslator.encode(extendCommunityFilterNode, qasnExtCommunityFilterNode, context);
            // Conditions are appended to the existing list, in the iteration order of the node
            // collection.
            asnObj.matchConditionList.add(qasnExtCommunityFilterNode);
        }
    }

    /**
     * 获取实体类类型
     */
    @Override
    public Class<ExtendCommunityFilter> getMoClass()
    {
        return ExtendCommunityFilter.class;
    }

    /**
     * 获取协议类类型
     */
    @Override
    public Class<QAsnExtCommunityFilterBasicInfo> getAsnClass()
    {
        return QAsnExtCommunityFilterBasicInfo.class;
    }

}
