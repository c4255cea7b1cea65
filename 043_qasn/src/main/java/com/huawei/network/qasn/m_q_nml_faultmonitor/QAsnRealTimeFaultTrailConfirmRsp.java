/*
 * Holds the reply to a confirm request: a result object, the trail task type and a list of ints
 * for the trails whose confirmation failed. All three are encoded in one sequence in that order.
 * result and failTraillst handle their own encoding, and type is written as a plain integer.
 * deserialize reads them back in the same order into the objects made by the constructor.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRealTimeFaultTrailConfirmRsp implements FStruct {
    public QAsnSingleReturn       result;        /* 数据处理结果 */
    public int                    type;          /* 跟踪任务类型 */
    public QAsnIntList            failTraillst;  /* 确认失败的对象列表 */
    

    /**
     * result and failTraillst are created here so deserialize can fill them in place; type starts
     * at -1.
     */
    public QAsnRealTimeFaultTrailConfirmRsp() {
    
        this.result = new QAsnSingleReturn();
    
        this.type = -1;
    
        this.failTraillst = new QAsnIntList();
    
    }

    /**
     * Each nested object is rebuilt through its own copy constructor, so the new reply holds
     * different result and failTraillst objects from source.
     */
    public QAsnRealTimeFaultTrailConfirmRsp(QAsnRealTimeFaultTrailConfirmRsp source) {
        this.result = new QAsnSingleReturn(source.result);    
        this.type = source.type;    
        this.failTraillst = new QAsnIntList(source.failTraillst);    
    }

    public void serialize(Encoder encoder) throws FStruException {
        int save = encoder.serializeSequence();

        // result goes first, then type, then failTraillst; deserialize relies on this exact order.
        this.result.serialize(encoder);
    
        encoder.serializeInteger(BigInteger.valueOf(this.type));
    
        this.failTraillst.serialize(encoder);
    
        encoder.finishedBy(save);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int save = decoder.deserializeSequence();

    
        // result is decoded first because serialize writes it first; any other order would
        // misalign every later field.
        this.result.deserialize(decoder);
    
        // type stays at its prior value, -1 on a new object, when the decoder returns no integer.
        BigInteger integerType = decoder.deserializeInteger();
        if(null != integerType) {
            this.type = integerType.intValue();
        }
        
    
        this.failTraillst.deserialize(decoder);
    
        decoder.finishedBy(save);
    }

    public void print(PrintStream printStream, int indent) {
        int ii = 0;
        printStream.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("result = ");    
        // Nested objects print at indent+2 and end on their own closing brace, after which this
        // method adds the comma or newline.
        this.result.print(printStream, indent+2);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("type = ");    
        printStream.print(this.type);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("failTraillst = ");    
        this.failTraillst.print(printStream, indent+2);    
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
