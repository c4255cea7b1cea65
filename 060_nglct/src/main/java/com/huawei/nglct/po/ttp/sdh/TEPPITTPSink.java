/*
 * Trail sink carrying a text value SRJ2 with a companion byte-mode number, plus a usage bit mask.
 * The constructor and initialize reset SRJ2 and the byte mode to the same defaults and zero the
 * mask; only the constructor also calls setEnable(0x04). getAttrib and setAttrib move SRJ2 and the
 * byte mode through attribute ids 208902 and 208931. initUsedFlag and addUsedFlag build the mask,
 * and getTTPInfo publishes it under key 775.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TETrailTTPSink;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * PPI TTPSink
 */
public class TEPPITTPSink extends TETrailTTPSink
{
    /**
     * 移动信号标识
     */
    private String SRJ2;

    /**
     * 源数据类型，与SRJ2连用
     */
    private int SRJ2ByteMode;
    
    /**
     * Bit mask of occupying service types. It is zeroed by initUsedFlag, initialize and the
     * constructor, and grows only when addUsedFlag ORs in a flag.
     */
    private int usageState;
    
    public TEPPITTPSink()
    {
        super();
        SRJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        SRJ2ByteMode = 16;
        setEnable(0x04);
        usageState = 0;
    }

    public String getSRJ2()
    {
        return SRJ2;
    }

    public void setSRJ2(String SRJ2)
    {
        this.SRJ2 = SRJ2;
    }

    public int getSRJ2ByteMode()
    {
        return SRJ2ByteMode;
    }

    public void setSRJ2ByteMode(int sRJ2ByteMode)
    {
        SRJ2ByteMode = sRJ2ByteMode;
    }

    public int getUsageState()
    {
        return usageState;
    }

    public void setUsageState(int usedState)
    {
        this.usageState = usedState;
    }

    /**
     * 指定类型属性
     * @param attribType 属性号，数据库的TTPSink在该属性号的buf里填充进去
     * @param value 返回属性列表 TEOmniAttrib
     * @return 0表示成功，其它失败
     */
    public int getAttrib(int attribType, List<TEOmniAttrib> value)
    {
        // Unlike the DDN source, the id is set only inside a matched case. Any other id appends
        // nothing, and the result is 0 in every case.
        TEOmniAttrib attrTmp = new TEOmniAttrib();

        switch (attribType)
        {
            case 208902:
                attrTmp.setValue(getSRJ2());
                attrTmp.setAttribId(attribType);
                value.add(attrTmp);
                break;

            case 208931:
                attrTmp.setValue(String.valueOf(getSRJ2ByteMode()));
                attrTmp.setAttribId(attribType);
                value.add(attrTmp);
                break;
            
            default:
                break;
        }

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
                case 208902:
                    setSRJ2(attrTmp.getValue());
                    break;

                case 208931:
                    // A non-numeric value throws NumberFormatException; entries earlier in the
                    // list stay applied and later ones are not reached.
                    setSRJ2ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                
                default:
                    break;
            }
        }
    }

    /**
     * 处理为默认值的属性列表项
     * @param value 属性列表值
     * @return 属性列表数目
     */
    public int delAttribListForDefaultValue(List<TEOmniAttrib> value)
    {
        // Recognized entries are applied the same way setAttrib applies them. The input list is
        // reduced to the other entries, and its new size is returned.
        List<TEOmniAttrib> omniList = new ArrayList<TEOmniAttrib>();
        TEOmniAttrib attrTmp = null;
        
        int m = value.size();

        for (int i = 0; i < m; i++)
        {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId())
            {
                case 208902:
                    setSRJ2(attrTmp.getValue());
                    break;

                case 208931:
                    setSRJ2ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                
                default:
                    omniList.add(attrTmp);
                    break;
            }
        }

        // For example, entries with ids 208902 and 500 apply SRJ2, leave only the 500 entry in the
        // list, and return 1; an input holding only recognized ids ends empty and returns 0.
        value.clear();
        value.addAll(omniList);
        return value.size();
    }

    /**
     * 综合初始化 覆盖父类此函数的调用使用
     * @param fbType FB类型
     * @param ttpID ttp id
     */
    @Override
    public void initialize(int fbType, int ttpID)
    {
        // The fields are reset after the parent's initialize so these defaults hold whatever it
        // set; unlike the constructor, setEnable is not called here.
        super.initialize(fbType, ttpID);

        usageState = 0;
        
        SRJ2 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        SRJ2ByteMode = 16;
    }
    
    /**
     * 初始化占用标识0
     */
    public void initUsedFlag()
    {
        usageState = 0;
    }
    
    /**
     * 加上一个占用标识
     * @param serviceType 占用业务类型
     */
    public void addUsedFlag(int serviceType)
    {
        // OR keeps earlier flags: a mask of 1 plus flag 4 gives 5, and adding 4 again leaves 5.
        usageState = usageState | serviceType;
    }

    /**
     * 返回有性能监测属性的网元使用
     * @param ttpInfo Info
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        super.getTTPInfo(ttpInfo);
        ttpInfo.put(775, usageState);
    }

}
