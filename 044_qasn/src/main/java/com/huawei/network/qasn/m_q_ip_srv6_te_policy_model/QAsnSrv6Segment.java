/*
 * Holds one segment record and converts it to and from a tagged sequence through the supplied
 * Encoder and Decoder. The record has a required byte string listName and four optional fields.
 * serialize writes listName untagged, then writes each non-null optional field under a tag built
 * from 2 and that field's constant. deserialize reads the fields back in exactly that order, so
 * the two methods must change together. The nested sid list writes and reads itself through
 * QAsnSrv6SidList's own serialize and deserialize. print renders the same fields as indented text,
 * and toString captures that text.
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
 * 类QAsnSrv6Segment的实现，类型为SEQUENCE ， 元素为产生自ASN定义的隐含值。
 */
public class QAsnSrv6Segment implements FStruct {

    /**
     * Leaves every field null; the copy constructor reads arg.listName.length, so listName must be
     * set before an object is copied.
     */
    public QAsnSrv6Segment() {

    }

    /**
     * 构建方法: 通过QAsnSrv6Segment类的实例拷贝创建QAsnSrv6Segment类的对象。
     */
    public QAsnSrv6Segment(QAsnSrv6Segment arg) {
        // listName gets its own array, so later edits to arg's bytes do not reach the copy; a null
        // arg.listName throws NullPointerException here.
        listName = new byte[arg.listName.length];
        System.arraycopy(arg.listName, 0, listName, 0, arg.listName.length);
        if (arg.poWeight != null) {
            // BigInteger and Integer values are immutable, so sharing the reference is enough,
            // while the mutable sid list gets a new list object through its copy constructor.
            poWeight = arg.poWeight;
        }
        if (arg.poPathMtu != null) {
            poPathMtu = arg.poPathMtu;
        }
        if (arg.poSrv6SidList != null) {
            poSrv6SidList = new QAsnSrv6SidList(arg.poSrv6SidList);
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    /**
     * 序列化方法 ：将QAsnSrv6Segment类的对象进行序列化。
     *
     * @param enc Encoder类的对象。
     * @see com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6Segment
     * @see net.quarania.fstru.Encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy at the end so the encoder closes this
        // same sequence.
        int seq_nr = enc.serializeSequence();

        // listName is written first, with no tag and no null check, ahead of any optional field.
        enc.serializeOctetString(listName);
        if (this.poWeight != null) {
            // Each optional field is written only when non-null, and setNextImplicit is called
            // first so that the next value is written under that field's tag.
            enc.setNextImplicit(Encoder.buildTag(2, POLICY_WEIGHT));
            enc.serializeInteger(this.poWeight);
        }
        if (this.poPathMtu != null) {
            enc.setNextImplicit(Encoder.buildTag(2, POLICY_PATH_MTU));
            // Integer fields are converted with BigInteger.valueOf before being written, as
            // poOperMask is below.
            enc.serializeInteger(BigInteger.valueOf(this.poPathMtu));
        }
        if (this.poSrv6SidList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, POLICY_SRV6_SID_LIST));
            this.poSrv6SidList.serialize(enc);
        }
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, POLICY_OPER_MASK));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法 ：将QAsnSrv6Segment类的对象进行反序列化。
     *
     * @param dec Decoder类的对象。
     * @see com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6Segment
     * @see net.quarania.fstru.Decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in the same order serialize writes them; reordering either side breaks
        // decoding.
        int seq_nr = dec.deserializeSequence();

        listName = dec.deserializeOctetString();
        // Each optional block runs only when isNextOptional returns false for that field's tag;
        // otherwise the field keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, POLICY_WEIGHT))) {
            dec.setNextImplicit(Decoder.buildTag(2, POLICY_WEIGHT));
            this.poWeight = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, POLICY_PATH_MTU))) {
            // Presetting 0 means a null from deserializeInteger leaves 0 rather than null; a
            // decoded value is narrowed by intValue, which keeps only the low 32 bits, so
            // 4294967301 becomes 5.
            this.poPathMtu = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, POLICY_PATH_MTU));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poPathMtu = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, POLICY_SRV6_SID_LIST))) {
            // A fresh list is created first because QAsnSrv6SidList.deserialize appends, and
            // reusing an old list would mix in its earlier elements.
            this.poSrv6SidList = new QAsnSrv6SidList();
            dec.setNextImplicit(Decoder.buildTag(2, POLICY_SRV6_SID_LIST));
            this.poSrv6SidList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, POLICY_OPER_MASK))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, POLICY_OPER_MASK));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperMask = bi.intValue();
            }
        }
        // The return value is ignored here, unlike in the list classes, where it drives the
        // element loop.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print 方法：打印QAsnSrv6Segment类的对象
     *
     * @param os PrintStream类的对象。
     * @param indent int 类型。
     * @see java.io.PrintStream
     */
    public void print(PrintStream os, int indent) {
        // The header is printed without leading spaces because the caller has already placed the
        // cursor, for example after a list's indent.
        os.println("{ -- SEQUENCE --");
        int ii;
        // Field lines are indented by indent + 2 spaces; with indent 0, each one starts with two
        // spaces.
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("listName = ");
        os.print(FStruFormat.convertToString(listName));
        os.println(',');
        if (this.poWeight != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poWeight = ");
            os.print(this.poWeight.toString());
            os.println(',');
        }
        if (this.poPathMtu != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poPathMtu = ");
            os.print(this.poPathMtu.toString());
            os.println(',');
        }
        if (this.poSrv6SidList != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poSrv6SidList = ");
            // The nested list is printed at indent + 2, so its closing brace lines up with this
            // field's name.
            this.poSrv6SidList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poOperMask != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            // Only the poOperMask line ends without a comma; when poOperMask is null, the last
            // printed field keeps its trailing comma.
            os.println();
        }
        // The closing brace gets no newline, so an enclosing printer can add a comma or a line
        // break.
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print 方法：打印QAsnSrv6Segment类的对象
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

    public byte[] listName;

    public BigInteger poWeight = null;

    public Integer poPathMtu = null;

    public QAsnSrv6SidList poSrv6SidList = null;

    public Integer poOperMask = null;

    /**
     * Tag numbers for the four optional fields; serialize and deserialize must use the same number
     * for each field.
     */
    private static final int POLICY_WEIGHT = 0;

    private static final int POLICY_PATH_MTU = 1;

    private static final int POLICY_SRV6_SID_LIST = 2;

    private static final int POLICY_OPER_MASK = 3;
}
