/*
 * Holds one request made of a BigInteger user ID, an int device ID, a command ID as raw bytes and
 * a QAsnEntryLst, and moves it to and from an Encoder or Decoder as one sequence. serialize and
 * deserialize walk the four fields in the same fixed order, so a change in one must be matched in
 * the other or the fields will be read into the wrong slots. print writes a nested, indented dump,
 * and toString captures that dump as a String.
 */
package com.huawei.network.qasn.m_q_ip_quickdisplay;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQuickDisplayGetShowrunReq implements FStruct {
    /**
     * Kept as a BigInteger, so it is written and read without any int conversion; print calls
     * toString on it, so it must be set before printing or a NullPointerException follows.
     */
    public BigInteger iUserID;
    
    /**
     * Stays -1 until assigned, and deserialize leaves the current value in place when the decoder
     * yields no integer.
     */
    public int iDevId = -1;
    
    public byte []strCmdId;
    
    public QAsnEntryLst lstPara = new QAsnEntryLst();
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnQuickDisplayGetShowrunReq() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnQuickDisplayGetShowrunReq(QAsnQuickDisplayGetShowrunReq arg) {
        iUserID = arg.iUserID;
        iDevId = arg.iDevId;
        // Copies the bytes rather than sharing the array, so later edits to one object do not show
        // in the other; arg.strCmdId must be non-null or this throws a NullPointerException.
        strCmdId = new byte[arg.strCmdId.length];
        System.arraycopy(arg.strCmdId, 0, strCmdId, 0, arg.strCmdId.length);
        lstPara = new QAsnEntryLst(arg.lstPara);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        enc. serializeInteger(iUserID);
        // The int is widened to a BigInteger for the encoder, so the default -1 goes out as -1.
        enc. serializeInteger(BigInteger.valueOf(iDevId));
        enc. serializeOctetString(strCmdId);
        lstPara.serialize(enc);
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
    	iUserID = dec. deserializeInteger();
        BigInteger bi;
   
        bi = dec. deserializeInteger();
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) is stored
        // as 5.
        if (null != bi)
            iDevId = bi.intValue();
        strCmdId = dec. deserializeOctetString();
        lstPara.deserialize(dec);
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("iUserID = ");
        	os.print(iUserID.toString());
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("iDevId = ");
        	os.print(iDevId);
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("strCmdId = ");
        	os.print(FStruFormat.convertToString(strCmdId));
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("lstPara = ");
        	lstPara.print(os, indent + 2);
    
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
