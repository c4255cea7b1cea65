/*
 * Declares the contract of a profile parameter set that is generic over a Q-layer ASN structure.
 * The contract covers key/value lookup and storage by depth, a presence check, the set's device
 * IDs, and conversion to and from the ASN form.
 */
package com.huawei.trans.ptn.qos.qlayer.inf;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.FStruct;

/**
 * PTN Qos Profile 参数集模块接口定义
 */
public interface PTNQosProfileParaSetInf<QAsnType extends FStruct> {
    /**
     * 根据key获取相应的value
     */
    String getByKeyName(String key, int depth);

    /**
     * 检测参数集中是否包含该key对应的value
     */
    boolean isContained(String key);


    /**
     * 根据key-value及其深度，添加到参数集对象中
     */
    void setParaValue(String key, String value, int depth);

    /**
     * Returns a single device ID of the set, whereas convert2QAsnNEIDList returns all of them.
     */
    int getFrontNeID();

    /**
     * 将网元ID集合转换为Q层NEID列表
     */
    QAsnNEIDList convert2QAsnNEIDList();

    /**
     * 将Q层自定义的参数集转换为命令集的参数集对象
     */
    void convertQAsn2ParaSet(QAsnType qAsnObj);

    /**
     * 将命令集参数集对象转换为Q层参数集对象
     */
    QAsnType convertParaSet2QAsn();
}
