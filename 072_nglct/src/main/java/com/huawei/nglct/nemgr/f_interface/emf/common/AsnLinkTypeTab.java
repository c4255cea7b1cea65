/*
 * Holds one link-type record of five required fields and converts it to and from an encoded
 * sequence; it can also print it in readable form. The fields go in a fixed order (iLinkTypeID,
 * strName, iClass, iUserCreatable, strsymbol), and serialize and deserialize must keep that order
 * in step.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLinkTypeTab implements FStruct {
	public int iLinkTypeID;
	public byte[] strName;
	public int iClass;
	/**
	 * Created up front so deserialize can decode into it in place.
	 */
	public AsnLinkTypeTabInt iUserCreatable = new AsnLinkTypeTabInt();
	public byte[] strsymbol;

	public AsnLinkTypeTab() {
	}

	/**
	 * Both octet strings are copied into new arrays; arg's strName and strsymbol must be non-null,
	 * or reading their length throws NullPointerException.
	 */
	public AsnLinkTypeTab(AsnLinkTypeTab arg) {
		iLinkTypeID = arg.iLinkTypeID;
		strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
		iClass = arg.iClass;
		iUserCreatable = new AsnLinkTypeTabInt(arg.iUserCreatable);
		strsymbol = new byte[arg.strsymbol.length];
		System.arraycopy(arg.strsymbol, 0, strsymbol, 0, arg.strsymbol.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iLinkTypeID);
		enc.serializeOctetString(strName);
		enc.serializeInteger(iClass);
		// Adds a single integer inside this sequence, with no sequence of its own.
		iUserCreatable.serialize(enc);
		enc.serializeOctetString(strsymbol);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		iLinkTypeID = dec.deserializeIntegerAsInt();
		strName = dec.deserializeOctetString();
		iClass = dec.deserializeIntegerAsInt();
		iUserCreatable.deserialize(dec);
		strsymbol = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLinkTypeTab --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iLinkTypeID = ");
		os.print(iLinkTypeID);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strName = ");
		// A new FormatedOutputStream wraps os for the bytes; an IOException prints a placeholder
		// instead of stopping the printout.
		try {
			(new FormatedOutputStream(os)).write(strName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iClass = ");
		os.print(iClass);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iUserCreatable = ");
		iUserCreatable.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strsymbol = ");
		try {
			(new FormatedOutputStream(os)).write(strsymbol);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		// The last field ends with a newline instead of a comma, before the closing brace at the
		// caller's indent.
		os.println();

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
