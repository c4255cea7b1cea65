/*
 * Pairs an address held as raw bytes with an NE ID, encoded in one sequence as an octet string
 * followed by an integer, with an indented text form. serialize, deserialize and print all use
 * that field order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPAddrPair implements FStruct {
    public byte[] strIPAddr;
    public int neID;

    /**
     * Default constructor.
     */
    public QAsnIPAddrPair() {
        // strIPAddr is left null. The copy constructor reads its length, so a pair must have it
        // set before being copied.
        neID = -1;
    }

    /**
     * Copy constructor.
     * @param arg the object to be copied.
     */
    public QAsnIPAddrPair(QAsnIPAddrPair arg) {
        // The byte array is duplicated, so later writes to one pair's address bytes do not reach
        // the other.
        strIPAddr = new byte[arg.strIPAddr.length];
        System.arraycopy(arg.strIPAddr, 0, strIPAddr, 0, arg.strIPAddr.length);
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strIPAddr);
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strIPAddr = dec.deserializeOctetString();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves neID unchanged, which is -1 on a fresh object, and a value past
        // int range keeps only its low 32 bits.
        if (null != bi) neID = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("strIPAddr = ");
        // FStruFormat.convertToString turns the raw bytes into printable text.
        os.print(FStruFormat.convertToString(strIPAddr));
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int i = 0; i < indent; ++i) os.print(' ');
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
