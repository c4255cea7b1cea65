/*
 * Carries a list of QAsnQoSPolicyResult objects that encode and decode as a single sequence-of
 * block, with each element writing or reading itself in turn between the opening call and the
 * closing call on the encoder or decoder. print and toString render the same list as an indented
 * text block.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQoSPolicyResultList  extends Vector implements FStruct {

    public QAsnQoSPolicyResultList () {
        
    }

    public QAsnQoSPolicyResultList (QAsnQoSPolicyResultList arg) {
        for (Enumeration e=arg.elements();e.hasMoreElements();) 
            addElement((QAsnQoSPolicyResult)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned when the block is opened is passed back to finishedBy after the last
        // element to close this block.
        int    seq_of_nr  = enc.serializeSequenceOf();
        for (Enumeration e=elements();e.hasMoreElements();) 
            ((QAsnQoSPolicyResult)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_of_nr  = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnQoSPolicyResult tmp = new QAsnQoSPolicyResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For two elements at indent 0, this prints the header line, two spaces plus the first
        // element, a comma and newline, two spaces plus the second element, a newline, and then
        // '}' with no newline. An empty list prints only the header line and '}'.
        for (Enumeration e=elements();e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            ((QAsnQoSPolicyResult)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
    *create a string representation of the object
    */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
