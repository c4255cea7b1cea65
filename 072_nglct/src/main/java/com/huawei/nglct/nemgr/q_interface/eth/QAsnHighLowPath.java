/*
 * Holds a pair of arbitrary-precision integers, highPath and lowPath, and moves them as a
 * two-member sequence through an Encoder or Decoder, or prints them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnHighLowPath implements FStruct
{
    
    public java.math.BigInteger highPath;
    
    public java.math.BigInteger lowPath;
    
    /**
     * Both fields stay null here and must be set before print, whose toString calls throw
     * NullPointerException on a null field.
     */
    public QAsnHighLowPath()
    {
    }
    
    /**
     * BigInteger is immutable, so sharing the two references still gives a copy that changes to
     * the source cannot reach.
     */
    public QAsnHighLowPath(QAsnHighLowPath arg)
    {
        highPath = arg.highPath;
        lowPath = arg.lowPath;
    }
    
    /**
     * highPath is written before lowPath, and deserialize reads them in the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        
        seq_nr = enc.serializeSequence();    // serialize sequence
        
        enc.serializeInteger(highPath);    // mandatory
        enc.serializeInteger(lowPath);    // mandatory
        enc.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();    // deserialize sequence
        
        highPath = dec.deserializeInteger();    // mandatory
        lowPath = dec.deserializeInteger();    // mandatory
        dec.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * For highPath 3 and lowPath 7 at indent 0 this prints the header line, '  highPath = 3,', '
     * lowPath = 7', then '}' with no newline after it.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        
        os.println("{ -- SEQUENCE --");
        
        // highPath
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("highPath = ");
        os.print(highPath.toString());
        
        os.println(',');
        
        // lowPath
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lowPath = ");
        os.print(lowPath.toString());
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
