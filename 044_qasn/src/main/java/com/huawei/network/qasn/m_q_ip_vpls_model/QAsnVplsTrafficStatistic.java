/*
 * Holds up to three optional integer members and encodes them as a sequence. Each member is
 * present only when non-null and carries its implicit tag, (2, 0), (2, 1) and (2, 2) in that
 * order. The Integer values are widened to BigInteger for the encoder and narrowed back with
 * intValue when decoded. An object with all three members null encodes as an empty sequence and
 * prints as the header line and the closing brace.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsTrafficStatistic
    implements FStruct
{

    public QAsnVplsTrafficStatistic()
    {
        poiVsiQosTrafficStatistic = null;
        poiVsiLdpTrafficStatistic = null;
        poOperBit = null;
    }

    /**
     * Shares the Integer values with the source. Integer is immutable, so assigning a new value to
     * a field of either object leaves the other unchanged.
     */
    public QAsnVplsTrafficStatistic(QAsnVplsTrafficStatistic value)
    {
        poiVsiQosTrafficStatistic = null;
        poiVsiLdpTrafficStatistic = null;
        poOperBit = null;
        if(value.poiVsiQosTrafficStatistic != null)
            poiVsiQosTrafficStatistic = value.poiVsiQosTrafficStatistic;
        if(value.poiVsiLdpTrafficStatistic != null)
            poiVsiLdpTrafficStatistic = value.poiVsiLdpTrafficStatistic;
        if(value.poOperBit != null)
            poOperBit = value.poOperBit;
    }

    /**
     * Writes the members in tag order 0, 1, 2. Each setNextImplicit must come directly before the
     * integer it marks, because deserialize probes for these tags in the same order.
     */
    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seqNr = encoder.serializeSequence();
        if(poiVsiQosTrafficStatistic != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            encoder.serializeInteger(BigInteger.valueOf(poiVsiQosTrafficStatistic.intValue()));
        }
        if(poiVsiLdpTrafficStatistic != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            encoder.serializeInteger(BigInteger.valueOf(poiVsiLdpTrafficStatistic.intValue()));
        }
        if(poOperBit != null)
        {
            encoder.setNextImplicit(Encoder.buildTag(2, 2));
            encoder.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        encoder.finishedBy(seqNr);
    }

    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seqNr = decoder.deserializeSequence();
        // A present member starts at 0 and is replaced by the decoded value when the decoder
        // returns one. So a present member whose integer decodes to null reads back as 0, while an
        // absent member stays null.
        if(!decoder.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poiVsiQosTrafficStatistic = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger qosNumber = decoder.deserializeInteger();
            if(null != qosNumber)
                poiVsiQosTrafficStatistic = Integer.valueOf(qosNumber.intValue());
        }
        if(!decoder.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poiVsiLdpTrafficStatistic = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger ldpNumber = decoder.deserializeInteger();
            if(null != ldpNumber)
                poiVsiLdpTrafficStatistic = Integer.valueOf(ldpNumber.intValue());
        }
        if(!decoder.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poOperBit = new Integer(0);
            decoder.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger operBitNumber = decoder.deserializeInteger();
            if(null != operBitNumber)
                poOperBit = Integer.valueOf(operBitNumber.intValue());
        }
        // Closes the sequence opened at the top, using the same seqNr.
        decoder.finishedBy(seqNr);
    }

    /**
     * Prints only the non-null members, at indent + 2 spaces. Each ends with a trailing comma
     * except poOperBit, which ends with a plain line break. The closing brace goes at indent.
     */
    public void print(PrintStream out, int indent)
    {
        out.println("{ -- SEQUENCE --");
        if(poiVsiQosTrafficStatistic != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poiVsiQosTrafficStatistic = ");
            out.print(poiVsiQosTrafficStatistic.toString());
            out.println(',');
        }
        if(poiVsiLdpTrafficStatistic != null)
        {
            for(int pos = 0; pos < indent + 2; pos++)
                out.print(' ');

            out.print("poiVsiLdpTrafficStatistic = ");
            out.print(poiVsiLdpTrafficStatistic.toString());
            out.println(',');
        }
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
     * Optional member: null means absent, so it is neither encoded nor printed.
     */
    public Integer poiVsiQosTrafficStatistic;
    public Integer poiVsiLdpTrafficStatistic;
    public Integer poOperBit;
}
