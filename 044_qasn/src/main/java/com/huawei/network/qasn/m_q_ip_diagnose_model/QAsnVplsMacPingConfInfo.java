/*
 * Carries one VSI MAC ping request: a resource key, a destination MAC as raw bytes, an optional
 * VLAN number and nested ping parameters. These are encoded as a SEQUENCE in that fixed field
 * order. serialize and deserialize must visit the fields in the same order and use the same tag,
 * buildTag(2, 0), for the optional VLAN, or a round trip misreads the stream. A null poVlanID
 * means the VLAN element is left out of the encoding and out of print.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * VSI MAC PING测试参数类
 * @see QAsnVplsMacPingConfInfo
 */
public class QAsnVplsMacPingConfInfo implements FStruct
{
    /**
     * VPLS对象标识符
     */
    public QAsnUniResID vsiKey = new QAsnUniResID();
    
    /**
     * VPLS对端MAC地址
     */
    public byte[] strDestinationMac;
    
    /**
     * VLAN标识
     */
    public Integer poVlanID = null;
    
    /**
     * Ping测试参数
     */
    public QAsnPingParam oPingParam = new QAsnPingParam();
    
    /**
     * 构造函数
     */
    public QAsnVplsMacPingConfInfo()
    {
    }
    
    /**
     * 构造函数
     * @param left 复制值
     */
    public QAsnVplsMacPingConfInfo(QAsnVplsMacPingConfInfo left)
    {
        // Key, MAC bytes and ping parameters are copied into new objects, so the copy does not
        // share them with left. left.strDestinationMac must be non-null because its length is read
        // here.
        this.vsiKey = new QAsnUniResID(left.vsiKey);
        this.strDestinationMac = new byte[left.strDestinationMac.length];
        System.arraycopy(left.strDestinationMac, 0, this.strDestinationMac, 0,
            left.strDestinationMac.length);
        // Integer is immutable, so sharing left's VLAN value is enough. A null VLAN stays null in
        // the copy.
        if (left.poVlanID != null) {
            this.poVlanID = left.poVlanID;
        }
        this.oPingParam = new QAsnPingParam(left.oPingParam);
    }
    
    /**
     * 编码
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        vsiKey.serialize(enc);
        enc.serializeOctetString(strDestinationMac);
        // The VLAN is written, under the implicit tag buildTag(2, 0), only when it is set.
        // deserialize relies on that tag to tell whether the element is there before it reads
        // oPingParam.
        if (poVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVlanID));
        }
        oPingParam.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * 解码
     * @param dec Decoder
     * @throws FStruException FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        vsiKey.deserialize(dec);
        this.strDestinationMac = dec.deserializeOctetString();
        // The VLAN is read only when isNextOptional returns false for buildTag(2, 0). Otherwise
        // poVlanID keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present element whose integer decodes as null leaves poVlanID at 0
            // rather than null.
            this.poVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // BigInteger.intValue keeps only the low 32 bits, so a value outside the int range
            // comes back changed.
            BigInteger vlanId = dec.deserializeInteger();
            if (null != vlanId) {
                this.poVlanID = vlanId.intValue();
            }
        }
        // oPingParam is decoded after the optional VLAN, matching the order in which serialize
        // writes it.
        oPingParam.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * 打印
     * @param os PrintStream
     * @param indent indent
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vsiKey = ");
        vsiKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strDestinationMac = ");
        os.print(FStruFormat.convertToString(strDestinationMac));
        os.println(',');
        // The VLAN line is printed only when the field is set. oPingParam is printed last and,
        // unlike the other fields, is not followed by a comma.
        if (poVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poVlanID = ");
            os.print(poVlanID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oPingParam = ");
        oPingParam.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /**
     * 打印
     * @param os PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * toString
     * @return String
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
