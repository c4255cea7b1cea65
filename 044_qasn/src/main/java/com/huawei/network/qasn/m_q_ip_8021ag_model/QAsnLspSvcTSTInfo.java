/*
 * Holds a resource ID and two integers and converts them to and from the fstru encoding as one
 * sequence in field order, with no optional parts. print and toString give a readable form in
 * which the nested ID is printed by its own print.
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

public class QAsnLspSvcTSTInfo implements FStruct {

    public QAsnUniResID lspIndex;
    public int iPacketLen;
    public int iPacketKey;

    /**
     * The integers start at -1, which deserialize keeps when the decoder returns null for them.
     */
    public QAsnLspSvcTSTInfo() {
        this.lspIndex = new QAsnUniResID();
        this.iPacketLen = -1;
        this.iPacketKey = -1;
    }

    /**
     * lspIndex is copied through its own copy constructor, and the integers are copied by value.
     */
    public QAsnLspSvcTSTInfo(final QAsnLspSvcTSTInfo arg) {
        this.lspIndex = new QAsnUniResID(arg.lspIndex);
        this.iPacketLen = arg.iPacketLen;
        this.iPacketKey = arg.iPacketKey;
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequence must be passed to finishedBy after the last field to
        // close the sequence.
        int seq_nr = enc.serializeSequence();

        this.lspIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iPacketLen));
        enc.serializeInteger(BigInteger.valueOf(this.iPacketKey));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Fields must be read in the order serialize writes them, so the nested ID reads itself
        // first. intValue keeps only the low 32 bits of a number outside int range.
        this.lspIndex.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.iPacketLen = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iPacketKey = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The caller prints the prefix, so the header line has no indent. With indent 2, field lines
     * start after 4 spaces and the closing brace after 2. The last field ends with a newline
     * instead of a comma.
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
        os.print("iPacketLen = ");
        os.print(this.iPacketLen);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPacketKey = ");
        os.print(this.iPacketKey);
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
