/*
 * Records reflection data for one managed-object class: its feature, names, xpath, composite-type
 * settings, child field records, methods, translators and several optional flags. Protected
 * setters and fields are filled by subclasses or same-package code, and MoMeta later copies these
 * values into its metadata. Child ReflectInfo records are collected through addReflectInfo and
 * returned by getChildren. Several flags are Boolean rather than boolean, so null stands for "not
 * configured" and each reader must decide its own default.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 
 * 描述: ClassInfo(反射信息)<br>
 */
public class ClassInfo
implements ReflectInfo
{
    private FeatureName              featureName;
    
    private String                   qname;
    
    private String                   name;
    
    /**
     * Null unless setXpath is called; MoMeta's ClassInfo-only constructor copies this value as its
     * xpath.
     */
    private String                   xpath = null;
    
    protected String                 compositeTypeField;
    
    /**
     * Holds the raw comma-separated, brace-wrapped key:value string unparsed; MoMeta splits it
     * into a map.
     */
    protected String                 compositeTypeXpath;
    
    /**
     * Left null until the first addReflectInfo call, so getChildren returns null for a class with
     * no fields.
     */
    private List<ReflectInfo>        fields;
    
    protected List<MethodInfo>       methods = null;
    
    protected boolean                isSplit = false;
    
    protected boolean                isTopMo = false;
    
    protected boolean                isAbstract = false;
    
    protected String                 decodeSchemaTranslator = null;
    
    protected String                 encodeSchemaTranslator = null;
    
    /**
     * Null means not configured, and the three matching getters return the Boolean unchanged, null
     * included.
     */
    private Boolean                  supportDynaSync = null;
    
    private Boolean                  supportDynaCapa = null;
    
    private Boolean                  supportDynaTranslator = null;
    
    protected String rpcName;
    
    /**
     * Null means not configured; MoMeta's ClassInfo-only constructor turns null into false.
     */
    protected Boolean  validation = null;
    
    /**
     * 添加字段
     * 
     * @param reflectInfo
     * @see com.huawei.vmf.adapter.mediation.relax.reflect.ReflectInfo#addReflectInfo(com.huawei.vmf.adapter.mediation.relax.reflect.ReflectInfo)
     */
    @Override
    public void addReflectInfo(final ReflectInfo reflectInfo)
    {
        // CollectionUtils.isEmpty is true for both null and an empty list, so the list is created
        // lazily on the first add, and an existing empty list is simply replaced. Fields are kept
        // in insertion order and duplicates are accepted.
        if (CollectionUtils.isEmpty(fields))
        {
            fields = new ArrayList<ReflectInfo>();
        }
        fields.add(reflectInfo);
    }
    
    /**
     * 获取字段列表
     * 
     * @return
     * @see com.huawei.vmf.adapter.mediation.relax.reflect.ReflectInfo#getChildren()
     */
    @Override
    public List<ReflectInfo> getChildren()
    {
        // Returns the live list, or null if nothing has been added.
        return fields;
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return featureName;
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
    public Relax.RelaxType getType()
    {
        // Fixed to MO regardless of any field, so every ClassInfo reports itself as a managed
        // object.
        return Relax.RelaxType.MO;
    }
    
    @Override
    public String getXpath()
    {
        return xpath;
    }
    
    @Override
    public Boolean supportDynaSync()
    {
        return supportDynaSync;
    }
    
    @Override
    public Boolean supportDynaCapa()
    {
        return supportDynaCapa;
    }
    
    @Override
    public Boolean supportDynaTranslator()
    {
        return supportDynaTranslator;
    }
    
    /**
     * isTopMo and isSplit default to false and have no setter here, so only subclasses or
     * same-package code can change them.
     */
    public boolean isTopMo()
    {
        return isTopMo;
    }
    
    public boolean isSplit()
    {
        return isSplit;
    }
    
    protected void setFeatureName(final FeatureName featureName)
    {
        this.featureName = featureName;
    }
    
    protected void setQname(final String qname)
    {
        this.qname = qname;
    }
    
    protected void setName(final String name)
    {
        this.name = name;
    }
    
    protected void setXpath(final String xpath)
    {
        this.xpath = xpath;
    }
    
    protected void setSupportDynaSync(final Boolean supportDynaSync)
    {
        this.supportDynaSync = supportDynaSync;
    }
    
    protected void setSupportDynaCapa(final Boolean supportDynaCapa)
    {
        this.supportDynaCapa = supportDynaCapa;
    }
    
    protected void setSupportDynaTranslator(final Boolean supportDynaTranslator)
    {
        this.supportDynaTranslator = supportDynaTranslator;
    }
    
    protected void setCompositeTypeField(final String compositeTypeField)
    {
        this.compositeTypeField = compositeTypeField;
    }
    
    protected void setCompositeTypeXpath(final String compositeTypeXpath)
    {
        this.compositeTypeXpath = compositeTypeXpath;
    }
    
    @Override
    public String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder();
        // featureName is appended through its own toString, and prints as "null" when unset.
        stringBuilder.append("class=" + this.name).append(",feature=" + this.featureName);
        stringBuilder.append('\n').append("fields:");
        // fields stays null until the first field is added
        if (this.fields != null)
        {
            for (final ReflectInfo field : this.fields)
            {
                // Each field record appears on its own line after the "fields:" header.
                stringBuilder.append('\n').append(field.toString());
            }
        }
        return stringBuilder.toString();
    }
    
    public String getCompositeTypeField()
    {
        return compositeTypeField;
    }
    
    public String getCompositeTypeXpath()
    {
        return compositeTypeXpath;
    }
    
    public List<MethodInfo> getMethods()
    {
        return methods;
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
    public Boolean getValidation()
    {
        return validation;
    }
    
}
