/*
 * Describes one ACL rule tied to an interface: a mandatory integer resource id and distinguished
 * resource, followed by eight optional fields, all encoded as a single sequence. The copy
 * constructor, serialize, deserialize and print all visit the fields in the same order. Each
 * optional field is tagged (2,n), with n counting from 0 to 7 in that order, on both the encode
 * and the decode side. A null field means absent: serialize skips it, deserialize leaves it unset
 * and print omits it. Adding or changing a field means updating all four members together.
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

public class AsnAclRuleIfStandInfo
	implements FStruct
{
	// Mandatory fields
	public BigInteger iResID;
	/**
	 * Created at construction, unlike the optional fields, because serialize, deserialize and
	 * print always use it.
	 */
	public QAsnDistinguishedRes pResID = new QAsnDistinguishedRes();

	public AsnAclRuleActionEnum poiAction = null;
	public AsnAclBool poisActive = null;
	/**
	 * The optional fields start null, which means they are absent from the encoding.
	 */
	public byte postrIfDesc[] = null;
	public AsnAclBool poIsMatchAllIf = null;
	public AsnAclBool poIsLog = null;
	public byte postrTimeRange[] = null;

	public QAsnNVSList poExAttrList = null;

	/**
	 * <FSDoc>
	 * Acl rule interface description string;
	 * </FSDoc>
	 */
	public byte postrDescription[] = null;

	public AsnAclRuleIfStandInfo()
	{
	}

	/**
	 * Byte arrays are copied with System.arraycopy, so they are not shared with arg. The nested
	 * objects are built through their copy constructors, and iResID is shared because BigInteger
	 * is immutable. arg.pResID must be non-null.
	 */
	public AsnAclRuleIfStandInfo(AsnAclRuleIfStandInfo arg)
	{
		iResID = arg.iResID;
		pResID = new QAsnDistinguishedRes(arg.pResID);
		if ( arg.poiAction != null )
			poiAction = new AsnAclRuleActionEnum(arg.poiAction);
		if ( arg.poisActive != null )
			poisActive = new AsnAclBool(arg.poisActive);
		if ( arg.postrIfDesc != null )
		{
			postrIfDesc = new byte[arg.postrIfDesc.length];
			System.arraycopy(arg.postrIfDesc, 0, postrIfDesc, 0, arg.postrIfDesc.length);
		}
		if ( arg.poIsMatchAllIf != null )
			poIsMatchAllIf = new AsnAclBool(arg.poIsMatchAllIf);
		if ( arg.poIsLog != null )
			poIsLog = new AsnAclBool(arg.poIsLog);
		if ( arg.postrTimeRange != null )
		{
			postrTimeRange = new byte[arg.postrTimeRange.length];
			System.arraycopy(arg.postrTimeRange, 0, postrTimeRange, 0, arg.postrTimeRange.length);
		}
		if ( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if ( arg.postrDescription != null )
		{
			postrDescription = new byte[arg.postrDescription.length];
			System.arraycopy(arg.postrDescription, 0, postrDescription, 0, arg.postrDescription.length);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The mandatory fields carry no tag override and are written first, in this order.
		enc.serializeInteger(iResID);
		pResID.serialize(enc);
		if ( poiAction != null )
		{
			// Each optional field gets its own tag, from (2,0) through (2,7) in field order, and
			// deserialize checks the same tags in the same order.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poiAction.serialize(enc);
		}
		if ( poisActive != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poisActive.serialize(enc);
		}
		if ( postrIfDesc != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			// Byte arrays are written directly as octet strings, with no wrapper type.
			enc.serializeOctetString(postrIfDesc);
		}
		if ( poIsMatchAllIf != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poIsMatchAllIf.serialize(enc);
		}
		if ( poIsLog != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			poIsLog.serialize(enc);
		}
		if ( postrTimeRange != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeOctetString(postrTimeRange);
		}
		if ( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			poExAttrList.serialize(enc);
		}
		if ( postrDescription != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,7));
			enc.serializeOctetString(postrDescription);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iResID = dec.deserializeInteger();
		pResID.deserialize(dec);
		// Each optional field is read only when isNextOptional returns false for its tag. An
		// absent field keeps whatever value it held before, which is null on a fresh instance.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			poiAction = new AsnAclRuleActionEnum();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poiAction.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,1)) )
		{
			poisActive = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poisActive.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,2)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,2));
			// The decoded array replaces the field directly; octet strings need no wrapper object.
			postrIfDesc = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,3)) )
		{
			poIsMatchAllIf = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poIsMatchAllIf.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,4)) )
		{
			poIsLog = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poIsLog.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,5)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,5));
			postrTimeRange = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,6)) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			poExAttrList.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,7)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2,7));
			postrDescription = dec.deserializeOctetString();
		}
		// Closes the sequence opened at the top of this method, after the last optional check.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
		os.print("iResID = ");
		// iResID and pResID are printed unconditionally, so both must be non-null.
		os.print(iResID.toString());
		os.println(',');
		for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
		os.print("pResID = ");
		pResID.print(os, indent+2);
		os.println(',');
		if ( poiAction != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("poiAction = ");
			poiAction.print(os, indent+2);
			os.println(',');
		}
		if ( poisActive != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("poisActive = ");
			poisActive.print(os, indent+2);
			os.println(',');
		}
		if ( postrIfDesc != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("postrIfDesc = ");
			// The bytes are rendered through FStruFormat.convertToString rather than printed raw.
			os.print( FStruFormat.convertToString(postrIfDesc) );
			os.println(',');
		}
		if ( poIsMatchAllIf != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("poIsMatchAllIf = ");
			poIsMatchAllIf.print(os, indent+2);
			os.println(',');
		}
		if ( poIsLog != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("poIsLog = ");
			poIsLog.print(os, indent+2);
			os.println(',');
		}
		if ( postrTimeRange != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("postrTimeRange = ");
			os.print( FStruFormat.convertToString(postrTimeRange) );
			os.println(',');
		}
		if ( poExAttrList != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if ( postrDescription != null )
		{
			for ( int ii = 0 ; ii < indent+2 ; ii++ ) os.print(' ');
			os.print("postrDescription = ");
			os.print( FStruFormat.convertToString(postrDescription) );
			// Only this last field ends with a bare newline instead of a comma, and only when it
			// is present.
			os.println();
		}
		for ( int ii = 0 ; ii < indent+0 ; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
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
	}
}
