package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnMplsInfoChange;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTeSite;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsInfoChangeTranslator;

/**
 * QAsnMplsInfoChange类到Moduel类的属性转换类
 *
 */
public class QAsnMplsInfoChangeSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnMplsInfoChangeTranslator> {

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
    public void decodeKeyProperties(QAsnMplsInfoChange asn, MplsCommonCfg mo,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * <pre>
     * 关联的MplsTeSite对象
     * ...
     * </pre>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     */
    public void decodeKeyRefMoMplsTeSite(QAsnMplsInfoChange asn, MplsCommonCfg mo,
        IAsnTranslationContext context) {
        // Each decode creates a new MplsTeSite and adds it as a key reference, so decoding the
        // same MO twice adds two sites.
        MplsTeSite mplsTeSite = new MplsTeSite();
        decodeMplsTeSite(asn, mplsTeSite, context);
        mo.addKeyRefMo(mplsTeSite);
    }

    /**
     * MplsTeSite属性转化
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换上下文
     */
    public void decodeMplsTeSite(QAsnMplsInfoChange asn, MplsTeSite mo,
        IAsnTranslationContext context) {
        // CSPF and auto-FRR flags come from the ASN through AsnUtil.parseBoolean; no other site
        // attributes are set here.
        mo.setEnableCspf(AsnUtil.parseBoolean(asn.poMplsTeCspf));
        mo.setAutoFrrEnable(AsnUtil.parseBoolean(asn.poAutoFrr));
    }

    /**
     * <pre>
     * 二层相关信息
     * ...
     * </pre>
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
    public void decodePoL2VPN(QAsnMplsInfoChange asn, MplsCommonCfg mo,
        IAsnTranslationContext context) throws VMFException {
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
    public void encodeKeyProperties(MplsCommonCfg mo, QAsnMplsInfoChange asn,
        IAsnTranslationContext context) throws VMFException {
        // neID
        asn.neID = AsnUtil.intValue(mo.getDevID());
        // 用户域
        asn.poVrID = AsnUtil.intValue(mo.getVrID());
    }

    /**
     * <pre>
     * 关联的MplsTeSite对象
     * ...
     * </pre>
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
    public void encodeKeyRefMoMplsTeSite(MplsCommonCfg mo, QAsnMplsInfoChange asn,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * <pre>
     * 二层相关信息
     * ...
     * </pre>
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
    public void encodePoL2VPN(MplsCommonCfg mo, QAsnMplsInfoChange asn,
        IAsnTranslationContext context) throws VMFException {
    }
}
