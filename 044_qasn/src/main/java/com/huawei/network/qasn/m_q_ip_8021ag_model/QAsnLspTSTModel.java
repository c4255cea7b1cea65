/*
 * Holds a resource ID and four integers and converts them to and from the fstru encoding as one
 * sequence in field order, with no optional parts. deserialize fills the existing lspIndex and
 * then the integers, in the same order that serialize writes them. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLspTSTModel implements FStruct {

    public QAsnUniResID lspIndex;
    public int iTTL;
    public int iPHB;
    public int iPktLen;
    public int iSendInt;

    /**
     * The integers start at -1 and keep that value when the decoder returns null for them.
     */
    public QAsnLspTSTModel() {
        this.lspIndex = new QAsnUniResID();
        this.iTTL = -1;
        this.iPHB = -1;
        this.iPktLen = -1;
        this.iSendInt = -1;
    }

    /**
     * Copies lspIndex through its own copy constructor; the integers are copied by value.
     */
    public QAsnLspTSTModel(final QAsnLspTSTModel arg) {
        this.lspIndex = new QAsnUniResID(arg.lspIndex);
        this.iTTL = arg.iTTL;
        this.iPHB = arg.iPHB;
        this.iPktLen = arg.iPktLen;
        this.iSendInt = arg.iSendInt;
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here must reach finishedBy after the last field so the encoder can
        // close the sequence.
        int seq_nr = enc.serializeSequence();

        this.lspIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iTTL));
        enc.serializeInteger(BigInteger.valueOf(this.iPHB));
        enc.serializeInteger(BigInteger.valueOf(this.iPktLen));
        enc.serializeInteger(BigInteger.valueOf(this.iSendInt));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // lspIndex must be read before the integers because serialize writes it first; the
        // existing object is filled in place.
        this.lspIndex.deserialize(dec);

        // A null result leaves the field as it was, and intValue keeps only the low 32 bits when
        // the decoded number is outside int range.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.iTTL = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iPHB = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iPktLen = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iSendInt = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * The caller prints the field prefix, so no indent precedes the header. With indent 0, fields
     * start after 2 spaces and the brace has no indent. The last field ends with a newline rather
     * than a comma.
     */
    public void print(final PrintStream os, final int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lspIndex = ");
        this.lspIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTTL = ");
        os.print(this.iTTL);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPHB = ");
        os.print(this.iPHB);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPktLen = ");
        os.print(this.iPktLen);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSendInt = ");
        os.print(this.iSendInt);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }

}
