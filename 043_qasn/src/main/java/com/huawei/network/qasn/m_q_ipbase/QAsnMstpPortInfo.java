/*
 * Holds one port record of six fields and converts it to and from an encoded SEQUENCE through an
 * Encoder and Decoder, with an indented text dump besides. serialize and deserialize walk the
 * fields in the same fixed order: index, label, owner, name, attribute list, physical parameters.
 * Both must change together, or decoded values land on the wrong members. The nested index and
 * attribute list encode themselves inside this sequence, and print hands them a deeper indent.
 * toString renders the same text as print into a string.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_inventory_ipbase.QAsnMstpPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMstpPortInfo implements FStruct {
	/**
	 * Nested members start as empty objects so deserialize can fill them in place, while the byte
	 * arrays stay null until set or decoded.
	 */
	public QAsnMstpPortIndex portIndex = new QAsnMstpPortIndex();
	public byte[] portLabel;
	public byte[] portOwner;
	public byte[] portName;
	public QAsnAttrValueList attrList = new QAsnAttrValueList();
	public byte[] phyParams;

	public QAsnMstpPortInfo() {
	}
	
	/**
	 * Deep copy: nested members go through their own copy constructors and each byte array is
	 * copied into a new array, so every array in arg must be non-null or a NullPointerException is
	 * thrown.
	 */
	public QAsnMstpPortInfo(QAsnMstpPortInfo arg) {
		portIndex = new QAsnMstpPortIndex(arg.portIndex);
		portLabel = new byte[arg.portLabel.length];
		System.arraycopy(arg.portLabel, 0, this.portLabel, 0, arg.portLabel.length);
		portOwner = new byte[arg.portOwner.length];
		System.arraycopy(arg.portOwner, 0, this.portOwner, 0, arg.portOwner.length);
		portName = new byte[arg.portName.length];
		System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
		attrList = new QAsnAttrValueList(arg.attrList);
		phyParams = new byte[arg.phyParams.length];
		System.arraycopy(arg.phyParams, 0, this.phyParams, 0, arg.phyParams.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned when the sequence opens must be passed to finishedBy once every
		// field is written; this closes the sequence around all six fields.
		int seq_nr = enc.serializeSequence();
		this.portIndex.serialize(enc);
		enc.serializeOctetString(this.portLabel);
		enc.serializeOctetString(this.portOwner);
		enc.serializeOctetString(this.portName);
		this.attrList.serialize(enc);
		enc.serializeOctetString(this.phyParams);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.portIndex.deserialize(dec);
		this.portLabel = dec.deserializeOctetString();
		this.portOwner = dec.deserializeOctetString();
		this.portName = dec.deserializeOctetString();
		this.attrList.deserialize(dec);
		this.phyParams = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace gets no indent of its own because the caller has already written the
	 * position. Fields go at indent + 2 and the closing brace at indent, with no newline after it,
	 * so the caller can append a comma or newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portIndex = ");
		this.portIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portLabel = ");
		os.print(FStruFormat.convertToString(this.portLabel));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portOwner = ");
		os.print(FStruFormat.convertToString(this.portOwner));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portName = ");
		os.print(FStruFormat.convertToString(this.portName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("attrList = ");
		this.attrList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("phyParams = ");
		os.print(FStruFormat.convertToString(this.phyParams));
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
