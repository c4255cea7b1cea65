/*
 * Turns a collection of MO metadata into a Feature tree of translator nodes. build walks the
 * top-level MOs: those with a composite-type field become CompositeType entries under one shared
 * component of the root, and the rest become MotypeType nodes filled by createMotypeNode.
 * createMotypeNode adds method descriptions, then dispatches each attribute by its meta type,
 * recursing into nested MO and collection views so the tree follows the MO hierarchy. Attributes
 * that do not sit directly under their MO's xpath are grouped into ComponentType nodes keyed by
 * parent xpath, and each component holds an empty default PrefixType at index 0 that callers read
 * directly.
 */
package com.huawei.vmf.adapter.mediation.relax.generator;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.AttrMeta;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.MoMeta;
import com.huawei.vmf.adapter.mediation.relax.reflect.MethodInfo;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.ComponentType;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.CompositeType;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.Feature;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.Method;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.Methods;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.MoType;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.MotypeType;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.ObjectFactory;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.PrefixType;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.Property;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.PropertyType;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans.SchemaType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslatorBuilder {

    private static final Logger logger = LoggerFactory.getLogger(TranslatorBuilder.class);

    /**
     * Creates the feature, motype, property, MO and schema nodes; CompositeType, Methods, Method,
     * Property, ComponentType and PrefixType nodes are built with new instead.
     */
    private final ObjectFactory objFactory = new ObjectFactory();
    /**
     * Feature under construction; it is replaced at the start of every build call that has a
     * non-null featureName and is the value that call returns.
     */
    private Feature root = null;

    /**
     * Returns null when featureName is null or when no MO in the collection is a top MO; otherwise
     * returns the root with one entry per top MO. moMetaInfos must not be null, and non-top MOs
     * contribute only if they are reached as nested views of other MOs.
     */
    public Feature build(FeatureName featureName, Collection<MoMeta> moMetaInfos) {
        if (featureName == null)
            return null;

        this.root = this.createFeatureNode(featureName);
        MotypeType moTypeNode;
        int supportTopMoCounter = 0;
        for (MoMeta moMetaInfo : moMetaInfos) {
            if (moMetaInfo.isTopMo()) {
                if (moMetaInfo.getCompositeTypeField() != null) {

                    List<CompositeType> compositeTypes = this.createCompositeTypeNodes(moMetaInfo);
                    String componentPath = getComponentPath(moMetaInfo);
                    // Every composite MO goes into the same component, because getComponentPath
                    // returns a fixed path; the first call creates that component and later calls
                    // reuse it.
                    ComponentType componentType = getOrCreateComponent(this.root, componentPath);
                    for (CompositeType compositeType : compositeTypes) {
                        // Index 0 is the empty default prefix that getOrCreateComponent puts first
                        // in every component it creates, so composites land there rather than in
                        // any keyed prefix.
                        componentType.getPrefix().get(0).getComposite().add(compositeType);
                    }
                    supportTopMoCounter++;
                    // Skips the motype add below, so composite MOs appear only under the component
                    // and never as motypes.
                    continue;
                } else {
                    moTypeNode = this.createMotypeNode(moMetaInfo);
                }
                this.root.getMotype().add(moTypeNode);
                supportTopMoCounter++;
            }
        }
        // A feature with no top MO is reported as null rather than as an empty tree.
        if (supportTopMoCounter == 0)
            return null;
        return this.root;
    }

    private Feature createFeatureNode(FeatureName featureName) {
        Feature feature = this.objFactory.createFeature();
        feature.setName(featureName.getFeatureRootName());
        return feature;
    }

    /**
     * Builds one CompositeType per xpath/value entry of the MO's composite map and skips entries
     * whose key or value is null. Each CompositeType collects, as properties, the MO's attributes
     * whose composite type equals the entry value. Every attribute meta is cast to AttrMeta, so
     * any other MetaInfo subtype throws ClassCastException.
     */
    private List<CompositeType> createCompositeTypeNodes(MoMeta moMetaInfo) {
        List<CompositeType> compositeTypes = new ArrayList<>(moMetaInfo.getCompositeTypeXpath().entrySet().size());
        for (Map.Entry<String, String> entry : moMetaInfo.getCompositeTypeXpath().entrySet()) {
            String compositeXpath = entry.getKey();
            String compositeValue = entry.getValue();
            if (compositeXpath == null || compositeValue == null)
                continue;

            CompositeType compositeType = new CompositeType();
            compositeType.setClazz(moMetaInfo.getQName());
            compositeType.setXpath(compositeXpath);
            compositeType.setCompositeType(compositeValue);

            for (MetaInfo attrMeta : moMetaInfo.getAttrMetaInfos()) {
                AttrMeta compositeAttr = (AttrMeta) attrMeta;
                if (compositeValue.equals(compositeAttr.getCompositeType())) {
                    PropertyType property = this.objFactory.createPropertyType();
                    MoType mo = this.objFactory.createMoType();
                    mo.setName(compositeAttr.getNameInClass());
                    // A missing class type becomes an empty string rather than null.
                    mo.setType(compositeAttr.getTypeInClass() == null ? "" : compositeAttr.getTypeInClass().getSimpleName());
                    property.setMo(mo);

                    SchemaType schemaType = this.objFactory.createSchemaType();
                    schemaType.setName(compositeAttr.getNameInSchema());
                    schemaType.setXpath(compositeAttr.getXpath());
                    // The parent is the attribute xpath cut at its last slash, so /a/b/c gives
                    // /a/b.
                    schemaType.setParentXpath(getParentXpath(compositeAttr.getXpath(), moMetaInfo.getXpath()));

                    schemaType.setType("");
                    schemaType.setIsMOType("false");
                    schemaType.setAccess(compositeAttr.getAccess());
                    schemaType.setMaxOccurs(compositeAttr.getMaxOccurs());
                    schemaType.setIsKey(this.getAttrIsKey(compositeAttr));
                    property.setSchema(schemaType);

                    compositeType.getProperty().add(property);
                }
            }
            compositeTypes.add(compositeType);
        }
        return compositeTypes;
    }

    /**
     * Recursive: MO and collection attributes that have a view call back into this method, so
     * nested MOs become child motypes. Optional flags and translators are written only when set,
     * and the node attribute is left absent otherwise.
     */
    private MotypeType createMotypeNode(MoMeta moMetaInfo) {
        MotypeType motype = this.objFactory.createMotypeType();
        motype.setClazz(moMetaInfo.getQName());
        motype.setXpath(moMetaInfo.getXpath());
        motype.setRpcName(moMetaInfo.getRpcName());
        if (moMetaInfo.isValidation()) {
            motype.setValidation("true");
        }
        if(moMetaInfo.isSplit())
        {
            motype.setIsSplit(true);
        }
        if(moMetaInfo.getDecodeSchemaTranslator()!=null)
        {
            motype.setDecodeSchemaTranslator(moMetaInfo.getDecodeSchemaTranslator());
        }
        if(moMetaInfo.getEncodeSchemaTranslator()!=null)
        {
            motype.setEncodeSchemaTranslator(moMetaInfo.getEncodeSchemaTranslator());
        }
        this.procMethod(motype, moMetaInfo);

        for (MetaInfo attrMeta : moMetaInfo.getAttrMetaInfos()) {
            // Null entries and entries without a meta type are logged with the MO's qualified name
            // and skipped, so one bad attribute does not stop the rest.
            if (attrMeta == null) {
                logger.error("TranslatorBuilder.createMotypeNode error, MoMetaInfo.attrMeta is null:{}", moMetaInfo.getQName());
                continue;
            }
            if (attrMeta.getType() == null) {
                logger.error("TranslatorBuilder.createMotypeNode error, MoMetaInfo.attrMeta.getType is null:{}", moMetaInfo.getQName());
                continue;
            }
            switch (attrMeta.getType()) {
                case MO:
                    procMoAttr(motype, moMetaInfo, (AttrMeta)attrMeta);
                    break;
                case COLLECTION:
                    procCollectionAttr(motype, moMetaInfo, (AttrMeta) attrMeta);
                    break;
                case ENUM:
                    this.procEnumAttr(motype, moMetaInfo, (AttrMeta) attrMeta);
                    break;
                // Every meta type other than MO, COLLECTION and ENUM is handled as a primitive
                // property.
                default:
                    this.procPrimitiveAttr(motype, moMetaInfo, (AttrMeta) attrMeta);
                    break;
            }
        }
        return motype;
    }

    /**
     * An MO attribute without a view adds nothing; with a view, the view's full motype subtree is
     * nested under the current node.
     */
    private void procMoAttr(MotypeType motype, MoMeta moMetaInfo, AttrMeta attrMeta) {
        MoMeta moView = attrMeta.getMoMetaView();
        if (moView != null) {
            MotypeType moTypeNode = this.createMotypeNode(moView);
            motype.getMotype().add(moTypeNode);
        }
    }

    /**
     * Handled the same way as procMoAttr: the attribute's view, when present, becomes a nested
     * motype.
     */
    private void procCollectionAttr(MotypeType motype, MoMeta moMetaInfo, AttrMeta attrMeta) {
        MoMeta moView = attrMeta.getMoMetaView();
        if (moView != null) {
            MotypeType moTypeNode = this.createMotypeNode(moView);
            motype.getMotype().add(moTypeNode);
        }
    }

    /**
     * Enums map to Integer on the class side and list the keys of the matched enum map as schema
     * items, in that map's iteration order.
     */
    private void procEnumAttr(MotypeType motype, MoMeta moMetaInfo, AttrMeta attrMeta) {
        PropertyType property = this.objFactory.createPropertyType();
        MoType mo = this.objFactory.createMoType();
        mo.setName(attrMeta.getNameInClass());
        mo.setType("Integer");
        property.setMo(mo);

        SchemaType schemaType = this.objFactory.createSchemaType();
        schemaType.setName(attrMeta.getNameInSchema());
        this.setAttrXpath(schemaType, moMetaInfo, attrMeta);
        // Unlike procPrimitiveAttr, the parent xpath recorded here is the MO's xpath, not the
        // attribute's own parent xpath.
        schemaType.setParentXpath(moMetaInfo.getXpath());
        schemaType.setType("Enum");
        schemaType.setIsMOType("false");
        schemaType.setAccess(attrMeta.getAccess());
        schemaType.setMaxOccurs(attrMeta.getMaxOccurs());
        schemaType.setIsKey(attrMeta.isKey() ? "true" : "false");
        for (String item : attrMeta.getMatchedEnumValueMap().keySet()) {
            schemaType.getItem().add(item);
        }
        property.setSchema(schemaType);
        // Marked nullable when nulls are explicitly allowed or when a default value exists;
        // otherwise the flag is left unset.
        if (attrMeta.isAllowNull() || (attrMeta.getDefaultValue() != null)) {
            schemaType.setIsAllowNull("true");
        }

        if (isDirectAttr(moMetaInfo, attrMeta)) {
            motype.getProperty().add(property);
        } else {
            // Attributes below the MO's own level go to the component keyed by their parent xpath,
            // inside its empty default prefix at index 0.
            ComponentType componentType = getOrCreateComponent(motype, attrMeta.getParentXpath());
            componentType.getPrefix().get(0).getProperty().add(property);
        }
    }

    /**
     * Same shape as the enum handler, with extra schema flags and placement that depends on the
     * prefix.
     */
    private void procPrimitiveAttr(MotypeType motype, MoMeta moMetaInfo, AttrMeta attrMeta) {
        PropertyType property = this.objFactory.createPropertyType();
        MoType mo = this.objFactory.createMoType();
        mo.setName(attrMeta.getNameInClass());
        mo.setType(attrMeta.getTypeInClass() == null ? "" : attrMeta.getTypeInClass().getSimpleName());
        property.setMo(mo);
        SchemaType schemaType = this.objFactory.createSchemaType();
        schemaType.setName(attrMeta.getNameInSchema());
        this.setAttrXpath(schemaType, moMetaInfo, attrMeta);
        schemaType.setParentXpath(attrMeta.getParentXpath());
        schemaType.setType("");
        schemaType.setIsMOType("false");
        schemaType.setAccess(attrMeta.getAccess());
        schemaType.setMaxOccurs(attrMeta.getMaxOccurs());
        schemaType.setIsKey(getAttrIsKey(attrMeta));
        // Inverted flag: written as false only when isQasnConfigDev is false; when it is true, the
        // schema field stays unset.
        if(!attrMeta.isQasnConfigDev()) {
            schemaType.setIsQasnConfigDev("false");
        }
        if(attrMeta.isEmptyType()) {
            schemaType.setIsEmptyType("true");
        }
        if (attrMeta.isAllowNull() || (attrMeta.getDefaultValue() != null)) {
            schemaType.setIsAllowNull("true");
        }
        if (attrMeta.isValidation()) {
            schemaType.setValidation("true");
        }
        property.setSchema(schemaType);

        String prefixXpath = attrMeta.getPrefixXpath();
        String prefixValue = attrMeta.getPrefixValue();
        // With a prefix xpath, the property goes into the component prefix that matches both the
        // prefix xpath and the value, whatever isDirectAttr says. Otherwise direct attributes sit
        // on the motype and the rest go in the default prefix of their parent's component.
        if (prefixXpath != null) {
            PrefixType prefix = getOrCreatePrefixType(motype, attrMeta.getParentXpath(), prefixXpath, prefixValue);
            prefix.getProperty().add(property);
        } else {
            if (isDirectAttr(moMetaInfo, attrMeta)) {
                motype.getProperty().add(property);
            } else {
                ComponentType componentType = getOrCreateComponent(motype, attrMeta.getParentXpath());
                componentType.getPrefix().get(0).getProperty().add(property);
            }
        }
    }

    /**
     * No method list means no Methods element at all, while an empty list still creates an empty
     * one.
     */
    private void procMethod(MotypeType motype, MoMeta moMetaInfo) {
        if (moMetaInfo.getMethods() == null)
            return;
        motype.setMethods(new Methods());
        for (MethodInfo methodInfo : moMetaInfo.getMethods()) {
            Method method = new Method();
            MoType mo = this.objFactory.createMoType();
            mo.setName(methodInfo.getName());
            method.setMo(mo);
            SchemaType schema = this.objFactory.createSchemaType();
            schema.setName(methodInfo.getSchemaName());
            if (!StringUtils.isEmpty(methodInfo.getParas())) {
                // Parameters are split on commas without trimming, so paras "a, b" yields the name
                // a and a second name with a leading space.
                for (String para : methodInfo.getParas().split(",")) {
                    Property p = new Property();
                    p.setMoName(para);
                    schema.getProperty().add(p);
                }
            }
            method.setSchema(schema);
            motype.getMethods().getMethod().add(method);
        }
    }

    /**
     * A null attribute is reported as not a key.
     */
    private String getAttrIsKey(AttrMeta attrMeta) {
        if (attrMeta == null) {
            return "false";
        }
        return attrMeta.isKey() ? "true" : "false";
    }

    /**
     * 判断 parentXpath 是否是类的 XPATH
     */
    private boolean isDirectAttr(MoMeta moMetaInfo, AttrMeta attrMeta) {
        if (moMetaInfo.getMethods() != null) // attributes of an MO with methods are always treated as direct
            return true;
        String attrXpath = attrMeta.getXpath();
        String moXpath = moMetaInfo.getXpath();
        // Takes the attribute xpath up to its last slash and compares it with the MO xpath: /a/b/x
        // under MO /a/b is direct, while /a/b/c/x is not. The attribute xpath must contain a
        // slash, or substring throws StringIndexOutOfBoundsException.
        String parentXpath = attrXpath.substring(0, attrXpath.lastIndexOf("/"));
        return moXpath != null && moXpath.equals(parentXpath);
    }

    /**
     * Finds or creates the component for componentXpath, giving a new one the empty default prefix
     * first so index 0 stays the default. It then finds or appends the prefix that matches both
     * prefixXpath and prefixValue. New keyed prefixes get access readCreate, and the default
     * prefix gets no access here.
     */
    private PrefixType getOrCreatePrefixType(MotypeType motype, String componentXpath, String prefixXpath, String prefixValue) {
        ComponentType component = null;
        List<ComponentType> existComponents = motype.getComponent();
        for (ComponentType componentType : existComponents) {
            // componentXpath must be non-null; this search keeps at most one component per xpath
            // among those added here.
            if (componentXpath.equals(componentType.getXpath())) {
                component = componentType;
                break;
            }
        }
        if (component == null) {
            component = new ComponentType();
            component.setXpath(componentXpath);
            PrefixType defaultPrefix = new PrefixType();
            defaultPrefix.setPrefixValue("");
            defaultPrefix.setPrefixXpath("");
            component.getPrefix().add(defaultPrefix);
            existComponents.add(component);
        }
        PrefixType prefix = null;
        for (PrefixType prefixType : component.getPrefix()) {
            if (prefixType.getPrefixXpath().equals(prefixXpath) &&
                    prefixType.getPrefixValue().equals(prefixValue)) {
                prefix = prefixType;
                break;
            }
        }
        if (prefix == null) {
            prefix = new PrefixType();
            prefix.setPrefixXpath(prefixXpath);
            prefix.setPrefixValue(prefixValue);
            prefix.setAccess("readCreate");
            component.getPrefix().add(prefix);
        }
        return prefix;
    }

    /**
     * Looks up a motype's component by exact xpath or appends a new one; creation always seeds the
     * empty default prefix that callers read through getPrefix().get(0).
     */
    private ComponentType getOrCreateComponent(MotypeType motype, String componentXpath) {
        List<ComponentType> existComponents = motype.getComponent();
        for (ComponentType componentType : existComponents) {
            if (componentXpath.equals(componentType.getXpath())) {
                return componentType;
            }
        }
        ComponentType component = new ComponentType();
        component.setXpath(componentXpath);
        PrefixType prefix = new PrefixType();
        prefix.setPrefixValue("");
        prefix.setPrefixXpath("");
        component.getPrefix().add(prefix);
        existComponents.add(component);
        return component;
    }

    /**
     * Same lookup-or-create as the motype overload, applied to the feature root's components.
     */
    private ComponentType getOrCreateComponent(Feature feature, String componentXpath) {
        List<ComponentType> existComponents = feature.getComponent();
        for (ComponentType componentType : existComponents) {
            if (componentXpath.equals(componentType.getXpath())) {
                return componentType;
            }
        }
        ComponentType component = new ComponentType();
        component.setXpath(componentXpath);
        PrefixType prefix = new PrefixType();
        prefix.setPrefixValue("");
        prefix.setPrefixXpath("");
        component.getPrefix().add(prefix);
        existComponents.add(component);
        return component;
    }

    /**
     * Returns everything before the last slash, so /a/b/c gives /a/b; an xpath without a slash
     * throws StringIndexOutOfBoundsException.
     */
    private String getParentXpath(String xpath, String defaultParent) {
        int position = xpath.lastIndexOf("/");
        return xpath.substring(0, position);
    }

    /**
     * Returns the same fixed path for every MO, so all composite MOs share one feature component.
     */
    private String getComponentPath(MoMeta moMetaInfo) {
        return "/mpls/mplsTe";
    }

    // For MOs with methods, an attribute used as a method parameter gets the method's schema path
    private void setAttrXpath(SchemaType schemaType, MoMeta moMetaInfo, AttrMeta attrMeta) {
        // The attribute's own xpath is the default, kept for MOs without methods and for
        // attributes that no method takes.
        schemaType.setXpath(attrMeta.getXpath());
        if (moMetaInfo.getMethods() == null)
            return;
        String name = attrMeta.getNameInSchema();
        for (MethodInfo method : moMetaInfo.getMethods()) {
            // contains runs on the raw comma-separated string, so this is a substring test: the
            // name id also matches paras vrfId,x. The first matching method wins; for example,
            // schema name setX with the name id gives /setX/id.
            if (method.getParas().contains(name)) {
                String xpath = "/" + method.getSchemaName() + "/" + name;
                schemaType.setXpath(xpath);
                break;
            }
        }
    }

}
