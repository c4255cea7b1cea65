/*
 * Wraps an ordered list of QAsnResAllocRes records and encodes it as a sequence-of. Each record
 * writes or reads its own nested sequence between the list's opening marker and its finishedBy
 * call. On decode, a new record is created and filled for each entry until the decoder signals the
 * end of the marker. The text form nests each record's own output two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResAllocResList extends Vector implements FStruct {

    public QAsnResAllocResList() {
        super();
    }

    /**
     * Only references are copied, so the copy and p share the same record objects, unlike the
     * member-by-member copy that QAsnResAllocRes makes of itself.
     */
    public QAsnResAllocResList(QAsnResAllocResList p) {
        Enumeration e=p.elements();
        QAsnResAllocRes tmp;
        while(e.hasMoreElements()) {
            tmp=(QAsnResAllocRes)e.nextElement();
            this.addElement(tmp);
        }
    }


/**
 * begin of TO DIRECTION
 *
 */
    public void serialize(Encoder enc) throws FStruException {
    Enumeration e;
    int seq_of_nr = enc.serializeSequenceOf();
    for(e=this.elements();e.hasMoreElements();)
    {
        ((QAsnResAllocRes)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    // Each loop pass decodes one whole record, so a record that reads too few or too many members
    // shifts every later entry.
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnResAllocRes tmp;
    while(!dec.finishedBy(seq_of_nr)) {
        tmp=new QAsnResAllocRes();
        tmp.deserialize(dec);
        this.addElement(tmp);
    }
    }

/**
 * begin of print section
 *
 */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e;
    for(e=this.elements();e.hasMoreElements();)
    {
        // With no elements the loop body never runs, so the output is just the header line
        // followed by } preceded by indent spaces.
        if(!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted=false;
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        ((QAsnResAllocRes)e.nextElement()).print(os, indent+2);
        if(!e.hasMoreElements())
        {
            os.println();
        }
    }
    {
        int ii;
        for(ii=0; ii < indent; ++ii)
        {
            os.print(' ');
        }
    }
    os.print('}');
  }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
