package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* File Name: QAsnTDAddDelRpt.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnTDAddDelRpt. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnTDAddDelRpt ::= SEQUENCE {
*         tdList QAsnTrafficDescriptorInfoList,
*         isAdd INTEGER
*     }
* </pre>
*
*/
public class QAsnTDAddDelRpt implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public QAsnTrafficDescriptorInfoList tdList;
	/**
	 * The list comes first on the wire and isAdd second, matching the SEQUENCE definition.
	 */
	public int isAdd;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances.
	*/
	public QAsnTDAddDelRpt () {
		// tdList starts as an empty list, so serialize and print need no null check. isAdd starts
		// at -1, the unset marker.
		tdList = new QAsnTrafficDescriptorInfoList ();
		isAdd = -1;
	} // QAsnTDAddDelRpt

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnTDAddDelRpt value to be used for initialization
	*/
	public QAsnTDAddDelRpt (QAsnTDAddDelRpt arg) {
		// Throws NullPointerException on a null arg. The list is copied rather than shared.
		tdList = new QAsnTrafficDescriptorInfoList (arg.tdList);
		isAdd = arg.isAdd;
	} // QAsnTDAddDelRpt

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
		// Pairs with finishedBy once isAdd has been written.
		int seq_nr = enc.serializeSequence ();
		// The list is encoded by its own serialize before the integer.
		tdList.serialize (enc);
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
		// Decodes the list first, then isAdd, matching serialize.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		tdList.deserialize (dec);
		// A null isAdd keeps its prior value, -1 on a fresh instance. intValue truncates values
		// beyond int range.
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
		// Field lines use indent+2 spaces. The closing brace is printed at indent with no newline.
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("tdList = ");
		// The nested list prints at indent+2. The comma after it is written separately.
		tdList.print (os, indent+2);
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
		// The stream is closed before reading baos, so the string holds everything print wrote.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnTDAddDelRpt
