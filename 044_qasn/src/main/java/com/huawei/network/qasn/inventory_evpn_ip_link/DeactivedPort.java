/*
 * Describes one port to deactivate: link bytes, an integer neID, a QAsnUniResID port index and
 * three optional Integer flags. It moves these to and from an encoded SEQUENCE. serialize and
 * deserialize walk the fields in one fixed order. Each flag is written only when non-null and read
 * back only when the decoder finds its tag, so a null flag and an absent field mean the same.
 * print renders the fields as indented text, and toString captures that output.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class DeactivedPort implements FStruct
{

    // Constructors

    public DeactivedPort ()
	{
		super();
	}

    public DeactivedPort(DeactivedPort arg)
	{
		super();
		// ipLinkId gets its own array, so later writes to either object's bytes stay apart.
		// arg.ipLinkId must be non-null here, or reading its length throws NullPointerException.
		ipLinkId = new byte[arg.ipLinkId.length];
		System.arraycopy(arg.ipLinkId, 0, ipLinkId, 0, arg.ipLinkId.length);
		neID = arg.neID;
		portIndex = new QAsnUniResID(arg.portIndex);
		// The null checks only keep absent flags absent; the Integer objects themselves are
		// shared.
		if (arg.poIsIpAddressDelete != null)
		{
			poIsIpAddressDelete = arg.poIsIpAddressDelete;
		}

		if (arg.poIsArpDelete != null)
		{
			poIsArpDelete = arg.poIsArpDelete;
		}

		if (arg.poIsBfdDelete != null)
		{
			poIsBfdDelete = arg.poIsBfdDelete;
		}

	}

 
    // Member variables    


	public byte[] ipLinkId;

	public int neID;
    
    {
        // On a fresh object, neID still holds -1 after deserialize if the decoder yields no
        // integer for it.
        neID = -1;
    }

	public QAsnUniResID portIndex;
    
    {
        // Created up front so deserialize can decode into portIndex in place.
        portIndex = new QAsnUniResID();        
    }

	public Integer poIsIpAddressDelete;        

	public Integer poIsArpDelete;        

	public Integer poIsBfdDelete;        

    
    // FStruct interface methods

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(ipLinkId);
		enc.serializeInteger(BigInteger.valueOf(neID));
		portIndex.serialize(enc);
		if (poIsIpAddressDelete != null)
		{
			// Each flag gets an implicit tag built from (2, n), with n counting 0, 1, 2 in field
			// order. deserialize looks for the same three tags, so changing the numbers on one
			// side alone breaks decoding.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poIsIpAddressDelete.intValue()));
		}

		if (poIsArpDelete != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poIsArpDelete.intValue()));
		}

		if (poIsBfdDelete != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poIsBfdDelete.intValue()));
		}


		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		ipLinkId = dec.deserializeOctetString();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			neID = bi.intValue();
		}
		portIndex.deserialize(dec);
		// A present field is first set to 0, so a null integer from the decoder leaves the flag at
		// 0 rather than null. An absent field keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poIsIpAddressDelete = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				poIsIpAddressDelete = bi1.intValue();
			}
				
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poIsArpDelete = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				poIsArpDelete = bi1.intValue();
			}
				
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poIsBfdDelete = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				poIsBfdDelete = bi1.intValue();
			}
				
		}


		// Closes the sequence using the number returned by deserializeSequence, mirroring
		// finishedBy in serialize.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("ipLinkId = ");
		os.print(FStruFormat.convertToString(ipLinkId));
		os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os,indent + 2);
		os.println(',');
		if (poIsIpAddressDelete != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poIsIpAddressDelete = ");
			os.print(poIsIpAddressDelete.toString());
			os.println(',');
		}

		if (poIsArpDelete != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poIsArpDelete = ");
			os.print(poIsArpDelete.toString());
			os.println(',');
		}

		if (poIsBfdDelete != null)
		{
        	for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poIsBfdDelete = ");
			os.print(poIsBfdDelete.toString());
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
