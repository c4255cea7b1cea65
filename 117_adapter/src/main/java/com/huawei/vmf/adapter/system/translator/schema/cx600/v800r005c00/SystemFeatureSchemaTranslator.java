/*
 * Overrides feature-level decoding so that a reply is parsed into a root node. Each registered
 * schema translator then selects its own nodes from that tree by its xpaths and decodes them into
 * MOs. The results are grouped by MO class and handed to postDecode. The context receives each
 * reply's VR ID before parsing, and one node list is reused across translators.
 */
package com.huawei.vmf.adapter.system.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractFeatureSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import org.springframework.util.CollectionUtils;

public class SystemFeatureSchemaTranslator extends AbstractFeatureSchemaTranslator
{
    
    protected SystemFeatureSchemaTranslator()
    {
        super(DevSysInfo.class, FeatureName.SYSTEM);
    }
    
    @Override
    public void decode(Iterator<IRpcReply> rpcReplys, ISchemaTranslationContext context) throws SchemaTransformException
    {
        if (null == rpcReplys || !rpcReplys.hasNext())
        {
            // 获取不到replay，则返回空
            return;
        }
        // 因为会有多个schema的translator，return的mos的class可能不一样，因此以class区分
        Map<Class<?>, Collection<VmfMO>> totalMos = new HashMap<Class<?>, Collection<VmfMO>>();
        
        // Translators are looked up by device ID. Only the map's values are iterated, so its keys
        // play no part here.
        Collection<ISchemaTranslator<VmfMO>> schemaTranslators = this.<VmfMO>getSchemaTranslators(context.getDevID()).values();
        
        IRpcReply rpcReply = null;
        // 遍历reply，每个reply生成一张rootnode
        List<INode> tmpNodes = new ArrayList<INode>();
        INode rootNode;
        // 解析xml时用到的工具类，在循环外创建
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        while (rpcReplys.hasNext())
        {
        	rpcReply = rpcReplys.next();
            // A null element inside the iterator aborts the whole decode with an exception rather
            // than being skipped.
            if (null == rpcReply)
            {
            	throw new SchemaTransformException("get rpcReply info error. devID=" + context.getDevID());
            }
            // The VR ID is set before parsing and filtering so that needDecode and each
            // translator's decode see the current reply's VR.
            context.setVrID(rpcReply.getVrID());
            
            rootNode = parseNode(rpcReply, factory);
            // Replies that fail to parse, or that needDecode rejects, are skipped, and the loop
            // moves on to the next reply.
            if (null == rootNode || !needDecode(CommonUtil.genList(rootNode), context))
            {
                continue;
            }
            
            processRspWithReq(rootNode, context);
            
            // 获取每个translator所关联的node，根据translator获取key属性和非key属性的xpath，在rootNode上面获取相应的star节点，再根据节点解析出来实例，
            // 但是要判断rootnode下面是否有需要的节点，没有的话，不解析
            for (ISchemaTranslator<? extends VmfMO> schemaTranslator : schemaTranslators)
            {
                Set<String> xpaths = schemaTranslator.getXpaths();
                
                // A translator without xpaths cannot select any nodes, so it is never asked to
                // decode.
                if (CollectionUtils.isEmpty(xpaths))
                {
                    continue;
                }
                // The list is shared by all translators. It must be cleared first, or one
                // translator would also receive the previous translator's nodes.
                tmpNodes.clear();
                // 在rootNode上面获取相应的star节点
                for (String xpath : xpaths)
                {
                    tmpNodes.addAll(INodeUtil.selectNodes(rootNode, xpath));
                }
                Collection<? extends VmfMO> tmpMos = schemaTranslator.decode(tmpNodes, context);
                if (CollectionUtils.isEmpty(tmpMos))
                {
                    continue;
                }
                // Several translators can yield the same MO class, and their results are appended
                // to one collection per class.
                Collection<VmfMO> mos = totalMos.get(schemaTranslator.getMoClass());
                if (null == mos)
                {
                    mos = new ArrayList<VmfMO>();
                    totalMos.put(schemaTranslator.getMoClass(), mos);
                }
                
                mos.addAll(tmpMos);
            }
            // The loop ends after the first reply that reaches this point, so later replies in the
            // iterator are not read.
            break;
        }
        // This is also reached when every reply was skipped, in which case postDecode receives an
        // empty map.
        postDecode(totalMos, context);
        
    }
}
