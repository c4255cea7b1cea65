/*
 * A Vector of QAsnObj entries encoded as a sequence-of. serialize encodes each QAsnObj in list
 * order. deserialize builds and appends a new QAsnObj for each entry until the decoder reports the
 * end. print nests each element two spaces deeper, with comma lines between them. Elements are
 * cast on every pass, so the vector must contain only QAsnObj.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * object list.
 *
 */
@Deprecated
public class QAsnObjList extends Vector implements FStruct
{
    
    public QAsnObjList()
    {
    }
    
    public QAsnObjList(QAsnObjList s)
    {
        // Adds the same QAsnObj references as the source, so the objects, including their objName
        // arrays, are shared.
        Enumeration e=s.elements();
        QAsnObj p;
        while(e.hasMoreElements())
        {
            p = (QAsnObj) e.nextElement();
            addElement(p);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e=this.elements();
        QAsnObj p;
        while(e.hasMoreElements())
        {
            p = (QAsnObj) e.nextElement();
            // Each QAsnObj decides for itself whether to write its optional name.
            p.serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The list is not cleared first; decoded objects are added after the existing ones, and an
        // empty encoding adds none.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnObj tmp = new QAsnObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnObjList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e=this.elements();
        QAsnObj p;
        while(e.hasMoreElements())
        {
            // The comma goes before each element except the first, so three objects produce two
            // separating commas.
            if(!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++)
                os.print(' ');
            p = (QAsnObj) e.nextElement();
            p.print(os,indent+2);
            // Only the final element gets a trailing newline before the closing brace.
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
