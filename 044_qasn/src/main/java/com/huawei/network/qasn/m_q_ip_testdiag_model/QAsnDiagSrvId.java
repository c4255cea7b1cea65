/*
 * Identifies a service by two integers, an id and a type, both -1 until set. serialize writes them
 * as a SEQUENCE of two INTEGERs, id first, and deserialize reads them back in that order. print
 * and toString show both on separate indented lines.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDiagSrvId  implements FStruct
{
    public int svcID;    //default -1
    public int svcType;    //default -1

    public QAsnDiagSrvId()
    {
        svcID = -1;
        svcType = -1;
    }

    /**
     * Both members are plain ints, so the copy shares nothing with src.
     */
    public QAsnDiagSrvId(QAsnDiagSrvId src)
    {
        svcID = src.svcID;
        svcType = src.svcType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // svcID must come before svcType; deserialize assigns the first integer to svcID.
        enc.serializeInteger(BigInteger.valueOf(svcID));
        enc.serializeInteger(BigInteger.valueOf(svcType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger tmpBigInteger = null;
        seq_nr = dec.deserializeSequence();
        tmpBigInteger = dec.deserializeInteger();
        // A null integer keeps the old value, -1 on a new object; larger numbers are cut to their
        // low 32 bits by intValue.
        if(null != tmpBigInteger)
        {
            svcID = tmpBigInteger.intValue();
        }
        tmpBigInteger = dec.deserializeInteger();
        if(null != tmpBigInteger)
        {
            svcType = tmpBigInteger.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 0, svcID 3 and svcType 7, the output is "{ -- SEQUENCE --", "  svcID = 3,", "
     * svcType = 7", then "}".
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        
        for( ii=0; ii<indent+2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "svcID = " );
        os.print(svcID);
        os.println( ',' );
        for( ii=0; ii<indent+2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "svcType = " );
        os.print(svcType);
        os.println();
        for( ii=0; ii<indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(PrintStream os)
    {
       print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
