package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSvrToOtherQryRespResultStrcSeqOf1 
 * SEQUENCE OF
 *  + ( 0) STRUCT AsnAddiInfo
 */
@Deprecated
public class AsnSvrToOtherQryRespResultStrcSeqOf1 extends Vector implements FStruct
{

    public AsnSvrToOtherQryRespResultStrcSeqOf1(){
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
        // An empty list still writes an empty SEQUENCE OF; the owning structure treats only null
        // as absent.
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = this.elements(); e.hasMoreElements();){
            // A non-AsnAddiInfo element makes this cast throw partway through the encoding.
            com.huawei.nglct.nemgr.f_interface.emf.common.AsnAddiInfo v = (com.huawei.nglct.nemgr.f_interface.emf.common.AsnAddiInfo)e.nextElement();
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
        // Decoded elements are appended to the existing contents, so deserialize into a fresh
        // instance.
        while(!dec.finishedBy(seq_of_nr)) {
            com.huawei.nglct.nemgr.f_interface.emf.common.AsnAddiInfo tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnAddiInfo();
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
    	
        os.println("-- asn file name: AsnSvrToOtherQryRespResultStrcSeqOf1 --");
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e= this.elements(); e.hasMoreElements();){
    		// The separator is printed only between elements, which keeps the output free of a
    		// dangling comma.
    		if(!nonePrinted){
    			os.println(',');
    		}
    		nonePrinted = false;
            for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnAddiInfo)e.nextElement()).print(os, indent + 2);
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
    public AsnSvrToOtherQryRespResultStrcSeqOf1(com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf1 arg)
    {
        for(Enumeration e = arg.elements(); e.hasMoreElements();){
        	// Element references are shared with arg, not cloned; only the Vector itself is new.
        	this.addElement((com.huawei.nglct.nemgr.f_interface.emf.common.AsnAddiInfo)e.nextElement());
        }
    }
}
