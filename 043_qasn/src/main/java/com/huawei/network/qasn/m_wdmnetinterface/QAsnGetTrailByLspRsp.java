/*
 * Holds a response made of a result structure and an octet-string sncID, and encodes, decodes and
 * prints it as one sequence. serialize and deserialize both handle result first and sncID second,
 * and the two orders must stay the same. print shows the bytes through
 * FStruFormat.convertToString, and toString sends print's output into a string.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetTrailByLspRsp implements FStruct {

    
    public QAsnSingleReturn result = new QAsnSingleReturn();

    
    //OCTET STRING
    public byte[] sncID;

    
    public QAsnGetTrailByLspRsp () {}

    
    /**
     * Copy constructor: builds a new result from arg.result. It fills a fresh byte array of the
     * same length with System.arraycopy, so a later change to either array does not show in the
     * other.
     */
    public QAsnGetTrailByLspRsp (QAsnGetTrailByLspRsp arg) {
        
            this.result = new QAsnSingleReturn(arg.result);
            this.sncID = new byte[arg.sncID.length];
            System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        
        this.result.serialize(enc);
        
          enc.serializeOctetString(this.sncID);
    
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        this.result.deserialize(dec);
        
          // Replaces the array with whatever the decoder returns; no buffer is reused.
          this.sncID= dec.deserializeOctetString();
    
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented off + 2 spaces. The result line ends with a comma, the sncID line ends
     * without one, and the closing brace sits at off spaces.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("result = "); this.result.print(os, off+2);
            os.println(',');
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("sncID = ");
                os.print(FStruFormat.convertToString(this.sncID));
                os.println();
            for (ii = 0; ii < off; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
