package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents the SEQUENCE structure
 * <code>AsnLicenseIBMSInfo</code>.
 */

public class AsnLicenseIBMSInfo implements FStruct {

	/**
	 * Both byte arrays start as null; printing or copying a fresh instance before they are set
	 * throws NullPointerException.
	 */
	public byte[] licSerialNo;
	public AsnLicenseESNList licESN = new AsnLicenseESNList();
	public byte[] licBusinessModel;
	public AsnLicenseKeyIBMSInfoList licKeyInfos = new AsnLicenseKeyIBMSInfoList();


/** Default constructor of <code>AsnLicenseIBMSInfo</code>.
*/
	public AsnLicenseIBMSInfo() {
	}

/** Constructor of <code>AsnLicenseIBMSInfo</code>.
*/
	public AsnLicenseIBMSInfo(AsnLicenseIBMSInfo arg) {
		// Byte arrays are copied so the two instances do not share buffers; a null array in the
		// source throws here.
		this.licSerialNo = new byte[arg.licSerialNo.length];
		System.arraycopy(arg.licSerialNo, 0, this.licSerialNo, 0, arg.licSerialNo.length);
		// The nested lists are new containers, but their elements are shared with the source.
		this.licESN = new AsnLicenseESNList(arg.licESN);
		this.licBusinessModel = new byte[arg.licBusinessModel.length];
		System.arraycopy(arg.licBusinessModel, 0, this.licBusinessModel, 0, arg.licBusinessModel.length);
		this.licKeyInfos = new AsnLicenseKeyIBMSInfoList(arg.licKeyInfos);
	}

/** Serializes the contents of this class using the provided 
*	encoder.
*
*	@param	enc	Encoder used to serialize contents.
*	@exception FStruException
*	The serialization was not successful.
*/
	public void serialize(Encoder enc) throws FStruException {
		// Fields are written in declaration order, and deserialize must read them in the same
		// order to match the wire layout.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.licSerialNo);
		this.licESN.serialize(enc);
		enc.serializeOctetString(this.licBusinessModel);
		this.licKeyInfos.serialize(enc);
		// Closes the SEQUENCE opened above using the number it returned.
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
		this.licSerialNo = dec.deserializeOctetString();
		// Nested lists append onto the lists created at construction, so reusing an instance for a
		// second decode accumulates entries.
		this.licESN.deserialize(dec);
		this.licBusinessModel = dec.deserializeOctetString();
		this.licKeyInfos.deserialize(dec);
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
		os.print("licSerialNo = ");
		os.print(FStruFormat.convertToString(this.licSerialNo));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("licESN = ");
		this.licESN.print(os,indent+2);
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("licBusinessModel = ");
		os.print(FStruFormat.convertToString(this.licBusinessModel));
		os.println(',');
		for(int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("licKeyInfos = ");
		this.licKeyInfos.print(os,indent+2);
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
