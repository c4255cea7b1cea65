/*
 * Holds one record keyed by an integer neID, plus up to five optional nested parts, and converts
 * it to and from an encoded sequence. serialize writes neID with no tag, then writes each non-null
 * part under implicit tag (2, n), where n runs from 0 to 4. deserialize reads them back in the
 * same order, so the tags, the order and the set of fields must stay in step between the two
 * methods. Each nested part encodes, decodes, copies and prints itself through its own methods.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpSmartClock implements FStruct
{
	/**
	 * Stays -1 until it is set or decoded. Unlike the fields below, it is encoded every time and
	 * never treated as absent.
	 */
	public int neID = -1;

	public QAsnPtpCommon poPtpCommon = null;

	public QAsnPtpSrcPortStateList poPtpSrcPortState = null;

	public QAsnPtpPortPacketList poPtpPortPacketList = null;

	public QAsnPtpSrcBitsAttrList poPtpSrcBitsAttrList = null;

	public QAsnNVSList poExtendAttrs = null;


	public QAsnPtpSmartClock()
	{
	}

	/**
	 * Copies neID and rebuilds each present nested part through that part's copy constructor. The
	 * packet list's copy constructor shares its packet objects, so those objects are not
	 * duplicated.
	 */
	public QAsnPtpSmartClock(QAsnPtpSmartClock arg)
	{
		this.neID = arg.neID;
		if ( arg.poPtpCommon != null )
		{
			this.poPtpCommon = new QAsnPtpCommon(arg.poPtpCommon);
		}

		if ( arg.poPtpSrcPortState != null )
		{
			this.poPtpSrcPortState = new QAsnPtpSrcPortStateList(arg.poPtpSrcPortState);
		}

		if ( arg.poPtpPortPacketList != null )
		{
			this.poPtpPortPacketList = new QAsnPtpPortPacketList(arg.poPtpPortPacketList);
		}

		if ( arg.poPtpSrcBitsAttrList != null )
		{
			this.poPtpSrcBitsAttrList = new QAsnPtpSrcBitsAttrList(arg.poPtpSrcBitsAttrList);
		}

		if ( arg.poExtendAttrs != null )
		{
			this.poExtendAttrs = new QAsnNVSList(arg.poExtendAttrs);
		}

	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// neID is written first with no tag, which matches the read in deserialize that has no tag
		// either.
		enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));

		if ( null != this.poPtpCommon )
		{
			// Each part's tag is set directly before its serialize call, so that part's outer
			// element carries the tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poPtpCommon.serialize(enc);

		}

		if ( null != this.poPtpSrcPortState )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poPtpSrcPortState.serialize(enc);

		}

		if ( null != this.poPtpPortPacketList )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poPtpPortPacketList.serialize(enc);

		}

		if ( null != this.poPtpSrcBitsAttrList )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poPtpSrcBitsAttrList.serialize(enc);

		}

		if ( null != this.poExtendAttrs )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poExtendAttrs.serialize(enc);

		}

		enc.finishedBy(seq_nr);
	}



	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// If deserializeInteger returns null, neID keeps its current value, which is -1 on a fresh
		// instance.
		java.math.BigInteger bi =  dec.deserializeInteger();
		if (null != bi)
		{
			this.neID = bi.intValue();
		}

		// A part whose tag is absent is left as it was; it is null only on a fresh instance.
		if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			// Each part is created empty, then fills itself from the decoder once its implicit tag
			// is set.
			this.poPtpCommon = new QAsnPtpCommon();

			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poPtpCommon.deserialize(dec);
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			this.poPtpSrcPortState = new QAsnPtpSrcPortStateList();

			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poPtpSrcPortState.deserialize(dec);
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
		{
			this.poPtpPortPacketList = new QAsnPtpPortPacketList();

			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poPtpPortPacketList.deserialize(dec);
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 3)) )
		{
			this.poPtpSrcBitsAttrList = new QAsnPtpSrcBitsAttrList();

			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poPtpSrcBitsAttrList.deserialize(dec);
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 4)) )
		{
			this.poExtendAttrs = new QAsnNVSList();

			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poExtendAttrs.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}



	/**
	 * Always prints neID, and prints each present part nested at indent + 2. Every part line ends
	 * with a comma except poExtendAttrs, which ends with a plain newline. The closing brace at
	 * indent has no newline after it.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		if ( null != this.poPtpCommon )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpCommon = ");
			this.poPtpCommon.print(os, indent + 2);
			os.println(',');
		}

		if ( null != this.poPtpSrcPortState )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpSrcPortState = ");
			this.poPtpSrcPortState.print(os, indent + 2);
			os.println(',');
		}

		if ( null != this.poPtpPortPacketList )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpPortPacketList = ");
			this.poPtpPortPacketList.print(os, indent + 2);
			os.println(',');
		}

		if ( null != this.poPtpSrcBitsAttrList )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpSrcBitsAttrList = ");
			this.poPtpSrcBitsAttrList.print(os, indent + 2);
			os.println(',');
		}

		if ( null != this.poExtendAttrs )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poExtendAttrs = ");
			this.poExtendAttrs.print(os, indent + 2);
			os.println();
		}

		for ( ii = 0; ii < indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	/**
	 * Builds the text of print(os, 0) in memory and turns it into a String using the platform
	 * default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
