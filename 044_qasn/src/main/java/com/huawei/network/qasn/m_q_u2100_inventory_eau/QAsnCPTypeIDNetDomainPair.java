/*
 * Pairs a BigInteger type ID with an int domain value, and converts the pair to and from the
 * encoder's SEQUENCE form and to indented text. cpTypeID is encoded first and netDomain second,
 * and deserialize reads them back in that same order. print and toString share the same layout.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPTypeIDNetDomainPair
    implements FStruct {
    /**
     * Has no default value. It stays null until it is assigned or decoded, and print calls
     * toString on it, so it must be set before printing.
     */
    public BigInteger cpTypeID;
    public int netDomain = -1;

    public QAsnCPTypeIDNetDomainPair() {}

    public QAsnCPTypeIDNetDomainPair(QAsnCPTypeIDNetDomainPair arg) {
        cpTypeID = arg.cpTypeID;
        // The BigInteger reference is shared, which cannot cause aliasing bugs because the value
        // is immutable.
        netDomain = arg.netDomain;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(cpTypeID);
        enc.serializeInteger(BigInteger.valueOf(netDomain));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Stored as the decoder returns it. Unlike netDomain, this field has no null guard.
        cpTypeID = dec.deserializeInteger();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // If no integer is decoded, netDomain keeps its current value, which is -1 on a fresh
        // object.
        if (null != bi) {
            netDomain = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpTypeID = ");
        os.print(cpTypeID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("netDomain = ");
        os.print(netDomain);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
