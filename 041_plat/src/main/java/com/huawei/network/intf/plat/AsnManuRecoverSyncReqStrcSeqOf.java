/*
 * A Vector of AsnAddiInfo items used as the addiInfoList of a recover request and encoded as an
 * ASN.1 SEQUENCE OF. serialize writes the items in list order between serializeSequenceOf and
 * finishedBy. deserialize appends decoded items until finishedBy reports the end, and print lists
 * them separated by commas.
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
 * AsnManuRecoverSyncReqStrcSeqOf
* ASN.1 source :
*    AsnManuRecoverSyncReqStrcSeqOf  ::= SEQUENCE OF
*        AsnAddiInfo

 */


public class AsnManuRecoverSyncReqStrcSeqOf extends Vector implements FStruct{



    public AsnManuRecoverSyncReqStrcSeqOf() {
	/*c'tor*/
    }

    /**
     * The new list holds the same AsnAddiInfo objects as oth, and the cast throws
     * ClassCastException on any other element type.
     */
    public AsnManuRecoverSyncReqStrcSeqOf( AsnManuRecoverSyncReqStrcSeqOf  oth){
	Enumeration en = oth.elements();
	while(en.hasMoreElements()){
	    this.addElement((AsnAddiInfo)en.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration en = this.elements();
	while(en.hasMoreElements()){
	    // The raw Vector lets any object in, so a foreign element fails here with
	    // ClassCastException.
	    AsnAddiInfo tmp = (AsnAddiInfo) en.nextElement();
	    tmp.serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy ends the loop, so an empty SEQUENCE OF adds no items and keeps those already
	// present.
	while(!dec.finishedBy(seq_of_nr)){
	    AsnAddiInfo tmp = new AsnAddiInfo();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}
    }

    public void print( PrintStream os, int indent ) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration en = this.elements();
	AsnAddiInfo tmp ;

	while(en.hasMoreElements()){
	    // The comma precedes every item but the first, and a newline follows the last. An empty
	    // list prints only the header line and the brace.
	    if(!nonePrinted){
		os.println(',');
	    }

	    nonePrinted = false;

	    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
	    tmp = (AsnAddiInfo) en.nextElement();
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
