package com.huawei.nglct.ngwdm_pub;

import gnu.trove.list.array.TIntArrayList;

/**
 * 允许仿真开启业务的级别与端口映射辅助类
 */
public class TESimGradePortData
{
    /**
     * srvlevel
     */
    private int grade = -1;

    /**
     * portlist
     */
    private TIntArrayList portIDList = null;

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
     * 获取portIDList
     * 
     * @return 返回 portIDList
     */
    public TIntArrayList getportIDList()
    {
        return portIDList;
    }

    /**
     * 设置portIDList
     * 
     * @param 对portIDList进行赋值
     */
    public void setportIDList(TIntArrayList portIDList)
    {
        this.portIDList = portIDList;
    }

    public TESimGradePortData()
    {
    }

}
