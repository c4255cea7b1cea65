/*
 * Carries a request to modify SPRing OAM entries, with a user ID, a list of OAM entries and an
 * optional task-flag byte string, and converts it to and from the form handled by the fstru
 * Encoder and Decoder. serialize and deserialize walk the three fields in the same order inside
 * one sequence, so any change to one must be mirrored in the other. The two print methods and
 * toString render the same fields as indented text, and the nested list prints itself one level
 * deeper.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;修改SpringOAM
</code> 
 */

public class QAsnModifySPRingOAMReq
    implements FStruct
{

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;用户标识
</code> 
    */ 
    public int iUserID;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;要修改的OAM列表
参见QAsnSPRingOAMInfoList定义
</code> 
    */ 
    public QAsnSPRingOAMInfoList modifyOAMList;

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
    public QAsnModifySPRingOAMReq()
    {
        // -1 marks a user ID that has not been set; deserialize keeps it when the decoder yields
        // no integer.
        this.iUserID = -1; 
        this.modifyOAMList = new QAsnSPRingOAMInfoList(); 
        // A null flag means the optional field is left out of both the encoding and the printout.
        this.strTaskFlag = null; 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;拷贝函数
</code> 
    *@param other QAsnModifySPRingOAMReq 实例对象
    */ 
    public QAsnModifySPRingOAMReq(QAsnModifySPRingOAMReq other)
    {
        this.iUserID = other.iUserID; 
        // The list is rebuilt through its own copy constructor, so the new request does not hold
        // other's list object.
        this.modifyOAMList = new QAsnSPRingOAMInfoList(other.modifyOAMList); 
        // The flag array is copied byte for byte, so later edits to either array do not show in
        // the other; a null flag stays null.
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
        // The number returned here opens the sequence and must be passed to finishedBy after the
        // last field, so every field written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(BigInteger.valueOf(this.iUserID)); 
        this.modifyOAMList.serialize(enc); 
        if ( this.strTaskFlag != null )
        {
            // The flag goes out under the implicit tag built from (2, 0); deserialize checks that
            // same tag to learn whether the flag was sent.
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
        // A null result leaves iUserID unchanged; a value outside int range keeps only its low 32
        // bits through intValue.
        bi3 = dec.deserializeInteger();
        if ( null != bi3)
        {
            this.iUserID = bi3.intValue();
        }            
        this.modifyOAMList.deserialize(dec); 
        // The flag is read only when isNextOptional reports false for tag (2, 0); otherwise
        // strTaskFlag keeps its current value, null on a freshly built request.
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
        // Each field goes on its own line after indent + 2 spaces, and the closing brace follows
        // indent spaces with no trailing newline; with indent 4, fields start after 6 spaces and
        // the brace after 4.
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
        os.print("modifyOAMList = "); 
        // The list is passed indent + 2, the same indent this field's name starts at, so its inner
        // lines nest under it.
        this.modifyOAMList.print(os, indent + 2); 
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
        // Renders through print at indent 0; ByteArrayOutputStream.toString decodes the bytes with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        PrintStream ps = new PrintStream(baos); 
        print(ps); 
        ps.close(); 
        return baos.toString(); 
    }
}
