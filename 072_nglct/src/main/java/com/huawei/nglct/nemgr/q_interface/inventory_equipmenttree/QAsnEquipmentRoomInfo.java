/*
 * Holds one equipment room record: a mandatory name, two nested lists (containedCabinetList and
 * containedNMManagerList) and nine optional members. It converts the record to and from a SEQUENCE
 * through Encoder and Decoder, and can dump it as indented text. serialize and deserialize walk
 * the members in the same fixed order: name, the two lists, then the optional members under
 * implicit tags (2, 0) through (2, 8). As in QAsnCabinetInfo, a null array or an int of -1 marks
 * an optional member as absent.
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
public class QAsnEquipmentRoomInfo
	implements FStruct {
	
	public byte[] name;
	/**
	 * Both lists are created empty, so serialize, deserialize and print can call them without a
	 * null check.
	 */
	public QAsnEquipmentRoomInfoSeqOf containedCabinetList = new QAsnEquipmentRoomInfoSeqOf();
	public QAsnEquipmentRoomInfoSeqOf1 containedNMManagerList = new QAsnEquipmentRoomInfoSeqOf1();
	public byte[] siteName = null;
	public byte[] country = null;
	public byte[] province = null;
	public byte[] city = null;
	public byte[] location = null;
	/**
	 * cableArrange, haveFloor and floorHeight use -1 as their absent marker, so a real -1 is
	 * neither encoded nor printed.
	 */
	public int cableArrange = -1;
	public int haveFloor = -1;
	public int floorHeight = -1;
	public byte[] memo = null;

	public QAsnEquipmentRoomInfo() {
	}
	/**
	 * Each non-null byte array is copied into a fresh array, and the two lists are rebuilt through
	 * their own copy constructors. arg.name must be non-null or reading its length throws
	 * NullPointerException. Null optional arrays stay null in the copy, and the three ints are
	 * copied as they are, -1 included.
	 */
	public QAsnEquipmentRoomInfo(QAsnEquipmentRoomInfo arg) {
		 
           name = new byte[arg.name.length];
           System.arraycopy(arg.name, 0, name, 0, arg.name.length);
			containedCabinetList = new QAsnEquipmentRoomInfoSeqOf(arg.containedCabinetList);
			containedNMManagerList = new QAsnEquipmentRoomInfoSeqOf1(arg.containedNMManagerList);
		 
           if (arg.siteName != null) {
           siteName = new byte[arg.siteName.length];
           System.arraycopy(arg.siteName, 0, siteName, 0, arg.siteName.length);
           }
		 
           if (arg.country != null) {
           country = new byte[arg.country.length];
           System.arraycopy(arg.country, 0, country, 0, arg.country.length);
           }
		 
           if (arg.province != null) {
           province = new byte[arg.province.length];
           System.arraycopy(arg.province, 0, province, 0, arg.province.length);
           }
		 
           if (arg.city != null) {
           city = new byte[arg.city.length];
           System.arraycopy(arg.city, 0, city, 0, arg.city.length);
           }
		 
           if (arg.location != null) {
           location = new byte[arg.location.length];
           System.arraycopy(arg.location, 0, location, 0, arg.location.length);
           }
			cableArrange = arg.cableArrange;
			haveFloor = arg.haveFloor;
			floorHeight = arg.floorHeight;
		 
           if (arg.memo != null) {
           memo = new byte[arg.memo.length];
           System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
           }
	}
	/**
	 * Member order here is the wire order that deserialize reads back by position, and tag indexes
	 * 0 to 8 follow the declaration order of the optional fields.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(name);
		containedCabinetList.serialize(enc);
		containedNMManagerList.serialize(enc);
		if (siteName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(siteName);
		}
		if (country != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(country);
		}
		if (province != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(province);
		}
		if (city != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(city);
		}
		if (location != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(location);
		}
		// The ints come after the five optional strings, so cableArrange takes tag (2, 5). For
		// example, with only city and floorHeight set, the output holds name, both lists, city
		// under (2, 3) and floorHeight under (2, 7).
		if (cableArrange != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(cableArrange);
		}
		if (haveFloor != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(haveFloor);
		}
		if (floorHeight != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(floorHeight);
		}
		if (memo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(memo);
		}
		enc.finishedBy(seq_nr);
	}
	/**
	 * Decodes in place, so an optional member whose tag is not found keeps its current value. A
	 * reused instance can therefore carry values from an earlier decode.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		name = dec.deserializeOctetString();
		containedCabinetList.deserialize(dec);
		containedNMManagerList.deserialize(dec);
		// The member is read only when isNextOptional returns false. setNextImplicit first tells
		// the decoder to expect tag (2, 0) in place of the octet string's own tag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			siteName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			country = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			province = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			city = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			location = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			cableArrange = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			haveFloor = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			floorHeight = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			memo = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints a header, a '{' line, then one member per line at indent + 2 spaces, and ends with
	 * '}' at indent and no trailing newline. An absent optional member still emits its comma, so
	 * with no optional members set the dump shows eight lines holding only ',' and then an empty
	 * line in the memo slot.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnEquipmentRoomInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
		os.print("name = ");
		// An IOException while the bytes are formatted prints a placeholder in place of the value,
		// and the dump goes on.
		try {
			(new FormatedOutputStream(os)).write(name);
		} catch (IOException ioex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
		os.print("containedCabinetList = ");
		// indent + 2 is passed so that the nested dump lines up one level deeper than this record.
		containedCabinetList.print(os, indent + 2);
		os.println(',');
		for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
		os.print("containedNMManagerList = ");
		containedNMManagerList.print(os, indent + 2);
		os.println(',');
		if (siteName != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("siteName = ");
			try {
				(new FormatedOutputStream(os)).write(siteName);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (country != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("country = ");
			try {
				(new FormatedOutputStream(os)).write(country);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (province != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("province = ");
			try {
				(new FormatedOutputStream(os)).write(province);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (city != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("city = ");
			try {
				(new FormatedOutputStream(os)).write(city);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (location != null) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("location = ");
			try {
				(new FormatedOutputStream(os)).write(location);
			} catch (IOException ioex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (cableArrange != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("cableArrange = ");
			os.print(cableArrange);
		}
		os.println(',');
		if (haveFloor != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("haveFloor = ");
			os.print(haveFloor);
		}
		os.println(',');
		if (floorHeight != -1) {
			for (int ii=0; ii < (indent + 2); ii++) os.print(' ');
			os.print("floorHeight = ");
			os.print(floorHeight);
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
	/**
	 * Shorthand for a top-level dump with no leading indent.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
