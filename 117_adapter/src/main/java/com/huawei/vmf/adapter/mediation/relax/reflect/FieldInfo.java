/*
 * Describes one field of a reflected class as a leaf node: it ignores added children and reports
 * an empty child list. Its values sit in protected fields filled by subclasses or same-package
 * code, with getters for readers. Most optional settings are Boolean so that null can mean not
 * configured. An enum name-to-number map, a composite type, prefix settings and an optional MoView
 * class record add detail for particular kinds of field. toString prints the field name, its Java
 * type and any enum entries.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class FieldInfo
implements ReflectInfo
{
    /**
     * Final and never null; getEnumMap returns this live map, so callers add entries through it.
     */
    protected final Map<String, Integer> enumMap          = new HashMap<String, Integer>();
    
    protected FeatureName featureName;
    
    protected String                     qname;
    
    protected String                     name;
    
    protected Class<?>                   typeInClass;
    
    protected Relax.RelaxType            type;
    
    protected String                     xpath            = null;
    
    protected String                     compositeType    = null;
    
    protected Boolean                    isKey            = null;
    
    protected Boolean                    supportDyna      = null;
    
    protected Boolean                    supportDynaSync  = null;
    
    protected Boolean                    supportDynaCapa  = null;
    
    protected Boolean                    supportDynaTranslator = null;
    
    protected String                     prefixValue      = null;
    
    protected String                     prefixXpath      = null;
    
    /**
     * Unlike the other flags, this is a primitive that defaults to true.
     */
    protected boolean                    isQasnConfigDev  = true;
    
    protected boolean                    isEmptyType      = false;
    
    /**
     * Null unless a subclass or same-package code sets it, since this class has no setter for it.
     */
    protected ClassInfo                  moView           = null;

    protected String syncFilterValue = null;
    
    protected Boolean  validation = null;
    
    public Map<String, Integer> getEnumMap()
    {
        return enumMap;
    }
    
    @Override
    public void addReflectInfo(final ReflectInfo reflectInfo)
    {
        // Fields are leaves, so any child passed in is dropped silently.
        ;
    }
    
    @Override
    public List<ReflectInfo> getChildren()
    {
        // Returns an immutable empty list, so adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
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
        return type;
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
    
    public boolean isQasnConfigDev()
    {
        return isQasnConfigDev;
    }
    
    public boolean isEmptyType()
    {
        return isEmptyType;
    }
    
    @Override
    public String toString()
    {
        final StringBuilder stringBuilder = new StringBuilder();
        // Requires typeInClass to be set, because getSimpleName is called on it directly.
        stringBuilder.append("field=" + this.name).append(",type=" + typeInClass.getSimpleName());
        if (!CollectionUtils.isEmpty(this.enumMap))
        {
            for (final Map.Entry<String, Integer> entry : this.enumMap.entrySet())
            {
                // For enumMap {"UP"=1} the output becomes "field=x,type=Integer" followed by
                // "\r\n##enum: key=UP,value=1". Entries follow HashMap iteration order, which is
                // not fixed.
                stringBuilder.append("\r\n").append("##enum: key=").append(entry.getKey()).append(",value=").append(
                    entry.getValue());
            }
        }
        return stringBuilder.toString();
    }
    
    public void setFeatureName(FeatureName featureName)
    {
        this.featureName = featureName;
    }
    
    public Class<?> getTypeInClass()
    {
        return typeInClass;
    }

    public String getCompositeType()
    {
        return compositeType;
    }

    public Boolean getIsKey()
    {
        return isKey;
    }

    public Boolean getSupportDyna()
    {
        return supportDyna;
    }
    
    public void setSupportDyna(Boolean supportDyna)
    {
        this.supportDyna = supportDyna;
    }

    public String getPrefixValue()
    {
        return prefixValue;
    }

    public String getPrefixXpath()
    {
        return prefixXpath;
    }

    public ClassInfo getMoView()
    {
        return moView;
    }

    public String getSyncFilterValue()
    {
        return syncFilterValue;
    }

    /**
     * @return the validation
     */
    public Boolean getValidation()
    {
        return validation;
    }

}
