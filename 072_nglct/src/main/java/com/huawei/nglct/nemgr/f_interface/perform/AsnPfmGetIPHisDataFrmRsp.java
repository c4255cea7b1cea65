/*
 * Encodes, decodes and prints a sequence of five fields: result, bufID, pos, count and the nested
 * historyDataList. serialize and deserialize walk these fields in the same order inside one
 * sequence, and print renders them as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPHisDataFrmRsp implements FStruct {
	public int result;
	public int bufID;
	public int pos;
	public int count;
	public AsnPfmIPHisDataList historyDataList = new AsnPfmIPHisDataList();

	public AsnPfmGetIPHisDataFrmRsp() {}

	/**
	 * Copies the four ints and gives the copy its own list built from arg's list; a null arg
	 * throws NullPointerException.
	 */
	public AsnPfmGetIPHisDataFrmRsp(AsnPfmGetIPHisDataFrmRsp arg) {
		result = arg.result;
		bufID = arg.bufID;
		pos = arg.pos;
		count = arg.count;
		historyDataList = new AsnPfmIPHisDataList(arg.historyDataList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence is passed back to finishedBy after the last field;
		// deserialize reads the fields in this exact order, so the two methods must change
		// together.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		enc.serializeInteger(bufID);
		enc.serializeInteger(pos);
		enc.serializeInteger(count);
		historyDataList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		bufID = dec.deserializeIntegerAsInt();
		pos = dec.deserializeIntegerAsInt();
		count = dec.deserializeIntegerAsInt();
		historyDataList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The header and opening brace get no indent, each field gets indent + 2 spaces, and the
	 * closing brace gets indent spaces with no newline after it.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPHisDataFrmRsp --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("bufID = ");
		os.print(bufID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pos = ");
		os.print(pos);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("count = ");
		os.print(count);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("historyDataList = ");
		historyDataList.print(os, indent + 2);
		// The last field ends with a bare newline instead of a comma.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
