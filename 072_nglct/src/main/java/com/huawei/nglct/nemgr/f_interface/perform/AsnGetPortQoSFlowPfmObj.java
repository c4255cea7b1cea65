/*
 * Holds three arbitrary-size integers (slot, port and policy IDs) followed by a list of classifier
 * IDs, and encodes or decodes them as one SEQUENCE in that order. Unlike the int-based structures
 * nearby, the integers are kept as BigInteger, so any encoded value fits without being narrowed.
 * The list is created eagerly and decoded in place. The integer fields start as null until they
 * are assigned or decoded.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetPortQoSFlowPfmObj 
 */
@Deprecated
public class AsnGetPortQoSFlowPfmObj 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public java.math.BigInteger slotID;
    public java.math.BigInteger portID;
    public java.math.BigInteger policyID;
    public AsnPortQoSClassifierList classifierIDs = new AsnPortQoSClassifierList();
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetPortQoSFlowPfmObj() {}

    /**
     * The BigInteger references are shared with arg, which is harmless because BigInteger is
     * immutable; the classifier list is rebuilt from arg's list.
     */
    public AsnGetPortQoSFlowPfmObj(AsnGetPortQoSFlowPfmObj arg) {
        slotID = arg.slotID;
        portID = arg.portID;
        policyID = arg.policyID;
        classifierIDs = new AsnPortQoSClassifierList(arg.classifierIDs);
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Uses the BigInteger overload of serializeInteger, so values outside the int range are
        // written in full.
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.serializeInteger(policyID);
        classifierIDs.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // deserializeInteger returns a BigInteger, where sibling structures use
        // deserializeIntegerAsInt to get an int.
        slotID = dec.deserializeInteger();
        portID = dec.deserializeInteger();
        policyID = dec.deserializeInteger();
        classifierIDs.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Unlike the sibling structures, this dump starts directly with the SEQUENCE brace line and
     * prints no file-name header.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        // slotID, portID and policyID must be non-null here, since toString is called on each.
        os.print("slotID = "); os.print(slotID.toString());
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("portID = "); os.print(portID.toString());
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("policyID = "); os.print(policyID.toString());
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        // The classifier list prints its own dump at indent+2, followed by a newline and this
        // object's closing brace.
        os.print("classifierIDs = "); classifierIDs.print(os, indent+2);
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
