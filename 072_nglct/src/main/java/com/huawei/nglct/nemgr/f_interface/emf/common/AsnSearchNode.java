/*
 * Describes a search condition: a mandatory match mode followed by an optional label, device IP,
 * device MAC and case flag, encoded as one sequence through the fstru Encoder and Decoder. The
 * match mode is an AsnSearchNodeInt written untagged first, while the optional fields carry
 * implicit tags (2, 0) to (2, 3). The byte arrays use null and iCase uses -1 to mean absent.
 * deserialize walks the same order as serialize, and print renders the same fields as indented
 * text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnSearchNode implements net.quarania.fstru.FStruct
{
	/**
	 * Set by both constructors, so serialize and print call it without a null check; it is encoded
	 * first with no tag of its own.
	 */
	public	AsnSearchNodeInt	iMatch;
	public	byte[]	strLabel;
	public	byte[]	strDevIP;
	public	byte[]	strDevMAC;
	public	int	iCase;
	public AsnSearchNode()
	{
		iMatch = new AsnSearchNodeInt();
		strLabel = null;
		strDevIP = null;
		strDevMAC = null;
		iCase = -1;
	}
	/**
	 * Deep-copies the match mode and each byte array into fresh objects, so the copy shares no
	 * mutable state with the source.
	 */
	public AsnSearchNode(AsnSearchNode p)
	{
		this.iMatch = new AsnSearchNodeInt(p.iMatch);
		this.strLabel = new byte[p.strLabel.length];
		System.arraycopy(p.strLabel, 0, this.strLabel, 0, p.strLabel.length);
		this.strDevIP = new byte[p.strDevIP.length];
		System.arraycopy(p.strDevIP, 0, this.strDevIP, 0, p.strDevIP.length);
		this.strDevMAC = new byte[p.strDevMAC.length];
		System.arraycopy(p.strDevMAC, 0, this.strDevMAC, 0, p.strDevMAC.length);
		this.iCase = p.iCase;
	}

	public void serialize(final net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		// The match mode goes before the optional tagged fields, and deserialize reads it at the
		// same point.
		iMatch.serialize(enc);
		if (strLabel != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}
		if (strDevIP != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeOctetString(strDevIP);
		}
		if (strDevMAC != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			enc.serializeOctetString(strDevMAC);
		}
		// An iCase of -1 is left out, so -1 is never transmitted as a value.
		if (iCase != -1)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			enc.serializeInteger(iCase);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Fills iMatch in place, then reads each optional field only when isNextOptional returns false
	 * for its tag; absent fields keep their current values.
	 */
	public void deserialize(final net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		iMatch.deserialize(dec);
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			strDevIP = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			strDevMAC = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			iCase = dec.deserializeIntegerAsInt();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the match mode through its own print with indent+2, then the optional fields that are
	 * set, and closes with a brace at indent spaces.
	 */
	public void print(final java.io.PrintStream os, int indent)
	{

		os.println("-- asn file name: AsnSearchNode --");
		os.println("{ -- SEQUENCE --");
			for (int i=0; i<indent+2; i++) os.print(' ');
			os.print("iMatch = ");
			iMatch.print(os, indent+2);
		os.println(',');
			if (strLabel != null)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("strLabel = ");
				try
				{
					new net.quarania.util.FormatedOutputStream(os)
						.write(strLabel);
				}
				catch (java.io.IOException x)
				{
					os.print("( unprintable OCTET STRING value )");
				}
			}
		os.println(',');
			if (strDevIP != null)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("strDevIP = ");
				try
				{
					new net.quarania.util.FormatedOutputStream(os)
						.write(strDevIP);
				}
				catch (java.io.IOException x)
				{
					os.print("( unprintable OCTET STRING value )");
				}
			}
		os.println(',');
			if (strDevMAC != null)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("strDevMAC = ");
				try
				{
					new net.quarania.util.FormatedOutputStream(os)
						.write(strDevMAC);
				}
				catch (java.io.IOException x)
				{
					os.print("( unprintable OCTET STRING value )");
				}
			}
		os.println(',');
			if (iCase != -1)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("iCase = ");
				os.print(iCase);
			}
		os.println();
		for (int i=0; i<indent; i++) os.print(' ');
		os.print('}');

	}

	/**
	 * Prints with no extra indentation.
	 */
	public void print(final java.io.PrintStream os)
	{
		print(os, 0);
	}

}
