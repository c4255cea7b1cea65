/*
 * A Vector of AsnPortLevelFB entries that encodes as a SEQUENCE OF and decodes entries until the
 * decoder reports that sequence finished. It prints the entries as a comma-separated block in
 * braces. Every element must be an AsnPortLevelFB, because copying, encoding and printing cast
 * each one and would throw ClassCastException otherwise.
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
 *  function blocking info set
 *  
 */
@Deprecated
public class AsnPortLevelFBList extends Vector implements FStruct {
    
	public AsnPortLevelFBList(){
    }
    
    /**
     * copy constructor (elements are shared, not copied)
     */
    public AsnPortLevelFBList(AsnPortLevelFBList arg){
		// Only references are copied, so an entry changed through one list is changed in the other
		// as well.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
		    addElement((AsnPortLevelFB)e.nextElement());
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
		    ((AsnPortLevelFB)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended after any the list already holds, and an empty encoded
		// sequence adds none.
		while (!dec.finishedBy(seq_of_nr)) {
		    AsnPortLevelFB tmp = new AsnPortLevelFB();
		    tmp.deserialize(dec);
		    addElement(tmp);
		}
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPortLevelFBList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ){
		    // From the second entry on, ',' ends the previous entry's line, and a plain newline
		    // follows the last entry. Two entries print as entry one, ',', entry two, newline,
		    // then the indented '}'. An empty list prints only the two header lines and the
		    // indented '}'.
		    if (!nonePrinted)
		    	os.println(',');
		    nonePrinted = false;
		    for (int ii = 0; ii < indent + 2; ii ++)
		        os.print(' ');
		    ((AsnPortLevelFB)e.nextElement()).print(os, indent + 2);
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
