/*
 * Carries a change report: an int mask plus a list of trail unique IDs, encoded as one sequence
 * with the mask first and the list nested after it. deserialize reads the same order into the list
 * made by the constructor. print nests the list's output one indent level deeper.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRealTimeFaultTrailChangeRpt implements FStruct {
    public int                              mask;                    /* 变化掩码 */
    public QAsnRealTimeFaultTrailUniqueIDList traillst;        /* 跟踪对象信息列表 */
    

    public QAsnRealTimeFaultTrailChangeRpt() {
    
        this.mask = -1;
    
        // The list is created up front so deserialize can fill it in place, and a new object never
        // holds a null traillst.
        this.traillst = new QAsnRealTimeFaultTrailUniqueIDList();
    
    }

    public QAsnRealTimeFaultTrailChangeRpt(QAsnRealTimeFaultTrailChangeRpt source) {
        this.mask = source.mask;
        
        // traillst becomes a new list object built from source's list rather than the same
        // reference.
        this.traillst = new QAsnRealTimeFaultTrailUniqueIDList(source.traillst);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int save = encoder.serializeSequence();

        // mask must precede traillst because deserialize reads the integer first.
        encoder.serializeInteger(BigInteger.valueOf(this.mask));
    
        this.traillst.serialize(encoder);
    
        encoder.finishedBy(save);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int save = decoder.deserializeSequence();

    
        // A null integer leaves mask at its prior value, -1 on a new object; intValue keeps only
        // the low 32 bits.
        BigInteger integerMask = decoder.deserializeInteger();
        if(null != integerMask) {
            this.mask = integerMask.intValue();
        }
        
    
        // The list is read right after mask, mirroring serialize; reading it earlier would
        // misalign both fields.
        this.traillst.deserialize(decoder);
    
        decoder.finishedBy(save);
    }

    public void print(PrintStream printStream, int indent) {
        int ii = 0;
        printStream.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("mask = ");    
        printStream.print(this.mask);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("traillst = ");    
        // The list prints at indent+2 and ends on its closing brace without a newline, so the next
        // line supplies one.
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
