/*
 * Identifies one trail by its task type and trail ID, encoded as a sequence of two integers. The
 * pair is written and read type first, then trailID. print shows both values on indented lines,
 * and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRealTimeFaultTrailUniqueID implements FStruct {
    public int                        type;                            /* 跟踪任务类型 */
    public int                        trailID;                         /* 跟踪对象ID */
    

    /**
     * -1 in both fields is the default that deserialize keeps when the decoder returns no integer.
     */
    public QAsnRealTimeFaultTrailUniqueID() {
    
        this.type = -1;
    
        this.trailID = -1;
    
    }

    /**
     * Both fields are ints, so the copy shares nothing with source.
     */
    public QAsnRealTimeFaultTrailUniqueID(QAsnRealTimeFaultTrailUniqueID source) {
        this.type = source.type;    
        this.trailID = source.trailID;    
    }

    /**
     * type is written before trailID, and deserialize reads them in the same order; changing the
     * order in only one method would swap the two values.
     */
    public void serialize(Encoder encoder) throws FStruException {
        int save = encoder.serializeSequence();

        encoder.serializeInteger(BigInteger.valueOf(this.type));
    
        encoder.serializeInteger(BigInteger.valueOf(this.trailID));
    
        encoder.finishedBy(save);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int save = decoder.deserializeSequence();

    
        BigInteger integerType = decoder.deserializeInteger();
        if(null != integerType) {
            this.type = integerType.intValue();
        }
        
    
        // intValue keeps the low 32 bits, so a decoded 4294967297 becomes 1.
        BigInteger integerTrailID = decoder.deserializeInteger();
        if(null != integerTrailID) {
            this.trailID = integerTrailID.intValue();
        }
        
    
        decoder.finishedBy(save);
    }

    public void print(PrintStream printStream, int indent) {
        int ii = 0;
        printStream.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("type = ");    
        printStream.print(this.type);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("trailID = ");    
        printStream.print(this.trailID);    
        // trailID is the last field, so its line ends without a comma.
        printStream.println();    

        for(ii=0; ii<indent; ii++) {
            printStream.print(' ');
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    /**
     * Builds the string from print output at indent 0, decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
