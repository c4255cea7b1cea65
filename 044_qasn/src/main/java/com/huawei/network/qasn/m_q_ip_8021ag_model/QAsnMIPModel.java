/*
 * Holds one record that wraps a QAsnMIPBase in oBase and adds five optional fields, and moves it
 * to and from an encoded sequence through the fstru Encoder and Decoder. serialize writes oBase as
 * its own nested sequence first, then each non-null optional field under an implicit tag numbered
 * 0 to 4. deserialize mirrors that order. A null field is skipped when encoding and printing, and
 * the copy constructor keeps it null. print produces a nested text dump, and toString captures
 * that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMIPModel implements FStruct {

    /**
     * Set in both constructors, and dereferenced without a check by serialize, deserialize and
     * print.
     */
    public QAsnMIPBase oBase;
    public Integer poLevel;
    public byte[] poMac;
    public Integer poCreateType;
    public QAsnSingleReturn poReturn;
    public QAsnNVSList poExAttrList;

    public QAsnMIPModel() {
        this.oBase = new QAsnMIPBase();
        this.poLevel = null;
        this.poMac = null;
        this.poCreateType = null;
        this.poReturn = null;
        this.poExAttrList = null;
    }


    /**
     * Copies oBase, poMac, poReturn and poExAttrList into new objects, so arg and the copy share
     * no mutable state. poLevel and poCreateType are shared Integer values.
     */
    public QAsnMIPModel(QAsnMIPModel arg) {
        this.oBase = new QAsnMIPBase(arg.oBase);
        if (arg.poLevel != null) {
            this.poLevel = arg.poLevel;
        }
        if (arg.poMac != null) {
            this.poMac = new byte[arg.poMac.length];
            System.arraycopy(arg.poMac, 0, this.poMac, 0, arg.poMac.length);
        }
        if (arg.poCreateType != null) {
            this.poCreateType = arg.poCreateType;
        }
        if (arg.poReturn != null) {
            this.poReturn = new QAsnSingleReturn(arg.poReturn);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        // oBase opens and closes its own sequence, so its tags 0 to 4 stay inside it. The same
        // numbers used below belong to this outer sequence only.
        this.oBase.serialize(enc);
        if (this.poLevel != null) {
            // Tag numbers and field order must match deserialize exactly, because the decoder
            // looks for each tag at the matching position.
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x0));
            enc.serializeInteger(BigInteger.valueOf(this.poLevel.intValue()));
        }
        if (this.poMac != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x1));
            enc.serializeOctetString(this.poMac);
        }
        if (this.poCreateType != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x2));
            enc.serializeInteger(BigInteger.valueOf(this.poCreateType.intValue()));
        }
        if (this.poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x3));
            this.poReturn.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x4));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the existing object. An optional field whose tag is missing keeps its previous
     * value instead of being reset to null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;

        seq_nr = dec.deserializeSequence();
        this.oBase.deserialize(dec);
        // A false result from isNextOptional means the field is present. poLevel is set to 0
        // first, so a null integer from the decoder leaves 0. BigInteger.intValue keeps the low 32
        // bits, so an encoded 4294967298 gives 2.
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x0))) {
            this.poLevel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poLevel = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x1))) {
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x1));
            // The decoded byte array is stored as returned, without a copy or length check.
            this.poMac = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x2))) {
            this.poCreateType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x2));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poCreateType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x3))) {
            // poReturn gets a new instance before decoding, so no earlier contents are reused.
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x3));
            this.poReturn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x4))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x4));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are printed at indent + 2 spaces and nested values with indent + 2. The closing brace
     * goes at indent spaces with no newline, for example at column 0 when indent is 0, and the
     * caller adds the separator. Only the poExAttrList line ends without a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oBase = ");
        this.oBase.print(os, indent + 2);
        os.println(',');
        if (this.poLevel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLevel = ");
            os.print(this.poLevel.toString());
            os.println(',');
        }
        if (this.poMac != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMac = ");
            os.print(FStruFormat.convertToString(this.poMac));
            os.println(',');
        }
        if (this.poCreateType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCreateType = ");
            os.print(this.poCreateType.toString());
            os.println(',');
        }
        if (this.poReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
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
     * dump the asn1 object contained in the QAsnMIPModel
     */
    public String toString() {
        // Uses print(os, 0) on an in-memory stream and converts the bytes with the platform
        // default charset.
        String s;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        s = baos.toString();
        return s;
    }
}
