/*
 * Holds a list of BigInteger values encoded as a sequence-of plain integers, with no wrapper
 * sequence per element. serialize writes each element in list order, deserialize reads integers
 * until the decoder reports the end, and print writes them comma-separated, one per line, two
 * spaces deeper than the braces.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfTypeLst extends Vector implements FStruct
{
    // constructors
    public QAsnIfTypeLst()
    {
        super();
    }

    public QAsnIfTypeLst(QAsnIfTypeLst arg)
    {
        super();
        for(Enumeration e = arg.elements(); e.hasMoreElements();) {
            // Elements are shared with arg, which is enough because BigInteger values are
            // immutable; the cast throws ClassCastException if arg holds anything else.
            addElement((java.math.BigInteger)e.nextElement());
        }
    }

    // FStruct interface methods
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();) {
            // Every element must be a BigInteger, since the raw Vector accepts any object and the
            // type is only checked by this cast.
            enc.serializeInteger((java.math.BigInteger)e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            java.math.BigInteger tmp = dec.deserializeInteger();
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii < indent+2; ++ii)
                os.print(' ');
            os.print(((java.math.BigInteger)e.nextElement()).toString());
            // With values 3 and 7 at indent 0 the output is the header line, '  3,', '  7', then
            // '}' with no trailing newline.
            if(!e.hasMoreElements()) os.println();
        }
        for(int ii=0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
