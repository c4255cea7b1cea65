/*
 * Reports a list of VB entries together with one integer named isActive, encoded as a two-member
 * sequence. serialize and deserialize handle vbInfoList first and isActive second, and print shows
 * both on indented lines.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBActiveRpt implements FStruct
{
    
    public QAsnVBInfoList vbInfoList;
    
    public java.math.BigInteger isActive;
    
    /**
     * Only the list is created. isActive stays null, and print throws NullPointerException on it
     * until it is set or decoded.
     */
    public QAsnVBActiveRpt()
    {
        vbInfoList = new QAsnVBInfoList();
    }
    
    /**
     * The list goes through its own copy constructor, while the immutable BigInteger reference is
     * simply shared.
     */
    public QAsnVBActiveRpt(QAsnVBActiveRpt arg)
    {
        vbInfoList = new QAsnVBInfoList(arg.vbInfoList);
        isActive = arg.isActive;
    }
    
    /**
     * vbInfoList must precede isActive here and in deserialize, because the decoder reads members
     * strictly in sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        
        seq_nr = enc.serializeSequence();    // serialize sequence
        
        vbInfoList.serialize(enc);    // mandatory
        enc.serializeInteger(isActive);    // mandatory
        enc.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    /**
     * vbInfoList is filled in place and isActive replaced; whether a reused list keeps old entries
     * is up to that list's deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        
        seq_nr = dec.deserializeSequence();    // deserialize sequence
        
        vbInfoList.deserialize(dec);    // mandatory
        isActive = dec.deserializeInteger();    // mandatory
        dec.finishedBy(seq_nr);    // finish the sequence by the specified number
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        
        os.println("{ -- SEQUENCE --");
        
        // vbInfoList
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vbInfoList = ");
        
        vbInfoList.print(os, indent + 2);
        os.println(',');
        
        // isActive
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("isActive = ");
        os.print(isActive.toString());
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
