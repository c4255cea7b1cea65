/*
 * Carries a search response: an integer result that is always encoded, followed by an optional
 * list of AsnDistinguishedResource entries under implicit tag (2, 0). serialize writes the list
 * only when reslist is non-null, and deserialize creates a new list only when isNextOptional
 * returns false for that tag. A response with no list therefore decodes with reslist unchanged,
 * which is null after the no-argument constructor.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnSearchResourceRsp implements net.quarania.fstru.FStruct
{
	public	int	result;
	public	AsnSearchResourceRspSeqOf	reslist;
	public AsnSearchResourceRsp()
	{
		reslist = null;
	}
	/**
	 * Builds a new list holding the same entries as the source's list.
	 */
	public AsnSearchResourceRsp(AsnSearchResourceRsp p)
	{
		this.result = p.result;
		this.reslist = new AsnSearchResourceRspSeqOf(p.reslist);
	}

	public void serialize(final net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(result);
		if (reslist != null)
		{
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			// The list writes its own sequence-of header, and the implicit tag set just before
			// applies to it.
			reslist.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(final net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		result = dec.deserializeIntegerAsInt();
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
		{
			// A fresh list is made before decoding, so entries are not appended to a list left
			// over from an earlier call.
			reslist = new AsnSearchResourceRspSeqOf();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			reslist.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints result, then reslist when present at indent+2, and closes with a brace at indent
	 * spaces.
	 */
	public void print(final java.io.PrintStream os, int indent)
	{

		os.println("-- asn file name: AsnSearchResourceRsp --");
		os.println("{ -- SEQUENCE --");
			for (int i=0; i<indent+2; i++) os.print(' ');
			os.print("result = ");
			os.print(result);
		os.println(',');
			if (reslist != null)
			{
				for (int i=0; i<indent+2; i++) os.print(' ');
				os.print("reslist = ");
				reslist.print(os, indent+2);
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
