/*
 * Holds an ordered list of QAsnQrySupportAttr elements in a raw Vector and moves it to and from an
 * FStruct Encoder/Decoder as a sequence-of. serialize opens the sequence-of, lets each element
 * write itself in list order, then closes it with the number the open call returned. deserialize
 * mirrors this, building one element per pass until the decoder reports the sequence-of finished.
 * print and toString render the same elements as indented text.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN struct QAsnQrySupportAttrList
 * 设备特性属性列表
 */
public class QAsnQrySupportAttrList
    extends Vector
    implements FStruct
{


    /**
     * QAsnQrySupportAttrList constructor
     */
    public QAsnQrySupportAttrList()
    {



    }

    
    /**
     * Copy constructor that appends arg's element references in order, so both lists share the
     * same QAsnQrySupportAttr objects; an element of another type throws ClassCastException.
     */
    public QAsnQrySupportAttrList(QAsnQrySupportAttrList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnQrySupportAttr)(java.lang.Object) e.nextElement());
        }
    }

    
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnQrySupportAttr)(java.lang.Object) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are appended after any already in this list; an empty sequence-of leaves the
        // list unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnQrySupportAttr tmp = new QAsnQrySupportAttr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    
    public void print( PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (! nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnQrySupportAttr)(java.lang.Object) e.nextElement()).print(os, indent+2);
            if (! e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    
    public void print( PrintStream os )
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
