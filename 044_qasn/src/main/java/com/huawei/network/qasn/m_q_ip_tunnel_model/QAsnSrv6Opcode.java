/*
 * Models a SEQUENCE of eight optional members, each held in a public field where null means
 * absent, and converts it to and from an FStru stream. serialize writes each non-null member with
 * an implicit tag whose second argument matches the bracketed number in the definition above, in
 * order 0 to 7. deserialize probes the same tags in the same order, so the two methods must change
 * together. The copy constructor, print and toString work on the same eight fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 definition:
 * <pre>
 * 
 *  QAsnSrv6Opcode ::= SEQUENCE {
 *   poEndDt4Opcode [0] IMPLICIT AsnEndDt4Opcode OPTIONAL,
 *   poEndDt6Opcode [1] IMPLICIT QAsnEndDt6Opcode OPTIONAL,
 *   poEndDt2uOpcode [2] IMPLICIT QAsnEndDt2uOpcode OPTIONAL,
 *   poEndDt2ulOpcode [3] IMPLICIT QAsnEndDt2ulOpcode OPTIONAL,
 *   poEndDt2mOpcode [4] IMPLICIT QAsnEndDt2mOpcode OPTIONAL,
 *   poEndOpOpcode [5] IMPLICIT QAsnEndOpOpcode OPTIONAL,
 *   poOperMask [6] IMPLICIT INTEGER OPTIONAL,
 *   poEndxOpcode [7] IMPLICIT QAsnEndxOpcode OPTIONAL
 *  }
 * 
 * </pre>
 */
