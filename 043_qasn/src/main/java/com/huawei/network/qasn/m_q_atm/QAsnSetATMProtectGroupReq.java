package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* File Name: QAsnSetATMProtectGroupReq.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnSetATMProtectGroupReq. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnSetATMProtectGroupReq ::= SEQUENCE {
*         userID INTEGER,
*         emsID INTEGER,
*         pgIndex QAsnATMProtectGroupIndex,
*         pgAttr QAsnATMProtectGroupAttr
*     }
* </pre>
*
*/
public class QAsnSetATMProtectGroupReq implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public int userID;
	/**
	 * Two nested structures follow the integers, index before attributes, matching the SEQUENCE
	 * order.
	 */
	public int emsID;
	public QAsnATMProtectGroupIndex pgIndex;
	public QAsnATMProtectGroupAttr pgAttr;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances.
	*/
	public QAsnSetATMProtectGroupReq () {
		// -1 marks unset integers. Both nested structures start as fresh empty instances, never
		// null.
		userID = -1;
		emsID = -1;
		pgIndex = new QAsnATMProtectGroupIndex ();
		pgAttr = new QAsnATMProtectGroupAttr ();
	} // QAsnSetATMProtectGroupReq

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnSetATMProtectGroupReq value to be used for initialization
	*/
	public QAsnSetATMProtectGroupReq (QAsnSetATMProtectGroupReq arg) {
		// A null arg throws NullPointerException. Both nested objects are rebuilt so the copy
		// shares neither with arg.
		userID = arg.userID;
		emsID = arg.emsID;
		pgIndex = new QAsnATMProtectGroupIndex (arg.pgIndex);
		pgAttr = new QAsnATMProtectGroupAttr (arg.pgAttr);
	} // QAsnSetATMProtectGroupReq

	// Implementation of the interface FStruct 
	/**
	* Serializes this structure into a message. This method is called
	* to execute the transition from in-memory model to on-the-wire message 
	* format.
	*
	* @arg enc - a valid ASN.1 encoder to serialize the structure.
	*
	* @throws FStruException - if an error occurred at encoding time.
	*/
	public void serialize (Encoder enc) throws FStruException {
		// The seq_nr returned here must be passed to finishedBy after pgAttr.
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf(userID));
		enc.serializeInteger (BigInteger.valueOf(emsID));
		// Index is written before attributes, and the decoder expects the same order.
		pgIndex.serialize (enc);
		pgAttr.serialize (enc);
		enc.finishedBy (seq_nr);
	} // public void serialize (Encoder enc)

	/**
	* Deserializes this structure from a given ASN.1 message. This method is
	* called to transit from the on-the-wire message format into the
	* in-memory model.
	*
	* @arg dec - a valid ASN.1 decoder to retrieve the structure.
	*
	* @throws FStruException - if an error occurred at decoding time.
	*/
	 public void deserialize (Decoder dec) throws FStruException {
		// Reads back in serialize order: two integers, then pgIndex, then pgAttr.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		bi = dec.deserializeInteger ();
		// A null integer leaves the field unchanged. A wire value past int range is cut to its low
		// 32 bits.
		if (null != bi)
			userID = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			emsID = bi.intValue ();
		// Both nested structures are filled in place through their own deserialize methods.
		pgIndex.deserialize (dec);
		pgAttr.deserialize (dec);
		dec.finishedBy (seq_nr);
	} // public void deserialize (Decoder dec)

	/**
	* This method prints a hierarchical representation of this structure
	* to a given output stream.
	*
	* @arg os - the output stream to print to.
	*
	* @arg indent - the indention for the top level of this structure.
	*/
	public void print (PrintStream os, int indent) {
		int ii;
		os.println ("{ -- SEQUENCE --");
		// Field lines indent by indent+2 spaces. The last field is followed by a bare newline
		// instead of a comma.
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("userID = ");
		os.print (userID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("emsID = ");
		os.print (emsID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("pgIndex = ");
		// Nested structures print at indent+2 and supply their own braces.
		pgIndex.print (os, indent+2);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("pgAttr = ");
		pgAttr.print (os, indent+2);
		os.println ();
		for (ii = 0; ii < indent; ii++) os.print (' ');
		os.print ('}');
	} // print

	/**
	* This method prints a hierarchical representation of this structure
	* to a given output stream.
	*
	* @arg os - the output stream to print to.
	*/
	public void print (PrintStream os) {
		print (os,0);
	} // print

	/**
	* This method prints a hierarchical representation of this structure
	* to a String instance and returns that String instance.
	*
	* @return a String containing the hierarchical representation of 
	* this structure. 
	*/
	@Override
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		// The stream is closed before baos is read, so all printed text is in the buffer.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnSetATMProtectGroupReq
