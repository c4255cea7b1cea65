/*
 * Wraps one list of clock NE entries as a single-field FStru SEQUENCE for encoding, decoding and
 * printing. serialize and deserialize each open a sequence, delegate to the list, and close the
 * sequence with the number they got when opening it. print writes a header line before the braces,
 * and this class defines no toString of its own.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnClockDevAddRpt
 */
@Deprecated
public class QAsnClockDevAddRpt implements FStruct {
    /**
     * clockNEList
     */
    public QAsnClockNEList clockNEList = new QAsnClockNEList();
    
    /**
     * Constructor
     */
    public QAsnClockDevAddRpt()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnClockDevAddRpt(final QAsnClockDevAddRpt arg)
    {
        // The list is rebuilt through its copy constructor rather than sharing the source's list
        // reference.
        clockNEList = new QAsnClockNEList(arg.clockNEList);
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // The sequence number returned here must go to finishedBy once the list is written, so
        // that the sequence this call opened gets closed.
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
        // The header line ignores aIndent, so it always starts at column 0, even when this
        // structure is printed nested.
        aPs.println("-- asn file name: QAsnClockDevAddRpt --");
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("clockNEList = ");
        clockNEList.print(aPs, aIndent + 2);
        // This is the only field, so it is followed by a bare newline rather than a comma.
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
