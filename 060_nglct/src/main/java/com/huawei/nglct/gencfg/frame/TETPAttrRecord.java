package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntHashSet;
import gnu.trove.TIntIntHashMap;

import java.util.HashMap;

/**
* 记录已经创建的属性对应的时隙（包括CTP,PTP,FTP）信息<br>
* [功能描述]<br>
* <1>记录以(port, fb)为主键，值为时隙集合<br>
* <2>时隙值 = (TTP客户<<16) + TTP交叉<br>
* <3>新增一个记录<br>
*/
public class TETPAttrRecord
{
    /** 存放已经创建的ctp、ftp、ptp的信息，用于检验是否允许新建tp */
    private HashMap<TIntIntHashMap,TIntHashSet> m_TPAttr
                    = new HashMap<TIntIntHashMap,TIntHashSet>();
    
    /**<视图>
    *[功能描述] <br>
    * 新增一条记录 <br>
    * 
    * @param port <值类型>[输入]  int  <值类型说明> TP标识<br>
    * @param fb <值类型>[输入]  int  <值类型说明> FB标识<br>
    * @param ttp1 <值类型>[输入]  int  <值类型说明> TTP客户 <br>
    * @param ttp2 <值类型>[输入]  int  <值类型说明> TTP交叉 
    */
    public void addRecord(int port,int fb,int ttp1,int ttp2)
    {
        int ttp = ttp1;
        // ttp2 is not masked here, so a value above 0xFFFF or below zero overflows into the ttp1
        // bits, unlike the list form below.
        ttp = (ttp << 16) + ttp2;
        // 组织主键
        TIntIntHashMap key = makeKey(port, fb);
        putInMap(key, ttp);
        return;
    }
    
    /**
    *[功能描述] <br>
    * 记录已有的时隙 <br>
    * 
    * @param fb <值类型>[输入]  int  <值类型说明> fb值<br>
    * @param ports <值类型>[输入]  TIntArrayList  <值类型说明> ptp值<br>
    * @param ttp1s <值类型>[输入]  TIntArrayList  <值类型说明> ttp1值<br>
    * @param ttp2s <值类型>[输入]  TIntArrayList  <值类型说明> ttp2值
    */
    public void addRecord(int fb,TIntArrayList ports,
                    TIntArrayList ttp1s,TIntArrayList ttp2s)
    {
        int ttp = 0;
        TIntIntHashMap tempKey = null;
        int size = ports.size();
        for(int i=0;i<size;i++)
        {
            tempKey = makeKey(ports.get(i), fb);
            int jSize = ttp1s.size();
            for(int j=0;j<jSize;j++)
            {
                // Only the low 16 bits are kept, so ttp1 0x12345 is stored as 0x2345 in the upper
                // half.
                ttp = ttp1s.get(j)&0x0000FFFF;// 取后16位值
                ttp = ttp << 16;
                // With no ttp2 values, one entry per ttp1 is stored with a zero low half.
                if( 0 == ttp2s.size() )
                {
                    putInMap(tempKey, ttp);
                }
                else
                {
                    int kSize = ttp2s.size();
                    for(int k=0;k<kSize;k++)
                    {
                        int ttpKey = ttp + (ttp2s.get(k)&0x0000FFFF);// 取后16位值
                        putInMap(tempKey, ttpKey);
                    }
                }         
            }
        }
    }
    
    /**
    *<Div1> [功能描述] <br>
    * 放入到记录MAP <br>
    * 
    * @param key <值类型>[输入]  TIntIntHashMap  <值类型说明><br>
    * @param ttp <值类型>[输入]  int  <值类型说明>
    */
    private void putInMap(TIntIntHashMap key,int ttp)
    {
        if(m_TPAttr.containsKey(key))
        {
            m_TPAttr.get(key).add(ttp);
        }
        else
        {
            TIntHashSet set = new TIntHashSet();
            set.add(ttp);
            m_TPAttr.put(key, set);   
        }
        return;
    }

    /**
    *<视图> [功能描述] <br>
    * 看指定tp是否已经被创建了 <br>
    * 
    * @param port <值类型>[输入]  int  <值类型说明> PTP标识<br>
    * @param fb <值类型>[输入]  int  <值类型说明> FB标识<br>
    * @param ttp1 <值类型>[输入]  int  <值类型说明> TTP客户 <br>
    * @param ttp2 <值类型>[输入]  int  <值类型说明> TTP交叉 <br>
    * @return  <值类型说明>
    */
    public boolean isObjExist(int port, int fb, int ttp1, int ttp2)
    {
        int ttp;
        // 先看是否是具体的
        TIntIntHashMap tempKey = makeKey(port, fb);
        // When the specific key is present, its slot set is checked below.
        if (!m_TPAttr.containsKey(tempKey))
        {
            // 在看是否有全匹配的
            TIntIntHashMap key = makeKey(port, 
                                    0);
            if (!m_TPAttr.containsKey(key))
            {
                return false;
            }

            TIntHashSet setTmp = m_TPAttr.get(key);
            // An empty set counts as every slot existing.
            if (0 == setTmp.size())
            {
                return true;
            }

            ttp = ttp1;
            ttp = (ttp << 16)
                            + ttp2;
            return setTmp.contains(ttp);

        }
		
        ttp = (ttp1 << 16) + ttp2;
        return m_TPAttr.get(tempKey).contains(ttp);
    }

    private static TIntIntHashMap makeKey(int port, int fb)
    {
        TIntIntHashMap key = new TIntIntHashMap();
        key.put(port, fb);
        return key;
    }
}
