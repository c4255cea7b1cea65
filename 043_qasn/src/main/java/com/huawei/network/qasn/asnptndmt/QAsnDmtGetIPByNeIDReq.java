/*
 * Holds a request of a user ID and an NE ID, writing and reading both as integers inside one fstru
 * sequence in the same fixed order. It also prints them in an indented text form, which toString
 * returns as a string.
 */
package com.huawei.network.qasn.asnptndmt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDmtGetIPByNeIDReq implements FStruct {
    public QAsnDmtGetIPByNeIDReq(){
        super();
        // Both IDs start at -1, and they keep that value through deserialize if the decoder
        // returns no integer for them.
        userID = -1;
        neID = -1;
    }
    
    public QAsnDmtGetIPByNeIDReq(QAsnDmtGetIPByNeIDReq arg){
        super();
        
        userID = arg.userID;
        neID = arg.neID;
    }

    /**
     * 用户ID
     *
     */
    public int userID;
    /**
     * NE的ID号
     *
     */
    public int neID;
    /**
     * 将对象序列化
     * @param enc 编码器
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The write order here must match the read order in deserialize.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        
        enc.finishedBy(seq_nr);        
    }

    /**
     * 反序列化
     * @param dec 解码器
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded value that does not fit in an int
        // wraps.
        if (null != bi)
            userID = bi.intValue();
        
        bi = dec.deserializeInteger();
        if (null != bi)
            neID = bi.intValue();
        
        dec.finishedBy(seq_nr);
    }

    /**
     * 带缩进格式打印输出
     * @param os 打印输出流
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // Fields are printed at indent + 2 spaces and the closing brace at indent, with no newline
        // after it; indent 2 gives 4 and 2 spaces.
        os.println("{ -- SEQUENCE --");
        int i;
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    /**
     * 打印输出
     * @param os 打印输出流
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print(ps) uses indent 0; closing the stream flushes it before the buffer is read back.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
