/*
 * Adapts the ethernet feature between its XML node tree and model objects, on top of the default
 * feature translator. Decoding first gives each ethernetIf that has no l2Attribute child an empty
 * l2Attribute holding linkType, pvid and trunkVlans, then hands the tree to the base decode.
 * Encoding sends only ethSubIf objects whose flow type is QIN_QTERM through a custom sequence that
 * writes the remark8021p component after the child objects; other objects use the base encoding.
 * The flowDot1q, flowQinq and l2Symmetry model types are reported as READ_CREATE, whatever access
 * they are configured with.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

/**
 * 
 * 描述: 对原子能力以太网的xml格式适配为模型, 和从模型适配为xml格式
 *  
 */
public class EthernetFeatureSchemaTranslator extends DefaultFeatureSchemaTranslator
{
    /**
     * Full model-type and component xpaths, matched by exact string comparison in getMoTypeAccess
     * and in the two component loops below.
     */
    private String xpath_remark8021p = "/ethernet/ethSubIfs/ethSubIf/remark8021p";
    private String xpath_flowDot1q = "/ethernet/ethSubIfs/ethSubIf/flowDot1qs/flowDot1q";
    private String xpath_flowQinq = "/ethernet/ethSubIfs/ethSubIf/flowQinqs/flowQinq";
    private static final String L2_SYMMETRY = "l2Symmetry";
    
    /**
     * Built from L2_SYMMETRY, so it reads "/ethernet/ethSubIfs/ethSubIf/l2Symmetry".
     */
    private static final String XPATH_L2SYMMETRY = "/ethernet/ethSubIfs/ethSubIf/" + L2_SYMMETRY;

    public EthernetFeatureSchemaTranslator(FeatureName feature, File schemaTrasnlatorFile)
    {
        super(feature, schemaTrasnlatorFile);
    }
    /**
     * 
     * 描述: 需求要求在ethernet节点中增加l2Attribute属性。
     *  该属性为ethernet下的每个以太网端口自动补默认值的：
     *  <l2Attribute>
     *  <linkType/>
     *  <pvid/>
     *  <trunkVlans/>
     *  </l2Attribute>
     *  
     *  
     *  
     * @param rootNode
     * @param context
     * @throws SchemaTransformException
     *
     */
    @Override
    protected void decode(INode rootNode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A null root path makes selectNodes start from "/ethernet", so this yields every
        // ethernetIf under the ethernetIfs child of the root.
        Collection<INode> nodes = selectNodes("/ethernet/ethernetIfs/ethernetIf", null, rootNode);
        
        for (INode ethernetIf : nodes)
        {
            // Only interfaces with no l2Attribute at all are filled in. An existing l2Attribute is
            // left as it is, even if some of its three children are absent.
            if (CollectionUtils.isEmpty(ethernetIf.getNodes("l2Attribute")))
            {
                INode l2Node = NodeFactory.createChild("/ethernet/ethernetIfs/ethernetIf/l2Attribute", ethernetIf, true);
                NodeFactory.createChild("/ethernet/ethernetIfs/ethernetIf/l2Attribute/linkType", l2Node, true);
                NodeFactory.createChild("/ethernet/ethernetIfs/ethernetIf/l2Attribute/pvid", l2Node, true);
                NodeFactory.createChild("/ethernet/ethernetIfs/ethernetIf/l2Attribute/trunkVlans", l2Node, true);
            }
        }
        
        //将ethernet节点显式的适配层节点转化为各个组件
        super.decode(rootNode, context);
    } 
    /**
     * 
     * 描述: 根据xpath路径获取节点的公共方法
     * 
     * @param xpath 获取节点的路径
     * @param rootPath xpath的起始节点的路径
     * @param rootNode
     * @return
     *
     */
    private final Collection<INode> selectNodes(String xpath, String rootPath, INode rootNode)
    {
        // Null means the xpath is taken relative to "/ethernet".
        if( rootPath == null ) {
            rootPath = "/ethernet";
        }
        
        // When the root path is at least as long as the xpath, for example an xpath of "/ethernet"
        // itself, there is nothing to walk, and the root node alone is returned.
        if(rootPath.length() >= xpath.length()) {
            return Arrays.asList(rootNode);
        }
        
        // Drops the root path and its trailing slash. For example,
        // "/ethernet/ethernetIfs/ethernetIf" becomes "ethernetIfs/ethernetIf", which splits into
        // ["ethernetIfs", "ethernetIf"].
        xpath = xpath.substring(rootPath.length() + 1);
        
        String[] paths = xpath.split("/");
        INode start = rootNode;
        // /ethernet/ethernetIfs/ethernetIf/subType  xpath = ethernetIfs/ethernetIf/subType
        int startIndex = 0;
        // If the first segment repeats the root node's own name, it is skipped, so the walk starts
        // at the root's children.
        if( paths[0].equals(rootNode.getName())) {
            startIndex = 1;
        }
        
        // Each intermediate segment follows one child via getNode. In the example only i = 0 runs,
        // which moves to the ethernetIfs node. A missing child ends the walk with start set to
        // null.
        for(int i = startIndex; i < paths.length - 1
            && start != null ; i++) {
            start = start.getNode(paths[i]);
        }
        
        Collection<INode> nodes = null;
        
        if( start != null ) {
            // The last segment collects all matching children, not just one.
            nodes = start.getNodes(paths[paths.length - 1]);
        }
        
        // A broken path or a null result becomes an empty list, so callers can iterate without a
        // null check.
        return nodes == null ? Collections.<INode>emptyList() : nodes;
    }
    
    
    @Override
    protected void encodeDetail(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        //配置部署为true添加ethsubif节点，且后续的其他子接口逻辑不再执行;
        if (notNeedEncode(mo, moType, context))
        {
            return;
        }
        
        // Objects that are not sub-interfaces, and sub-interfaces with any other flow type, get
        // the unchanged base encoding.
        if (!(mo instanceof EthSubIf))
        {
            super.encodeDetail(moType, mo, moNode, context);
            return;
        }
        if (!EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM.equals(((EthSubIf)mo).getFlowType()))
        {
            super.encodeDetail(moType, mo, moNode, context);
            return;
        }
        encodeEthSubIf(moType, mo, moNode, context);
    }



