/*
 * Copies an NE's ID and name between a DevSysInfo and the ASN QAsnNeName message. Names cross the
 * boundary as raw bytes. Both directions use the platform default charset (String(byte[]) and
 * getBytes()), so a round trip keeps the name only when both ends share that charset.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.network.qasn.m_q_inventory_ne.QAsnNeName;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

/**
 *
 * 任务描述：查询网元名称翻译器
 *
 */
public class QAsnGetNeNameTranslator extends  AbstractAsnTranslator<QAsnNeName, DevSysInfo>{
    /**
     * 从ASN对象转换为网元信息
     *
     * @param src ASN对象
     * @param dest MO对象
     * @param ctx ASN转换上下文
     * @throws VMFException VMF标准异常
     */
    @Override
    public void decode(QAsnNeName src, DevSysInfo dest, IAsnTranslationContext ctx) throws VMFException {
        // With a null source or target the call does nothing and leaves dest as it was.
        if(null == src || null == dest) return;

        DevSysInfo ne = dest;
        QAsnNeName neAsn = src;
        ne.setDevID(neAsn.neID);
        // The name bytes are decoded with the default charset; neName has to be set, since a null
        // array cannot be turned into a String.
        ne.setDevName(new String(neAsn.neName));
    }

    /**
     * 从MO对象转换为ASN对象
     *
     * @param src MO对象
     * @param dest ASN对象
     * @param ctx ASN转换上下文
     * @throws VMFException VMF标准异常
     */
    @Override
    public void encode(DevSysInfo src, QAsnNeName dest, IAsnTranslationContext ctx) throws VMFException {

        if(null == dest || null == src) return;
        DevSysInfo dsi = src;
        QAsnNeName neName = dest;

        neName.neID = dsi.getDevID();
        String name = dsi.getDevName();
        // A missing name is sent as an empty byte array rather than null, so decoding it later
        // gives "" and not null.
        if(null == name ){
            neName.neName = "".getBytes();
            return;
        }
        neName.neName = dsi.getDevName().getBytes();

    }

    /**
     * 获取Mo对应的类对象
     *
     * @return 类对象
     */
    @Override
    public Class<DevSysInfo> getMoClass() {
        return DevSysInfo.class;
    }
    /**
     * 获取Asn对应的类对象
     *
     * @return 类对象
     */
    @Override
    public Class<QAsnNeName> getAsnClass() {
        return QAsnNeName.class;
    }

}
