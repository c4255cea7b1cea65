/*
 * Keeps an ordered list of QAsnNodeInfo records on top of a raw Vector, and encodes, decodes and
 * prints it as a sequence-of. Each element is handled by that record's own methods. Every element
 * must be a QAsnNodeInfo, because the copy constructor, serialize and print cast each one and any
 * other type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNodeInfoList
extends Vector
implements FStruct {

    public QAsnNodeInfoList() {
    }
    
    /**
     * Adds arg's elements in order. The new list holds the same QAsnNodeInfo objects, so a change
     * to one element shows in both lists.
     */
    public QAsnNodeInfoList(QAsnNodeInfoList arg) {
        {
            Enumeration e;
            e=arg.elements();
            while(e.hasMoreElements()) {
                this.addElement((QAsnNodeInfo)(((QAsnNodeInfo)(e.nextElement()))));
            }
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        int seq_of_nr;
        seq_of_nr=enc.serializeSequenceOf();
        {
            Enumeration e;
            e=this.elements();
            while(e.hasMoreElements()) {
                ((QAsnNodeInfo)(((QAsnNodeInfo)(e.nextElement())))).serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded records until finishedBy reports that the sequence-of has ended. Existing
     * elements stay in front, and an empty sequence adds none.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr;
        seq_of_nr=dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            {
                QAsnNodeInfo tmp;
                tmp=new QAsnNodeInfo();
                tmp.deserialize(dec);
                this.addElement(tmp);
            }
        }
    }

    /**
     * nonePrinted puts a comma line between elements and a newline only after the last one. An
     * empty list prints the header line, then indent spaces and the closing brace.
     */
    public void print(PrintStream os, int indent){
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");

        {
            Enumeration e;
            e=this.elements();
            while(e.hasMoreElements()) {
                if(!nonePrinted) {
                    os.println(',');
                }
                nonePrinted=false;
                for(int ii=0; ii<indent + 2; ii++) {
                    os.print(' ');
                }
                ((QAsnNodeInfo)(((QAsnNodeInfo)(e.nextElement())))).print(os, indent + 2);
                if(!e.hasMoreElements()) {
                    os.println();
                }
            }
        }
        for(int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        this.print(os,0);
    }

    public String toString(){
        ByteArrayOutputStream baos;
        PrintStream ps;
       
        baos=new ByteArrayOutputStream();
        ps=new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
