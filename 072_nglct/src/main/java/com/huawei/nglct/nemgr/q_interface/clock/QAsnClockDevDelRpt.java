/*
 * Wraps one list of clock NE entries as a single-field FStru SEQUENCE for encoding, decoding and
 * printing. serialize and deserialize open the sequence, delegate to the list, then pass the
 * opening number to finishedBy. print adds a header line before an indented body, and this class
 * defines no toString.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnClockDevDelRpt
 */
@Deprecated
public class QAsnClockDevDelRpt implements FStruct {
    /**
     * clockNEList
     */
    public QAsnClockNEList clockNEList = new QAsnClockNEList();
    
    /**
     * Constructor
     */
    public QAsnClockDevDelRpt()
    {
    }
    
    /**
     * Constructor
     * 
     * @param arg arg
     */
    public QAsnClockDevDelRpt(final QAsnClockDevDelRpt arg)
    {
        // The list is replaced by one built through the list copy constructor, so the copy does
        // not hold the source's list reference.
        clockNEList = new QAsnClockNEList(arg.clockNEList);
    }
    
    public void serialize(final Encoder aEnc)
        throws FStruException
    {
        // The number from opening the sequence is used to close it after the list has been
        // written.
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
        // The header always prints at column 0, because it does not use aIndent.
        aPs.println("-- asn file name: QAsnClockDevDelRpt --");
        aPs.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < aIndent + 2; ii = ii + 1) {
            aPs.print(' ');
        }
        aPs.print("clockNEList = ");
        clockNEList.print(aPs, aIndent + 2);
        // Being the single field, the list line ends with a newline and no comma before the
        // closing brace.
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
