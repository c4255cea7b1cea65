/*
 * An ordered, growable list of configuration records, built on a raw Vector, that encodes as a
 * SEQUENCE OF. serialize writes each element in index order. deserialize decodes elements until
 * the decoder reports the end of the list. Every element must be a QAsnTPOamInfo, because each
 * method casts to that type.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* COMPONENT m_q_ip_tpoam_model */
public class QAsnTPOamInfoList extends Vector implements FStruct {

    public  QAsnTPOamInfoList (){
        super();
    }

    /**
     * Copies the references, not the records, so both lists share the same element objects. A
     * source element of another type throws ClassCastException.
     */
    public QAsnTPOamInfoList (QAsnTPOamInfoList a){
        super();
        Enumeration e = a.elements();
        while (e.hasMoreElements())
            addElement((QAsnTPOamInfo)e.nextElement());
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            QAsnTPOamInfo tmp = (QAsnTPOamInfo)e.nextElement();
            tmp.serialize( enc  );
        }

        enc.finishedBy( seq_of_nr );
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Appends to whatever the list already holds. An empty encoded list adds nothing.
        while (!dec.finishedBy( seq_of_nr ))
        {
            QAsnTPOamInfo tmp = new QAsnTPOamInfo();
            tmp.deserialize( dec   );
            addElement(tmp);
        }
    }

    /**
     * For example, two elements at indent 0 print as the header line, "  {…},", "  {…}", then "}".
     * An empty list prints only the header line and "}".
     */
    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnTPOamInfo)e.nextElement()).print( os, indent + 2   );
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print (PrintStream os)
    {
        print( os, 0   );
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos  );
        print( ps  );
        ps.close();
        return baos.toString();
    }

}
