/*
 * Encodes and decodes one record of four mandatory ints (phyClkSrcType, phyClkInputMode,
 * phyClkInputSA, phyClkSysPri) and four optional fields as a SEQUENCE through the FStruct
 * serialize/deserialize pair. serialize writes the fields in declaration order and emits an
 * optional field only when it is non-null, each under an implicit tag built from (2, n) with n
 * running 0 to 3. deserialize must read them back in that same order with the same tags, so a
 * field added, removed or reordered in one method has to change identically in the other. print
 * renders an indented text form, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPhySrcSysPri implements FStruct {
    /**
     * The mandatory ints start at -1, and deserialize leaves that value in place when the decoder
     * hands back a null integer, so after decoding -1 can also mean no value was read.
     */
    public int phyClkSrcType = -1; /* 时钟源类型 [M] */

    public byte[] poPhyClkSrcName = null; /* 时钟源名称 [O] */

    public int phyClkInputMode = -1; /* 时钟源接入模式 [M] */

    public int phyClkInputSA = -1; /* 时钟源接入SA [M] */

    public int phyClkSysPri = -1; /* 时钟源优先级 [M] */

    public byte[] poPhyClkSrcFDN = null; /* 时钟源FDN [O] */

    /**
     * A null poMask marks the field absent, so serialize and print skip it; any non-null value,
     * even 0, is encoded under tag (2, 2).
     */
    public Integer poMask = null; /* 掩码 [O] */

    public QAsnNVSList poExtendAttrs = null; /* 扩展属性字段 [O] */

    // Default constructor
    public QAsnPhySrcSysPri() {
    }

    // copy constructor
    public QAsnPhySrcSysPri(QAsnPhySrcSysPri it) {
        // Ints are copied by value, while the name and FDN byte arrays below get fresh arrays, so
        // later edits to the source's bytes do not reach this copy.
        this.phyClkSrcType = it.phyClkSrcType;
        if (null != it.poPhyClkSrcName) {
            this.poPhyClkSrcName = new byte[it.poPhyClkSrcName.length];
            System.arraycopy(it.poPhyClkSrcName, 0, this.poPhyClkSrcName, 0, it.poPhyClkSrcName.length);
        }
        this.phyClkInputMode = it.phyClkInputMode;
        this.phyClkInputSA = it.phyClkInputSA;
        this.phyClkSysPri = it.phyClkSysPri;
        if (null != it.poPhyClkSrcFDN) {
            this.poPhyClkSrcFDN = new byte[it.poPhyClkSrcFDN.length];
            System.arraycopy(it.poPhyClkSrcFDN, 0, this.poPhyClkSrcFDN, 0, it.poPhyClkSrcFDN.length);
        }
        // Integer is immutable, so sharing the reference keeps the two objects independent.
        if (null != it.poMask) {
            this.poMask = it.poMask;
        }
        if (null != it.poExtendAttrs) {
            this.poExtendAttrs = new QAsnNVSList(it.poExtendAttrs);
        }
    }

    // method to encode an object to a given encoder
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr opens the SEQUENCE and must be handed to finishedBy once every field has been
        // written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.phyClkSrcType));

        if (null != this.poPhyClkSrcName) {
            // setNextImplicit must sit directly before the value it tags, so no other write may
            // come between them.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poPhyClkSrcName);
        }
        enc.serializeInteger(BigInteger.valueOf(this.phyClkInputMode));

        enc.serializeInteger(BigInteger.valueOf(this.phyClkInputSA));

        enc.serializeInteger(BigInteger.valueOf(this.phyClkSysPri));

        if (null != this.poPhyClkSrcFDN) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poPhyClkSrcFDN);
        }
        if (null != this.poMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));

            enc.serializeInteger(BigInteger.valueOf(this.poMask.intValue()));
        }
        if (null != this.poExtendAttrs) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));

            this.poExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    // method to decode an object using the given decoder
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp_BigInteger;
        // A null result leaves the field at its prior value, the -1 default on a new object,
        // instead of failing.
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            // intValue keeps only the low 32 bits, so an encoded 2^32 + 5 would decode to 5.
            this.phyClkSrcType = tmp_BigInteger.intValue();
        }

        // The name is read only when isNextOptional returns false for tag (2, 0); otherwise it
        // stays null and decoding goes straight on to phyClkInputMode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            this.poPhyClkSrcName = dec.deserializeOctetString();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.phyClkInputMode = tmp_BigInteger.intValue();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.phyClkInputSA = tmp_BigInteger.intValue();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.phyClkSysPri = tmp_BigInteger.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            this.poPhyClkSrcFDN = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Setting 0 first means a present field whose integer decodes as null still reads back
            // as present, with value 0, rather than absent.
            this.poMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            tmp_BigInteger = dec.deserializeInteger();
            if (null != tmp_BigInteger) {
                this.poMask = tmp_BigInteger.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // The list has to exist before its own deserialize fills it; it stays null when
            // isNextOptional returns true for tag (2, 3).
            this.poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));

            this.poExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    // print this object to the given output stream
    public void print(PrintStream os, int indent) {
        // Output begins on the caller's current line, so a parent can print "name = " first. Each
        // field then goes on its own line, indented indent + 2 spaces and ending in a comma, and
        // the closing brace is indented by indent with no newline; with indent 0, fields start
        // after two spaces.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkSrcType = ");
        os.print(this.phyClkSrcType);
        os.println(',');

        if (null != this.poPhyClkSrcName) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhyClkSrcName = ");
            os.print(FStruFormat.convertToString(this.poPhyClkSrcName));
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkInputMode = ");
        os.print(this.phyClkInputMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkInputSA = ");
        os.print(this.phyClkInputSA);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkSysPri = ");
        os.print(this.phyClkSysPri);
        os.println(',');

        if (null != this.poPhyClkSrcFDN) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhyClkSrcFDN = ");
            os.print(FStruFormat.convertToString(this.poPhyClkSrcFDN));
            os.println(',');
        }

        if (null != this.poMask) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMask = ");
            os.print(this.poMask.toString());
            os.println(',');
        }

        if (null != this.poExtendAttrs) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExtendAttrs = ");
            this.poExtendAttrs.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    // print this object to the given output stream
    public void print(PrintStream os) {
        print(os, 0);
    }

    // this method makes a printable string out of this object
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it before the buffered bytes become a String in the
        // platform default charset.
        ps.close();
        return baos.toString();
    }

} /* QAsnPhySrcSysPri */
