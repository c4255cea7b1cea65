/*
 * Holds QAsnSupportFuncStru items in a raw Vector and forms the outer level of a three-deep
 * nesting: this list, each struct, and each struct's feature list. serialize and deserialize wrap
 * the items in one sequence-of, pairing the number from the opening call with finishedBy. print
 * nests each item two spaces deeper than the list. Every level follows the same pattern, so
 * encoding and decoding walk down through each level in turn.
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
 * ASN struct QAsnSupportFuncStruList
 */
public class QAsnSupportFuncStruList
    extends Vector
    implements FStruct
{
    public QAsnSupportFuncStruList()
    {
    }

    /**
     * Copies references only, so a change to an item made through either list shows in both.
     */
    public QAsnSupportFuncStruList(QAsnSupportFuncStruList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnSupportFuncStru)(java.lang.Object) e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnSupportFuncStru)(java.lang.Object) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes into a new QAsnSupportFuncStru, so appended items never share state.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSupportFuncStru tmp = new QAsnSupportFuncStru();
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
            // Cleared after the first element, so each later element is preceded by a comma and a
            // line break.
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            ((QAsnSupportFuncStru)(java.lang.Object) e.nextElement()).print(os, indent+2);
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
