/*
 * A Vector of QAsnNESlots encoded as a sequence-of, one nested sequence for each element in list
 * order. deserialize keeps creating a fresh QAsnNESlots and appending it until the decoder reports
 * that the sequence-of is consumed. print dumps each element at indent plus two and separates them
 * with comma lines. Every traversal casts the elements, so the vector must hold only QAsnNESlots.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNESlotsList extends Vector implements FStruct
{
    
    public QAsnNESlotsList()
    {
    }
    
    public QAsnNESlotsList(QAsnNESlotsList s)
    {
        // The elements are added by reference, not cloned, so the source and the copy share the
        // same QAsnNESlots objects.
        Enumeration e=s.elements();
        QAsnNESlots p;
        while(e.hasMoreElements())
        {
            p = (QAsnNESlots) e.nextElement();
            addElement(p);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // Opening and closing with the same number keeps all the elements inside one sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e=this.elements();
        QAsnNESlots p;
        while(e.hasMoreElements())
        {
            p = (QAsnNESlots) e.nextElement();
            p.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to the current contents: calling this on a non-empty list keeps the old elements
        // in front of the decoded ones.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnNESlots tmp = new QAsnNESlots();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNESlotsList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=this.elements();
        QAsnNESlots p;
        while(e.hasMoreElements())
        {
            // For two elements the output is the first element, a comma line, then the second
            // element followed by a newline.
            if(!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++)
                os.print(' ');
            p = (QAsnNESlots) e.nextElement();
            p.print(os,indent+2);
            // No newline is written for an empty list, so the brace follows the header directly.
            if(!e.hasMoreElements()) os.println();
        }
        for(int ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }

}
