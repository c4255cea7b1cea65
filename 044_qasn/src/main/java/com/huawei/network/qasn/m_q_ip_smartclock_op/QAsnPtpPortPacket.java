/*
 * Holds one record made of a required byte-string name and up to nine optional values, and
 * converts it to and from an encoded sequence through the Encoder and Decoder it is given.
 * serialize writes the name with no tag, then writes each non-null optional field under its own
 * implicit tag built from (2, n), where n runs from 0 to 8 in field order. deserialize reads the
 * elements back in that same order, so the two methods and their tag numbers must change together.
 * print renders the fields as an indented text block, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPtpPortPacket implements FStruct
{
	/**
	 * The copy constructor reads this array's length without a null check, so it must be set
	 * before a copy is made; serialize and deserialize treat it as the one element that is always
	 * present.
	 */
	public byte[] ptpClkSrcName;

	/**
	 * Each po field below is optional: null means absent, so the field is neither encoded nor
	 * printed.
	 */
	public byte[] poPtpClkSrcFDN = null;

	public Integer poPtpSrcPEMode = null;

	public Integer poPtpSyncInterval = null;

	public Integer poPtpDlyReqInterval = null;

	public Integer poPtpPdlyReqInterval = null;

	public Integer poPtpAnnInterval = null;

	public Integer poPtpAnnRecvTimeout = null;

	public Integer poMask = null;

	/**
	 * Encoded last, under tag (2, 8), and it encodes, decodes and prints itself.
	 */
	public QAsnNVSList poExtendAttrs = null;


	public QAsnPtpPortPacket()
	{
	}

	/**
	 * Builds an independent copy. Both byte arrays are duplicated, so later edits to one object's
	 * arrays do not reach the other. The Integer fields can be shared because Integer is
	 * immutable, and the nested list is rebuilt through its own copy constructor. Optional fields
	 * that are null in arg stay null here.
	 */
	public QAsnPtpPortPacket(QAsnPtpPortPacket arg)
	{
		this.ptpClkSrcName = new byte [ arg.ptpClkSrcName.length ];
		System.arraycopy(arg.ptpClkSrcName,0,this.ptpClkSrcName,0,arg.ptpClkSrcName.length);
		if ( arg.poPtpClkSrcFDN != null )
			{
			this.poPtpClkSrcFDN = new byte [ arg.poPtpClkSrcFDN.length ];
			System.arraycopy(arg.poPtpClkSrcFDN,0,this.poPtpClkSrcFDN,0,arg.poPtpClkSrcFDN.length);
		}

		if ( arg.poPtpSrcPEMode != null )
		{
			this.poPtpSrcPEMode = arg.poPtpSrcPEMode;
		}

		if ( arg.poPtpSyncInterval != null )
		{
			this.poPtpSyncInterval = arg.poPtpSyncInterval;
		}

		if ( arg.poPtpDlyReqInterval != null )
		{
			this.poPtpDlyReqInterval = arg.poPtpDlyReqInterval;
		}

		if ( arg.poPtpPdlyReqInterval != null )
		{
			this.poPtpPdlyReqInterval = arg.poPtpPdlyReqInterval;
		}

		if ( arg.poPtpAnnInterval != null )
		{
			this.poPtpAnnInterval = arg.poPtpAnnInterval;
		}

		if ( arg.poPtpAnnRecvTimeout != null )
		{
			this.poPtpAnnRecvTimeout = arg.poPtpAnnRecvTimeout;
		}

		if ( arg.poMask != null )
		{
			this.poMask = arg.poMask;
		}

		if ( arg.poExtendAttrs != null )
		{
			this.poExtendAttrs = new QAsnNVSList(arg.poExtendAttrs);
		}

	}


	/**
	 * Writes the fields inside one sequence that is opened here and closed by finishedBy(seq_nr).
	 * The order of the writes fixes the order that deserialize reads.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(this.ptpClkSrcName);

		if ( null != this.poPtpClkSrcFDN )
		{
			// The implicit tag is set directly before the write it belongs to. Each optional field
			// gets a distinct tag number so the reader can tell which fields are present.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.poPtpClkSrcFDN);
		}

		if ( null != this.poPtpSrcPEMode )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poPtpSrcPEMode.intValue()));

		}

		if ( null != this.poPtpSyncInterval )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poPtpSyncInterval.intValue()));

		}

		if ( null != this.poPtpDlyReqInterval )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poPtpDlyReqInterval.intValue()));

		}

		if ( null != this.poPtpPdlyReqInterval )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poPtpPdlyReqInterval.intValue()));

		}

		if ( null != this.poPtpAnnInterval )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poPtpAnnInterval.intValue()));

		}

		if ( null != this.poPtpAnnRecvTimeout )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poPtpAnnRecvTimeout.intValue()));

		}

		if ( null != this.poMask )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(java.math.BigInteger.valueOf(this.poMask.intValue()));

		}

		if ( null != this.poExtendAttrs )
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			this.poExtendAttrs.serialize(enc);

		}

		// Closes the sequence using the number that serializeSequence returned at the top.
		enc.finishedBy(seq_nr);
	}



	/**
	 * Reads the elements in the order serialize wrote them. A field whose tag does not come next
	 * is left untouched, so it is null only when this runs on a fresh instance; a reused object
	 * keeps its earlier value for that field.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The name has no presence check; it is always read first.
		this.ptpClkSrcName = dec.deserializeOctetString();

		// When isNextOptional returns false, the element with this tag comes next and is read;
		// when it returns true, the field was omitted.
		if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poPtpClkSrcFDN = dec.deserializeOctetString();
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			// The field is set to 0 before the read. If deserializeInteger returns null, the field
			// ends as 0 rather than null and still counts as present.
			this.poPtpSrcPEMode = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 1));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				// intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes
				// 5.
				this.poPtpSrcPEMode = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
		{
			this.poPtpSyncInterval = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 2));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poPtpSyncInterval = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 3)) )
		{
			this.poPtpDlyReqInterval = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 3));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poPtpDlyReqInterval = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 4)) )
		{
			this.poPtpPdlyReqInterval = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 4));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poPtpPdlyReqInterval = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 5)) )
		{
			this.poPtpAnnInterval = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 5));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poPtpAnnInterval = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 6)) )
		{
			this.poPtpAnnRecvTimeout = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 6));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poPtpAnnRecvTimeout = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 7)) )
		{
			this.poMask = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 7));
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
				this.poMask = bi.intValue();
			}
		}

		if ( !dec.isNextOptional(Decoder.buildTag(2, 8)) )
		{
			// The list is created empty first so it can fill itself from the decoder after its tag
			// is set.
			this.poExtendAttrs = new QAsnNVSList();

			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.poExtendAttrs.deserialize(dec);
		}

		// Must be given the seq_nr from deserializeSequence so the same sequence is closed.
		dec.finishedBy(seq_nr);
	}



	/**
	 * Prints the fields as a block between braces. Each present field goes on its own line,
	 * indented by indent + 2 spaces and followed by a comma, and absent fields are skipped. The
	 * closing brace is printed at indent with no newline after it, so a caller can add its own
	 * separator. For indent 0 with only the name set, the output is the header line, then two
	 * spaces and "ptpClkSrcName = ..." ending in a comma, then "}".
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
		os.print("ptpClkSrcName = ");
		os.print(FStruFormat.convertToString(this.ptpClkSrcName));
		os.println(',');

		if ( null != this.poPtpClkSrcFDN )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpClkSrcFDN = ");
			os.print(FStruFormat.convertToString(this.poPtpClkSrcFDN));
			os.println(',');
		}

		if ( null != this.poPtpSrcPEMode )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpSrcPEMode = ");
			os.print(this.poPtpSrcPEMode.toString());
			os.println(',');
		}

		if ( null != this.poPtpSyncInterval )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpSyncInterval = ");
			os.print(this.poPtpSyncInterval.toString());
			os.println(',');
		}

		if ( null != this.poPtpDlyReqInterval )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpDlyReqInterval = ");
			os.print(this.poPtpDlyReqInterval.toString());
			os.println(',');
		}

		if ( null != this.poPtpPdlyReqInterval )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpPdlyReqInterval = ");
			os.print(this.poPtpPdlyReqInterval.toString());
			os.println(',');
		}

		if ( null != this.poPtpAnnInterval )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpAnnInterval = ");
			os.print(this.poPtpAnnInterval.toString());
			os.println(',');
		}

		if ( null != this.poPtpAnnRecvTimeout )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPtpAnnRecvTimeout = ");
			os.print(this.poPtpAnnRecvTimeout.toString());
			os.println(',');
		}

		if ( null != this.poMask )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poMask = ");
			os.print(this.poMask.toString());
			os.println(',');
		}

		if ( null != this.poExtendAttrs )
		{
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poExtendAttrs = ");
			// The nested list prints at indent + 2. As the last field, it ends with a plain
			// newline instead of a comma.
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
	 * Renders print(os, 0) into an in-memory buffer. Closing the PrintStream flushes it before the
	 * bytes are turned into a String with the platform default charset.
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
