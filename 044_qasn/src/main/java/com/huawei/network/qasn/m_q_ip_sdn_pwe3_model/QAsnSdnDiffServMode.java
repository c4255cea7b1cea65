/*
 * Holds a DiffServ mode entry, made up of three integers, a domain byte string and two optional
 * integers, and converts it to and from a tagged sequence. Required fields are always passed to
 * the encoder. The optional pair is written only when non-null, under implicit tags 0 and 1.
 * serialize and deserialize share one field order, print lists the fields as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDiffServMode
    implements FStruct
{

    /**
     * Required ints default to -1, and that value remains after deserialize if the decoder yields
     * no value.
     */
    public int type = -1;
    public int phb = -1;
    public int color = -1;
    /**
     * domain has no default and is copied and encoded without a null check, so it must be set
     * before either is used.
     */
    public byte[] domain;
    public Integer poOperMask = null;
    public Integer poEnableState = null;

    public QAsnSdnDiffServMode()
    {
    }

    /**
     * The byte array is copied into a new array, while the optional Integers are shared, which is
     * harmless because Integer is immutable.
     */
    public QAsnSdnDiffServMode(QAsnSdnDiffServMode arg)
    {
        type = arg.type;
        phb = arg.phb;
        color = arg.color;
        domain = new byte[arg.domain.length]; System.arraycopy(arg.domain, 0, this.domain, 0, arg.domain.length);
        if (null != (arg.poOperMask))
        {
            poOperMask = arg.poOperMask;
        }
        if (null != (arg.poEnableState))
        {
            poEnableState = arg.poEnableState;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // optional fields carry implicit context-specific tags 0..1
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(type));

        enc.serializeInteger(BigInteger.valueOf(phb));

        enc.serializeInteger(BigInteger.valueOf(color));

        enc.serializeOctetString(domain);

        // When poOperMask is null, nothing is written for tag 0, so the next encoded element is
        // either tag 1 or the end of the sequence.
        if (null != poOperMask)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
             
        if (null != poEnableState)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poEnableState.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {

        int seq_nr = dec.deserializeSequence();

        // Fields are read in the same order serialize writes them.
        BigInteger bigI_type = dec.deserializeInteger();
        if (null != bigI_type)
        {
	        	type = bigI_type.intValue();
        }
        
        BigInteger bigI_phb = dec.deserializeInteger();
        if (null != bigI_phb)
        {
	        	phb = bigI_phb.intValue();
        }
        
        BigInteger bigI_color = dec.deserializeInteger();
        if (null != bigI_color)
        {
	        	color = bigI_color.intValue();
        }
        
        domain = dec.deserializeOctetString();

        // The field is read only when isNextOptional returns false for tag 0. Otherwise poOperMask
        // keeps its previous value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The field is preset to 0, so a present field whose integer decodes to null is
            // reported as 0 rather than absent.
            poOperMask = new Integer(0);
            int TagerrForOperMask = Decoder.buildTag(2, 0);
            dec.setNextImplicit(TagerrForOperMask);

            BigInteger bigI_poOperMask = dec.deserializeInteger();
            if (null != bigI_poOperMask)
            {
                poOperMask = bigI_poOperMask.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
	        	poEnableState = new Integer(0);
	        	int TagerrForEnableState = Decoder.buildTag(2, 1);
	        	dec.setNextImplicit(TagerrForEnableState);

	        	// intValue keeps the low 32 bits, so a decoded 2147483648 (2^31) becomes
	        	// -2147483648.
	        	BigInteger bigI_poEnableState = dec.deserializeInteger();      	
	        	if (null != bigI_poEnableState)
	        	{
	        		poEnableState = bigI_poEnableState.intValue();
	        	}
        }

        dec.finishedBy(seq_nr);
    }

    // Printings

    public void print(PrintStream os, int indent)
    {

        // Field lines are indented by indent + 2 spaces and the closing brace by indent alone.
        // Null optional fields are skipped.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("phb = ");
        os.print(phb);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("color = ");
        os.print(color);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("domain = ");
        os.print(FStruFormat.convertToString(domain));
        os.println(',');
        if (null != poOperMask)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (null != poEnableState)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            // poEnableState is the last entry, so it ends with a newline and no comma. If it is
            // null, the line before it keeps its comma.
            os.print("poEnableState = ");
            os.print(poEnableState.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // The output is printed at indent 0 into a buffer. Closing the stream flushes it before
        // the bytes are converted with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
