/*
 * Holds a request made of a monitored-object ID structure and an int event type, and encodes or
 * decodes it as a SEQUENCE whose nested ID comes before the integer. The ID object is created
 * eagerly and is decoded in place. The copy constructor builds a new ID from the source's ID.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetPerfRMONSupEventReq 
 */
@Deprecated
public class AsnGetPerfRMONSupEventReq 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    /**
     * Encoded as a plain INTEGER after moID.
     */
    public int rmonEventType;
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetPerfRMONSupEventReq() {}

    /**
     * arg and arg.moID must be non-null; the copy gets a new ID object built from arg's.
     */
    public AsnGetPerfRMONSupEventReq(AsnGetPerfRMONSupEventReq arg) {
        moID = new AsnRMONMonObjID(arg.moID);
        rmonEventType = arg.rmonEventType;
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The nested ID writes its own encoding inside this SEQUENCE and must come first to match
        // deserialize.
        moID.serialize(enc);
        enc.serializeInteger(rmonEventType);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing moID object, then reads the event type as an int.
        moID.deserialize(dec);
        rmonEventType = dec.deserializeIntegerAsInt();
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The nested ID prints at indent+2 after its name, followed by a comma; the event type then
     * prints on its own line, and the closing brace goes at indent spaces with no newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetPerfRMONSupEventReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("moID = "); moID.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("rmonEventType = "); os.print(rmonEventType);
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
