/*
 * Pairs a port-and-channel index with an optional QAsnSingleReturn result and encodes them as a
 * sequence. The result is written under an implicit tag built from (2, 0), and only when it is
 * non-null. deserialize reads the members in the same order and creates the result only when the
 * decoder finds that tag. print shows the members as indented text, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 监控口上波道信息
*/
public class QAsnWaveFreqInfo implements FStruct
{
	/**
	* 监控口及波道信息
	*/
	public QAsnPortWaveIndex portWaveIndex = new QAsnPortWaveIndex();
	/**
	* 频率信息
	*/
	public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result = null;

	public QAsnWaveFreqInfo()
	{
	}

	/**
	 * The index is copied through its copy constructor rather than shared. result stays null
	 * unless arg has one.
	 */
	public QAsnWaveFreqInfo(QAsnWaveFreqInfo arg)
	{
		portWaveIndex = new QAsnPortWaveIndex(arg.portWaveIndex);
		if( arg.result != null )
			result = new QAsnSingleReturn(arg.result);
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		portWaveIndex.serialize(enc);
		if( result != null )
		{
			// The tag must match the one deserialize checks for, or an encoded result would not be
			// read back.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			result.serialize(enc);
		}
		enc.finishedBy( seq_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		portWaveIndex.deserialize(dec);
		// A true result from isNextOptional skips the result member and leaves the field
		// unchanged. Otherwise a new QAsnSingleReturn is decoded under the matching implicit tag.
		if( ! dec.isNextOptional( Decoder.buildTag(2,0) ) )
		{
			result = new QAsnSingleReturn();
			dec.setNextImplicit( Decoder.buildTag(2,0) );
			result.deserialize(dec);
		}
		dec.finishedBy( seq_nr );
	}
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portWaveIndex = ");
		portWaveIndex.print(os, indent + 2);
		// The comma after portWaveIndex is printed whether or not a result line follows.
		os.println(',');
		if(result != null)
		{
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("result = ");
			result.print(os, indent + 2);
			os.println();
		}
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	/**
	 * Closing the PrintStream flushes it before the buffered bytes are decoded with the platform
	 * default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
