/*
 * Holds six optional integer port settings plus an optional list of extra attributes. They are
 * encoded as a sequence in which each present field carries its own tag, numbered 0 to 6 in
 * declaration order. `serialize` writes only fields that differ from -1 or null. `deserialize`
 * asks the decoder, field by field, whether each tag is present and fills only those fields.
 * Encoder and decoder must agree on both tag numbers and order, because each field is checked
 * exactly once in turn.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 端口属性带值类
 */
@Deprecated
public class QAsnSDHPortAttr implements FStruct {

	/* Attributes: */
	/* -1 (or null) marks an optional field that is absent */
	public int laserStatus = -1;
	/**
	 * Since -1 is the absence mark, a real value of -1 in any of these integers can never be
	 * encoded; it is dropped as if unset.
	 */
	public int loopBackMode = -1;
	public int signalType = -1;
	public int portReg = -1;
	public int laserAutoShut = -1;
	public int serviceLoadFlag = -1;
	/**
	 * Null means absent; `deserialize` creates a new list here only when tag 6 is present.
	 */
	public QAsnNVSList exAttribList = null;

	/* Methods: */
	public QAsnSDHPortAttr() {
	}

	/**
	 * Integers copy by value. `exAttribList` is rebuilt through the list's copy constructor when
	 * present and stays null otherwise.
	 */
	public QAsnSDHPortAttr(QAsnSDHPortAttr arg) {
		laserStatus = arg.laserStatus;
		loopBackMode = arg.loopBackMode;
		signalType = arg.signalType;
		portReg = arg.portReg;
		laserAutoShut = arg.laserAutoShut;
		serviceLoadFlag = arg.serviceLoadFlag;
		exAttribList = arg.exAttribList == null ? null : new QAsnNVSList(arg.exAttribList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// Each `setNextImplicit` call sits directly before the value it tags. For example, a
		// `laserStatus` of 3 is written under tag (2, 0), while a value of -1 writes nothing for
		// that field.
		if (laserStatus != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(laserStatus);
		}
		if (loopBackMode != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(loopBackMode);
		}
		if (signalType != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(signalType);
		}
		if (portReg != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(portReg);
		}
		if (laserAutoShut != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(laserAutoShut);
		}
		if (serviceLoadFlag != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(serviceLoadFlag);
		}
		if (exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fields not found in the stream keep their current values: -1 or null on a freshly built
	 * object, but earlier values on a reused one. For example, data carrying only tags 0 and 5
	 * sets just `laserStatus` and `serviceLoadFlag`.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			laserStatus = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			loopBackMode = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			signalType = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			portReg = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			laserAutoShut = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			serviceLoadFlag = dec.deserializeIntegerAsInt();
		}
		// The list is created before decoding, so a present tag 6 always replaces any earlier list
		// with a new one.
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field's name and value appear only when that field is present. The closing brace is
	 * indented to the caller's level and left without a newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnSDHPortAttr --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE --");
		nonePrinted = false;
		if (laserStatus != -1) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("laserStatus = ");
			os.print(laserStatus);
		}
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		if (loopBackMode != -1) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("loopBackMode = ");
			os.print(loopBackMode);
		}
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		if (signalType != -1) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("signalType = ");
			os.print(signalType);
		}
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		if (portReg != -1) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("portReg = ");
			os.print(portReg);
		}
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		if (laserAutoShut != -1) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("laserAutoShut = ");
			os.print(laserAutoShut);
		}
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		if (serviceLoadFlag != -1) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("serviceLoadFlag = ");
			os.print(serviceLoadFlag);
		}
		if (!nonePrinted) {
			os.println(',');
		}
		nonePrinted = false;
		if (exAttribList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("exAttribList = ");
			// The nested list prints at two more spaces than this object so its elements line up
			// under the field name.
			exAttribList.print(os, indent + 2);
		}
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
