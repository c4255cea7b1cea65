/*
 * Models a request of integer identifiers, a frame size, a monitored-object ID list, an object
 * filter value, a threshold filter structure and an optional list of sort conditions, encoded as
 * one fstru sequence. sortConde is the one optional member: it is null after the default
 * constructor, serialize writes it only when it is set, deserialize builds it only when the
 * decoder reports it present, and print shows it only when it is non-null.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsThrCrsReq implements FStruct {
	public int userID;
	public int misID;
	public int bufID;
	public int frmSize;
	public AsnPfmMonObjIDList moList;
	public int objFilter;
	public AsnPfmBsThrCrsFilter filter;
	public AsnPfmSortCondList sortConde;
	
	public AsnPfmGetBsThrCrsReq () {
		moList = new AsnPfmMonObjIDList();
		filter = new AsnPfmBsThrCrsFilter();
		// sortConde starts as null, which marks the optional sort list as absent for serialize and
		// print.
		sortConde = null;
	}
	
	public AsnPfmGetBsThrCrsReq (AsnPfmGetBsThrCrsReq _o) {
		userID = _o.userID;
		misID = _o.misID;
		bufID = _o.bufID;
		frmSize = _o.frmSize;
		moList = new AsnPfmMonObjIDList (_o.moList);
		objFilter = _o.objFilter;
		// moList and filter are rebuilt through their own copy constructors, so the copy does not
		// share those objects with the source.
		filter = new AsnPfmBsThrCrsFilter (_o.filter);
		// The copy constructor is called only when the source's sortConde is set, so a null value
		// stays null in the copy and is not encoded.
		sortConde = (_o.sortConde == null) ? null : new AsnPfmSortCondList (_o.sortConde);
	}
	
	public void serialize (Encoder enc) throws FStruException {
		// When sortConde is null the sequence ends right after filter and no placeholder element
		// is written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (userID);
		enc.serializeInteger (misID);
		enc.serializeInteger (bufID);
		enc.serializeInteger (frmSize);
		moList.serialize (enc);
		enc.serializeInteger (objFilter);
		filter.serialize (enc);
		if (sortConde != null)
			sortConde.serialize (enc);
		enc.finishedBy (seq_nr);
	}
	
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		misID = dec.deserializeIntegerAsInt();
		bufID = dec.deserializeIntegerAsInt();
		frmSize = dec.deserializeIntegerAsInt();
		moList.deserialize (dec);
		objFilter = dec.deserializeIntegerAsInt();
		filter.deserialize (dec);
		// sortConde is created and decoded only when isNextOptional returns false for the tag
		// built from (0, 16). Otherwise it keeps its current value, which is null on a freshly
		// constructed object.
		if (! dec.isNextOptional (Decoder.buildTag (0, 16)))
		{
			sortConde = new AsnPfmSortCondList ();
			sortConde.deserialize (dec);
		}
		dec.finishedBy (seq_nr);
	}
	
	public void print (PrintStream os, int indent) {
		os.println ("-- asn file name: AsnPfmGetBsThrCrsReq --");
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("userID = ");
		os.print (userID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("misID = ");
		os.print (misID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("bufID = ");
		os.print (bufID);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("frmSize = ");
		os.print (frmSize);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("moList = ");
		moList.print (os, indent+2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("objFilter = ");
		os.print (objFilter);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ++ ii)
			os.print (' ');
		os.print ("filter = ");
		filter.print (os, indent+2);
		os.println (',');
		// Because the optional field is skipped when null, the line before it still ends in a
		// comma even when nothing follows.
		if (sortConde != null) {
			for (int ii = 0; ii < indent + 2; ++ ii)
				os.print (' ');
			os.print ("sortConde = ");
			sortConde.print (os, indent+2);
		}
		os.println();
		for (int ii = 0; ii < indent; ++ ii)
			os.print (' ');
		os.print ('}');
	}
	
	public void print (PrintStream os) {
		print (os, 0);
	}
}
