/*
 * A Vector of AsnMarcoInfo entries that encodes as a SEQUENCE OF, decodes entries until the
 * decoder reports the sequence finished, and prints them as a comma-separated block in braces. It
 * holds the same element type as AsnPubGateWayList and differs from it only in the header text
 * that print writes.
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
 * device domain
 *
 */
@Deprecated
public class AsnPubDevDomainList extends Vector implements FStruct {
    
	public AsnPubDevDomainList() {
    }

    /**
     * copy constructor (elements are shared, not copied)
     */
    public AsnPubDevDomainList(AsnPubDevDomainList arg){
		// Only references are copied, so both lists point at the same AsnMarcoInfo objects.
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
		// New AsnMarcoInfo objects are appended after existing entries, and an empty encoded
		// sequence leaves the list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
		    AsnMarcoInfo tmp = new AsnMarcoInfo();
		    tmp.deserialize(dec);
		    addElement(tmp);
		}
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPubDevDomainList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ){
		    // For three entries, ',' and a newline come after the first and the second entry, and
		    // a plain newline after the third. The '}' is then preceded by indent spaces.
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
