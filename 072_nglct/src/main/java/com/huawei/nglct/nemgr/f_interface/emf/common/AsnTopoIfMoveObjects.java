/*
 * Groups three ints and seven collection objects of distinct types into one sequence. serialize,
 * deserialize, print and the copy constructor all visit the members in declaration order and
 * delegate each collection to its own methods. The encoded form is therefore the three integers
 * followed by the seven nested encodings. Field order is the wire format, so changing it in one
 * method without the others misaligns decoding.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated      
public class AsnTopoIfMoveObjects implements FStruct
{
	// Members

	public int          iSeqNO;
	public int          iTotalNum;
	public int          iUserID;
	/**
	 * The collections are created up front, so deserialize can fill them in place and print can
	 * call them without null checks.
	 */
	public AsnTopoIfMoveObjectsSeqOf oSrcNodeSet = new AsnTopoIfMoveObjectsSeqOf ();
	public AsnTopoIfMoveObjectsSeqOf1 oSrcSubmapSet = new AsnTopoIfMoveObjectsSeqOf1 ();
	public AsnTopoIfMoveObjectsSeqOf2 oSrcDispLinkSet = new AsnTopoIfMoveObjectsSeqOf2 ();
	public AsnTopoIfMoveObjectsSeqOf3 oDstNodeSet = new AsnTopoIfMoveObjectsSeqOf3 ();
	public AsnTopoIfMoveObjectsSeqOf4 oDstSubmapSet = new AsnTopoIfMoveObjectsSeqOf4 ();
	public AsnTopoIfMoveObjectsSeqOf5 oDstDispLinkSet = new AsnTopoIfMoveObjectsSeqOf5 ();
	public AsnTopoIfMoveObjectsSeqOf6 oDispLinkStatusSet = new AsnTopoIfMoveObjectsSeqOf6 ();


	// Constructors

	public AsnTopoIfMoveObjects ()
	{
		// Intentionally left blank.
	}

	/**
	 * Each collection is rebuilt through its own copy constructor rather than shared with arg.
	 */
	public AsnTopoIfMoveObjects (AsnTopoIfMoveObjects arg)
	{
		iSeqNO = (arg.iSeqNO);
		iTotalNum = (arg.iTotalNum);
		iUserID = (arg.iUserID);
		oSrcNodeSet = new AsnTopoIfMoveObjectsSeqOf (arg . oSrcNodeSet);
		oSrcSubmapSet = new AsnTopoIfMoveObjectsSeqOf1 (arg . oSrcSubmapSet);
		oSrcDispLinkSet = new AsnTopoIfMoveObjectsSeqOf2 (arg . oSrcDispLinkSet);
		oDstNodeSet = new AsnTopoIfMoveObjectsSeqOf3 (arg . oDstNodeSet);
		oDstSubmapSet = new AsnTopoIfMoveObjectsSeqOf4 (arg . oDstSubmapSet);
		oDstDispLinkSet = new AsnTopoIfMoveObjectsSeqOf5 (arg . oDstDispLinkSet);
		oDispLinkStatusSet = new AsnTopoIfMoveObjectsSeqOf6 (arg . oDispLinkStatusSet);
	}


	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc . serializeSequence ();

		// The three ints go first, then the collections, in the order deserialize reads them.
		enc . serializeInteger (iSeqNO);
		enc . serializeInteger (iTotalNum);
		enc . serializeInteger (iUserID);
		oSrcNodeSet . serialize (enc);
		oSrcSubmapSet . serialize (enc);
		oSrcDispLinkSet . serialize (enc);
		oDstNodeSet . serialize (enc);
		oDstSubmapSet . serialize (enc);
		oDstDispLinkSet . serialize (enc);
		oDispLinkStatusSet . serialize (enc);
		enc . finishedBy (seq_nr);
	}
	
	
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec . deserializeSequence ();

		iSeqNO = dec . deserializeIntegerAsInt ();
		iTotalNum = dec . deserializeIntegerAsInt ();
		iUserID = dec . deserializeIntegerAsInt ();
		// Each nested deserialize reads from the same decoder in turn, so where one collection
		// ends is where the next begins.
		oSrcNodeSet . deserialize (dec);
		oSrcSubmapSet . deserialize (dec);
		oSrcDispLinkSet . deserialize (dec);
		oDstNodeSet . deserialize (dec);
		oDstSubmapSet . deserialize (dec);
		oDstDispLinkSet . deserialize (dec);
		oDispLinkStatusSet . deserialize (dec);
		dec . finishedBy (seq_nr);
	}
	
	
	/**
	 * Member lines are indented indent + 2 spaces and each collection prints with indent + 2.
	 * Every line but the last ends with a comma, and the brace sits at indent with no newline
	 * after it.
	 */
	public void print (PrintStream os, int indent)
	{
		os . println ("-- asn file name: AsnTopoIfMoveObjects --");
		os . println ("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iSeqNO = ");
		os . print (iSeqNO);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iTotalNum = ");
		os . print (iTotalNum);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("iUserID = ");
		os . print (iUserID);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oSrcNodeSet = ");
		oSrcNodeSet . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oSrcSubmapSet = ");
		oSrcSubmapSet . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oSrcDispLinkSet = ");
		oSrcDispLinkSet . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oDstNodeSet = ");
		oDstNodeSet . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oDstSubmapSet = ");
		oDstSubmapSet . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oDstDispLinkSet = ");
		oDstDispLinkSet . print (os, indent + 2);
		os . println (',');

		for (int ii = 0; ii < (indent + 2); ii ++) os . print (' ');
		os . print ("oDispLinkStatusSet = ");
		oDispLinkStatusSet . print (os, indent + 2);
		os . println ();
		for (int ii = 0; ii < indent; ii ++) os . print (' ');
		os . print ('}');
	}


	/**
	 * Top-level print with zero indent.
	 */
	public void print (PrintStream os)
	{
		print (os, 0);
	}

}
