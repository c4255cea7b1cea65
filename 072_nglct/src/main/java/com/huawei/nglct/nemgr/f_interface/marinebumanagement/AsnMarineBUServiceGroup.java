/*
 * Carries six integer fields and encodes them as one SEQUENCE in the fixed order groupId, neID,
 * slotId, portId, pathId, nullMappingStatus. deserialize reads the values back by position, not by
 * name, so serialize and deserialize must keep exactly that order. print writes one "name = value"
 * line per field, indented two spaces past the given indent. toString captures the print output as
 * a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUServiceGroup implements FStruct {
	public AsnMarineBUServiceGroup() {
	}

	/**
	 * Copies references only, which is enough because BigInteger values are immutable and can be
	 * shared.
	 */
	public AsnMarineBUServiceGroup(AsnMarineBUServiceGroup arg) {
		groupId = arg.groupId;
		neID = arg.neID;
		slotId = arg.slotId;
		portId = arg.portId;
		pathId = arg.pathId;
		nullMappingStatus = arg.nullMappingStatus;
	}

	public BigInteger groupId;
	public BigInteger neID;
	public BigInteger slotId;
	public BigInteger portId;
	public BigInteger pathId;
	public BigInteger nullMappingStatus;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.groupId);
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.slotId);
		enc.serializeInteger(this.portId);
		enc.serializeInteger(this.pathId);
		enc.serializeInteger(this.nullMappingStatus);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Each deserializeInteger call overwrites its field, so any values set before decoding are
		// replaced.
		int seq_nr = dec.deserializeSequence();
		this.groupId = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		this.slotId = dec.deserializeInteger();
		this.portId = dec.deserializeInteger();
		this.pathId = dec.deserializeInteger();
		this.nullMappingStatus = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * At indent 0 the output is the header line, then lines such as "  groupId = 5,".
	 * nullMappingStatus has no comma after it. The output ends with "}" and no trailing newline,
	 * which lets the enclosing list print put its comma straight after the brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("groupId = ");
		os.print(this.groupId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slotId = ");
		os.print(this.slotId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portId = ");
		os.print(this.portId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pathId = ");
		os.print(this.pathId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("nullMappingStatus = ");
		os.print(this.nullMappingStatus.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Both the PrintStream and the byte-to-string conversion use the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bao);
		print(ps);
		return bao.toString();
	}
}
