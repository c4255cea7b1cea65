/*
 * Holds one access point record made of byte strings, integers and nested encodable parts, and
 * converts it to and from the fstru sequence encoding. serialize and deserialize visit the fields
 * in the same order and pass the nested port id, QoS and protocol list to their own methods. Only
 * the trailing VLAN byte string is optional, and an implicit tag marks it. print and toString give
 * an indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncQos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该结构提供了接入点的基本信息。
 */
public class QAsnSncL3AC
        implements FStruct
{
    /**
     * L3AC接入点的UUID,全局唯一。
     */
    public byte[] strUUID;

    /**
     * L3AC接入点所在NE的Id。
     */
    public int iNeId = -1;

    /**
     * L3AC接入点在NE中对应的逻辑端口信息。
     */
    public QAsnUniResID oLtpID = new QAsnUniResID();

    /**
     * 用户细分或用户端所连接网络的IP地址。
     */
    public byte[] strIPAddr;

    /**
     * IP地址的子网掩码。
     */
    public byte[] strIPMask;

    /**
     * QoS信息。
     */
    public QAsnSncQos oQos = new QAsnSncQos();

    /**
     * 微波子网边界接入点报文字段信息。
     */
    public QAsnSncL3ACProtocolList lstProtocol = new QAsnSncL3ACProtocolList();

    /**
     * 关联此接口的接入类型，见QSNCVPNAccessType。
     */
    public int iAccessType = -1;

    /**
     * 接入Vpn的SVLAN ID。
     */
    public byte[] opstrVlanID = null;

    /**
     * Integers start at -1 and byte arrays at null, while the nested parts already exist, so
     * deserialize can fill them in place.
     */
    public QAsnSncL3AC()
    {
    }

    /**
     * Deep copy: arrays are cloned and nested parts are rebuilt through their copy constructors,
     * so editing the copy leaves arg unchanged. The three required arrays must be non-null in arg,
     * and a null VLAN stays null.
     */
    public QAsnSncL3AC(QAsnSncL3AC arg)
    {
        strUUID = new byte[arg.strUUID.length];
        System.arraycopy(arg.strUUID, 0, strUUID, 0, arg.strUUID.length);
        iNeId = arg.iNeId;
        oLtpID = new QAsnUniResID(arg.oLtpID);
        strIPAddr = new byte[arg.strIPAddr.length];
        System.arraycopy(arg.strIPAddr, 0, strIPAddr, 0, arg.strIPAddr.length);
        strIPMask = new byte[arg.strIPMask.length];
        System.arraycopy(arg.strIPMask, 0, strIPMask, 0, arg.strIPMask.length);
        oQos = new QAsnSncQos(arg.oQos);
        lstProtocol = new QAsnSncL3ACProtocolList(arg.lstProtocol);
        iAccessType = arg.iAccessType;
        if (arg.opstrVlanID != null)
        {
            opstrVlanID = new byte[arg.opstrVlanID.length];
            System.arraycopy(arg.opstrVlanID, 0, opstrVlanID, 0, arg.opstrVlanID.length);
        }
    }

    /**
     * The field order must match deserialize exactly, since the decoder reads positionally; an
     * unset NE id or access type is written as -1.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strUUID);
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        oLtpID.serialize(enc);
        enc.serializeOctetString(strIPAddr);
        enc.serializeOctetString(strIPMask);
        oQos.serialize(enc);
        lstProtocol.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iAccessType));
        if (opstrVlanID != null)
        {
            // setNextImplicit must come directly before the VLAN octet string so it carries the
            // tag built from (2, 0), which deserialize checks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(opstrVlanID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strUUID = dec.deserializeOctetString();
        // A null integer leaves iNeId unchanged, which is -1 on a fresh object; intValue keeps
        // only the low 32 bits, so 2^32 + 7 becomes 7.
        BigInteger biNeId = dec.deserializeInteger();
        if (null != biNeId)
            iNeId = biNeId.intValue();
        // The nested parts decode into the instances the fields already hold rather than into new
        // ones.
        oLtpID.deserialize(dec);
        strIPAddr = dec.deserializeOctetString();
        strIPMask = dec.deserializeOctetString();
        oQos.deserialize(dec);
        lstProtocol.deserialize(dec);
        // The access type follows the same rule: a null value keeps the current one.
        BigInteger biAccessType = dec.deserializeInteger();
        if (null != biAccessType)
            iAccessType = biAccessType.intValue();
        // The VLAN is read only when isNextOptional returns false for its tag; otherwise it keeps
        // its previous value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            opstrVlanID = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line at indent + 2 with a trailing comma, and nested parts print
     * at indent + 2. The closing brace sits at indent with no newline, so a caller can append a
     * comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strUUID = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strUUID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oLtpID = ");
        oLtpID.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strIPAddr = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strIPAddr));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strIPMask = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strIPMask));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oQos = ");
        oQos.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstProtocol = ");
        lstProtocol.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iAccessType = ");
        os.print(iAccessType);
        os.println(',');
        if (opstrVlanID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("opstrVlanID = ");
            os.print(net.quarania.util.FStruFormat.convertToString(opstrVlanID));
            // When present, the optional VLAN line ends with a plain newline rather than a comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Renders print(os, 0) into memory; closing the stream flushes it before the bytes become
        // a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
