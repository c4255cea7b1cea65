package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_ipbase.QAsnMstpPortInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* File Name: QAsnSetATMPortInfoReq.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnSetATMPortInfoReq. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnSetATMPortInfoReq ::= SEQUENCE {
*         userID INTEGER,
*         emsID INTEGER,
*         isToNE INTEGER,
*         portInfoList QAsnMstpPortInfoList
*     }
* </pre>
*
*/
public class QAsnSetATMPortInfoReq implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public int userID;
	/**
	 * Wire order is userID, emsID, isToNE, then the port list. It must match the SEQUENCE
	 * definition.
	 */
	public int emsID;
	public int isToNE;
	public QAsnMstpPortInfoList portInfoList;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances.
	*/
	public QAsnSetATMPortInfoReq () {
		// Integers start at -1 as the unset marker. The list starts empty rather than null.
		userID = -1;
		emsID = -1;
		isToNE = -1;
		// The list type comes from the m_q_ipbase package, but it is encoded here as a nested
		// field of this message.
		portInfoList = new QAsnMstpPortInfoList ();
	} // QAsnSetATMPortInfoReq

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnSetATMPortInfoReq value to be used for initialization
	*/
	public QAsnSetATMPortInfoReq (QAsnSetATMPortInfoReq arg) {
		// arg must be non-null. The list is copied through its own copy constructor, so the two
		// requests do not share it.
		userID = arg.userID;
		emsID = arg.emsID;
		isToNE = arg.isToNE;
		portInfoList = new QAsnMstpPortInfoList (arg.portInfoList);
	} // QAsnSetATMPortInfoReq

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
		// Opens the outer sequence; its number is paired with finishedBy after the list is
		// written.
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf(userID));
		enc.serializeInteger (BigInteger.valueOf(emsID));
		// isToNE is sent as a plain INTEGER. Its -1 default is encoded as-is if never assigned.
		enc.serializeInteger (BigInteger.valueOf(isToNE));
		portInfoList.serialize (enc);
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
		// Fields are read back in exactly the serialize order. A mismatch misassigns values or
		// fails in the decoder.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		bi = dec.deserializeInteger ();
		// When the decoder gives null, the field keeps its prior value. intValue drops bits above
		// 32.
		if (null != bi)
			userID = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			emsID = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			isToNE = bi.intValue ();
		// The existing list object is reused and filled by its own deserialize.
		portInfoList.deserialize (dec);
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
		// Field lines use indent+2 spaces. The closing brace uses indent and has no trailing
		// newline, so the caller controls what follows.
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("userID = ");
		os.print (userID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("emsID = ");
		os.print (emsID);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("isToNE = ");
		os.print (isToNE);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("portInfoList = ");
		// The nested list prints at indent+2; this line supplies the newline after it.
		portInfoList.print (os, indent+2);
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
		// Output goes to an in-memory buffer through the same print path, so toString and print
		// always agree.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnSetATMPortInfoReq
