/*
 * Describes one pool record: an int ID, a name as raw bytes, and the ints startIP, endIP, mask and
 * remainIPNUM, carried as a sequence through an Encoder and Decoder. serialize writes the fields
 * in declaration order as integers, plus one octet string for the name; deserialize reads them
 * back in exactly that order. Adding or moving a field means changing serialize, deserialize,
 * print and the copy constructor together.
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

public class QAsnIPPoolInfo implements FStruct {
    public int poolID;
    public byte[] poolName;
    public int startIP;
    public int endIP;
    public int mask;
    public int remainIPNUM;

    /**
     * Default constructor.
     */
    public QAsnIPPoolInfo() {
        // Each int field starts at -1 and is encoded as -1 unless set, while poolName stays null.
        poolID = -1;
        startIP = -1;
        endIP = -1;
        mask = -1;
        remainIPNUM = -1;
    }

    /**
     * Copy constructor.
     * @param arg the object to be copied.
     */
    public QAsnIPPoolInfo(QAsnIPPoolInfo arg) {
        poolID = arg.poolID;
        // poolName must be non-null in arg, since its length is read. The bytes are duplicated, so
        // the copies do not share the array.
        poolName = new byte[arg.poolName.length];
        System.arraycopy(arg.poolName, 0, poolName, 0, arg.poolName.length);
        startIP = arg.startIP;
        endIP = arg.endIP;
        mask = arg.mask;
        remainIPNUM = arg.remainIPNUM;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so an int with its top bit set, such as 0xC0A80001
        // held as -1062731775, is written as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(poolID));
        enc.serializeOctetString(poolName);
        enc.serializeInteger(BigInteger.valueOf(startIP));
        enc.serializeInteger(BigInteger.valueOf(endIP));
        enc.serializeInteger(BigInteger.valueOf(mask));
        enc.serializeInteger(BigInteger.valueOf(remainIPNUM));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) poolID = bi.intValue();
        // poolName is replaced by whatever array the decoder returns.
        poolName = dec.deserializeOctetString();
        // Each integer is read into its own BigInteger. A null leaves that field at its prior
        // value, and intValue keeps the low 32 bits, so an encoded 3232235521 returns as
        // -1062731775.
        BigInteger biStartIP = dec.deserializeInteger();
        if (null != biStartIP) startIP = biStartIP.intValue();
        BigInteger biEndIP = dec.deserializeInteger();
        if (null != biEndIP) endIP = biEndIP.intValue();
        BigInteger biMask = dec.deserializeInteger();
        if (null != biMask) mask = biMask.intValue();
        BigInteger biRemainIPNUM = dec.deserializeInteger();
        if (null != biRemainIPNUM) remainIPNUM = biRemainIPNUM.intValue();
        dec.finishedBy(seq_nr);
    }

    /**
     * The six fields are printed one per line at indent + 2, each followed by a comma except
     * remainIPNUM. The closing brace goes at the caller's indent with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("poolID = ");
        os.print(poolID);
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("poolName = ");
        os.print(FStruFormat.convertToString(poolName));
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("startIP = ");
        os.print(startIP);
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("endIP = ");
        os.print(endIP);
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("mask = ");
        os.print(mask);
        os.println(',');
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("remainIPNUM = ");
        os.print(remainIPNUM);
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
