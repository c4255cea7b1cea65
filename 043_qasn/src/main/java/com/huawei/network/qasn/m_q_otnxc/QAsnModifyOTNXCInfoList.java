/*
 * Keeps an ordered, Vector-backed list of modify-info entries and encodes it as a sequence-of,
 * with one nested sequence per element. Elements are cast to QAsnModifyOTNXCInfo when encoding,
 * copying and printing. Any other object added through the Vector methods therefore throws
 * ClassCastException at those points.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyOTNXCInfoList extends Vector implements FStruct{
    
    public QAsnModifyOTNXCInfoList(){
    }

    public QAsnModifyOTNXCInfoList(QAsnModifyOTNXCInfoList arg){
        // Only references are added, so the new list and arg share the same element objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) addElement((QAsnModifyOTNXCInfo)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements();){
            ((QAsnModifyOTNXCInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are decoded until finishedBy reports the end of the sequence-of, and each is
        // appended. Decoding into a non-empty list keeps its existing entries ahead of the new
        // ones.
        while(! dec.finishedBy(seq_of_nr)){
            QAsnModifyOTNXCInfo tmp = new QAsnModifyOTNXCInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and newline separate the elements, and a newline follows the last one. An empty list
     * prints only the header line and the closing brace.
     */
    public void print(PrintStream os, int indent){
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();){
            if(! nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < (indent+2); ++ii)
                os.print(' ');
            ((QAsnModifyOTNXCInfo)e.nextElement()).print(os, indent+2);
            if(! e.hasMoreElements()){
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
