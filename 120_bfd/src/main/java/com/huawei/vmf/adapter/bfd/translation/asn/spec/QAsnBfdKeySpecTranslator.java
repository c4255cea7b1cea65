/*
 * Converts a BFD session key between the ASN resource identifier (QAsnUniResID) and the
 * BfdCfgSession model. Decoding copies the NE ID, sets the VR ID to 0, and reads the session name
 * from the FDN string parsed by BfdKeyParser. Encoding goes the other way: it writes the NE ID,
 * the fixed BFD class string and an FDN built from the device ID and session name. The strBfdName
 * and spec-keys hooks have empty bodies, so only the key-properties pair moves data.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdKeyTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.nio.charset.StandardCharsets;

public class QAsnBfdKeySpecTranslator extends
        AbstractAsnSpecTranslator<QAsnBfdKeyTranslator>
{
    /**
     * 解码KeyProperties
     *
     * @param asn
     *            对应asn原始类型
     * @param mo
     *            映射的MO
     * @param context
     *            映射上下文
     */
    public void decodeKeyProperties(QAsnUniResID asn, BfdCfgSession mo,
                                    IAsnTranslationContext context)
    {
        // If either side is null, decoding returns early and leaves every model field as it was.
        if (null == asn || null == mo)
        {
            return;
        }
        mo.setDevID(asn.neID);
        // The VR ID is always 0 after decoding, whatever the identifier holds.
        mo.setVrID(0);
        String strFdn = AsnUtil.strValue(asn.strFDN);
        BfdKeyParser parser = new BfdKeyParser();
        // The session name is taken from the FDN text. It must therefore survive a serialize in
        // encodeKeyProperties followed by this deserialize.
        parser.deserialize(strFdn);
        String bfdName = parser.getBfdName();
        mo.setSessName(bfdName);
    }

    /**
     * 解码strBfdName
     *
     * @param asn
     *            对应asn原始类型
     * @param mo
     *            映射的MO
     * @param context
     *            映射上下文
     */
    public void decodeStrBfdName(QAsnUniResID asn, BfdCfgSession mo,
                                 IAsnTranslationContext context)
    {
    }

    /**
     * 解码QAsnBfdKeySpecKeys
     *
     * @param asn
     *            对应asn原始类型
     * @param mo
     *            映射的MO
     * @param context
     *            映射上下文
     */
    public void decodeQAsnBfdKeySpecKeys(QAsnUniResID asn, BfdCfgSession mo,
                                         IAsnTranslationContext context)
    {
    }

    /**
     * 编码KeyProperties
     *
     * @param mo
     *            映射的MO
     * @param asn
     *            对应asn原始类型
     * @param context
     *            映射上下文
     */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnUniResID asn,
                                    IAsnTranslationContext context)
    {
        // A missing device ID stops encoding before any field is written, because both the NE ID
        // and the FDN are built from it.
        if (null == asn || null == mo || null == mo.getDevID())
        {
            return;
        }
        asn.neID = mo.getDevID();
        // The MOC is the BFD class string as UTF-8 bytes, the same value BfdUtil.getQAsnUniRes
        // writes.
        asn.strMOC = BfdUtil.BFD_STR.getBytes(StandardCharsets.UTF_8);
        BfdKeyParser parser = new BfdKeyParser(mo.getDevID(), mo.getSessName());
        // The parser is built from device ID and session name, so the FDN carries both; the
        // session name may be null here, since only the device ID is checked.
        asn.strFDN = parser.serialize().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 编码strBfdName
     *
     * @param mo
     *            映射的MO
     * @param asn
     *            对应asn原始类型
     * @param context
     *            映射上下文
     */
    public void encodeStrBfdName(BfdCfgSession mo, QAsnUniResID asn,
                                 IAsnTranslationContext context)
    {
    }
}
