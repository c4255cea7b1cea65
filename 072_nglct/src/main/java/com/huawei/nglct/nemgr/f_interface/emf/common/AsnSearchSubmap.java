/*
 * Describes a submap search condition as one sequence: a mandatory match mode, written untagged
 * first as an AsnSearchSubmapInt, and an optional label under implicit tag (2, 0). serialize and
 * deserialize use the same order, and a null label means the label is omitted. print shows both
 * fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnSearchSubmap implements net.quarania.fstru.FStruct
{
	public	AsnSearchSubmapInt	iMatch;
	public	byte[]	strLabel;
	public AsnSearchSubmap()
	{
		iMatch = new AsnSearchSubmapInt();
		strLabel = null;
	}
	/**
	 * Makes a new match mode object and a new label array, so the copy shares no mutable state
	 * with the source.
	 */
	public AsnSearchSubmap(AsnSearchSubmap p)
	{
		this.iMatch = new AsnSearchSubmapInt(p.iMatch);
		this.strLabel = new byte[p.strLabel.length];
		System.arraycopy(p.strLabel, 0, this.strLabel, 0, p.strLabel.length);
	}

	public void serialize(final net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		iMatch.serialize(enc);
		if (strLabel != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Decodes the match mode into the existing iMatch, then reads the label only when
	 * isNextOptional returns false for tag (2, 0); otherwise strLabel keeps its current value.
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
		dec.finishedBy(seq_nr);
	}

	public void print(final java.io.PrintStream os, int indent)
	{

		os.println("-- asn file name: AsnSearchSubmap --");
		os.println("{ -- SEQUENCE --");
			for (int i=0; i<indent+2; i++) os.print(' ');
			os.print("iMatch = ");
			iMatch.print(os, indent+2);
		os.println(',');
			// If FormatedOutputStream throws IOException, a fixed placeholder replaces the label
			// bytes.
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
		os.println();
		for (int i=0; i<indent; i++) os.print(' ');
		os.print('}');

	}

	public void print(final java.io.PrintStream os)
	{
		print(os, 0);
	}

}
