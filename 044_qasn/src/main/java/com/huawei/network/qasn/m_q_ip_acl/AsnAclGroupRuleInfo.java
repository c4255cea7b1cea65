/*
 * Bundles eight mandatory rule lists and an optional QAsnNVSList into one record that serializes
 * as an FStruct SEQUENCE. The eight lists are written and read in one fixed order. After them the
 * QAsnNVSList follows only when it is set, under an implicit tag built from (2,0). print nests
 * each list's own print at indent+2, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclGroupRuleInfo implements FStruct
{
	public AsnAclRuleBasicStandInfoList lstBasic;
	public AsnAclRuleAdvStandInfoList lstAdv;
	public AsnAclRuleIfStandInfoList lstIf;
	public AsnAclRuleUserStandInfoList lstUser;
	public AsnAclRuleLinkStandInfoList lstLink;
	public AsnAclRuleSimpleStandInfoList lstSimple;
	public AsnAclRuleEthFrameStandInfoList lstEthFrame;
	public AsnAclRuleL2StandInfoList lstL2;
	public QAsnNVSList poExAttrList;

	/**
	 * Every list starts empty rather than null, because serialize, deserialize and print call into
	 * all eight without null checks; only poExAttrList starts null, which marks it absent.
	 */
	public AsnAclGroupRuleInfo()
	{
		lstBasic = new AsnAclRuleBasicStandInfoList();
		lstAdv = new AsnAclRuleAdvStandInfoList();
		lstIf = new AsnAclRuleIfStandInfoList();
		lstUser = new AsnAclRuleUserStandInfoList();
		lstLink = new AsnAclRuleLinkStandInfoList();
		lstSimple = new AsnAclRuleSimpleStandInfoList();
		lstEthFrame = new AsnAclRuleEthFrameStandInfoList();
		lstL2 = new AsnAclRuleL2StandInfoList();
		poExAttrList = null;
	}
	
	/**
	 * Each list is rebuilt through its own copy constructor; poExAttrList is copied only when
	 * present and otherwise stays null.
	 */
	public AsnAclGroupRuleInfo(AsnAclGroupRuleInfo arg)
	{
		lstBasic = new AsnAclRuleBasicStandInfoList(arg.lstBasic);
		lstAdv = new AsnAclRuleAdvStandInfoList(arg.lstAdv);
		lstIf = new AsnAclRuleIfStandInfoList(arg.lstIf);
		lstUser = new AsnAclRuleUserStandInfoList(arg.lstUser);
		lstLink = new AsnAclRuleLinkStandInfoList(arg.lstLink);
		lstSimple = new AsnAclRuleSimpleStandInfoList(arg.lstSimple);
		lstEthFrame = new AsnAclRuleEthFrameStandInfoList(arg.lstEthFrame);
		lstL2 = new AsnAclRuleL2StandInfoList(arg.lstL2);
		if ( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The returned handle is passed to finishedBy to close the sequence, so every field
		// written in between becomes part of it.
		int seq_nr = enc.serializeSequence();
		lstBasic.serialize(enc);
		lstAdv.serialize(enc);
		lstIf.serialize(enc);
		lstUser.serialize(enc);
		lstLink.serialize(enc);
		lstSimple.serialize(enc);
		lstEthFrame.serialize(enc);
		lstL2.serialize(enc);
		// setNextImplicit must come directly before the nested serialize so the tag applies to
		// that element; deserialize sets the same (2,0) tag before reading, so both sides must
		// change together.
		if ( poExAttrList != null )
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The order must match serialize exactly, because the eight lists get no implicit tag here
		// and are read purely by position.
		lstBasic.deserialize(dec);
		lstAdv.deserialize(dec);
		lstIf.deserialize(dec);
		lstUser.deserialize(dec);
		lstLink.deserialize(dec);
		lstSimple.deserialize(dec);
		lstEthFrame.deserialize(dec);
		lstL2.deserialize(dec);
		// poExAttrList is decoded only when isNextOptional returns false for tag (2,0); otherwise
		// it keeps its earlier value, which is null on a newly built object.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	} 

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstBasic = ");
		lstBasic.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstAdv = ");
		lstAdv.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstIf = ");
		lstIf.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstUser = ");
		lstUser.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstLink = ");
		lstLink.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstSimple = ");
		lstSimple.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstEthFrame = ");
		lstEthFrame.print(os, indent+2);
		os.println(',');
		for ( int ii = 0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("lstL2 = ");
		lstL2.print(os, indent+2);
		// Every list line ends with a comma; only the poExAttrList line ends with a bare newline
		// before the closing brace is printed at the caller's indent.
		os.println(',');
		if ( poExAttrList != null )
		{
			for ( int ii = 0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
 	}
}
