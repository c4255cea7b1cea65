package com.huawei.network.qasn.m_q_inventory_nm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * 描述: Internal. OS 管理器信息列表。
 * </p>
 */
public class QAsnOSInfoList extends Vector implements FStruct
{


    /**
     * Constructor, specifying no values.
     *
     */
    public QAsnOSInfoList()
    {
        super();
    }

    /**
     * Constructor, copying the elements of another list (elements are shared, not cloned).
     *
     * @param arg Set of parameter values
     */
    public QAsnOSInfoList(QAsnOSInfoList arg)
    {
        // Copies references only: both lists then hold the same QAsnOSInfo objects, so editing an
        // element through one list changes it in the other.
        Enumeration en = arg.elements();
        while(en.hasMoreElements())
        {
            addElement((QAsnOSInfo)en.nextElement());
        }
    }


    /**
     * Encoding method to write BER.
     *
     * @param enc Encoder to write BER into
     * @exception FStruException Encoding error.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Encodes a SEQUENCE OF. Every element must be a QAsnOSInfo, or the cast throws
        // ClassCastException. An empty list encodes as an empty sequence.
        int seq_of_nr =enc.serializeSequenceOf();

        Enumeration en = elements();
        while (en.hasMoreElements())
        {
            ((QAsnOSInfo)en.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }


    /**
     * Decoding method to read BER.
     *
     * @param dec Decoder to read BER from
     * @exception FStruException Decoding error.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the SEQUENCE OF ends. Each element starts as a fresh QAsnOSInfo, so
        // fields absent from the encoding keep the no-argument constructor defaults, such as emsID
        // -1. Decoded entries are appended to anything already in the list.
        while((!dec.finishedBy(seq_of_nr)))
        {
            QAsnOSInfo tmp = new QAsnOSInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Print method.
     *
     * @param os Stream to print to
     * @param indent Number of spaces in front of each line
     */
    public void print(PrintStream os, int indent)
    {
        // Writes commas only between elements. When the list is empty, nothing is printed between
        // the header line and the closing brace.
        boolean nonePrinted=true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration en = elements();
        while(en.hasMoreElements())
        {
            if (!nonePrinted) { os.println(','); }
            nonePrinted=false;

            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }

            ((QAsnOSInfo)en.nextElement()).print(os,indent+2);

            if (!en.hasMoreElements()) { os.println(); }

        }
        for (int ii = 0 ; ii < indent ; ii++) { os.print(' '); }
        os.print('}');
    }


    /**
     * Print method.
     *
     * @param os Stream to print to
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }

    /**
     * Returns a string representation for this object.
     *
     * @return Object contents as string.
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
