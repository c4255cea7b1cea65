/*
 * A Vector of AsnManuRecoverSyncReqStrc records encoded as an ASN.1 SEQUENCE OF. serialize writes
 * each record in list order inside a sequence opened with serializeSequenceOf and closed with
 * finishedBy. deserialize decodes records one at a time and appends them until finishedBy reports
 * the end. print shows them as a comma-separated block.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnManuRecoverSyncReqList
* ASN.1 source :
*    AsnManuRecoverSyncReqList  ::= SEQUENCE OF
*        AsnManuRecoverSyncReqStrc

 */


public class AsnManuRecoverSyncReqList extends Vector implements FStruct{



    public AsnManuRecoverSyncReqList() {
	/*c'tor*/
    }

    /**
     * Shares the record objects of oth rather than copying them, so a change to a record through
     * one list shows through the other.
     */
    public AsnManuRecoverSyncReqList( AsnManuRecoverSyncReqList  oth){
	Enumeration en = oth.elements();
	while(en.hasMoreElements()){
	    this.addElement((AsnManuRecoverSyncReqStrc)en.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration en = this.elements();
	while(en.hasMoreElements()){
	    // Each element must be an AsnManuRecoverSyncReqStrc with its required fields set, because
	    // the raw Vector accepts any object and the cast fails otherwise.
	    AsnManuRecoverSyncReqStrc tmp = (AsnManuRecoverSyncReqStrc) en.nextElement();
	    tmp.serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// New records are appended after existing ones. For example, a list holding 1 record that
	// decodes 2 ends with 3.
	while(!dec.finishedBy(seq_of_nr)){
	    AsnManuRecoverSyncReqStrc tmp = new AsnManuRecoverSyncReqStrc();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}
    }

    public void print( PrintStream os, int indent ) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration en = this.elements();
	AsnManuRecoverSyncReqStrc tmp ;

	while(en.hasMoreElements()){
	    // The comma goes before each record except the first, and the newline after the last, so
	    // the separators match the record count.
	    if(!nonePrinted){
		os.println(',');
	    }

	    nonePrinted = false;

	    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	    tmp = (AsnManuRecoverSyncReqStrc) en.nextElement();
	    // Each record prints at indent+2 and calls toString on its required integers, so a record
	    // with one of them null cannot be printed.
	    tmp.print(os,indent+2);
	    if(!en.hasMoreElements() ){
		os.println();
	    }
	}
	for(int ii=0;ii<indent;ii++) {os.print(' ');}
	os.print('}');
    }

    public void print( PrintStream os ) {
	print(os,0);
    }

    public String toString(){

	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
    }

};
