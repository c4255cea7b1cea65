/*
 * Links an integer neID to a QAsnCharacterArgDescList and encodes them as one sequence, integer
 * first. The integer is widened to BigInteger for encoding and narrowed with intValue when
 * decoded. The list is decoded in place, so its entries are appended to any it already holds.
 * print shows neID, then the nested list.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDynamicDevArgDesc implements FStruct {
    
    public int neID;

    public QAsnCharacterArgDescList charArgDescList;
    
    
    
    public QAsnDynamicDevArgDesc() {
        // -1 remains if decoding returns null for neID.
        neID = -1;
        charArgDescList = new QAsnCharacterArgDescList();
    }
    
    
    /**
     * The new list holds the same QAsnCharacterArgDesc objects as arg's list.
     */
    public QAsnDynamicDevArgDesc(QAsnDynamicDevArgDesc arg) {
        neID = arg.neID;
        charArgDescList = new QAsnCharacterArgDescList(arg.charArgDescList);
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        charArgDescList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp_neID = dec.deserializeInteger();
        // A null skips the assignment; otherwise intValue keeps the low 32 bits, so out-of-range
        // values wrap around.
        if ( null != tmp_neID) {
            neID = tmp_neID.intValue();
        }
        charArgDescList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for ( int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("charArgDescList = ");
        charArgDescList.print(os,indent+2);
        os.println();
        for ( int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    
    public void print(PrintStream os) {
        print(os,0);
    }
    
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
