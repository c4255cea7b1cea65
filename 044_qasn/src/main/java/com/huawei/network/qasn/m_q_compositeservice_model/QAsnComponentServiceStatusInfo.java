/*
 * Carries the status of one keyed service: the key, two optional status lists, four status
 * integers and an optional attribute list. serialize writes a single sequence in field order,
 * leaving out each null optional and marking each present one with its own implicit tag.
 * deserialize walks the same order and fills an optional only when the decoder finds its tag next.
 * Because presence is signalled only by these tags, each tag must match between the two methods
 * and stay distinct from the others. print shows only the optionals that are set, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceStatusInfo
	implements FStruct
{

	public QAsnComponentServiceKey oComponetServiceKey;
	/**
	 * Both lists and poExAttrList start null, which means absent; null fields are neither encoded
	 * nor printed.
	 */
	public QAsnComponentServiceUNIStatusInfoList lstUNIStatus;
	public QAsnComponentServiceHalfPWStatusInfoList lstHalfPWStatus;
	public int iDeployStatus;
	public int  iEnableStatus;
	public int iRunStatus;
	public int iAlarmStatus;
	public QAsnNVSList poExAttrList;

	public QAsnComponentServiceStatusInfo()
	{
		oComponetServiceKey = new QAsnComponentServiceKey();
		lstUNIStatus = null;
		lstHalfPWStatus = null;
		iDeployStatus = -1;
		iEnableStatus = -1;
		iRunStatus = -1;
		iAlarmStatus = -1;
		poExAttrList = null;
	}

	/**
	 * Optional parts are copied only when they are present in arg; otherwise they stay null in the
	 * copy.
	 */
	public QAsnComponentServiceStatusInfo( QAsnComponentServiceStatusInfo arg )	
	{
		oComponetServiceKey = new QAsnComponentServiceKey( arg.oComponetServiceKey );
		if ( null != arg.lstUNIStatus )
			lstUNIStatus = new QAsnComponentServiceUNIStatusInfoList( arg.lstUNIStatus );
		if ( null != arg.lstHalfPWStatus )
			lstHalfPWStatus = new QAsnComponentServiceHalfPWStatusInfoList( arg.lstHalfPWStatus );
		iDeployStatus = arg.iDeployStatus;
		iEnableStatus = arg.iEnableStatus;
		iRunStatus = arg.iRunStatus;
		iAlarmStatus = arg.iAlarmStatus;
		if ( null != arg.poExAttrList )
			poExAttrList = new QAsnNVSList( arg.poExAttrList );
	}
	
	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		oComponetServiceKey.serialize(enc);
		if ( null != lstUNIStatus )
		{
			// The implicit tag replaces the list's own tag for the next element. This is what lets
			// the decoder tell this optional list apart from the one after it when either is
			// missing.
			enc.setNextImplicit( Encoder.buildTag(2, 0) );
			lstUNIStatus.serialize(enc);
		}
		if ( null != lstHalfPWStatus )
		{
			enc.setNextImplicit( Encoder.buildTag(2, 1) );
			lstHalfPWStatus.serialize(enc);
		}
		enc.serializeInteger( BigInteger.valueOf(iDeployStatus) );
		enc.serializeInteger( BigInteger.valueOf(iEnableStatus) );
		enc.serializeInteger( BigInteger.valueOf(iRunStatus) );
		enc.serializeInteger( BigInteger.valueOf(iAlarmStatus) );
		if ( null != poExAttrList )
		{
			enc.setNextImplicit( Encoder.buildTag(2, 2) );
			poExAttrList.serialize(enc);
		}
		enc.finishedBy( seq_nr );
	} // end serialize

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		oComponetServiceKey.deserialize(dec);
		// When isNextOptional returns false for this tag, the list is present, so it is created
		// and decoded under the same implicit tag. When it returns true, the field is left as it
		// was, which is null on a fresh object.
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 0) ) )
		{
			lstUNIStatus = new QAsnComponentServiceUNIStatusInfoList();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			lstUNIStatus.deserialize(dec);
		}
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 1) ) )
		{
			lstHalfPWStatus = new QAsnComponentServiceHalfPWStatusInfoList();
			dec.setNextImplicit( Decoder.buildTag(2, 1) );
			lstHalfPWStatus.deserialize(dec);
		}
		{
			// A null integer from the decoder leaves the status at its current value, which is -1
			// on a freshly built object.
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iDeployStatus = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iEnableStatus = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iRunStatus = tmpBigInteger.intValue();
		}
		{
			BigInteger tmpBigInteger = dec.deserializeInteger();
			if ( null != tmpBigInteger )
				iAlarmStatus = tmpBigInteger.intValue();
		}
		// The attribute list comes after the four integers in serialize, so it is checked last
		// here to match that order.
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 2) ) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag(2, 2) );
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy( seq_nr );
	} // end deserialize

	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("oComponetServiceKey = ");
		oComponetServiceKey.print(os, indent+2);
		os.println(',');
		if ( null != lstUNIStatus )
		{
			for ( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("lstUNIStatus = ");
			lstUNIStatus.print(os, indent+2);
			os.println(',');
		}
		if ( null != lstHalfPWStatus )
		{
			for ( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("lstHalfPWStatus = ");
			lstHalfPWStatus.print(os, indent+2);
			os.println(',');
		}
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iRunStatus = ");
		os.print(iRunStatus);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iAlarmStatus = ");
		os.print(iAlarmStatus);
		os.println(',');
		if ( null != poExAttrList )
		{
			for ( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for ( int ii = 0; ii < indent; ++ii )
			os.print(' ');
		os.print('}');
	} // end print

	public void print( PrintStream os )
	{
    	print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	} // end toString

} // end class
