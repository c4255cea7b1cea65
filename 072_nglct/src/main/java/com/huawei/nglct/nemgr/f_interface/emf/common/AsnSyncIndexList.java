package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSyncIndexList 
 * SEQUENCE OF
 *  + ( 0) STRUCT AsnSyncIndex
 */
@Deprecated
public class AsnSyncIndexList extends Vector implements FStruct
{

    public AsnSyncIndexList(){
    	super();
    }

    /**
     * Class is typed as SEQUENCE OF. All mandatory fields must be
     * serialized into the passed Encoder.
     *
     * @param enc Encoder to which the receiver is serialized.
     * @exception FStruException if something has gone wrong
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // An empty list encodes as an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = this.elements(); e.hasMoreElements();){
            // Elements must be AsnSyncIndex, or the cast fails once part of the output has already
            // been written.
            com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex v = (com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex)e.nextElement();
            v.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Class is typed as SEQUENCE OF. All mandatory fields must be
     * deserialized from the passed Decoder.
     *
     * @param dec Decoder from which the receiver is deserialized.
     * @exception FStruException if something has gone wrong
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // This loops until the decoder reports that the SEQUENCE OF is consumed; the elements are
        // appended to any already held.
        while(!dec.finishedBy(seq_of_nr)) {
            com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Dumps the receiver into the passed stream
     * for debugging purposes.
     *
     * @param os PrintStream to which the object is dumped.
     * @param indent number of chars used for indentation.
     */
    public void print(PrintStream os, int indent)
    {
    	boolean nonePrinted = true;
    	
        os.println("-- asn file name: AsnSyncIndexList --");
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e= this.elements(); e.hasMoreElements();){
    		// The comma is printed only before the second and later elements.
    		if(!nonePrinted){
    			os.println(',');
    		}
    		nonePrinted = false;
            for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex)e.nextElement()).print(os, indent + 2);
    		if(!e.hasMoreElements()){
    	        os.println();
    		}
    	}
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    /**
     * Dumps the receiver into the passed stream without indentation
     * for debugging purposes.
     *
     * @param os PrintStream to which the object is dumped.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Copy constructor
     * the receiver holds the same elements
     * as the passed parameter.
     *
     * @param arg whose elements are added to the receiver
     */
    public AsnSyncIndexList(com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndexList arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements();){
        	// This is a shallow copy: the AsnSyncIndex objects are shared with arg, so changing
        	// hIndex or lIndex through one list affects the other.
        	this.addElement((com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex)e.nextElement());
        }
    }
}
