package com.huawei.nglct.nelist.lpara;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes an alarm object type: its FB type, object type, common parameter length, compatibility
 * layer count, an ordered list of TEAlmObjParaData, and whether the object is an NE. Instances are
 * returned by TEAlmObjTypeMgr and passed with a TEAlmPosition to TELParamMgr.getObjPara to build a
 * parameter string.
 */
public class TEAlmObjTypeData
{
    
    /**
     * FB类型
     */
    private int    fbType;
    
    /**
     * 业务类型
     */
    private int    objType;
    
    /**
     * 公共参数长度
     */
    private int    paraLen;
    
    /**
     * 标准网管兼容层数
     */
    private int    qxLayer;
    
    /**
     * 参数列表
     */
    private List   paraList;
    
    /*
     * 是否网元
     */
    private boolean isNE = false;
    
    
    /**
     * 
     * 构造函数
     * 
     */
    public TEAlmObjTypeData()
    {
        // Defaults are 0 for the object type, FB type and parameter length, and 1 for qxLayer. The
        // parameter list starts empty.
        super();
        objType = 0;
        fbType = 0;
        paraLen = 0;
        qxLayer = 1;
        paraList = new ArrayList();
    }
    
    public TEAlmObjTypeData(int objType, int fbType, int paraLen, int qxLayer)
    {
        super();
        // Arguments are taken object type first, then FB type, which is the reverse of the field
        // declaration order. The NE flag stays false.
        this.objType = objType;
        this.fbType = fbType;
        this.paraLen = paraLen;
        this.qxLayer = qxLayer;
        paraList = new ArrayList();
    }
    
    /**
     * 用于获取fbType成员变量的值.
     */
    
    public int getFbType()
    {
        return fbType;
    }
    
    /**
     * 设定成员变量fbType的值.
     */
    
    public void setFbType(int fbType)
    {
        this.fbType = fbType;
    }
    
    /**
     * 用于获取objType成员变量的值.
     */
    
    public int getObjType()
    {
        return objType;
    }
    
    /**
     * 设定成员变量objType的值.
     */
    
    public void setObjType(int objType)
    {
        this.objType = objType;
    }
    
    /**
     * 用于获取paraLen成员变量的值.
     */
    
    public int getParaLen()
    {
        return paraLen;
    }
    
    /**
     * 设定成员变量paraLen的值.
     */
    
    public void setParaLen(int paraLen)
    {
        this.paraLen = paraLen;
    }
    
    /**
     * 用于获取qxLayer成员变量的值.
     */
    
    public int getQxLayer()
    {
        return qxLayer;
    }
    
    /**
     * 设定成员变量qxLayer的值.
     */
    
    public void setQxLayer(int qxLayer)
    {
        this.qxLayer = qxLayer;
    }
    
    /**
     * 用于获取paraList成员变量的值.
     */
    
    public List getParaList()
    {
        return paraList;
    }
    
    /**
     * 设定成员变量paraList的值.
     */
    
    public void setParaList(List paraList)
    {
        // Replaces the list with the given reference. Passing null makes a later addPara throw
        // NullPointerException.
        this.paraList = paraList;
    }
    
    /**
     * Appends to the end of the current list, so parameters keep the order in which they were
     * added.
     */
    public void addPara(TEAlmObjParaData para)
    {
        paraList.add(para);
    }
    
    /**
     * 获取是否网元
     * @return 是否网元
     */
    public boolean isNE()
    {
        return isNE;
    }
    
    /**
     * 设置是否网元
     * @param isNE 是否网元
     */
    public void setNE(boolean isNE)
    {
        // Both constructors leave this false, so it is true only after an explicit setNE(true).
        this.isNE = isNE;
    }
    
}
