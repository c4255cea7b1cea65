/*
 * Holds an ordered, growable list of QAsnMcTrunkKey items and moves it to and from an FStru
 * encoder or decoder as a SEQUENCE OF. Each element is handled by its own serialize, deserialize
 * and print. The copy constructor, the encoder pass and the printer all walk the list in index
 * order through an Enumeration, while the decoder appends to whatever the list already holds.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

public class QAsnMcTrunkKeyList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnMcTrunkKeyList()
	{
		super();
	}
	public QAsnMcTrunkKeyList(QAsnMcTrunkKeyList _arg)
	{
		super();
		// Adds the very same element objects rather than copies, so a change to an element shows
		// through both lists.
		java.util.Enumeration _enm=_arg.elements();
		while (_enm.hasMoreElements()) addElement((QAsnMcTrunkKey)((QAsnMcTrunkKey)_enm.nextElement()));
	}
	public void serialize(net.quarania.fstru.Encoder _enc) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_of_nr=_enc.serializeSequenceOf();
		java.util.Enumeration _enm=elements();
		while (_enm.hasMoreElements())
		{
			((QAsnMcTrunkKey)((QAsnMcTrunkKey)_enm.nextElement())).serialize(_enc);
		}
		_enc.finishedBy(_tmp_seq_of_nr);
	}
	public void deserialize(net.quarania.fstru.Decoder _dec) throws net.quarania.fstru.FStruException
	{
		int _tmp_seq_of_nr=_dec.deserializeSequenceOf();
		// finishedBy is the loop test here: elements are read until the decoder reports that the
		// sequence opened above is done, and an empty sequence adds nothing.
		while (!_dec.finishedBy(_tmp_seq_of_nr))
		{
			QAsnMcTrunkKey _tmp=new QAsnMcTrunkKey();
			_tmp.deserialize(_dec);
			addElement(_tmp);
		}
	}
	public void print(java.io.PrintStream _os,int _indent)
	{
		boolean _none_printed=true;
		_os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration _enm=elements();
		while (_enm.hasMoreElements())
		{
			if (!_none_printed) _os.println(',');
			_none_printed=false;
			
			for (int ii=0; ii<_indent+2; ii++) _os.print(' ');
			((QAsnMcTrunkKey)((QAsnMcTrunkKey)_enm.nextElement())).print(_os,_indent+2);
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
