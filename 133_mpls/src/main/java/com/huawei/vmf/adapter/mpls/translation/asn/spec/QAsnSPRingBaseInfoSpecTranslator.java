/*
 * Translates ring base information both ways between a QAsnSPRingBaseInfo and an MplsRing: each
 * decode method reads one part of the ASN structure into the model, and each encode method writes
 * the same part back. The key-property pair uses two FDN parsers. One maps the ring's FDN to an
 * index ring that supplies device, VR and ring ids. The other maps east and west port identifiers
 * to interface names and back. The east and west EXP methods share the ring-wide working and
 * protection EXP fields, so on encode both sides get the same value, and on decode the side
 * translated later overwrites the earlier one.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingBaseInfoTranslator;

public class QAsnSPRingBaseInfoSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnSPRingBaseInfoTranslator>
{

    /**
     * Value put on the wire when an EXP's integer form is -1.
     */
    private static final int INVALID_EXP_VALUE = 0xFF;

    /**
     * Used by both key-property methods: getIndexMo turns the ASN ring FDN into an index ring, and
     * getUniResID builds the FDN from a ring.
     */
    private IFdnParser<MplsRing> mplsRingfdnParser = new MplsRingFdnParser();

    private IFdnParser<Interface> ifmFdnParser = new InterfaceFdnParser();

    public void decodeEastProtectExp(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The value is checked and converted by AsnTranslatorUtil.integerValue against the ring's
        // masks under the field name ringProtectionExp; decodeWestProtectExp writes the same
        // field, so whichever runs later decides it.
        mo.setRingProtectionExp(AsnTranslatorUtil
            .integerValue((int) asn.eastProtectExp, "ringProtectionExp",
                QAsnSPRingBaseInfoTranslator.getZMplsRingMasks(), mo, context));
    }

    public void decodeEastRemainCir(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The remaining CIR bytes are turned into a long and stored as the east available
        // bandwidth, using the same ring masks.
        mo.setEastBwAvailable(AsnTranslatorUtil
            .longValue(asn.eastRemainCir, "eastBwAvailable", QAsnSPRingBaseInfoTranslator.getZMplsRingMasks(),
                mo, context));
    }

    public void decodeEastWorkExp(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setRingWorkingExp(AsnTranslatorUtil
            .integerValue((int) asn.eastWorkExp, "ringWorkingExp",
                QAsnSPRingBaseInfoTranslator.getZMplsRingMasks(), mo, context));
    }

    public void decodeKeyProperties(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The index ring parsed from the FDN carries the device and VR ids copied next, and
        // possibly a ring id.
        MplsRing temp = this.mplsRingfdnParser.getIndexMo(asn.sprFDN);
        AsnTranslatorUtil.copyDevAndVrId(temp, mo);
        // 当数据库里面的是合法的值的时候，初始化为真值，否则就按照k个的值填充
        mo.setRingId(temp.getRingId() == null ? Integer.valueOf(asn.ringID) : temp.getRingId());
        mo.setSerialNum(AsnUtil.strValue(asn.sprFDN.poSerialNum));

        // 东向接口需要转换为ifm接口名称，东向接口的转换
        Interface eastIfm = this.ifmFdnParser.getIndexMo(asn.eastPort);
        // The model keeps interface names, so the east port identifier is resolved to an Interface
        // and only its name is kept.
        mo.setEastOutIf(eastIfm.getIfName());

        // 西向接口的转换
        Interface westIfm = this.ifmFdnParser.getIndexMo(asn.westPort);
        mo.setWestOutIf(westIfm.getIfName());
    }

    public void decodeWestProtectExp(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setRingProtectionExp(AsnTranslatorUtil
            .integerValue((int) asn.westProtectExp, "ringProtectionExp",
                QAsnSPRingBaseInfoTranslator.getZMplsRingMasks(), mo, context));
    }

    public void decodeWestRemainCir(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setWestBwAvailable(AsnTranslatorUtil
            .longValue(asn.westRemainCir, "westBwAvailable", QAsnSPRingBaseInfoTranslator.getZMplsRingMasks(),
                mo, context));
    }

    public void decodeWestWorkExp(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setRingWorkingExp(AsnTranslatorUtil
            .integerValue((int) asn.westWorkExp, "ringWorkingExp",
                QAsnSPRingBaseInfoTranslator.getZMplsRingMasks(), mo, context));
    }

    public void encodeEastProtectExp(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Both east and west protection EXP are taken from the one ringProtectionExp field of the
        // model.
        asn.eastProtectExp = encodeProtectExp(mo.getRingProtectionExp());
    }

    public void encodeEastRemainCir(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The long bandwidth value is converted to the byte form the ASN field holds.
        asn.eastRemainCir = AsnUtil.getBytes(mo.getEastBwAvailable());
    }

    public void encodeEastWorkExp(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.eastWorkExp = encodeWorkExp(mo.getRingWorkingExp());
    }

    public void encodeKeyProperties(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The FDN is built from the ring first, and then its serial number is overwritten with the
        // model's own serial.
        asn.sprFDN = this.mplsRingfdnParser.getUniResID(mo);
        asn.sprFDN.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
        // A null ring id is sent as -1; a set id such as 7 is sent as 7.
        asn.ringID = null == mo.getRingId() ? -1 : mo.getRingId();

        // 东向接口需要转换为ifm接口名称，东向接口的转换
        Interface eastIfm = new Interface();
        // The temporary Interface takes the ring's device and VR ids so the interface parser can
        // build the port identifier; a null interface name is replaced by an empty string before
        // parsing.
        AsnTranslatorUtil.copyDevAndVrId(mo, eastIfm);
        eastIfm.setFdn("");
        if (null == mo.getEastOutIf())
        {
            eastIfm.setIfName("");
        }
        else
        {
            eastIfm.setIfName(mo.getEastOutIf());
        }
        asn.eastPort = this.ifmFdnParser.getUniResID(eastIfm);

        // 西向接口的转换
        Interface westIfm = new Interface();
        // The west port is built the same way from the ring's device and VR ids and the west
        // interface name.
        AsnTranslatorUtil.copyDevAndVrId(mo, westIfm);
        if (null == mo.getWestOutIf())
        {
            westIfm.setIfName("");
        }
        else
        {
            westIfm.setIfName(mo.getWestOutIf());
        }
        asn.westPort = this.ifmFdnParser.getUniResID(westIfm);
        // 附加userLabel扩展属性
        if (asn.poExAttrList == null)
        {
            asn.poExAttrList = new QAsnNVSList();
        }

        // The list is created only when absent, so entries already present are kept, and each call
        // appends one more userLabel name/value pair.
        QAsnNameAndValueString userLabelExtAttr = new QAsnNameAndValueString();
        userLabelExtAttr.name = AsnUtil.getBytes("userLabel");
        userLabelExtAttr.value = AsnUtil.getBytes(mo.getUserLabel());
        asn.poExAttrList.add(userLabelExtAttr);

    }

    public void encodeWestProtectExp(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.westProtectExp = encodeProtectExp(mo.getRingProtectionExp());
    }

    public void encodeWestRemainCir(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.westRemainCir = AsnUtil.getBytes(mo.getWestBwAvailable());
    }

    public void encodeWestWorkExp(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.westWorkExp = encodeWorkExp(mo.getRingWorkingExp());
    }

    /**
     * Whenever AsnUtil.intValue yields -1, INVALID_EXP_VALUE is sent in its place, so -1 becomes
     * 255; any other value, such as 5, passes through unchanged.
     */
    private int encodeProtectExp(Integer ringProtectionExp)
    {
        int ret = AsnUtil.intValue(ringProtectionExp);
        return -1 == ret ? INVALID_EXP_VALUE : ret;
    }

    private int encodeWorkExp(Integer ringWorkingExp)
    {
        int ret = AsnUtil.intValue(ringWorkingExp);
        return ret == -1 ? INVALID_EXP_VALUE : ret;
    }
    /**
     * A null slice id in the ASN leaves the model's current value as it is.
     */
    public void decodeSliceInstanceId(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context) {
        if (null == asn.poSliceID) {
            return;
        }
        mo.setSliceInstanceId(asn.poSliceID);
    }

    /**
     * The ASN slice id is written only when the model has one, so a null keeps whatever the ASN
     * already holds.
     */
    public void encodeSliceInstanceId(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context) {
        if (null == mo.getSliceInstanceId()) {
            return;
        }
        asn.poSliceID = mo.getSliceInstanceId();
    }
}
