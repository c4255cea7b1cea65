/*
 * Plain data holder for one value unit: an integer conversion factor, the unit text and whether
 * the resource name is shown; the no-argument constructor leaves the unit text null.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

/*
 ***************************************************************************
 * 所属模块	：	属性值管理器
 * 
 * 说明:		值域数据单元。
 ***************************************************************************
 */

public class TEGnlValueUnit
{
    // 转换因数
    int m_iUnit;

    // 单位
    String m_strUnit;

    // 是否显示资源名称
    boolean m_bNeedRes;

    // 构造函数
    public TEGnlValueUnit()
    {
        m_iUnit = 1;    //默认单位为1
        m_bNeedRes = false;
    }

    public TEGnlValueUnit(int iUnit, String strUnit, boolean bNeedRes)
    {
        m_iUnit = iUnit;
        m_strUnit = strUnit;
        m_bNeedRes = bNeedRes;
    }

}
