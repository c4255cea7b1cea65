/*
 * Pairs a port index with a port attribute block and encodes them as a two-member sequence with no
 * optional parts. The field initialisers create both members. serialize and deserialize visit them
 * in one fixed order, index first, and print shows each on its own indented line.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSDHPortInfo
 */
@Deprecated
public class QAsnSDHPortInfo implements FStruct
{

	//----Class Data--------------------------------- 
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	public QAsnSDHPortAttr portAttr = new QAsnSDHPortAttr();


	//----Class Methods-----------------------------    
	public QAsnSDHPortInfo() 
	{
	}

	/**
	 * Copy constructor.
	 */
	public QAsnSDHPortInfo(QAsnSDHPortInfo other) 
	{	
		// Each member is rebuilt through its own type's copy constructor rather than shared with
		// other.
		portIndex = new QAsnPortIndex(other.portIndex);
		portAttr = new QAsnSDHPortAttr(other.portAttr);
	}

	// implements FStruct
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// No tags are set because both members are required, so decoding relies only on this
		// order: index first, then attributes.
		portIndex.serialize(enc);

		portAttr.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	// implements FStruct
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Decodes into the member objects that already exist instead of allocating new ones.
		portIndex.deserialize(dec);

		portAttr.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSDHPortInfo --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent+2);
		os.println(',');

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("portAttr = ");
		portAttr.print(os, indent+2);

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
