package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Automatically generated source from ASN code. Do not edit!
 */
@Deprecated
public class QAsnPGTemplate implements FStruct {
	public QAsnPGParaTemplate pgPara = null;
	public QAsnColumn owner = null;
	public QAsnColumn userLabel = null;
	public QAsnColumn exAttribList = null;

	/**
	 * Default constructor: generate QAsnPGTemplate with defaults.
	 */
	public QAsnPGTemplate() {
		super();
	}

	/**
	 * Constructor that creates a copy of another actual object.
	 * 
	 * @param arg
	 *            source for creating copy
	 */
	public QAsnPGTemplate(QAsnPGTemplate arg) {
		super();
		pgPara = new QAsnPGParaTemplate(arg.pgPara);
		owner = new QAsnColumn(arg.owner);
		userLabel = new QAsnColumn(arg.userLabel);
		exAttribList = new QAsnColumn(arg.exAttribList);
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
		if (pgPara != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			pgPara.serialize(enc);
		}
		if (owner != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			owner.serialize(enc);
		}
		if (userLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			userLabel.serialize(enc);
		}
		if (exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			exAttribList.serialize(enc);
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
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			pgPara = new QAsnPGParaTemplate();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			pgPara.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			owner = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			owner.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			userLabel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			userLabel.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			exAttribList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			exAttribList.deserialize(dec);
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
		os.println("-- asn file name: QAsnPGTemplate --");
		// flag used to know when print the separator in SEQ records
		boolean f = true;

		os.println("{ -- SEQUENCE --");

		f = false;
		if (pgPara != null) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("pgPara = ");
			// print variable content
			pgPara.print(os, indent + 2);
		}
		if (!f) {
			os.println(',');
		}
		f = false;

		if (owner != null) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("owner = ");
			// print variable content
			owner.print(os, indent + 2);
		}
		if (!f) {
			os.println(',');
		}
		f = false;

		if (userLabel != null) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("userLabel = ");
			// print variable content
			userLabel.print(os, indent + 2);
		}
		if (!f) {
			os.println(',');
		}
		f = false;

		if (exAttribList != null) {
			// print variable name
			for (int i = 0; i < indent + 2; i++) {
				os.print(' ');
			}
			os.print("exAttribList = ");
			// print variable content
			exAttribList.print(os, indent + 2);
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
