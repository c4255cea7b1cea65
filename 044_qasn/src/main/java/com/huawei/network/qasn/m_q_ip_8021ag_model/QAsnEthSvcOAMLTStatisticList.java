/*
 * Keeps an ordered list of QAsnEthSvcOAMLTStatistic entries and converts it to and from the fstru
 * encoding as a SEQUENCE OF. serialize encodes the entries in list order between
 * serializeSequenceOf and finishedBy. deserialize appends newly decoded entries until the decoder
 * reports the sequence finished. print writes an indented text form, and toString captures that
 * text as a string.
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

//本节点LT任务
public class QAsnEthSvcOAMLTStatisticList extends Vector implements FStruct
{
    public QAsnEthSvcOAMLTStatisticList()
    {

    }

    /**
     * Copies references only, so both lists share the same entry objects. Use the entry copy
     * constructor when independent copies are needed.
     */
    public QAsnEthSvcOAMLTStatisticList(QAsnEthSvcOAMLTStatisticList arg)
    {
        for (Enumeration e=arg.elements(); e.hasMoreElements(); )
        {
            addElement((QAsnEthSvcOAMLTStatistic) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=elements(); e.hasMoreElements(); )
        {
            ((QAsnEthSvcOAMLTStatistic) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is tested before each entry, so an empty sequence adds nothing. Entries are
        // appended after any existing contents.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnEthSvcOAMLTStatistic tmp = new QAsnEthSvcOAMLTStatistic();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;

        // For indent 0 and two entries this prints the header, "  A,", "  B" and "}" with no final
        // newline. An empty list prints the header and "}".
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

            ((QAsnEthSvcOAMLTStatistic) e.nextElement()).print(os,indent+2);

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
