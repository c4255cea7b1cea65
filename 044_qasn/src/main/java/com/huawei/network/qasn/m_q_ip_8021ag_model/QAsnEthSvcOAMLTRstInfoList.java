/*
 * Keeps an ordered list of QAsnEthSvcOAMLTRstInfo records and converts it to and from the fstru
 * encoding as a SEQUENCE OF. Elements are encoded in list order between serializeSequenceOf and
 * finishedBy. Decoding appends new elements until the decoder reports the sequence finished. print
 * writes an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthSvcOAMLTRstInfoList extends Vector implements FStruct
{
    public QAsnEthSvcOAMLTRstInfoList()
    {

    }

    /**
     * Copies references only, so both lists share the same QAsnEthSvcOAMLTRstInfo objects.
     */
    public QAsnEthSvcOAMLTRstInfoList(QAsnEthSvcOAMLTRstInfoList arg)
    {
        for (Enumeration e=arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnEthSvcOAMLTRstInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=elements(); e.hasMoreElements(); )
        {
            ((QAsnEthSvcOAMLTRstInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The check comes before each element, so an empty sequence adds nothing. Elements are
        // appended to any existing contents.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcOAMLTRstInfo tmp = new QAsnEthSvcOAMLTRstInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;

        // With indent 0 and two elements this prints the header, "  A,", "  B" and a closing "}"
        // with no final newline. An empty list prints the header and "}".
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }

            ((QAsnEthSvcOAMLTRstInfo) e.nextElement()).print(os,indent+2);

            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // The captured bytes are decoded with the platform default charset.
        return baos.toString();
    }
}
