/*
 * Stores AsnEthPthElanIndex records in a raw Vector and encodes them as a sequence-of whose
 * elements appear in list order. deserialize appends one record per element until the decoder
 * reports the end. print lays the records out comma-separated, one indent level deeper than the
 * list.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class AsnEthPthElanIndexList extends Vector implements FStruct{

	// Java-Constructors
	
	public AsnEthPthElanIndexList() {
	    super();
		}
	
	public AsnEthPthElanIndexList(AsnEthPthElanIndexList arg) {
	    super();
        
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) addElement((AsnEthPthElanIndex)e.nextElement());
		}
	
	// Serialization & Deserialization-Methods
	
	public void serialize(Encoder enc) throws FStruException {
	    // The number from serializeSequenceOf must go back to finishedBy after the last element so
	    // the encoder closes this sequence-of.
	    int seq_of_nr = enc.serializeSequenceOf();
	    
	    Enumeration e = elements();
		while(e.hasMoreElements())
		    ((AsnEthPthElanIndex)e.nextElement()).serialize(enc);
		
		enc.finishedBy(seq_of_nr);
		}
	
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_of_nr = dec.deserializeSequenceOf();
	    
	    while(!dec.finishedBy(seq_of_nr)) {
	        AsnEthPthElanIndex tmp = new AsnEthPthElanIndex();
	        tmp.deserialize(dec);
	        addElement(tmp);
	    }
	}

    // printing
    
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
            ((AsnEthPthElanIndex)e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a newline; earlier ones get their comma at the
            // top of the next pass.
            if (!e.hasMoreElements()) os.println();
        }
        
        { for (int ii = 0; ii < indent; ii++) os.print(' '); }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }	
}
