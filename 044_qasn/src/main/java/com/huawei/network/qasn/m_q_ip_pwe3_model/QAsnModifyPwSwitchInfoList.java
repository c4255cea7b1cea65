/*
 * Holds an ordered, growable list of QAsnModifyPwSwitchInfo entries and converts it to and from an
 * encoded SEQUENCE OF through the shared Encoder and Decoder. serialize writes each element in
 * list order between an opening call and a matching finishedBy. deserialize reads elements until
 * the decoder reports that same sequence finished, appending them so their order is kept. print
 * and toString render the list as indented text.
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

public class QAsnModifyPwSwitchInfoList extends Vector implements FStruct
{

public QAsnModifyPwSwitchInfoList()
{
}

/**
 * Fills the new list with the same element objects as arg, in arg's order. The elements are
 * shared, not copied, so a change to one element shows in both lists.
 */
public QAsnModifyPwSwitchInfoList(QAsnModifyPwSwitchInfoList arg)
{
    QAsnModifyPwSwitchInfo tmp;
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
        tmp = (QAsnModifyPwSwitchInfo) ((QAsnModifyPwSwitchInfo) ((QAsnModifyPwSwitchInfo) e.nextElement()));
        addElement(tmp);
    }
}

public void serialize(Encoder enc) throws FStruException
{
    // The returned number identifies the open sequence and must be passed to finishedBy once every
    // element has been written.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
        ((QAsnModifyPwSwitchInfo) ((QAsnModifyPwSwitchInfo) e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException
{
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports that the sequence opened above is complete; an
    // empty encoded sequence adds nothing to the list.
    while (!dec.finishedBy(seq_of_nr))
    {
        QAsnModifyPwSwitchInfo tmp = new QAsnModifyPwSwitchInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
}

/**
 * Elements are separated by a comma and a newline, and the last one is followed by a bare newline.
 * For example, two elements at indent 0 print the header line, then two spaces and the first
 * element with a comma, then two spaces and the second element, then the brace. An empty list
 * prints only the header and the brace.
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
        ((QAsnModifyPwSwitchInfo) ((QAsnModifyPwSwitchInfo) e.nextElement())).print(os, indent + 2);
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
