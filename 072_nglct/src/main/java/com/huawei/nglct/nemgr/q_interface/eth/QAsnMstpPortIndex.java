/*
 * Identifies a port by six integer coordinates (neID, slotID, subSlotID, portType, portID and
 * vbID) and moves them as one six-member sequence. serialize and deserialize handle the fields in
 * that order, and print lists them one per line.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnMstpPortIndex implements FStruct
{
    
    public java.math.BigInteger neID;
    
    public java.math.BigInteger slotID;
    
    public java.math.BigInteger subSlotID;
    
    public java.math.BigInteger portType;
    
    public java.math.BigInteger portID;
    
    public java.math.BigInteger vbID;
    
    /**
     * All six fields start null and must be set before print, whose toString calls throw
     * NullPointerException on any null field.
     */
    public QAsnMstpPortIndex()
    {
    }
    
    /**
     * BigInteger values are immutable, so copying the references is enough; reassigning a field on
     * one object never affects the other.
     */
    public QAsnMstpPortIndex(QAsnMstpPortIndex arg)
    {
        neID = arg.neID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
        portType = arg.portType;
        portID = arg.portID;
        vbID = arg.vbID;
    }
    
    /**
     * This write order is the wire layout. deserialize reads the same order, so adding or moving a
     * field means changing both methods together.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        
        seq_nr = enc.serializeSequence();    // serialize sequence
        
        enc.serializeInteger(neID);    // mandatory
        enc.serializeInteger(slotID);    // mandatory
        enc.serializeInteger(subSlotID);    // mandatory
        enc.serializeInteger(portType);    // mandatory
        enc.serializeInteger(portID);    // mandatory
        enc.serializeInteger(vbID);    // mandatory
        enc.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Each field is replaced with a fresh value from the decoder, discarding whatever it held
     * before.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();    // deserialize sequence
        
        neID = dec.deserializeInteger();    // mandatory
        slotID = dec.deserializeInteger();    // mandatory
        subSlotID = dec.deserializeInteger();    // mandatory
        portType = dec.deserializeInteger();    // mandatory
        portID = dec.deserializeInteger();    // mandatory
        vbID = dec.deserializeInteger();    // mandatory
        dec.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * For neID 1, slotID 2, subSlotID 0, portType 5, portID 3 and vbID 4 at indent 0 this prints
     * the header and six lines from '  neID = 1,' to '  vbID = 4'. Only the last line lacks a
     * comma, and '}' follows with no newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        
        os.println("{ -- SEQUENCE --");
        
        // neID
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        
        // slotID
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');
        
        // subSlotID
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("subSlotID = ");
        os.print(subSlotID.toString());
        os.println(',');
        
        // portType
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portType = ");
        os.print(portType.toString());
        os.println(',');
        
        // portID
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portID = ");
        os.print(portID.toString());
        os.println(',');
        
        // vbID
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vbID = ");
        os.print(vbID.toString());
        os.println();
        
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
