/*
 * Holds a tunnel selection list and a load-balance count, converts them to and from one encoded
 * sequence through the encoder and decoder, and prints them as indented text. serialize and
 * deserialize walk the two fields in the same order, the list first and then the integer, because
 * the decoder reads them by position.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Sequence
public class QAsnSdnAutoSelect implements FStruct {

    public QAsnSdnSelectTunnelList selectTunnels;
    public int    loadBalanceNumber;

    /**
     * A fresh object has an empty tunnel list and a count of -1, and that -1 is encoded as-is if
     * the count is never set.
     */
    public QAsnSdnAutoSelect() {
        selectTunnels = new QAsnSdnSelectTunnelList();
        loadBalanceNumber = -1;
    }

    public QAsnSdnAutoSelect(QAsnSdnAutoSelect arg)
    {
        // The list goes through its own copy constructor, so the new object gets its own list
        // instance rather than sharing arg's.
        selectTunnels = new QAsnSdnSelectTunnelList(arg.selectTunnels);
        loadBalanceNumber = arg.loadBalanceNumber;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        selectTunnels.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(loadBalanceNumber));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        selectTunnels.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();

        // If the decoder returns null, the previous count stays in place. A value outside int
        // range keeps only its low 32 bits.
        if (null != bi) { loadBalanceNumber = bi.intValue(); }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("selectTunnels = ");
        selectTunnels.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("loadBalanceNumber = ");
        os.print(loadBalanceNumber);
        os.println();

        for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream  baos  = new ByteArrayOutputStream();
        java.io.PrintStream    ps    = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
