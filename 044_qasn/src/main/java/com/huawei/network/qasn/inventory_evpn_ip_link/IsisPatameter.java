/*
 * Holds a mandatory integer isisProcessID and five optional Integer settings, and moves them to
 * and from an encoded SEQUENCE. The mandatory value is always written. Each optional one is
 * written under its own implicit tag only when non-null, and is read back only when the decoder
 * reports that tag next, so null means absent on both sides. serialize, deserialize, print and the
 * copy constructor all visit the fields in one fixed order. print and toString give an indented
 * text view.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class IsisPatameter implements FStruct
{

    // Constructors

    public IsisPatameter ()
	{
		super();
	}

    public IsisPatameter(IsisPatameter arg)
	{
		super();
		// Every value is copied as an int or as a shared Integer object. A null optional in arg
		// stays null here because the field starts out null.
		isisProcessID = arg.isisProcessID;
		if (arg.isisLevelType != null)
		{
			isisLevelType = arg.isisLevelType;
		}

		if (arg.isisCostL1Hello != null)
		{
			isisCostL1Hello = arg.isisCostL1Hello;
		}

		if (arg.isisCostL2Hello != null)
		{
			isisCostL2Hello = arg.isisCostL2Hello;
		}

		if (arg.isisTeMetric != null)
		{
			isisTeMetric = arg.isisTeMetric;
		}

		if (arg.poIsisNetType != null)
		{
			poIsisNetType = arg.poIsisNetType;
		}

	}

 
    // Member variables    


	public int isisProcessID;
    
    {
        // On a fresh object, isisProcessID still holds -1 after deserialize if the decoder yields
        // no integer for it.
        isisProcessID = -1;
    }

	public Integer isisLevelType;        

	public Integer isisCostL1Hello;        

	public Integer isisCostL2Hello;        

	public Integer isisTeMetric;        

	public Integer poIsisNetType;        

    
    // FStruct interface methods

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// The mandatory field has no implicit tag and comes before every tagged optional field.
		enc.serializeInteger(BigInteger.valueOf(isisProcessID));
		if (isisLevelType != null)
		{
			// Tags are built from (2, n), with n running from 0 to 4 in field order: isisLevelType
			// 0, isisCostL1Hello 1, isisCostL2Hello 2, isisTeMetric 3 and poIsisNetType 4.
			// deserialize checks the same numbers in the same order, so both must change together.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(isisLevelType.intValue()));
		}

		if (isisCostL1Hello != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(isisCostL1Hello.intValue()));
		}

		if (isisCostL2Hello != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(isisCostL2Hello.intValue()));
		}

		if (isisTeMetric != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(isisTeMetric.intValue()));
		}

		if (poIsisNetType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poIsisNetType.intValue()));
		}


		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			isisProcessID = bi.intValue();
		}
		// For example, if only isisCostL2Hello was set, the encoding holds the process ID and the
		// tag (2, 2) field. The checks for tags 0 and 1 find nothing, so those fields stay null,
		// and the third check reads the value. A present field whose integer comes back null is
		// left at 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			isisLevelType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				isisLevelType = bi1.intValue();
			}
				
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			isisCostL1Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				isisCostL1Hello = bi1.intValue();
			}
				
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			isisCostL2Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				isisCostL2Hello = bi1.intValue();
			}
				
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			isisTeMetric = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				isisTeMetric = bi1.intValue();
			}
				
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			poIsisNetType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				poIsisNetType = bi1.intValue();
			}
				
		}


		// Ends the sequence with the number from deserializeSequence, after all five optional
		// checks have run.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isisProcessID = ");
		os.print(isisProcessID);
		os.println(',');
		// Absent optional fields print no line at all. Only poIsisNetType ends its line without a
		// comma.
		if (isisLevelType != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("isisLevelType = ");
			os.print(isisLevelType.toString());
			os.println(',');
		}

		if (isisCostL1Hello != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("isisCostL1Hello = ");
			os.print(isisCostL1Hello.toString());
			os.println(',');
		}

		if (isisCostL2Hello != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("isisCostL2Hello = ");
			os.print(isisCostL2Hello.toString());
			os.println(',');
		}

		if (isisTeMetric != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("isisTeMetric = ");
			os.print(isisTeMetric.toString());
			os.println(',');
		}

		if (poIsisNetType != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poIsisNetType = ");
			os.print(poIsisNetType.toString());
			os.println();
		}

        for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

    public String toString()
	{

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();

	}


}