    @Override
    protected Access getMoTypeAccess(MOType moType)
    {
        // These three types become READ_CREATE; every other type keeps moType.getAccess().
        if (xpath_flowDot1q.equals(moType.getXpath()) 
            || xpath_flowQinq.equals(moType.getXpath()) 
            || XPATH_L2SYMMETRY.equals(moType.getXpath()))
        {
            return Access.READ_CREATE;
        }
        return moType.getAccess();
    }
    
    
    
    /**
     * Writes the direct properties, then every component except remark8021p, then the child
     * objects, and the remark8021p component last, so that component's node follows the child
     * object nodes.
     */
    private void encodeEthSubIf(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeDirectProperties(moType, mo, moNode, context);
        encodeComponentNormal(moType, mo, moNode, context);
        encodeChildMo(moType, mo, moNode, context);
        encodeComponent8021p(moType, mo, moNode, context);
    }
    
    /**
     * Writes every component except remark8021p; a type with no component list writes nothing
     * here.
     */
    private void encodeComponentNormal(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (null == moType.getComponents())
        {
            return;
        }
        for (ComponentType ct : moType.getComponents())
        {
            if (!ct.getXpath().equals(xpath_remark8021p))
            {
                encodeComponentSingle(ct, mo, moNode, context);
            }
        }
    }
    
    /**
     * The counterpart of encodeComponentNormal: it writes only the remark8021p component, if the
     * type has one.
     */
    private void encodeComponent8021p(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        if (null == moType.getComponents())
        {
            return;
        }
        for (ComponentType ct : moType.getComponents())
        {
            if (ct.getXpath().equals(xpath_remark8021p))
            {
                encodeComponentSingle(ct, mo, moNode, context);
            }
        }
    }


}
