package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ENUMERATION structure
 * <code>AsnLicenseItem</code>.
 */

public class AsnLicenseItem implements FStruct {

	/**
	 * Enumeration values sent on the wire as plain integers; renumbering them changes the
	 * encoding.
	 */
	public static final int MANAGEITEMNUMBER = 0;
	public static final int MAXCLIENTNUM = 1;
	public static final int VALIDTIME = 2;

	/**
	 * Defaults to 0, which is MANAGEITEMNUMBER, when built with the no-argument constructor.
	 */
	public int value;
/** Default constructor of <code>AsnLicenseItem</code>.
*/
	public AsnLicenseItem() {
	}

	/**
	 * Any int is accepted; nothing checks it against the constants above.
	 */
	public AsnLicenseItem(int arg) {
		this.value = arg;
	}

/** Constructor of <code>AsnLicenseItem</code>.
*/
	public AsnLicenseItem(AsnLicenseItem arg) {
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
		// The decoded value is stored as is, so numbers outside the constants are kept unchanged.
		this.value = dec.deserializeEnumeration();
	}
/** Outputs the contents of this instance through the PrintStream.
*
*	@param	os	The PrintStream used for printout.
*	@param	indent	Number of spaces that this structure  should be indented in the printout.
*/
	public void print(PrintStream os, int indent) {
		// Prints the raw number, not the constant name, and ignores indent.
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
