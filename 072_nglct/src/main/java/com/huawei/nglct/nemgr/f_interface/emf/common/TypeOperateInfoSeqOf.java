/*
 * A raw Vector of OperateInfo entries that encodes as a SEQUENCE OF, writing each element in
 * vector order and reading elements until the decoder reports the end. Elements are cast to
 * OperateInfo on every pass, so any other object in the vector makes serialize or print throw
 * ClassCastException. It is the list nested inside TypeOperateInfo.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class TypeOperateInfoSeqOf extends Vector implements FStruct{

    public TypeOperateInfoSeqOf(){
        
    }
    
    /**
     * A shallow copy: the cast keeps the same OperateInfo objects in both lists.
     */
    public TypeOperateInfoSeqOf(TypeOperateInfoSeqOf arg0){
        Enumeration e = arg0.elements();
        while(e.hasMoreElements()) 
            super.addElement((OperateInfo)((OperateInfo)e.nextElement()));
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_of_nr = encoder.serializeSequenceOf();
        Enumeration e = super.elements();
        while (e.hasMoreElements()) {
            ((OperateInfo)e.nextElement()).serialize(encoder);
        }
        encoder.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int seq_of_nr = decoder.deserializeSequenceOf();
        // finishedBy is the loop test, so an empty encoded list adds no elements; new entries go
        // after any already present.
        while(!decoder.finishedBy(seq_of_nr)) {
            OperateInfo tmp = new OperateInfo();
            tmp.deserialize(decoder);
            super.addElement(tmp);
        }
    }

    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: TypeOperateInfoSeqOf --");
        boolean nonePrinted = true;
        ps.println("{ -- SEQUENCE OF --");
        Enumeration e = super.elements();
        // A comma line goes before every element except the first, and a newline after the last.
        // Three elements print as three comma-separated blocks; with no elements, only the headers
        // and the closing brace appear.
        while(e.hasMoreElements()) {
            if (!nonePrinted)
                ps.println(',');
            nonePrinted = false;
            for(int i = 0; i < nIndent + 2; i++)
                ps.print(' ');
            ((OperateInfo)e.nextElement()).print(ps, nIndent + 2);
            if (!e.hasMoreElements())
                ps.println();
        }
        int ii;
        for(ii = 0; ii < nIndent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void print(PrintStream printstream){
        print(printstream, 0);
    }
}
