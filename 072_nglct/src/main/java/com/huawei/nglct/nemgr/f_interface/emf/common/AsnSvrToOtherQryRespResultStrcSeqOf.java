package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSvrToOtherQryRespResultStrcSeqOf 
 * SEQUENCE OF
 *  + ( 0) STRUCT AsnDevResOIDStruct
 */
@Deprecated
public class AsnSvrToOtherQryRespResultStrcSeqOf extends Vector implements FStruct
{

    public AsnSvrToOtherQryRespResultStrcSeqOf(){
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
        // An empty Vector still encodes as an empty SEQUENCE OF; it does not count as absent.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = this.elements(); e.hasMoreElements();){
            // Every element must be an AsnDevResOIDStruct; any other type causes a
            // ClassCastException here.
            com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevResOIDStruct v = (com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevResOIDStruct)e.nextElement();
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
        // finishedBy returns true once the length of the SEQUENCE OF has been consumed; elements
        // are added to whatever is already in the Vector, so reuse accumulates entries.
        while(!dec.finishedBy(seq_of_nr)) {
            com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevResOIDStruct tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevResOIDStruct();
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
    	
        os.println("-- asn file name: AsnSvrToOtherQryRespResultStrcSeqOf --");
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e= this.elements(); e.hasMoreElements();){
    		// The comma goes before every element except the first, so no comma trails the last
    		// element.
    		if(!nonePrinted){
    			os.println(',');
    		}
    		nonePrinted = false;
            for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevResOIDStruct)e.nextElement()).print(os, indent + 2);
    		if(!e.hasMoreElements()){
    	        os.println();
    		}
    	}
        // With no elements, the closing brace follows the header directly.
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
    public AsnSvrToOtherQryRespResultStrcSeqOf(com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements();){
        	// This is a shallow copy: both lists then share the same AsnDevResOIDStruct objects,
        	// so a change made through one shows in the other.
        	this.addElement((com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevResOIDStruct)e.nextElement());
        }
    }
}
