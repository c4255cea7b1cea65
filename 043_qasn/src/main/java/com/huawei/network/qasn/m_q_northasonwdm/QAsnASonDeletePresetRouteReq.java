/*
 * Carries a byte-string ID and two integers, all mandatory, and writes and reads them as one fstru
 * sequence, untagged and in declaration order. With no tags, position alone tells the fields
 * apart, so deserialize must keep serialize's order. print and toString give an indented text
 * form.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnASonDeletePresetRouteReq implements FStruct {
    // public property declarations
    public byte[] sncID;
    /**
     * Both ints default to -1, which deserialize keeps whenever deserializeInteger returns null
     * for that field.
     */
    public int presetRouteID = -1;
    public int userID = -1;


    // default constructor
    public QAsnASonDeletePresetRouteReq() {
    }


    // copy constructor
    public QAsnASonDeletePresetRouteReq(QAsnASonDeletePresetRouteReq arg) {
        // sncID is read with no null check, so arg.sncID must be non-null; the copy is a new
        // array.
        this.sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.presetRouteID = arg.presetRouteID;
        this.userID = arg.userID;
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sncID);
        enc.serializeInteger(BigInteger.valueOf(presetRouteID));
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.sncID = dec.deserializeOctetString();
        // The first integer read is presetRouteID and the second is userID, matching the write
        // order in serialize.
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.presetRouteID = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.userID = bi2.intValue();
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("presetRouteID = ");
        os.print(this.presetRouteID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        // userID is the last field, so its line ends without the comma the others get.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
