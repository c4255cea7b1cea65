/*
 * Encodes and decodes a four-field request as one sequence. Both sides use the same order:
 * trailKey, an optional testSource tagged with (2, 0), ltPara and iUserID. ltPara has the type
 * QAsnTPOamLbPara, so it is encoded, copied and printed through that type's own methods. print
 * builds an indented text dump and toString returns it as a string.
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

public class QAsnStartTunnelTrailLTReq implements FStruct {

    public QAsnUniResID trailKey = new QAsnUniResID();

    /**
     * Optional; when null it is neither encoded nor printed.
     */
    public Integer testSource = null;

    public QAsnTPOamLbPara ltPara = new QAsnTPOamLbPara();

    /**
     * Starts at -1 and stays there if decoding yields no integer.
     */
    public int iUserID = -1;


    public QAsnStartTunnelTrailLTReq ()
    {
    }

    /**
     * Nested parts get fresh instances through their copy constructors. The Integer is shared,
     * which is safe to do with an immutable value.
     */
    public QAsnStartTunnelTrailLTReq ( QAsnStartTunnelTrailLTReq arg )
    {
        trailKey = new QAsnUniResID (arg.trailKey);
        if ( arg.testSource != null)
        {
            testSource = arg.testSource;
        }
        ltPara = new QAsnTPOamLbPara (arg.ltPara);
        iUserID = arg.iUserID;
    }


    public void serialize ( Encoder enc ) throws FStruException
    {
        // Encode begindatum
        int seq_nr = enc.serializeSequence();

        trailKey.serialize (enc);

        // Nothing is written when null, so the next element in the stream is ltPara's encoding.
        if ( testSource != null)
        {
            enc.setNextImplicit ( Encoder.buildTag(2, 0) );
            enc.serializeInteger(BigInteger.valueOf(testSource));
        }

        ltPara.serialize (enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));

        // Encode close data
        enc.finishedBy(seq_nr);
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        trailKey.deserialize(dec);

        // Decoded only when isNextOptional returns false for tag (2, 0). The preset 0 survives a
        // null from deserializeInteger, leaving testSource at 0 instead of null.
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

        ltPara.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue wraps values outside the int range; for example, 2^32 + 7 becomes 7.
            iUserID = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print ( PrintStream os, int indent )
    {
        int ii;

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

        os.print("ltPara = "); ltPara.print(os,indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("iUserID = "); os.print(iUserID);
        // iUserID is the last field, so it ends with a newline instead of a comma.
        os.println();

        for (ii=0; ii<indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print ( PrintStream os )
    {
        print(os,0);
    }

    /**
     * Renders via print into a byte buffer. Closing the stream flushes it before the bytes become
     * a string in the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );

        print(ps);

        ps.close();

        return (baos.toString());
    }
}
