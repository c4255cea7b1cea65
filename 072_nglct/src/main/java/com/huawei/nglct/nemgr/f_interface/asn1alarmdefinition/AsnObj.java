/*
 * Maps the OBJ sequence to a Java object that an FStruct encoder and decoder write and read field
 * by field, in the order neID, slotID, objType, objLocation, so serialize and deserialize must
 * change together. print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  <pre>
 *  OBJ ::= SEQUENCE {
 *  	neID    INTEGER,
 *  	slotID  INTEGER,
 *  	objType INTEGER,
 *  	objLocation AsnIntList
 *  }
 *  </pre>
 */
@Deprecated
public class AsnObj implements FStruct {
	public int neID;
	public int slotID;
	public int objType;
	/**
	 * deserialize and print call into this list directly, so it must not be set to null; a new
	 * instance starts with an empty list.
	 */
	public AsnIntList objLocation = new AsnIntList();
	
	public AsnObj() {
	}
	
	public AsnObj(AsnObj arg) {
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.objType = arg.objType;
		this.objLocation = new AsnIntList(arg.objLocation);
	}
	
	@Override
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here names the open sequence and must be passed to finishedBy to
		// close it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.slotID);
		enc.serializeInteger(this.objType);
		this.objLocation.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.neID = dec.deserializeIntegerAsInt();
		this.slotID = dec.deserializeIntegerAsInt();
		this.objType = dec.deserializeIntegerAsInt();
		this.objLocation.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// With indent 0 and neID 5, the output starts with "{ -- SEQUENCE --" and then "  neID =
		// 5," on the next line, and ends with "}" and no newline, so the caller decides what
		// follows.
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("slotID = ");
		os.print(this.slotID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("objType = ");
		os.print(this.objType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("objLocation = ");
		this.objLocation.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
