/*
 * A Vector-based list of key-result records that encodes as a SEQUENCE OF and can print itself.
 * Elements are encoded in index order. On decode, a new QAsnTPOamKeyResult is created for each
 * entry until the decoder signals the end of the list. Any element that is not a
 * QAsnTPOamKeyResult makes serialize, print and the copy constructor throw ClassCastException.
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
public class QAsnTPOamKeyResultList extends Vector implements FStruct {

    public  QAsnTPOamKeyResultList (){
        super();
    }

    /**
     * The new list holds the same element objects as a, so a change made through one list's
     * element shows in the other.
     */
    public QAsnTPOamKeyResultList (QAsnTPOamKeyResultList a){
        super();
        Enumeration e = a.elements();
        while (e.hasMoreElements())
            addElement((QAsnTPOamKeyResult)e.nextElement());
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            QAsnTPOamKeyResult tmp = (QAsnTPOamKeyResult)e.nextElement();
            tmp.serialize( enc  );
        }

        enc.finishedBy( seq_of_nr );
    }

    /**
     * Elements are added after any existing contents. The loop condition is checked before each
     * element is read.
     */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy( seq_of_nr ))
        {
            QAsnTPOamKeyResult tmp = new QAsnTPOamKeyResult();
            tmp.deserialize( dec   );
            addElement(tmp);
        }
    }

    /**
     * A line containing only "," separates consecutive elements. A newline follows only the last
     * element, and the closing brace has no newline after it.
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
            ((QAsnTPOamKeyResult)e.nextElement()).print( os, indent + 2   );
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print (PrintStream os)
    {
        print( os, 0   );
    }
    /**
     * Builds the same text that print(os) writes, using the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos  );
        print( ps  );
        ps.close();
        return baos.toString();
    }

}
