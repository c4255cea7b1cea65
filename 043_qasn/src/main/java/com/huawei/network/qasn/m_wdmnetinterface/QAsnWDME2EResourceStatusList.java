/*
 * Ordered list of resource status records encoded as a sequence-of. serialize writes each element
 * through its own serialize between the open and close markers. deserialize decodes and appends
 * fresh elements until the decoder's finishedBy reports the end, and print lists them separated by
 * commas.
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

public class QAsnWDME2EResourceStatusList extends Vector implements FStruct {

    public QAsnWDME2EResourceStatusList() {}

    /**
     * Only the element references are copied, so both lists share the same status objects
     * afterwards.
     */
    public QAsnWDME2EResourceStatusList(QAsnWDME2EResourceStatusList arg)
    {
        super();
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnWDME2EResourceStatus)(QAsnWDME2EResourceStatus)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Each element is cast to the status record type, so any other kind of object added
        // through Vector's methods throws ClassCastException here.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnWDME2EResourceStatus)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Decoded elements are appended after any existing ones, since the list is not cleared
        // first.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnWDME2EResourceStatus tmp = new QAsnWDME2EResourceStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints only the header line and the closing brace at indent spaces. Otherwise
     * each element sits at indent+2, separated by commas, with a newline after the last.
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
            ((QAsnWDME2EResourceStatus)e.nextElement()).print(os,indent+2);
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
