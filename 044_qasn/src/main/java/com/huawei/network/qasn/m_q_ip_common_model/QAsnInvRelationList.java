/*
 * Holds an ordered, growable collection of QAsnInvRelation records on top of Vector. It serializes
 * the records as a sequence-of in list order and deserializes by creating one new QAsnInvRelation
 * per encoded element. The printed form puts each record, indented two spaces further, between a
 * header line and a closing brace, and toString captures that form as a String.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInvRelationList extends Vector implements FStruct
{

    /** Constructor */
    public QAsnInvRelationList(){
    }

    /** Copy constructor */
    public QAsnInvRelationList(QAsnInvRelationList arg)
    {
        Enumeration e = arg.elements();
        while( e.hasMoreElements() )
        {
           // Copies element references only, so the two lists share their QAsnInvRelation objects;
           // an element of another type makes the cast throw ClassCastException.
           this.addElement( (QAsnInvRelation)e.nextElement() );
        }
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
             ((QAsnInvRelation)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Each pass reads one whole record; the loop stops once finishedBy reports that the
        // sequence-of is used up, and new records go after any elements already present.
        while (!dec.finishedBy(seq_of_nr))
        {
            // create a new instance and add it to the vector
            QAsnInvRelation tmp = new QAsnInvRelation();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
             // Commas separate elements but don't follow the last one, which gets a newline
             // instead; with no elements, the header is followed directly by the indented '}'.
             if (!nonePrinted) os.println(',');
             nonePrinted = false;

             for (int ii=0; ii<indent+2; ii++) os.print(' ');
             ( (QAsnInvRelation)e.nextElement()).print(os, indent+2);

             if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
