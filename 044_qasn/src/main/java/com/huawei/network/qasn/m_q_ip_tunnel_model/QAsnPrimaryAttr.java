/*
 * Holds a set of primary tunnel attributes: seven mandatory integers and three optional fields. It
 * converts them to and from an encoded sequence through the FStru Encoder and Decoder. serialize
 * writes the integers in declaration order, then writes each non-null optional field under its own
 * implicit tag. deserialize reads them back in exactly that order and uses the same tags to decide
 * which optional fields to read. print renders the fields as an indented text block, and toString
 * captures that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnPrimaryAttr
 * 主隧道属性
 */
public class QAsnPrimaryAttr implements FStruct {

    /**
     * Mandatory integers start at -1 from the instance initializer and keep that value until they
     * are assigned or decoded.
     */
    public int iFrrEnable;    // PrimaryAttr 是否使能FRR（开启FRR和关闭FRR）
    public int iFrrType;    // 局部修复、全局修复
    public int iFrrProtType;    // FRR保护类型，节点保护、链路保护。
    public int iFrrBandWidth;    // FRR保护带宽
    public int iEnableBandWidthProtect;    // 是否开启带宽保护能力
    public int iAutoFrrBypassSetupPriority;    // 自动FRR Bypass隧道建立优先级
    public int iAutoFrrBypassHoldPriority;    // 自动FRR Bypass隧道保持优先级
    /**
     * Optional fields are null when absent. serialize writes one only when it is non-null, and
     * deserialize assigns one only when the decoder lets its tag through.
     */
    public Integer poOperMask;    // 可选参数
    public byte[] poiFrrBandWidth;    // 可选参数，BYPASS TUNNEL带宽
    public QAsnNVSList poExAttrList;    // 可选参数，扩展属性

    {
        // The instance initializer runs before every constructor body, including the copy
        // constructor, so each new object starts from these defaults before any copying.
        this.iFrrEnable = -1;
        this.iFrrType = -1;
        this.iFrrProtType = -1;
        this.iFrrBandWidth = -1;
        this.iEnableBandWidthProtect = -1;
        this.iAutoFrrBypassSetupPriority = -1;
        this.iAutoFrrBypassHoldPriority = -1;
        this.poOperMask = null;
        this.poiFrrBandWidth = null;
        this.poExAttrList = null;
    }

    public QAsnPrimaryAttr() {
    }

    /**
     * Copies the mandatory ints by value and takes each optional field only when it is non-null in
     * arg, so absent options stay null in the copy.
     */
    public QAsnPrimaryAttr(QAsnPrimaryAttr arg) {
        /* Copy constructor */
        iFrrEnable = arg.iFrrEnable;
        iFrrType = arg.iFrrType;
        iFrrProtType = arg.iFrrProtType;
        iFrrBandWidth = arg.iFrrBandWidth;
        iEnableBandWidthProtect = arg.iEnableBandWidthProtect;
        iAutoFrrBypassSetupPriority = arg.iAutoFrrBypassSetupPriority;
        iAutoFrrBypassHoldPriority = arg.iAutoFrrBypassHoldPriority;
        if (arg.poOperMask != null) {
            // Integer is immutable, so sharing the reference is enough.
            poOperMask = arg.poOperMask;
        }
        if (arg.poiFrrBandWidth != null) {
            // The byte array is duplicated, so later edits to either object's array do not reach
            // the other.
            poiFrrBandWidth = new byte[arg.poiFrrBandWidth.length];
            System.arraycopy(arg.poiFrrBandWidth, 0, poiFrrBandWidth, 0,
                             arg.poiFrrBandWidth.length);
        }
        if (arg.poExAttrList != null) {
            // Delegates to QAsnNVSList's own copy constructor; how deep that copy goes is decided
            // there.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the opened sequence. It must be passed to finishedBy once every field
        // has been written, to close that sequence.
        int seq_nr = enc.serializeSequence();


        // Each int is widened to long and then to BigInteger, so negative values such as the -1
        // default are encoded with their sign.
        enc.serializeInteger(java.math.BigInteger.valueOf((long) iFrrEnable));
        enc.serializeInteger(java.math.BigInteger.valueOf((long) iFrrType));
        enc.serializeInteger(java.math.BigInteger.valueOf((long) iFrrProtType));
        enc.serializeInteger(java.math.BigInteger.valueOf((long) iFrrBandWidth));
        enc.serializeInteger(java.math.
                             BigInteger.valueOf((long) iEnableBandWidthProtect));
        enc.serializeInteger(java.math.
                             BigInteger.
                             valueOf((long) iAutoFrrBypassSetupPriority));
        enc.serializeInteger(java.math.
                             BigInteger.
                             valueOf((long) iAutoFrrBypassHoldPriority));

        if (poOperMask != null) {
            // setNextImplicit labels only the next value written, so it must come immediately
            // before the call it tags. The tags (2, 0), (2, 1) and (2, 2) keep the three optional
            // fields apart.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.
                                 BigInteger.valueOf((long) poOperMask.intValue()));
        }

        if (poiFrrBandWidth != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poiFrrBandWidth);
        }

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The read order mirrors serialize exactly; reordering either method alone breaks the
        // round trip.
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger tmpBigInteger;
        tmpBigInteger = dec.deserializeInteger();
        // A null result leaves the field unchanged: -1 on a fresh object, or the previous value
        // when an existing object is decoded into.
        if (null != tmpBigInteger) {
            // intValue keeps only the low 32 bits, so an out-of-range value wraps. For example,
            // 4294967301 (2^32 + 5) becomes 5.
            this.iFrrEnable = tmpBigInteger.intValue();
        }

