/*
 * Encodes, decodes and prints a sequence of result, moIDList, bufID, pos, count and hisDataList.
 * The layout matches AsnPfmGetIPHisDataFrmRsp with moIDList inserted after result, so the two
 * encode differently. Fields are written and read in one shared order, and print lays them out one
 * per line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetIPHisDataRsp implements FStruct {
	public int result;
	public AsnPfmMonObjIDList moIDList = new AsnPfmMonObjIDList();
	public int bufID;
	public int pos;
	public int count;
	public AsnPfmIPHisDataList hisDataList = new AsnPfmIPHisDataList();

	public AsnPfmGetIPHisDataRsp() {}

	/**
	 * Copies result, bufID, pos and count by value, and builds new moIDList and hisDataList
	 * objects from arg's.
	 */
	public AsnPfmGetIPHisDataRsp(AsnPfmGetIPHisDataRsp arg) {
		result = arg.result;
		moIDList = new AsnPfmMonObjIDList(arg.moIDList);
		bufID = arg.bufID;
		pos = arg.pos;
		count = arg.count;
		hisDataList = new AsnPfmIPHisDataList(arg.hisDataList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		moIDList.serialize(enc);
		enc.serializeInteger(bufID);
		enc.serializeInteger(pos);
		enc.serializeInteger(count);
		hisDataList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Only the nested lists parse themselves from dec; the four ints come straight from
		// deserializeIntegerAsInt, in the order serialize wrote them.
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		moIDList.deserialize(dec);
		bufID = dec.deserializeIntegerAsInt();
		pos = dec.deserializeIntegerAsInt();
		count = dec.deserializeIntegerAsInt();
		hisDataList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * At indent 0 the header starts at column 0, the six fields at 2 spaces, and the closing brace
	 * at column 0 with no trailing newline, so a caller adds its own.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmGetIPHisDataRsp --");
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
		os.print("moIDList = ");
		moIDList.print(os, indent + 2);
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
		os.print("hisDataList = ");
		hisDataList.print(os, indent + 2);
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
