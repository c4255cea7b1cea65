/*
 * A Vector of QAsnNESlotPorts elements, encoded as a sequence-of. serialize writes each element in
 * list order between serializeSequenceOf and finishedBy. deserialize creates one new element for
 * each encoded entry and appends it until the decoder reports the end. Every pass casts elements
 * to QAsnNESlotPorts, so any other object stored in the vector causes a ClassCastException when it
 * is encoded or printed.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Not for use now.
 *
 */
@Deprecated
public class QAsnNESlotPortsList extends Vector implements FStruct
{
    
    public QAsnNESlotPortsList()
    {
    }
    
    public QAsnNESlotPortsList(QAsnNESlotPortsList s)
    {
        // Copies references only: the new list holds the same QAsnNESlotPorts objects as the
        // source, so a change made to an element through one list shows in the other.
        Enumeration e=s.elements();
        QAsnNESlotPorts p;
        while(e.hasMoreElements())
        {
            p = (QAsnNESlotPorts) e.nextElement();
            addElement(p);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e=this.elements();
        QAsnNESlotPorts p;
        while(e.hasMoreElements())
        {
            p = (QAsnNESlotPorts) e.nextElement();
            // Each element opens and closes its own nested sequence inside this sequence-of.
            p.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, so an empty encoded list adds nothing, and decoded
        // elements are appended after any already present rather than replacing them.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnNESlotPorts tmp = new QAsnNESlotPorts();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNESlotPortsList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=this.elements();
        QAsnNESlotPorts p;
        while(e.hasMoreElements())
        {
            // Writes the comma before every element except the first, so no trailing comma follows
            // the last one.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++)
                os.print(' ');
            p = (QAsnNESlotPorts) e.nextElement();
            p.print(os,indent+2);
            // Ends the line after the last element only; for an empty list the closing brace comes
            // right after the two header lines.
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
