/*
 * Encodes configuration-initialization managed objects into schema nodes by overriding the default
 * feature translator's per-type encoding. For each of three model classes, when the context value
 * "methodMOType" holds that class's simple name, it builds a fixed node tree under the parent node
 * and does not read the supplied MOs at all. Every other combination falls through to the
 * inherited encoding.
 */
package com.huawei.vmf.adapter.cfg.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;

import java.io.File;
import java.util.Collection;

public class CfgFeatureSchemaTranslator extends DefaultFeatureSchemaTranslator {
    public CfgFeatureSchemaTranslator(FeatureName feature, File schemaTrasnlatorFile) {
        super(feature, schemaTrasnlatorFile);
    }

    @Override
    protected void encodeMoType(Collection<VmfMO> mos, MOType moType, VmfMO parentMo, INode parentNode,
        ISchemaTranslationContext context) throws SchemaTransformException {
        // The value is read once per call. It is only dereferenced after a class-name match,
        // because && short-circuits, so it must be non-null only when one of the three config
        // classes is being encoded.
        String val = (String) context.getValue("methodMOType");
        
        // Both the class and the context value must match. For example, ConfigInit with a context
        // value of "ConfigInitExt" skips this branch, fails the next two class checks, and ends in
        // the inherited encoding.
        if (moType.getMoClazz().getName().equals("com.huawei.vmf.adapter.fservice.cfg.model.ConfigInit")
            && val.contentEquals("ConfigInit")) {
            // 创建配置初始化相应的节点信息
            NodeFactory.createChild("/cfg/configInit", parentNode, false);
        }else if (moType.getMoClazz().getName().equals("com.huawei.vmf.adapter.fservice.cfg.model.ConfigInitExt")
                && val.contentEquals("ConfigInitExt")) {
            // 创建配置初始化相应的节点信息
            INode child = null;
            INode childnode = null;
            // The parent node returned here is kept so the initType child is attached beneath it
            // rather than beside it.
            child = NodeFactory.createChild("/cfg/configInitExt", parentNode, false);
            //设置初始化方式类型为0
            childnode = NodeFactory.createChild("/cfg/configInitExt/initType", child, false);
            childnode.setText("0");
        }else if (moType.getMoClazz().getName().equals("com.huawei.vmf.adapter.fservice.cfg.model.ConfigInitResult")
                && val.contentEquals("ConfigInitResult")) {
            // 创建配置初始化相应的节点信息
            INode child = null;
            INode childnode = null;
            child = NodeFactory.createChild("/cfg/configInitResult", parentNode, false);
            // The result node is created with empty text appended, so the element exists but
            // carries no value.
            childnode = NodeFactory.createChild("/cfg/configInitResult/result", child, false);
            childnode.appendText("");
        }
        else {
            super.encodeMoType(mos, moType, parentMo, parentNode, context);
        }
        return;
    }
}
