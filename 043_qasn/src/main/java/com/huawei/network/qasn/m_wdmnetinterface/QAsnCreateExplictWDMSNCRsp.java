/*
 * Holds a response made of a result structure and an octet-string identifier, and converts it to
 * and from an encoded sequence. serialize writes the result first and the identifier second,
 * deserialize reads them back in that order, and print renders both as indented text that toString
 * captures.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnCreateExplictWDMSNCRsp
 */
public class QAsnCreateExplictWDMSNCRsp implements FStruct {


    /**
     * Starts as an empty result object, so deserialize can decode straight into it without
     * creating one.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    
    /** 
     *  @field-type OCT STR
     */
    public byte[] sncID;

    public QAsnCreateExplictWDMSNCRsp() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnCreateExplictWDMSNCRsp(QAsnCreateExplictWDMSNCRsp arg) {
        // The result goes through its own copy constructor and sncID is copied into a new array,
        // so the copy shares neither with arg; arg.sncID must be non-null because its length is
        // read.
        result = new QAsnSingleReturn(arg.result);
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID,0,sncID,0,
                         arg.sncID.length);
    }

    /**
     *  Serialization method for sequence: QAsnCreateExplictWDMSNCRsp.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The result must come before sncID, since deserialize reads them in that order.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnCreateExplictWDMSNCRsp.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnCreateExplictWDMSNCRsp.
     */
    public void print(PrintStream os,int indent) {
        // With indent 0, both field names start after 2 spaces, the result structure is printed
        // with indent 2, and the closing brace starts its line with no newline after it.
        os.println("{ -- SEQUENCE --");
        
        for (int ii= 0; ii< indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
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
        // Captures print output in memory and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
