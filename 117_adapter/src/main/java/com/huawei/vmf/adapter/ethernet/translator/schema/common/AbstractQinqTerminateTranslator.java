/*
 * Encodes QinqTerminate model objects as operFlowQinq nodes under an ethSubIf; the decode hooks
 * are empty. The key pass writes an operType child plus the PE and CE begin VLANs. For an object
 * the context deletes, it also writes the PE and CE end VLANs and the group id. The other-nodes
 * pass sets operation="create" and writes the same end VLANs and group id. operType comes from the
 * QinqTerminate change record and is then overridden by the EOperationType context property,
 * following the same rules as the FlowDot1q translator.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.common;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 对于flowQinq的转换
 */
public class AbstractQinqTerminateTranslator extends AbstractSingleSchemaTranslator<QinqTerminate>
{
    /**
     * Binds the translator to the operFlowQinq xpath of the ethernet feature.
     */
    public AbstractQinqTerminateTranslator()
    {
        super("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq", FeatureName.ETHERNET);
    }

    
    @Override
    protected void encodeKeyNodes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // operType is encoded first, so its child precedes the begin VLAN children in the node.
        encodeOperType(mo, node, context);
        encodePeVlanIdBgn(mo, node, context);
        encodeCeVlanIdBgn(mo, node, context);
        
        //操作为删除时才有如下的属性输出;
        if (context.isDelete(mo))
        {
            encodePeVlanIdEnd(mo, node, context);
            encodeCeVlanIdEnd(mo, node, context);
            encodeGroupId(mo, node, context);
        }
    }

    @Override
    protected void encodeOtherNodes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The operation attribute is set before the end VLAN and group id children are added.
        encodeOperation(node);
        encodePeVlanIdEnd(mo, node, context);
        encodeCeVlanIdEnd(mo, node, context);
        encodeGroupId(mo, node, context);
    }
    
    
    
    /**
     * Attribute name used by encodeOperation; encodeOperType writes the same name as a literal.
     */
    private static final String OPERATION = "operation";

    
    protected void encodeOperation(INode pnode)
        throws SchemaTransformException
    {
        pnode.addAttribute(OPERATION, "create");
    }
    
    /**
     * Starts at "--". It sets "create" when the object is in the creates or both the creates and
     * deletes are empty, then "delete" when it is in the deletes. The EOperationType property,
     * read as CREATE when missing, then forces "create" for CREATE, PREDEPLOY or DEPLOY and
     * "delete" for UNDEPLOY or DELETE. Example: an object in the creates with property UNDEPLOY
     * gives "delete". Any other property value keeps the change-record result.
     */
    protected void encodeOperType(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        IMOChangeRecord<QinqTerminate> flowChange = context.getContext().getChangeRecord(QinqTerminate.class);
        
        Set<QinqTerminate> delMos = flowChange.getDeletes();
        Set<QinqTerminate> createMos = flowChange.getCreates();
        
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
            // When both the derived type and the context say delete, the node's operation
            // attribute is "create" while the operType child carries "delete".
            pnode.addAttribute("operation", "create");
        }
        
        // "--" means neither stage decided, and no operType child is written.
        if (! "--".equals(operType))
        {
            INode n1 =
                NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/" + "operType", pnode,
                    false);
            
            n1.setText(operType);
        }

    }
    
    protected void encodePeVlanIdBgn(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null text means nothing to write. Begin VLANs are passed true, while end VLANs and the
        // group id are passed false.
        String  text = getText("peVlanIdBgn", mo.getPeVlanIdBgn(), true, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/peVlanIdBgn", pnode,
            false);
        n1.setText(text);
    }
    
    protected void encodePeVlanIdEnd(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Optional PE end VLAN, written only when getText returns text.
        String  text = getText("peVlanIdEnd", mo.getPeVlanIdEnd(), false, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/peVlanIdEnd", pnode,
            false);
        
        n1.setText(text);
    }
    
    protected void encodeCeVlanIdBgn(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // CE begin VLAN, the second key after the PE begin VLAN.
        String  text = getText("ceVlanIdBgn", mo.getCeVlanIdBgn(), true, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/ceVlanIdBgn", pnode,
            false);
        n1.setText(text);
    }
    
    protected void encodeCeVlanIdEnd(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Optional CE end VLAN, written only when getText returns text.
        String  text = getText("ceVlanIdEnd", mo.getCeVlanIdEnd(), false, mo, context);
        if(null == text)
        {
            return;
        }
        INode n1 = NodeFactory.createChild("/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq/ceVlanIdEnd", pnode,
            false);
        
        n1.setText(text);
    }
    
    protected void encodeGroupId(QinqTerminate mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Unlike the VLAN values, the group id is looked up under its full xpath.
        String xpath = XPATH + "/groupId";
        
        String  text = getText(xpath, mo.getGroupId(), false, mo, context);
        if(null == text)
        {
            return;
        }
        
        INode n1 = NodeFactory.createChild(xpath, pnode, false);
        
        n1.setText(text);
    }
    
    @Override
    public Class<QinqTerminate> getMoClass()
    {
        return QinqTerminate.class;
    }

    /**
     * Decoding reads nothing from the node for this type; the key and child-object hooks below are
     * empty too.
     */
    @Override
    protected void decodeOtherAttributes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }

    @Override
    protected void decodeKeyAttributes(QinqTerminate mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    
    {
    }

    @Override
    protected void decodeChildrenMos(QinqTerminate mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
    }
    
    /**
     * Base path from which the groupId xpath is built.
     */
    private static final String XPATH = "/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq";
    

}
