/*
 * Holds a confirm request: a user ID, a confirm time and the list of trail unique IDs to confirm.
 * serialize writes the two ints and then the nested list inside one sequence. deserialize reads
 * them back in that order into the object's own list, and print renders the same three fields with
 * indentation. Callers either fill the fields and then encode, or build an empty object and let
 * deserialize populate it.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRealTimeFaultTrailConfirmReq implements FStruct {
    public int                              userID;                  /* 用户ID */
    public int                              confirmTime;             /* 确认时间 */
    public QAsnRealTimeFaultTrailUniqueIDList traillst;          /* 跟踪对象信息列表 */
    

    /**
     * Both ints start at -1, the value kept when the decoder yields no integer. traillst starts as
     * an empty list, so it can be decoded into or printed without a null check.
     */
    public QAsnRealTimeFaultTrailConfirmReq() {
    
        this.userID = -1;
    
        this.confirmTime = -1;
    
        this.traillst = new QAsnRealTimeFaultTrailUniqueIDList();
    
    }

    /**
     * Ints are copied by value; traillst becomes a new list object built from source's list rather
     * than the same reference.
     */
    public QAsnRealTimeFaultTrailConfirmReq(QAsnRealTimeFaultTrailConfirmReq source) {
        this.userID = source.userID;    
        this.confirmTime = source.confirmTime;    
        
        this.traillst = new QAsnRealTimeFaultTrailUniqueIDList(source.traillst);
    }

    /**
     * The order is fixed as userID, confirmTime, then traillst, and deserialize depends on it;
     * swapping the two ints here alone would swap their values on the receiving side.
     */
    public void serialize(Encoder encoder) throws FStruException {
        int save = encoder.serializeSequence();

        encoder.serializeInteger(BigInteger.valueOf(this.userID));
    
        encoder.serializeInteger(BigInteger.valueOf(this.confirmTime));
    
        this.traillst.serialize(encoder);
    
        encoder.finishedBy(save);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int save = decoder.deserializeSequence();

    
        // A missing integer leaves the default in place. Values outside int range keep only their
        // low 32 bits; for example, 2147483648 reads as -2147483648.
        BigInteger integerUserID = decoder.deserializeInteger();
        if(null != integerUserID) {
            this.userID = integerUserID.intValue();
        }
        
    
        BigInteger integerConfirmTime = decoder.deserializeInteger();
        if(null != integerConfirmTime) {
            this.confirmTime = integerConfirmTime.intValue();
        }
        
    
        // traillst is decoded last, after both ints, matching the write order.
        this.traillst.deserialize(decoder);
    
        decoder.finishedBy(save);
    }

    /**
     * The layout matches the other records: field lines at indent+2, commas after all but the
     * last, and the closing brace at indent with no newline.
     */
    public void print(PrintStream printStream, int indent) {
        int ii = 0;
        printStream.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("userID = ");    
        printStream.print(this.userID);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("confirmTime = ");    
        printStream.print(this.confirmTime);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("traillst = ");    
        // The nested list indents its own elements from indent+2, so deeper nesting keeps stepping
        // right by two spaces.
        this.traillst.print(printStream, indent+2);    
        printStream.println();    

        for(ii=0; ii<indent; ii++) {
            printStream.print(' ');
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
