/*
 * Holds an ordered list of QAsnDisplayPwInfo records and encodes it as a SEQUENCE OF. serialize
 * writes each element in Vector order, and deserialize appends decoded elements until the decoder
 * reports the end. print lists the elements as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDisplayPwInfoList extends Vector implements FStruct
{
    public QAsnDisplayPwInfoList() {
    }

    /**
     * Copies element references, not the records themselves, so both lists share the same
     * QAsnDisplayPwInfo objects.
     */
    public QAsnDisplayPwInfoList(final QAsnDisplayPwInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnDisplayPwInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnDisplayPwInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds; each pass creates a fresh record, so decoded
     * fields start from their defaults.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDisplayPwInfo tmp_value;
            tmp_value = new QAsnDisplayPwInfo();
            tmp_value.deserialize(dec);
            addElement(tmp_value);
        }
    }

    /**
     * Separates elements with a comma and line break and ends the last one with a line break; an
     * empty list prints only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnDisplayPwInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
