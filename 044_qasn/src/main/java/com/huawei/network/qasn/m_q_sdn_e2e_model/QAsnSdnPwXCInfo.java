/*
 * Wraps one QAsnSdnPwXC with the ints iDirection, iLocation, iEncapType, iPwAdminType,
 * iIgnoreState and iL3veTrigger, a service-attribute object, a byte-array template name, a
 * tunnel-select object and a list of bound keys, and moves the whole tree to and from the encoder
 * as one sequence. Nested members encode and decode themselves inline between the scalar fields,
 * so the field order in serialize and deserialize also fixes where each nested part sits on the
 * wire. Ints start at -1 and strPwTmplName starts at null, while the nested members start as fresh
 * empty instances.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnPwXCInfo implements FStruct
{
	// attribute oPwXC
	public QAsnSdnPwXC oPwXC                 = new QAsnSdnPwXC();
	// attribute iDirection
	public int iDirection                    = -1;
	// attribute iLocation
	public int iLocation                     = -1;
	// attribute iEncapType
	public int iEncapType                    = -1;
	// attribute iPwAdminType
	public int iPwAdminType                  = -1;
	// attribute oPwSvcAttr
	public QAsnSdnPwSvcAttr oPwSvcAttr      = new QAsnSdnPwSvcAttr();
	// attribute strPwTmplName
	public byte[] strPwTmplName              = null;
	// attribute oTnlInf
	public QAsnSdnTnlSelectInf oTnlInf      = new QAsnSdnTnlSelectInf();
	// attribute lstBindPwKey
	public QAsnUniResIDList lstBindPwKey     = new QAsnUniResIDList();
	// attribute iIgnoreState
	public int iIgnoreState                  = -1;
	// attribute iL3veTrigger
	public int iL3veTrigger                  = -1;

	// default constructor
	public QAsnSdnPwXCInfo()
	{
	}

	// constructor
	public QAsnSdnPwXCInfo(QAsnSdnPwXCInfo arg)
	{
		// Nested members are copied through their own copy constructors rather than shared.
		// strPwTmplName gets a fresh array, so the source's strPwTmplName must be non-null or the
		// length read throws NullPointerException.
		oPwXC = new QAsnSdnPwXC( arg.oPwXC );
		iDirection = arg.iDirection;
		iLocation = arg.iLocation;
		iEncapType = arg.iEncapType;
		iPwAdminType = arg.iPwAdminType;
		oPwSvcAttr = new QAsnSdnPwSvcAttr( arg.oPwSvcAttr );
		strPwTmplName = new byte[arg.strPwTmplName.length];
		System.arraycopy(arg.strPwTmplName, 0, strPwTmplName, 0, arg.strPwTmplName.length);
		oTnlInf = new QAsnSdnTnlSelectInf( arg.oTnlInf );
		lstBindPwKey = new QAsnUniResIDList( arg.lstBindPwKey );
		iIgnoreState = arg.iIgnoreState;
		iL3veTrigger = arg.iL3veTrigger;
	}

	// method serialize
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The nested record is written inline as the first member of this sequence, ahead of
		// iDirection.
		oPwXC.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iDirection));
		enc.serializeInteger(BigInteger.valueOf(iLocation));
		enc.serializeInteger(BigInteger.valueOf(iEncapType));
		enc.serializeInteger(BigInteger.valueOf(iPwAdminType));
		oPwSvcAttr.serialize(enc);
		enc.serializeOctetString(strPwTmplName);
		oTnlInf.serialize(enc);
		lstBindPwKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iIgnoreState));
		enc.serializeInteger(BigInteger.valueOf(iL3veTrigger));
		enc.finishedBy(seq_nr);
	}

	// method deserialize
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// deserialize is called on the existing nested objects, so decoding fills them in place
		// instead of replacing them; any other holder of a reference to one of them sees the new
		// values.
		oPwXC.deserialize(dec);
		BigInteger biDirection = dec.deserializeInteger();
		if ( null != biDirection )
			iDirection = biDirection.intValue();
		BigInteger biLocation = dec.deserializeInteger();
		if ( null != biLocation )
			iLocation = biLocation.intValue();
		BigInteger biEncapType = dec.deserializeInteger();
		if ( null != biEncapType )
			iEncapType = biEncapType.intValue();
		BigInteger biPwAdminType = dec.deserializeInteger();
		if ( null != biPwAdminType )
			iPwAdminType = biPwAdminType.intValue();
		oPwSvcAttr.deserialize(dec);
		// This is assigned with no null check, unlike the ints, which keep their previous value
		// when the decoder yields null.
		strPwTmplName = dec.deserializeOctetString();
		oTnlInf.deserialize(dec);
		lstBindPwKey.deserialize(dec);
		BigInteger biIgnoreState = dec.deserializeInteger();
		if ( null != biIgnoreState )
			iIgnoreState = biIgnoreState.intValue();
		BigInteger biL3veTrigger = dec.deserializeInteger();
		if ( null != biL3veTrigger )
			iL3veTrigger = biL3veTrigger.intValue();
		// Closes the sequence opened at the top, which matches only if each nested read above
		// consumed exactly its own part.
		dec.finishedBy(seq_nr);
	}

	// method print( PrintStream, int )
	public void print(PrintStream os, int indent)
	{
		// Nested members print with indent + 2, so their fields land 2 spaces deeper than this
		// record's and their closing brace lines up with this record's field names.
		os.println("{ -- SEQUENCE --");
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("oPwXC = ");
		oPwXC.print(os, indent + 2);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iDirection = ");
		os.print(iDirection);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iLocation = ");
		os.print(iLocation);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iEncapType = ");
		os.print(iEncapType);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iPwAdminType = ");
		os.print(iPwAdminType);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("oPwSvcAttr = ");
		oPwSvcAttr.print(os, indent + 2);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("strPwTmplName = ");
		os.print(FStruFormat.convertToString( strPwTmplName ));
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("oTnlInf = ");
		oTnlInf.print(os, indent + 2);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("lstBindPwKey = ");
		lstBindPwKey.print(os, indent + 2);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iIgnoreState = ");
		os.print(iIgnoreState);
		os.println(',');
		for ( int ii =0; ii < (indent + 2); ii++ )
			os.print(' ');
		os.print("iL3veTrigger = ");
		os.print(iL3veTrigger);
		// The last field takes only a newline and no trailing comma.
		os.println();
		for ( int ii =0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
		return;
	}

	// method print( PrintStream )
	public void print(PrintStream os)
	{
		// Top-level output starts at indent 0.
		this.print(os, 0);
		return;
	}

	public String toString()
	{
		// This renders through print into memory, and close flushes the text before it is read
		// back.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
