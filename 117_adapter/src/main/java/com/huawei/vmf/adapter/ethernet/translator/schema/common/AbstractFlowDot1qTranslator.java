/*
 * Encodes FlowDot1q model objects as operFlowDot1q nodes under an ethSubIf; its decode hooks are
 * empty and read nothing back. The key pass writes an operType child and vlanIdBgn, plus vlanIdEnd
 * and groupId when the context marks the object deleted. The other-nodes pass sets
 * operation="create" and writes vlanIdEnd and groupId. operType is derived from the FlowDot1q
 * change record in the context, then overridden by the EOperationType property when that property
 * holds one of five recognised values.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 对于flowDot1q的转换
 */
public class AbstractFlowDot1qTranslator extends AbstractSingleSchemaTranslator<FlowDot1q>
{
    /**
     * Binds the translator to the operFlowDot1q xpath of the ethernet feature.
     */
    public AbstractFlowDot1qTranslator()
    {
        super("/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q", FeatureName.ETHERNET);
    }

    
    /**
     * For a deleted flow, the range end and group id are also written during the key pass, next to
     * operType and the begin VLAN.
     */
    @Override
    protected void encodeKeyNodes(FlowDot1q mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeOperType(mo, node, context);
        encodeVlanIdBgn(mo, node, context);
        if (context.isDelete(mo))
        {
            encodeVlanIdEnd(mo, node, context);
            encodeGroupId(mo, node, context);
        }
    }

    @Override
    protected void encodeOtherNodes(FlowDot1q mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Sets the operation attribute before the range end and group id children are added.
        encodeOperation(node);
        encodeVlanIdEnd(mo, node, context);
        encodeGroupId(mo, node, context);
    }
    
    
    /**
     * Attribute name shared by encodeOperation and by the delete case in encodeOperType.
     */
    private static final String OPERATION = "operation";
    
    protected void encodeOperation(INode pnode)
        throws SchemaTransformException
    {
        pnode.addAttribute(OPERATION, "create");
    }
    
    /**
     * Derives operType in two stages. First, from the change record: "create" if the object is
     * among the creates or both sets are empty, then "delete" if it is among the deletes, which
     * wins over create. Second, the EOperationType context property, read as CREATE when absent,
     * replaces that result with "create" for CREATE, PREDEPLOY or DEPLOY, and with "delete" for
     * UNDEPLOY or DELETE. Example: an object in the deletes with no property set ends up as
     * "create".
     */
    protected void encodeOperType(FlowDot1q mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        IMOChangeRecord<FlowDot1q> flowChange = context.getContext().getChangeRecord(FlowDot1q.class);
        
        Set<FlowDot1q> createMos = flowChange.getCreates();
        Set<FlowDot1q> delMos = flowChange.getDeletes();
        
        String operType = "--";
        if ((!CollectionUtils.isEmpty(createMos) && createMos.contains(mo)) 
            || (CollectionUtils.isEmpty(createMos) && CollectionUtils.isEmpty(delMos)))
        {
            operType = "create";
        }

        if (!CollectionUtils.isEmpty(delMos) && delMos.contains(mo))
        {
            operType = "delete";
        }

        Object oper = context.getContext().getProperty(EOperationType.class.getName());
        String operStr = (null == oper) ? EOperationType.CREATE.toString() : oper.toString();
        
        //两个变量不一致，需要看看是否操作哟
        //流是不是在删除时再也设置成create?
        if (operStr.equals(EOperationType.CREATE.toString())
            || operStr.equals(EOperationType.PREDEPLOY.toString())
            || operStr.equals(EOperationType.DEPLOY.toString()))
        {
            operType = "create";
        }
        else if (operStr.equals(EOperationType.UNDEPLOY.toString())
            || operStr.equals(EOperationType.DELETE.toString()))
        {
            operType = "delete";
        }
        
        getLogger().info("opration : " + operType);
        
        //都是delete时，这里特殊处理成create
        if ("delete".equals(operType) && context.isDelete(mo))
        {
            // Here the node's operation attribute becomes "create" while the operType child
            // written below still says "delete". This happens, for example, when the property is
            // DELETE and the context deletes the object.
            pnode.addAttribute(OPERATION, "create");
        }
        
        // "--" survives only when the property is some other value and the change record gave no
        // verdict; in that case no operType child is written.
        if (! "--".equals(operType))
        {
            INode n1 =
                NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q/" + "operType", pnode, false);
            
            n1.setText(operType);
        }

    }
    
    
    
    protected void encodeVlanIdBgn(FlowDot1q mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null text from getText means there is no value to write, so no vlanIdBgn child is
        // created. This value is passed true, unlike the range end and group id.
        String  text = getText("vlanIdBgn", mo.getVlanIdBgn(), true, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q/vlanIdBgn", pnode,
            false);
        n1.setText(text);
    }
    
    /**
     * Optional range end, written only when getText returns text.
     */
    protected void encodeVlanIdEnd(FlowDot1q mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String  text = getText("vlanIdEnd", mo.getVlanIdEnd(), false, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q/vlanIdEnd", pnode,
            false);
        
        n1.setText(text);
    }
    
    /**
     * Same pattern for the group id, which is looked up under the bare name "groupId".
     */
    protected void encodeGroupId(FlowDot1q mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String  text = getText("groupId", mo.getGroupId(), false, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q/groupId", pnode,
            false);
        
        n1.setText(text);
    }
    
    @Override
    public Class<FlowDot1q> getMoClass()
    {
        return FlowDot1q.class;
    }

    /**
     * Decoding is a no-op for this type: no key, other attribute or child object is read from the
     * node.
     */
    @Override
    protected void decodeOtherAttributes(FlowDot1q mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }

    @Override
    protected void decodeKeyAttributes(FlowDot1q mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    
    {
    }

    @Override
    protected void decodeChildrenMos(FlowDot1q mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }


}
