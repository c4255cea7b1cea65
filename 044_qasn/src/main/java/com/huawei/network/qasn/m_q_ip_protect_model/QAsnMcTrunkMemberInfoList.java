/*
 * Keeps an ordered list of QAsnMcTrunkMemberInfo records and converts it to and from FStru encoded
 * form as a SEQUENCE OF, delegating each element to the record's own serialize, deserialize and
 * print. Decoding appends to the current contents, so a list decoded into twice holds both
 * batches.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

public class QAsnMcTrunkMemberInfoList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnMcTrunkMemberInfoList()
	{
		super();
	}
	public QAsnMcTrunkMemberInfoList(QAsnMcTrunkMemberInfoList _arg)
	{
		super();
		// Element references are shared with the source list rather than copied.
		java.util.Enumeration _enm=_arg.elements();
		while (_enm.hasMoreElements()) addElement((QAsnMcTrunkMemberInfo)((QAsnMcTrunkMemberInfo)_enm.nextElement()));
	}
	public void serialize(net.quarania.fstru.Encoder _enc) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_of_nr=_enc.serializeSequenceOf();
		java.util.Enumeration _enm=elements();
		while (_enm.hasMoreElements())
		{
			((QAsnMcTrunkMemberInfo)((QAsnMcTrunkMemberInfo)_enm.nextElement())).serialize(_enc);
		}
		_enc.finishedBy(_tmp_seq_of_nr);
	}
	public void deserialize(net.quarania.fstru.Decoder _dec) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_of_nr=_dec.deserializeSequenceOf();
		// Reading stops when finishedBy reports that the sequence from deserializeSequenceOf is
		// done; an empty sequence leaves the list unchanged.
		while (!_dec.finishedBy(_tmp_seq_of_nr))
		{
			QAsnMcTrunkMemberInfo _tmp=new QAsnMcTrunkMemberInfo();
			_tmp.deserialize(_dec);
			addElement(_tmp);
		}
	}
	public void print(java.io.PrintStream _os,int _indent)
	{
		boolean _none_printed=true;
		// At indent 0 with two records this prints the header line, then each record indented two
		// spaces with a comma and newline between them and a newline after the last, then a
		// closing '}' with no newline; with no records, '}' follows the header directly.
		_os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration _enm=elements();
		while (_enm.hasMoreElements())
		{
			if (!_none_printed) _os.println(',');
			_none_printed=false;
			
			for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
			((QAsnMcTrunkMemberInfo)((QAsnMcTrunkMemberInfo)_enm.nextElement())).print(_os,_indent+2);
			if (!_enm.hasMoreElements()) _os.println();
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
		java.io.ByteArrayOutputStream _baos=new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps=new java.io.PrintStream(_baos);
		print(_ps);
		_ps.close();
		return _baos.toString();
	}
}
