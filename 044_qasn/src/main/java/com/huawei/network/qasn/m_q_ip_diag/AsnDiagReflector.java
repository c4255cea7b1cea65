/*
 * Holds one reflector record as a SEQUENCE of nine mandatory fields followed by twelve optional
 * ones, and converts it to and from an encoder or decoder stream and to readable text. serialize
 * writes the mandatory fields in declaration order, then each non-null optional field under an
 * implicit tag built from (2, n), with n running 0 to 11 in declaration order. deserialize reads
 * in the same order and fills an optional field only when the decoder finds its tag. The copy
 * constructor duplicates arrays and wrappers, while print and toString render the fields with two
 * extra spaces per nesting level.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Field order here matches the order serialize and deserialize use; moving a field changes the
 * wire layout.
 */
public class AsnDiagReflector implements FStruct {

	// SEQUENCE ...
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte[] strDevName;
	/**
	 * Created up front because deserialize decodes into this existing instance instead of
	 * assigning a new one; a null here would fail on the first decode.
	 */
	public AsnDiagAddressTypeEnum iDevAddrType = new AsnDiagAddressTypeEnum();
	public byte[] strDevAddr;
	public BigInteger iIfIndex;
	public byte[] strIfName;
	public BigInteger iReflectorID;
	public BigInteger iAgeTime;

	// optional fields
	public AsnDmsUtilBool poiAutoAssign = null; // TAGTYPE: 2
	public AsnDiagAddressTypeEnum poiSimulatIPAddrType = null; // TAGTYPE: 2
	public byte[] postrSimulatIPAddr = null; // TAGTYPE: 2
	public AsnDiagAddressTypeEnum poiIPAddrType = null; // TAGTYPE: 2
	public byte[] postrIPAddr = null; // TAGTYPE: 2
	public byte[] postrMacAddr = null; // TAGTYPE: 2
	public BigInteger poiVlanID = null; // TAGTYPE: 2
	public BigInteger poiPeVID = null; // TAGTYPE: 2
	public BigInteger poiCeVID = null; // TAGTYPE: 2
	public BigInteger poiSourcePort = null; // TAGTYPE: 2
	public BigInteger poiDestinationPort = null; // TAGTYPE: 2
	public BigInteger poiShareMode = null; // TAGTYPE: 2

	// constructor
	public AsnDiagReflector() {

	};

	/**
	 * Byte arrays and the enum and bool wrappers are copied, so edits to the copy's arrays don't
	 * reach arg. BigInteger values are shared, which is harmless because BigInteger is immutable.
	 * arg's mandatory arrays and iDevAddrType must be non-null, otherwise a NullPointerException
	 * is thrown; null optional fields stay null.
	 */
	public AsnDiagReflector(AsnDiagReflector arg) {
		iResID = arg.iResID;
		iDevID = arg.iDevID;
		strDevName = new byte[arg.strDevName.length];
		System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
		iDevAddrType = new AsnDiagAddressTypeEnum(arg.iDevAddrType);
		strDevAddr = new byte[arg.strDevAddr.length];
		System.arraycopy(arg.strDevAddr, 0, strDevAddr, 0, arg.strDevAddr.length);
		iIfIndex = arg.iIfIndex;
		strIfName = new byte[arg.strIfName.length];
		System.arraycopy(arg.strIfName, 0, strIfName, 0, arg.strIfName.length);
		iReflectorID = arg.iReflectorID;
		iAgeTime = arg.iAgeTime;
		if (arg.poiAutoAssign != null) {
			this.poiAutoAssign = new AsnDmsUtilBool(arg.poiAutoAssign);
		}
		if (arg.poiSimulatIPAddrType != null) {
			this.poiSimulatIPAddrType = new AsnDiagAddressTypeEnum(arg.poiSimulatIPAddrType);
		}
		if (arg.postrSimulatIPAddr != null) {
			this.postrSimulatIPAddr = new byte[arg.postrSimulatIPAddr.length];
			System.arraycopy(arg.postrSimulatIPAddr, 0, this.postrSimulatIPAddr, 0, arg.postrSimulatIPAddr.length);
		}
		if (arg.poiIPAddrType != null) {
			this.poiIPAddrType = new AsnDiagAddressTypeEnum(arg.poiIPAddrType);
		}
		if (arg.postrIPAddr != null) {
			this.postrIPAddr = new byte[arg.postrIPAddr.length];
			System.arraycopy(arg.postrIPAddr, 0, this.postrIPAddr, 0, arg.postrIPAddr.length);
		}
		if (arg.postrMacAddr != null) {
			this.postrMacAddr = new byte[arg.postrMacAddr.length];
			System.arraycopy(arg.postrMacAddr, 0, this.postrMacAddr, 0, arg.postrMacAddr.length);
		}
		if (arg.poiVlanID != null) {
			this.poiVlanID = arg.poiVlanID;
		}
		if (arg.poiPeVID != null) {
			this.poiPeVID = arg.poiPeVID;
		}
		if (arg.poiCeVID != null) {
			this.poiCeVID = arg.poiCeVID;
		}
		if (arg.poiSourcePort != null) {
			this.poiSourcePort = arg.poiSourcePort;
		}
		if (arg.poiDestinationPort != null) {
			this.poiDestinationPort = arg.poiDestinationPort;
		}
		if (arg.poiShareMode != null) {
			this.poiShareMode = arg.poiShareMode;
		}
	}

