/*
 * Holds one port's key and an integer status and converts them to and from the structured
 * encoding: serialize writes a sequence with the key first and the status second, and deserialize
 * reads them back in that same order, so the two methods must change together. The print methods
 * render the two fields as indented text, and toString reuses them.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * Port Status Struct
 */
public class QAsnSncPortStatus implements FStruct {
    /**
     * Created eagerly so that serialize and deserialize can use it without a null check;
     * deserialize fills this existing object in place.
     */
    public QAsnUniResID portKey = new QAsnUniResID();
    /**
     * Starts at -1 and keeps that value after deserialize when the decoder hands back no integer.
     */
    public int status = -1;

    /**
     * Constructor.
     */
    public QAsnSncPortStatus() {
        // empty constructor
    }

    /**
     * Copy-Constructor.
     *
     * @param arg      the object to copy
     */
    public QAsnSncPortStatus(final QAsnSncPortStatus arg) {
        // Builds a new key object from arg's key instead of sharing the reference.
        this.portKey = new QAsnUniResID(arg.portKey);
        this.status = arg.status;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.portKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(status));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portKey.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            status = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("portKey = ");
        portKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("status = ");
        os.print(this.status);
        os.println();
        for (int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
