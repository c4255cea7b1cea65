/*
 * A Vector of AsnMarcoInfo entries that encodes as a SEQUENCE OF, decodes entries until the
 * decoder reports the sequence finished, and prints them as a comma-separated block in braces.
 * Apart from the printed header text, it behaves the same as AsnPubDevDomainList, which holds the
 * same element type.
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
 * gateway info
 */
@Deprecated
public class AsnPubGateWayList extends Vector implements FStruct {
    
	public AsnPubGateWayList() {
    }

    /**
     * copy constructor (elements are shared, not copied)
     */
    public AsnPubGateWayList(AsnPubGateWayList arg){
		// References are copied, so both lists hold the same AsnMarcoInfo objects.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
		    addElement((AsnMarcoInfo)e.nextElement());
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
		    ((AsnMarcoInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended to existing ones, and an empty encoded sequence leaves the
		// list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
		    AsnMarcoInfo tmp = new AsnMarcoInfo();
		    tmp.deserialize(dec);
		    addElement(tmp);
		}
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPubGateWayList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ){
		    // For two entries at indent 0, each entry line starts with two spaces, ',' follows the
		    // first entry and a newline the second, and the '}' stands at column 0.
		    if (!nonePrinted)
		    	os.println(',');
		    nonePrinted = false;
		    for (int ii = 0; ii < indent + 2; ii ++)
		        os.print(' ');
		    ((AsnMarcoInfo)e.nextElement()).print(os, indent + 2);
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
