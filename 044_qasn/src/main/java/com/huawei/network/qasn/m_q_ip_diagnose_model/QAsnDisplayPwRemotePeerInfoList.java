/*
 * Holds an ordered list of QAsnDisplayPwRemotePeerInfo records and encodes it as a SEQUENCE OF.
 * serialize writes the elements in Vector order, and deserialize decodes and appends records until
 * the decoder reports the end of the sequence. print writes the list as an indented,
 * comma-separated block.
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

public class QAsnDisplayPwRemotePeerInfoList extends Vector implements FStruct
{
    public QAsnDisplayPwRemotePeerInfoList() {
    }

    /**
     * Adds the same element objects as arg, so a change to a record shows in both lists.
     */
    public QAsnDisplayPwRemotePeerInfoList(final QAsnDisplayPwRemotePeerInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnDisplayPwRemotePeerInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnDisplayPwRemotePeerInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * New records are appended after any existing elements; the end check runs before each read,
     * so an empty encoded list leaves the vector unchanged.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDisplayPwRemotePeerInfo tmp_value;
            tmp_value = new QAsnDisplayPwRemotePeerInfo();
            tmp_value.deserialize(dec);
            addElement(tmp_value);
        }
    }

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
            ((QAsnDisplayPwRemotePeerInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a trailing line break here; earlier ones get theirs from
            // the comma printed before the next element.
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
