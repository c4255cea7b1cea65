/*
 * Holds an ordered list of QAsnTrafficBehavior records and converts it to and from the encoded
 * form as a sequence-of. Elements are written in list order, and new ones are read until the
 * decoder reports the end of the sequence. print renders the list as indented text, and toString
 * captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrafficBehaviorList extends Vector implements FStruct {
    
    public QAsnTrafficBehaviorList(){
    }
    
    /**
     * Shallow copy: elements are added by reference, so both lists share the same
     * QAsnTrafficBehavior objects.
     */
    public QAsnTrafficBehaviorList(QAsnTrafficBehaviorList arg){
       QAsnTrafficBehavior tmp_tobuild;
       Enumeration e = arg.elements();
       while(e.hasMoreElements()){
           tmp_tobuild = (QAsnTrafficBehavior)e.nextElement();
       this.addElement(tmp_tobuild);
       }

    }
    
    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnTrafficBehavior tmp_enc;
        Enumeration e = this.elements();
        while(e.hasMoreElements()){
            tmp_enc=(QAsnTrafficBehavior)e.nextElement();
            tmp_enc.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnTrafficBehavior tmp;
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing;
        // decoded elements are appended after any already in the list.
        while(!dec.finishedBy(seq_of_nr)){
            tmp = new QAsnTrafficBehavior();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent){
        int i;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while(e.hasMoreElements()){
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii=0 ; ii<indent+2 ; ++ii)
                os.print(' ');
            ((QAsnTrafficBehavior)e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(i=0 ; i<indent ; ++i)
            os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os){
        this.print(os, 0);
    }
    
    /**
     * print writes into an in-memory stream, which is closed before its bytes are turned into a
     * string using the platform default charset.
     */
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
