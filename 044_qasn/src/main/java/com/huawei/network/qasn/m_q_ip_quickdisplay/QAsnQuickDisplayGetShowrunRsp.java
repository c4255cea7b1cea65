/*
 * Holds a response made of a QAsnErrInfoReturn result and a block of show-run text as raw bytes,
 * encoded as one sequence with the result first. serialize and deserialize use the same field
 * order, and the nested result reads and writes its own encoding inside this sequence. print and
 * toString give a readable, indented dump of both fields.
 */
package com.huawei.network.qasn.m_q_ip_quickdisplay;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQuickDisplayGetShowrunRsp implements FStruct {
    /**
     * Created up front so that deserialize can fill it in place; the copy constructor replaces it
     * with a copy built from the source's result.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    
    public byte []strShowRun;
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnQuickDisplayGetShowrunRsp() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnQuickDisplayGetShowrunRsp(QAsnQuickDisplayGetShowrunRsp arg) {
        oResult = new QAsnErrInfoReturn(arg.oResult);
        // arg.strShowRun must be non-null; the bytes are copied, so the two objects do not share
        // one array.
        strShowRun = new byte[arg.strShowRun.length];
        System.arraycopy(arg.strShowRun, 0, strShowRun, 0, arg.strShowRun.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        oResult.serialize(enc);
        enc. serializeOctetString(strShowRun);
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        oResult.deserialize(dec);
        // Replaces the array with whatever the decoder returns for this field.
        strShowRun = dec. deserializeOctetString();
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("oResult = ");
        	oResult.print(os, indent + 2);
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("strShowRun = ");
        	// As the last field it gets no trailing comma; the println below ends the line, and
        	// the closing brace goes at the caller's indent, so with indent 0 the fields start in
        	// column 2 and the brace sits in column 0.
        	os.print(FStruFormat.convertToString(strShowRun));
    
        os. println();
        for (ii = 0; ii < indent; ii++)
        	os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this. print(ps);
        ps. close();
        return baos. toString();
    }
}
