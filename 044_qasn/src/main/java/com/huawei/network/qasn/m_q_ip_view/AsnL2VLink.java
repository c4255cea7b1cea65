/*
 * Describes a link between two devices: a device ID and an interface octet string for each end,
 * plus a link type. All five fields are encoded as one sequence in a fixed order: left device,
 * left interface, right device, right interface, type. deserialize reads them back in that same
 * order. print renders each field, with the octet strings formatted through FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnL2VLink implements FStruct
{
	public BigInteger iLeftDevID;
	/**
	 * Interface IDs are kept as raw bytes, not as Strings.
	 */
	public byte[] strLeftIfID;
	public BigInteger iRightDevID;
	public byte[] strRightIfID;
	public BigInteger iLinkType;

	public AsnL2VLink(){
		iLeftDevID = null;
		strLeftIfID = null;
		iRightDevID = null;
		strRightIfID = null;
		iLinkType = null;
	}

	/**
	 * The BigIntegers are shared, being immutable, while both byte arrays are copied. The copy
	 * needs both arrays to be non-null, or it throws NullPointerException.
	 */
	public AsnL2VLink(AsnL2VLink arg){
		iLeftDevID = arg.iLeftDevID;
		strLeftIfID = new byte[arg.strLeftIfID.length];
		System.arraycopy(arg.strLeftIfID,0,strLeftIfID,0,arg.strLeftIfID.length);
		iRightDevID = arg.iRightDevID;
		strRightIfID = new byte[arg.strRightIfID.length];
		System.arraycopy(arg.strRightIfID,0,strRightIfID,0,arg.strRightIfID.length);
		iLinkType = arg.iLinkType;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// The field order must match deserialize exactly, or the values land in the wrong fields.
		enc.serializeInteger(iLeftDevID);

		enc.serializeOctetString(strLeftIfID);

		enc.serializeInteger(iRightDevID);

		enc.serializeOctetString(strRightIfID);

		enc.serializeInteger(iLinkType);

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Each field is replaced with whatever the decoder returns, including null.
		iLeftDevID = dec.deserializeInteger();

		strLeftIfID = dec.deserializeOctetString();

		iRightDevID = dec.deserializeInteger();

		strRightIfID = dec.deserializeOctetString();

		iLinkType = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("iLeftDevID");
		os.print(" = ");
		// The BigInteger fields must be non-null here, or toString throws NullPointerException.
		os.print(iLeftDevID.toString());
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("strLeftIfID");
		os.print(" = ");
		// FStruFormat turns the raw interface bytes into printable text.
		os.print(FStruFormat.convertToString(strLeftIfID));
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("iRightDevID");
		os.print(" = ");
		os.print(iRightDevID.toString());
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("strRightIfID");
		os.print(" = ");
		os.print(FStruFormat.convertToString(strRightIfID));
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("iLinkType");
		os.print(" = ");
		os.print(iLinkType.toString());
		os.println();
		for(ii=0; ii<indent; ii++){os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
