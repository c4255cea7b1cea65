/*
 * Holds one EAPE record of seven integers and five path indexes, writes it to an encoder as a
 * single sequence, reads it back from a decoder, and renders it as indented text. serialize and
 * deserialize walk the twelve fields in one fixed order, and that order is the wire layout, so the
 * two methods must always change together. Integer fields start at -1 and path indexes start as
 * fresh objects, so a field the decoder does not supply keeps that default. toString builds its
 * text by calling print, so the two always produce the same output.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 信号平台提供波长的调优波长数据
 * 
 * 
 */
public class QAsnEapeData implements FStruct
{
    // EAPE数据ID
	public int         eapeID = -1;
    // 光层主用方向创建的光通道通数据
	public QAsnPathIndex srcOtuPathIdx = new QAsnPathIndex();
    // 光层主用方向创建的交叉索引。
	public QAsnPathIndex srcMainPathIdx = new QAsnPathIndex();
	// 主用路径使用的波段号
	public int srcMainWaveBand = -1;
	// 主用路径使用的波长号
	public int srcMainWaveLenNO = -1;
	// 备用路径通道数据
	public QAsnPathIndex srcSparePathIdx = new QAsnPathIndex();
	// 备用路径使用的波段号
	public int srcSpareWaveBand = -1;
	// 备用路径使用的波长号
	public int srcSpareWaveLenNO = -1;
    // 创建选择路径的交叉索引
	public QAsnPathIndex snkSelectPathIdx = new QAsnPathIndex();
    // 客户信号时klo层创建的下路路径ODUK通道索引。为ODUk时
	public QAsnPathIndex snkOtuPathIdx = new QAsnPathIndex();
	// 是否自动(保护场景使用)
    public int       autoFlag=-1;
    // EAPE数据状态
    public int       state=-1;

    /**
     * 构造函数
     */
    public QAsnEapeData()
    {}
    
    /**
     * 拷贝构造函数
     */
    public QAsnEapeData(QAsnEapeData arg)
    {
    	// The int fields are copied by value, while each path index is rebuilt through its own
    	// copy constructor, so the copy gets its own QAsnPathIndex instances rather than arg's
    	// objects.
    	this.eapeID = arg.eapeID;
    	this.srcOtuPathIdx = new QAsnPathIndex(arg.srcOtuPathIdx);
    	this.srcMainPathIdx = new QAsnPathIndex(arg.srcMainPathIdx);
    	this.srcMainWaveBand = arg.srcMainWaveBand;
    	this.srcMainWaveLenNO = arg.srcMainWaveLenNO;
    	this.srcSparePathIdx = new QAsnPathIndex(arg.srcSparePathIdx);
    	this.srcSpareWaveBand = arg.srcSpareWaveBand;
    	this.srcSpareWaveLenNO = arg.srcSpareWaveLenNO;
    	this.snkSelectPathIdx = new QAsnPathIndex(arg.snkSelectPathIdx);
    	this.snkOtuPathIdx = new QAsnPathIndex(arg.snkOtuPathIdx);
    	this.autoFlag = arg.autoFlag;
    	this.state = arg.state;

    }    

