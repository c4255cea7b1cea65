/*
 * Groups a QAsnUniResID key, an optional QAsnSingleReturn result and a QAsnETreeApsPGStatus block,
 * encoded as one SEQUENCE in that order. The result is written under an implicit context tag.
 * Because the status block follows the optional result, the decoder settles the result by its tag
 * before reading the status. serialize and deserialize must therefore keep the same order and tag,
 * and print nests each member's own printer two spaces deeper.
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

public class QAsnETreePGStatus implements FStruct {
    public QAsnUniResID oETreeAPSKey;
    public QAsnSingleReturn poResult;
    public QAsnETreeApsPGStatus oETreeApsStatus;
    
    /**
     * Key and status start as empty objects, not null, because serialize, deserialize and print
     * call them without a null check. Only poResult may be null.
     */
    public QAsnETreePGStatus() {
        oETreeAPSKey = new QAsnUniResID();
        poResult = null;
        oETreeApsStatus = new QAsnETreeApsPGStatus();
        
    }
    
    /**
     * Deep copy: key and status are copied through their copy constructors, and the result only
     * when arg has one.
     */
    public QAsnETreePGStatus(QAsnETreePGStatus arg) {
        this.oETreeAPSKey = new QAsnUniResID(arg.oETreeAPSKey);
        if(arg.poResult != null) {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        } else {
            poResult = null;
        }
        this.oETreeApsStatus = new QAsnETreeApsPGStatus(arg.oETreeApsStatus);
        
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
        oETreeApsStatus.serialize(enc);
        
        
        enc.finishedBy(seq_nr);
    }
    
    // -- Deserialize --
    public void deserialize(Decoder dec) throws FStruException {
        
        // -- SEQUENCE --
        int seq_nr = dec.deserializeSequence();
        
        oETreeAPSKey.deserialize(dec);
        // If the tag is reported absent, poResult keeps its previous value and decoding goes
        // straight on to the status block.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnSingleReturn();
            
            // -- Context Class Tag Number = 0 --
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        oETreeApsStatus.deserialize(dec);
        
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
            // A comma is printed here because oETreeApsStatus always follows. The status line then
            // ends with a plain line break, since it is the last member.
            os.println(',');
        }
        
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("oETreeApsStatus = ");
        
        oETreeApsStatus.print(os, indent+2);
        os.println();
        
        for(int ii=0; ii<indent; ii++) os.print(' ');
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
