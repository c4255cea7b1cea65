package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* File Name: QAsnTrafficDescriptorAttr.java
*
* This class contains Java mappings of ASN.1 types for the message
* QAsnTrafficDescriptorAttr. The message and/or structure type is defined
* as follows.
*
* <pre>
* QAsnTrafficDescriptorAttr ::= SEQUENCE {
*         strUserLabel OCTET STRING,
*         strOwner OCTET STRING,
*         strNativeEmsName OCTET STRING,
*         activeState INTEGER,
*         tdType INTEGER,
*         serviceType INTEGER,
*         frameDiscard INTEGER,
*         qosLevel INTEGER,
*         paraList QAsnTinyIntList
*     }
* </pre>
*
*/
public class QAsnTrafficDescriptorAttr implements FStruct {
	/**
	* Collection of all fields of this structure.
	*/
	public byte strUserLabel[];
	/**
	 * Wire order is three octet strings, five integers, then paraList. Declaration order mirrors
	 * it and must stay aligned with serialize and deserialize.
	 */
	public byte strOwner[];
	public byte strNativeEmsName[];
	public int activeState;
	public int tdType;
	public int serviceType;
	public int frameDiscard;
	public int qosLevel;
	public QAsnTinyIntList paraList;
	/**
	* Constructor of this class. Integer fields are initialized to -1,
	* nested structures to empty instances; octet strings stay null.
	*/
	public QAsnTrafficDescriptorAttr () {
		// The octet-string arrays are not assigned here, so they stay null until set or decoded.
		activeState = -1;
		tdType = -1;
		serviceType = -1;
		frameDiscard = -1;
		qosLevel = -1;
		// paraList comes from m_q_common and starts empty, never null.
		paraList = new QAsnTinyIntList ();
	} // QAsnTrafficDescriptorAttr

	/**
	* Constructor of this class. The fields of this structure 
	* are initialized by the values of the given argument. 
	*
	* @arg arg - a QAsnTrafficDescriptorAttr value to be used for initialization
	*/
	public QAsnTrafficDescriptorAttr (QAsnTrafficDescriptorAttr arg) {
		// A null array stays null in the copy. A non-null one gets a fresh array of the same
		// length, so edits to one array never show in the other.
		if (arg.strUserLabel != null) {
			strUserLabel = new byte[arg.strUserLabel.length];
			System.arraycopy (arg.strUserLabel, 0, strUserLabel, 0, arg.strUserLabel.length);
		}
		if (arg.strOwner != null) {
			strOwner = new byte[arg.strOwner.length];
			System.arraycopy (arg.strOwner, 0, strOwner, 0, arg.strOwner.length);
		}
		if (arg.strNativeEmsName != null) {
			strNativeEmsName = new byte[arg.strNativeEmsName.length];
			System.arraycopy (arg.strNativeEmsName, 0, strNativeEmsName, 0, arg.strNativeEmsName.length);
		}
		activeState = arg.activeState;
		tdType = arg.tdType;
		serviceType = arg.serviceType;
		frameDiscard = arg.frameDiscard;
		qosLevel = arg.qosLevel;
		// Throws NullPointerException if arg is null. The tiny-int list is copied through its own
		// constructor.
		paraList = new QAsnTinyIntList (arg.paraList);
	} // QAsnTrafficDescriptorAttr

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
		// The seq_nr is closed by finishedBy after paraList.
		int seq_nr = enc.serializeSequence ();
		// The arrays are handed to the encoder as they are, including a null left by the default
		// constructor.
		enc.serializeOctetString (strUserLabel);
		enc.serializeOctetString (strOwner);
		enc.serializeOctetString (strNativeEmsName);
		enc.serializeInteger (BigInteger.valueOf(activeState));
		enc.serializeInteger (BigInteger.valueOf(tdType));
		enc.serializeInteger (BigInteger.valueOf(serviceType));
		enc.serializeInteger (BigInteger.valueOf(frameDiscard));
		enc.serializeInteger (BigInteger.valueOf(qosLevel));
		paraList.serialize (enc);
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
		// The read order must match serialize exactly: strings, then integers, then the list.
		int seq_nr = dec.deserializeSequence ();
		BigInteger bi;
		// Unlike the integers, octet strings are assigned directly, so whatever the decoder
		// returns replaces the old array, null included.
		strUserLabel = dec.deserializeOctetString ();
		strOwner = dec.deserializeOctetString ();
		strNativeEmsName = dec.deserializeOctetString ();
		bi = dec.deserializeInteger ();
		// A null integer leaves the field at its prior value. intValue keeps only the low 32 bits,
		// so a wire value of 2^31 reads as -2^31.
		if (null != bi)
			activeState = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			tdType = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			serviceType = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			frameDiscard = bi.intValue ();
		bi = dec.deserializeInteger ();
		if (null != bi)
			qosLevel = bi.intValue ();
		// paraList is filled in place rather than replaced.
		paraList.deserialize (dec);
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
		// Field lines are indented indent+2. Every line except the last ends with a comma.
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("strUserLabel = ");
		// FStruFormat renders the raw bytes as text for display only; the bytes in the array are
		// not changed.
		os.print (FStruFormat.convertToString(strUserLabel));
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("strOwner = ");
		os.print (FStruFormat.convertToString(strOwner));
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("strNativeEmsName = ");
		os.print (FStruFormat.convertToString(strNativeEmsName));
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("activeState = ");
		os.print (activeState);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("tdType = ");
		os.print (tdType);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("serviceType = ");
		os.print (serviceType);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("frameDiscard = ");
		os.print (frameDiscard);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("qosLevel = ");
		os.print (qosLevel);
		os.println (',');
		for (ii = 0; ii < indent+2; ii++) os.print (' ');
		os.print ("paraList = ");
		// The nested list prints at indent+2 and supplies its own braces.
		paraList.print (os, indent+2);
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
		// The stream is closed before reading so all output is flushed into baos. The text uses
		// the platform default charset in both directions.
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	} // toString
} // QAsnTrafficDescriptorAttr
