package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the SEQUENCE OF structure
 * <code>AsnLicenseIBMSAuditRsp</code>.
 */
public class AsnLicenseIBMSAuditRsp extends Vector implements FStruct {

/** Default constructor of <code>AsnLicenseIBMSAuditRsp</code>.
*/
	public AsnLicenseIBMSAuditRsp() {
	}

/** Constructor of <code>AsnLicenseIBMSAuditRsp</code>.
*/
	public AsnLicenseIBMSAuditRsp(AsnLicenseIBMSAuditRsp arg) {
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			// Elements are added by reference, not cloned, so the copy and the source share each
			// AsnLicenseIBMSInfo.
			addElement( (AsnLicenseIBMSInfo) (AsnLicenseIBMSInfo) ((AsnLicenseIBMSInfo) e.nextElement()));
		}
	}

/** Takes the 'this' parameter and serializes it to the passed-in encoder
* 
*	@param	enc	Encoder engine used for the serialization
*	@exception FStruException
*	Encoding of the structure failed.
*/
	public void serialize(Encoder enc) throws FStruException {
		// The returned number must be given back to finishedBy after the last element to close
		// this SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((AsnLicenseIBMSInfo) (AsnLicenseIBMSInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

/** Takes the 'this' parameter and deserializes it from the passed-in 
*	decoder.
* 
*	@param	dec	Decoder engine used for the deserialization.
*	@exception FStruException	
*	Decoding of the structure failed.
*/
	public void deserialize(Decoder dec) throws FStruException {
		// Decoded elements are appended to existing contents rather than replacing them.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reading stops when the decoder reports the end of the sequence; an empty sequence leaves
		// the vector unchanged.
		while(!dec.finishedBy(seq_of_nr)) {
			AsnLicenseIBMSInfo tmp = new AsnLicenseIBMSInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

/** Outputs the contents of this instance through the PrintStream.
*
*	@param	os	The PrintStream used for printout.
*	@param	indent	Number of spaces that this structure  should be indented in the printout.
*/
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			// Commas separate elements, so three elements print two commas.
			if (nonePrinted==false) {os.println(',');}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			((AsnLicenseIBMSInfo) (AsnLicenseIBMSInfo) e.nextElement()).print(os, indent+2);
			// Only the last element ends with a newline, so the closing brace starts on its own
			// line.
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

/** Outputs the contents of this instance through the PrintStream.
*
*	@param	os	The PrintStream used for printout.
*/
	public void print(PrintStream os) {
		this.print(os,0);
	}

/** Creates and returns a String representation of this class
*
*	@return		String representation of this class.
*/
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
