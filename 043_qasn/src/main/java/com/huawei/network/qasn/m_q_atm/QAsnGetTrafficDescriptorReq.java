package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* File Name: QAsnGetTrafficDescriptorReq.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnGetTrafficDescriptorReq. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnGetTrafficDescriptorReq ::= SEQUENCE {
*         userID INTEGER,
*         emsID INTEGER,
*         tdIndex QAsnTrafficDescriptorIndex
*     }
* </pre>
*
*/
public class QAsnGetTrafficDescriptorReq implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public int userID;
	/**
	 * Fields are encoded and decoded in declaration order, which must match the SEQUENCE above;
	 * reordering them changes the wire layout.
	 */
	public int emsID;
	public QAsnTrafficDescriptorIndex tdIndex;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances.
	*/
	public QAsnGetTrafficDescriptorReq () {
		// -1 marks an integer not yet set, and deserialize leaves it in place when the decoder
		// yields no value.
		userID = -1;
		emsID = -1;
		// tdIndex is never null after construction, so serialize, deserialize and print can call
		// into it without a check.
		tdIndex = new QAsnTrafficDescriptorIndex ();
	} // QAsnGetTrafficDescriptorReq

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnGetTrafficDescriptorReq value to be used for initialization
	*/
	public QAsnGetTrafficDescriptorReq (QAsnGetTrafficDescriptorReq arg) {
		// Throws NullPointerException if arg is null. Integers are copied by value.
		userID = arg.userID;
		emsID = arg.emsID;
		// The nested index is rebuilt through its own copy constructor, so changes to the copy's
		// tdIndex do not reach arg.
		tdIndex = new QAsnTrafficDescriptorIndex (arg.tdIndex);
	} // QAsnGetTrafficDescriptorReq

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
		// The sequence number from serializeSequence must be handed back to finishedBy once every
		// field has been written.
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf(userID));
		enc.serializeInteger (BigInteger.valueOf(emsID));
		// The nested structure writes its own SEQUENCE inside this one, after the two integers.
		tdIndex.serialize (enc);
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
		// Reads must follow the same order as serialize, or values land in the wrong fields.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		bi = dec.deserializeInteger ();
		// A null result leaves the field at its previous value, -1 for a fresh instance. intValue
		// keeps only the low 32 bits, so a wire value of 2^32 + 5 becomes 5.
		if (null != bi)
			userID = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			emsID = bi.intValue ();
		tdIndex.deserialize (dec);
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
		// Fields sit two spaces deeper than the enclosing brace. The closing brace returns to
		// indent, which the caller has already printed before the opening brace.
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("userID = ");
		os.print (userID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("emsID = ");
		os.print (emsID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("tdIndex = ");
		// The nested print gets indent+2 so its fields line up one level below this one.
		tdIndex.print (os, indent+2);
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
		// PrintStream and toString use the platform default charset, so the text matches what
		// print writes.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnGetTrafficDescriptorReq
