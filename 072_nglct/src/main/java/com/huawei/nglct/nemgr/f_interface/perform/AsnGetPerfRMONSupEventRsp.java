/*
 * Holds a response of three nested structures: a monitored-object ID, a list of events and a
 * single return value. It encodes or decodes them in that order inside one SEQUENCE. Every field
 * is created eagerly and decoded in place, and the copy constructor builds a new object for each
 * from the source. print nests each field's own dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

/**
 *  Description of the structure AsnGetPerfRMONSupEventRsp 
 */
@Deprecated
public class AsnGetPerfRMONSupEventRsp 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    /**
     * Never null on a new object, so the encode, decode and print paths use it directly.
     */
    public AsnPfmRMONEventList rmonEventList = new AsnPfmRMONEventList();
    /**
     * Unlike sibling responses that use an int, the result here is a nested structure that encodes
     * and prints itself.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetPerfRMONSupEventRsp() {}

    /**
     * arg and each of its three fields must be non-null, since each is passed to a constructor.
     */
    public AsnGetPerfRMONSupEventRsp(AsnGetPerfRMONSupEventRsp arg) {
        moID = new AsnRMONMonObjID(arg.moID);
        rmonEventList = new AsnPfmRMONEventList(arg.rmonEventList);
        result = new AsnSingleReturn(arg.result);
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        moID.serialize(enc);
        rmonEventList.serialize(enc);
        // The result is written last; deserialize reads it last too, so the order here must match.
        result.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        moID.deserialize(dec);
        rmonEventList.deserialize(dec);
        // Each nested decode consumes its own element in turn, so a change in the order breaks
        // decoding of every later field.
        result.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each nested field prints after its name at indent+2, with commas between fields and a
     * newline after the last, and the closing brace goes at indent spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetPerfRMONSupEventRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("moID = "); moID.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("rmonEventList = "); rmonEventList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("result = "); result.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    // -----------------------------------------------------------------
    // Convenience methods ...                                          
    // -----------------------------------------------------------------
    public void print(java.io.PrintStream os) {
        // Starts the dump at indent zero.
        print(os, 0);
    }
    // -----------------------------------------------------------------
    // End of class                                                     
    // -----------------------------------------------------------------
}
