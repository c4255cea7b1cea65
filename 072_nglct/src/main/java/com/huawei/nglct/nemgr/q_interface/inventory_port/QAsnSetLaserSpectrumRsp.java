/*
 * Builds a response that wraps a single QAsnErrInfoReturn result in a one-member sequence.
 * serialize and deserialize open the sequence, hand off to the result's own methods, then close it
 * with the marker returned at the start. print shows the result one indent step deeper. The result
 * object is created at construction and decoded in place.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSetLaserSpectrumRsp
 */
public class QAsnSetLaserSpectrumRsp implements FStruct
{

	//----Class Data--------------------------------- 
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();


	//----Class Methods-----------------------------    
	public QAsnSetLaserSpectrumRsp() 
	{
	}

	/**
	 * Copy constructor.
	 */
	public QAsnSetLaserSpectrumRsp(QAsnSetLaserSpectrumRsp other) 
	{	
		// The copy gets its own result object, built by the QAsnErrInfoReturn copy constructor.
		result = new QAsnErrInfoReturn(other.result);
	}

	// implements FStruct
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	// implements FStruct
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Decodes into the existing result object, so any caller holding a reference to it sees
		// the new contents.
		result.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSetLaserSpectrumRsp --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);

		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	// implements FStruct
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
