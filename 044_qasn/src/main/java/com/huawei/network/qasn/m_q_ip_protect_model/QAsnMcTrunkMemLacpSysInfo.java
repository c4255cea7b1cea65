/*
 * Carries one record of LACP system settings for an MC trunk member and writes it to an FStru
 * encoder, reads it back from a decoder, or prints it as indented text. Nine scalar values go out
 * in a fixed order inside one SEQUENCE, followed by an optional QAsnNVSList under the tag built
 * from 2 and 0. deserialize must read in exactly that order, so a field added to one method
 * belongs at the same place in the other and in print. toString reuses print, so the stream and
 * string forms match.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

public class QAsnMcTrunkMemLacpSysInfo implements net.quarania.fstru.FStruct
{
	public QAsnMcTrunkMemLacpSysInfo()
	{
		// Each integer starts at -1, which is also the value it keeps if a later decode yields
		// null for it; the byte array starts null and the list starts absent.
		iDevID=-1;
		iMcTrunkID=-1;
		iMcTrunkMemberType=-1;
		iMcTrunkMemberId=-1;
		iMcTrunkMemberLacpIndex=-1;
		iMcTrunkLACPSystemPriority=-1;
		ihwTrunkMcTrunkSysIDReset=-1;
		ihwTrunkMcTrunkPriorityReset=-1;
		poExAttrList=null;
	}
	public QAsnMcTrunkMemLacpSysInfo(QAsnMcTrunkMemLacpSysInfo _arg)
	{
		iDevID=_arg.iDevID;
		iMcTrunkID=_arg.iMcTrunkID;
		iMcTrunkMemberType=_arg.iMcTrunkMemberType;
		iMcTrunkMemberId=_arg.iMcTrunkMemberId;
		iMcTrunkMemberLacpIndex=_arg.iMcTrunkMemberLacpIndex;
		// The source's system ID array must be non-null because its length is read; the bytes are
		// copied into a new array, so the two objects do not share it.
		strMcTrunkLACPSystemID=new byte[_arg.strMcTrunkLACPSystemID.length];
		System.arraycopy(_arg.strMcTrunkLACPSystemID,0,strMcTrunkLACPSystemID,0,_arg.strMcTrunkLACPSystemID.length);
		iMcTrunkLACPSystemPriority=_arg.iMcTrunkLACPSystemPriority;
		ihwTrunkMcTrunkSysIDReset=_arg.ihwTrunkMcTrunkSysIDReset;
		ihwTrunkMcTrunkPriorityReset=_arg.ihwTrunkMcTrunkPriorityReset;
		// A new QAsnNVSList is built from the source's list only when that list is present, so a
		// missing list stays missing in the copy.
		if (_arg.poExAttrList!=null) poExAttrList=new QAsnNVSList(_arg.poExAttrList);
		else poExAttrList=null;
	}
	public void serialize(net.quarania.fstru.Encoder _enc) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_nr=_enc.serializeSequence();
		// BigInteger.valueOf widens each int, so a -1 default is written as the integer -1.
		_enc.serializeInteger(java.math.BigInteger.valueOf(iDevID));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkID));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberType));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberId));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberLacpIndex));
		_enc.serializeOctetString(strMcTrunkLACPSystemID);
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkLACPSystemPriority));
		_enc.serializeInteger(java.math.BigInteger.valueOf(ihwTrunkMcTrunkSysIDReset));
		_enc.serializeInteger(java.math.BigInteger.valueOf(ihwTrunkMcTrunkPriorityReset));
		// Leaving the list out when it is null is what the decoder's isNextOptional check relies
		// on, and the same 2,0 tag must be used on both sides.
		if (poExAttrList!=null)
		{
			_enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
			poExAttrList.serialize(_enc);
		}
		_enc.finishedBy(_tmp_seq_nr);
	}
	public void deserialize(net.quarania.fstru.Decoder _dec) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_nr=_dec.deserializeSequence();
		java.math.BigInteger biiDevID=_dec.deserializeInteger();
		// A null result leaves the field unchanged, for example -1 on a fresh instance; intValue
		// keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
		if (null!=biiDevID) iDevID=biiDevID.intValue(); 
		java.math.BigInteger biiMcTrunkID=_dec.deserializeInteger();
		if (null!=biiMcTrunkID) iMcTrunkID=biiMcTrunkID.intValue(); 
		java.math.BigInteger biiMcTrunkMemberType=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberType) iMcTrunkMemberType=biiMcTrunkMemberType.intValue(); 
		java.math.BigInteger biiMcTrunkMemberId=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberId) iMcTrunkMemberId=biiMcTrunkMemberId.intValue(); 
		java.math.BigInteger biiMcTrunkMemberLacpIndex=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberLacpIndex) iMcTrunkMemberLacpIndex=biiMcTrunkMemberLacpIndex.intValue(); 
		// The decoder's array replaces any earlier value directly, with no copy.
		strMcTrunkLACPSystemID=_dec.deserializeOctetString();
		java.math.BigInteger biiMcTrunkLACPSystemPriority=_dec.deserializeInteger();
		if (null!=biiMcTrunkLACPSystemPriority) iMcTrunkLACPSystemPriority=biiMcTrunkLACPSystemPriority.intValue(); 
		java.math.BigInteger biihwTrunkMcTrunkSysIDReset=_dec.deserializeInteger();
		if (null!=biihwTrunkMcTrunkSysIDReset) ihwTrunkMcTrunkSysIDReset=biihwTrunkMcTrunkSysIDReset.intValue(); 
		java.math.BigInteger biihwTrunkMcTrunkPriorityReset=_dec.deserializeInteger();
		if (null!=biihwTrunkMcTrunkPriorityReset) ihwTrunkMcTrunkPriorityReset=biihwTrunkMcTrunkPriorityReset.intValue(); 
		// The list is decoded only when isNextOptional returns false for the 2,0 tag. Otherwise
		// the field keeps its previous value: null on a fresh instance, but possibly a list from
		// an earlier decode into this same object.
		boolean okpoExAttrList=_dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0));
		if (!okpoExAttrList)
		{
			poExAttrList=new QAsnNVSList();
			_dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
			poExAttrList.deserialize(_dec);
		}
		_dec.finishedBy(_tmp_seq_nr);
	}
	public void print(java.io.PrintStream _os,int _indent)
	{
		// Each field line is indented by indent plus two spaces and the closing brace by indent
		// alone, with no newline after it, so the caller supplies whatever separator follows.
		_os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iDevID = ");
		_os.print(iDevID);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkID = ");
		_os.print(iMcTrunkID);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkMemberType = ");
		_os.print(iMcTrunkMemberType);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkMemberId = ");
		_os.print(iMcTrunkMemberId);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkMemberLacpIndex = ");
		_os.print(iMcTrunkMemberLacpIndex);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("strMcTrunkLACPSystemID = ");
		// The byte array is rendered through FStruFormat.convertToString instead of being printed
		// as an array reference.
		_os.print(net.quarania.util.FStruFormat.convertToString(strMcTrunkLACPSystemID));
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkLACPSystemPriority = ");
		_os.print(iMcTrunkLACPSystemPriority);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("ihwTrunkMcTrunkSysIDReset = ");
		_os.print(ihwTrunkMcTrunkSysIDReset);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("ihwTrunkMcTrunkPriorityReset = ");
		_os.print(ihwTrunkMcTrunkPriorityReset);
		// This comma is printed whether or not the list follows.
		_os.println(',');
		if (poExAttrList!=null)
		{
			for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
			_os.print("poExAttrList = ");
			poExAttrList.print(_os,_indent+2);
			_os.println();
		}
		for (int ii=0; ii<_indent; ii++) _os.print(' ');
		_os.print('}');
	}
	public void print(java.io.PrintStream _os)
	{
		print(_os,0);
	}
	public String toString()
	{
		// print writes into an in-memory stream; closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		java.io.ByteArrayOutputStream _baos=new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps=new java.io.PrintStream(_baos);
		print(_ps);
		_ps.close();
		return _baos.toString();
	}
	
	public int iDevID;
	public int iMcTrunkID;
	public  int iMcTrunkMemberType;
	public  int iMcTrunkMemberId;
	public int iMcTrunkMemberLacpIndex;
	public  byte[] strMcTrunkLACPSystemID;
	public int iMcTrunkLACPSystemPriority;
	public int ihwTrunkMcTrunkSysIDReset;
	public int ihwTrunkMcTrunkPriorityReset;
	public  QAsnNVSList poExAttrList;
}
