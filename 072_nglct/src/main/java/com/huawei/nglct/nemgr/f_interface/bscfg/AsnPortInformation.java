package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p> Description: PortInformation</p>
 * <br>Corresponding to the ASN type:AsnPortInformation, the definition of this type is as follows:<br>
 * AsnPortInformation ::= SEQUENCE<br>
 * {<br>
 * portID          INTEGER, --port ID<br>
 * portType        INTEGER, --port type value<br>
 * icpSlotPortInfo AsnSlotPortIDInfo OPTIONAL, --slot information where the port is positioned<br>
 * }<br>
 */
@Deprecated
public class AsnPortInformation implements FStruct {

	/**
	 * To initialize the member: portID
	 */
	public int portID;

	/**
	 * To initialize the member: portType
	 */
	public int portType;

	/**
	 * To initialize the member: icpSlotPortInfo
	 */
	public AsnSlotPortIDInfo icpSlotPortInfo = null;


	/**
	 * The constructor of <code>AsnPortInformation</code>
	 *
	 */
	public AsnPortInformation() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnPortInformation</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnPortInformation(AsnPortInformation arg) {
		portID = arg.portID;
		portType = arg.portType;
		// This copies icpSlotPortInfo through the AsnSlotPortIDInfo constructor only when the
		// argument's field is not null; otherwise the copy stays null.
		icpSlotPortInfo = arg.icpSlotPortInfo == null ? null : new AsnSlotPortIDInfo(arg.icpSlotPortInfo);
	}

	/**
	 * Serialize the object
	 *
	 * @param enc - Encoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(portID);
		enc.serializeInteger(portType);
				// icpSlotPortInfo is OPTIONAL: when null nothing is written, and the reader sees
				// the sequence end after portType.
				if (icpSlotPortInfo != null) icpSlotPortInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialize the object
	 *
	 * @param dec - Decoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portID = dec.deserializeIntegerAsInt();
		portType = dec.deserializeIntegerAsInt();
		// The field is decoded only when the next item matches the given tag; otherwise
		// icpSlotPortInfo keeps its prior value, null for a new object.
		if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
			icpSlotPortInfo = new AsnSlotPortIDInfo();
			icpSlotPortInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print the object
	 *
	 * @param os - PrintStream
	 * @param indent - indent position, the starting position of the printing, to show clear formats, it is unnecessary
	 *        to input false. You can straight input zero values when calling this method
	 */
	@Override
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("-- asn file name: AsnPortInformation --");

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("portType = ");
		os.print(portType);
		// A comma is printed after portType even when icpSlotPortInfo is null, so that output ends
		// the field list with a trailing comma.
		os.println(',');

			if (icpSlotPortInfo != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("icpSlotPortInfo = ");
			icpSlotPortInfo.print(os, indent+2);
		}
		// One newline closes the field list whether or not icpSlotPortInfo was printed.
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * To Print the object
	 *
	 * @param os - PrintStream used to print
	 */
	@Override
	public void print(PrintStream os) {
		AsnPortInformation.this.print(os, 0);
	}
}
