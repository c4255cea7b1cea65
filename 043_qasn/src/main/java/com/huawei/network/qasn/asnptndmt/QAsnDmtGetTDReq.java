/*
 * Holds a request of a user ID, a DMT name as raw bytes, an NE ID and an optional task flag, and
 * converts it to and from the fstru encoding. serialize writes the fields in one sequence in a
 * fixed order, and deserialize reads them back in that same order, so the two must be edited
 * together. print gives an indented text form, and toString returns it as a string.
 */
package com.huawei.network.qasn.asnptndmt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDmtGetTDReq implements FStruct {
    /**
     * The integer fields start at -1 and taskFlag at null, so serialize omits that element until a
     * flag is set; dmtName is not assigned here.
     */
    public QAsnDmtGetTDReq(){
        super();
        userID = -1;
        
        neID = -1;
        taskFlag = null;
    }
    
    public QAsnDmtGetTDReq(QAsnDmtGetTDReq arg){
        super();
        
        userID = arg.userID;
        // The arrays are copied into new arrays so no buffer is shared with arg; a null taskFlag
        // stays null.
        dmtName = new byte[arg.dmtName.length];
        System.arraycopy(arg.dmtName, 0, dmtName, 0, arg.dmtName.length);
        neID = arg.neID;
        if(arg.taskFlag != null){
           taskFlag = new byte[arg.taskFlag.length];
           System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }else{ taskFlag = null;}
    }

    /**
     * 用户ID
     *
     */
    public int userID;
    /**
     * DMT对象的名字 string类型
     */
    public byte[] dmtName;
    /**
     * NE的ID号
     *
     */
    public int neID;
    /**
     * 任务标识
     *
     */
    public byte[] taskFlag;
    /**
     * 将对象序列化
     * @param enc 编码器
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(dmtName);
        enc.serializeInteger(BigInteger.valueOf(neID));
        if(taskFlag != null){
           // The optional element carries the implicit tag from buildTag(2, 0), the same tag
           // deserialize tests for.
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeOctetString(taskFlag);
        }
        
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
        // A null integer leaves the field unchanged (-1 after the default constructor); intValue
        // keeps the low 32 bits, so 4294967301 becomes 5.
        if (null != bi)
            userID = bi.intValue();
        
        dmtName = dec.deserializeOctetString();
        
        bi = dec.deserializeInteger();
        if (null != bi)
            neID = bi.intValue();
        
        // taskFlag is read only when isNextOptional returns false for the tag; otherwise it keeps
        // its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
           dec.setNextImplicit(Decoder.buildTag(2,0));
           taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * 带缩进格式打印输出
     * @param os 打印输出流
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // Fields go at indent + 2 spaces and the closing brace at indent; the neID line always
        // ends in a comma, even when taskFlag is null and skipped.
        os.println("{ -- SEQUENCE --");
        int i;
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("dmtName = ");
        os.print(FStruFormat.convertToString(dmtName));
        os.println(',');
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if (taskFlag != null) {
            for (i = 0; i < (indent + 2); i++)
                os.print(' ');
        os.print("taskFlag = ");
        os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }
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
        // Closing the stream flushes it before the buffer becomes text in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
