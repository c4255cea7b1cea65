/*
 * Holds a stop request of three mandatory fields, userID, oTunnelKey and sessionID, encoded as one
 * sequence in that order and decoded in the same order. None of the fields is tagged or optional.
 * print and toString give a nested text dump.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStopSegmengLayerPingReq implements FStruct {

    public int userID = -1;

    public QAsnUniResID oTunnelKey = new QAsnUniResID();

    /**
     * No default; it stays null until assigned or decoded.
     */
    public byte[] sessionID;


    public QAsnStopSegmengLayerPingReq ()
    {
    }

    /**
     * arg.sessionID must be non-null, since its length is read directly. The bytes are copied into
     * a new array so the two objects never share it.
     */
    public QAsnStopSegmengLayerPingReq ( QAsnStopSegmengLayerPingReq arg )
    {
        userID = arg.userID;
        oTunnelKey = new QAsnUniResID (arg.oTunnelKey);
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy ( arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
    }


    public void serialize ( Encoder enc ) throws FStruException
    {
        // Encode begindatum
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        oTunnelKey.serialize (enc);

        // Always written here, with no null check and no tag.
        enc.serializeOctetString(sessionID);

        // Encode close data
        enc.finishedBy(seq_nr);
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue keeps the low 32 bits, so 2^32 + 3 becomes 3; userID stays -1 if the
            // decoder yields null.
            userID = bi.intValue();
        }

        oTunnelKey.deserialize(dec);

        // Assigned directly from the decoder's result.
        sessionID = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print ( PrintStream os, int indent )
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("userID = "); os.print(userID);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("oTunnelKey = "); oTunnelKey.print(os,indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("sessionID = ");
        // sessionID is the last field, so it is followed by a newline rather than a comma.
        os.print(FStruFormat.convertToString(sessionID));
        os.println();

        for (ii=0; ii<indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print ( PrintStream os )
    {
        print(os,0);
    }

    /**
     * Captures print output in a byte buffer; close flushes it before conversion with the platform
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );

        print(ps);

        ps.close();

        return (baos.toString());
    }
}
