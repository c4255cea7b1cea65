/*
 * Holds the metadata for one managed-object entry, built from a ClassInfo reflection record and,
 * optionally, a schema ComplexType, and exposes it through the MetaInfo interface. Both
 * constructors copy the name, qualified name, feature root, translators, RPC name and methods from
 * the ClassInfo. The schema-based constructor takes xpath and xname from the schema. The
 * ClassInfo-only constructor marks the entry as top-level and parses the composite-type settings.
 * Attribute metadata is appended afterwards through addAttrMetaInfo or addMetaInfo, and
 * getChildMetas hands those attributes out. Visitors reach the entry through accept.
 */
package com.huawei.vmf.adapter.mediation.relax.meta.impl;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaVisitor;
import com.huawei.vmf.adapter.mediation.relax.reflect.ClassInfo;
import com.huawei.vmf.adapter.mediation.relax.reflect.MethodInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoMeta
implements MetaInfo
{
    private final String                   feature;
    
    private String                   qname;
    
    private String                   name;
    
    private final String                   xpath;
    
    private final String         xname;
    
    /**
     * Stays null when the ClassInfo supplied no methods, so callers of getMethods must handle
     * null.
     */
    private List<MethodInfo> methods = null;
    
    private final List<AttrMeta> attrMetaInfos;
    
    private boolean                        isTopMo = false;

    private boolean                        isSplit = false;
    
    private String                         decodeSchemaTranslator = null;
    
    private String                         encodeSchemaTranslator = null;
    
    /**
     * The three dyna flags start as sync true, capability false and translator true, and no code
     * in this class changes them.
     */
    private boolean                        dynaSync = true;
    
    private boolean                        dynaCapa = false;
    
    private boolean                        dynaTranslator = true;
    
    /**
     * Null until setNamespace is called, because neither constructor sets it.
     */
    private String                         namespace = null;
    
    private Relax.RelaxType                         type;
    
    /**
     * Both composite-type fields stay null unless the ClassInfo-only constructor finds a composite
     * field and its xpath string parses completely.
     */
    private String                         compositeTypeField;
    
    private Map<String, String>            compositeTypeXpath;
    
    protected String  rpcName;

    // By default, set false
    private boolean                        validation = false;
    
    /**
     * Takes xpath and xname from the schema type and isTopMo from moInfo. It leaves the
     * composite-type fields null and sets validation to false whatever moInfo holds.
     */
    public MoMeta(final ClassInfo moInfo, final ComplexType schemaType)
    {
        this.attrMetaInfos = new ArrayList<AttrMeta>();
        this.type = Relax.RelaxType.MO;
        this.feature = moInfo.getFeatureName().getFeatureRootName();
        this.qname = moInfo.getQName();
        this.name = moInfo.getName();
        this.xpath = schemaType.getXPath();
        this.xname = schemaType.getName();
        this.isTopMo = moInfo.isTopMo();
        this.isSplit = moInfo.isSplit();
        this.decodeSchemaTranslator = moInfo.getDecodeSchemaTranslator();
        this.encodeSchemaTranslator = moInfo.getEncodeSchemaTranslator();
        this.rpcName = moInfo.getRpcName();
        if (null != moInfo.getMethods())
        {
            this.methods = moInfo.getMethods();
        }
        this.validation = false;
        
    }
    
    /**
     * Used when no schema type is available: xpath comes from moInfo, xname is null and the entry
     * is treated as top-level whatever moInfo reports.
     */
    public MoMeta(final ClassInfo moInfo)
    {
        this.attrMetaInfos = new ArrayList<AttrMeta>();
        this.type = Relax.RelaxType.MO;
        this.feature = moInfo.getFeatureName().getFeatureRootName();
        this.qname = moInfo.getQName();
        this.name = moInfo.getName();
        this.xpath = moInfo.getXpath();
        this.xname = null;
        this.isTopMo = true;
        this.isSplit = moInfo.isSplit();
        this.decodeSchemaTranslator = moInfo.getDecodeSchemaTranslator();
        this.encodeSchemaTranslator = moInfo.getEncodeSchemaTranslator();
        this.rpcName = moInfo.getRpcName();
        // Parse failures are swallowed here and leave both composite-type fields null, so
        // construction still succeeds.
        initCompositeType(moInfo);
        if (null != moInfo.getMethods())
        {
            this.methods = moInfo.getMethods();
        }
        // The Boolean from moInfo may be null, meaning not configured; mapping null to false
        // avoids the NullPointerException that unboxing null would throw.
        this.validation =  moInfo.getValidation() == null ? false: moInfo.getValidation();

    }
    
    /**
     * Parses a comma-separated list of key:value pairs into compositeTypeXpath, with braces
     * stripped and the part before the colon as the key. For example "{a:/x},{b:/y}" becomes a→/x
     * and b→/y. Only the first two colon-separated parts are used, so "a:b:c" maps a to b.
     */
    private void initCompositeType(final ClassInfo moInfo)
    {
        try
        {
            if (null != moInfo.getCompositeTypeField())
            {
                compositeTypeField = moInfo.getCompositeTypeField();
                compositeTypeXpath = new HashMap<String, String>();
                final String[] xpathConfig = moInfo.getCompositeTypeXpath().split(",");
                for (String xpath : xpathConfig)
                {
                    xpath = xpath.replace("{", "");
                    xpath = xpath.replace("}", "");
                    final String[] xpathArray = xpath.split(":");
                    // A piece with no colon makes xpathArray[1] throw, and a repeated key
                    // overwrites the earlier value.
                    compositeTypeXpath.put(xpathArray[0], xpathArray[1]);
                }
            }
        }
        catch (final Exception e)
        {
            // Any exception, including a null xpath string or a pair without a colon, clears both
            // fields, so a partly filled map is never kept.
            this.compositeTypeField = null;
            this.compositeTypeXpath = null;
        }
    }
    
    /**
     * Adds without checking for null or duplicates; the list keeps insertion order.
     */
    public void addAttrMetaInfo(final AttrMeta attrMetaInfo)
    {
        attrMetaInfos.add(attrMetaInfo);
    }
    
    public boolean isTopMo()
    {
        return isTopMo;
    }
    
    public boolean supportDynaSync()
    {
        return dynaSync;
    }
    
    public boolean supportDynaCapa()
    {
        return dynaCapa;
    }
    
    public boolean supportDynaTranslator()
    {
        return dynaTranslator;
    }
    
    @Override
    public String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("moMeta=" + this.qname);
        stringBuilder.append(" xpath=" + this.xpath);
        stringBuilder.append(" feature=" + this.feature);
        stringBuilder.append(" needSync=" + this.dynaSync);
        stringBuilder.append(" needCapa=" + this.dynaCapa);
        stringBuilder.append(" needTranslator=" + this.dynaTranslator);
        stringBuilder.append(" attrMetaInfos=" + this.attrMetaInfos);
        return stringBuilder.toString();
    }

    @Override
    public void addMetaInfo(MetaInfo metaInfo)
    {
        // The cast throws ClassCastException for any child that is not an AttrMeta, so only
        // attribute metadata can be attached this way.
        this.attrMetaInfos.add((AttrMeta)metaInfo);
        
    }

    @Override
    public <T> T accept(MetaVisitor<T> visitor)
    {
        // Returns whatever the visitor's visit method produces for this entry.
        return visitor.visit(this);
    }

    @Override
    public Relax.RelaxType getType()
    {
        return this.type;
    }

    @Override
    public String getQName()
    {
        return qname;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public List<MetaInfo> getChildMetas()
    {
        // Copies into a new list typed as MetaInfo, so callers may change the result without
        // touching attrMetaInfos.
        List<MetaInfo> list = new ArrayList<MetaInfo>();
        list.addAll(attrMetaInfos);
        
        return list;
    }

    @Override
    public String getXName()
    {
        return this.xname;
    }

    public boolean isSplit()
    {
        return isSplit;
    }

    @Override
    public String getNamespace()
    {
        return namespace;
    }

    @Override
    public void setNamespace(String namespace)
    {
        this.namespace = namespace;
    }

    @Override
    public String getXpath()
    {
        return xpath;
    }

    public String getCompositeTypeField()
    {
        return compositeTypeField;
    }

    public Map<String, String> getCompositeTypeXpath()
    {
        return compositeTypeXpath;
    }

    public List<MethodInfo> getMethods()
    {
        return methods;
    }

    /**
     * @return the attrMetaInfos
     */
    public List<AttrMeta> getAttrMetaInfos()
    {
        // Unlike getChildMetas, this returns the live list, so changes made through it alter this
        // entry's attributes.
        return attrMetaInfos;
    }

    public String getDecodeSchemaTranslator()
    {
        return decodeSchemaTranslator;
    }

    public String getEncodeSchemaTranslator()
    {
        return encodeSchemaTranslator;
    }

    public String getRpcName()
    {
        return rpcName;
    }

    public void setRpcName(String rpcName)
    {
        this.rpcName = rpcName;
    }

    /**
     * @return the validation
     */
    public boolean isValidation()
    {
        return validation;
    }
    
}
