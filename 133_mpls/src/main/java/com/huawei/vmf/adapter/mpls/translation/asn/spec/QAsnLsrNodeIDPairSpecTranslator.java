package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLsrNodeIDPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLsrNodeIDPairTranslator;

/**
 * QAsnLsrNodeIDPair类到Moduel类的属性转换类
 *
 */
public class QAsnLsrNodeIDPairSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnLsrNodeIDPairTranslator> {
    /**
     * 从ASN转换到MO，Asn对象与Mo对象是1对多的对象关系
     * <p>
     * </p>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void decodeKeyProperties(QAsnLsrNodeIDPair asn, MplsCommonCfg mo,
        IAsnTranslationContext context) throws VMFException {
        // neID
        mo.setDevID(asn.neID);
        // 用户域ID
        mo.setVrID(0);
    }

    /**
     * 从MO转换到ASN，Asn对象与Mo对象是多对1的对象关系
     * <p>
     * </p>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             委托服务异常时抛出
     */
    public void encodeKeyProperties(MplsCommonCfg mo, QAsnLsrNodeIDPair asn,
        IAsnTranslationContext context) throws VMFException {
        // neID
        asn.neID = mo.getDevID();
    }
}
