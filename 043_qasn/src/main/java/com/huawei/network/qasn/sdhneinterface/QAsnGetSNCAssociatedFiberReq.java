/*
 * Encodes, decodes and prints a small request made of a user ID and a list of SNC ID strings. Both
 * fields are mandatory and pass through the fstru codec in the order userID then sncIDList inside
 * one sequence, so serialize and deserialize must keep that order together.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSNCAssociatedFiberReq implements FStruct {

    /**
     * Starts at -1 and stays at that value after deserialize if the decoder returns null for it.
     */
    public int            userID = -1;
    public QAsnStrList    sncIDList  = new QAsnStrList ();

    public QAsnGetSNCAssociatedFiberReq () {
        
    }

    /**
     * Builds a new list from arg's through its copy constructor instead of sharing arg's list.
     */
    public QAsnGetSNCAssociatedFiberReq(QAsnGetSNCAssociatedFiberReq arg) {
        userID = arg.userID;
        sncIDList = new QAsnStrList(arg.sncIDList);
        
    }

    public void serialize (Encoder enc) throws FStruException {
        
        int seq_nr = enc.serializeSequence();
                
        enc.serializeInteger(BigInteger.valueOf(userID));
        sncIDList.serialize(enc);
        enc.finishedBy(seq_nr);
        
    }

    public void deserialize (Decoder dec) throws FStruException {
        

        int seq_nr = dec.deserializeSequence();
                
        final BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }
        sncIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
                

    }

    /**
     * With indent 0 the output is "{ -- SEQUENCE --", then "  userID = ...," and "  sncIDList =
     * ...", then "}" with no trailing newline.
     */
    public void print (PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("sncIDList = ");
        sncIDList.print(os, indent+2);
        os.println();
        for (int ii=0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
        
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        
    }
}
