package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Automatically generated source from ASN code. Do not edit!
 */
@Deprecated
public class QAsnPGState implements FStruct {
	public int serialNo;
	public int protocolState = -1;
	public int squelch = -1;
	public int isluateNode = -1;
	public QAsnPGSwichStateInfoList swichStateInfoList = null;

	/**
	 * Default constructor: generate QAsnPGState with defaults.
	 */
	public QAsnPGState() {
		super();
	}

	/**
	 * Constructor that creates a copy of another actual object.
	 * 
	 * @param arg
	 *            source for creating copy
	 */
	public QAsnPGState(QAsnPGState arg) {
		super();
		serialNo = arg.serialNo;
		protocolState = arg.protocolState;
		squelch = arg.squelch;
		isluateNode = arg.isluateNode;
		swichStateInfoList = arg.swichStateInfoList == null ? null
				: new QAsnPGSwichStateInfoList(arg.swichStateInfoList);
	}

	/**
	 * Serialize structure into octet sequence.
	 * 
	 * @param enc
	 *            encoder to where serialized bytes should be written
	 * @throws FStruException
	 *             if error
	 */
	public void serialize(Encoder enc) throws FStruException {
		int len = enc.serializeSequence();
		enc.serializeInteger(serialNo);
		if (protocolState != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(protocolState);
		}
		if (squelch != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(squelch);
		}
		if (isluateNode != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(isluateNode);
		}
		if (swichStateInfoList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			swichStateInfoList.serialize(enc);
		}
		enc.finishedBy(len);
	}

	/**
	 * Deserialize octet sequence into actual object.
	 * 
	 * @param dec
	 *            decoder from where data is read
	 * @throws FStruException
	 *             if error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int len = dec.deserializeSequence();
		serialNo = dec.deserializeIntegerAsInt();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			protocolState = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			squelch = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			isluateNode = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			swichStateInfoList = new QAsnPGSwichStateInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			swichStateInfoList.deserialize(dec);
		}
		dec.finishedBy(len);
	}

	/**
	 * Print string value of actual object to stream.
	 * 
	 * @param os
	 *            stream to where value should be printed
	 * @param indent
	 *            indent to add to lines
	 */
	public void print(PrintStream os, int indent) {
		// print source ASN file name
		os.println("-- asn file name: QAsnPGState --");
		os.println("{ -- SEQUENCE --");

		// print variable name
		for (int i = 0; i < indent + 2; i++) {
			os.print(' ');
		}
		os.print("serialNo = ");
		// print variable content
		os.print(serialNo);
		os.println(',');

		if (protocolState != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("protocolState = ");
			// print variable content
			os.print(protocolState);
		}
		os.println(',');

		if (squelch != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("squelch = ");
			// print variable content
			os.print(squelch);
		}
		os.println(',');

		if (isluateNode != -1) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("isluateNode = ");
			// print variable content
			os.print(isluateNode);
		}
		os.println(',');

		if (swichStateInfoList != null) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("swichStateInfoList = ");
			// print variable content
			swichStateInfoList.print(os, indent + 2);
		}
		os.println();

		// print closing brace
		for (int i = 0; i < indent; i++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print string value of actual object to stream.
	 * 
	 * @param os
	 *            stream to where value should be printed
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
