/*
 * Holds a request of four ints (user, NE, slot and port IDs) and encodes or decodes it as a
 * SEQUENCE of four INTEGERs in that fixed order. The decoder relies only on position, so serialize
 * and deserialize must list the fields in the same order. The copy constructor copies the four
 * values, and print dumps them one per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetEtherPortNameReq 
 */
@Deprecated
public class AsnGetEtherPortNameReq 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public int userID;
    public int neID;
    public int slotID;
    public int portID;
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetEtherPortNameReq() {}

    /**
     * arg must be non-null; the four primitive values are copied directly, so the copy shares
     * nothing with arg.
     */
    public AsnGetEtherPortNameReq(AsnGetEtherPortNameReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        slotID = arg.slotID;
        portID = arg.portID;
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        // Opens the SEQUENCE; the number it returns is passed to finishedBy after the fourth
        // integer to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decodes the four integers as ints in the same order serialize wrote them.
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each field goes on its own line at indent+2 spaces with a trailing comma except the last;
     * the closing brace goes at indent spaces with no newline. With indent 0 the output is "
     * userID = 1," down to "  portID = 4", then "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetEtherPortNameReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("userID = "); os.print(userID);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("neID = "); os.print(neID);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("slotID = "); os.print(slotID);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("portID = "); os.print(portID);
        // No comma follows the last field.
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
