/*
 * Holds a flat set of string key/value pairs in the inherited simpleKVPairs map. Depth is ignored
 * when storing or reading. The three constructors take one device ID, an ASN device ID list, or
 * that list plus an ASN name/value list that is decoded into the map at once. convertParaSet2QAsn
 * encodes the map back to the name/value list form. The C parameter set stores one of these for
 * each depth.
 */
package com.huawei.trans.ptn.qos.qlayer.model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.vmf.adapter.common.utilty.Pair;

/**
 * PTN Qos Profile 的参数集A实现
 * <p>此参数集主要是指普通的Key-Value形式的参数集。
 */
public class PTNQosProfileAParaSet extends PTNQosProfileParaSet
{
    /**
     * 构造函数 参数集A的构造函数,创建参数集A对象
     * 
     * @param neId 设备ID
     */
    public PTNQosProfileAParaSet(int neId)
    {
        super(neId);
    }
    
    /**
     * 构造函数：ID集合
     * 
     * @param asnNEIDList ASNNEIDLIST对象
     */
    public PTNQosProfileAParaSet(QAsnNEIDList asnNEIDList)
    {
        super(asnNEIDList);
    }
    
    /**
     * 构造函数：参数集A构造函数
     * 
     * @param nvLst Q层参数集A对象
     * @param asnNEIDList ID集合
     */
    public PTNQosProfileAParaSet(QAsnNVSList nvLst, QAsnNEIDList asnNEIDList)
    {
        super(asnNEIDList);
        this.convertQAsn2ParaSet(nvLst);
    }
    
    /**
     * 将Q层的命令集参数集A替换到命令集中
     */
    @Override
    public final void convertQAsn2ParaSet(Object inputParaObj)
    {
        // Input of any other type, null included, is logged and ignored, and the map stays
        // unchanged.
        if (!(inputParaObj instanceof QAsnNVSList))
        {
            getLogger().error("ConvertACommandParaSet failed!Input error.");
            return;
        }
        String name = null;
        String value = null;
        QAsnNVSList lstNVSList = (QAsnNVSList)inputParaObj;
        QAsnNameAndValueString nameAndValue = null;
        // Each element is cast to a name/value pair and its bytes become strings with the platform
        // default charset; a name that repeats overwrites the earlier value.
        for (Object obj : lstNVSList)
        {
            nameAndValue = (QAsnNameAndValueString)obj;
            name = super.convert2String(nameAndValue.name);
            value = super.convert2String(nameAndValue.value);
            this.setParaValue(name, value, -1); // 加入到命令集参数集对象中
        }
    }
    
    @Override
    public String getByKeyName(String key, int depth)
    {
        // Depth is ignored; a missing key gives null.
        return simpleKVPairs.get(key);
    }
    
    @Override
    public Pair<Boolean, Integer> isContained(String key)
    {
        // The depth half of the pair is always -1, the marker for flat pairs.
        return new Pair<Boolean, Integer>(simpleKVPairs.containsKey(key), -1);
    }
    
    @Override
    public void setParaValue(String key, String value, int depth)
    {
        this.simpleKVPairs.put(key, value);
        // Depth appears only in the log and plays no part in storage.
        this.getLogger().info("[addKvPair]key:{},value:{},depth:{}", key, value, depth);
    }
    
    @Override
    public QAsnNVSList convertParaSet2QAsn()
    {
        return this.convertSimpleNVPair2QAsn();
    }
    
    @Override
    public PTNProfileParaSetType getProfileParaSetType()
    {
        return PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_A;
    }
    
    @Override
    public int getParaSetCount()
    {
        // Always 1, however many pairs are stored, including none.
        return 1;
    }
}
