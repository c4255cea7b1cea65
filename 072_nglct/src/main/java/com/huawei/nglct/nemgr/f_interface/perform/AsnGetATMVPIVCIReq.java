/*
 * Holds a request of four ints (user, NE, slot and port IDs) and encodes or decodes it as one
 * SEQUENCE of four INTEGERs in that fixed order. serialize and deserialize must keep the same
 * field order, because nothing else tells the four integers apart on the wire. The copy
 * constructor copies the four values, and print writes each field on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetATMVPIVCIReq 
 */
@Deprecated
public class AsnGetATMVPIVCIReq 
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
    public AsnGetATMVPIVCIReq() {}

    /**
     * arg must be non-null; the four primitive values are copied directly, so the copy shares
     * nothing with arg.
     */
    public AsnGetATMVPIVCIReq(AsnGetATMVPIVCIReq arg) {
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
        // Opens the SEQUENCE; its number is handed to finishedBy after the last integer to close
        // it.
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
        // Each value is decoded as a Java int in the order written by serialize: userID, neID,
        // slotID, portID.
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Fields go one per line at indent+2 spaces, with a comma after each but the last; the closing
     * brace goes at indent spaces with no newline. With indent 0 the lines are "  userID = 5," up
     * to "  portID = 1", then "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetATMVPIVCIReq --");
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
        // The last field ends with a bare newline instead of a comma.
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
