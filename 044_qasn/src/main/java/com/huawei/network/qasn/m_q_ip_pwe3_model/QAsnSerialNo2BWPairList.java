/*
 * Keeps an ordered run of serial number and bandwidth pairs in a raw Vector and encodes, decodes
 * and prints them as one sequence-of. Each element is handled by the pair type's own serialize,
 * deserialize and print, wrapped between the list's opening call and its finishedBy call.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSerialNo2BWPairList extends Vector implements FStruct
{
    public QAsnSerialNo2BWPairList(){}
    
    /**
     * Shallow copy: the new list holds the same pair objects as arg, so a change made to a pair
     * through either list shows in both.
     */
    public QAsnSerialNo2BWPairList(QAsnSerialNo2BWPairList arg){
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ){
            this.addElement((QAsnSerialNo2BWPair)e.nextElement());
        }
    }
    
    
    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element must be a QAsnSerialNo2BWPair; any other object added through the Vector
        // methods makes this cast throw ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements(); ){
            ((QAsnSerialNo2BWPair)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads pairs until finishedBy reports the end of this sequence-of, appending them after
        // any elements already in the list rather than replacing them.
        while(!dec.finishedBy(seq_of_nr)){
            QAsnSerialNo2BWPair tmp = new QAsnSerialNo2BWPair();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    /**
     * An empty list prints the header line and then the closing brace. Between elements, a comma
     * follows the previous element's brace on the same line, and the last element is followed by a
     * plain newline.
     */
    public void print(PrintStream os, int indent){
        int ii = 0;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for(ii = 0; ii < indent+2; ii++){
                os.print(' ');
            }
            ((QAsnSerialNo2BWPair)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for(ii = 0; ii < indent; ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os){
        this.print(os,0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
