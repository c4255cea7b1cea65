package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_ipbase.QAsnTrunkBind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* File Name: QAsnSetATMTrunkBindReq.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnSetATMTrunkBindReq. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnSetATMTrunkBindReq ::= SEQUENCE {
*         userID INTEGER,
*         emsID INTEGER,
*         trunkBind QAsnTrunkBind,
*         isAdd INTEGER
*     }
* </pre>
*
*/
public class QAsnSetATMTrunkBindReq implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public int userID;
	/**
	 * The nested trunkBind sits between emsID and isAdd on the wire, so declaration order follows
	 * the SEQUENCE rather than type.
	 */
	public int emsID;
	public QAsnTrunkBind trunkBind;
	public int isAdd;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances.
	*/
	public QAsnSetATMTrunkBindReq () {
		// -1 is the unset marker that deserialize keeps when the decoder returns null.
		userID = -1;
		emsID = -1;
		// The QAsnTrunkBind type comes from m_q_ipbase and starts as an empty instance, never
		// null.
		trunkBind = new QAsnTrunkBind ();
		isAdd = -1;
	} // QAsnSetATMTrunkBindReq

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnSetATMTrunkBindReq value to be used for initialization
	*/
	public QAsnSetATMTrunkBindReq (QAsnSetATMTrunkBindReq arg) {
		// arg must be non-null. trunkBind is copied through its constructor, while the ints copy
		// by value.
		userID = arg.userID;
		emsID = arg.emsID;
		trunkBind = new QAsnTrunkBind (arg.trunkBind);
		isAdd = arg.isAdd;
	} // QAsnSetATMTrunkBindReq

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
		// This seq_nr is closed by finishedBy after isAdd.
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf(userID));
		enc.serializeInteger (BigInteger.valueOf(emsID));
		trunkBind.serialize (enc);
		// isAdd follows the nested structure. If it is never set, -1 goes on the wire.
		enc.serializeInteger (BigInteger.valueOf(isAdd));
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
		// The decode order must equal the encode order: userID, emsID, trunkBind, isAdd.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		bi = dec.deserializeInteger ();
		// Null keeps the current value. intValue keeps only the low 32 bits of a larger number.
		if (null != bi)
			userID = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			emsID = bi.intValue ();
		// Fills the existing trunkBind in place.
		trunkBind.deserialize (dec);
		bi = dec.deserializeInteger ();
		if (null != bi)
			isAdd = bi.intValue ();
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
		// Field lines are indented indent+2. The closing brace is printed at indent with no
		// newline after it.
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("userID = ");
		os.print (userID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("emsID = ");
		os.print (emsID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("trunkBind = ");
		// The nested print emits no trailing comma, so it is added on the next line.
		trunkBind.print (os, indent+2);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("isAdd = ");
		os.print (isAdd);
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
		// Output goes through print into memory. The stream is closed before reading so nothing is
		// left unflushed.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnSetATMTrunkBindReq
