/*
 * Holds one cabinet record and converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder it is given, and can also dump it as indented text. The mandatory members are written
 * first in a fixed order: name, equipmentRoomName, then the nested containedShelfList. The seven
 * optional members follow, each under its own implicit tag (2, 0) through (2, 6), and only when
 * set. A null array or an int equal to -1 marks an optional member as absent, and serialize and
 * print both branch on that same test.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCabinetInfo
	implements FStruct {
	
	public byte[] name;
	public byte[] equipmentRoomName;
	public QAsnCabinetInfoSeqOf containedShelfList = new QAsnCabinetInfoSeqOf();
	public byte[] cabinetType = null;
	/**
	 * -1 is the absent marker for height, width, depth and powerVoltag, so a real value of -1
	 * cannot be sent: it is skipped by serialize and by print.
	 */
	public int height = -1;
	public int width = -1;
	public int depth = -1;
	public int powerVoltag = -1;
	public byte[] powerBoxType = null;
	public byte[] memo = null;

	public QAsnCabinetInfo() {
	}
	/**
	 * Each byte array is copied into a fresh array, and arg.name and arg.equipmentRoomName must be
	 * non-null or reading their length throws NullPointerException. The shelf list is rebuilt
	 * through its own copy constructor, which reuses the element arrays, so those stay shared with
	 * arg.
	 */
	public QAsnCabinetInfo(QAsnCabinetInfo arg) {
		 
           name = new byte[arg.name.length];
           System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		 
           equipmentRoomName = new byte[arg.equipmentRoomName.length];
           System.arraycopy(arg.equipmentRoomName, 0, equipmentRoomName, 0, arg.equipmentRoomName.length);
			containedShelfList = new QAsnCabinetInfoSeqOf(arg.containedShelfList);
		 
           if (arg.cabinetType != null) {
           cabinetType = new byte[arg.cabinetType.length];
           System.arraycopy(arg.cabinetType, 0, cabinetType, 0, arg.cabinetType.length);
           }
			height = arg.height;
			width = arg.width;
			depth = arg.depth;
			powerVoltag = arg.powerVoltag;
		 
           if (arg.powerBoxType != null) {
           powerBoxType = new byte[arg.powerBoxType.length];
           System.arraycopy(arg.powerBoxType, 0, powerBoxType, 0, arg.powerBoxType.length);
           }
		 
           if (arg.memo != null) {
           memo = new byte[arg.memo.length];
           System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
           }
	}
	/**
	 * The call order must match deserialize, because mandatory members are read back by position.
	 * The seq_nr returned by serializeSequence closes the same SEQUENCE in finishedBy.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(name);
		enc.serializeOctetString(equipmentRoomName);
		containedShelfList.serialize(enc);
		if (cabinetType != null) {
			// The implicit tag is set just before the value so that the next serialize call writes
			// it under (2, 0). Each later optional member takes the next index in turn.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(cabinetType);
		}
		if (height != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(height);
		}
		if (width != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(width);
		}
		if (depth != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(depth);
		}
		if (powerVoltag != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(powerVoltag);
		}
		if (powerBoxType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(powerBoxType);
		}
		if (memo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(memo);
		}
		enc.finishedBy(seq_nr);
	}
	/**
	 * Decodes into this object rather than a new one. An optional member missing from the input
	 * keeps its prior value, and containedShelfList appends to what it already holds, so decoding
	 * twice into one instance doubles the shelf list.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		name = dec.deserializeOctetString();
		equipmentRoomName = dec.deserializeOctetString();
		containedShelfList.deserialize(dec);
		// A member is read only when isNextOptional returns false for its tag, and setNextImplicit
		// then makes the read expect that tag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			cabinetType = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			height = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			width = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			depth = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			powerVoltag = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			powerBoxType = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			memo = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Member lines are indented by indent + 2 spaces and the closing brace by indent, with no
	 * newline after the brace. An absent optional member still emits its comma: with height -1,
	 * the output shows a line holding only ','.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnCabinetInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
		os.print("name = ");
		// The bytes go through FormatedOutputStream. An IOException prints a fixed placeholder in
		// place of the value, and the dump goes on.
		try {
			(new FormatedOutputStream(os)).write(name);
		} catch (IOException ioex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
		os.print("equipmentRoomName = ");
		try {
			(new FormatedOutputStream(os)).write(equipmentRoomName);
		} catch (IOException ioex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
		os.print("containedShelfList = ");
		containedShelfList.print(os, indent + 2);
		os.println(',');
		if (cabinetType != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("cabinetType = ");
			try {
				(new FormatedOutputStream(os)).write(cabinetType);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (height != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("height = ");
			os.print(height);
		}
		os.println(',');
		if (width != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("width = ");
			os.print(width);
		}
		os.println(',');
		if (depth != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("depth = ");
			os.print(depth);
		}
		os.println(',');
		if (powerVoltag != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("powerVoltag = ");
			os.print(powerVoltag);
		}
		os.println(',');
		if (powerBoxType != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("powerBoxType = ");
			try {
				(new FormatedOutputStream(os)).write(powerBoxType);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (memo != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("memo = ");
			try {
				(new FormatedOutputStream(os)).write(memo);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println();
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
}
