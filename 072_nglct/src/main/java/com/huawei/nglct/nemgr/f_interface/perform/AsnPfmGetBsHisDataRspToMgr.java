/*
 * Holds a response carrying a return result, a list of monitored-object IDs, buffer and paging
 * integers, a list of history data records and an octet-string file name, and moves it through the
 * fstru Encoder and Decoder as one sequence. serialize and deserialize handle the nine fields in
 * the same fixed order between opening the sequence and finishedBy, so the two methods must change
 * together to stay in step on the wire. The copy constructor builds new lists and a new byte array
 * from its source, and print writes an indented text dump of the record.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmGetBsHisDataRspToMgr implements FStruct {
	public AsnSingleReturn result;
	public AsnPfmMonObjIDList moList;
	public int bufID;
	public int count;
	public int pos;
	public int iCurPack;
	public int iMaxPack;
	public AsnPfmBsHisDataRecordList hisDataList;
	public byte[] bufFileName;
	
	/**
	 * The default constructor creates the three nested structures so that deserialize can decode
	 * into them directly. bufFileName stays null until it is decoded or assigned.
	 */
	public AsnPfmGetBsHisDataRspToMgr () {
		result = new AsnSingleReturn();
		moList = new AsnPfmMonObjIDList();
		hisDataList = new AsnPfmBsHisDataRecordList();
	}
	
	public AsnPfmGetBsHisDataRspToMgr (AsnPfmGetBsHisDataRspToMgr _o) {
		// result is assigned by reference, so the copy and its source share one AsnSingleReturn
		// object, and a change to one shows in the other.
		result = _o.result;
		moList = new AsnPfmMonObjIDList (_o.moList);
		bufID = _o.bufID;
		count = _o.count;
		pos = _o.pos;
		iCurPack = _o.iCurPack;
		iMaxPack = _o.iMaxPack;
		hisDataList = new AsnPfmBsHisDataRecordList (_o.hisDataList);
		// Reading _o.bufFileName.length requires the source array to be non-null. The bytes go
		// into a fresh array, so later edits to either array stay separate.
		bufFileName = new byte[_o.bufFileName.length];
		System.arraycopy (_o.bufFileName, 0, bufFileName, 0, _o.bufFileName.length);
	}
	
	public void serialize (Encoder enc) throws FStruException {
		// seq_nr identifies the sequence opened here; finishedBy(seq_nr) closes it, so every field
		// written in between is nested inside this structure.
		int seq_nr = enc.serializeSequence();
		result.serialize (enc);
		moList.serialize (enc);
		enc.serializeInteger (bufID);
		enc.serializeInteger (count);
		enc.serializeInteger (pos);
		enc.serializeInteger (iCurPack);
		enc.serializeInteger (iMaxPack);
		hisDataList.serialize (enc);
		enc.serializeOctetString (bufFileName);
		enc.finishedBy (seq_nr);
	}
	
	public void deserialize (Decoder dec) throws FStruException {
		// Fields are read in exactly the order serialize writes them. The nested members decode
		// into existing objects, so they must be non-null when this is called.
		int seq_nr = dec.deserializeSequence();
		result.deserialize (dec);
		moList.deserialize (dec);
		bufID = dec.deserializeIntegerAsInt();
		count = dec.deserializeIntegerAsInt();
		pos = dec.deserializeIntegerAsInt();
		iCurPack = dec.deserializeIntegerAsInt();
		iMaxPack = dec.deserializeIntegerAsInt();
		hisDataList.deserialize (dec);
		// bufFileName is replaced by the decoded array rather than filled in place.
		bufFileName = dec.deserializeOctetString();
		dec.finishedBy (seq_nr);
	}
	
	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsHisDataRspToMgr --");
		os.println ("{ -- SEQUENCE --");
		// Each field line is prefixed with indent + 2 spaces and the closing brace with indent
		// spaces; with indent 4 that gives 6 and 4 spaces. The two header lines get no indent.
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("result = ");
		// result is printed through os.print, which uses its string form, not through a nested
		// print call.
		os.print (result);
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
		os.print ("hisDataList = ");
		hisDataList.print (os, indent+2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("bufFileName = ");
		try {
			// If writing the raw bytes throws IOException, a placeholder text is printed instead,
			// so print never passes that exception on.
			new FormatedOutputStream (os).write (bufFileName);
		}
		catch (IOException ex) {
			os.print ("( unprintable OCTET STRING value )");
		}
		os.println ();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}
	
	public void print (PrintStream os) {
		print (os, 0);
	}
}
