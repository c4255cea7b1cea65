/*
 * Keeps QAsnStaticDevArgDesc elements in a raw Vector and converts the whole list to and from a
 * sequence-of. On encode, each element writes itself in vector order between serializeSequenceOf
 * and the matching finishedBy. On decode, a fresh QAsnStaticDevArgDesc is created, filled and
 * appended for every entry until finishedBy reports the end. QAsnStaticDevArgDesc itself nests a
 * list, so printing passes indent+2 down each level.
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
 * ASN struct QAsnStaticDevArgDescList
 * 静态描述列表
 */
public class QAsnStaticDevArgDescList
    extends Vector
    implements FStruct
{
    public QAsnStaticDevArgDescList()
    {
    }

    /**
     * Shallow copy: the new list refers to the same QAsnStaticDevArgDesc objects as arg.
     */
    public QAsnStaticDevArgDescList(QAsnStaticDevArgDescList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnStaticDevArgDesc)(java.lang.Object) e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnStaticDevArgDesc)(java.lang.Object) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnStaticDevArgDesc tmp = new QAsnStaticDevArgDesc();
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
            // A comma ends every element line but the last, and only the last gets a bare newline;
            // e.g. two elements at indent 0 print the header, "  A,", "  B", then "}". An empty
            // list prints just the header line and "}".
            if (! nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnStaticDevArgDesc)(java.lang.Object) e.nextElement()).print(os, indent+2);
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