    /**
     * 序列化方法
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies the opened sequence and is passed back to finishedBy
        // at the end; every field written between the two calls belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        
        // The wire order is eapeID, srcOtuPathIdx, srcMainPathIdx, main band, main wavelength,
        // srcSparePathIdx, spare band, spare wavelength, snkSelectPathIdx, snkOtuPathIdx,
        // autoFlag, state; deserialize reads in exactly this order, so moving one field shifts
        // every later one.
        enc.serializeInteger(BigInteger.valueOf(eapeID));
        srcOtuPathIdx.serialize(enc);
        srcMainPathIdx.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(srcMainWaveBand));
        enc.serializeInteger(BigInteger.valueOf(srcMainWaveLenNO));
        srcSparePathIdx.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(srcSpareWaveBand));
        enc.serializeInteger(BigInteger.valueOf(srcSpareWaveLenNO));
        snkSelectPathIdx.serialize(enc);
        snkOtuPathIdx.serialize(enc);    
        enc.serializeInteger(BigInteger.valueOf(autoFlag));
        enc.serializeInteger(BigInteger.valueOf(state));
        
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // The read order mirrors serialize field for field; reading out of order would put values
        // into the wrong fields.
        int seq_nr = dec.deserializeSequence();
        
        BigInteger biEapeID = dec.deserializeInteger();
        // A null integer leaves the field at its current value, which is -1 on a freshly
        // constructed object; intValue keeps only the low 32 bits if the encoded number is wider
        // than an int.
        if (null != biEapeID)
        {
        	eapeID = biEapeID.intValue();
        }    
        // Path indexes are decoded in place into the objects created at field initialisation, so
        // these fields must not be null when deserialize runs.
        srcOtuPathIdx.deserialize(dec);
        srcMainPathIdx.deserialize(dec);
        BigInteger biSrcMainWaveBand = dec.deserializeInteger();
        if (null != biSrcMainWaveBand)
        {
        	srcMainWaveBand = biSrcMainWaveBand.intValue();
        }    
        BigInteger biSrcMainWaveLenNO = dec.deserializeInteger();
        if (null != biSrcMainWaveLenNO)
        {
        	srcMainWaveLenNO = biSrcMainWaveLenNO.intValue();
        }    
        srcSparePathIdx.deserialize(dec);
        BigInteger biSrcSpareWaveBand = dec.deserializeInteger();
        if (null != biSrcSpareWaveBand)
        {
        	srcSpareWaveBand = biSrcSpareWaveBand.intValue();
        }    
        BigInteger biSrcSpareWaveLenNO = dec.deserializeInteger();
        if (null != biSrcSpareWaveLenNO)
        {
        	srcSpareWaveLenNO = biSrcSpareWaveLenNO.intValue();
        }    
        snkSelectPathIdx.deserialize(dec);
        snkOtuPathIdx.deserialize(dec);    
        BigInteger biAutoFlag = dec.deserializeInteger();
        if (null != biAutoFlag)
        {
        	autoFlag = biAutoFlag.intValue();
        }
        BigInteger biState = dec.deserializeInteger();
        if (null != biState)
        {
        	state = biState.intValue();
        }
        
        // Ends the sequence opened above using the same number; its boolean result is ignored
        // here, whereas the list's deserialize loop tests it.
        dec.finishedBy(seq_nr);
    }

    /**
     *  打印方法
     */
    public void print(PrintStream os, int indent) 
    {
            // The header goes on the current line because the caller has already printed the
            // indentation or a "name = " prefix; with indent 0 every field line starts with two
            // spaces.
            os.println("{ -- SEQUENCE --");

            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("eapeID = ");
                os.print(eapeID);    
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcOtuPathIdx = ");
            // Nested objects print at indent + 2, so with indent 0 their own fields start at four
            // spaces and their closing brace sits at two.
            srcOtuPathIdx.print(os, indent + 2);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcMainPathIdx = ");
            srcMainPathIdx.print(os, indent + 2);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcMainWaveBand = ");
                os.print(srcMainWaveBand);    
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcMainWaveLenNO = ");
                os.print(srcMainWaveLenNO);    
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcSparePathIdx = ");
            srcSparePathIdx.print(os, indent + 2);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcSpareWaveBand = ");
                os.print(srcSpareWaveBand);    
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("srcSpareWaveLenNO = ");
                os.print(srcSpareWaveLenNO);    
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("snkSelectPathIdx = ");
            snkSelectPathIdx.print(os, indent + 2);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("snkOtuPathIdx = ");
            snkOtuPathIdx.print(os, indent + 2);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("autoFlag = ");
            os.print(autoFlag);
            os.println(',');
        
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("state = ");
                os.print(state);    
            // state is the last field, so its line ends without a comma.
            os.println();
        
            // The closing brace goes at the caller's indent with no newline, leaving any comma or
            // line break to the enclosing print.
            for (int ii = 0; ii < indent; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os)
    {
            // Top-level printing starts at indent 0.
            print(os, 0);
    }
    
    /**
     * toString（）
     */
    public String toString()
    {
        // print writes into an in-memory buffer; both the PrintStream and baos.toString use the
        // platform default charset, so bytes are encoded and decoded the same way.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        // Closing flushes the PrintStream, so the buffer holds all the printed text before it is
        // read.
        ps.close();

            return (baos.toString());
    }
}
