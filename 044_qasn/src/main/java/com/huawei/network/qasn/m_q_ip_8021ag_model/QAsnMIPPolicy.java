/*
 * Holds one record with two mandatory integers, neid and iCreateType, and five optional fields,
 * and moves it to and from an encoded sequence through the fstru Encoder and Decoder. The
 * mandatory integers are written without a tag, at fixed positions. The optional fields use
 * implicit tags numbered 0 to 4, and iCreateType sits between tag 2 and tag 3. deserialize follows
 * exactly the same order, so the positions of neid and iCreateType depend on which optional fields
 * come before them. print dumps every field as text, and toString captures that dump.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMIPPolicy implements FStruct {

    /**
     * Mandatory and always encoded. The value -1 set by the no-argument constructor is written
     * as-is if the field is never assigned.
     */
    public int neid;
    public byte[] postrMDName;
    public QAsnUniResID poCTPKey;
    public Integer poMipType;
    /**
     * Mandatory like neid and defaults to -1. It is encoded after poMipType and before poReturn.
     */
    public int iCreateType;
    public QAsnSingleReturn poReturn;
    public QAsnNVSList poExAttrList;

    public QAsnMIPPolicy() {
        this.neid = -1;
        this.postrMDName = null;
        this.poCTPKey = null;
        this.poMipType = null;
        this.iCreateType = -1;
        this.poReturn = null;
        this.poExAttrList = null;
    }


    /**
     * neid and iCreateType are copied as plain ints. The byte array and the nested objects are
     * copied into new instances, so arg and the copy share no mutable state.
     */
    public QAsnMIPPolicy(QAsnMIPPolicy arg) {
        this.neid = arg.neid;
        if (arg.postrMDName != null) {
            this.postrMDName = new byte[arg.postrMDName.length];
            System.arraycopy(arg.postrMDName, 0, this.postrMDName, 0, arg.postrMDName.length);
        }
        if (arg.poCTPKey != null) {
            this.poCTPKey = new QAsnUniResID(arg.poCTPKey);
        }
        if (arg.poMipType != null) {
            this.poMipType = arg.poMipType;
        }
        this.iCreateType = arg.iCreateType;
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
        // neid goes first with no implicit tag, so the decoder reads the first integer of the
        // sequence as neid.
        enc.serializeInteger(BigInteger.valueOf(this.neid));
        if (this.postrMDName != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x0));
            enc.serializeOctetString(this.postrMDName);
        }
        if (this.poCTPKey != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x1));
            this.poCTPKey.serialize(enc);
        }
        if (this.poMipType != null) {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0x2));
            enc.serializeInteger(BigInteger.valueOf(this.poMipType.intValue()));
        }
        // No tag is set here, so iCreateType is told apart only by its position after the optional
        // tags 0 to 2.
        enc.serializeInteger(BigInteger.valueOf(this.iCreateType));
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
     * Fills this object in place. A missing optional field keeps its previous value, and so do
     * neid and iCreateType when the decoder returns null for them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;

        seq_nr = dec.deserializeSequence();
        // If the decoder returns a null BigInteger, neid keeps its current value, which is -1 on a
        // new instance. intValue keeps the low 32 bits, so an encoded 4294967297 becomes 1.
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.neid = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x0))) {
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x0));
            this.postrMDName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x1))) {
            this.poCTPKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x1));
            this.poCTPKey.deserialize(dec);
        }
        // A false result from isNextOptional means tag 2 is present. The field is set to 0 first,
        // so a null from deserializeInteger leaves poMipType at 0 instead of null.
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x2))) {
            this.poMipType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x2, 0x2));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poMipType = bi.intValue();
            }
        }
        // This read is unconditional and must stay after the check for tag 2 and before the check
        // for tag 3, matching the order in serialize.
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.iCreateType = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0x3))) {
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
     * Unlike the optional fields, neid and iCreateType are always printed. Fields go at indent + 2
     * spaces, and the closing brace goes at indent spaces with no trailing newline. Every line
     * ends in a comma except poExAttrList's.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neid = ");
        os.print(this.neid);
        os.println(',');
        if (this.postrMDName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrMDName = ");
            os.print(FStruFormat.convertToString(this.postrMDName));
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
        if (this.poMipType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMipType = ");
            os.print(this.poMipType.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iCreateType = ");
        os.print(this.iCreateType);
        os.println(',');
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
     * dump the asn1 object contained in the QAsnMIPPolicy
     */
    public String toString() {
        // Captures print(os, 0) in a buffer. ByteArrayOutputStream.toString decodes it with the
        // platform default charset.
        String s;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        s = baos.toString();
        return s;
    }
}
