/*
 * Holds one SID record and moves it to and from a tagged sequence through the supplied Encoder and
 * Decoder. The record has a required integer sidIndex, an optional byte string poSidType, a
 * required byte string sidValue and an optional integer poOperMask. The required fields are
 * written untagged, and each optional one is written only when non-null, under a tag built from 2
 * and its field constant. deserialize must read in the order serialize writes: sidIndex,
 * poSidType, sidValue, poOperMask. print renders the fields as indented text, which toString
 * captures.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 类QAsnSrv6Sid的实现，类型为SEQUENCE ， 元素为产生自ASN定义的隐含值。
 */
public class QAsnSrv6Sid implements FStruct {

    /**
     * Leaves every field null; the copy constructor and print dereference sidIndex or sidValue, so
     * those two must be set first.
     */
    public QAsnSrv6Sid() {

    }

    /**
     * 构建方法: 通过QAsnSrv6Sid类的实例拷贝创建QAsnSrv6Sid类的对象。
     */
    public QAsnSrv6Sid(QAsnSrv6Sid arg) {
        // Sharing sidIndex works because BigInteger is immutable, while the byte arrays are copied
        // so that the new object owns its own bytes.
        sidIndex = arg.sidIndex;
        if (arg.poSidType != null) {
            poSidType = new byte[arg.poSidType.length];
            System.arraycopy(arg.poSidType, 0, poSidType, 0, arg.poSidType.length);
        }
        // sidValue is required, and a null arg.sidValue makes this line throw
        // NullPointerException.
        sidValue = new byte[arg.sidValue.length];
        System.arraycopy(arg.sidValue, 0, sidValue, 0, arg.sidValue.length);
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    /**
     * 序列化方法 ：将QAsnSrv6Sid类的对象进行序列化。
     *
     * @param enc Encoder类的对象。
     * @see com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6Sid
     * @see net.quarania.fstru.Encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // sidIndex and sidValue are always written without setNextImplicit, and poSidType sits
        // between them only when it is non-null.
        enc.serializeInteger(sidIndex);
        if (this.poSidType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, POLICY_SID_TYPE));
            enc.serializeOctetString(poSidType);
        }
        enc.serializeOctetString(sidValue);
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, POLICY_OPER_MASK));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法 ：将QAsnSrv6Sid类的对象进行反序列化。
     *
     * @param dec Decoder类的对象。
     * @see com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6Sid
     * @see net.quarania.fstru.Decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        sidIndex = dec.deserializeInteger();
        // The poSidType block runs only when isNextOptional returns false for its tag; otherwise
        // poSidType stays as it was, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, POLICY_SID_TYPE))) {
            dec.setNextImplicit(Decoder.buildTag(2, POLICY_SID_TYPE));
            poSidType = dec.deserializeOctetString();
        }
        // sidValue is read unconditionally after the optional poSidType, matching the write order
        // in serialize.
        sidValue = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, POLICY_OPER_MASK))) {
            // Presetting 0 means a null from deserializeInteger yields 0; intValue keeps only the
            // low 32 bits, so 4294967297 becomes 1.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, POLICY_OPER_MASK));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print 方法：打印QAsnSrv6Sid类的对象
     *
     * @param os PrintStream类的对象。
     * @param indent int 类型。
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("sidIndex = ");
        // sidIndex is dereferenced without a check, so printing an object whose sidIndex is null
        // throws NullPointerException.
        os.print(sidIndex.toString());
        os.println(',');
        if (this.poSidType != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poSidType = ");
            os.print(FStruFormat.convertToString(poSidType));
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("sidValue = ");
        os.print(FStruFormat.convertToString(sidValue));
        os.println(',');
        if (this.poOperMask != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            // poOperMask is the last field, so its line has no comma; when it is absent, the
            // sidValue line keeps its comma.
            os.println();
        }
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        // No newline follows the brace, which lets QAsnSrv6SidList.print add the comma or the line
        // break.
        os.print('}');
    }

    /**
     * Print 方法：打印QAsnSrv6Sid类的对象
     *
     * @param os PrintStream类的对象。
     * @see java.io.PrintStream
     */
    public void print(PrintStream os) {

        print(os, 0);
    }

    /**
     * toString方法：将对象转化为String类对象
     *
     * @return String类的对象。
     * @see String
     */
    public String toString() {

        // print writes into a byte buffer, which baos.toString decodes with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public BigInteger sidIndex;

    public byte[] poSidType = null;

    public byte[] sidValue;

    public Integer poOperMask = null;

    /**
     * Tag numbers for the two optional fields; serialize and deserialize must agree on each one.
     */
    private static final int POLICY_SID_TYPE = 0;

    private static final int POLICY_OPER_MASK = 1;
}
