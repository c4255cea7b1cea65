/*
 * Models a response made of four integers (result, bufID, count and pos) followed by a list of
 * threshold records, and moves it through the fstru Encoder and Decoder as one sequence. serialize
 * and deserialize handle the fields in the same fixed order. The copy constructor copies the
 * integers and builds its own record list, and print writes an indented dump of all five fields.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsThrCrsFrmRsp implements FStruct {
	public int result;
	public int bufID;
	public int count;
	public int pos;
	public AsnPfmThrRecordList thrCrsList;
	
	public AsnPfmGetBsThrCrsFrmRsp () {
		// Only thrCrsList needs creating here, because the int fields default to zero and
		// deserialize decodes the list in place.
		thrCrsList = new AsnPfmThrRecordList();
	}
	
	public AsnPfmGetBsThrCrsFrmRsp (AsnPfmGetBsThrCrsFrmRsp _o) {
		result = _o.result;
		bufID = _o.bufID;
		count = _o.count;
		pos = _o.pos;
		// The copy gets a separate record list, so later changes to either list leave the other
		// unchanged.
		thrCrsList = new AsnPfmThrRecordList (_o.thrCrsList);
	}
	
	public void serialize (Encoder enc) throws FStruException {
		// The four integers go out before the record list, all inside the sequence that
		// finishedBy(seq_nr) closes.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (result);
		enc.serializeInteger (bufID);
		enc.serializeInteger (count);
		enc.serializeInteger (pos);
		thrCrsList.serialize (enc);
		enc.finishedBy (seq_nr);
	}
	
	public void deserialize (Decoder dec) throws FStruException {
		// The read order mirrors serialize; reordering either method alone would shift every later
		// field onto the wrong element.
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		bufID = dec.deserializeIntegerAsInt();
		count = dec.deserializeIntegerAsInt();
		pos = dec.deserializeIntegerAsInt();
		thrCrsList.deserialize (dec);
		dec.finishedBy (seq_nr);
	}
	
	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsThrCrsFrmRsp --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("result = ");
		os.print (result);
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
		// Only the last field is followed by a bare newline instead of a comma before the closing
		// brace.
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}
	
	public void print (PrintStream os) {
		print (os, 0);
	}
}
