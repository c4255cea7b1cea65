/*
 * A Vector of AsnPubDomainSupFBInfo entries that encodes as a SEQUENCE OF, decodes entries until
 * the decoder reports the sequence finished, and prints them as a comma-separated block in braces.
 * Copying, encoding and printing cast each element to AsnPubDomainSupFBInfo, so no other type may
 * be stored.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * zone supported block
 */
@Deprecated
public class AsnPubDomainSupFBInfoList extends Vector implements FStruct {
    
	public AsnPubDomainSupFBInfoList() {
    }
    
    /**
     * copy constructor (elements are shared, not copied)
     */
    public AsnPubDomainSupFBInfoList(AsnPubDomainSupFBInfoList arg){
		// Only references are copied, so each entry, including its containFBList, is shared by
		// both lists.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
		    addElement((AsnPubDomainSupFBInfo)e.nextElement());
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
		    ((AsnPubDomainSupFBInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended after any already held, and an empty encoded sequence adds
		// none.
		while (!dec.finishedBy(seq_of_nr)) {
		    AsnPubDomainSupFBInfo tmp = new AsnPubDomainSupFBInfo();
		    tmp.deserialize(dec);
		    addElement(tmp);
		}
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPubDomainSupFBInfoList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ){
		    // From the second entry on, ',' ends the previous line, and a newline follows the last
		    // entry. With no entries, the header lines are followed directly by the indented '}'.
		    if (!nonePrinted)
		    	os.println(',');
		    nonePrinted = false;
		    for (int ii = 0; ii < indent + 2; ii ++)
		        os.print(' ');
		    ((AsnPubDomainSupFBInfo)e.nextElement()).print(os, indent + 2);
		    if (!e.hasMoreElements())
		    	os.println();
		}
		for (int ii = 0; ii < indent; ii ++)
		    os.print(' ');
		os.print('}');
    }
    
    public void print(PrintStream os){
		print(os, 0);
    }
}
