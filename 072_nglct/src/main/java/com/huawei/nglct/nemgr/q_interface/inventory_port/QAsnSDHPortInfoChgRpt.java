/*
 * Carries an integer user identifier and a list of port info and template pairs, encoded as a
 * two-member sequence. The integer comes first, then the list as a nested SEQUENCE OF. Both
 * members are required, so serialize and deserialize must keep the same order. The copy
 * constructor copies the integer by value and builds a new list object, but that list shares its
 * elements with the source.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qasn file name: QAsnSDHPortInfoChgRpt
 */
@Deprecated
public class QAsnSDHPortInfoChgRpt implements FStruct
{

	//----Class Data--------------------------------- 
	public int userID;		// INTEGER ATTRIBUTE
	public QAsnSDHPortInfoAndTemplateList portInfoAndTemplateList = new QAsnSDHPortInfoAndTemplateList();


	//----Class Methods-----------------------------    
	public QAsnSDHPortInfoChgRpt() 
	{
	}

	/**
	 * Copy constructor.
	 */
	public QAsnSDHPortInfoChgRpt(QAsnSDHPortInfoChgRpt other) 
	{	
		userID = other.userID;
		portInfoAndTemplateList = new QAsnSDHPortInfoAndTemplateList(other.portInfoAndTemplateList);
	}

	// implements FStruct
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// The integer is written untagged because it is a required first member. Decoding reads it
		// back purely by position.
		enc.serializeInteger(userID);

		portInfoAndTemplateList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	// implements FStruct
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// deserializeIntegerAsInt reads the encoded INTEGER into an int. The list is then decoded
		// into the existing list object, which appends to any elements it already has.
		userID = dec.deserializeIntegerAsInt();

		portInfoAndTemplateList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	// implements FStruct
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: QAsnSDHPortInfoChgRpt --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("userID = ");
		// The integer is printed inline, so unlike the list it takes no nested indent.
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("portInfoAndTemplateList = ");
		portInfoAndTemplateList.print(os, indent+2);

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
