/*
 * Base implementation of ISchemaMetaInfoService that answers schema questions about an MO class
 * from tables that subclasses fill. enumMap pairs each attribute name with rows of a string label
 * and a numeric value, and metaInfos holds a SchemaMetaInfo per attribute for key, read-only and
 * enum lists. decode and encode translate between labels and values through enumMap, and decode
 * falls back to defaultValueMap. The other queries read metaInfos and give false or an empty list
 * for unknown names. xpath, clazz and the create and delete flags are plain state set by
 * subclasses or the setters.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractSchemaMetaInfoService implements ISchemaMetaInfoService
{
    
    /**
     * Each row is {label, value}; decode compares row[0] as text and parses row[1], while encode
     * compares row[1] with equals.
     */
    protected Map<String, Object[][]> enumMap = new HashMap<String, Object[][]>();
    
    // name -> default value of name
    protected Map<String, Integer> defaultValueMap = new HashMap<String, Integer>();
    
    protected String xpath;
    
    protected Class<? extends Object> clazz;
    
    protected boolean canCreate;
    
    protected boolean canDelete;
    
    protected Map<String, SchemaMetaInfo> metaInfos = new HashMap<String, SchemaMetaInfo>();
    
    /**
     * Label table pairing the strings "false" and "true" with VmfMO.BOOLEAN_ENUM constants;
     * getBooleanEnum returns this same shared array each time.
     */
    private static final Object[][] BOOLEAN_ENUM = new Object[][] {
        new Object[] {
            Boolean.FALSE.toString(), VmfMO.BOOLEAN_ENUM.FALSE
    }, new Object[] {
            Boolean.TRUE.toString(), VmfMO.BOOLEAN_ENUM.TRUE
    }
    };
    
    protected Object[][] getBooleanEnum()
    {
        return BOOLEAN_ENUM;
    }
    
    /**
     * Returns the text after the last slash, so "/a/b/port" gives "port". Null, an empty string or
     * a path not starting with "/" gives "".
     */
    public static String getEnumStr(final String xpath)
    {
        if (null == xpath || xpath.isEmpty() || !xpath.startsWith("/")) {
            return "";
        }
        return StringUtils.substringAfterLast(xpath, "/");
    }
    
    @Override
    public boolean canCreate()
    {
        
        return canCreate;
        
    }
    
    @Override
    public boolean canDelete()
    {
        return canDelete;
    }
    
    @Override
    public Integer decode(String name, String enumStr)
    {
        
        Object[][] enumArray = this.enumMap.get(name);
        
        Integer value = null;
        
        if (null != enumArray)
        {
            for (Object[] obj : enumArray)
            {
                // The first row whose label text equals enumStr wins. Its value is read through
                // toString and Integer.parseInt, so it must print as a decimal integer or
                // NumberFormatException is thrown.
                if (obj[0].toString().equals(enumStr))
                {
                    value = Integer.parseInt(obj[1].toString());
                    break;
                }
            }
        }
        
        // An unknown attribute or an unmatched label falls back to the attribute's default, which
        // may itself be null.
        if (null == value)
        {
            value = this.defaultValueMap.get(name);
        }
        
        return value;
        
    }
    
    @Override
    public String encode(String name, Integer value)
    {
        
        Object[][] enumArrays = this.enumMap.get(name);
        
        if (null == enumArrays)
        {
            return null;
        }
        
        for (Object[] enumArray : enumArrays)
        {
            // The row value's own equals decides the match, so a Long 1 row does not match Integer
            // 1. Returns null for an unknown attribute or an unmatched value.
            if (enumArray[1].equals(value))
            {
                return String.valueOf(enumArray[0]);
            }
            
        }
        
        return null;
        
    }
    
    @Override
    public List<String> getEnums(String name)
    {
        SchemaMetaInfo meta = metaInfos.get(name);
        
        if (meta == null)
        {
            return Collections.emptyList();
        }
        
        return meta.getEnums();
    }
    
    @Override
    public Class<? extends Object> getMappingClass()
    {
        return clazz;
    }
    
    @Override
    public List<Integer> getMappings(String name)
    {
        SchemaMetaInfo meta = metaInfos.get(name);
        
        if (meta == null)
        {
            return Collections.emptyList();
        }
        
        return meta.getMappings();
    }
    
    @Override
    public String getXpath()
    {
        return xpath;
    }
    
    @Override
    public boolean hasOperation()
    {
        return canCreate() || canDelete();
    }
    
    /**
     * An unknown name counts as not configurable, yet isReadOnly also reports it as not read-only,
     * so the two are not opposites for names missing from metaInfos.
     */
    @Override
    public boolean isConfigurable(String name)
    {
        SchemaMetaInfo meta = metaInfos.get(name);
        
        if (meta == null)
        {
            return false;
        }
        
        return !meta.isReadOnly();
    }
    
    /**
     * True only when metaInfos lists enum labels for the name; unlike isEnumAttribute, it ignores
     * enumMap.
     */
    @Override
    public boolean isEnum(String name)
    {
        List<String> lst = getEnums(name);
        return lst != null && !lst.isEmpty();
    }
    
    /**
     * Checks only enumMap, so an attribute can be an enum attribute here while isEnum reports
     * false.
     */
    @Override
    public boolean isEnumAttribute(String moAttrName)
    {
        return enumMap.containsKey(moAttrName);
    }
    
    @Override
    public boolean isKey(String name)
    {
        SchemaMetaInfo meta = metaInfos.get(name);
        
        if (meta == null)
        {
            return false;
        }
        
        return meta.isKey();
    }
    
    /**
     * Returns false whatever the name, so this base class reports no attribute as mandatory.
     */
    @Override
    public boolean isMandatory(String name)
    {
        return false;
    }
    
    @Override
    public boolean isReadOnly(String name)
    {
        SchemaMetaInfo meta = metaInfos.get(name);
        
        if (meta != null)
        {
            return meta.isReadOnly();
        }
        
        return false;
    }
    
    public void setCanCreate(boolean canCreate)
    {
        this.canCreate = canCreate;
    }
    
    public void setCanDelete(boolean canDelete)
    {
        this.canDelete = canDelete;
    }
    
}
