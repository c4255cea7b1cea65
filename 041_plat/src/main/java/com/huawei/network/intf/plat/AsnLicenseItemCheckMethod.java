package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ENUMERATION structure
 * <code>AsnLicenseItemCheckMethod</code>.
 */

public class AsnLicenseItemCheckMethod implements FStruct {

	/**
	 * Enumeration values carried on the wire as integers; changing them breaks compatibility with
	 * peers.
	 */
	public static final int EQ = 0;
	public static final int LT = 1;
	public static final int GT = 2;

	/**
	 * Defaults to 0, which is EQ, when the no-argument constructor is used.
	 */
	public int value;
/** Default constructor of <code>AsnLicenseItemCheckMethod</code>.
*/
	public AsnLicenseItemCheckMethod() {
	}

	/**
	 * Any int is accepted without checking it against EQ, LT or GT.
	 */
	public AsnLicenseItemCheckMethod(int arg) {
		this.value = arg;
	}

/** Constructor of <code>AsnLicenseItemCheckMethod</code>.
*/
	public AsnLicenseItemCheckMethod(AsnLicenseItemCheckMethod arg) {
		this.value = arg.value;
	}

/** Serializes the contents of this class using the provided 
*	encoder.
*
*	@param	enc	Encoder used to serialize contents.
*	@exception FStruException
*	The serialization was not successful.
*/
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(this.value);
	}

/** Deserializes the contents of this class using the provided 
*	decoder.
*
*	@param dec	Decoder used to read contents.
*	@exception FStruException
*	The deserialization was not successful.
*/
	public void deserialize(Decoder dec) throws FStruException {
		// Unknown numbers are stored unchanged rather than rejected.
		this.value = dec.deserializeEnumeration();
	}
/** Outputs the contents of this instance through the PrintStream.
*
*	@param	os	The PrintStream used for printout.
*	@param	indent	Number of spaces that this structure  should be indented in the printout.
*/
	public void print(PrintStream os, int indent) {
		// Writes the bare number; indent is not used.
		os.print(this.value);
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
