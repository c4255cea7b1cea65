/*
 * Maps a serial interface's CES CTP to and from the Interface MO in two parts. The CES label is
 * carried by the port the serial line runs over, and the fast alarm detection flag by a TdmIf.
 * Decode attaches the resulting port MO and TdmIf to the interface as key-reference MOs, and
 * encode reads them back. Encode also sets the interface's parent interface name from the resolved
 * port, which QAsnSerialSapTranslator reads right after calling it.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial.IQAsnStmPortTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnSerialTranslator extends
        AbstractAsnTranslator<QAsnCesCtp, Interface>
{
    private static final Logger LOGGER = LoggerFactory
            .getLogger(QAsnSerialTranslator.class);

    /**
     * The label sub-translators are chosen by the exact runtime class of the resolved port MO.
     * ifmTdmTranslator handles only the alarm flag part.
     */
    private IAsnTranslator<QAsnCesLbl, CposPort> cposTranslator = new QAsnCposTranslator();

    private IAsnTranslator<QAsnCesLbl, CposTrunkIf> cposTrunkTranslator = new QAsnCposTrunkTranslator();

    private IAsnTranslator<QAsnCesLbl, E1t1Port> e1t1Translator = new QAsnE1T1Translator();

    private IAsnTranslator<QAsnCesCtp, TdmIf> ifmTdmTranslator = new QAsnIfmTdmTranslator();

    @Override
    public void decode(QAsnCesCtp asn, Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The label is decoded for every interface, but the alarm flag only for names
        // InterfaceUtil classes as serial or Cpos.
        decode(asn.cesLbl, mo, context);

        // 串口或Cpos接口解析告警检测使能
        if (InterfaceUtil.isSerialIfType(mo.getIfName()) || InterfaceUtil.isCposType(mo.getIfName()))
        {
            decodeAlmDetectEnable(asn, mo, context);
        }

    }

    /**
     * decode alm detect enable
     * 
     * @param qAsnCesCtp
     * @param mo
     * @param context
     * @throws VMFException
     */
    private void decodeAlmDetectEnable(QAsnCesCtp qAsnCesCtp, Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        LOGGER.info("begin to decode qasncesctp pofastAlmDetectEnable");
        TdmIf tdmIf = new TdmIf();
        ifmTdmTranslator.decode(qAsnCesCtp, tdmIf, context);
        // Adds a modify record limited to the fastAlarmFlag attribute, so only that attribute of
        // the decoded TdmIf counts as changed in the transaction.
        context.getTransactionContext().addChangeRecord(TdmIf.class).addModify(tdmIf, Arrays.asList("fastAlarmFlag"));
        mo.addKeyRefMo(tdmIf);

        LOGGER.info(
                "end to decode qasncesctp pofastAlmDetectEnable, tdmif is : {}",
                tdmIf.toString());
    }

    public void decode(QAsnCesLbl asn, Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            IQAsnStmPortTranslatorExtPoint stmPortTranslatorExtPoint = (IQAsnStmPortTranslatorExtPoint) ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(
                            IQAsnStmPortTranslatorExtPoint.class);
            StmPort stmPort = new StmPort();
            // A new StmPort is decoded and attached only if the extension service is registered;
            // otherwise nothing is attached.
            if (null != stmPortTranslatorExtPoint)
            {
                stmPortTranslatorExtPoint.decode(asn, stmPort, context);
                mo.addKeyRefMo(stmPort);
            }
        }
        else
        {
            // Without the extension point, the port MO is derived from mo itself, and a null
            // result leaves mo without a port reference.
            VmfMO cposorE1Mo = InterfaceUtil.transSerialToCposOrE1(mo);
            if (null == cposorE1Mo)
            {
                return;
            }

            // Class equality, not instanceof, decides the branch, so any class other than exactly
            // CposPort or CposTrunkIf is cast to E1t1Port.
            if (cposorE1Mo.getClass().equals(CposPort.class))
            {
                cposTranslator.decode(asn, (CposPort) cposorE1Mo, context);
            }
            else if (cposorE1Mo.getClass().equals(CposTrunkIf.class))
            {
                cposTrunkTranslator.decode(asn, (CposTrunkIf) cposorE1Mo,
                        context);
            }
            else
            {
                e1t1Translator.decode(asn, (E1t1Port) cposorE1Mo, context);
            }
            // The port is attached after decoding, so the reference carries the label values.
            mo.addKeyRefMo(cposorE1Mo);
        }
    }

    @Override
    public void encode(Interface mo, QAsnCesCtp asn,
            IAsnTranslationContext context) throws VMFException
    {
        // The label is encoded before the alarm flag, and both write into the same CES CTP.
        encode(mo, asn.cesLbl, context);

        // 下发告警检测使能
        encodeAlmDetectEnable(asn, mo, context);
    }

    /**
     * encode alm detect enable
     * 
     * @param qAsnCesCtp
     * @param mo
     * @param context
     * @throws VMFException
     */
    private void encodeAlmDetectEnable(QAsnCesCtp qAsnCesCtp, Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        LOGGER.info("begin encode qasncesctp pofastAlmDetectEnable");
        if (mo.getKeyRefMos(TdmIf.class) != null)
        {
            LOGGER.info("mo contains reference mo tdmif, great");
            // Only the first TdmIf is encoded. With none attached, the alarm field of qAsnCesCtp
            // keeps whatever value it had.
            List<TdmIf> tdmIfList = mo.getKeyRefMos(TdmIf.class);
            if (tdmIfList != null && !tdmIfList.isEmpty())
            {
                TdmIf tdmIf = tdmIfList.get(0);
                ifmTdmTranslator.encode(tdmIf, qAsnCesCtp, context);
            }
        }
        else
        {
            LOGGER.info("mo has no reference mo tdmif, expect next time");
        }
    }

    public void encode(Interface mo, QAsnCesLbl asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Resolution tries the Cpos/E1 mapping first and falls back to STM/E1. If both give null,
        // neither the label nor the parent name is touched.
        VmfMO cposorE1Mo = InterfaceUtil.transSerialToCposOrE1(mo);
        if (null == cposorE1Mo)
        {
            cposorE1Mo = InterfaceUtil.transSerialToStmOrE1(mo);
            if (null == cposorE1Mo)
            {
                return;
            }
        }

        if (cposorE1Mo.getClass().equals(CposPort.class))
        {
            cposTranslator.encode((CposPort) cposorE1Mo, asn, context);
            // The parent name depends on the port kind: "Cpos" plus position with no space, the
            // trunk's own ifName, or "E1 " plus position with a space.
            mo.setIfParentIfName("Cpos" + ((CposPort) cposorE1Mo).getPosition());
        }
        else if (cposorE1Mo.getClass().equals(CposTrunkIf.class))
        {
            cposTrunkTranslator
                    .encode((CposTrunkIf) cposorE1Mo, asn, context);
            mo.setIfParentIfName(((CposTrunkIf) cposorE1Mo).getIfName());
        }
        else if (cposorE1Mo.getClass().equals(StmPort.class))
        {
            IQAsnStmPortTranslatorExtPoint stmPortTranslatorExtPoint = (IQAsnStmPortTranslatorExtPoint) ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(
                            IQAsnStmPortTranslatorExtPoint.class);
            // For an StmPort, the label and parent name are set only when the extension service is
            // registered.
            if (null != stmPortTranslatorExtPoint)
            {
                stmPortTranslatorExtPoint.encode((StmPort) cposorE1Mo, asn,
                        context);
                mo.setIfParentIfName("Cpos" + ((StmPort) cposorE1Mo).getPosition());
            }
        }
        else
        {
            e1t1Translator.encode((E1t1Port) cposorE1Mo, asn, context);
            mo.setIfParentIfName("E1 " + ((E1t1Port) cposorE1Mo).getPosition());
        }
    }

    /**
     * Reports the ASN and MO classes this translator converts between.
     */
    public Class<QAsnCesCtp> getAsnClass()
    {
        return QAsnCesCtp.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }

}
