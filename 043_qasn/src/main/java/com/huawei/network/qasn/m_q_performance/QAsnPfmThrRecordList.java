/*
 * Keeps an ordered list of QAsnPfmThrRecord values and encodes or decodes it as one SEQUENCE OF,
 * with each element handling its own fields between an opening and a closing call on the Encoder
 * or Decoder. print walks the same order and nests each record two spaces deeper, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmThrRecordList extends Vector implements FStruct
{
    public QAsnPfmThrRecordList(){}
    
    public QAsnPfmThrRecordList(QAsnPfmThrRecordList arg){
        Enumeration e = arg.elements();
        while(e.hasMoreElements()){
            addElement((QAsnPfmThrRecord)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number names this container, and passing it to finishedBy after the last
        // element closes that same one.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()){
            ((QAsnPfmThrRecord)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until the decoder reports this container finished, appending them after
        // any records the list already holds.
        while(!dec.finishedBy(seq_of_nr)){
            QAsnPfmThrRecord tmp = new QAsnPfmThrRecord();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()){
            // For two records at indent 0 this gives "{ -- SEQUENCE OF --", "  r1,", "  r2", "}",
            // and an empty list prints the header line and then "}".
            if(!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            ((QAsnPfmThrRecord)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements()){
                os.println();
            }
        }
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os){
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
