/*
 * Carries a port index and three raw byte names (in, out, full), and moves them through an fstru
 * Encoder/Decoder as one sequence of four fields in fixed order. `print` dumps each name through
 * `FormatedOutputStream`. The copy constructor gives the new object its own arrays. `deserialize`
 * replaces the array references with whatever the decoder returns.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnPortnameInfo implements FStruct {

	/* Attributes: */
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	/**
	 * These are raw octet strings with no character set applied. The copy constructor reads all
	 * three lengths, so each must be non-null there or a `NullPointerException` results.
	 */
	public byte[] portInName;
	public byte[] portOutName;
	public byte[] portFullName;

	/* Methods: */
	public QAsnPortnameInfo() {
	}

	public QAsnPortnameInfo(QAsnPortnameInfo arg) {
		portIndex = new QAsnPortIndex(arg.portIndex);
		// Copying the bytes into fresh arrays means later changes to `arg`'s name bytes do not
		// reach this object.
		portInName = new byte[arg.portInName.length];
		System
				.arraycopy(arg.portInName, 0, portInName, 0,
						arg.portInName.length);
		portOutName = new byte[arg.portOutName.length];
		System.arraycopy(arg.portOutName, 0, portOutName, 0,
				arg.portOutName.length);
		portFullName = new byte[arg.portFullName.length];
		System.arraycopy(arg.portFullName, 0, portFullName, 0,
				arg.portFullName.length);
	}

	/**
	 * The field order here must match `deserialize` exactly: index, in-name, out-name, full-name.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeOctetString(portInName);
		enc.serializeOctetString(portOutName);
		enc.serializeOctetString(portFullName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		portInName = dec.deserializeOctetString();
		portOutName = dec.deserializeOctetString();
		portFullName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnPortnameInfo --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portInName = ");
		// If the write throws, a placeholder text is printed so the rest of the dump still
		// appears; the same pattern repeats for each name.
		try {
			new FormatedOutputStream(os).write(portInName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portOutName = ");
		try {
			new FormatedOutputStream(os).write(portOutName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("portFullName = ");
		try {
			new FormatedOutputStream(os).write(portFullName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		// The last field ends with a plain newline instead of a comma.
		os.println();

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
