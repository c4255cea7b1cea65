/*
 * Holds an ordered list of port descriptions and encodes it as a sequence-of, where the decoder
 * rather than a count decides where the list ends. serialize writes each port in list order,
 * deserialize builds and appends ports until the decoder reports the end, and print shows them
 * between braces.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnMstpPortInfoList extends java.util.Vector implements FStruct
{
    
    // element ::= QAsnMstpPortInfo
    
    public QAsnMstpPortInfoList()
    {
    }
    
    /**
     * A shallow copy: the new list refers to the same port objects, so editing a port through one
     * list is visible through the other.
     */
    public QAsnMstpPortInfoList(QAsnMstpPortInfoList arg)
    {
        for (final Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((QAsnMstpPortInfo)((QAsnMstpPortInfo)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = enc.serializeSequenceOf();    // serialize sequence-of
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnMstpPortInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);    // finish the sequence by the specified number
    }
    
    /**
     * New ports are added after any existing ones; a reused list is not emptied first.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        
        seq_of_nr = dec.deserializeSequenceOf();    // deserialize sequence-of
        
        for (;;)
        {
            // Tested before every element, so a zero-length sequence-of leaves the list unchanged.
            if (dec.finishedBy(seq_of_nr))
                break;    // finished ?
            
            // A fresh port object per element keeps each decoded entry separate; its constructor
            // supplies the nested objects that deserialize fills.
            final QAsnMstpPortInfo tmp = new QAsnMstpPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        boolean none_printed = true;
        int ii;
        
        os.println("{ -- SEQUENCE OF --");
        
        for (final Enumeration e = elements(); e.hasMoreElements();)
        {
            // A comma is written only once an element has already been printed, so no comma comes
            // before the first port or after the last.
            if (!none_printed)
                os.println(',');
            none_printed = false;
            
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnMstpPortInfo)e.nextElement()).print(os, indent + 2);    // print element
            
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
