/*
 * Carries a request to modify SPRing rings, with a user ID, a list of ring base-info entries and
 * an optional task-flag byte string, and converts it to and from the form handled by the fstru
 * Encoder and Decoder. serialize writes the three fields in a fixed order inside one sequence, and
 * deserialize reads them back in that same order. print and toString give an indented text view,
 * and the nested ring list prints itself one level deeper.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingBaseInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;修改ring请求
</code> 
 */

public class QAsnModifySPRingReq
    implements FStruct
{

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;用户标识,使用管理资源ID设置.
</code> 
    */ 
    public int iUserID;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;具体信息
参见SPRingBaseInfoList定义
</code> 
    */ 
    public QAsnSPRingBaseInfoList modifyRingInfoList;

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
    public QAsnModifySPRingReq()
    {
        // -1 means the user ID has not been set; it stays -1 after deserialize if the decoder
        // yields no integer.
        this.iUserID = -1; 
        this.modifyRingInfoList = new QAsnSPRingBaseInfoList(); 
        // A null flag keeps the optional field out of the encoding and the printout.
        this.strTaskFlag = null; 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;拷贝函数
</code> 
    *@param other QAsnModifySPRingReq 实例对象
    */ 
    public QAsnModifySPRingReq(QAsnModifySPRingReq other)
    {
        this.iUserID = other.iUserID; 
        // The ring list is rebuilt with its copy constructor, so the copy does not hold other's
        // list object.
        this.modifyRingInfoList = new QAsnSPRingBaseInfoList(other.modifyRingInfoList); 
        // Flag bytes are duplicated into a fresh array, so edits to one request's flag do not
        // reach the other; null stays null.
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
        // The value from serializeSequence must be passed to finishedBy after the last field to
        // close this sequence.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(BigInteger.valueOf(this.iUserID)); 
        this.modifyRingInfoList.serialize(enc); 
        if ( this.strTaskFlag != null )
        {
            // Tag (2, 0) marks the optional flag on the wire; deserialize tests that tag to detect
            // it.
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
        // If the decoder returns null, iUserID keeps its current value; intValue keeps only the
        // low 32 bits of a larger number.
        bi3 = dec.deserializeInteger();
        if ( null != bi3)
        {
            this.iUserID = bi3.intValue();
        }            
        this.modifyRingInfoList.deserialize(dec); 
        // The flag is decoded only when isNextOptional returns false for tag (2, 0); otherwise
        // strTaskFlag is left unchanged.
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
        // Fields are written at indent + 2 spaces and the closing brace at indent spaces without a
        // newline; at indent 4, fields start after 6 spaces and the brace after 4.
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
        os.print("modifyRingInfoList = "); 
        // The ring list is given indent + 2, the indent its field name starts at, so its own lines
        // nest beneath it.
        this.modifyRingInfoList.print(os, indent + 2); 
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
        // toString prints at indent 0 into a byte buffer and decodes it with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        PrintStream ps = new PrintStream(baos); 
        print(ps); 
        ps.close(); 
        return baos.toString(); 
    }
}
