/*
 * Holds one record of fields (tunnel name, error number, LSP type and ID, error code, occurrence
 * time, error text, node, three failure indicators and an optional mask) and converts it to and
 * from an encoded sequence through the Encoder and Decoder. serialize and deserialize walk the
 * fields in the same fixed order, so the two methods must change together or encoded data will no
 * longer read back. Integer fields start at -1 and keep that value whenever the decoder yields
 * none, and poOperMask stays null until it is set or read. print renders a nested text form, and
 * toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLastErrorInfo implements FStruct
{
	/**
	 * Written and read as an octet string; print shows it through FStruFormat.convertToString.
	 */
	public byte [] 								strTunnelName;
	/**
	 * -1 marks an int field not yet set; deserialize leaves it in place when the decoder returns
	 * null for that position.
	 */
	public int                                  iErrorNum = -1;
	public int									iLSPType = -1;
	public int									iLSPID = -1;
	public int									iErrorCode = -1;
	public int                                  iOccurTime = -1;
	public byte [] 								strErrorInfo;
	public int									errornode = -1;
	public int                                  iRoutingProblem = -1;
	public int                                  iTrafficControlError = -1;
	public int                                  iCspfFailed = -1;
	/**
	 * Optional: encoded only when non-null, under the implicit tag built from (2, 0), and printed
	 * only when present.
	 */
	public Integer 								poOperMask = null;


	public QAsnLastErrorInfo()
	{
		
	}
	
	
	/**
	 * Copies field by field and allocates new arrays for both byte fields, so the copy does not
	 * share them with the source. Both arrays must be non-null in the source, or reading .length
	 * throws NullPointerException. The Integer mask is immutable, so sharing its reference is
	 * enough.
	 */
	public QAsnLastErrorInfo(QAsnLastErrorInfo qAsnLastErrorInfo_)
	{
	
		this.strTunnelName = new byte[qAsnLastErrorInfo_.strTunnelName.length];
		System.arraycopy(qAsnLastErrorInfo_.strTunnelName, 0, this.strTunnelName, 0, qAsnLastErrorInfo_.strTunnelName.length);
		this.iErrorNum = qAsnLastErrorInfo_.iErrorNum;
		this.iLSPType = qAsnLastErrorInfo_.iLSPType;
		this.iLSPID = qAsnLastErrorInfo_.iLSPID;
		this.iErrorCode = qAsnLastErrorInfo_.iErrorCode;
		this.iOccurTime = qAsnLastErrorInfo_.iOccurTime;
		this.strErrorInfo = new byte[qAsnLastErrorInfo_.strErrorInfo.length];
		System.arraycopy(qAsnLastErrorInfo_.strErrorInfo, 0, this.strErrorInfo, 0, qAsnLastErrorInfo_.strErrorInfo.length);
		this.errornode = qAsnLastErrorInfo_.errornode;
		this.iRoutingProblem = qAsnLastErrorInfo_.iRoutingProblem;
		this.iTrafficControlError = qAsnLastErrorInfo_.iTrafficControlError;
		this.iCspfFailed = qAsnLastErrorInfo_.iCspfFailed;
		if(qAsnLastErrorInfo_.poOperMask != null)
		this.poOperMask = qAsnLastErrorInfo_.poOperMask;

	}
	
	public void serialize (Encoder enc)
		throws FStruException
	{
		
		// Opens the sequence; the number returned identifies it for the closing finishedBy call at
		// the end.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strTunnelName);
		// BigInteger.valueOf keeps the sign, so an unset -1 is encoded as -1 rather than left out.
		enc.serializeInteger(BigInteger.valueOf(this.iErrorNum));
		enc.serializeInteger(BigInteger.valueOf(this.iLSPType));
		enc.serializeInteger(BigInteger.valueOf(this.iLSPID));
		enc.serializeInteger(BigInteger.valueOf(this.iErrorCode));
		enc.serializeInteger(BigInteger.valueOf(this.iOccurTime));
		enc.serializeOctetString(strErrorInfo);
		enc.serializeInteger(BigInteger.valueOf(this.errornode));
		enc.serializeInteger(BigInteger.valueOf(this.iRoutingProblem));
		enc.serializeInteger(BigInteger.valueOf(this.iTrafficControlError));
		enc.serializeInteger(BigInteger.valueOf(this.iCspfFailed));

		if (poOperMask != null) { // Optional
			// setNextImplicit sits directly before the value it applies to; deserialize uses the
			// same tag (2, 0) at the same position.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec)
		throws FStruException
	{
		// Reads in exactly the order serialize writes; a mismatch would shift every later field.
		int seq_nr = dec.deserializeSequence();
		strTunnelName = dec.deserializeOctetString();
		// bi.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		BigInteger  bi = dec.deserializeInteger();
		if (null != bi)
			this.iErrorNum = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iLSPType = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iLSPID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iErrorCode = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iOccurTime = bi.intValue();
		strErrorInfo = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.errornode = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iRoutingProblem = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iTrafficControlError = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.iCspfFailed = bi.intValue();

		// The block runs only when isNextOptional reports false for tag (2, 0); otherwise
		// poOperMask keeps its current value, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{ // Optional
			// Preset to 0 so the mask is non-null even if the integer read yields null.
			poOperMask = new Integer( 0 );
		
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi  = dec.deserializeInteger();
			if (null != bi)
				poOperMask = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the header line, then each field on its own line indented by indent + 2 spaces and
	 * ending in a comma, then the closing brace at indent spaces with no line break after it. With
	 * indent 2, the fields sit at 4 spaces and the brace at 2. The caller supplies any indentation
	 * before the header.
	 */
	public void print ( PrintStream os, int indent )
	{
		os.println ( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("strTunnelName = ");
		os.print(FStruFormat.convertToString(strTunnelName));
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iErrorNum = ");
		os.print(this.iErrorNum);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iLSPType = ");
		os.print(this.iLSPType);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iLSPID = ");
		os.print(this.iLSPID);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iErrorCode = ");
		os.print(this.iErrorCode);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iOccurTime = ");
		os.print(this.iOccurTime);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("strErrorInfo = ");
		os.print(FStruFormat.convertToString(strErrorInfo));
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("errornode = ");
		os.print(this.errornode);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iRoutingProblem = ");
		os.print(this.iRoutingProblem);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iTrafficControlError = ");
		os.print(this.iTrafficControlError);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("iCspfFailed = ");
		os.print(this.iCspfFailed);
		os.println(',');

		// The mask is printed only when present, and its line has no trailing comma.
		if (poOperMask != null)
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println();
		}

		for ( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print ( '}' );
	}

	public void print ( PrintStream os )
	{
		print ( os, 0 );
	}
	
	@Override
	public String toString ()
	{
		// print writes into an in-memory buffer; closing the PrintStream flushes it before the
		// bytes are turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream ( baos );
		print ( ps );
		ps.close();

		return baos.toString();
	}
}
