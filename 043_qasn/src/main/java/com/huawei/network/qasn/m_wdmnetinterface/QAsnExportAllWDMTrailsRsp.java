/*
 * Holds a response made of a user ID and an error-information result, and converts it to and from
 * an encoded sequence. serialize writes the user ID before the result, deserialize reads them in
 * the same order, and print renders both as indented text that toString returns.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnExportAllWDMTrailsRsp
 */
public class QAsnExportAllWDMTrailsRsp implements FStruct {


    /** @field-type int */
    public int userID = -1;

    /**
     * Starts as an empty result, so deserialize can decode directly into it.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnExportAllWDMTrailsRsp() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnExportAllWDMTrailsRsp(QAsnExportAllWDMTrailsRsp arg) {
        // The result is copied through its own copy constructor, so the new object does not share
        // it with arg.
        userID = arg.userID;
        result = new QAsnErrInfoReturn(arg.result);
    }

    /**
     *  Serialization method for sequence: QAsnExportAllWDMTrailsRsp.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is always encoded, as -1 when unset, and it must precede the result because
        // deserialize reads it first.
        enc.serializeInteger(BigInteger.valueOf(userID));
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnExportAllWDMTrailsRsp.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // If the decoder yields null, userID keeps its current value, -1 on a fresh object.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnExportAllWDMTrailsRsp.
     */
    public void print(PrintStream os,int indent) {
        // Field lines are indented by indent + 2 spaces and the nested result is printed with
        // indent + 2; the closing brace is indented by indent and has no newline after it.
        os.println("{ -- SEQUENCE --");
        
        for (int ii= 0; ii< indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os){
        print(os,0);
    }
    
    @Override
    public String toString(){
        // Captures print output at indent 0 in memory and returns it in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
