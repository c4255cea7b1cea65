/*
 * Pairs a QAsnUniResID key with an optional QAsnSingleReturn result and encodes them as a
 * SEQUENCE. The key always comes first, and the result, when present, is written under an implicit
 * context tag. deserialize mirrors serialize step for step, so the field order and the tag in the
 * two methods must stay in step. print and toString give a readable text form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETreeAPSResult implements FStruct {
    public QAsnUniResID oETreeAPSKey;
    public QAsnSingleReturn poResult;
    
    /**
     * A fresh object has an empty key and no result, so encoding it writes only the key.
     */
    public QAsnETreeAPSResult() {
        oETreeAPSKey = new QAsnUniResID();
        poResult = null;
        
        
    }
    
    /**
     * Deep copy through the member copy constructors; arg.oETreeAPSKey must be non-null.
     */
    public QAsnETreeAPSResult(QAsnETreeAPSResult arg) {
        this.oETreeAPSKey = new QAsnUniResID(arg.oETreeAPSKey);
        if(arg.poResult != null) {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        } else {
            poResult = null;
        }
        
    }
    
    // -- Serialize --
    public void serialize(Encoder enc) throws FStruException {
        
        // -- SEQUENCE --
        int seq_nr = enc.serializeSequence();
        
        oETreeAPSKey.serialize(enc);
        if(poResult != null) {
            
            // -- Context Class Tag Number = 0 --
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
            
        }
        
        
        enc.finishedBy(seq_nr);
    }
    
    // -- Deserialize --
    public void deserialize(Decoder dec) throws FStruException {
        
        // -- SEQUENCE --
        int seq_nr = dec.deserializeSequence();
        
        oETreeAPSKey.deserialize(dec);
        // The result is created and read only when the decoder does not report the tagged field as
        // absent. Otherwise poResult keeps whatever value it held before this call.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnSingleReturn();
            
            // -- Context Class Tag Number = 0 --
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        
        
        
        dec.finishedBy(seq_nr);
    }
    
    // -- Pretty-printer --
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("oETreeAPSKey = ");
        
        oETreeAPSKey.print(os, indent+2);
        os.println(',');
        
        if(poResult != null) {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poResult = ");
            
            
            poResult.print(os, indent+2);
            os.println();
        }
        
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os){
        this.print(os, 0);
    }
    
    public String toString(){
        // Renders print(os) into a memory buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
