/*
 * Builds a request carrying a port index, a list of frequency data entries and an optional
 * QAsnNVSList. These are encoded as one sequence: the two required members come first without
 * tags, then exAttrList under implicit tag (2,0) only when it is non-null. deserialize fills port
 * and frequencyDataList in place, then checks for the tag before creating exAttrList. print
 * follows the same layout and leaves out exAttrList when it is null.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSetLaserSpectrumReq
 */
public class QAsnSetLaserSpectrumReq implements FStruct
{
	//----Class Data--------------------------------- 
	public QAsnPortIndex port = new QAsnPortIndex();
	public QAsnFrequencyDataList frequencyDataList = new QAsnFrequencyDataList();
	/**
	 * exAttrList starts null, which means it is absent from the encoding, while port and
	 * frequencyDataList are always created.
	 */
	public QAsnNVSList exAttrList = null;


	//----Class Methods-----------------------------    
	public QAsnSetLaserSpectrumReq() 
	{
	}

	/**
	 * Copy constructor.
	 */
	public QAsnSetLaserSpectrumReq(QAsnSetLaserSpectrumReq other) 
	{	
		port = new QAsnPortIndex(other.port);
		frequencyDataList = new QAsnFrequencyDataList(other.frequencyDataList);
		// The copy constructor wraps exAttrList only when the source list is present; a null
		// source list stays null.
		exAttrList = (other.exAttrList == null) ? null : new QAsnNVSList(other.exAttrList);
	}

	// implements FStruct
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// port and frequencyDataList carry no tag, so their order here must match deserialize
		// exactly.
		port.serialize(enc);

		frequencyDataList.serialize(enc);

		// The tag is the only marker for this trailing optional member. It must stay after the
		// required ones to match deserialize.
		if (exAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,0));
			exAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	// implements FStruct
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		port.deserialize(dec);

		frequencyDataList.deserialize(dec);

		// If this check does not find the tag, exAttrList keeps its prior value, which is null for
		// a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			exAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			exAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSetLaserSpectrumReq --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("port = ");
		port.print(os, indent+2);
		os.println(',');

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("frequencyDataList = ");
		frequencyDataList.print(os, indent+2);
		os.println(',');

		// When exAttrList is null, nothing is printed for it before the closing line.
		if (exAttrList != null)
		{
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("exAttrList = ");
			exAttrList.print(os, indent+2);
		}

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
