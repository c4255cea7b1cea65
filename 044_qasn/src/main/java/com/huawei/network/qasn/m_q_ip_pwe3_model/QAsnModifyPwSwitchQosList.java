/*
 * Keeps an ordered list of QAsnModifyPwSwitchQos records and encodes or decodes it as a SEQUENCE
 * OF. Encoding walks the list in order between serializeSequenceOf and the matching finishedBy.
 * Decoding creates and appends a fresh record for each encoded element until the sequence ends.
 * print and toString produce the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwSwitchQosList extends Vector implements FStruct
{

public QAsnModifyPwSwitchQosList()
{
}

/**
 * Copies the references only, so the new list holds the very same record objects as arg, in the
 * same order.
 */
public QAsnModifyPwSwitchQosList(QAsnModifyPwSwitchQosList arg)
{
    QAsnModifyPwSwitchQos tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
        tmp = (QAsnModifyPwSwitchQos) ((QAsnModifyPwSwitchQos) ((QAsnModifyPwSwitchQos) e.nextElement()));
        addElement(tmp);
    }
}

public void serialize(Encoder enc) throws FStruException
{
    // The number returned here marks this sequence and is what finishedBy needs to close it after
    // the last element.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
        ((QAsnModifyPwSwitchQos) ((QAsnModifyPwSwitchQos) e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException
{
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy both checks for the end and is the only loop exit. Each pass decodes one full
    // record, so an encoded sequence of three elements adds three records.
    while (!dec.finishedBy(seq_of_nr))
    {
        QAsnModifyPwSwitchQos tmp = new QAsnModifyPwSwitchQos();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}

/**
 * Output starts with a header line. Every element except the last is followed by ",\n" and the
 * last by a newline, and the closing brace is indented by the given amount. At indent 4, for
 * example, each element starts after six spaces and the brace after four.
 */
public void print(PrintStream os, int indent)
{
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        ((QAsnModifyPwSwitchQos) ((QAsnModifyPwSwitchQos) e.nextElement())).print(os, indent + 2);
        if (!e.hasMoreElements())
        {
            os.println();
        }
    }
    for (ii = 0; ii < indent; ++ii)
    {
        os.print(' ');
    }

    os.print('}');
}

public void print(PrintStream os)
{
    print(os, 0);
}

public String toString()
{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}
}
