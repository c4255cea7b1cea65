/*
 * Holds a device group made of a name as raw bytes and a QAsnNEIDList, encoded as one sequence
 * with the name first. The nested list encodes itself inside that sequence, so it has to be
 * written and read between the opening call and finishedBy. print and toString give an indented
 * dump in which the list nests two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDevGroup implements FStruct {
    public byte []strDevGroupName;
    
    /**
     * Created up front so that deserialize can fill it in place and print never meets a null list.
     */
    public QAsnNEIDList lstNeID = new QAsnNEIDList();
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnDevGroup() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnDevGroup(QAsnDevGroup arg) {
        // arg.strDevGroupName must be non-null or this throws a NullPointerException; the bytes
        // are copied, not shared.
        strDevGroupName = new byte[arg.strDevGroupName.length];
        System.arraycopy(arg.strDevGroupName, 0, strDevGroupName, 0, arg.strDevGroupName.length);
        lstNeID = new QAsnNEIDList(arg.lstNeID);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        // The name goes first; deserialize reads it first too, so the field order must match in
        // both methods.
        enc. serializeOctetString(strDevGroupName);
        lstNeID.serialize(enc);
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        // Replaces the array with the decoder's result, then hands the same decoder to the list
        // for the bytes that follow.
        strDevGroupName = dec. deserializeOctetString();
        lstNeID.deserialize(dec);
             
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
        os.print("lstNeID = ");
        	// The list prints its own braces starting on this line; the println below then ends it
        	// before this object's closing brace.
        	lstNeID.print(os, indent + 2);
    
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
