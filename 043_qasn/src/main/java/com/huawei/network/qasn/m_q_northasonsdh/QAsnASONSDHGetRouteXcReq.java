/*
 * Carries a request made of userID, sncID, routeID and routeType, and converts it to and from the
 * fstru encoding as a SEQUENCE in that order, with userID first. deserialize reads the same order
 * back, print writes an indented dump, and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnASONSDHGetRouteXcReq
        implements FStruct
{
    // attribute declaration
    public int userID = -1;
    public byte[] sncID;
    /**
     * The int fields start at -1, which stays in place when the decoder returns null for them.
     */
    public int routeID = -1;
    public int routeType = -1;

    // default constructor
    public QAsnASONSDHGetRouteXcReq()
    {
    }

    // copy constructor
    public QAsnASONSDHGetRouteXcReq(QAsnASONSDHGetRouteXcReq arg)
    {
        this.userID = arg.userID;
        // sncID is copied into a new array of the same length, which requires arg.sncID to be
        // non-null.
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.routeID = arg.routeID;
        this.routeType = arg.routeType;
    }

    // serialize method
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // userID is written before sncID here, the reverse of the create and delete requests, so
        // encoders and decoders of this type must keep userID first.
        enc.serializeInteger(java.math.BigInteger.valueOf((int)userID));
        enc.serializeOctetString(sncID);
        enc.serializeInteger(java.math.BigInteger.valueOf((int)routeID));
        enc.serializeInteger(java.math.BigInteger.valueOf((int)routeType));

        enc.finishedBy(seq_nr);
    }

    // deserialize method
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // Only a non-null result is stored. intValue truncates to 32 bits, so -1 round-trips
        // unchanged while 2147483648 becomes -2147483648.
        if (null != bi) this.userID = bi.intValue();
        this.sncID = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if (null != bi) this.routeID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) this.routeType = bi.intValue();

        dec.finishedBy(seq_nr);
    }

    // print method 
    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("routeID = ");
        os.print(routeID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("routeType = ");
        os.print(routeType);
        os.println();

        // The closing brace gets no newline, leaving the caller to end the line.
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print method with default parameter
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    // toString method 
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
