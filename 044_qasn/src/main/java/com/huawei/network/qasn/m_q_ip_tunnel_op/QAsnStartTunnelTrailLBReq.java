/*
 * Holds one request as a sequence of five fields and converts it to and from an encoded stream.
 * serialize writes trailKey, the optional testSource, lbPara, iUserID and the optional
 * strSessionID in that order, and deserialize must read them back in exactly that order. The two
 * optional fields carry the implicit tags built from (2, 0) and (2, 1), which lets the decoder
 * tell whether each one is present. print renders a readable nested dump, and toString captures
 * that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLbPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartTunnelTrailLBReq implements FStruct {

    public QAsnUniResID trailKey = new QAsnUniResID();

    /**
     * Optional; null leaves the field out of both the encoding and the printed dump.
     */
    public Integer testSource = null;

    public QAsnTPOamLbPara lbPara = new QAsnTPOamLbPara();

    /**
     * Defaults to -1, and keeps that value if the decoder yields no integer.
     */
    public int iUserID = -1;

    /**
     * Optional; null means the field is omitted when encoding and printing.
     */
    public byte[] strSessionID = null;


    public QAsnStartTunnelTrailLBReq ()
    {
    }

    /**
     * Deep copy: nested parts are rebuilt through their own copy constructors and the session
     * bytes go into a fresh array, so changing the copy's array never touches arg. The Integer
     * reference is shared, which is harmless because Integer values are immutable.
     */
    public QAsnStartTunnelTrailLBReq ( QAsnStartTunnelTrailLBReq arg )
    {
        trailKey = new QAsnUniResID (arg.trailKey);
        if ( arg.testSource != null)
        {
            testSource = arg.testSource;
        }
        lbPara = new QAsnTPOamLbPara (arg.lbPara);
        iUserID = arg.iUserID;
        if ( arg.strSessionID != null)
        {
            strSessionID = new byte[arg.strSessionID.length];
            System.arraycopy ( arg.strSessionID, 0, strSessionID, 0, arg.strSessionID.length);
        }
    }


    public void serialize ( Encoder enc ) throws FStruException
    {
        // Encode begindatum
        int seq_nr = enc.serializeSequence();

        trailKey.serialize (enc);

        // Nothing is written when the value is null, so a request without testSource still has it
        // null after a round trip.
        if ( testSource != null)
        {
            enc.setNextImplicit ( Encoder.buildTag(2, 0) );
            enc.serializeInteger(BigInteger.valueOf(testSource));
        }

        lbPara.serialize (enc);

        // iUserID is always written, with no tag of its own; for example, the default -1 goes out
        // as -1.
        enc.serializeInteger(BigInteger.valueOf(iUserID));

        if ( strSessionID != null)
        {
            enc.setNextImplicit ( Encoder.buildTag(2, 1) );
            enc.serializeOctetString(strSessionID);
        }

        // Encode close data
        enc.finishedBy(seq_nr);
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        trailKey.deserialize(dec);

        // The optional field is decoded only when isNextOptional returns false for tag (2, 0).
        // testSource is set to 0 first, so if deserializeInteger yields null the field reads as
        // present with value 0 rather than null.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            testSource = new Integer(0);
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0) );
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                testSource = bi.intValue();
            }
        }

        lbPara.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so an encoded value of 2^32 + 5 arrives as 5.
            iUserID = bi.intValue();
        }

        // Checked last because the optional session bytes follow iUserID in the encoded order.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 1) );
            strSessionID = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print ( PrintStream os, int indent )
    {
        int ii;

        // Nested values print at indent+2 and the closing brace at indent, with no newline after
        // the brace, so an enclosing structure can append its own comma.
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("trailKey = "); trailKey.print(os,indent+2);
        os.println(',');

        if ( testSource != null )
        {
            for (ii=0;ii<indent+2;ii++)
            {
                os.print(' ');
            }
            os.print("testSource = ");
            os.print(testSource.toString());
            os.println(',');
        }

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("lbPara = "); lbPara.print(os,indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("iUserID = "); os.print(iUserID);
        os.println(',');

        if ( strSessionID != null )
        {
            for (ii=0;ii<indent+2;ii++)
            {
                os.print(' ');
            }
            os.print("strSessionID = ");
            os.print(FStruFormat.convertToString(strSessionID));
            os.println();
        }

        for (ii=0; ii<indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print ( PrintStream os )
    {
        print(os,0);
    }

    /**
     * print writes into an in-memory stream. Closing it flushes the bytes before they are turned
     * into a string using the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );

        print(ps);

        ps.close();

        return (baos.toString());
    }
}
