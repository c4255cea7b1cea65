/*
 * Holds a response made of an int result and a list of entries, and encodes or decodes it as a
 * SEQUENCE whose integer comes before the nested SEQUENCE OF. The list object is created eagerly
 * and is filled in place by deserialize. The copy constructor builds a new list from the source
 * list, and print nests the list's dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetATMVPIVCIRsp 
 */
@Deprecated
public class AsnGetATMVPIVCIRsp 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public int result;
    /**
     * Never null on a new object, so serialize, deserialize and print use it without a check.
     */
    public AsnGetATMVPIVCIRspSeqOf vpivcilist = new AsnGetATMVPIVCIRspSeqOf();
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetATMVPIVCIRsp() {}

    /**
     * arg and arg.vpivcilist must be non-null; the new list holds the source list's entries.
     */
    public AsnGetATMVPIVCIRsp(AsnGetATMVPIVCIRsp arg) {
        result = arg.result;
        vpivcilist = new AsnGetATMVPIVCIRspSeqOf(arg.vpivcilist);
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        // The list writes its own SEQUENCE OF inside this SEQUENCE, so it must come after the
        // result integer to match deserialize.
        vpivcilist.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // Decodes into the existing list object, adding elements to whatever it already holds.
        vpivcilist.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetATMVPIVCIRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("result = "); os.print(result);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        // The list prints its own header and braces at indent+2; the newline after it then leads
        // into this object's closing brace.
        os.print("vpivcilist = "); vpivcilist.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    // -----------------------------------------------------------------
    // Convenience methods ...                                          
    // -----------------------------------------------------------------
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    // -----------------------------------------------------------------
    // End of class                                                     
    // -----------------------------------------------------------------
}
