/*
 * Holds a sequence-of list of QAsnPwe3ServiceForVasDiag elements on top of a raw Vector and moves
 * it through the FStruct encoder and decoder. serialize opens a sequence-of, lets each element
 * write itself in vector order, and closes it with the number the encoder returned. deserialize
 * reads elements until the decoder reports that same sequence finished. print and toString render
 * the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ServiceForVasDiagList  extends Vector implements FStruct{
    public QAsnPwe3ServiceForVasDiagList(){}
    public QAsnPwe3ServiceForVasDiagList(QAsnPwe3ServiceForVasDiagList arg){
        // Adds the same element objects that arg holds, so both lists share them and a change to
        // one element shows through both.
        for(Enumeration e=arg.elements(); e.hasMoreElements();){
            QAsnPwe3ServiceForVasDiag node=(QAsnPwe3ServiceForVasDiag)e.nextElement();
            addElement(node);
        }
    }
    
    public void serialize(Encoder enc)throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements(); e.hasMoreElements();){
            ((QAsnPwe3ServiceForVasDiag)e.nextElement()).serialize(enc);
        }
        // The number from serializeSequenceOf must be handed back here to close the sequence that
        // was opened.
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended after any the vector already holds, so decoding into a
        // non-empty list keeps its old entries.
        while( !dec.finishedBy(seq_of_nr) ){
            QAsnPwe3ServiceForVasDiag tmp = new QAsnPwe3ServiceForVasDiag();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os,int indent){
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e=elements(); e.hasMoreElements();){
            // Puts a comma and line break between elements. For two elements at indent 0 the
            // output is the header, two spaces, the first element and a comma, then two spaces and
            // the second element.
            if( !nonePrinted ){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            ((QAsnPwe3ServiceForVasDiag)e.nextElement()).print(os,indent+2);
            // Only the last element gets a line break after it. An empty list prints the header
            // line and then the closing brace at the given indent.
            if( !e.hasMoreElements() ){
                os.println();
            }
        }
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os,0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
