/*
 * Ordered list of cross-connection records that encodes as a sequence-of. serialize writes each
 * element through its own serialize between the open and close markers. deserialize keeps decoding
 * new elements until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMCrossConnectionList extends Vector implements FStruct {

    public QAsnWDMCrossConnectionList() {}

    /**
     * Only the element references are copied, so the new list and arg share the same record
     * objects.
     */
    public QAsnWDMCrossConnectionList(QAsnWDMCrossConnectionList arg)
    {
        super();
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnWDMCrossConnection)(QAsnWDMCrossConnection)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnWDMCrossConnection)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Elements are appended to whatever the list already holds, so decoding into a non-empty
        // list keeps the old entries; here the boolean from finishedBy ends the loop, whereas
        // serialize ignores it.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnWDMCrossConnection tmp = new QAsnWDMCrossConnection();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints the header line and then the closing brace. With two elements at indent
     * 0, each element starts two spaces in; the first is followed by a comma and newline, the last
     * by a plain newline.
     */
    public void print(PrintStream os, int indent)
    {
        boolean notFirst = false;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (notFirst) {
                os.println(',');
            }
            notFirst = true;
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            ((QAsnWDMCrossConnection)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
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
