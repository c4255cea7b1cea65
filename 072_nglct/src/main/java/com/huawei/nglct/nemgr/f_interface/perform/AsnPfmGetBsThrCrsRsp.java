/*
 * Models a response made of a structured return result, a monitored-object ID list, three integers
 * (bufID, count and pos) and a list of threshold records, encoded as one fstru sequence. serialize
 * and deserialize keep one fixed field order, and nested members decode into the objects the
 * default constructor creates. print nests each structured member two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsThrCrsRsp implements FStruct {
	public AsnSingleReturn result;
	public AsnPfmMonObjIDList moList;
	public int bufID;
	public int count;
	public int pos;
	public AsnPfmThrRecordList thrCrsList;
	
	/**
	 * All three nested members are created up front because deserialize fills them in place rather
	 * than replacing them.
	 */
	public AsnPfmGetBsThrCrsRsp () {
		result = new AsnSingleReturn();
		moList = new AsnPfmMonObjIDList();
		thrCrsList = new AsnPfmThrRecordList();
	}
	
	public AsnPfmGetBsThrCrsRsp (AsnPfmGetBsThrCrsRsp _o) {
		// result is assigned by reference, so the copy and its source share one AsnSingleReturn
		// object. The two lists, by contrast, are rebuilt for the copy.
		result = _o.result;
		moList = new AsnPfmMonObjIDList (_o.moList);
		bufID = _o.bufID;
		count = _o.count;
		pos = _o.pos;
		thrCrsList = new AsnPfmThrRecordList (_o.thrCrsList);
	}
	
	public void serialize (Encoder enc) throws FStruException {
		// Write order is result, moList, bufID, count, pos and then thrCrsList, and deserialize
		// reads them back in exactly that sequence.
		int seq_nr = enc.serializeSequence();
		result.serialize (enc);
		moList.serialize (enc);
		enc.serializeInteger (bufID);
		enc.serializeInteger (count);
		enc.serializeInteger (pos);
		thrCrsList.serialize (enc);
		enc.finishedBy (seq_nr);
	}
	
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize (dec);
		moList.deserialize (dec);
		bufID = dec.deserializeIntegerAsInt();
		count = dec.deserializeIntegerAsInt();
		pos = dec.deserializeIntegerAsInt();
		thrCrsList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}
	
	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsThrCrsRsp --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("result = ");
		// result prints through its own print at indent + 2, which keeps its inner fields aligned
		// under this record's field lines.
		result.print (os, indent+2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("moList = ");
		moList.print (os, indent+2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("bufID = ");
		os.print (bufID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("count = ");
		os.print (count);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("pos = ");
		os.print (pos);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("thrCrsList = ");
		thrCrsList.print (os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}
	
	public void print (PrintStream os) {
		print (os, 0);
	}
}
