/*
 * Holds a resource-pool request made of a QAsnNeIDAllocNumList and a type given as raw bytes,
 * encoded as one sequence with the list first. The nested list writes and reads its own encoding
 * inside that sequence, so it must sit between the opening call and finishedBy. print nests the
 * list's dump two spaces deeper than this object's fields.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAskResourcePoolReq implements FStruct {
    public QAsnNeIDAllocNumList lstNeIDnum = new QAsnNeIDAllocNumList();
    
    public byte []type;
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnAskResourcePoolReq() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnAskResourcePoolReq(QAsnAskResourcePoolReq arg) {
        lstNeIDnum = new QAsnNeIDAllocNumList(arg.lstNeIDnum);
        // arg.type must be non-null or this throws a NullPointerException; the copy keeps the two
        // objects from sharing one array.
        type = new byte[arg.type.length];
        System.arraycopy(arg.type, 0, type, 0, arg.type.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks the open sequence; finishedBy(seq_nr) closes it, so every
        // field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
    
        lstNeIDnum.serialize(enc);
        enc. serializeOctetString(type);
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        lstNeIDnum.deserialize(dec);
        // Read second because serialize writes it second; swapping the order in one method alone
        // would misread the stream.
        type = dec. deserializeOctetString();
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("lstNeIDnum = ");
        	// The list prints itself starting on this line and ends with its own closing brace,
        	// and the comma after it separates it from type.
        	lstNeIDnum.print(os, indent + 2);
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("type = ");
        	os.print(FStruFormat.convertToString(type));
    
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
