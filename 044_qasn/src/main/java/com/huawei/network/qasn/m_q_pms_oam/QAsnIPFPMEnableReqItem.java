/*
 * Holds one enable-request item: eight mandatory integers, then five optional fields (four
 * integers and an octet string), coded as one sequence. The mandatory fields are written and read
 * by position. Each optional field is written only when non-null, under its own implicit tag built
 * from (2, 0) through (2, 4), and is read back only when the decoder finds that tag next.
 * serialize and deserialize must list the fields in the same order, and print shows the optional
 * fields only when they are set.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** struct QAsnIPFPMEnableReqItem */
public class QAsnIPFPMEnableReqItem implements FStruct
{
	/**
	 * The sequence number of the request
	 */
	public BigInteger	iSeq;
	/** The neID */
	public int			neID		= -1;
	/** The monitor type */
	public BigInteger	iMonitorType;
	/**
	 * The instance ID of the monitored object
	 */
	public BigInteger	iInstanceID;
	/** The TLP type */
	public BigInteger	iTlpType;
	/**
	 * iLossMeasEnable
	 */
	public BigInteger	iLossMeasEnable;

	/**
	 * iDelayMeasEnable
	 */
	public BigInteger	iDelayMeasEnable;

	/**
	 * iMeasType
	 */
	public BigInteger	iMeasType;
	/**
	 * Forward TlpID (Optional).
	 */
	public BigInteger	iForwardTlpID		= null;
	/**
	 * Backward TlpID (Optional).
	 */
	public BigInteger	ibackwardTlpID		= null;
	/**
	 * parm iTestTime (Optional)
	 */
	public BigInteger	iTestTime			= null;
	/**
	 * parm irole (Optional)
	 */
	public BigInteger	irole				= null;
	/**
	 * FDN (Optional)
	 */
	public byte[]		strFDN				= null;

	/** creates new QAsnIPFPMEnableReqItem */
	public QAsnIPFPMEnableReqItem()
	{
	}

	/** Copy constructor. */
	public QAsnIPFPMEnableReqItem(QAsnIPFPMEnableReqItem arg)
	{
		// BigInteger values are immutable, so sharing references with arg is enough for the
		// integer fields.
		iSeq = arg.iSeq;
		neID = arg.neID;
		iMonitorType = arg.iMonitorType;
		iInstanceID = arg.iInstanceID;
		iTlpType = arg.iTlpType;
		iLossMeasEnable = arg.iLossMeasEnable;
		iDelayMeasEnable = arg.iDelayMeasEnable;
		iMeasType = arg.iMeasType;

		// When arg's optional fields are null, this copy's fields stay null, matching their
		// defaults.
		if (arg.iForwardTlpID != null)
		{
			iForwardTlpID = arg.iForwardTlpID;
		}
		if (arg.ibackwardTlpID != null)
		{
			ibackwardTlpID = arg.ibackwardTlpID;
		}
		if (arg.iTestTime != null)
		{
			iTestTime = arg.iTestTime;
		}

		if (arg.irole != null)
		{
			irole = arg.irole;
		}
		if (arg.strFDN != null)
		{
			// strFDN gets its own array, so later changes to arg's bytes do not reach this copy.
			strFDN = new byte[arg.strFDN.length];
			System.arraycopy(arg.strFDN, 0, strFDN, 0, arg.strFDN.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iSeq);
		// neID is widened to BigInteger for the encoder; if it was never set, the default -1 is
		// written.
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(iMonitorType);
		enc.serializeInteger(iInstanceID);
		enc.serializeInteger(iTlpType);
		enc.serializeInteger(iLossMeasEnable);
		enc.serializeInteger(iDelayMeasEnable);
		enc.serializeInteger(iMeasType);
		// Each optional field is emitted only when non-null. setNextImplicit must come directly
		// before its serialize call so the tag applies to that element and not to a later one.
		if (iForwardTlpID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iForwardTlpID);
		}

		if (ibackwardTlpID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(ibackwardTlpID);
		}
		if (iTestTime != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(iTestTime);

		}
		if (irole != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(irole);

		}
		// The FDN bytes are written last, as an octet string under tag (2, 4).
		if (strFDN != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(strFDN);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		iSeq = dec.deserializeInteger();
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// A null decoded integer leaves neID unchanged; a value outside int range keeps only
			// its low 32 bits.
			neID = bi.intValue();
		}
		iMonitorType = dec.deserializeInteger();
		iInstanceID = dec.deserializeInteger();
		iTlpType = dec.deserializeInteger();

		iLossMeasEnable = dec.deserializeInteger();
		iDelayMeasEnable = dec.deserializeInteger();
		iMeasType = dec.deserializeInteger();
		// When isNextOptional returns true for tag (2, 0), the field is skipped and keeps its
		// current value rather than being reset to null. A reused object can therefore carry an
		// optional value over from an earlier decode.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// The implicit tag is set again before reading so that the decoder matches the element
			// against that tag.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iForwardTlpID = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			ibackwardTlpID = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iTestTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			irole = dec.deserializeInteger();
		}
		// These checks follow the same tag order, 0 to 4, that serialize uses. Reordering either
		// side would change which field receives which element.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			strFDN = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		// Each field line starts with indent+2 spaces, and each mandatory field ends with a comma.
		// At indent 0 the first field line is two spaces, "iSeq = ", the value, then ','.
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iSeq = ");
		os.print(iSeq.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iMonitorType = ");
		os.print(iMonitorType.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iInstanceID = ");
		os.print(iInstanceID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iTlpType = ");
		os.print(iTlpType.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iLossMeasEnable = ");
		os.print(iLossMeasEnable.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iDelayMeasEnable = ");
		os.print(iDelayMeasEnable.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iMeasType = ");
		os.print(iMeasType.toString());
		os.println(',');

		// An unset optional field produces no line at all.
		if (iForwardTlpID != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iForwardTlpID = ");
			os.print(iForwardTlpID.toString());
			os.println(',');
		}

		if (ibackwardTlpID != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("ibackwardTlpID = ");
			os.print(ibackwardTlpID.toString());
			os.println(',');
		}

		if (iTestTime != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iTestTime = ");
			os.print(iTestTime.toString());
			os.println(',');
		}
		if (irole != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("irole = ");
			os.print(irole.toString());
			os.println(',');
		}
		if (strFDN != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strFDN = ");
			// strFDN is rendered through FStruFormat.convertToString and, unlike the other fields,
			// ends without a comma. When strFDN is absent, the last printed field line still ends
			// with one.
			os.print(FStruFormat.convertToString(strFDN));
			os.println();
		}
		// The closing brace sits at the caller's indent with no newline after it, so an enclosing
		// print can add its own separator.
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		// Output from print is captured in memory and turned into a String with the platform
		// default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
