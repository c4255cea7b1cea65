/*
 * Keeps QAsnGetPfmmonDataRecord rows in order as the objList of QAsnGetPfmmonSetMMLRsp, encoding
 * them as one SEQUENCE OF whose elements are each a full record. Decoding goes record by record
 * until the decoder reports the container closed. print and toString render the rows in list
 * order.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPfmmonDataRecordList extends Vector implements FStruct
{
    public QAsnGetPfmmonDataRecordList(){}
    
    /**
     * Shallow copy: the new list points at the same records, and the records' own copy constructor
     * is not used.
     */
    public QAsnGetPfmmonDataRecordList(QAsnGetPfmmonDataRecordList arg){
        Enumeration e = arg.elements();
        while(e.hasMoreElements()){
            addElement((QAsnGetPfmmonDataRecord)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // Records are written in Vector order and deserialize rebuilds them in the order read, so
        // the order survives a round trip.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()){
            ((QAsnGetPfmmonDataRecord)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)){
            QAsnGetPfmmonDataRecord tmp = new QAsnGetPfmmonDataRecord();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        // nonePrinted turns false at the first record, so the comma printed before each later
        // record separates entries without trailing the last one.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()){
            if(!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            ((QAsnGetPfmmonDataRecord)e.nextElement()).print(os, indent+2);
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