        java.math.BigInteger tmpBigInteger1;
        tmpBigInteger1 = dec.deserializeInteger();
        if (null != tmpBigInteger1) {
            this.iFrrType = tmpBigInteger1.intValue();
        }

        java.math.BigInteger tmpBigInteger2;
        tmpBigInteger2 = dec.deserializeInteger();
        if (null != tmpBigInteger2) {
            this.iFrrProtType = tmpBigInteger2.intValue();
        }

        java.math.BigInteger tmpBigInteger3;
        tmpBigInteger3 = dec.deserializeInteger();
        if (null != tmpBigInteger3) {
            this.iFrrBandWidth = tmpBigInteger3.intValue();
        }

        java.math.BigInteger tmpBigInteger4;
        tmpBigInteger4 = dec.deserializeInteger();
        if (null != tmpBigInteger4) {
            this.iEnableBandWidthProtect = tmpBigInteger4.intValue();
        }

        java.math.BigInteger tmpBigInteger5;
        tmpBigInteger5 = dec.deserializeInteger();
        if (null != tmpBigInteger5) {
            this.iAutoFrrBypassSetupPriority = tmpBigInteger5.intValue();
        }

        java.math.BigInteger tmpBigInteger6;
        tmpBigInteger6 = dec.deserializeInteger();
        if (null != tmpBigInteger6) {
            this.iAutoFrrBypassHoldPriority = tmpBigInteger6.intValue();
        }

        // The field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a field whose tag is present but whose integer decodes as null
            // ends up 0 rather than null.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger tmpBigInteger7;
            tmpBigInteger7 = dec.deserializeInteger();
            if (null != tmpBigInteger7) {
                this.poOperMask = tmpBigInteger7.intValue();
            }

        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poiFrrBandWidth = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new list is created before decoding, so any list held before is replaced rather
            // than extended.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        // The opening line ends with a newline but the closing brace does not, so the caller
        // decides what follows the block.
        os.println("{ -- SEQUENCE --");

        // Field lines sit two spaces deeper than the given indent; with indent 0, each field line
        // starts with two spaces.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFrrEnable = ");
        os.print(iFrrEnable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFrrType = ");
        os.print(iFrrType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFrrProtType = ");
        os.print(iFrrProtType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFrrBandWidth = ");
        os.print(iFrrBandWidth);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iEnableBandWidthProtect = ");
        os.print(iEnableBandWidthProtect);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAutoFrrBypassSetupPriority = ");
        os.print(iAutoFrrBypassSetupPriority);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAutoFrrBypassHoldPriority = ");
        os.print(iAutoFrrBypassHoldPriority);
        os.println(',');
        // Optional fields are printed only when non-null, matching the fields serialize would
        // emit.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poiFrrBandWidth != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiFrrBandWidth = ");
            os.print(net.quarania.util.FStruFormat.convertToString(
                    poiFrrBandWidth));
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The nested list indents its own contents from indent + 2, and the println then ends
            // the line holding its closing brace.
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        // The closing brace is aligned with the given indent, so nested blocks line up under their
        // field name's level.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        // Top-level output starts at indent 0.
        this.print(os, 0);
    }

    public java.lang.String toString() {
        // Output goes to an in-memory buffer. Closing the PrintStream flushes it before the buffer
        // is turned into a String with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        this.print(ps);

        ps.close();
        return baos.toString();
    }

}
