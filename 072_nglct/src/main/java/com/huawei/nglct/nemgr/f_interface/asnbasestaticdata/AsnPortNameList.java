/*
 * A Vector of AsnPortName entries that encodes as a SEQUENCE OF, decodes entries until the decoder
 * reports the sequence finished, and prints them as a comma-separated block in braces. Copying,
 * encoding and printing cast each element to AsnPortName, so no other type may be stored.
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
 * port info set
 *
 */
@Deprecated
public class AsnPortNameList extends Vector implements FStruct {
    
	public AsnPortNameList() {
    }
    
    /**
     * copy constructor (elements are shared, not copied)
     */
    public AsnPortNameList(AsnPortNameList arg){
		// Entries are shared, so a name array edited through one list shows through the other.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
		    addElement((AsnPortName)e.nextElement());
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
		    ((AsnPortName)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended to any already present, and an empty encoded sequence adds
		// none.
		while (!dec.finishedBy(seq_of_nr)) {
		    AsnPortName tmp = new AsnPortName();
		    tmp.deserialize(dec);
		    addElement(tmp);
		}
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPortNameList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ){
		    // A ',' ends each previous entry's line, and a newline follows only the last entry. An
		    // empty list prints the header lines and then the indented '}'.
		    if (!nonePrinted)
		    	os.println(',');
		    nonePrinted = false;
		    for (int ii = 0; ii < indent + 2; ii ++)
		        os.print(' ');
		    ((AsnPortName)e.nextElement()).print(os, indent + 2);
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
