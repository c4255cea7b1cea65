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
 * <code>AsnLicenseGetBatchDetailRspSeqOf</code>.
 */
public class AsnLicenseGetBatchDetailRspSeqOf extends Vector implements FStruct {

/** Default constructor of <code>AsnLicenseGetBatchDetailRspSeqOf</code>.
*/
	public AsnLicenseGetBatchDetailRspSeqOf() {
	}

/** Constructor of <code>AsnLicenseGetBatchDetailRspSeqOf</code>.
*/
	public AsnLicenseGetBatchDetailRspSeqOf(AsnLicenseGetBatchDetailRspSeqOf arg) {
		// A null argument throws NullPointerException here; an empty list yields an empty copy.
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			// Elements are added by reference, not cloned, so the new list shares each
			// AsnEmfLicenseInfo with the source list.
			addElement( (AsnEmfLicenseInfo) (AsnEmfLicenseInfo) ((AsnEmfLicenseInfo) e.nextElement()));
		}
	}

/** Takes the 'this' parameter and serializes it to the passed-in encoder
* 
*	@param	enc	Encoder engine used for the serialization
*	@exception FStruException
*	Encoding of the structure failed.
*/
	public void serialize(Encoder enc) throws FStruException {
		// The number returned opens this SEQUENCE OF and must be passed to finishedBy after the
		// last element, or the encoding stays unclosed.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((AsnEmfLicenseInfo) (AsnEmfLicenseInfo) e.nextElement()).serialize(enc);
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
		// Elements are appended to whatever this vector already holds, so deserializing into a
		// non-empty instance keeps the old entries in front.
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop ends only when the decoder reports the sequence closed; a zero-length sequence
		// adds nothing.
		while(!dec.finishedBy(seq_of_nr)) {
			AsnEmfLicenseInfo tmp = new AsnEmfLicenseInfo();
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
			// Commas go between elements only, so N elements print N-1 commas.
			if (nonePrinted==false) {os.println(',');}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ii++) os.print(' ');
			((AsnEmfLicenseInfo) (AsnEmfLicenseInfo) e.nextElement()).print(os, indent+2);
			// Only the last element is followed by a line break; an empty list prints the header
			// line and then the closing brace.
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
