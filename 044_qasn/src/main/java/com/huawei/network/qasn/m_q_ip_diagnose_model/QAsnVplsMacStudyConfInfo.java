/*
 * Carries one VSI MAC learning test request: a resource key, the test MAC bytes, a probe count,
 * and two optional parts, a flood flag integer and a target device integer list. It is encoded as
 * a SEQUENCE in that order. The optional parts use the implicit tags buildTag(2, 0) and
 * buildTag(2, 1), and a null field is neither encoded nor printed. deserialize decides presence
 * from the next tag, so both methods must keep the same order and tags.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * VSI MAC地址过程测试参数类
 * @see QAsnVplsMacStudyConfInfo
 */
public class QAsnVplsMacStudyConfInfo implements FStruct
{
    /**
     * VPLS对象标识符
     */
    public QAsnUniResID vsiKey = new QAsnUniResID();
    
    /**
     * 测试MAC地址
     */
    public byte[] strTestMac;
    
    /**
     * 探测次数
     */
    public int iProbeCount = -1;
    
    /**
     * MAC地址学习是否泛洪
     */
    public Integer pIsMacstudyFlood = null;
    
    /**
     * 目标设备信息列表
     */
    public QAsnIntList plstTargetDevInfo = null;
    
    /**
     * 构造函数
     */
    public QAsnVplsMacStudyConfInfo()
    {
    }
    
    /**
     * 构造函数
     * @param left 复制值
     */
    public QAsnVplsMacStudyConfInfo(QAsnVplsMacStudyConfInfo left)
    {
        this.vsiKey = new QAsnUniResID(left.vsiKey);
        // left.strTestMac must be non-null, since its length sizes the new array. Copying the
        // bytes keeps the two objects from sharing the MAC array.
        this.strTestMac = new byte[left.strTestMac.length];
        System
            .arraycopy(left.strTestMac, 0, this.strTestMac, 0, left.strTestMac.length);
        this.iProbeCount = left.iProbeCount;
        if (left.pIsMacstudyFlood != null) {
            this.pIsMacstudyFlood = left.pIsMacstudyFlood;
        }
        // The target list is copied through the QAsnIntList copy constructor only when present. A
        // null list stays null in the copy.
        if (left.plstTargetDevInfo != null) {
            this.plstTargetDevInfo = new QAsnIntList(left.plstTargetDevInfo);
        }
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
        enc.serializeOctetString(strTestMac);
        // The probe count is written on every call, so an object whose count was never set sends
        // its initial value of -1.
        enc.serializeInteger(BigInteger.valueOf(iProbeCount));
        // The flood flag is written under buildTag(2, 0) only when set. Without that tag,
        // deserialize could not tell whether it is present.
        if (pIsMacstudyFlood != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(pIsMacstudyFlood));
        }
        if (plstTargetDevInfo != null) {
            // The device list gets its own implicit tag, buildTag(2, 1), so it can be present or
            // absent independently of the flood flag.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            plstTargetDevInfo.serialize(enc);
        }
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
        this.strTestMac = dec.deserializeOctetString();
        BigInteger probeCount = dec.deserializeInteger();
        // If the decoder yields null, iProbeCount keeps its previous value, which is -1 on a new
        // object. intValue keeps only the low 32 bits of larger values.
        if (null != probeCount) {
            this.iProbeCount = probeCount.intValue();
        }
        // The flood flag is read only when isNextOptional returns false for buildTag(2, 0). It is
        // preset to 0, so a present element that decodes to null ends as 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.pIsMacstudyFlood = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger studyFlood = dec.deserializeInteger();
            if (null != studyFlood) {
                this.pIsMacstudyFlood = studyFlood.intValue();
            }
        }
        // The list is created before decoding so deserialize has an empty QAsnIntList to fill. If
        // the buildTag(2, 1) element is absent, the field stays as it was, which is null on a new
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.plstTargetDevInfo = new QAsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            plstTargetDevInfo.deserialize(dec);
        }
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
        os.print("strTestMac = ");
        os.print(FStruFormat.convertToString(strTestMac));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iProbeCount = ");
        os.print(iProbeCount);
        os.println(',');
        // Optional fields get a line only when non-null. For example, with both optional fields
        // null, the output ends with the iProbeCount line and then the brace.
        if (pIsMacstudyFlood != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("pIsMacstudyFlood = ");
            os.print(pIsMacstudyFlood.toString());
            os.println(',');
        }
        if (plstTargetDevInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("plstTargetDevInfo = ");
            // The nested list print starts at indent + 2 so that its items line up one level
            // deeper than this structure's fields.
            plstTargetDevInfo.print(os, indent + 2);
            os.println();
        }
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
