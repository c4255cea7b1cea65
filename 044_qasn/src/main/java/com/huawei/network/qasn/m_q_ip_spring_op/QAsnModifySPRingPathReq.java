/*
 * Carries a request to modify SPRing paths, with a user ID, a list of path entries and an optional
 * task-flag byte string, and converts it to and from the form handled by the fstru Encoder and
 * Decoder. serialize writes the user ID, the list and then the flag inside one sequence, and
 * deserialize must read them back in that same order. print and toString give an indented text
 * view of the same fields, and the path list prints itself nested one level deeper.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;修改路径请求
</code> 
 */

public class QAsnModifySPRingPathReq
    implements FStruct
{

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;用户标识
</code> 
    */ 
    public int iUserID;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;要修改的path
参见SPRingPathInfoList定义
</code> 
    */ 
    public QAsnSPRingPathInfoList pathList;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;业务标记
	上层应用使用，表示具体业务对相同iUserID中的唯一区别。
	标记为业务唯一数字包括编码(6）+序号(6）或字符串
</code> 
    */ 
    public byte[] strTaskFlag;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;构造函数
</code> 
    */ 
    public QAsnModifySPRingPathReq()
    {
        // -1 stands for an unset user ID and survives deserialize when the decoder returns no
        // integer.
        this.iUserID = -1; 
        this.pathList = new QAsnSPRingPathInfoList(); 
        // Null means no task flag, so the optional field is skipped in the encoding and the
        // printout.
        this.strTaskFlag = null; 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;拷贝函数
</code> 
    *@param other QAsnModifySPRingPathReq 实例对象
    */ 
    public QAsnModifySPRingPathReq(QAsnModifySPRingPathReq other)
    {
        this.iUserID = other.iUserID; 
        // The path list is rebuilt through its copy constructor, so the two requests do not hold
        // the same list object.
        this.pathList = new QAsnSPRingPathInfoList(other.pathList); 
        // A present flag is cloned into a fresh array so the copies do not share bytes; a null
        // flag is left null.
        if ( other.strTaskFlag != null )
        {
            this.strTaskFlag = new byte[other.strTaskFlag.length]; 
            System.arraycopy(other.strTaskFlag, 0, this.strTaskFlag, 0, other.strTaskFlag.length); 
        }
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;序列化函数
</code> 
    *@param enc Encoder 实例
    *@throws FStruException 异常对像
    */ 
    public void serialize( Encoder enc )
        throws FStruException
    {
        // The sequence number returned here must reach finishedBy below; every field written
        // between the two calls belongs to this sequence.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(BigInteger.valueOf(this.iUserID)); 
        this.pathList.serialize(enc); 
        if ( this.strTaskFlag != null )
        {
            // The flag is tagged implicitly with (2, 0), the tag deserialize tests for when
            // deciding whether to read it.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 
            enc.serializeOctetString(this.strTaskFlag); 
        }
        enc.finishedBy(seq_nr); 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;反序列化函数
</code> 
    *@param dec Decoder 实例
    *@throws FStruException 异常对像
    */ 
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence(); 
        BigInteger bi3;
        // When the decoder returns null, iUserID keeps its prior value; a value beyond int range
        // is cut to its low 32 bits by intValue.
        bi3 = dec.deserializeInteger();
        if ( null != bi3)
        {
            this.iUserID = bi3.intValue();
        }            
        this.pathList.deserialize(dec); 
        // Reading the flag depends on isNextOptional returning false for tag (2, 0); when it
        // returns true, strTaskFlag is left as it was.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            this.strTaskFlag = dec.deserializeOctetString(); 
        }
        dec.finishedBy(seq_nr); 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;自定义函数：显示格式数据到指定的输出流
</code> 
    *@param os PrintStream 实例对象
    */ 
    public void print( PrintStream os )
    {
        this.print(os, 0); 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;自定义函数：缩进显示数据到指定的输出流
</code> 
    *@param os PrintStream 实例对象
    *@param indent int 缩进空格的个数
    */ 
    public void print( PrintStream os, int indent )
    {
        // Fields are indented by indent + 2 spaces and the closing brace by indent spaces without
        // a newline, so with indent 2 fields start after 4 spaces and the brace after 2.
        os.println("{ -- SEQUENCE --"); 
        for ( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print(' '); 
        }
        os.print("iUserID = "); 
        os.print(this.iUserID); 
        os.println(','); 
        for ( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print(' '); 
        }
        os.print("pathList = "); 
        // Passing indent + 2 lines the list's inner output up with this field's name.
        this.pathList.print(os, indent + 2); 
        os.println(','); 
        if ( this.strTaskFlag != null )
        {
            for ( int ii = 0; ii < indent + 2; ii++ )
            {
                os.print(' '); 
            }
            os.print("strTaskFlag = "); 
            os.print(FStruFormat.convertToString(this.strTaskFlag)); 
            os.println(); 
        }
        for ( int ii = 0; ii < indent; ii++ )
        {
            os.print(' '); 
        }
        os.print('}'); 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;重载系统函数：toString
</code> 
    *@return String 转换后的字符
    */ 
    public String toString()
    {
        // Prints at indent 0 into an in-memory stream; ByteArrayOutputStream.toString turns the
        // bytes into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        PrintStream ps = new PrintStream(baos); 
        print(ps); 
        ps.close(); 
        return baos.toString(); 
    }
}
