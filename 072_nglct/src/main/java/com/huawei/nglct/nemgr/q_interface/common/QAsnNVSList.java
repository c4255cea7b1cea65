/*
 * A Vector of QAsnNameAndValueString pairs encoded as a sequence-of. serialize writes each pair in
 * list order. deserialize creates and appends a new pair for each entry until finishedBy reports
 * that the sequence-of has ended. print writes each pair nested two spaces deeper, with commas
 * between the pairs. Each element is cast, so any other type in the vector causes a
 * ClassCastException during encoding or printing.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Name-Value String list.
 *
 */
@Deprecated
public class QAsnNVSList extends Vector implements FStruct
{
    
    public QAsnNVSList()
    {
    }
    
    public QAsnNVSList(QAsnNVSList s)
    {
        // Copies references only; the byte arrays inside each pair are shared with the source
        // list, not duplicated.
        Enumeration e=s.elements();
        QAsnNameAndValueString p;
        while(e.hasMoreElements())
        {
            p = (QAsnNameAndValueString) e.nextElement();
            addElement(p);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequenceOf must reach finishedBy after the last pair so that
        // all the pairs fall inside this sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e=this.elements();
        QAsnNameAndValueString p;
        while(e.hasMoreElements())
        {
            p = (QAsnNameAndValueString) e.nextElement();
            p.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence-of leaves the list unchanged; otherwise each decoded pair goes
        // after any existing elements.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnNameAndValueString tmp = new QAsnNameAndValueString();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNVSList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=this.elements();
        QAsnNameAndValueString p;
        while(e.hasMoreElements())
        {
            // The separating comma is written before each pair after the first, so the output
            // never ends with a comma.
            if(!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++)
                os.print(' ');
            p = (QAsnNameAndValueString) e.nextElement();
            p.print(os,indent+2);
            // Only the last pair gets a trailing newline before the indented closing brace.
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
