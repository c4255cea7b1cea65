/*
 * Holds a request made of userID, neID, the tsVect item list and isActive, and converts it to and
 * from one fstru sequence. The sequence has exactly four mandatory elements and no optional or
 * tagged parts. serialize and deserialize walk the fields in that order, while print and toString
 * give an indented text form.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateTSReq implements FStruct {

    public int userID;
    public int neID;
    public QAsnWDMTSItemList tsVect;
    public int isActive;

    /**
     * The IDs start at -1, so a request encoded without setting them carries -1. tsVect starts
     * empty and is not null after either constructor.
     */
    public QAsnCreateTSReq()
    {
        userID = -1;
        neID = -1;
        tsVect = new QAsnWDMTSItemList();
        isActive = -1;
    }

    /**
     * tsVect is a new object built by QAsnWDMTSItemList's copy constructor, so the two requests
     * hold different list objects.
     */
    public QAsnCreateTSReq(QAsnCreateTSReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        tsVect = new QAsnWDMTSItemList(arg.tsVect);
        isActive = arg.isActive;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        tsVect.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(isActive));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int     seq_nr = -1;
        BigInteger   bi = null;

        seq_nr = dec.deserializeSequence();
        // A null result from the decoder leaves the field at its current value, which is -1 on a
        // fresh object. A decoded 12 sets userID to 12.
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        // The list decodes in place between neID and isActive, matching the write order in
        // serialize.
        tsVect.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            isActive = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("tsVect = ");
        tsVect.print(os,indent + 2);
        os.println(',');

        for (int ii = 0 ; ii < indent + 2; ii++) os.print(' ');
        os.print("isActive = ");
        os.print(isActive);
        // isActive is the last field, so it ends with a plain newline before the closing brace.
        os.println();

        for (int ii = 0 ; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
