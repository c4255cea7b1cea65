/*
 * Keeps an ordered list of QAsnResAllocNum elements and moves it to and from an Encoder or Decoder
 * as a sequence-of. serialize opens a sequence-of marker, writes each element in list order and
 * closes the marker by the number it returned. deserialize reads elements until the decoder
 * reports that marker finished, appending each one. print and toString render the elements in the
 * same order with nested indentation.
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

public class QAsnResAllocNumList extends Vector implements FStruct {

    public QAsnResAllocNumList() {
        super();
    }

    /**
     * The new list holds the same element objects as p, so a change made to an element through
     * either list shows in both.
     */
    public QAsnResAllocNumList(QAsnResAllocNumList p) {
        Enumeration e = p.elements();
        QAsnResAllocNum tmp;
        while(e.hasMoreElements()) {
            tmp=(QAsnResAllocNum)e.nextElement();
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
        ((QAsnResAllocNum)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    // Elements are appended, so on a non-empty list the old entries stay ahead of the decoded
    // ones.
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnResAllocNum tmp;
    while(!dec.finishedBy(seq_of_nr)) {
        tmp=new QAsnResAllocNum();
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
        // Every element line except the last ends with a comma line, and the last gets a plain
        // newline. With two elements at indent 0, the output is the header, two spaces and the
        // first element, a comma line, two spaces and the second element, a newline, then } with
        // no trailing newline.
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
        ((QAsnResAllocNum)e.nextElement()).print(os, indent+2);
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
