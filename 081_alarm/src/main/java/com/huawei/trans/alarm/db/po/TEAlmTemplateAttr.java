/*
 * Row type for the alarm templates that getAllAlmTemplate and getAlmTemplateByFields read, holding
 * pid, cId, a template ID and a template name, with a constant naming each field for query field
 * lists. It supports a shallow clone and a labelled toString, and has only the implicit no-arg
 * constructor.
 */
package com.huawei.trans.alarm.db.po;

import java.io.Serializable;

public class TEAlmTemplateAttr implements Serializable, Cloneable
{
    private static final long serialVersionUID = -2395713870042357476L;
    
    /**
     * 版本号
     */
    private int pid;
    public static final String PID = "pid";
    
    /**
     * 单板类型
     */
    private int cId;
    public static final String CID = "cId";
    
    /**
     * 配置模板编号
     */
    private int tmpID;
    public static final String TMPID = "tmpID";
    
    /**
     * 配置模板名称
     */
    private String tmpName;
    public static final String TMPNAME = "tmpName";
    
    /**
     * Only the first pair has a space after it; pid 1, cId 2, tmpID 3, tmpName "A" give "pid:1
     * cId:2tmpID:3tmpName:A", and a null tmpName prints as "null".
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("pid:")
                .append(pid)
                .append(" ")
                .append("cId:")
                .append(cId)
                .append("tmpID:")
                .append(tmpID)
                .append("tmpName:")
                .append(tmpName);
        return sb.toString();
    }
    
    /**
     * super.clone copies all four fields; the setters then reassign them, and tmpName stays the
     * same immutable String.
     */
    public Object clone() throws CloneNotSupportedException
    {
        TEAlmTemplateAttr almTemplateAttr = (TEAlmTemplateAttr) super.clone();
        almTemplateAttr.setcId(this.cId);
        almTemplateAttr.setPid(this.pid);
        almTemplateAttr.setTmpID(this.tmpID);
        almTemplateAttr.setTmpName(this.tmpName);
        
        return almTemplateAttr;
    }
    
    public final void setPid(int pid)
    {
        this.pid = pid;
    }
    
    public final void setcId(int cId)
    {
        this.cId = cId;
    }
    
    public int getcId()
    {
        return cId;
    }
    
    public final void setTmpID(int tmpID)
    {
        this.tmpID = tmpID;
    }
    
    public final void setTmpName(String tmpName)
    {
        this.tmpName = tmpName;
    }
    
    public int getPid()
    {
        return pid;
    }
    
    public int getTmpID()
    {
        return tmpID;
    }
    
    public String getTmpName()
    {
        return tmpName;
    }
}
