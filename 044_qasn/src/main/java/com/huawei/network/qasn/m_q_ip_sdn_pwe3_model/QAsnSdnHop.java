/*
 * Holds one hop record with a mandatory neId and up to six optional fields, and converts it to and
 * from an encoded sequence through the Encoder and Decoder. A null optional field means it is
 * absent. serialize skips it, and deserialize leaves it null unless the decoder reports that field
 * next. Each optional field is marked by its own implicit tag built from (2, n), with n running
 * from 0 to 6 in declaration order, and encoding and decoding must visit the fields in that same
 * order. print renders an indented text form, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnHop implements FStruct
{
	/**
	 * Mandatory and always encoded; the -1 set by the no-argument constructor stays until a value
	 * is assigned or decoded.
	 */
	public int neId;	
	/**
	 * The optional fields below are null when absent; that null check is the only presence test
	 * used by serialize, print and the copy constructor.
	 */
	public QAsnUniResID ingressLtpId;	//optional
	public byte [] poBackwardPeerId;	//optional
	public QAsnUniResID egressLtpId;	//optional
	public byte [] poForwardPeerId;	//optional
	public byte [] poNeLsrId;	//optional
	public byte [] poEgressTunnelId;	//optional
	public Integer poVcId;	//optional

	public QAsnSdnHop()
	{
		neId = (int)(-1);
		ingressLtpId = null;
		poBackwardPeerId = null;
		egressLtpId = null;
		poForwardPeerId = null;
		poNeLsrId = null;
		poEgressTunnelId = null;
		poVcId = null;
	}

	/**
	 * Duplicates each byte array and rebuilds each QAsnUniResID through its copy constructor;
	 * fields that are null in arg stay null here, and arg itself must not be null.
	 */
	public QAsnSdnHop(QAsnSdnHop arg)
	{
		neId = arg.neId;
		if (arg.ingressLtpId != null)
		{
			ingressLtpId = new QAsnUniResID(arg.ingressLtpId);
		}
		if (arg.poBackwardPeerId != null)
		{
			poBackwardPeerId = new byte [arg.poBackwardPeerId.length];
			System.arraycopy(arg.poBackwardPeerId, 0, poBackwardPeerId, 0, arg.poBackwardPeerId.length);
		}
		if (arg.egressLtpId != null)
		{
			egressLtpId = new QAsnUniResID(arg.egressLtpId);
		}
		if (arg.poForwardPeerId != null)
		{
			poForwardPeerId = new byte [arg.poForwardPeerId.length];
			System.arraycopy(arg.poForwardPeerId, 0, poForwardPeerId, 0, arg.poForwardPeerId.length);
		}
		if (arg.poNeLsrId != null)
		{
			poNeLsrId = new byte [arg.poNeLsrId.length];
			System.arraycopy(arg.poNeLsrId, 0, poNeLsrId, 0, arg.poNeLsrId.length);
		}
		if (arg.poEgressTunnelId != null)
		{
			poEgressTunnelId = new byte [arg.poEgressTunnelId.length];
			System.arraycopy(arg.poEgressTunnelId, 0, poEgressTunnelId, 0, arg.poEgressTunnelId.length);
		}
		if (arg.poVcId != null)
		{
			poVcId = arg.poVcId;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// Opens the sequence; the returned number must be handed to finishedBy at the end to close
		// the same sequence.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(neId));	//mandatory
		if (ingressLtpId != null)	//optional
		{
			// The implicit tag has to be set right before the value it marks; the numbers 0 to 6
			// tell the decoder which optional field follows, so renumbering or reordering them
			// breaks decoding of data already written.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			ingressLtpId.serialize(enc);
		}
		if (poBackwardPeerId != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poBackwardPeerId);
		}
		if (egressLtpId != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			egressLtpId.serialize(enc);
		}
		if (poForwardPeerId != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poForwardPeerId);
		}
		if (poNeLsrId != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(poNeLsrId);
		}
		if (poEgressTunnelId != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(poEgressTunnelId);
		}
		if (poVcId != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poVcId.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		// Fields are read in the order serialize wrote them, with neId first because it is never
		// omitted.
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		// If no integer comes back, neId keeps its prior value, which is -1 on a fresh object;
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if (null != bi)
		{
			neId = (int)bi.intValue();
		}
		// A field is decoded only when isNextOptional returns false for its tag, and the tag is
		// set again just before the read; otherwise the field keeps its previous value, null on a
		// fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			ingressLtpId = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			ingressLtpId.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poBackwardPeerId = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			egressLtpId = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			egressLtpId.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poForwardPeerId = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poNeLsrId = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poEgressTunnelId = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			// Set to 0 first so the field is non-null, and so counts as present, even when no
			// integer value comes back.
			poVcId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi1;
			bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				poVcId = (Integer)bi1.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a header line, then one line per present field indented by indent + 2, then indent
	 * spaces and a closing brace with no newline. For indent 0 with only neId = 7, the output is
	 * the header, "  neId = 7," and "}". Nested values get indent + 2 so their closing brace lines
	 * up under their field name.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("neId = ");	//mandatory
		os.print(neId);
		os.println(',');
		if (ingressLtpId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("ingressLtpId = ");
			ingressLtpId.print(os, indent + 2);
			os.println(',');
		}
		if (poBackwardPeerId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poBackwardPeerId = ");
			os.print(FStruFormat.convertToString(poBackwardPeerId));
			os.println(',');
		}
		if (egressLtpId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("egressLtpId = ");
			egressLtpId.print(os, indent + 2);
			os.println(',');
		}
		if (poForwardPeerId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poForwardPeerId = ");
			os.print(FStruFormat.convertToString(poForwardPeerId));
			os.println(',');
		}
		if (poNeLsrId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poNeLsrId = ");
			os.print(FStruFormat.convertToString(poNeLsrId));
			os.println(',');
		}
		if (poEgressTunnelId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poEgressTunnelId = ");
			os.print(FStruFormat.convertToString(poEgressTunnelId));
			os.println(',');
		}
		if (poVcId != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poVcId = ");
			os.print(poVcId.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Captures the output of print(os, 0) in memory and turns it into a String using the platform
	 * default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
