/*
 * Holds a name and a description as raw byte arrays plus two integer type codes, and moves them to
 * and from the encoder or decoder as a four-field sequence in a fixed order. The operate-set
 * record calls its serialize, deserialize and print for its nested block. For that reason the
 * field order here must match on both the writing and the reading side.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class OperateSetCommonAttr implements FStruct {

	public byte[] operateSetName;
	public java.math.BigInteger mainType;
	public java.math.BigInteger subType;
	public byte[] description;

	/**
	 * Leaves every field null. deserialize or the caller must fill them all before print, which
	 * dereferences each one.
	 */
	public OperateSetCommonAttr() {
	}

	/**
	 * Both byte arrays are copied element by element, so the copy can be changed without touching
	 * arg. Both arrays in arg must be non-null, or the length lookup throws NullPointerException.
	 * The immutable type codes are shared.
	 */
	public OperateSetCommonAttr(OperateSetCommonAttr arg) {
		this.operateSetName = new byte[arg.operateSetName.length];
		System.arraycopy(arg.operateSetName, 0, this.operateSetName, 0, arg.operateSetName.length);
		this.mainType = arg.mainType;
		this.subType = arg.subType;
		this.description = new byte[arg.description.length];
		System.arraycopy(arg.description, 0, this.description, 0, arg.description.length);
	}

	public void serialize(Encoder cxt_) throws FStruException {
		// The arrays go out as octet strings and the codes as integers, in the order name,
		// mainType, subType, description. deserialize reads them in exactly this order.
		int seq_nr_ = cxt_.serializeSequence();

		// eid(operateSetName)
		cxt_.serializeOctetString(this.operateSetName);
		// eid(mainType)
		cxt_.serializeInteger(this.mainType);
		// eid(subType)
		cxt_.serializeInteger(this.subType);
		// eid(description)
		cxt_.serializeOctetString(this.description);
		cxt_.finishedBy(seq_nr_);
	}

	public void deserialize(Decoder cxt_) throws FStruException {
		// Every field is replaced by a newly decoded value rather than merged into the old one. No
		// field here is optional, so no tag is probed.
		int seq_nr_ = cxt_.deserializeSequence();

		// eid(operateSetName)
		this.operateSetName = cxt_.deserializeOctetString();
		// eid(mainType)
		this.mainType = cxt_.deserializeInteger();
		// eid(subType)
		this.subType = cxt_.deserializeInteger();
		// eid(description)
		this.description = cxt_.deserializeOctetString();
		cxt_.finishedBy(seq_nr_);
	}

	/**
	 * The byte arrays are shown through FStruFormat.convertToString, not as raw bytes. The last
	 * field ends with a bare newline instead of a comma, and the closing brace is indented by
	 * indent_ with no trailing newline.
	 */
	public void print(java.io.PrintStream os_, int indent_) {

		os_.println("{ -- SEQUENCE --");
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("operateSetName = ");
		os_.print(FStruFormat.convertToString(this.operateSetName));
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("mainType = ");
		os_.print(this.mainType.toString());
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("subType = ");
		os_.print(this.subType.toString());
		os_.println(',');
		for(int ii_ = 0; ii_ < indent_+2; ii_++) os_.print(' ');
		os_.print("description = ");
		os_.print(FStruFormat.convertToString(this.description));
		os_.println();
		for(int ii_ = 0; ii_ < indent_; ii_++) os_.print(' ');
		os_.print('}');
	}

	public void print(java.io.PrintStream os_) {
		this.print(os_, 0);
	}

	@Override
	public String toString() {
		// Captures the text from print at indent 0 and decodes it with the platform default
		// charset.
		java.io.ByteArrayOutputStream baos_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps_ = new java.io.PrintStream(baos_);
		this.print(ps_);
		ps_.close();
		return baos_.toString();
	}
}
