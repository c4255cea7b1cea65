/*
 * A list of traffic descriptor info records whose element type is imported from another package.
 * The records are kept in the inherited raw Vector and encoded as a sequence-of. serialize hands
 * each element its own encode call between one opening and one closing call. deserialize builds
 * fresh elements until the decoder reports the end. Every stored element must be a
 * QAsnTrafficDescriptorInfo, because serialize and print cast it.
 */
package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrafficDescriptorInfoList extends java.util.Vector implements FStruct
{
    public QAsnTrafficDescriptorInfoList()
    {
        super();
    }

    /**
     * Only references are copied, so both lists share the same record objects.
     */
    public QAsnTrafficDescriptorInfoList(QAsnTrafficDescriptorInfoList arg)
    {
        super();
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnTrafficDescriptorInfo)((QAsnTrafficDescriptorInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // seq_of_nr pairs this opening call with the finishedBy call below, which closes the same
        // sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnTrafficDescriptorInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before each read, so a zero-length encoding leaves the list as it was.
        // Otherwise a new record is decoded and appended for each entry.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnTrafficDescriptorInfo tmp = new QAsnTrafficDescriptorInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        java.util.Enumeration e;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        e = this.elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            // Each element starts at indent+2 and is given that same indent, so its own closing
            // brace lines up with its opening line.
            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            ((QAsnTrafficDescriptorInfo)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
} // QAsnTrafficDescriptorInfoList
