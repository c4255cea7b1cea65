/*
 * Holds QAsnPortStatus records in a Vector and encodes or decodes them as one SEQUENCE OF, passing
 * each element, in list order, to its own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class  QAsnPortStatusList  extends Vector  implements FStruct
{
    public QAsnPortStatusList()
    {
    }

    /**
     * Copies element references only, so the new list and orig share the same QAsnPortStatus
     * objects; an element of another type throws ClassCastException at the cast.
     */
    public QAsnPortStatusList(QAsnPortStatusList orig)
    {
        Enumeration enme = orig.elements();
        while (enme.hasMoreElements() )
        {
            this.addElement((QAsnPortStatus) enme.nextElement());
        }
    }

    /**
     * Each element is cast to QAsnPortStatus before encoding, so the list must hold only that
     * type.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enme = elements();
        while (enme.hasMoreElements() )
        {
            ((QAsnPortStatus) enme.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Loops until finishedBy reports the end of the sequence, decoding a new record on each
        // pass and appending it; the list is not cleared first, so decoded items follow any
        // existing ones.
        int seq_of_nr_portstatus = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr_portstatus) )
        {
            QAsnPortStatus tmp_item = new QAsnPortStatus();
            tmp_item.deserialize(dec);
            addElement(tmp_item);
        }
    }

    /**
     * The first element gets no leading comma, each later one is preceded by a comma line ending,
     * and a newline follows the last. An empty list prints only the header and the brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean just_started = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration enme = elements();
        while (enme.hasMoreElements() )
        {
            if (!just_started)
            {
                os.println(','); 
            }
            just_started = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((QAsnPortStatus) enme.nextElement()).print(os, indent + 2);
            if (!enme.hasMoreElements() )
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders at indent 0 into a byte buffer and returns it in the default charset once the stream
     * is closed and flushed.
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
