/*
 * A raw Vector of TypeOperateInfo entries encoded as a SEQUENCE OF. serialize writes each element
 * through its own serialize in vector order, and deserialize creates a new TypeOperateInfo for
 * each element until the decoder signals the end. It is the optional list held by
 * TypeOperateInfosRsp, and its print output nests inside that class's dump.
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
public class TypeOperateInfosRspSeqOf extends Vector implements FStruct{

    public TypeOperateInfosRspSeqOf(){
        
    }
    
    /**
     * A shallow copy: both vectors hold the same TypeOperateInfo objects, so their inner lists
     * change together.
     */
    public TypeOperateInfosRspSeqOf(TypeOperateInfosRspSeqOf arg0){
        Enumeration e = arg0.elements();
        while(e.hasMoreElements()) 
            super.addElement((TypeOperateInfo)((TypeOperateInfo)e.nextElement()));
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_of_nr = encoder.serializeSequenceOf();
        Enumeration e = super.elements();
        while(e.hasMoreElements()) {
            ((TypeOperateInfo)e.nextElement()).serialize(encoder);
        }
        encoder.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int seq_of_nr = decoder.deserializeSequenceOf();
        // Entries are appended, not replaced, so decode into an empty instance to get only the
        // received entries.
        while(!decoder.finishedBy(seq_of_nr)) {
            TypeOperateInfo tmp = new TypeOperateInfo();
            tmp.deserialize(decoder);
            super.addElement(tmp);
        }
    }

    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: TypeOperateInfosRspSeqOf --");
        boolean nonePrinted = true;
        ps.println("{ -- SEQUENCE OF --");
        Enumeration e = super.elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted)
                ps.println(',');
            nonePrinted = false;
            for(int i = 0; i < nIndent + 2; i++)
                ps.print(' ');
            ((TypeOperateInfo)e.nextElement()).print(ps, nIndent + 2);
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
