/*
 * Carries the state of one MC trunk member, with an optional nested LACP system record and an
 * optional QAsnNVSList, and converts it to and from FStru encoded form or indented text. Eight
 * integers are written in a fixed order inside one SEQUENCE. After them come the nested record
 * under the tag built from 2 and 0 and the list under the tag built from 2 and 1, each written
 * only when non-null. deserialize reads in the same order and checks for each optional part with
 * its own tag, so tags and order in serialize, deserialize and print must change together.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

public class QAsnMcTrunkMemberInfo implements net.quarania.fstru.FStruct
{
	public QAsnMcTrunkMemberInfo()
	{
		// Every integer starts at -1 and both optional parts start at null, so an object built
		// here serializes with neither optional part.
		iDevID=-1;
		iMcTrunkID=-1;
		iMcTrunkMemberType=-1;
		iMcTrunkMemberId=-1;
		iMcTrunkMemberWorkMode=-1;
		iMcTrunkMemberPhyStatus=-1;
		iMcTrunkMemberStatus=-1;
		iMcTrunkMemberStatusReason=-1;
		poMemLacpSysInfo=null;
		poExAttrList=null;
	}
	public QAsnMcTrunkMemberInfo(QAsnMcTrunkMemberInfo _arg)
	{
		iDevID=_arg.iDevID;
		iMcTrunkID=_arg.iMcTrunkID;
		iMcTrunkMemberType=_arg.iMcTrunkMemberType;
		iMcTrunkMemberId=_arg.iMcTrunkMemberId;
		iMcTrunkMemberWorkMode=_arg.iMcTrunkMemberWorkMode;
		iMcTrunkMemberPhyStatus=_arg.iMcTrunkMemberPhyStatus;
		iMcTrunkMemberStatus=_arg.iMcTrunkMemberStatus;
		iMcTrunkMemberStatusReason=_arg.iMcTrunkMemberStatusReason;
		// The nested record is built through QAsnMcTrunkMemLacpSysInfo's copy constructor, which
		// reads the length of the source's system ID array, so that array must be non-null
		// whenever the record is present.
		if (_arg.poMemLacpSysInfo!=null) poMemLacpSysInfo=new QAsnMcTrunkMemLacpSysInfo(_arg.poMemLacpSysInfo);
		else poMemLacpSysInfo=null;
		// A new list is built from the source's list only when the source has one.
		if (_arg.poExAttrList!=null) poExAttrList=new QAsnNVSList(_arg.poExAttrList);
		else poExAttrList=null;
	}
	public void serialize(net.quarania.fstru.Encoder _enc) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_nr=_enc.serializeSequence();
		_enc.serializeInteger(java.math.BigInteger.valueOf(iDevID));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkID));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberType));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberId));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberWorkMode));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberPhyStatus));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberStatus));
		_enc.serializeInteger(java.math.BigInteger.valueOf(iMcTrunkMemberStatusReason));
		// A null part is simply skipped; the distinct 2,0 and 2,1 tags let the decoder tell which
		// optional part, if either, follows.
		if (poMemLacpSysInfo!=null)
		{
			_enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
			poMemLacpSysInfo.serialize(_enc);
		}
		if (poExAttrList!=null)
		{
			_enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,1));
			poExAttrList.serialize(_enc);
		}
		_enc.finishedBy(_tmp_seq_nr);
	}
	public void deserialize(net.quarania.fstru.Decoder _dec) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_nr=_dec.deserializeSequence();
		java.math.BigInteger biiDevID=_dec.deserializeInteger();
		// As with every integer here, a null result keeps the current value, and intValue keeps
		// only the low 32 bits.
		if (null!=biiDevID) iDevID=biiDevID.intValue(); 
		java.math.BigInteger biiMcTrunkID=_dec.deserializeInteger();
		if (null!=biiMcTrunkID) iMcTrunkID=biiMcTrunkID.intValue(); 
		java.math.BigInteger biiMcTrunkMemberType=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberType) iMcTrunkMemberType=biiMcTrunkMemberType.intValue(); 
		java.math.BigInteger biiMcTrunkMemberId=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberId) iMcTrunkMemberId=biiMcTrunkMemberId.intValue(); 
		java.math.BigInteger biiMcTrunkMemberWorkMode=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberWorkMode) iMcTrunkMemberWorkMode=biiMcTrunkMemberWorkMode.intValue(); 
		java.math.BigInteger biiMcTrunkMemberPhyStatus=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberPhyStatus) iMcTrunkMemberPhyStatus=biiMcTrunkMemberPhyStatus.intValue(); 
		java.math.BigInteger biiMcTrunkMemberStatus=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberStatus) iMcTrunkMemberStatus=biiMcTrunkMemberStatus.intValue(); 
		java.math.BigInteger biiMcTrunkMemberStatusReason=_dec.deserializeInteger();
		if (null!=biiMcTrunkMemberStatusReason) iMcTrunkMemberStatusReason=biiMcTrunkMemberStatusReason.intValue(); 
		// The nested record is read only when isNextOptional returns false for 2,0. This check
		// comes before the 2,1 check because the parts are written in that order.
		boolean okpoMemLacpSysInfo=_dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0));
		if (!okpoMemLacpSysInfo)
		{
			// A fresh record is created and filled, replacing any earlier one.
			poMemLacpSysInfo=new QAsnMcTrunkMemLacpSysInfo();
			_dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
			poMemLacpSysInfo.deserialize(_dec);
		}
		// When this returns true the list keeps its previous value, which is null only on an
		// instance that has not been decoded into before.
		boolean okpoExAttrList=_dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1));
		if (!okpoExAttrList)
		{
			poExAttrList=new QAsnNVSList();
			_dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,1));
			poExAttrList.deserialize(_dec);
		}
		_dec.finishedBy(_tmp_seq_nr);
	}
	public void print(java.io.PrintStream _os,int _indent)
	{
		// Field lines use indent plus two spaces. The nested record prints at that deeper indent
		// followed by a comma, the list is followed by a bare newline, and the closing brace gets
		// no newline.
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
		_os.print("iMcTrunkMemberWorkMode = ");
		_os.print(iMcTrunkMemberWorkMode);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkMemberPhyStatus = ");
		_os.print(iMcTrunkMemberPhyStatus);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkMemberStatus = ");
		_os.print(iMcTrunkMemberStatus);
		_os.println(',');
		for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
		_os.print("iMcTrunkMemberStatusReason = ");
		_os.print(iMcTrunkMemberStatusReason);
		_os.println(',');
		if (poMemLacpSysInfo!=null)
		{
			for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
			_os.print("poMemLacpSysInfo = ");
			poMemLacpSysInfo.print(_os,_indent+2);
			_os.println(',');
		}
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
		// The text is gathered in memory, and closing the PrintStream flushes it before the String
		// is built with the platform default charset.
		java.io.ByteArrayOutputStream _baos=new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps=new java.io.PrintStream(_baos);
		print(_ps);
		_ps.close();
		return _baos.toString();
	}
	public int iDevID;
	public int iMcTrunkID;
	public int iMcTrunkMemberType;
	public int iMcTrunkMemberId;
	public int 		iMcTrunkMemberWorkMode;
	public int 		iMcTrunkMemberPhyStatus;
	public int 		iMcTrunkMemberStatus;	
	public int 		iMcTrunkMemberStatusReason;
	 
	
	public QAsnMcTrunkMemLacpSysInfo poMemLacpSysInfo;
	
	public QAsnNVSList poExAttrList;
}
