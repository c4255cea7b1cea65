/*
 * Wraps one list of clock NE entries as a single-field FStru SEQUENCE for encoding, decoding and
 * printing. Both the encode and decode paths open a sequence, hand the encoder or decoder to the
 * list, and close the sequence with the returned number. print emits a header line and an indented
 * body, and no toString is defined here.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnClockDevChangeRpt
 */
@Deprecated
public class QAsnClockDevChangeRpt implements FStruct {
    /**
     * clockNEList
     */
    public QAsnClockNEList clockNEList = new QAsnClockNEList();
    
    /**
     * Constructor
     */
    public QAsnClockDevChangeRpt()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnClockDevChangeRpt(final QAsnClockDevChangeRpt arg)
    {
        // The new object gets its own list, built from the source's by the list copy constructor,
        // rather than a shared reference.
        clockNEList = new QAsnClockNEList(arg.clockNEList);
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // serializeSequence returns the number that finishedBy needs. Everything the list writes
        // lands between these two calls.
        int seq_nr = aEnc.serializeSequence();
        
        clockNEList.serialize(aEnc);
        
        aEnc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder aDec)
        throws FStruException
    {
        int seq_nr = aDec.deserializeSequence();
        
        clockNEList.deserialize(aDec);
        
        aDec.finishedBy(seq_nr);
    }
    
    public void print(final PrintStream aPs, final int aIndent)
    {
        // The header is printed without indentation regardless of aIndent, before the opening
        // brace.
        aPs.println("-- asn file name: QAsnClockDevChangeRpt --");
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("clockNEList = ");
        clockNEList.print(aPs, aIndent + 2);
        // The only field ends with a plain newline and no trailing comma.
        aPs.println();
        
        for (int ii = 0; ii < aIndent; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print('}');
    }
    
    public void print(final PrintStream aPs)
    {
        print(aPs, 0);
    }
}
