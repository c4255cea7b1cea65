/*
 * Holds a request of a user ID, a DMT name as raw bytes, an interface type, an NE ID and an
 * optional task flag, and converts it to and from the fstru encoding. serialize writes the fields
 * inside one sequence in a fixed order, and deserialize reads them back in that same order, so the
 * two methods must change together. print renders an indented text form, and toString captures
 * that text as a string.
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

public class QAsnDmtGetAtmIfReq implements FStruct {
    /**
     * The integer fields start at -1 and taskFlag starts at null, so serialize leaves that element
     * out until a flag is set; dmtName is not assigned here.
     */
    public QAsnDmtGetAtmIfReq(){
        super();
        userID = -1;
        
        infType = -1;
        neID = -1;
        taskFlag = null;
    }
    
    public QAsnDmtGetAtmIfReq(QAsnDmtGetAtmIfReq arg){
        super();
        
        userID = arg.userID;
        // The arrays are copied into new arrays of the same length, so the copy and arg share no
        // buffers; a null taskFlag stays null.
        dmtName = new byte[arg.dmtName.length];
        System.arraycopy(arg.dmtName, 0, dmtName, 0, arg.dmtName.length);
        infType = arg.infType;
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
     * 端口类型
     *
     */
    public int infType;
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
        enc.serializeInteger(BigInteger.valueOf(infType));
        enc.serializeInteger(BigInteger.valueOf(neID));
        if(taskFlag != null){
           // taskFlag is written under the implicit tag from buildTag(2, 0), and deserialize tests
           // that same tag to decide whether to read it.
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
        // A null integer leaves the field as it was, which is -1 after the default constructor;
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != bi)
            userID = bi.intValue();
        
        dmtName = dec.deserializeOctetString();
        
        bi = dec.deserializeInteger();
        if (null != bi)
            infType = bi.intValue();
        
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
        // The opening brace gets no indent because a caller printing this as a nested field has
        // already written "name = ". Fields then go at indent + 2 spaces and the closing brace at
        // indent, so indent 4 gives 6 and 4 spaces. The neID line always ends in a comma, even
        // when taskFlag is skipped.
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
        os.print("infType = ");
        os.print(infType);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing the stream flushes it before the buffered bytes are turned into text with the
        // platform default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
