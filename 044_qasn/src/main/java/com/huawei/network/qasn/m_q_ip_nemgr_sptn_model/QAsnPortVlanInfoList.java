/*
 * Holds an ordered list of QAsnPortVlanInfo records, the element type that QAsnNePortVlanInfo
 * nests, and converts it to and from SEQUENCE OF encoding. serialize writes each element between
 * the open call and finishedBy. deserialize keeps building fresh elements until the decoder says
 * the sequence with that number is done. print indents each element two spaces past the list's own
 * indent, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortVlanInfoList extends Vector implements FStruct
{
    public QAsnPortVlanInfoList()
    {
    }

    public QAsnPortVlanInfoList(QAsnPortVlanInfoList p)
    {
        // Only references are added, so the new list and p contain the very same QAsnPortVlanInfo
        // objects.
        Enumeration e = p.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnPortVlanInfo)((QAsnPortVlanInfo)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnPortVlanInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended after any already in the list, one fresh QAsnPortVlanInfo
        // per element, until finishedBy reports the end.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnPortVlanInfo tmp;
            tmp = new QAsnPortVlanInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnPortVlanInfo)e.nextElement()).print(os, indent+2);
            // The newline after the last element puts the closing brace on its own line, where at
            // indent 4 it follows four spaces.
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString () {
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
