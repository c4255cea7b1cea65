/*
 * Holds one binding record of six fields. It converts the record to and from an encoded sequence
 * through the FStruct Encoder and Decoder, or prints it as indented text. serialize and
 * deserialize handle the fields in one fixed order: three octet strings, then two integers, then
 * one octet string. The two methods must therefore change together, or decoding misreads every
 * later field. print writes the nested text form that toString captures and that the list class
 * embeds element by element.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncL3BindRelation implements FStruct {
    //        绑定关系实例
    public byte[] strUUID;
    public byte[] strSourcePeer;
    public byte[] strDestPeer;
    /**
     * The integer fields start at -1, and a fresh instance keeps -1 for any integer the decoder
     * returns as null.
     */
    public int strSourceID = -1;
    public int strDestID = -1;
    //        绑定对象
    public byte[] strBoundObj;

    public QAsnSncL3BindRelation() {
    }


    /**
     * Deep copy: each byte array gets a fresh array of the same length, so later edits to one
     * object's arrays do not show in the other. All four arrays of arg must be non-null, or
     * reading their length throws NullPointerException.
     */
    public QAsnSncL3BindRelation(QAsnSncL3BindRelation arg) {
        strUUID = new byte[arg.strUUID.length];
        System.arraycopy(arg.strUUID,
                         0,
                         this.strUUID,
                         0,
                         arg.strUUID.length);
        strSourcePeer = new byte[arg.strSourcePeer.length];
        System.arraycopy(arg.strSourcePeer,
                         0,
                         this.strSourcePeer,
                         0,
                         arg.strSourcePeer.length);
        strDestPeer = new byte[arg.strDestPeer.length];
        System.arraycopy(arg.strDestPeer,
                         0,
                         this.strDestPeer,
                         0,
                         arg.strDestPeer.length);
        this.strSourceID = arg.strSourceID;
        this.strDestID = arg.strDestID;
        strBoundObj = new byte[arg.strBoundObj.length];
        System.arraycopy(arg.strBoundObj,
                         0,
                         this.strBoundObj,
                         0,
                         arg.strBoundObj.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strUUID);

        enc.serializeOctetString(strSourcePeer);

        enc.serializeOctetString(strDestPeer);

        // BigInteger.valueOf keeps the sign, so an unset ID goes out as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(strSourceID));

        enc.serializeInteger(BigInteger.valueOf(strDestID));

        enc.serializeOctetString(strBoundObj);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        strUUID = dec.deserializeOctetString();

        strSourcePeer = dec.deserializeOctetString();

        strDestPeer = dec.deserializeOctetString();

        // A null result leaves strSourceID unchanged. A value beyond int range keeps only its low
        // 32 bits through intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            strSourceID = bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            strDestID = bi1.intValue();
        }

        strBoundObj = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }


    /**
     * Each field line is indented by indent + 2 and ends with a comma, except the last. The
     * closing brace goes at indent with no newline, so the caller decides what follows it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strUUID = "); os.print(FStruFormat.convertToString(strUUID)); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strSourcePeer = "); os.print(FStruFormat.convertToString(strSourcePeer)); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strDestPeer = "); os.print(FStruFormat.convertToString(strDestPeer)); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strSourceID = "); os.print(strSourceID); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strDestID = "); os.print(strDestID); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("strBoundObj = "); os.print(FStruFormat.convertToString(strBoundObj)); os.println();

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps             = new PrintStream(baos);

        print(ps);
        // Closing flushes the PrintStream so baos holds all printed text before it becomes a
        // String in the platform default charset.
        ps.close();

        return baos.toString();
    }

}
