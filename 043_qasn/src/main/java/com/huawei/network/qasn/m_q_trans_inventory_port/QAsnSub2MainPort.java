/*
 * Pairs one main port index with a list of sub-port indices and an optional extension attribute
 * list, and encodes them as a sequence in that order. The two required members are created along
 * with the object, so serialize, deserialize and print use them without null checks. A caller must
 * not assign null to them. The extension list is written, read and printed only when present,
 * under an implicit tag built from (2, 0) that both directions share.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 子端口与主端口的对应关系。
*/
public class QAsnSub2MainPort implements FStruct
{
	/**
	* 主子端口对应关系的主端口ID
	*/
	public QAsnPortIndex mainPortIndex = new QAsnPortIndex();
	/**
	* 主端口对应的子端口ID列表
	*/
	public QAsnPortIndexList subPortIndexList = new QAsnPortIndexList();
	/**
	* 扩展属性
	*/
	public com.huawei.network.qasn.m_q_common.QAsnNVSList exAttribList = null;

	public QAsnSub2MainPort()
	{
	}

	/**
	 * Builds new member objects through their copy constructors instead of sharing arg's. The
	 * extension list is copied only when arg has one; otherwise it stays null.
	 */
	public QAsnSub2MainPort(QAsnSub2MainPort arg)
	{
		mainPortIndex = new QAsnPortIndex(arg.mainPortIndex);
		subPortIndexList = new QAsnPortIndexList(arg.subPortIndexList);
		if( arg.exAttribList != null )
			exAttribList = new QAsnNVSList(arg.exAttribList);
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		mainPortIndex.serialize(enc);
		subPortIndexList.serialize(enc);
		if( exAttribList != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			exAttribList.serialize(enc);
		}
		enc.finishedBy( seq_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decodes into the member objects that already exist, in the order serialize wrote them.
		mainPortIndex.deserialize(dec);
		subPortIndexList.deserialize(dec);
		// When isNextOptional returns true, the list is skipped and exAttribList keeps its current
		// value. Otherwise a new list is decoded under the implicit tag (2, 0) that is set just
		// before it.
		if( ! dec.isNextOptional( Decoder.buildTag(2,0) ) )
		{
			exAttribList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag(2,0) );
			exAttribList.deserialize(dec);
		}
		dec.finishedBy( seq_nr );
	}
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("mainPortIndex = ");
		mainPortIndex.print(os, indent + 2);
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("subPortIndexList = ");
		subPortIndexList.print(os, indent + 2);
		// This comma is printed even when no extension list line follows it.
		os.println(',');
		if(exAttribList != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("exAttribList = ");
			exAttribList.print(os, indent + 2);
			os.println();
		}
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
