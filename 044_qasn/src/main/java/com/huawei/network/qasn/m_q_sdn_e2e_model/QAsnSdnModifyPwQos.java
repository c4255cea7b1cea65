package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Basic.修改QOS增强的PW QOS信息结构.
 */
public class QAsnSdnModifyPwQos implements FStruct
{
    /**
     * PW XC的ID. 静态注释: PW XC ID.
     */
    public int iPwXcID = -1;

    /**
     * PWE3的UNI Res ID. 静态注释: PWE3的UNI Res ID.
     */
    public QAsnUniResID oPwe3Key = new QAsnUniResID();

    /**
     * PW KEY. 静态注释: PW KEY.
     */
    public QAsnUniResID oPwKey = new QAsnUniResID();

    /**
     * 原入PW QOS. 静态注释: 原入PW QOS.
     */
    public QAsnSdnPwQosInfo oOldPwIngrQos = new QAsnSdnPwQosInfo();

    /**
     * 原出PW QOS. 静态注释: 原出PW QOS.
     */
    public QAsnSdnPwQosInfo oOldPwEgrQos = new QAsnSdnPwQosInfo();

    /**
     * 新入PW QOS. 静态注释: 新入PW QOS.
     */
    public QAsnSdnPwQosInfo oNewPwIngrQos = new QAsnSdnPwQosInfo();

    /**
     * 新出PW QOS. 静态注释: 新出PW QOS.
     */
    public QAsnSdnPwQosInfo oNewPwEgrQos = new QAsnSdnPwQosInfo();

    /**
     * 原ATM流量策略的KEY.
     */
    public QAsnSdnPolicyKey oOldAtmQosPcy = new QAsnSdnPolicyKey();

    /**
     * 新值ATM流量策略的KEY.
     */
    public QAsnSdnPolicyKey oNewAtmQosPcy = new QAsnSdnPolicyKey();

    /**
     * 是否删除PCY. 静态注释: 是否删除PCY.
     */
    public boolean bIsDelPcy;

    /**
     * PW修改域. 静态注释: PW修改域.
     * 0x1:QOS修改
     * 0x2:PwEPcy删除
     * 0x4:ATM补带宽QOS修改
     * 0x8:PW EPCY新增处理方式
     * 0x10:PW IPCY删除
     */
    public int iOperBit = -1;

    /**
     * Creates this struct as a copy of another one.
     *
     * @param arg Argument out of which this struct is constructed.
     */
    public QAsnSdnModifyPwQos(QAsnSdnModifyPwQos arg) {
        // Each nested key, QoS and policy struct gets a fresh copy through its copy constructor,
        // so the copy and the source can be changed independently.
        iPwXcID         = arg.iPwXcID;
        oPwe3Key        = new QAsnUniResID(arg.oPwe3Key);
        oPwKey          = new QAsnUniResID(arg.oPwKey);
        oOldPwIngrQos   = new QAsnSdnPwQosInfo(arg.oOldPwIngrQos);
        oOldPwEgrQos    = new QAsnSdnPwQosInfo(arg.oOldPwEgrQos);
        oNewPwIngrQos   = new QAsnSdnPwQosInfo(arg.oNewPwIngrQos);
        oNewPwEgrQos    = new QAsnSdnPwQosInfo(arg.oNewPwEgrQos);
        oOldAtmQosPcy   = new QAsnSdnPolicyKey(arg.oOldAtmQosPcy);
        oNewAtmQosPcy   = new QAsnSdnPolicyKey(arg.oNewAtmQosPcy);
        bIsDelPcy       = arg.bIsDelPcy;
        iOperBit        = arg.iOperBit;
    }

    /**
     * Creates this struct with default values.
     */
    public QAsnSdnModifyPwQos() {

    }

    /**
     * Serializes this structure into an ASN.1 encoding given by <b>enc</b>.
     *
     * @param enc The encoder to use for serialization.
     *
     * @exception FStruException Some error occurred during the serialization.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The encoding order is iPwXcID, the two keys, the old then new ingress and egress QoS,
        // the old then new ATM policy, bIsDelPcy, then iOperBit; deserialize must read in exactly
        // this order.
        enc.serializeInteger(BigInteger.valueOf(iPwXcID));
        oPwe3Key.serialize(enc);
        oPwKey.serialize(enc);
        oOldPwIngrQos.serialize(enc);
        oOldPwEgrQos.serialize(enc);
        oNewPwIngrQos.serialize(enc);
        oNewPwEgrQos.serialize(enc);
        oOldAtmQosPcy.serialize(enc);
        oNewAtmQosPcy.serialize(enc);
        enc.serializeBoolean(bIsDelPcy);
        // iOperBit is a bit field; the documented flags combine by OR, for example QoS modify 0x1
        // plus PW IPCY delete 0x10 gives 0x11, which is 17.
        enc.serializeInteger(BigInteger.valueOf(iOperBit));

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes this structure from an ASN.1 encoding given by <b>dec</b>.
     *
     * @param dec The decoder to use for deserialization.
     *
     * @exception FStruException Some error occurred during the deserialization.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();

        // A null integer leaves iPwXcID unchanged, so a fresh instance keeps -1.
        bi = dec.deserializeInteger();
        if (null != bi)
           iPwXcID = bi.intValue();
        oPwe3Key.deserialize(dec);
        oPwKey.deserialize(dec);
        oOldPwIngrQos.deserialize(dec);
        oOldPwEgrQos.deserialize(dec);
        oNewPwIngrQos.deserialize(dec);
        oNewPwEgrQos.deserialize(dec);
        oOldAtmQosPcy.deserialize(dec);
        oNewAtmQosPcy.deserialize(dec);
        // The boolean is assigned directly with no null check, unlike the integer fields.
        bIsDelPcy = dec.deserializeBoolean();
        bi = dec.deserializeInteger();
        // Values beyond the int range are truncated to their low 32 bits by intValue.
        if (null != bi)
           iOperBit = bi.intValue();

        // Must pair with the deserializeSequence call above.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes out this struct with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     * @param indent The number of spaces to use for indentation.
     */
    public void print(PrintStream os, int indent) {
        // print sequence start
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 1
        os.print("iPwXcID = ");
        os.print(iPwXcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 2
        os.print("oPwe3Key = ");
        oPwe3Key.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 3
        os.print("oPwKey = ");
        oPwKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 4
        os.print("oOldPwIngrQos = ");
        oOldPwIngrQos.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 5
        os.print("oOldPwEgrQos = ");
        oOldPwEgrQos.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 6
        os.print("oNewPwIngrQos = ");
        oNewPwIngrQos.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 7
        os.print("oNewPwEgrQos = ");
        oNewPwEgrQos.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 8
        os.print("oOldAtmQosPcy = ");
        oOldAtmQosPcy.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 9
        os.print("oNewAtmQosPcy = ");
        oNewAtmQosPcy.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 10
        os.print("bIsDelPcy = ");
        os.print(bIsDelPcy);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // print struct member 11
        os.print("iOperBit = ");
        // The final member takes a plain newline instead of a comma.
        os.print(iOperBit);
        os.println();
        // print sequence end
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * Writes out this struct with ASN.1 syntax to an output stream.
     *
     * @param os The stream to write to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Generates a String describing this struct by using <tt>print(PrintStream)</tt>.
     *
     * @return The generated String.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }



}
