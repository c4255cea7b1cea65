/*
 * Holds one device-group entry made of two raw byte fields, a group name and a remark, encoded as
 * one sequence of two octet strings. It is the element type that QAsnDevGroupInfoList encodes,
 * decodes and prints. print and toString give an indented dump of both fields.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDevGroupInfo implements FStruct {
    public byte []strDevGroupName;
    
    public byte []strRemark;
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnDevGroupInfo() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnDevGroupInfo(QAsnDevGroupInfo arg) {
        // Both source arrays must be non-null or this throws a NullPointerException; each array is
        // copied, so the two objects share no bytes.
        strDevGroupName = new byte[arg.strDevGroupName.length];
        System.arraycopy(arg.strDevGroupName, 0, strDevGroupName, 0, arg.strDevGroupName.length);
        strRemark = new byte[arg.strRemark.length];
        System.arraycopy(arg.strRemark, 0, strRemark, 0, arg.strRemark.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        enc. serializeOctetString(strDevGroupName);
        // Written after the name; deserialize reads in the same order, so both strings land in the
        // right fields only while the orders match.
        enc. serializeOctetString(strRemark);
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        strDevGroupName = dec. deserializeOctetString();
        // Each call consumes one octet string from the stream, so the two assignments must stay in
        // this order.
        strRemark = dec. deserializeOctetString();
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("strDevGroupName = ");
        	os.print(FStruFormat.convertToString(strDevGroupName));
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("strRemark = ");
        	// convertToString turns the bytes into text for the dump; the remark is the last
        	// field, so no comma follows it.
        	os.print(FStruFormat.convertToString(strRemark));
    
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
