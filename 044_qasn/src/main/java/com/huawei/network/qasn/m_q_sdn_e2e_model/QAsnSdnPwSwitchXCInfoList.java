/*
 * Keeps an ordered, growable list of QAsnSdnPwSwitchXCInfo entries and encodes it as one
 * sequence-of, entry by entry, through each entry's own serialize and deserialize; print and
 * toString render the whole list as text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwSwitchXCInfoList extends Vector implements FStruct
{
    public QAsnSdnPwSwitchXCInfoList()
    {
    }

    /**
     * Copies references only: the new list holds the same entry objects as arg, so editing an
     * entry through one list shows in the other.
     */
    public QAsnSdnPwSwitchXCInfoList(QAsnSdnPwSwitchXCInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The cast throws ClassCastException if arg holds anything other than a
            // QAsnSdnPwSwitchXCInfo.
            addElement((QAsnSdnPwSwitchXCInfo )e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((QAsnSdnPwSwitchXCInfo )e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Entries are appended after whatever the list already holds; the loop asks finishedBy
        // before each entry, so an empty sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            QAsnSdnPwSwitchXCInfo tmp = new QAsnSdnPwSwitchXCInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // A comma goes before every entry but the first, so two entries print as entry one, a
            // comma line end, then entry two.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < (indent + 2); ii ++) os.print(' ');
            ((QAsnSdnPwSwitchXCInfo )e.nextElement()).print(os, indent+2);
            // Only the last entry gets a newline; with no entries the header is followed straight
            // by the closing brace.
            if (! e.hasMoreElements())
            {
                os.println();
            }
        }
        int ii;
        for (ii = 0; ii < indent; ii ++) os.print(' ');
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
