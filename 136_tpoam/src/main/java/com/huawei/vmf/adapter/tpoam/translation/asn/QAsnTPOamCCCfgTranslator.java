/*
 * Converts between the QAsnTPOamCCCfg ASN structure and the Meg model, carrying the CC expiry, CC
 * interval and the send and receive enable switches in both directions. decode first lets the base
 * class pick the operation from poOperMask and stops on a delete. Otherwise it registers the Meg
 * in the context, copies the fields and records changes through the Z_QASNCCCFGMASKS name-to-bit
 * table. encode copies all four fields back and folds the change bits it gathers from the same
 * table into poOperMask.
 */
package com.huawei.vmf.adapter.tpoam.translation.asn;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamCCCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;

/**
 * QAsnTPOamCCCfg的转换器
 */
public class QAsnTPOamCCCfgTranslator extends AbstractAsnTranslator<QAsnTPOamCCCfg, Meg> {

    /**
     * The four change bits are separate powers of two, so they can be OR'd into one mask; for
     * example, a send-enable change plus an interval change gives 0x2 | 0x4 = 0x6.
     */
    public static final int TPOAMCC_REVENABLE_CHG = 0x1;

    public static final int TPOAMCC_SENDENABLE_CHG = 0x2;

    public static final int TPOAMCC_INTERVAL_CHG = 0x4;

    public static final int TPOAMCC_EXP_CHG = 0x8;

    /**
     * 属性名与修改掩码的对应关系
     */
    private static final Object[][] Z_QASNCCCFGMASKS = new Object[][]
    {
        {"ccExp", TPOAMCC_EXP_CHG},
        {"ccInterval", TPOAMCC_INTERVAL_CHG},
        {"ccReceiveEnable", TPOAMCC_REVENABLE_CHG},
        {"ccSendEnable", TPOAMCC_SENDENABLE_CHG},
    };

    @Override
    public Class<QAsnTPOamCCCfg> getAsnClass()
    {
        return QAsnTPOamCCCfg.class;
    }

    @Override
    public Class<Meg> getMoClass()
    {
        return Meg.class;
    }

    @Override
    public void decode(QAsnTPOamCCCfg asn, Meg mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        // The two zero arguments and poOperMask go to the base class, which returns the operation
        // type. On DELETE the method returns before any Meg field is touched.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // This runs before the field copies, so the Meg can be reached through the context for the
        // rest of this translation.
        context.addProperty(Meg.class.getName(), mo);

        // ccExp
        if (-1 != asn.iExp)
        {
            // An iExp of -1 skips the copy and keeps the Meg's current ccExp. iInterval below
            // follows the same -1 rule.
            mo.setCcExp(asn.iExp);
        }

        // ccInterval
        if (-1 != asn.iInterval)
        {
            mo.setCcInterval(asn.iInterval);
        }

        // 发送开关
        mo.setCcSendEnable(parseBoolean(asn.bSendEnable, "ccSendEnable", Z_QASNCCCFGMASKS, mo, context));

        // 接收开关
        mo.setCcReceiveEnable(parseBoolean(asn.bReveiveEnable, "ccReceiveEnable", Z_QASNCCCFGMASKS, mo, context));

        // 设置修改
        setChanged(mo, Z_QASNCCCFGMASKS, asn.poOperMask, context);

    }

    @Override
    public void encode(Meg mo, QAsnTPOamCCCfg asn, IAsnTranslationContext context) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }

        // Receive enable
        asn.bReveiveEnable = intValue(mo.getCcReceiveEnable());

        // Send enable
        asn.bSendEnable = intValue(mo.getCcSendEnable());

        // CC Exp
        asn.iExp = mo.getCcExp();

        // CC Interval
        asn.iInterval = mo.getCcInterval();

        // change mask
        int nChangeMask = 0;
        // nChangeMask starts at zero, so only the bits returned here for this Meg reach
        // poOperMask.
        nChangeMask |= setChangeMask(mo, context, Z_QASNCCCFGMASKS);

        // poOperMask
        asn.poOperMask = getOperMask(asn.poOperMask, nChangeMask);
    }
}
