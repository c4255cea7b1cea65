/*
 * Holds settings in which the mandatory integers dfDelay and vpnTarge are interleaved with six
 * optional fields, and converts them to and from the Encoder/Decoder stream as one SEQUENCE. Each
 * optional field is written only when non-null and carries its own implicit tag, (2, 0) through
 * (2, 5) in field order, so deserialize can tell which fields are present. serialize, deserialize
 * and print all keep the same field order. print shows only the optional fields that are set, and
 * toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpInstEvpnUnicast implements FStruct {
	public int                 dfDelay                  = -1;          // Mandatory.
	/**
	 * A null optional field is left out of both the encoding and the print output.
	 */
	public BigInteger          poOperMask               = null;        // Optional.
	public QAsnNVSList         poExAttrList             = null;        // Optional.
	public int                 vpnTarge                 = -1;          // Mandatory.
	public byte []             poTeSelectorName         = null;        // Optional.
	public Integer             poChangePathAttribute    = null;        // Optional.
	public Integer             poBestRouteType          = null;        // Optional.
	public Integer             poRouteSelectDelay       = null;        // Optional.

		
	// Empty constructor.
	public QAsnBgpInstEvpnUnicast()
	{
	}
  
	// Copy constructor.
	public QAsnBgpInstEvpnUnicast(QAsnBgpInstEvpnUnicast arg)
	{
		// BigInteger and Integer are immutable, so sharing arg's instances is enough; only the
		// byte array gets a fresh copy.
		dfDelay     = arg.dfDelay;
		if (arg.poOperMask != null)
			poOperMask = arg.poOperMask;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		vpnTarge   = arg.vpnTarge;
		if (arg.poTeSelectorName != null)
		{
			poTeSelectorName = new byte[arg.poTeSelectorName.length];
			System.arraycopy(arg.poTeSelectorName, 0, poTeSelectorName, 0, arg.poTeSelectorName.length);
		}
		if (arg.poChangePathAttribute != null)
			poChangePathAttribute = arg.poChangePathAttribute;
		if (arg.poBestRouteType != null)
			poBestRouteType = arg.poBestRouteType;
		if (arg.poRouteSelectDelay != null)
			poRouteSelectDelay = arg.poRouteSelectDelay;

	}
  
	// Serialization
	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(dfDelay));
		if (poOperMask != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poOperMask);
		}
		if (poExAttrList != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		// vpnTarge sits between optional tags (2, 1) and (2, 2), and deserialize reads it at
		// exactly this point.
		enc.serializeInteger(BigInteger.valueOf(vpnTarge));	
		
		  if (poTeSelectorName != null) 
		  {
			  enc.setNextImplicit(Encoder.buildTag(2, 2));
			  enc.serializeOctetString(poTeSelectorName);
		  }		
		if (poChangePathAttribute != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poChangePathAttribute.intValue()));
		}
		if (poBestRouteType != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poBestRouteType.intValue()));
		}
		if (poRouteSelectDelay != null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poRouteSelectDelay.intValue()));
		}
		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			dfDelay    = bi.intValue();
		// Each optional block is decoded only when isNextOptional returns false for its tag. That
		// same tag is passed to setNextImplicit just before the value is read.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) 
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			// poOperMask keeps the BigInteger as read, with no narrowing to int.
			poOperMask = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) 
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		
		// bi2 is reused for each later integer read. Each value is copied into its field before
		// the next read overwrites bi2.
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2)
			vpnTarge    = bi2.intValue();
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) 
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poTeSelectorName = dec.deserializeOctetString();
		}		
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) 
		{
			// Setting 0 first marks the field as present, so if the Decoder returns null the field
			// reads 0 instead of staying null.
			poChangePathAttribute = new Integer (0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			bi2 = dec.deserializeInteger();
			if (null != bi2)
				poChangePathAttribute    = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) 
		{
			poBestRouteType = new Integer (0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));		
			bi2 = dec.deserializeInteger();
			if (null != bi2)
				poBestRouteType    = bi2.intValue();	
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) 
		{
			poRouteSelectDelay = new Integer (0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));		
			bi2 = dec.deserializeInteger();
			if (null != bi2)
				poRouteSelectDelay    = bi2.intValue();	
		}
		dec.finishedBy(seq_nr);
	}

	// Formatting
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
  
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("dfDelay = ");
		// dfDelay and vpnTarge are printed every time, including a -1 default left behind by a
		// null decode.
		os.print(dfDelay);
		os.println(',');
  
		if (poOperMask != null) 
		{
			for (ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList != null) 
		{
			for (ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("vpnTarge = ");
		os.print(vpnTarge);
		os.println(',');
      
		if (poTeSelectorName != null) 
		{
			for (ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poTeSelectorName = ");
			os.print(FStruFormat.convertToString(poTeSelectorName));
			os.println(',');
		}
		if (poChangePathAttribute != null) 
		{
			for (ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poChangePathAttribute = ");
			os.print(poChangePathAttribute.toString());
			os.println(',');
		}
		if (poBestRouteType != null) 
		{
			for (ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poBestRouteType = ");
			os.print(poBestRouteType.toString());
			os.println(',');
		}
		if (poRouteSelectDelay != null) 
		{
			for (ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poRouteSelectDelay = ");
			os.print(poRouteSelectDelay.toString());
			// Only this last optional line ends without a comma; when poRouteSelectDelay is null,
			// the last field printed keeps its trailing comma.
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	// Stringify
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The PrintStream is closed before the buffer is read so that all output is flushed into
		// it.
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
