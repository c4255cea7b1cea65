/*
 * Holds a Vector of QAsnCPName and encodes it as an fstru sequence-of, with each element written,
 * read and printed through QAsnCPName's own methods. Elements keep their insertion order, and the
 * casts assume every element is a QAsnCPName.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPNameList extends Vector implements FStruct
{

    public QAsnCPNameList()
    {
    }

    public QAsnCPNameList(QAsnCPNameList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Shares the QAsnCPName objects with arg rather than copying them.
            addElement((QAsnCPName) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements() ; e.hasMoreElements() ;)
        {
            ((QAsnCPName) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes entries until finishedBy reports the end of the sequence-of. Each entry is
        // appended after any existing elements.
        while ( ! dec.finishedBy(seq_of_nr) )
        {
            QAsnCPName tmp = new QAsnCPName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements() ; e.hasMoreElements() ;)
        {
            // Separates elements with a comma and newline. For two elements at indent 0, the
            // output is the header, "  {...},", "  {...}", and then "}".
            if ( ! nonePrinted ) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            ((QAsnCPName) e.nextElement()).print(os, indent+2);
            if ( ! e.hasMoreElements() ) { os.println(); }
        }
        for (int ii = 0; ii < indent; ii = ii+1)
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

} // end Class QAsnCPNameList
