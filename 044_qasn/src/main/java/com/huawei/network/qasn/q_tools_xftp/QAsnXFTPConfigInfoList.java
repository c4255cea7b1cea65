/*
 * Uses a Vector as a SEQUENCE OF QAsnXFTPConfigInfo records. serialize encodes each element in
 * Vector order between serializeSequenceOf and finishedBy. deserialize appends decoded records to
 * whatever the list already holds. print nests each record's own output two spaces deeper.
 */
package com.huawei.network.qasn.q_tools_xftp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXFTPConfigInfoList extends Vector implements FStruct
{
    public QAsnXFTPConfigInfoList()
    {
    }

    public QAsnXFTPConfigInfoList(QAsnXFTPConfigInfoList arg)
    {
        // Adds the same element references as arg, so both lists share the QAsnXFTPConfigInfo
        // objects. An element of any other type makes the cast throw ClassCastException.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        { addElement((QAsnXFTPConfigInfo) e.nextElement()); }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Every element is cast to QAsnXFTPConfigInfo while encoding, so the list must hold only
        // that type.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        { ((QAsnXFTPConfigInfo) e.nextElement()).serialize(enc); }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until finishedBy(seq_of_nr) returns true, so an empty SEQUENCE OF adds
        // nothing. Elements already in the list are kept, not cleared.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnXFTPConfigInfo tmp = new QAsnXFTPConfigInfo();tmp.deserialize(dec);addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            // Two elements print as the header line, element 1, a comma and newline, element 2, a
            // newline, then "}". An empty list prints only the header line and "}".
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
            ((QAsnXFTPConfigInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()){ os.println(); }
        }
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
