/*
 * Carries three int fields as one SEQUENCE of untagged INTEGERs, read and written in the order
 * ebgpID, peerIP, maxRoute. serialize and deserialize must keep that order in step. print renders
 * the fields as indented text for toString and for enclosing lists.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPeerMaxRoute
        implements FStruct
{
    public QAsnBGPPeerMaxRoute()
    {
    }

    /**
     * The fields are ints, so this is a complete value copy.
     */
    public QAsnBGPPeerMaxRoute(QAsnBGPPeerMaxRoute arg)
    {
        this.ebgpID = arg.ebgpID;
        this.peerIP = arg.peerIP;
        this.maxRoute = arg.maxRoute;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Widening to BigInteger means the -1 default is encoded as a negative INTEGER and is not
        // left out.
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(peerIP));
        enc.serializeInteger(BigInteger.valueOf(maxRoute));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger helper;

        seq_nr = dec.deserializeSequence();

        // When the decoder yields null, the field keeps its previous value. Otherwise intValue
        // truncates the value to 32 bits, so 4294967296 becomes 0.
        helper = dec.deserializeInteger();
        if( null != helper )
            ebgpID = helper.intValue();

        helper = dec.deserializeInteger();
        if( null != helper )
            peerIP = helper.intValue();

        helper = dec.deserializeInteger();
        if( null != helper )
            maxRoute = helper.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // No newline follows the closing '}', which leaves line breaks to the caller.
        os.println("{ -- SEQUENCE --");

        int ii;
        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("ebgpID = ");
        os.print(ebgpID);
        os.println(',');

        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("peerIP = ");
        os.print(peerIP);
        os.println(',');
        for( ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("maxRoute = ");
        os.print(maxRoute);
        os.println();
        for( ii=0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * These fields are -1 until set; the value is still serialized.
     */
    public int ebgpID = -1;
    public int peerIP = -1;
    public int maxRoute = -1;
}
