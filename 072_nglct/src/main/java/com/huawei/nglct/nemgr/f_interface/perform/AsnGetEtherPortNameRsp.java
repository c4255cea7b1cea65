/*
 * Holds a response carrying an int result code, the NE, slot and port IDs and the port name as raw
 * bytes, and encodes or decodes it as a SEQUENCE of four INTEGERs followed by one OCTET STRING.
 * Field order is fixed, so serialize and deserialize must list the fields in the same order. The
 * copy constructor gives the copy its own byte array. print writes the integers directly and sends
 * the name bytes through a formatting stream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetEtherPortNameRsp 
 */
@Deprecated
public class AsnGetEtherPortNameRsp 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public int result;
    public int neID;
    public int slotID;
    public int portID;
    /**
     * Raw bytes as encoded; no character set is applied here, and the field is null until it is
     * assigned or decoded.
     */
    public byte[] portName;
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetEtherPortNameRsp() {}

    /**
     * arg and arg.portName must be non-null, since the array length is read.
     */
    public AsnGetEtherPortNameRsp(AsnGetEtherPortNameRsp arg) {
        result = arg.result;
        neID = arg.neID;
        slotID = arg.slotID;
        portID = arg.portID;
        // The new object gets its own array of the same length, filled by arraycopy, so later
        // changes to one byte array do not affect the other.
        portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        // The name is written last, after the four integers, which matches deserialize.
        enc.serializeOctetString(portName);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        // The field is replaced by the array the decoder returns, not filled in place.
        portName = dec.deserializeOctetString();
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetEtherPortNameRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("result = "); os.print(result);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("neID = "); os.print(neID);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("slotID = "); os.print(slotID);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("portID = "); os.print(portID);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("portName = ");
        // Writes the bytes through a formatting stream wrapped around os; if that write throws
        // IOException, a fixed placeholder text is printed instead, so print itself never throws
        // it.
        try { new net.quarania.util.FormatedOutputStream(os).write(portName);}
        catch (java.io.IOException ex) { os.print("( unprintable OCTET STRING value )");}
        // Ends the last field's line so the closing brace starts a new line.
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