public class QAsnSrv6Opcode
	implements FStruct
{
    /**
     * Every member is optional; serialize, the copy constructor and print all skip a null field.
     */
    public AsnEndDt4Opcode poEndDt4Opcode = null;
    public QAsnEndDt6Opcode poEndDt6Opcode = null;
    public QAsnEndDt2uOpcode poEndDt2uOpcode = null;
    public QAsnEndDt2ulOpcode poEndDt2ulOpcode = null;
    public QAsnEndDt2mOpcode poEndDt2mOpcode = null;
    public QAsnEndOpOpcode poEndOpOpcode = null;
    /**
     * Held as a boxed Integer so that null can mark absence; on the wire it is an INTEGER.
     */
    public Integer poOperMask = null;
    public QAsnEndxOpcode poEndxOpcode = null;

	/**
	 * The default constructor.
	 */
	public QAsnSrv6Opcode()
	{
		super();
	}

	/**
	 * The copy constructor.
	 */
	public QAsnSrv6Opcode(QAsnSrv6Opcode arg)
	{
		super();
        // Each present nested member gets a new object built by its own copy constructor, so this
        // object does not hold arg's member objects.
        if (null != arg.poEndDt4Opcode)
        {
            poEndDt4Opcode = new AsnEndDt4Opcode (arg.poEndDt4Opcode);
        }
        if (null != arg.poEndDt6Opcode)
        {
            poEndDt6Opcode = new QAsnEndDt6Opcode (arg.poEndDt6Opcode);
        }
        if (null != arg.poEndDt2uOpcode)
        {
            poEndDt2uOpcode = new QAsnEndDt2uOpcode (arg.poEndDt2uOpcode);
        }
        if (null != arg.poEndDt2ulOpcode)
        {
            poEndDt2ulOpcode = new QAsnEndDt2ulOpcode (arg.poEndDt2ulOpcode);
        }
        if (null != arg.poEndDt2mOpcode)
        {
            poEndDt2mOpcode = new QAsnEndDt2mOpcode (arg.poEndDt2mOpcode);
        }
        if (null != arg.poEndOpOpcode)
        {
            poEndOpOpcode = new QAsnEndOpOpcode (arg.poEndOpOpcode);
        }
        if (null != arg.poOperMask)
        {
            // Integer is immutable, so the copy can share the same boxed value.
            poOperMask = arg.poOperMask;
        }
        if (null != arg.poEndxOpcode)
        {
            poEndxOpcode = new QAsnEndxOpcode (arg.poEndxOpcode);
        }
	}

	/**
     * Encode the data type into an FSStream.
	 */
    public void serialize(Encoder enc) throws FStruException
    {
    	// seq_nr identifies the sequence just opened; finishedBy at the end closes it, so every
    	// member must be written between the two calls.
    	final int seq_nr = enc.serializeSequence();
        if (null != poEndDt4Opcode)
        {
            // Each tag is set immediately before its member is written, so it applies to that
            // member's own encoding in place of its default tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poEndDt4Opcode.serialize(enc);
        }
        if (null != poEndDt6Opcode)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poEndDt6Opcode.serialize(enc);
        }
        if (null != poEndDt2uOpcode)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poEndDt2uOpcode.serialize(enc);
        }
        if (null != poEndDt2ulOpcode)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poEndDt2ulOpcode.serialize(enc);
        }
        if (null != poEndDt2mOpcode)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poEndDt2mOpcode.serialize(enc);
        }
        if (null != poEndOpOpcode)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poEndOpOpcode.serialize(enc);
        }
        if (null != poOperMask)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            // The boxed value is turned into a BigInteger because the encoder writes INTEGER
            // values from BigInteger; for example, 5 is written as INTEGER 5 under tag number 6.
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (null != poEndxOpcode)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poEndxOpcode.serialize(enc);
        }
		enc.finishedBy(seq_nr);
    }

	/**
	 * Decode the data type from an FSStream.
	 */
    public void deserialize(Decoder dec) throws FStruException
    {
    	final int seq_nr = dec.deserializeSequence();
        // A member is decoded only when isNextOptional returns false for its tag; otherwise the
        // field keeps its current value, which is null on a new object but stays unchanged if this
        // object is decoded into again.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            poEndDt4Opcode = new AsnEndDt4Opcode();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poEndDt4Opcode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
        {
            poEndDt6Opcode = new QAsnEndDt6Opcode();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poEndDt6Opcode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false)
        {
            poEndDt2uOpcode = new QAsnEndDt2uOpcode();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poEndDt2uOpcode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false)
        {
            poEndDt2ulOpcode = new QAsnEndDt2ulOpcode();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poEndDt2ulOpcode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false)
        {
            poEndDt2mOpcode = new QAsnEndDt2mOpcode();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poEndDt2mOpcode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false)
        {
            poEndOpOpcode = new QAsnEndOpOpcode();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poEndOpOpcode.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 6)) == false)
        {
            // poOperMask is set to 0 before reading, so a present member whose decoded BigInteger
            // is null ends up as 0 rather than null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
            	// intValue keeps only the low 32 bits, so, for example, a decoded 4294967297
            	// becomes 1.
            	poOperMask = bi.intValue();
             
            }
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 7)) == false)
        {
            poEndxOpcode = new QAsnEndxOpcode();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poEndxOpcode.deserialize(dec);
        }
		// Closing with seq_nr ends the sequence opened at the start of this method.
		dec.finishedBy(seq_nr);
    }

	/**
	 * Print with indent level.
	 */
	public void print(PrintStream os, int indent)
	{
		// The header line ends with a newline but the closing brace does not, so the caller
		// decides what follows the brace.
		os.println("{ -- SEQUENCE --");
        if (null != poEndDt4Opcode)
        {
            // Members are indented two spaces deeper than the brace, and nested values are printed
            // with that deeper indent.
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndDt4Opcode = ");
            poEndDt4Opcode.print(os, indent + 2);
            os.println(',');
         
        }
        if (null != poEndDt6Opcode)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndDt6Opcode = ");
            poEndDt6Opcode.print(os, indent + 2);
            os.println(',');
         
        }
        if (null != poEndDt2uOpcode)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndDt2uOpcode = ");
            poEndDt2uOpcode.print(os, indent + 2);
            os.println(',');
         
        }
        if (null != poEndDt2ulOpcode)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndDt2ulOpcode = ");
            poEndDt2ulOpcode.print(os, indent + 2);
            os.println(',');
         
        }
        if (null != poEndDt2mOpcode)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndDt2mOpcode = ");
            poEndDt2mOpcode.print(os, indent + 2);
            os.println(',');
         
        }
        if (null != poEndOpOpcode)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndOpOpcode = ");
            poEndOpOpcode.print(os, indent + 2);
            os.println(',');
         
        }
        if (null != poOperMask)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            // poOperMask is printed as its decimal value; for example, 5 at indent 0 gives two
            // spaces, poOperMask = 5, and a comma.
            os.print(poOperMask.toString());
            os.println(',');
         
        }
        if (null != poEndxOpcode)
        {
            for (int ii = 0; ii < indent + 2; ii ++)
            {
                os.print(' ');
            }
            os.print("poEndxOpcode = ");
            poEndxOpcode.print(os, indent + 2);
            // poEndxOpcode, the last member, ends its line without a comma.
            os.println();
        }
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print on PrintStream.
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Print to String.
	 */
	public String toString()
	{
		// Prints at indent 0 into an in-memory buffer; closing the PrintStream flushes it before
		// the bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
