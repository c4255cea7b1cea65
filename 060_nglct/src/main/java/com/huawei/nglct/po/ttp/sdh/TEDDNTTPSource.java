/*
 * Trail source holding one port loopback setting, 0 by default, exposed three ways: plain
 * accessors, the getAttrib/setAttrib pair keyed by three attribute ids, and getTTPInfo under key
 * 773. getAttrib and setAttrib mirror each other, so a value read out for any of the three ids can
 * be written back through setAttrib.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSource;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.List;

/**
 * DDN_DDN TTP
 */
public class TEDDNTTPSource extends TETrailTTPSource
{
    /**
     * 自环方式
     */
    private int portLoopBack;
 
    public int getPortLoopBack()
    {
        return portLoopBack;
    }

    /**
     * 设置自环方式
     * @param portLoopBack 自环方式
     */
    public void setPortLoopBack(int portLoopBack)
    {
        this.portLoopBack = portLoopBack;
    }

    public TEDDNTTPSource()
    {
        super();
        portLoopBack = 0;
    }

    /**
     * 指定类型属性
     * @param attribType 属性号，数据库的TTP在该属性号的buf里填充进去
     * @param value 返回属性列表 TEOmniAttrib
     * @return 0表示成功，其它失败
     */
    public int getAttrib(int attribType, List<TEOmniAttrib> value)
    {
        // The id is set before the switch, but the attribute is only appended for the three
        // loopback ids; any other id leaves the list untouched.
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setAttribId(attribType);
        switch (attribType)
        {
            case 532488:
            case 532505:
            case 532516:
                attrTmp.setValue(String.valueOf(getPortLoopBack()));
                        
                value.add(attrTmp);
                break;
            
            default:
                break;
            
        }

        // Returns 0 whatever the id, so the result does not tell callers whether anything was
        // appended.
        return 0;
    }

    /**
     * 设置属性列表值
     * @param values 属性列表值
     */
    public void setAttrib(List<TEOmniAttrib> values)
    {
        TEOmniAttrib attrTmp = null;
        int m = values.size();

        for (int i = 0; i < m; i++)
        {
            attrTmp = values.get(i);
            
            switch (attrTmp.getAttribId())
            {
                case 532488:
                case 532505:
                case 532516:
                    // All three ids write the same field, so when a list holds several of them the
                    // last one wins; a non-numeric value throws NumberFormatException.
                    setPortLoopBack(Integer.valueOf(attrTmp.getValue()));
                    break;
                
                default:
                    break;
            }
        }
    }
    
    /**
     * 删除为默认值的属性列表项
     * @param values 属性列表值
     * @return 删除属性数目
     */
    public int delAttribListForDefaultValue(List<TEOmniAttrib> values)
    {

        return 0;
    }


    /**
     * 性能监测使用
     * @param ttpInfo Info
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        super.getTTPInfo(ttpInfo);
        ttpInfo.put(773, getPortLoopBack());
    }
}
