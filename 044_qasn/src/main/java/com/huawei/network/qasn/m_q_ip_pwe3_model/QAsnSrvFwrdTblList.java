/*
 * Ordered Vector of service forwarding entries, encoded, decoded and printed as one sequence-of by
 * handing each element to QAsnSrvFwrdTbl.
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

public class QAsnSrvFwrdTblList extends Vector implements FStruct
{
    public QAsnSrvFwrdTblList(){}
    
    /**
     * Only the list is new: its elements are the same QAsnSrvFwrdTbl objects that arg holds, not
     * copies.
     */
    public QAsnSrvFwrdTblList(QAsnSrvFwrdTblList arg){
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ){
            this.addElement((QAsnSrvFwrdTbl)e.nextElement());
        }
    }
    
    
    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements are written in Vector order, and each one must be a QAsnSrvFwrdTbl or the cast
        // throws ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements(); ){
            ((QAsnSrvFwrdTbl)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports that the sequence-of is done, decoding each entry into a
        // new object and appending it after any existing elements.
        while(!dec.finishedBy(seq_of_nr)){
            QAsnSrvFwrdTbl tmp = new QAsnSrvFwrdTbl();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    /**
     * With two elements at indent 0, the output is the header line, two spaces and the first
     * entry, then a comma and newline, two spaces and the second entry, a newline, then the
     * closing brace.
     */
    public void print(PrintStream os, int indent){
        int ii = 0;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted){
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnSrvFwrdTbl)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()){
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
