/*
 * Holds one test-case result record, converts it to and from an encoded sequence through the
 * Encoder and Decoder, and prints it as indented text. serialize and deserialize walk the same
 * field order: a key, five integers, three octet strings, another integer, then two optional
 * tagged members. Any change to one of them must be mirrored in the other. The copy constructor,
 * print and toString only read the fields and do not touch the codec.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1564TestCaseRlt implements FStruct
{
	// fields
	public QAsnUniResID oTestCaseKey = new QAsnUniResID();

	/**
	 * Each int field starts at -1, and deserialize overwrites it only when the decoder yields a
	 * non-null integer, so a fresh object keeps -1 for any integer the decoder returns as null.
	 */
	public int iTestStatus    = -1;
	
	public int iConfStatus    = -1;
	public int iPerfStatus    = -1;
	public int iTestFlowCount = -1;	/* 流个数 */
	
	public int iTestTypeMask  = -1;
	public byte[] strTestMode;
	public byte[] strBeginTime;
	public byte[] strEndTime;
	
	public int iTestNo        = -1;

	/**
	 * Optional members: null means absent, so serialize writes nothing for them and print leaves
	 * out their lines.
	 */
	public QAsnSingleReturn poResult       = null;
	public QAsnNVSList      poExAttrList   = null;    //备用属性


	public QAsnY1564TestCaseRlt() {}
	public QAsnY1564TestCaseRlt( QAsnY1564TestCaseRlt arg )
	{
		// The key and the two optional members are copied through their own copy constructors.
		// Each byte array gets a new array filled by System.arraycopy, so changing these arrays in
		// the copy does not affect arg, and a null array in arg stays null here.
		oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
		iTestStatus = arg.iTestStatus;
		iConfStatus    = arg.iConfStatus;
		iPerfStatus    = arg.iPerfStatus;
		iTestFlowCount = arg.iTestFlowCount;
		iTestTypeMask  = arg.iTestTypeMask;
		if ( arg.strTestMode != null )
		{
			strTestMode = new byte[arg.strTestMode.length];
			System.arraycopy( arg.strTestMode, 0, strTestMode, 0, arg.strTestMode.length );
		}
		if ( arg.strBeginTime != null )
		{
			strBeginTime = new byte[arg.strBeginTime.length];
			System.arraycopy( arg.strBeginTime, 0, strBeginTime, 0, arg.strBeginTime.length );
		}
		if ( arg.strEndTime != null )
		{
			strEndTime = new byte[arg.strEndTime.length];
			System.arraycopy( arg.strEndTime, 0, strEndTime, 0, arg.strEndTime.length );
		}
		iTestNo        = arg.iTestNo;
		
		if ( arg.poResult != null )
		{
			poResult = new QAsnSingleReturn(arg.poResult);
		}
		if ( arg.poExAttrList != null )
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies the open sequence and must be passed to finishedBy after
		// the last member to close it.
		int seq_nr = enc.serializeSequence();

		oTestCaseKey.serialize(enc);

		enc.serializeInteger( BigInteger.valueOf(iTestStatus) );
		enc.serializeInteger( BigInteger.valueOf(iConfStatus) );
		enc.serializeInteger( BigInteger.valueOf(iPerfStatus) );
		enc.serializeInteger( BigInteger.valueOf(iTestFlowCount) );
		enc.serializeInteger( BigInteger.valueOf(iTestTypeMask) );
		enc.serializeOctetString( strTestMode );
		enc.serializeOctetString( strBeginTime );
		enc.serializeOctetString( strEndTime );
		enc.serializeInteger( BigInteger.valueOf(iTestNo) );

		// The implicit tag set just before each nested serialize labels the optional member, so
		// the decoder can tell which one, if any, follows. The tags built from (2, 0) and (2, 1)
		// must match the ones checked in deserialize.
		if ( poResult != null )
		{
			enc.setNextImplicit( Encoder.buildTag(2, 0) );
			poResult.serialize(enc);
		}
		if ( poExAttrList != null )
		{
			enc.setNextImplicit( Encoder.buildTag(2, 1) );
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi;

		int seq_nr = dec.deserializeSequence();

		oTestCaseKey.deserialize(dec);
		// BigInteger.intValue keeps only the low 32 bits, so an encoded value outside int range
		// comes back changed rather than raising an error.
		bi = dec.deserializeInteger();
		if ( null != bi )
		{
			this.iTestStatus = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi )
		{
			this.iConfStatus = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi )
		{
			this.iPerfStatus = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi )
		{
			this.iTestFlowCount = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi )
		{
			this.iTestTypeMask = bi.intValue();
		}
		strTestMode = dec.deserializeOctetString();
		strBeginTime = dec.deserializeOctetString();
		strEndTime = dec.deserializeOctetString();
		
		bi = dec.deserializeInteger();
		if ( null != bi )
		{
			this.iTestNo = bi.intValue();
		}

		// A member is decoded only when isNextOptional reports false for its tag. When it is
		// skipped, any object already held in the field from earlier use stays in place rather
		// than being reset to null.
		if (!dec.isNextOptional( Decoder.buildTag(2, 0)))
		{
			poResult = new QAsnSingleReturn();
			// The same tag is set as implicit so the nested deserialize expects it instead of its
			// own default tag.
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 1)))
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag(2, 1) );
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}


	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// Writes each member at indent+2 spaces, followed by a comma and a newline, and nested
		// members print themselves at that deeper indent. The closing brace gets no newline, which
		// leaves the line ending to the caller, for example a list printing this record.
		os.println( "{ -- SEQUENCE --" );

		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "oTestCaseKey = " );
		oTestCaseKey.print(os, indent+2);
		os.println( ',' );

		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "iTestStatus = " );
		os.print( iTestStatus );
		os.println( ',' );
       for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "iConfStatus = " );
		os.print( iConfStatus );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "iPerfStatus = " );
		os.print( iPerfStatus );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "iTestFlowCount = " );
		os.print( iTestFlowCount );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "iTestTypeMask = " );
		os.print( iTestTypeMask );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
		os.print( "strTestMode = " );
		os.print( FStruFormat.convertToString(strTestMode) );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); } 
		os.print( "strBeginTime = " );
		os.print( FStruFormat.convertToString(strBeginTime) );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); } 
		os.print( "strEndTime = " );
		os.print( FStruFormat.convertToString(strEndTime) );
		os.println( ',' );
		
		for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); } 
		os.print( "iTestNo = " );
		os.print( iTestNo );
		os.println( ',' );
		

		if ( poResult != null )
		{
			for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); } os.print( "poResult = " );
			poResult.print(os, indent+2);
			os.println( ',' );
		}
		if ( poExAttrList != null )
		{
			for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); } os.print( "poExAttrList = " );
			poExAttrList.print(os, indent+2);
			// The last optional member ends with a newline but no comma; if poExAttrList is null,
			// the poResult line keeps its trailing comma.
			os.println();
		}

		for ( int ii=0;  ii<indent;  ii++ )	{ os.print(' '); } os.print('}');
	}


	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// The output is collected in memory, and baos.toString() turns it into text using the
		// platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
