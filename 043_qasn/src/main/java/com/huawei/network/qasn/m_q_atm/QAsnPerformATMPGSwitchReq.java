package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* File Name: QAsnPerformATMPGSwitchReq.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnPerformATMPGSwitchReq. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnPerformATMPGSwitchReq ::= SEQUENCE {
*         userID INTEGER,
*         emsID INTEGER,
*         pgIndex QAsnATMProtectGroupIndex,
*         switchCommand INTEGER,
*         switchPosition INTEGER
*     }
* </pre>
*
*/
public class QAsnPerformATMPGSwitchReq implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public int userID;
	/**
	 * Wire order is userID, emsID, pgIndex, switchCommand, switchPosition; the nested index sits
	 * between integers, so the field order cannot be regrouped by type.
	 */
	public int emsID;
	public QAsnATMProtectGroupIndex pgIndex;
	public int switchCommand;
	public int switchPosition;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances.
	*/
	public QAsnPerformATMPGSwitchReq () {
		// -1 is the unset value, kept by deserialize whenever the decoder returns null for an
		// integer.
		userID = -1;
		emsID = -1;
		// pgIndex is always non-null after construction, which serialize, deserialize and print
		// rely on.
		pgIndex = new QAsnATMProtectGroupIndex ();
		switchCommand = -1;
		switchPosition = -1;
	} // QAsnPerformATMPGSwitchReq

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnPerformATMPGSwitchReq value to be used for initialization
	*/
	public QAsnPerformATMPGSwitchReq (QAsnPerformATMPGSwitchReq arg) {
		// Throws NullPointerException on a null arg. Only pgIndex needs a fresh object; the ints
		// copy by value.
		userID = arg.userID;
		emsID = arg.emsID;
		pgIndex = new QAsnATMProtectGroupIndex (arg.pgIndex);
		switchCommand = arg.switchCommand;
		switchPosition = arg.switchPosition;
	} // QAsnPerformATMPGSwitchReq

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
		// finishedBy must receive this seq_nr after the last field so the encoder can close the
		// sequence.
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (BigInteger.valueOf(userID));
		enc.serializeInteger (BigInteger.valueOf(emsID));
		// The nested index is encoded as its own SEQUENCE between emsID and switchCommand.
		pgIndex.serialize (enc);
		enc.serializeInteger (BigInteger.valueOf(switchCommand));
		enc.serializeInteger (BigInteger.valueOf(switchPosition));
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
		// Decoding mirrors serialize field for field; any change to one side must be made on the
		// other.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		bi = dec.deserializeInteger ();
		// Null leaves the old value in place. intValue truncates wider values to their low 32
		// bits.
		if (null != bi)
			userID = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			emsID = bi.intValue ();
		// pgIndex is filled in place rather than replaced, so references held to it elsewhere see
		// the decoded values.
		pgIndex.deserialize (dec);
		bi = dec.deserializeInteger ();
		if (null != bi)
			switchCommand = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			switchPosition = bi.intValue ();
		// Closes the sequence opened above using the same seq_nr.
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
		// Each field line is indented by indent+2. Every field line except the last ends with a
		// comma.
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
		// The nested print ends at its closing brace, so the comma after it is added here.
		pgIndex.print (os, indent+2);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("switchCommand = ");
		os.print (switchCommand);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("switchPosition = ");
		os.print (switchPosition);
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
		// The stream is closed before reading baos so that all printed text is flushed into the
		// buffer.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnPerformATMPGSwitchReq
