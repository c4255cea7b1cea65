/*
 * Holds one template task record as six strings and renders it as a table row. transformToRowObj
 * escapes name, description, neType and neVersion, then joins them with the row index into one row
 * string. createTime and modifyTime are left out of the row. equals and hashCode use only name, so
 * hash-based collections treat two records with the same name as one. isCompleteEqual compares all
 * six fields when a full match is needed.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import com.huawei.vmf.qat.service.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 模板任务pojo <br>
 */
public class TempletInstanceInfo
{
    private String name = null;

    private String description = null;

    private String neType = null;

    private String neVersion = null;

    private String createTime = null;

    private String modifyTime = null;

    /**
     * 
     * [获取模板信息行对象]<BR>
     * 
     * @param rowIndex
     * @return
     */
    public String transformToRowObj(int rowIndex)
    {
        StringBuffer info = new StringBuffer();
        String descriptionTmp = getDescription();
        // Every value is XML-escaped here before it is appended.
        descriptionTmp = Util.escapeXml(descriptionTmp);
        String nameTmp = Util.escapeXml(getName());
        String neTypeTmp = Util.escapeXml(getNeType());
        String neVersionTmp = Util.escapeXml(getNeVersion());
        // The row is the index followed by an object with name, description, neType and neVersion
        // entries. Each entry has a value and a tooltip that carry the same escaped text. Every
        // inserted value sits between two copies of the same marker literal, which is also
        // appended after the index.
        info.append("]@pl_hd@]");
        info.append(rowIndex);
        info.append("]@pl_hd@]");
        info.append(",{name:{value:");
        info.append("]@pl_hd@]");
        info.append(nameTmp);
        info.append("]@pl_hd@]");
        info.append(",tooltip:");
        info.append("]@pl_hd@]");
        info.append(nameTmp);
        info.append("]@pl_hd@]");
        info.append("},description:{value:");
        info.append("]@pl_hd@]");
        info.append(descriptionTmp);
        info.append("]@pl_hd@]");
        info.append(",tooltip:");
        info.append("]@pl_hd@]");
        info.append(descriptionTmp);
        info.append("]@pl_hd@]");
        info.append("},neType:{value:");
        info.append("]@pl_hd@]");
        info.append(neTypeTmp);
        info.append("]@pl_hd@]");
        info.append(",tooltip:");
        info.append("]@pl_hd@]");
        info.append(neTypeTmp);
        info.append("]@pl_hd@]");
        info.append("},neVersion:{value:");
        info.append("]@pl_hd@]");
        info.append(neVersionTmp);
        info.append("]@pl_hd@]");
        info.append(",tooltip:");
        info.append("]@pl_hd@]");
        info.append(neVersionTmp);
        info.append("]@pl_hd@]");
        info.append("}}");
        return info.toString();
    }

    @Override
    public int hashCode()
    {
        // Only name feeds the hash, matching equals. A record whose name is null hashes to 31 * 1
        // + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        return result;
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
        // getClass is compared rather than instanceof, so a subclass instance never equals a base
        // instance even when the names match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TempletInstanceInfo other = (TempletInstanceInfo) obj;
        // Two records whose names are both null count as equal, whatever their other fields hold.
        if (this.name == null)
        {
            if (other.name != null)
            {
                return false;
            }
        }
        else if (!this.name.equals(other.name))
        {
            return false;
        }
        return true;
    }

    /**
     * 判断是否所有参数都相同
     * 
     * @param obj
     * @return
     */
    public boolean isCompleteEqual(Object obj)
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
        TempletInstanceInfo other = (TempletInstanceInfo) obj;
        // StringUtils.equals treats two nulls as equal and null against text as unequal. A field
        // left null on both sides therefore still matches.
        return StringUtils.equals(name, other.name)
                && StringUtils.equals(description, other.description)
                && StringUtils.equals(neType, other.neType)
                && StringUtils.equals(neVersion, other.neVersion)
                && StringUtils.equals(createTime, other.createTime)
                && StringUtils.equals(modifyTime, other.modifyTime);

    }

    public TempletInstanceInfo()
    {

    }

    /**
     * Assigns each argument to its field as given, with no escaping or null checks. Escaping
     * happens only when the row is rendered.
     */
    public TempletInstanceInfo(String name, String description, String neType, String neVersion,
            String createTime, String modifyTime)
    {
        this.name = name;
        this.description = description;
        this.neType = neType;
        this.neVersion = neVersion;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public String getNeType()
    {
        return neType;
    }

    public String getNeVersion()
    {
        return neVersion;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public String getModifyTime()
    {
        return modifyTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * The parameter name differs, but the value is stored as neType.
     */
    public void setNeType(String poType)
    {
        this.neType = poType;
    }

    public void setNeVersion(String poVersion)
    {
        this.neVersion = poVersion;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime)
    {
        this.modifyTime = modifyTime;
    }
}
