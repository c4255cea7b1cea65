/*
 * Holds six required Cir integers, each followed by an optional Cbs integer, plus an optional
 * poOperBit at the end, all as BigInteger. serialize and deserialize walk this fixed order. The
 * seven optional members get the implicit tags (2, 0) through (2, 6) in turn, so tag numbers and
 * order must stay aligned across both methods. Because every value is already a BigInteger, each
 * one goes to the encoder and comes back from the decoder without conversion. print produces an
 * indented dump of the members, and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsTraSuppression
    implements FStruct
{

    /**
     * Only the optional members are set to null explicitly. The six Cir members also start as
     * null, by Java default, until they are assigned or decoded.
     */
    public QAsnVplsTraSuppression()
    {
        poInGressBroadCbs = null;
        poInGressMultiCbs = null;
        poInGressUniCbs = null;
        poOutGressBroadCbs = null;
        poOutGressMultiCbs = null;
        poOutGressUniCbs = null;
        poOperBit = null;
    }

    /**
     * Copies every member by reference. BigInteger values are immutable, so the copy and the
     * source only diverge when one of them has a field assigned a new value.
     */
    public QAsnVplsTraSuppression(QAsnVplsTraSuppression value)
    {
        poInGressBroadCbs = null;
        poInGressMultiCbs = null;
        poInGressUniCbs = null;
        poOutGressBroadCbs = null;
        poOutGressMultiCbs = null;
        poOutGressUniCbs = null;
        poOperBit = null;
        iInGressBroadCir = value.iInGressBroadCir;
        if(value.poInGressBroadCbs != null)
            poInGressBroadCbs = value.poInGressBroadCbs;
        iInGressMultiCir = value.iInGressMultiCir;
        if(value.poInGressMultiCbs != null)
            poInGressMultiCbs = value.poInGressMultiCbs;
        iInGressUniCir = value.iInGressUniCir;
        if(value.poInGressUniCbs != null)
            poInGressUniCbs = value.poInGressUniCbs;
        iOutGressBroadCir = value.iOutGressBroadCir;
        if(value.poOutGressBroadCbs != null)
            poOutGressBroadCbs = value.poOutGressBroadCbs;
        iOutGressMultiCir = value.iOutGressMultiCir;
        if(value.poOutGressMultiCbs != null)
            poOutGressMultiCbs = value.poOutGressMultiCbs;
        iOutGressUniCir = value.iOutGressUniCir;
        if(value.poOutGressUniCbs != null)
            poOutGressUniCbs = value.poOutGressUniCbs;
        if(value.poOperBit != null)
            poOperBit = value.poOperBit;
    }

    /**
     * Each Cir member is written unconditionally and is followed by its Cbs member only when that
     * is non-null. This order must match deserialize member for member.
     */
    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        encoder.serializeInteger(iInGressBroadCir);
        if(poInGressBroadCbs != null)
        {
            // The implicit tag has to be set immediately before the integer it marks. Tag (2, 0)
            // is the tag deserialize checks when it looks for poInGressBroadCbs.
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            encoder.serializeInteger(poInGressBroadCbs);
        }
        encoder.serializeInteger(iInGressMultiCir);
        if(poInGressMultiCbs != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            encoder.serializeInteger(poInGressMultiCbs);
        }
        encoder.serializeInteger(iInGressUniCir);
        if(poInGressUniCbs != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 2));
            encoder.serializeInteger(poInGressUniCbs);
        }
        encoder.serializeInteger(iOutGressBroadCir);
        if(poOutGressBroadCbs != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 3));
            encoder.serializeInteger(poOutGressBroadCbs);
        }
        encoder.serializeInteger(iOutGressMultiCir);
        if(poOutGressMultiCbs != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 4));
            encoder.serializeInteger(poOutGressMultiCbs);
        }
        encoder.serializeInteger(iOutGressUniCir);
        if(poOutGressUniCbs != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 5));
            encoder.serializeInteger(poOutGressUniCbs);
        }
        // poOperBit is the last optional member and uses tag (2, 6).
        if(poOperBit != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 6));
            encoder.serializeInteger(poOperBit);
        }
        encoder.finishedBy(seqNr);
    }

    /**
     * Reads each Cir member directly, then probes for its optional Cbs member by tag. An absent
     * Cbs leaves that field at its previous value, which is null on a fresh object.
     */
    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // Stores whatever the decoder returns, with no null check, because the field is itself a
        // BigInteger.
        iInGressBroadCir = decoder.deserializeInteger();
        // When isNextOptional reports false for tag (2, 0), the next element is the optional Cbs.
        // It is read only after that implicit tag has been set.
        if(!decoder.isNextOptional(Decoder.buildTag(2, 0)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            poInGressBroadCbs = decoder.deserializeInteger();
        }
        iInGressMultiCir = decoder.deserializeInteger();
        if(!decoder.isNextOptional(Decoder.buildTag(2, 1)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            poInGressMultiCbs = decoder.deserializeInteger();
        }
        iInGressUniCir = decoder.deserializeInteger();
        if(!decoder.isNextOptional(Decoder.buildTag(2, 2)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 2));
            poInGressUniCbs = decoder.deserializeInteger();
        }
        iOutGressBroadCir = decoder.deserializeInteger();
        if(!decoder.isNextOptional(Decoder.buildTag(2, 3)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 3));
            poOutGressBroadCbs = decoder.deserializeInteger();
        }
        iOutGressMultiCir = decoder.deserializeInteger();
        if(!decoder.isNextOptional(Decoder.buildTag(2, 4)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 4));
            poOutGressMultiCbs = decoder.deserializeInteger();
        }
        iOutGressUniCir = decoder.deserializeInteger();
        if(!decoder.isNextOptional(Decoder.buildTag(2, 5)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 5));
            poOutGressUniCbs = decoder.deserializeInteger();
        }
        if(!decoder.isNextOptional(Decoder.buildTag(2, 6)))
        {
            decoder.setNextImplicit(Decoder.buildTag(2, 6));
            // This is the last probe. The sequence then closes regardless of which optional
            // members were present.
            poOperBit = decoder.deserializeInteger();
        }
        // Closes the sequence opened at the top, using the same seqNr.
        decoder.finishedBy(seqNr);
    }

    /**
     * Each Cir member is printed through toString, so all six must be non-null before print is
     * called. The Cbs members and poOperBit appear only when set. Members sit at indent + 2 spaces
     * and the closing brace sits at indent.
     */
    public void print(PrintStream out, int indent)
    {
        out.println("{ -- SEQUENCE --");
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iInGressBroadCir = ");
        out.print(iInGressBroadCir.toString());
        out.println(',');
        if(poInGressBroadCbs != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poInGressBroadCbs = ");
            out.print(poInGressBroadCbs.toString());
            out.println(',');
        }
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iInGressMultiCir = ");
        out.print(iInGressMultiCir.toString());
        out.println(',');
        if(poInGressMultiCbs != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poInGressMultiCbs = ");
            out.print(poInGressMultiCbs.toString());
            out.println(',');
        }
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iInGressUniCir = ");
        out.print(iInGressUniCir.toString());
        out.println(',');
        if(poInGressUniCbs != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poInGressUniCbs = ");
            out.print(poInGressUniCbs.toString());
            out.println(',');
        }
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iOutGressBroadCir = ");
        out.print(iOutGressBroadCir.toString());
        out.println(',');
        if(poOutGressBroadCbs != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poOutGressBroadCbs = ");
            out.print(poOutGressBroadCbs.toString());
            out.println(',');
        }
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iOutGressMultiCir = ");
        out.print(iOutGressMultiCir.toString());
        out.println(',');
        if(poOutGressMultiCbs != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poOutGressMultiCbs = ");
            out.print(poOutGressMultiCbs.toString());
            out.println(',');
        }
        for(int pos = 0; pos < indent + 2; pos++)
            out.print(' ');

        out.print("iOutGressUniCir = ");
        out.print(iOutGressUniCir.toString());
        out.println(',');
        if(poOutGressUniCbs != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poOutGressUniCbs = ");
            out.print(poOutGressUniCbs.toString());
            out.println(',');
        }
        // poOperBit ends its line without a comma. When it is absent, the last printed line keeps
        // its trailing comma.
        if(poOperBit != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poOperBit = ");
            out.print(poOperBit.toString());
            out.println();
        }
        for(int pos = 0; pos < indent; pos++)
            out.print(' ');

        out.print('}');
    }

    public void print(PrintStream out)
    {
        print(out, 0);
    }

    /**
     * Runs print into an in-memory buffer and returns the buffer decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(buffer);
        print(out);
        out.close();
        return buffer.toString();
    }

    /**
     * Required member: written on every serialize and printed on every print.
     */
    public BigInteger iInGressBroadCir;
    /**
     * Optional member: null means absent. A non-null value is encoded under its own implicit tag.
     */
    public BigInteger poInGressBroadCbs;
    public BigInteger iInGressMultiCir;
    public BigInteger poInGressMultiCbs;
    public BigInteger iInGressUniCir;
    public BigInteger poInGressUniCbs;
    public BigInteger iOutGressBroadCir;
    public BigInteger poOutGressBroadCbs;
    public BigInteger iOutGressMultiCir;
    public BigInteger poOutGressMultiCbs;
    public BigInteger iOutGressUniCir;
    public BigInteger poOutGressUniCbs;
    public BigInteger poOperBit;
}
