package com.huawei.nglct.ngwdm_pub;

import gnu.trove.list.array.TIntArrayList;

/**
 * WDM业务配置页面的通道树路径信息查询辅助类
 */
public class TEPathData
{
    /**
     * WDM业务规格
     */
    private int layer = 0;

    /**
     * WDM业务级别
     */
    private int grade = 0;

    /**
     * 根据业务类型,获取对应的对象类型,检索通道关联单板
     */
    private int  objType =0;

    /**
     * WDM业务允许的单板类型
     */
    private TIntArrayList boardTypeList = null;

    /**
     * neid+pathID+updatetime
     */
    private TIntArrayList nePathList = null;
    
    /**
     * neid+pathID+parentLinkID+updatetime
     */
    private TIntArrayList nmPathList = null;

    /**
     * 获取layer
     * 
     * @return 返回 layer
     */
    public int getLayer()
    {
        return layer;
    }

    /**
     * 设置layer
     * 
     * @param 对layer进行赋值
     */
    public void setLayer(int layer)
    {
        this.layer = layer;
    }

    /**
     * 获取grade
     * 
     * @return 返回 grade
     */
    public int getGrade()
    {
        return grade;
    }

    /**
     * 设置grade
     * 
     * @param 对grade进行赋值
     */
    public void setGrade(int grade)
    {
        this.grade = grade;
    }

    /**
     * 获取nePathList
     * 
     * @return 返回 nePathList
     */
    public TIntArrayList getNePathList()
    {
        return nePathList;
    }

    /**
     * 设置nePathList
     * 
     * @param 对nePathList进行赋值
     */
    public void setNePathList(TIntArrayList nePathList)
    {
        this.nePathList = nePathList;
    }
    
    /**
     * 获取nmPathList
     * @return 返回 nmPathList
     */
    public TIntArrayList getNmPathList()
    {
        return nmPathList;
    }

    /**
     * 设置nmPathList
     * @param  对nmPathList进行赋值
     */
    public void setNmPathList(TIntArrayList nmPathList)
    {
        this.nmPathList = nmPathList;
    }
    /**
     * 获取boardTypeList
     * 
     * @return 返回 boardTypeList
     */
    public TIntArrayList getBoardTypeList()
    {
        return boardTypeList;
    }

    /**
     * 设置boardTypeList
     * 
     * @param 对boardTypeList进行赋值
     */
    public void setBoardTypeList(TIntArrayList boardTypeList)
    {
        this.boardTypeList = boardTypeList;
    }
    
    /**
     * 设置对象类型
     * @param 要设置的对象类型值
     */
    public void setObjType(int objType)
    {
        this.objType = objType;        
    }
    
    /**
     * 获取objType
     * @return 返回 objType
     */
    public int getObjType()
    {
        return objType;
    }
    
    public TEPathData()
    {
    }

}
