/*
 * Holds an ordered, growable list of QAsnQoSProfileAppliedInfo elements and converts it to and
 * from the encoded form as a sequence-of. serialize writes each element in list order, and
 * deserialize reads elements back until the decoder reports the sequence finished. The list can
 * also be written out as indented text through print, which toString reuses.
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

public class QAsnQoSProfileAppliedInfoList extends Vector implements FStruct {
    
    public QAsnQoSProfileAppliedInfoList(){
    }
    
    /**
     * Shallow copy: the new list holds arg's element objects in the same order.
     */
    public QAsnQoSProfileAppliedInfoList(QAsnQoSProfileAppliedInfoList arg){
        QAsnQoSProfileAppliedInfo tmp_tobuild;
        Enumeration e = arg.elements();
        while(e.hasMoreElements()){
            tmp_tobuild = (QAsnQoSProfileAppliedInfo)e.nextElement();
        this.addElement(tmp_tobuild);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnQoSProfileAppliedInfo tmp_enc;
        Enumeration e = this.elements();
        while(e.hasMoreElements()){
            tmp_enc=(QAsnQoSProfileAppliedInfo)e.nextElement();
            tmp_enc.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * Decoded elements are appended after any the list already holds, so start from an empty list
     * to get only the decoded ones.
     */
    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnQoSProfileAppliedInfo tmp;
        while(!dec.finishedBy(seq_of_nr)){
            tmp = new QAsnQoSProfileAppliedInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    /**
     * For two elements at indent 0, the output is the header, then two spaces, the first element
     * and a comma line, then two spaces, the second element and a newline, then a closing brace
     * with no newline after it.
     */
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
            ((QAsnQoSProfileAppliedInfo)e.nextElement()).print(os, indent+2);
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
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    

}
