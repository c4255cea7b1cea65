/*
 * Models a request with a user id, an element id, a color and an optional best-effort value,
 * carried as one FStruct sequence. The first three are written untagged in a fixed order, and the
 * best-effort value is added under an implicit tag only when it is non-null. deserialize reads the
 * same order and converts the two ids to int, while the color stays a BigInteger. print lists
 * every field, and toString returns that listing.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *	-- QAsnDeleteSrv6MappingColorReq Request
                            ::= SEQUENCE
                            {
                                iUserID                        INTEGER,
                                iNeId                          INTEGER,
                                iColor                         INTEGER,
                                bestEffort                     [0] IMPLICIT INTEGER DEFAULT 0
                            }
 */


public class QAsnDeleteSrv6MappingColorReq
    implements FStruct
{
    public QAsnDeleteSrv6MappingColorReq()
    {
        // Both ids start at -1 and keep that value if decoding yields a null integer. A null
        // bestEffort means it is not sent.
        iUserID = -1;
        iNeId = -1;
        iColor = null;
        bestEffort = null;
    }

    public QAsnDeleteSrv6MappingColorReq(QAsnDeleteSrv6MappingColorReq arg)
    {
        iUserID = arg.iUserID;
        iNeId = arg.iNeId;
        // The color reference is shared, which is harmless because BigInteger is immutable. The
        // same holds for the bestEffort Integer.
        iColor = arg.iColor;
        if(arg.bestEffort != null)
            bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        // The color is handed to the encoder as it is, with no int conversion, so it can hold
        // values beyond 32 bits.
        enc.serializeInteger(iColor);
        if(bestEffort != null)
        {
            // This implicit tag must match the one tested in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if(null != bi)
			iUserID = bi.intValue();
        // The same variable is reused for the second integer; each read consumes the next untagged
        // integer, so the order of these reads must match serialize.
        bi = dec.deserializeInteger();
        if(null != bi)
			iNeId = bi.intValue();
        iColor = dec.deserializeInteger();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Starting at 0 makes a present but null-decoded value fall back to the default 0
            // rather than staying null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1)
				bestEffort = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iColor = ");
        // Calls toString on the color directly, so iColor must be non-null whenever print or
        // toString runs.
        os.print(iColor.toString());
        os.println(',');
        if(bestEffort != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    public int iUserID;

    public int iNeId;

    /**
     * Kept as BigInteger, unlike the two int ids, so its full decoded value survives.
     */
    public BigInteger iColor;

    /**
     * Null means the field is left out of the encoding.
     */
    public Integer bestEffort;
}