	/**
	 * serializes this object by the specified encoder
	 * 
	 * @param enc
	 *            the specified encoder
	 * @throws FStruException
	 *             may be thrown
	 * @see net.quarania.fstru.Encoder
	 */
	public void serialize(Encoder enc) throws FStruException {

		// SEQUENCE
		int seq_nr = enc.serializeSequence();

		// The number returned by serializeSequence is passed to finishedBy at the end, and every
		// write in between belongs to this SEQUENCE. Mandatory fields carry no tag override and
		// must keep the order deserialize reads them in.
		enc.serializeInteger(iResID);

		enc.serializeInteger(iDevID);

		enc.serializeOctetString(strDevName);

		// The enum writes itself through the same encoder, so its encoding lands inside this
		// SEQUENCE at this position.
		iDevAddrType.serialize(enc);

		enc.serializeOctetString(strDevAddr);

		enc.serializeInteger(iIfIndex);

		enc.serializeOctetString(strIfName);

		enc.serializeInteger(iReflectorID);

		enc.serializeInteger(iAgeTime);

		if (poiAutoAssign != null) {
			// setNextImplicit sits directly before the write it retags, replacing the element's
			// own tag with (2, 0) so the decoder can identify which optional fields are present.
			// For example, with only poiVlanID and poiShareMode set, the elements after iAgeTime
			// are tagged (2, 6) and (2, 11).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poiAutoAssign.serialize(enc);
		}

		if (poiSimulatIPAddrType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poiSimulatIPAddrType.serialize(enc);
		}

		if (postrSimulatIPAddr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(postrSimulatIPAddr);
		}

		if (poiIPAddrType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poiIPAddrType.serialize(enc);
		}

		if (postrIPAddr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(postrIPAddr);
		}

		if (postrMacAddr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(postrMacAddr);
		}

		if (poiVlanID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(poiVlanID);
		}

		if (poiPeVID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(poiPeVID);
		}

		if (poiCeVID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(poiCeVID);
		}

		if (poiSourcePort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(poiSourcePort);
		}

		if (poiDestinationPort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(poiDestinationPort);
		}

		if (poiShareMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(poiShareMode);
		}

		// Closes the SEQUENCE opened by serializeSequence, using the number it returned.
		enc.finishedBy(seq_nr);

	}

	/**
	 * deserializes this object by the specified decoder
	 * 
	 * @param dec
	 *            the specified decoder
	 * @throws FStruException
	 *             may be thrown
	 * @see net.quarania.fstru.Decoder
	 */
	public void deserialize(Decoder dec) throws FStruException {

		// SEQUENCE
		int seq_nr = dec.deserializeSequence();

		// Mandatory fields are read back in exactly the order serialize wrote them.
		iResID = dec.deserializeInteger();

		iDevID = dec.deserializeInteger();

		strDevName = dec.deserializeOctetString();

		// Decodes into the instance made at field initialisation, so reusing this object
		// overwrites that same enum.
		iDevAddrType.deserialize(dec);

		strDevAddr = dec.deserializeOctetString();

		iIfIndex = dec.deserializeInteger();

		strIfName = dec.deserializeOctetString();

		iReflectorID = dec.deserializeInteger();

		iAgeTime = dec.deserializeInteger();

		// The block runs only when isNextOptional reports false for (2, 0), meaning the field is
		// present. The wrapper is created first, then the implicit tag is set so the decoder
		// expects (2, 0) in place of the wrapper's own tag. An absent field is not reset, so on a
		// reused object an earlier value stays.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poiAutoAssign = new AsnDmsUtilBool();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poiAutoAssign.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poiSimulatIPAddrType = new AsnDiagAddressTypeEnum();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poiSimulatIPAddrType.deserialize(dec);
		}

