/*
 * Carries the result of a SPRing path modification, a list of paths plus an optional task-flag
 * byte string, and converts it to and from the form handled by the fstru Encoder and Decoder.
 * serialize and deserialize process the list and then the flag inside one sequence, in matching
 * order, and print and toString show the same two fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;修改路径结果
</code> 
 */

public class QAsnModifySPRingPathRpt
    implements FStruct
{

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;路径列表
参见SPRingPathInfoList定义
</code> 
    */ 
    public QAsnSPRingPathInfoList pathList;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;业务标记
</code> 
    */ 
    public byte[] strTaskFlag;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;构造函数
</code> 
    */ 
    public QAsnModifySPRingPathRpt()
    {
        this.pathList = new QAsnSPRingPathInfoList(); 
        // Null marks an absent flag, which is then neither encoded nor printed.
        this.strTaskFlag = null; 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;拷贝函数
</code> 
    *@param other QAsnModifySPRingPathRpt 实例对象
    */ 
    public QAsnModifySPRingPathRpt(QAsnModifySPRingPathRpt other)
    {
        // The list comes from its copy constructor, so this result does not share other's list
        // object.
        this.pathList = new QAsnSPRingPathInfoList(other.pathList); 
        // The flag bytes go into a new array of the same length; when other has no flag this one
        // stays null.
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
        // The number returned by serializeSequence pairs with finishedBy at the end; the list and
        // flag written between them make up the sequence.
        int seq_nr = enc.serializeSequence(); 
        this.pathList.serialize(enc); 
        if ( this.strTaskFlag != null )
        {
            // The optional flag uses the implicit tag built from (2, 0), which deserialize must
            // check with the same numbers.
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
        // The list is read before the flag to match the order serialize writes them in.
        this.pathList.deserialize(dec); 
        // The flag is read only when isNextOptional gives false for tag (2, 0); otherwise
        // strTaskFlag keeps its earlier value.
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
        // Field lines start after indent + 2 spaces and the brace after indent spaces with no
        // newline; with indent 6, that is 8 spaces for fields and 6 for the brace.
        os.println("{ -- SEQUENCE --"); 
        for ( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print(' '); 
        }
        os.print("pathList = "); 
        this.pathList.print(os, indent + 2); 
        os.println(','); 
        // Without a flag, only the path list appears between the braces.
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
        // Prints at indent 0 into memory and returns the bytes decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        PrintStream ps = new PrintStream(baos); 
        print(ps); 
        ps.close(); 
        return baos.toString(); 
    }
}
