/*
 * Holds the header details collected from one YANG file: its name, namespace, latest revision,
 * parent module, and imported and included file names. The add methods skip null or empty names
 * but keep duplicates. Equality and hashing use only the file name, namespace and revision.
 * toString prints every field as a quoted key=value list, using the public keyword constants as
 * labels.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * YANG文件里的元信息 <br>
 * 
 */
public class YangFileMetaInfo
{
    public static final String BELONGS_TO = "belongs-to";
    
    public static final String CONTAINER = "container";
    
    public static final String FILE_NAME = "fileName";
    
    public static final String IMPORT = "import";
    
    public static final String INCLUDE = "include";
    
    public static final String LEFT_BRACE = "{";
    
    public static final String NS = "namespace";
    
    public static final String ORGANIZATION = "organization";
    
    public static final String REVISION = "revision";
    
    public static final String SEMICOLON = ";";
    
    private String belongsTo = null; // 这个Yang文件属着哪个模块
    
    private List<String> importList = new ArrayList<String>(); // 引入的那些外部文件
    
    private List<String> includeList = new ArrayList<String>(); // 引入的那些内部文件
    
    private String fileName = null; // 本YANG文件名
    
    private String lastRevision = null; // 本YNAG文件的revision日期
    
    private String namespace = null; // 本Yang文件的名字空间
    
    /**
     * 加一个依赖的外部YANG文件 <br>
     * 
     * @param importFileName 外部YANG文件名
     */
    public void addImport(String importFileName)
    {
        // Null and empty names are ignored, and an empty name leaves the list unchanged. Duplicate
        // names are added again.
        if (null != importFileName && importFileName.length() > 0)
        {
            importList.add(importFileName);
        }
    }
    
    /**
     * 加一个依赖的内部YANG文件 <br>
     * 
     * @param includeFileName 内部YANG文件名
     */
    public void addInclude(String includeFileName)
    {
        if (null != includeFileName && includeFileName.length() > 0)
        {
            includeList.add(includeFileName);
        }
    }
    
    /**
     * 获取ns值 <br>
     * 
     * @return ns值
     */
    public String getNameSpace()
    {
        return namespace;
    }
    
    /**
     * 设置ns值 <br>
     * 
     * @param namespace ns值
     */
    public void setNameSpace(String namespace)
    {
        this.namespace = namespace;
    }
    
    @Override
    public String toString()
    {
        // The values are appended as they are, so an unset field prints as the text "null" inside
        // quotes.
        StringBuffer sb = new StringBuffer("[");
        sb.append(FILE_NAME + "=\"").append(fileName).append("\" ");
        sb.append(NS + "=\"").append(namespace).append("\" ");
        sb.append("lastRevision=\"").append(lastRevision).append("\" ");
        sb.append(BELONGS_TO + "=\"").append(belongsTo).append("\" ");
        sb.append(IMPORT + "=\"");
        for (String importFileName : importList)
        {
            sb.append(importFileName).append(", ");
        }
        sb.append("\" ");
        sb.append(INCLUDE + "=\"");
        for (String includeFileName : includeList)
        {
            sb.append(includeFileName).append(", ");
        }
        sb.append("\"").append("]");
        
        // Each name is followed by ", ", and this replacement then drops the separator before the
        // closing quote. For example, imports a and b give import="a, b, " before replacement and
        // import="a, b" after it.
        return sb.toString().replaceAll(", \"", "\"");
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        YangFileMetaInfo other = (YangFileMetaInfo)obj;
        // belongsTo and the import and include lists are not compared. Two instances that differ
        // only in those fields are therefore equal.
        return ObjectUtils.nullSafeEquals(fileName, other.fileName)
            && ObjectUtils.nullSafeEquals(namespace, other.namespace) && ObjectUtils.nullSafeEquals(lastRevision, other.lastRevision);
    }
    
    @Override
    public int hashCode()
    {
        // hashCode combines the same three fields that equals compares, each null counting as 0,
        // so equal objects have equal hash codes.
        int prime = 31;
        int result = 1;
        result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
        result = prime * result + ((namespace == null) ? 0 : namespace.hashCode());
        result = prime * result + ((lastRevision == null) ? 0 : lastRevision.hashCode());
        return result;
    }
    
    public String getFileName()
    {
        return fileName;
    }
    
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    public List<String> getImportList()
    {
        // This returns the internal list itself, so a caller that adds to it changes this object
        // without the null or empty check in addImport.
        return importList;
    }
    
    public List<String> getIncludeList()
    {
        return includeList;
    }
    
    public String getLastRevision()
    {
        return lastRevision;
    }
    
    public void setLastRevision(String lastRevision)
    {
        this.lastRevision = lastRevision;
    }
    
    public String getBelongsTo()
    {
        return belongsTo;
    }
    
    public void setBelongsTo(String belongsTo)
    {
        this.belongsTo = belongsTo;
    }
}
