/*
 * Carries one record made of a required integer ID and a QAsnDistinguishedRes, followed by eight
 * optional fields. serialize writes each optional field only when it is non-null, under its own
 * implicit tag built from (2,0) to (2,7) in field order. deserialize reads the same positions and
 * probes each tag with isNextOptional first. Null therefore means absent on both sides, and print
 * skips the same null fields. The copy constructor builds new byte arrays and new wrapper objects,
 * so the copy can be edited without changing the source.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclGroupStandInfo implements FStruct
{
	public BigInteger iResID;
	public QAsnDistinguishedRes pResID;
	public byte postrAclName[];
	public AsnAclGroupTypeEnum poiAclType;
	public AsnAclGroupMatchOrderEnum poiMatchOrder;
	public BigInteger poiSubNumber;
	public BigInteger poiStep;
	public byte postrDesc[];
	public QAsnNVSList poExAttrList;
	public AsnAclGroupCountClearEnum poiCountClear;

	/**
	 * pResID is the only field created up front, because serialize, deserialize and print use it
	 * without a null check; iResID stays null until it is assigned.
	 */
	public AsnAclGroupStandInfo()
	{
		iResID = null;
		pResID = new QAsnDistinguishedRes();
		postrAclName = null;
		poiAclType = null;
		poiMatchOrder = null;
		poiSubNumber = null;
		poiStep = null;
		postrDesc = null;
		poExAttrList = null;
		poiCountClear = null;
	}
	
	/**
	 * BigInteger fields are shared because BigInteger is immutable; the byte arrays are cloned, so
	 * editing one record's name or description bytes leaves the other record unchanged.
	 */
	public AsnAclGroupStandInfo(AsnAclGroupStandInfo arg)
	{
		iResID = arg.iResID;
		pResID = new QAsnDistinguishedRes(arg.pResID);
		if ( arg.postrAclName != null )
		{
			postrAclName = new byte[arg.postrAclName.length];
			System.arraycopy(arg.postrAclName, 0, postrAclName, 0, arg.postrAclName.length);
		}
		if ( arg.poiAclType != null )
			poiAclType = new AsnAclGroupTypeEnum(arg.poiAclType);
		if ( arg.poiMatchOrder != null )
			poiMatchOrder = new AsnAclGroupMatchOrderEnum(arg.poiMatchOrder);
		if ( arg.poiSubNumber != null )
			poiSubNumber = arg.poiSubNumber;
		if ( arg.poiStep != null )
			poiStep = arg.poiStep;
		if ( arg.postrDesc != null )
		{
			postrDesc = new byte[arg.postrDesc.length];
			System.arraycopy(arg.postrDesc, 0, postrDesc, 0, arg.postrDesc.length);
		}
		if ( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if ( arg.poiCountClear != null )
			poiCountClear = new AsnAclGroupCountClearEnum(arg.poiCountClear);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The two required fields come first with no tag, so a decoder reads them by position
		// before it probes any optional tag.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iResID);
		pResID.serialize(enc);
		// Each optional field has its own tag number in field order; for example, poiStep is
		// written under (2,4), and deserialize expects that same pair. Renumbering only one side
		// would make the other side skip or misread fields.
		if ( postrAclName != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(postrAclName);
		}
		if ( poiAclType != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poiAclType.serialize(enc);
		}
		if ( poiMatchOrder != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poiMatchOrder.serialize(enc);
		}
		if ( poiSubNumber != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(poiSubNumber);
		}
		if ( poiStep != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(poiStep);
		}
		if ( postrDesc != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(postrDesc);
		}
		if ( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			poExAttrList.serialize(enc);
		}
		if ( poiCountClear != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,7));
			poiCountClear.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iResID = dec.deserializeInteger();
		pResID.deserialize(dec);
		// A field is read only when isNextOptional returns false for its tag; otherwise it keeps
		// whatever it held before, so decoding into a reused object can leave earlier optional
		// values in place.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			postrAclName = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,1)) )
		{
			// Wrapper fields are created just before the read so the decoder has an object to
			// fill.
			poiAclType = new AsnAclGroupTypeEnum();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poiAclType.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,2)) )
		{
			poiMatchOrder = new AsnAclGroupMatchOrderEnum();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poiMatchOrder.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,3)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poiSubNumber = dec.deserializeInteger();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,4)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poiStep = dec.deserializeInteger();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,5)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,5));
			postrDesc = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,6)) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			poExAttrList.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,7)) )
		{
			poiCountClear = new AsnAclGroupCountClearEnum();
			dec.setNextImplicit(Decoder.buildTag(2,7));
			poiCountClear.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	} 

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("iResID = ");
		// iResID must be set before printing, because calling toString on a null reference throws
		// NullPointerException; the optional fields below are guarded instead.
		os.print(iResID.toString());
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("pResID = ");
		pResID.print(os, indent+2);
		os.println(',');
		if ( postrAclName != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("postrAclName = ");
			os.print(FStruFormat.convertToString(postrAclName));
			os.println(',');
		}
		if ( poiAclType != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poiAclType = ");
			poiAclType.print(os, indent+2);
			os.println(',');
		}
		if ( poiMatchOrder != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poiMatchOrder = ");
			poiMatchOrder.print(os, indent+2);
			os.println(',');
		}
		if ( poiSubNumber != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poiSubNumber = ");
			os.print(poiSubNumber.toString());
			os.println(',');
		}
		if ( poiStep != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poiStep = ");
			os.print(poiStep.toString());
			os.println(',');
		}
		if ( postrDesc != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("postrDesc = ");
			os.print(FStruFormat.convertToString(postrDesc));
			os.println(',');
		}
		if ( poExAttrList != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if ( poiCountClear != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poiCountClear = ");
			poiCountClear.print(os, indent+2);
			// Only this last optional field ends with a bare newline; every earlier field line
			// ends with a comma.
			os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	} 
	public void print(PrintStream os)
	{
		print(os, 0);
	}

 	public String toString()
 	{
		// print writes into an in-memory buffer, and closing the PrintStream flushes it before the
		// bytes are turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
 	}
}
