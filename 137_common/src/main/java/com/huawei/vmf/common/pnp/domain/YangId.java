package com.huawei.vmf.common.pnp.domain;

/**
 * Holds the attributes of one YANG schema location; the SCHEMA_ constants below are those
 * attributes' names, one for each field.
 */
public class YangId
{
    /**
     * identifier SchemaLocation
     */
    public static final String SCHEMA_IDENTIFIER = "identifier";
    
    /**
     * version SchemaLocation
     */
    public static final String SCHEMA_VERSION = "version";
    
    /**
     * format SchemaLocation
     */
    public static final String SCHEMA_FORMAT = "format";
    
    /**
     * namespace SchemaLocation
     */
    public static final String SCHEMA_NAMESPACE = "namespace";
    
    /**
     * location SchemaLocation
     */
    public static final String SCHEMA_LOCATION = "location";
    
    /**
     * Yang加载表达。identifier具有唯一性，用于网元级解析。可缺省
     */
    private String identifier;
    
    /**
     *  用于设置识别名，每个识别名可以指定为identifier、revision-date方式
     */
    private String version;
    
    /**
     *  用于设置文件格式的名字。默认是yang。可能支持的格式还有yin和yams,可缺省
     */
    private String format;
    
    /**
     *  YANG模块的命名空间属性。可缺省
     */
    private String namespace;
    
    /**
     *  resolve属性的命名空间属性。可缺省
     */
    private String location;
    
    /**
     * 构造函数
     * 
     * @param identifier
     * @param version
     */
    public YangId(String identifier, String version)
    {
        // Only identifier and version are set; format, namespace and location stay null, and a
        // consumer must handle null for each.
        this.identifier = identifier;
        this.version = version;
    }
    
    /**
     * All fields start null; callers fill them through the setters.
     */
    public YangId()
    {
        super();
    }
    
    /**
     * @return Returns the identifier.
     */
    public String getIdentifier()
    {
        return identifier;
    }
    
    /**
     * @return Returns the version.
     */
    public String getVersion()
    {
        return version;
    }
    
    /**
     * @return Returns the format.
     */
    public String getFormat()
    {
        // May be null; the field's own comment takes yang as the default when no format is given.
        return format;
    }
    
    /**
     * @return Returns the namespace.
     */
    public String getNamespace()
    {
        return namespace;
    }
    
    /**
     * @return Returns the location.
     */
    public String getLocation()
    {
        return location;
    }
    
    /**
     * @param identifier The identifier to set.
     */
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }
    
    /**
     * @param version The version to set.
     */
    public void setVersion(String version)
    {
        this.version = version;
    }
    
    /**
     * @param format The format to set.
     */
    public void setFormat(String format)
    {
        this.format = format;
    }
    
    /**
     * @param namespace The namespace to set.
     */
    public void setNamespace(String namespace)
    {
        this.namespace = namespace;
    }
    
    /**
     * @param location The location to set.
     */
    public void setLocation(String location)
    {
        this.location = location;
    }
    
}
