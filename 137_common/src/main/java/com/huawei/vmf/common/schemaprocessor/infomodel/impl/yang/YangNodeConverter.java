/*
 * Base for converters that turn one kind of YANG data node into a Type and recurse into its
 * children. Subclasses register builders and parent resolvers in init. convert asks each builder
 * in turn and converts the children with converters looked up in YangModuleConverter. It then
 * links the result to its parent type through a resolver chosen by both types' classes, and lastly
 * lets the builder finish the type against the schema. Children are therefore fully converted
 * before their parent is linked to its own parent.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opendaylight.yangtools.yang.model.api.DataNodeContainer;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * YangNodeConverter node convert
 */
public abstract class YangNodeConverter<T extends DataSchemaNode> {

    private final List<YangTypeBuilder<DataSchemaNode, Type>> builders = new ArrayList<>();
    private final Map<String, YangTypeResolver<?, ?>> resolvers = new HashMap<>();

    private static final Logger logger = LoggerFactory.getLogger(YangNodeConverter.class);

    public interface YangTypeBuilder<N extends DataSchemaNode, T extends Type> {
        T build(YangSchema schema, Type parentType, Module module, DataSchemaNode parentNode, N node);

        void resolveSchema(T type, YangSchema schema);
    }

    public interface YangTypeResolver<T extends Type, P extends Type> {

        Class<T> getCurrentTypeClass();

        Class<P> getParentTypeClass();

        void resolveParent(T curType, P parentType);

    }

    /**
     * Builders are kept, and tried, in the order they are added.
     */
    protected final void addBuilder(YangTypeBuilder<?, ?> builder) {
        builders.add((YangTypeBuilder<DataSchemaNode, Type>) builder);
    }

    protected final void addResolver(YangTypeResolver<?, ?> resolver) {
        // A second resolver for the same pair of type classes replaces the first.
        resolvers.put(getResolverKey(resolver.getCurrentTypeClass(), resolver.getParentTypeClass()), resolver);
    }

    public final Type convert(YangSchema schema, Type pType, Module module, DataSchemaNode pNode, T node) {
        Type curType = null;
        YangTypeBuilder<DataSchemaNode, Type> curYangTypeBuilder = null;
        // The first builder that returns non-null wins. If none does, curType stays null and the
        // children are converted with a null parent type.
        for (YangTypeBuilder<DataSchemaNode, Type> yangTypeBuilder : builders) {
            curType = yangTypeBuilder.build(schema, pType, module, pNode, node);
            if (curType != null) {
                curYangTypeBuilder = yangTypeBuilder;
                break;
            }
        }
        if (node instanceof DataNodeContainer) {
            for (DataSchemaNode childNode : ((DataNodeContainer) node).getChildNodes()) {
                @SuppressWarnings("unchecked")
                YangNodeConverter<DataSchemaNode> c = (YangNodeConverter<DataSchemaNode>) YangModuleConverter
                        .getYangNodeConverter(childNode.getClass());

                if (c != null) {
                    c.convert(schema, curType, module, node, childNode);
                }else {
                    logger.error("Unrecognized node : {}", childNode.getQName().getLocalName());
                }
            }
        }

        // 回填父节点结构体解析父节点
        @SuppressWarnings("unchecked")
        YangTypeResolver<Type, Type> resolver = (YangTypeResolver<Type, Type>) getResolver(curType, pType);
        // No resolver is found when either type is null, which covers top-level nodes and nodes
        // that no builder handled.
        if (resolver != null) {
            resolver.resolveParent(curType, pType);
        }
        if (curYangTypeBuilder != null)
            curYangTypeBuilder.resolveSchema(curType, schema);
        else
            logger.error("curYangTypeBuilder is null.");

        return curType;
    }

    public abstract void init();

    private YangTypeResolver<?, ?> getResolver(Type curType, Type pType) {

        if (pType == null || curType == null) {
            return null;
        }

        String key = getResolverKey(curType.getClass(), pType.getClass());

        return resolvers.get(key);
    }

    /**
     * Joins the simple class names with a hyphen; for example, classes Foo and Bar give Foo-Bar.
     * Classes with the same simple name in different packages therefore share a key.
     */
    private String getResolverKey(Class<? extends Type> curTypeClass, Class<? extends Type> pTypeClass) {
        return curTypeClass.getSimpleName() + "-" + pTypeClass.getSimpleName();
    }



}
