package com.huawei.vmf.adapter.alarm.service;

import java.util.Vector;

/**
 * snmp查询服务接口
 */
public interface ISnmpService
{
    /**
     * 
     * getMibInfo:通过oID获取返回PDU中的VariableBinding，VariableBindings中只取第一个value 。 abstract中对v1v2和v3进行拆分实现
     * 
     * @param oid
     * @return vector<String>，vector
     *         的０为VariableBindings.iterator.next().getVariable().toString()、1为VariableBindings
     *         .iterator.next.oID.toString() ，默认取第一个数值型和oid
     */
    public abstract Vector<String> getMibInfo(String oid);
}
