package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents the SEQUENCE structure
 * <code>AsnLicenseKeyIBMSInfo</code>.
 */

public class AsnLicenseKeyIBMSInfo implements FStruct {

	/**
	 * All fields start as null and must be set before serialize, print or the copy constructor,
	 * which dereference them.
	 */
	public byte[] productName;
	public byte[] productVersion;
	public byte[] keyName;
	public byte[] keyType;
	public BigInteger keyAuth;
	public byte[] keyUsed;
	public byte[] endDate;


/** Default constructor of <code>AsnLicenseKeyIBMSInfo</code>.
*/
	public AsnLicenseKeyIBMSInfo() {
	}

/** Constructor of <code>AsnLicenseKeyIBMSInfo</code>.
*/
	public AsnLicenseKeyIBMSInfo(AsnLicenseKeyIBMSInfo arg) {
		// Each byte array gets its own copy; a null array in the source throws
		// NullPointerException.
		this.productName = new byte[arg.productName.length];
		System.arraycopy(arg.productName, 0, this.productName, 0, arg.productName.length);
		this.productVersion = new byte[arg.productVersion.length];
		System.arraycopy(arg.productVersion, 0, this.productVersion, 0, arg.productVersion.length);
		this.keyName = new byte[arg.keyName.length];
		System.arraycopy(arg.keyName, 0, this.keyName, 0, arg.keyName.length);
		this.keyType = new byte[arg.keyType.length];
		System.arraycopy(arg.keyType, 0, this.keyType, 0, arg.keyType.length);
		// BigInteger is immutable, so sharing the reference is enough.
		this.keyAuth = arg.keyAuth;		// No copy needed for Integer
		this.keyUsed = new byte[arg.keyUsed.length];
		System.arraycopy(arg.keyUsed, 0, this.keyUsed, 0, arg.keyUsed.length);
		this.endDate = new byte[arg.endDate.length];
		System.arraycopy(arg.endDate, 0, this.endDate, 0, arg.endDate.length);
	}

/** Serializes the contents of this class using the provided 
*	encoder.
*
*	@param	enc	Encoder used to serialize contents.
*	@exception FStruException
*	The serialization was not successful.
*/
	public void serialize(Encoder enc) throws FStruException {
		// The field order here is the wire order and must match deserialize exactly, with keyAuth
		// as the fifth element.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.productName);
		enc.serializeOctetString(this.productVersion);
		enc.serializeOctetString(this.keyName);
		enc.serializeOctetString(this.keyType);
		// keyAuth is encoded as an INTEGER, while every other field is an OCTET STRING.
		enc.serializeInteger(this.keyAuth);
		enc.serializeOctetString(this.keyUsed);
		enc.serializeOctetString(this.endDate);
		enc.finishedBy(seq_nr);
	}

/** Deserializes the contents of this class using the provided 
*	decoder.
*
*	@param dec	Decoder used to read contents.
*	@exception FStruException
*	The deserialization was not successful.
*/
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.productName = dec.deserializeOctetString();
		this.productVersion = dec.deserializeOctetString();
		this.keyName = dec.deserializeOctetString();
		this.keyType = dec.deserializeOctetString();
		// The decoder supplies a BigInteger, so values wider than 64 bits are kept.
		this.keyAuth = dec.deserializeInteger();
		this.keyUsed = dec.deserializeOctetString();
		this.endDate = dec.deserializeOctetString();
		// Closes the SEQUENCE opened above using its number.
		dec.finishedBy(seq_nr);
	}
/** Outputs the contents of this instance through the PrintStream.
*
*	@param	os	The PrintStream used for printout.
*	@param	indent	Number of spaces that this structure  should be indented in the printout.
*/
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("productName = ");
		os.print(FStruFormat.convertToString(this.productName));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("productVersion = ");
		os.print(FStruFormat.convertToString(this.productVersion));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("keyName = ");
		os.print(FStruFormat.convertToString(this.keyName));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("keyType = ");
		os.print(FStruFormat.convertToString(this.keyType));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("keyAuth = ");
		// Throws NullPointerException if keyAuth is unset.
		os.print("" + this.keyAuth.toString());
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("keyUsed = ");
		os.print(FStruFormat.convertToString(this.keyUsed));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("endDate = ");
		os.print(FStruFormat.convertToString(this.endDate));
		// The last field ends with a newline instead of a comma, so the closing brace sits on its
		// own line.
		os.println();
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
