/*
 * Collects QAsnSupportFuncAttr entries in a raw Vector and reads or writes them as one sequence-of
 * through the FStruct Encoder/Decoder. serialize brackets the element writes between
 * serializeSequenceOf and finishedBy, using the number the opening call returned. deserialize
 * loops on finishedBy with the number from deserializeSequenceOf, decoding a new
 * QAsnSupportFuncAttr on each pass. Because entries can omit optional fields, a decoded entry may
 * carry nulls, which print skips.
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
 * ASN struct QAsnSupportFuncAttrList
 * 特性开关列表
 */
public class QAsnSupportFuncAttrList
    extends Vector
    implements FStruct
{
    public QAsnSupportFuncAttrList()
    {
    }

    /**
     * Shares the element objects of arg rather than cloning them, and keeps their order.
     */
    public QAsnSupportFuncAttrList(QAsnSupportFuncAttrList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnSupportFuncAttr)(java.lang.Object) e.nextElement());
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnSupportFuncAttr)(java.lang.Object) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so a zero-length sequence-of adds nothing;
        // decoded entries are appended to any existing content.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnSupportFuncAttr tmp = new QAsnSupportFuncAttr();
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
            ((QAsnSupportFuncAttr)(java.lang.Object) e.nextElement()).print(os, indent+2);
            // A plain newline is printed only after the last element, so the closing brace begins
            // its own line at the caller's indent.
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
