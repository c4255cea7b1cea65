/*
 * Converts the QAsnIsisCtp message to and from IsCircuit objects, handling the circuit's own
 * settings here and delegating keys, neighbour list and network type to QAsnIsisCtpSpecTranslator.
 * poOperMask carries both the operation and per-field change bits: bits 1 and 2 mark add and
 * delete, and isCircuitMasks maps each other bit to a field. decode takes keys and instance from
 * the IsSite stored in the context and registers the circuit there. On a delete it stops after the
 * circuit step; otherwise it goes on to neighbours and network type. encode writes the fields,
 * adds the hello mode as a name-value attribute and builds the change mask from the same table.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnIsisCtpSpecTranslator;

import java.nio.charset.StandardCharsets;

import org.springframework.util.CollectionUtils;

public class QAsnIsisCtpTranslator
        extends AbstractAsnTranslator<QAsnIsisCtp, IsCircuit>
{
    /**
     * Operation bits in poOperMask; the field change bits below start at 0x04, so they never
     * overlap these two.
     */
    public static final int ISIS_CTP_ADD = 1;

    public static final int ISIS_CTP_DEL = 2;

    public static final int ISIS_CTP_SILENT_CHG = 0x04;

    public static final int ISIS_CTP_TIMERL1HELLO_CHG = 0x08;

    public static final int ISIS_CTP_TIMERL2HELLO_CHG = 0x10;

    public static final int ISIS_CTP_COSTL1HELLO_CHG = 0x20;

    public static final int ISIS_CTP_COSTL2HELLO_CHG = 0x40;

    public static final int ISIS_TYPE_P2P_ENABLE_CHG = 0x100;

    private static final int ISIS_CTP_HELLOMODE_CHG = 0x200;

    /**
     * Name under which hello mode travels in the message's extra attribute list.
     */
    public static final String ISCIRCUIT_HELLOMODE = "IsCircuit.HelloMode";

    /**
     * Each row pairs an IsCircuit field name with its change bit, and the same table drives
     * decoding, marking changed fields and building the mask on encode, so a new field needs a row
     * here; for example, a changed level1Cost sets 0x20.
     */
    private static final Object[][] isCircuitMasks = { { "level1Cost", ISIS_CTP_COSTL1HELLO_CHG },
            { "level2Cost", ISIS_CTP_COSTL2HELLO_CHG }, { "level1HelloTimer", ISIS_CTP_TIMERL1HELLO_CHG },
            { "level2HelloTimer", ISIS_CTP_TIMERL2HELLO_CHG }, { "typeP2pEnable", ISIS_TYPE_P2P_ENABLE_CHG },
            { "silentEnable", ISIS_CTP_SILENT_CHG }, { "helloMode", ISIS_CTP_HELLOMODE_CHG } };

    private final QAsnIsisCtpSpecTranslator qasnIsisCtpSpecTranslator = new QAsnIsisCtpSpecTranslator();

    @Override
    public void decode(QAsnIsisCtp asn, IsCircuit mo, IAsnTranslationContext context)
            throws VMFException
    {
        if ((null == asn) || (null == mo)) {
            return;
        }
        qasnIsisCtpSpecTranslator.decodeKeyProperties(asn, mo, context);
        // decode the isiscircuit
        decodeIsCircuit(asn, mo, context);
        // A delete needs only the key and operation set by decodeIsCircuit, so the neighbour list
        // and network type are skipped.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        // decode the isisnbrlist
        qasnIsisCtpSpecTranslator.decodeIsisNbrList(asn, mo, context);
        // decode the nettype
        qasnIsisCtpSpecTranslator.decodeNetType(asn, mo, context);
    }

    public void decodeIsCircuit(QAsnIsisCtp asn, IsCircuit mo, IAsnTranslationContext context)
            throws VMFException
    {
        // set mandatory properties.
        IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());
        mo.setDevID(isSite.getDevID());
        mo.setVrID(isSite.getVrID());
        mo.setInstanceId(isSite.getInstanceId());
        qasnIsisCtpSpecTranslator.decodeQAsnIsisCtpSpecKeys(asn, mo, context);
        context.addProperty(IsCircuit.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, isSite, context);
        // setAddOrDeleted reads the add and delete bits of poOperMask; on a delete the remaining
        // fields are left unset.
        EOperationType operType = setAddOrDeleted(mo, ISIS_CTP_ADD,
                ISIS_CTP_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // set other properties.
        mo.setSilentEnable(parseBoolean(Integer.valueOf(asn.silent),
                "silentEnable", isCircuitMasks, mo, context));
        mo.setLevel1HelloTimer(longValue(asn.poTimerL1Hello, "level1HelloTimer",
                isCircuitMasks, mo, context));
        mo.setLevel2HelloTimer(longValue(asn.poTimerL2Hello, "level2HelloTimer",
                isCircuitMasks, mo, context));
        mo.setLevel1Cost(longValue(asn.poCostL1Hello, "level1Cost",
                isCircuitMasks, mo, context));
        mo.setLevel2Cost(longValue(asn.poCostL2Hello, "level2Cost",
                isCircuitMasks, mo, context));
        //if exists ExAttrList then handle here
        if(null != asn.poExAttrList){
            // Only the first entry named ISCIRCUIT_HELLOMODE is used, and entries with other names
            // are ignored. Its value must be a decimal integer, because Integer.valueOf throws
            // NumberFormatException otherwise.
            for(int i =0 ; i < asn.poExAttrList.size();i++){
                QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString) asn.poExAttrList.get(i);
                final String name = new String(nameAndValue.name,StandardCharsets.UTF_8);
                final String value = new String(nameAndValue.value,StandardCharsets.UTF_8);
                if(ISCIRCUIT_HELLOMODE.equals(name)){
                    mo.setHelloMode(Integer.valueOf(value));
                    break;
                }
            }
        }
        // Runs last, so every field decoded above is already present when the change bits in
        // poOperMask are applied.
        setChanged(mo, isCircuitMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(IsCircuit mo, QAsnIsisCtp asn,
            IAsnTranslationContext context)
                    throws VMFException
    {
        if ((null == asn) || (null == mo)) {
            return;
        }
        qasnIsisCtpSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeIsCircuit(mo, asn, context);
        // encode the isisnbrlist
        qasnIsisCtpSpecTranslator.encodeIsisNbrList(mo, asn, context);
        // encode the nettype
        qasnIsisCtpSpecTranslator.encodeNetType(mo, asn, context);
    }

    public void encodeIsCircuit(IsCircuit mo, QAsnIsisCtp asn,
            IAsnTranslationContext context)
                    throws VMFException
    {
        int mask = 0;
        asn.silent = intValue(mo.getSilentEnable());
        asn.poTimerL1Hello = intValue(mo.getLevel1HelloTimer());
        asn.poTimerL2Hello = intValue(mo.getLevel2HelloTimer());
        asn.poCostL1Hello = intValue(mo.getLevel1Cost());
        asn.poCostL2Hello = intValue(mo.getLevel2Cost());
        asn.poIpv6Enable = intValue(mo.getIpv6Enable());
        // The IPv6 hello costs reuse the object's level 1 and level 2 cost values.
        asn.poIpv6CostL1Hello = intValue(mo.getLevel1Cost());
        asn.poIpv6CostL2Hello = intValue(mo.getLevel2Cost());
        if(null != mo.getHelloMode()){
            setNameAndValueString(asn,ISCIRCUIT_HELLOMODE,mo.getHelloMode().toString());
        }
        // The change bits are built from isCircuitMasks and combined, through getOperMask, with
        // any operation mask already on the message.
        mask |= setChangeMask(mo, context, isCircuitMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * add a NameAndValueString to ExAttrList, creating the list if it is empty
     */
    private void setNameAndValueString(QAsnIsisCtp asn, String name, String value)
    {
        // CollectionUtils.isEmpty is true for both null and an empty list, so in either case a new
        // list is put in place before adding.
        if(CollectionUtils.isEmpty(asn.poExAttrList)){
            asn.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = name.getBytes(StandardCharsets.UTF_8);
        nameAndValue.value = value.getBytes(StandardCharsets.UTF_8);
        asn.poExAttrList.add(nameAndValue);
    }
    @Override
    public Class<QAsnIsisCtp> getAsnClass()
    {
        return QAsnIsisCtp.class;
    }

    @Override
    public Class<IsCircuit> getMoClass()
    {
        return IsCircuit.class;
    }

}