		// Octet strings and integers need no wrapper object; the decoded value is assigned
		// directly.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			postrSimulatIPAddr = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poiIPAddrType = new AsnDiagAddressTypeEnum();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poiIPAddrType.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			postrIPAddr = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			postrMacAddr = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poiVlanID = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poiPeVID = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poiCeVID = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poiSourcePort = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			poiDestinationPort = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poiShareMode = dec.deserializeInteger();
		}

		// Closes the SEQUENCE using the number from deserializeSequence.
		dec.finishedBy(seq_nr);

	}

	/**
	 * Prints out an ASCII representation of this object to the specified print stream.
	 * 
	 * @param os
	 *            the specified print stream
	 * @param indent
	 *            specifies the number of leading spaces for all lines
	 */
	public void print(PrintStream os, int indent) {
		// The opening brace gets no indentation because a parent has already printed "name = " on
		// this line. Each field line gets indent + 2 spaces.
		os.println("{ -- SEQUENCE --");

		// With indent 0, fields get two spaces and the closing brace none. A nested value is
		// printed with indent + 2, so its own fields get four spaces.
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iResID = ");
		// Calling toString on a null mandatory field throws NullPointerException, so print expects
		// every mandatory field to be filled.
		os.print(iResID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strDevName = ");
		os.print(FStruFormat.convertToString(strDevName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iDevAddrType = ");
		// The nested print ends right after its closing brace without a newline, so the comma
		// lands on the same line as that brace.
		iDevAddrType.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strDevAddr = ");
		os.print(FStruFormat.convertToString(strDevAddr));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iIfIndex = ");
		os.print(iIfIndex.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strIfName = ");
		os.print(FStruFormat.convertToString(strIfName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iReflectorID = ");
		os.print(iReflectorID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iAgeTime = ");
		os.print(iAgeTime.toString());
		os.println(',');

		// Optional fields that are null are skipped entirely, so the output lists only the fields
		// that are present.
		if (poiAutoAssign != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiAutoAssign = ");
			poiAutoAssign.print(os, indent + 2);
			os.println(',');
		}

		if (poiSimulatIPAddrType != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiSimulatIPAddrType = ");
			poiSimulatIPAddrType.print(os, indent + 2);
			os.println(',');
		}

		if (postrSimulatIPAddr != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("postrSimulatIPAddr = ");
			os.print(FStruFormat.convertToString(postrSimulatIPAddr));
			os.println(',');
		}

		if (poiIPAddrType != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiIPAddrType = ");
			poiIPAddrType.print(os, indent + 2);
			os.println(',');
		}

		if (postrIPAddr != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("postrIPAddr = ");
			os.print(FStruFormat.convertToString(postrIPAddr));
			os.println(',');
		}

		if (postrMacAddr != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("postrMacAddr = ");
			os.print(FStruFormat.convertToString(postrMacAddr));
			os.println(',');
		}

		if (poiVlanID != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiVlanID = ");
			os.print(poiVlanID.toString());
			os.println(',');
		}

		if (poiPeVID != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiPeVID = ");
			os.print(poiPeVID.toString());
			os.println(',');
		}

		if (poiCeVID != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiCeVID = ");
			os.print(poiCeVID.toString());
			os.println(',');
		}

		if (poiSourcePort != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiSourcePort = ");
			os.print(poiSourcePort.toString());
			os.println(',');
		}

		if (poiDestinationPort != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiDestinationPort = ");
			os.print(poiDestinationPort.toString());
			os.println(',');
		}

		if (poiShareMode != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiShareMode = ");
			os.print(poiShareMode.toString());
			// Only this line ends without a comma. When poiShareMode is null, the last printed
			// field keeps its trailing comma before the closing brace.
			os.println();
		}

		// The closing brace gets indent spaces and no newline, so a parent can append "," after
		// it.
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out an ASCII representation of this object to the specified print stream.
	 * 
	 * @param os
	 *            the specified print stream
	 */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Returns a descriptive string of this object
	 */
	public String toString() {
		// Renders print into a memory buffer. PrintStream encodes and baos.toString decodes with
		// the platform default charset, so the text round-trips.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);

		// Closing flushes the PrintStream before the buffer is read.
		ps.close();
		return baos.toString();
	}

}
