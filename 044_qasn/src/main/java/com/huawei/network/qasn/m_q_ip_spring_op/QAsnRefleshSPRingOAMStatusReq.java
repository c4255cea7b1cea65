/*
 * Carries a request to refresh the OAM status of SPRing rings, with a list of ring keys, a user ID
 * and an optional integer bestEffort, and converts it to and from the form handled by the fstru
 * Encoder and Decoder. Unlike the other requests here, the key list comes before the user ID, and
 * serialize and deserialize must keep that order. The optional field is an Integer, so null means
 * absent, and print and toString render all the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnSPRingKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;刷新SPRing OAM状态请求
</code> 
 */

public class QAsnRefleshSPRingOAMStatusReq
    implements FStruct
{

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;需要刷新状态的ring列表
</code> 
    */ 
    public QAsnSPRingKeyList ringKeyList;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;用户标识，使用管理资源ID设置。
</code> 
    */ 
    public int iUserID;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;是否需要全程最优
</code> 
    */ 
    public Integer bestEffort;

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;构造函数
</code> 
    */ 
    public QAsnRefleshSPRingOAMStatusReq()
    {
        this.ringKeyList = new QAsnSPRingKeyList(); 
        this.iUserID = -1; 
        // Null means bestEffort is absent; serialize then writes no optional field and print
        // writes no line for it.
        this.bestEffort = null; 
    }

    /** 
    *<code>&nbsp;&nbsp;&nbsp;&nbsp;拷贝函数
</code> 
    *@param other QAsnRefleshSPRingOAMStatusReq 实例对象
    */ 
    public QAsnRefleshSPRingOAMStatusReq(QAsnRefleshSPRingOAMStatusReq other)
    {
        // The key list is rebuilt with its copy constructor, so the copy does not hold other's
        // list object.
        this.ringKeyList = new QAsnSPRingKeyList(other.ringKeyList); 
        this.iUserID = other.iUserID; 
        // Integer values cannot change, so sharing the reference is enough here; a null bestEffort
        // stays null.
        if ( other.bestEffort != null )
        {
            this.bestEffort = other.bestEffort; 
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
        // The number returned here must be passed to finishedBy after the optional field to close
        // the sequence.
        int seq_nr = enc.serializeSequence(); 
        this.ringKeyList.serialize(enc); 
        enc.serializeInteger(BigInteger.valueOf(this.iUserID)); 
        if ( this.bestEffort != null )
        {
            // The optional integer goes out under implicit tag (2, 0); deserialize tests that tag
            // to decide whether it is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 
            enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue())); 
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
        // The key list is read before the user ID to match the write order in serialize.
        this.ringKeyList.deserialize(dec);
        BigInteger bi1;
        bi1 = dec.deserializeInteger();
        // A null from the decoder leaves iUserID at its current value, -1 on a freshly built
        // request; intValue keeps only the low 32 bits of larger numbers.
        if ( null != bi1)
        {
            this.iUserID = bi1.intValue();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            // bestEffort is set to 0 before decoding, so if the tag is seen but the decoder
            // returns null the field still reads 0 rather than null; a decoded 1, for example,
            // replaces it with 1.
            this.bestEffort = new Integer(0); 
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            {
	            BigInteger bi2;
	            bi2 = dec.deserializeInteger();
	            if ( null != bi2)
	            {
	            	this.bestEffort = bi2.intValue();
	            }      
            }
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
        // newline; with indent 2, fields start after 4 spaces and the brace after 2.
        os.println("{ -- SEQUENCE --"); 
        for ( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print(' '); 
        }
        os.print("ringKeyList = "); 
        this.ringKeyList.print(os, indent + 2); 
        os.println(','); 
        for ( int ii = 0; ii < indent + 2; ii++ )
        {
            os.print(' '); 
        }
        os.print("iUserID = "); 
        os.print(this.iUserID); 
        os.println(','); 
        // The bestEffort line appears only when the field holds a value.
        if ( this.bestEffort != null )
        {
            for ( int ii = 0; ii < indent + 2; ii++ )
            {
                os.print(' '); 
            }
            os.print("bestEffort = "); 
            os.print(this.bestEffort.toString()); 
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
        // toString prints at indent 0 into memory and decodes the bytes with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        PrintStream ps = new PrintStream(baos); 
        print(ps); 
        ps.close(); 
        return baos.toString(); 
    }
}
