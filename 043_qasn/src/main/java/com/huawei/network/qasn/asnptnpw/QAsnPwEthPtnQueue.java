/*
 * Holds the scheduling settings of one queue as eight int values plus a byte-array description,
 * and encodes them as one SEQUENCE with the integers first in declaration order and the octet
 * string last. deserialize reads them back in exactly that order, so any field that is added or
 * moved must change both methods together. print and toString give an indented text dump of all
 * nine fields.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 伪线服务队列调度信息
 */
public class QAsnPwEthPtnQueue implements FStruct {
    /**
     * Each int starts at -1, and deserialize keeps that value for any integer the decoder returns
     * as null, so -1 is what an undecoded field shows.
     */
    public int cos = (-1);
    public int enable = (-1);
    public int cir = (-1);
    public int pir = (-1);
    public int cbs = (-1);
    public int pbs = (-1);
    public int tailDrop = (-1);
    public int wredPlcyID = (-1);
    /**
     * Starts null; deserialize sets it directly from whatever the decoder returns.
     */
    public byte[] wredPlcyDescrp;

    public QAsnPwEthPtnQueue() {
    }

    public QAsnPwEthPtnQueue(QAsnPwEthPtnQueue arg) {
        this.cos = arg.cos;
        this.enable = arg.enable;
        this.cir = arg.cir;
        this.pir = arg.pir;
        this.cbs = arg.cbs;
        this.pbs = arg.pbs;
        this.tailDrop = arg.tailDrop;
        this.wredPlcyID = arg.wredPlcyID;
        // The copy gets its own description array, so later changes to one object's bytes do not
        // show in the other. A null source description throws NullPointerException here.
        this.wredPlcyDescrp = new byte[arg.wredPlcyDescrp.length];
        System.arraycopy(arg.wredPlcyDescrp, 0, this.wredPlcyDescrp, 0, arg.wredPlcyDescrp.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens each int exactly, so -1 is written as the signed integer -1.
        enc.serializeInteger(BigInteger.valueOf(this.cos));
        enc.serializeInteger(BigInteger.valueOf(this.enable));
        enc.serializeInteger(BigInteger.valueOf(this.cir));
        enc.serializeInteger(BigInteger.valueOf(this.pir));
        enc.serializeInteger(BigInteger.valueOf(this.cbs));
        enc.serializeInteger(BigInteger.valueOf(this.pbs));
        enc.serializeInteger(BigInteger.valueOf(this.tailDrop));
        enc.serializeInteger(BigInteger.valueOf(this.wredPlcyID));
        enc.serializeOctetString(this.wredPlcyDescrp);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) is stored as
            // 5 with no error. Values inside the int range pass through unchanged.
            this.cos = ((int) bi.intValue());
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.enable = ((int) bi1.intValue());
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.cir = ((int) bi2.intValue());
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.pir = ((int) bi3.intValue());
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            this.cbs = ((int) bi4.intValue());
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            this.pbs = ((int) bi5.intValue());
        }
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6) {
            this.tailDrop = ((int) bi6.intValue());
        }
        BigInteger bi7 = dec.deserializeInteger();
        if (null != bi7) {
            this.wredPlcyID = ((int) bi7.intValue());
        }
        this.wredPlcyDescrp = dec.deserializeOctetString();
        // Closes the sequence opened by the marker; its return value is not checked here.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        // With indent 0, the header is followed by one line per field, each indented two spaces as
        // "name = value" and ending in a comma except the last, then a closing brace at column 0.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cos");
        os.print(" = ");
        os.print(this.cos);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enable");
        os.print(" = ");
        os.print(this.enable);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cir");
        os.print(" = ");
        os.print(this.cir);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pir");
        os.print(" = ");
        os.print(this.pir);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cbs");
        os.print(" = ");
        os.print(this.cbs);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pbs");
        os.print(" = ");
        os.print(this.pbs);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tailDrop");
        os.print(" = ");
        os.print(this.tailDrop);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wredPlcyID");
        os.print(" = ");
        os.print(this.wredPlcyID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wredPlcyDescrp");
        os.print(" = ");
        // The byte array is turned into text by FStruFormat.convertToString before printing.
        os.print(FStruFormat.convertToString(this.wredPlcyDescrp));
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String tmp;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        // Closing flushes the stream into the buffer before it is read. The bytes are then decoded
        // with the platform default charset.
        ps.close();
        tmp = baos.toString();
        return tmp;
    }
}
