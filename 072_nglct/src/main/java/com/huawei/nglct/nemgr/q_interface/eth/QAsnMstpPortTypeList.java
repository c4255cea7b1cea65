/*
 * Keeps an ordered list of arbitrary-precision integers and encodes it as a sequence-of integers,
 * with the end of the list marked by the encoding rather than by a count. serialize writes each
 * value in list order, deserialize reads integers until the decoder reports the sequence finished,
 * and print shows the values one per line between braces.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnMstpPortTypeList extends java.util.Vector implements FStruct
{
    
    // element ::= BigInteger
    
    public QAsnMstpPortTypeList()
    {
    }
    
    /**
     * BigInteger is immutable, so sharing the element references still gives an independent list;
     * adding or removing in one never touches the other.
     */
    public QAsnMstpPortTypeList(QAsnMstpPortTypeList arg)
    {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((java.math.BigInteger)((java.math.BigInteger)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = enc.serializeSequenceOf();    // serialize sequence-of
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            // Every element must be a BigInteger; anything else added through the raw Vector
            // methods fails this cast with ClassCastException.
            enc.serializeInteger((java.math.BigInteger)e.nextElement());
        }
        enc.finishedBy(seq_of_nr);    // finish the sequence by the specified number
    }
    
    /**
     * Appends decoded values to the current contents rather than replacing them.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = dec.deserializeSequenceOf();    // deserialize sequence-of
        
        for (;;)
        {
            // Checked before each read, so an empty sequence-of returns with nothing added.
            if (dec.finishedBy(seq_of_nr))
                break;    // finished ?
            
            final java.math.BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }
    
    /**
     * For values 10 and 20 at indent 2 this prints the header, four spaces and '10,', four spaces
     * and '20', a newline, then two spaces and '}'.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean none_printed = true;
        int ii;
        
        os.println("{ -- SEQUENCE OF --");
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print(((java.math.BigInteger)e.nextElement()).toString());
            
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
