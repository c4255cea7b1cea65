/*
 * Combines one port info record with one attribute template and encodes them, in that order, as a
 * sequence of two required members. The field initialisers create both parts. serialize and
 * deserialize hand off to each part's own FStruct methods between opening and closing the
 * sequence. print nests each part's text one indent step deeper. Because the template's columns
 * are optional, the template part may encode as an empty sequence.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSDHPortInfoAndTemplate
 */
@Deprecated
public class QAsnSDHPortInfoAndTemplate implements FStruct
{

	//----Class Data--------------------------------- 
	public QAsnSDHPortInfo portInfo = new QAsnSDHPortInfo();
	public QAsnSDHPortAttrTemplate attrTemplate = new QAsnSDHPortAttrTemplate();


	//----Class Methods-----------------------------    
	public QAsnSDHPortInfoAndTemplate() 
	{
	}

	/**
	 * Copy constructor.
	 */
	public QAsnSDHPortInfoAndTemplate(QAsnSDHPortInfoAndTemplate other) 
	{	
		// Each part is copied through its copy constructor, so template columns that were null in
		// other stay null here.
		portInfo = new QAsnSDHPortInfo(other.portInfo);
		attrTemplate = new QAsnSDHPortAttrTemplate(other.attrTemplate);
	}

	// implements FStruct
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// portInfo is written before attrTemplate, and deserialize reads them in the same order.
		// Swapping them on one side only misaligns the stream.
		portInfo.serialize(enc);

		attrTemplate.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	// implements FStruct
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		portInfo.deserialize(dec);

		attrTemplate.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSDHPortInfoAndTemplate --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("portInfo = ");
		portInfo.print(os, indent+2);
		// The comma separates the two members. The second needs none because the closing line
		// follows it.
		os.println(',');

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("attrTemplate = ");
		attrTemplate.print(os, indent+2);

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
