/*
 * Represents a request whose sequence holds trailKey, para, iUserID and finally an optional
 * testSource, in that order for both encoding and decoding. testSource uses the implicit tag built
 * from (2, 0), so its presence depends on the decoder's isNextOptional check. The three other
 * fields are always encoded. print writes an indented dump of the fields, and toString returns
 * that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamTestPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartTunnelTrailTestReq implements FStruct {

    public QAsnUniResID trailKey = new QAsnUniResID();

    public QAsnTPOamTestPara para = new QAsnTPOamTestPara();

    public int iUserID = -1;

    /**
     * Optional; null means absent from the encoding and the dump.
     */
    public Integer testSource = null;


    public QAsnStartTunnelTrailTestReq ()
    {
    }

    /**
     * trailKey and para are copied through their own copy constructors, so the copy does not share
     * them with arg. testSource shares the reference, since Integer values cannot change.
     */
    public QAsnStartTunnelTrailTestReq ( QAsnStartTunnelTrailTestReq arg )
    {
        trailKey = new QAsnUniResID (arg.trailKey);
        para = new QAsnTPOamTestPara (arg.para);
        iUserID = arg.iUserID;
        if ( arg.testSource != null )
        {
            testSource = arg.testSource;
        }
    }


    public void serialize ( Encoder enc ) throws FStruException
    {
        // Encode begindatum
        int seq_nr = enc.serializeSequence();

        trailKey.serialize (enc);

        para.serialize (enc);

        // Always written and untagged; if never set, it goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(iUserID));

        // Only a non-null testSource is emitted, after iUserID, matching the decoder's last step.
        if ( testSource != null )
        {
            enc.setNextImplicit ( Encoder.buildTag(2, 0) );
            enc.serializeInteger(BigInteger.valueOf(testSource));
        }

        // Encode close data
        enc.finishedBy(seq_nr);
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        trailKey.deserialize(dec);

        para.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue keeps the low 32 bits; a decoded 4294967295 (2^32 - 1) becomes -1.
            iUserID = bi.intValue();
        }

        // Entered only when isNextOptional is false for tag (2, 0). Because testSource is set to 0
        // first, a null from deserializeInteger still marks it present with value 0.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            testSource = new Integer(0);
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0) );
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                testSource = bi1.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print ( PrintStream os, int indent )
    {
        int ii;

        // The header goes on its own line, fields are indented by indent+2, and the closing brace
        // is indented by indent with no newline.
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("trailKey = "); trailKey.print(os,indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("para = "); para.print(os,indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("iUserID = "); os.print(iUserID);
        os.println(',');

        if ( testSource != null )
        {
            for (ii=0;ii<indent+2;ii++)
            {
                os.print(' ');
            }
            os.print("testSource = ");
            os.print(testSource.toString());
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
     * The dump is written to an in-memory stream, flushed by close, and converted with the
     * platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );

        print(ps);

        ps.close();

        return (baos.toString());
    }
}
