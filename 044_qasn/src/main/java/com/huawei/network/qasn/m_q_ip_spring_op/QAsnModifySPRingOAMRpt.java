/*
 * Carries the result of a SPRing OAM modification, a list of OAM entries plus an optional
 * task-flag byte string, and converts it to and from the form handled by the fstru Encoder and
 * Decoder. serialize and deserialize handle the two fields in the same order inside one sequence,
 * and print and toString show them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;修改Spring OAM结果
</code> 
 */

public class QAsnModifySPRingOAMRpt
    implements FStruct
{

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;结果表
</code> 
    */ 
    public QAsnSPRingOAMInfoList modifyOAMList;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;业务标记
</code> 
    */ 
    public byte[] strTaskFlag;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;构造函数
</code> 
    */ 
    public QAsnModifySPRingOAMRpt()
    {
        this.modifyOAMList = new QAsnSPRingOAMInfoList(); 
        // A null flag means the optional field is omitted when encoding and printing.
        this.strTaskFlag = null; 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;拷贝函数
</code> 
    *@param other QAsnModifySPRingOAMRpt 实例对象
    */ 
    public QAsnModifySPRingOAMRpt(QAsnModifySPRingOAMRpt other)
    {
        // The result gets its own list object built by the list's copy constructor rather than
        // sharing other's.
        this.modifyOAMList = new QAsnSPRingOAMInfoList(other.modifyOAMList); 
        // The flag bytes are copied into a new array of the same length; a null flag in other
        // leaves this one null.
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
        // seq_nr ties this opening call to the finishedBy call at the end; the fields written
        // between them form the sequence's content.
        int seq_nr = enc.serializeSequence(); 
        this.modifyOAMList.serialize(enc); 
        if ( this.strTaskFlag != null )
        {
            // Tag (2, 0) marks the optional flag; deserialize looks for the same tag, so the two
            // numbers must stay equal.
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
        // The list is read first because serialize writes it first; reading in another order would
        // misplace the fields.
        int seq_nr = dec.deserializeSequence(); 
        this.modifyOAMList.deserialize(dec); 
        // The flag is decoded only when isNextOptional returns false for tag (2, 0); if not,
        // strTaskFlag keeps its previous value.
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
        // Fields print at indent + 2 spaces and the closing brace at indent spaces with no
        // newline; at indent 0, fields start after 2 spaces and the brace sits in the first
        // column.
        os.println("{ -- SEQUENCE --"); 
        for ( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print(' '); 
        }
        os.print("modifyOAMList = "); 
        this.modifyOAMList.print(os, indent + 2); 
        os.println(','); 
        // The flag line is written only when a flag is present, so a result without one prints
        // just the list.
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
        // toString renders at indent 0 into memory and decodes the result with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        PrintStream ps = new PrintStream(baos); 
        print(ps); 
        ps.close(); 
        return baos.toString(); 
    }
}
