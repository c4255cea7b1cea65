/*
 * Holds one record made of a mandatory fdn identifier and five optional fields, and moves it to
 * and from an encoded sequence through the fstru Encoder and Decoder. serialize writes fdn first,
 * then each non-null optional field under its own implicit tag, numbered 0 to 4 in declaration
 * order. deserialize reads the fields in that same order and fills one only when its tag comes
 * next. A null optional field means the field is absent: encoding skips it, print leaves it out,
 * and the copy constructor keeps it null.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMIPBase implements FStruct {

    /**
     * Set in both constructors, and never checked for null by serialize, deserialize or print.
     */
    public QAsnUniResID fdn;
    public Integer poMDID;
    public byte[] poMDName;
    public Integer poMPID;
    public QAsnUniResID poCTPKey;
    public QAsnNVSList poExAttrList;

    public QAsnMIPBase() {
        this.fdn = new QAsnUniResID();
        this.poMDID = null;
        this.poMDName = null;
        this.poMPID = null;
        this.poCTPKey = null;
        this.poExAttrList = null;
    }


    /**
     * Copies fdn, poMDName, poCTPKey and poExAttrList into new objects, so later changes to arg's
     * arrays or nested objects do not reach this copy. The Integer fields are shared, which is
     * harmless because Integer is immutable.
     */
    public QAsnMIPBase(QAsnMIPBase arg) {
        this.fdn = new QAsnUniResID(arg.fdn);
        if (arg.poMDID != null) {
            this.poMDID = arg.poMDID;
        }
        if (arg.poMDName != null) {
            this.poMDName = new byte[arg.poMDName.length];
            System.arraycopy(arg.poMDName, 0, this.poMDName, 0, arg.poMDName.length);
        }
        if (arg.poMPID != null) {
            this.poMPID = arg.poMPID;
        }
        if (arg.poCTPKey != null) {
            this.poCTPKey = new QAsnUniResID(arg.poCTPKey);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // seq_nr identifies the sequence opened here, and finishedBy(seq_nr) closes it. Everything
        // written between the two calls belongs to this record.
        seq_nr = enc.serializeSequence();
        this.fdn.serialize(enc);
        if (this.poMDID != null) {
            // The implicit tag must be set right before its value. deserialize expects tag 0 at
            // this same position, so the tag numbers and field order here must stay in step with
            // it.
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x0));
            enc.serializeInteger(BigInteger.valueOf(this.poMDID.intValue()));
        }
        if (this.poMDName != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x1));
            enc.serializeOctetString(this.poMDName);
        }
        if (this.poMPID != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x2));
            enc.serializeInteger(BigInteger.valueOf(this.poMPID.intValue()));
        }
        if (this.poCTPKey != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x3));
            this.poCTPKey.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x4));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place. An optional field whose tag is not found keeps its earlier
     * value, so decode into a fresh instance if absent fields should come out null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;

        seq_nr = dec.deserializeSequence();
        this.fdn.deserialize(dec);
        // A false result from isNextOptional means tag 0 is present. The field is set to 0 first,
        // so a null from deserializeInteger leaves it at 0 rather than null. intValue keeps only
        // the low 32 bits, so an encoded 4294967301 becomes 5.
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x0))) {
            this.poMDID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poMDID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x1))) {
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x1));
            this.poMDName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x2))) {
            this.poMPID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x2));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poMPID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x3))) {
            this.poCTPKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x3));
            this.poCTPKey.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x4))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x4));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes each field on its own line at indent + 2 spaces and nests children at indent + 2. The
     * closing brace goes at indent spaces with no newline after it, so the caller supplies the
     * separator. Every field line ends in a comma except poExAttrList's.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fdn = ");
        this.fdn.print(os, indent + 2);
        os.println(',');
        if (this.poMDID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMDID = ");
            os.print(this.poMDID.toString());
            os.println(',');
        }
        if (this.poMDName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMDName = ");
            os.print(FStruFormat.convertToString(this.poMDName));
            os.println(',');
        }
        if (this.poMPID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMPID = ");
            os.print(this.poMPID.toString());
            os.println(',');
        }
        if (this.poCTPKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCTPKey = ");
            this.poCTPKey.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os, 0) in a memory buffer. ByteArrayOutputStream.toString decodes the bytes
     * with the platform default charset.
     */
    public String toString() {
        String s;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        s = baos.toString();
        return s;
    }
}
