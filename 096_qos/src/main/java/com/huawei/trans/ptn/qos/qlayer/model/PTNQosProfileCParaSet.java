/*
 * Keeps flat top-level pairs in the inherited map plus a HashMap from depth to a nested A
 * parameter set. Depth -1 selects the flat pairs and any other depth selects the nested set at
 * that depth. Decoding an ASN common-parameter list gives its entries depths 0, 1, 2 and so on in
 * list order, and each entry's name/value list becomes one nested set. Encoding writes the flat
 * pairs as the first entry, followed by one entry per nested set. isContained reports the depth
 * where a key was found, and callers can pass that depth back to getByKeyName.
 */
package com.huawei.trans.ptn.qos.qlayer.model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaData;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaDatalist;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * PTN Qos Profile 的参数集C实现
 * <p>此参数集主要是复杂的Key-Value形式的参数集。
 */
public class PTNQosProfileCParaSet extends PTNQosProfileParaSet
{
    /**
     * 复杂参数集
     */
    private Map<Integer, PTNQosProfileAParaSet> complexParaSet = new HashMap<Integer, PTNQosProfileAParaSet>();
    
    /**
     * 前缀标记
     */
    private static final int PREFIX_START = 0;
    
    /**
     * 带参构造函数
     */
    public PTNQosProfileCParaSet(int neId)
    {
        super(neId);
    }
    
    /**
     * 带参构造函数
     */
    public PTNQosProfileCParaSet(QAsnNEIDList qAsnNEIDList)
    {
        super(qAsnNEIDList);
    }
    
    /**
     * 带参构造函数
     */
    public PTNQosProfileCParaSet(QAsnProfileCommParaDatalist commParaDataList, QAsnNEIDList qAsnNEIDList)
    {
        super(qAsnNEIDList);
        // The decoded list fills only nested sets; flat pairs stay empty until setParaValue is
        // called with depth -1.
        this.convertQAsn2ParaSet(commParaDataList);
    }
    
    /**
     * 将Q层命令集的复杂参数类型，转换成命令集的参数结构，以便业务的使用
     */
    @Override
    public final void convertQAsn2ParaSet(Object dataList)
    {
        // Input of any other type, null included, is ignored without a log entry.
        if (!(dataList instanceof QAsnProfileCommParaDatalist))
        {
            return;
        }
        QAsnProfileCommParaDatalist commParaDataLst = (QAsnProfileCommParaDatalist)dataList;
        // Numbering restarts at 0 on each call, so decoding a second list replaces the nested sets
        // at the same depths instead of appending.
        int depth = PREFIX_START;
        for (Object commParaDataObj : commParaDataLst)
        {
            QAsnProfileCommParaData qAsnProfileCommParaData = (QAsnProfileCommParaData)commParaDataObj;
            addToComplexParaSet(depth++, qAsnProfileCommParaData);
        }
    }
    
    private void addToComplexParaSet(int depth, QAsnProfileCommParaData qAsnProfileCommParaData)
    {
        getLogger().info("[addKvPair]depth :{}", depth);
        // The entry's name is not read, and the nested set gets an empty device ID list, so only
        // the outer set holds device IDs; put replaces any set already stored at that depth.
        complexParaSet.put(depth, new PTNQosProfileAParaSet(qAsnProfileCommParaData.lstNVSList, new QAsnNEIDList()));
    }
    
    @Override
    public String getByKeyName(String keysName, int depth)
    {
        if (-1 != depth) // 如果传进来的参数前缀不为-1，表示复杂参数集 ，从复杂参数集中获取
        {
            PTNQosProfileAParaSet aParaSet = complexParaSet.get(depth);
            if (null != aParaSet)
            {
                // Example: getByKeyName("X", 2) reads X from the nested set at depth 2; a depth
                // with no set gives null.
                return aParaSet.getByKeyName(keysName, depth);
            }
        }
        else if (simpleKVPairs.containsKey(keysName))
            return simpleKVPairs.get(keysName);
        return null;
    }
    
    /**
     * 将命令集的参数集类型转换成Q层的复杂参数集类型
     */
    @Override
    public QAsnProfileCommParaDatalist convertParaSet2QAsn()
    {
        QAsnProfileCommParaDatalist qAsnProfileCommParaDatalist = new QAsnProfileCommParaDatalist();
        // The first entry always carries the flat pairs, even when there are none.
        QAsnProfileCommParaData qasnParaData = new QAsnProfileCommParaData();
        qasnParaData.name = "".getBytes();
        qasnParaData.lstNVSList = convertSimpleNVPair2QAsn();
        qAsnProfileCommParaDatalist.add(qasnParaData);
        // Nested sets follow in the HashMap's iteration order, and their depth numbers are not
        // written. Example: flat {a} plus depth 0 {b} encodes to two entries, and decoding those
        // gives depth 0 {a} and depth 1 {b}.
        for (PTNQosProfileAParaSet aParaSet : complexParaSet.values())
        {
            qasnParaData = new QAsnProfileCommParaData();
            // The entry is added before its fields are set; the list holds the same object, so the
            // later assignments still show up in it.
            qAsnProfileCommParaDatalist.add(qasnParaData);
            qasnParaData.name = "".getBytes();
            qasnParaData.lstNVSList = aParaSet.convertParaSet2QAsn();
        }
        this.getLogger().info("QAsnProfileCommParaDatalist:{}",
            AsnUtil.toString(qAsnProfileCommParaDatalist, AsnUtil.getRequestAsnPrintTruncateSize()));
        return qAsnProfileCommParaDatalist;
    }
    
    @Override
    public void setParaValue(String keys, String value, int depth)
    {
        if (-1 == depth) // 如果为-1，表示向参数集A添加参数
        {
            super.simpleKVPairs.put(keys, value);
        }
        else
        // 向参数集C添加参数
        {
            if (null == complexParaSet.get(depth))
            {
                // A nested set is created on the first write to a depth and takes this set's first
                // device ID.
                complexParaSet.put(depth, new PTNQosProfileAParaSet(this.getFrontNeID()));
            }
            // The depth is passed on, but the nested set only logs it.
            complexParaSet.get(depth).setParaValue(keys, value, depth);
        }
    }
    
    @Override
    public PTNProfileParaSetType getProfileParaSetType()
    {
        return PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_C;
    }
    
    @Override
    public int getParaSetCount()
    {
        // Counts only nested sets, so a set that holds only flat pairs reports 0.
        return complexParaSet.size();
    }
    
    @Override
    public Pair<Boolean, Integer> isContained(String keysName)
    {
        // The default result is not found, with depth -1.
        Pair<Boolean, Integer> result = new Pair<Boolean, Integer>(false, -1);
        if (!simpleKVPairs.containsKey(keysName)) // 如果参数集A中不存在
        {
            Set<Map.Entry<Integer, PTNQosProfileAParaSet>> paraEntrySet = this.complexParaSet.entrySet();
            // When several nested sets hold the key, the first one in HashMap iteration order
            // decides the depth.
            for (Map.Entry<Integer, PTNQosProfileAParaSet> paraEntry : paraEntrySet)
            {
                PTNQosProfileAParaSet aParaSet = paraEntry.getValue();// 遍历参数集C中是否含有
                if (aParaSet.isContained(keysName).getKey())
                {
                    result = new Pair<Boolean, Integer>(true, paraEntry.getKey());
                    return result;
                }
            }
        }
        else
        {
            // Flat pairs win: a key found there reports depth -1 even if nested sets also hold it.
            result = new Pair<Boolean, Integer>(true, -1);
        }
        return result;
    }
}
