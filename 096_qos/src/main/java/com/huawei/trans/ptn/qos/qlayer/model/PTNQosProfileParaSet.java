package com.huawei.trans.ptn.qos.qlayer.model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PTN Qos Profile 参数集对象
 * <p>
 * 此参数集主要用来提供参数集相关的API接口。以便参数集的查询和存储。在多种不同结构的参数结构看来，最简单的就是key-value对。
 */
public abstract class PTNQosProfileParaSet {
    /**
     * The Logger.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * PTN_PROFILE_poParaData
     */
    protected static final String PTN_PROFILE_poParaData = "poParaData";
    /**
     * PTN_PROFILE_poLstDataOpt
     */
    protected static final String PTN_PROFILE_poLstDataOpt = "poLstDataOpt";
    /**
     * PTN_PROFILE_poLstParaDataOpt
     */
    protected static final String PTN_PROFILE_poLstParaDataOpt = "poLstParaDataOpt";
    /**
     * PTN_PROFILE_poQueryClientHandle
     */
    protected static final String PTN_PROFILE_poQueryClientHandle = "poQueryClientHandle";
    /**
     * PTN_PROFILE_poQueryCommonPara
     */
    protected static final String PTN_PROFILE_poQueryCommonPara = "poQueryCommonPara";

    /**
     * 简单Key-Value对
     */
    protected Map<String, String> simpleKVPairs = new HashMap<String, String>();

    /**
     * QOS策略下发的目的设备NEID列表
     */
    protected Set<Integer> neIDLst = new HashSet<Integer>();

    /**
     * 构造函数
     */
    public PTNQosProfileParaSet(int neId) {
        super();
        // Every set made this way starts with at least one NE ID, so getFrontNeID works on it.
        add2NEIDList(neId);
    }

    /**
     * 添加网元ID
     *
     * @param neId the ne id
     */
    private void add2NEIDList(int neId) {
        this.neIDLst.add(neId);
    }

    /**
     * 带参构造函数
     */
    public PTNQosProfileParaSet(QAsnNEIDList qAsnNEIDList) {
        super();
        // A null or empty list leaves the ID set empty, and getFrontNeID then throws
        // NoSuchElementException.
        add2NEIDList(qAsnNEIDList);
    }

    /**
     * byte转换成字符串
     *
     * @param byteArray the byte array
     * @return string string
     */
    protected String convert2String(byte[] byteArray) {
        // Decodes with the platform default charset, and convertSimpleNVPair2QAsn encodes the same
        // way, so round trips match only on one platform.
        return new String(byteArray);
    }

    /**
     * Add 2 ne id list.
     *
     * @param qAsnNEIDList the q asn ne id list
     */
    protected void add2NEIDList(QAsnNEIDList qAsnNEIDList) {
        if (null == qAsnNEIDList) {
            return;
        }
        for (Object o : qAsnNEIDList) {
            // Each element must be an Integer or a ClassCastException is thrown; repeated IDs are
            // stored once.
            this.neIDLst.add((Integer) o);
        }
    }

    /**
     * Gets front ne id.
     *
     * @return front ne id
     */
    public int getFrontNeID() {
        // HashSet has no order, so "front" is whichever ID iteration yields first, and with
        // several IDs it is not the first one added.
        return neIDLst.iterator().next();
    }

    /**
     * Gets ne id list.
     *
     * @return the ne id list
     */
    public Collection<Integer> getNEIDList() {
        // Returns the live set, so changes made by the caller change this parameter set.
        return neIDLst;
    }

    /**
     * 将命令集的neidList转换成ASN遍历形式
     *
     * @return q asn ne id list
     */
    public QAsnNEIDList convert2QAsnNEIDList() {
        QAsnNEIDList result = new QAsnNEIDList();
        for (Integer neId : neIDLst) {
            result.add(neId);
        }
        return result;
    }

    /**
     * 将命令集的参数集A转换成ASN的形式
     * namodValue 队列
     *
     * @return q asn nv s list
     */
    protected QAsnNVSList convertSimpleNVPair2QAsn() {
        QAsnNVSList qnvList = new QAsnNVSList();
        // A null key or value throws NullPointerException in getBytes, and pairs come out in
        // HashMap order.
        for (Map.Entry<String, String> entry : simpleKVPairs.entrySet()) {
            QAsnNameAndValueString nvPair = new QAsnNameAndValueString();
            nvPair.name = entry.getKey().getBytes();
            nvPair.value = entry.getValue().getBytes();
            qnvList.addElement(nvPair);
        }
        return qnvList;
    }

    /**
     * 将Q层的命令集参数集A替换到命令集中
     *
     * @param qAsnObj the q asn obj
     */
    public abstract void convertQAsn2ParaSet(Object qAsnObj);

    /**
     * Convert parameter set to ASN structure
     *
     * @return q asn type
     */
    public abstract FStruct convertParaSet2QAsn();

    /**
     * Checks if is contained.
     *
     * @param key the key
     * @return boolean pair
     */
    public abstract Pair<Boolean, Integer> isContained(String key);

    /**
     * Get the parameter set type
     *
     * @return profile para set type
     */
    public abstract PTNProfileParaSetType getProfileParaSetType();

    /**
     * 获取相对应深度的value值
     *
     * @param key   the key
     * @param depth the depth
     * @return by key name
     */
    public abstract String getByKeyName(String key, int depth);

    /**
     * 装载key-value
     *
     * @param key   the key
     * @param value the value
     * @param depth the depth
     */
    public abstract void setParaValue(String key, String value, int depth);

    /**
     * 返回命令集参数集类型的长度
     *
     * @return para set count
     */
    public abstract int getParaSetCount();

    /**
     * Gets logger.
     *
     * @return the logger
     */
    protected Logger getLogger() {
        return logger;
    }
}
