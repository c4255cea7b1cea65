/*
 * Holds the result of one VSI MAC learning test, a resource key and an integer status, encoded as
 * a SEQUENCE of those two mandatory fields in that order. deserialize reads them in the order
 * serialize writes them. print and toString give a nested text form.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VSI MAC地址过程测试结果类
 * @see QAsnVplsMacStudyResultInfo
 */
public class QAsnVplsMacStudyResultInfo implements FStruct
{
    /**
     * VPLS对象标识符
     */
    public QAsnUniResID vsiKey = new QAsnUniResID();
    
    /**
     * VPLS测试状态
     */
    public int iOperStatus = -1;
    
    /**
     * 构造函数
     */
    public QAsnVplsMacStudyResultInfo()
    {
    }
    
    /**
     * 构造函数
     * @param left 复制值
     */
    public QAsnVplsMacStudyResultInfo(QAsnVplsMacStudyResultInfo left)
    {
        // The key is copied into a new QAsnUniResID, so the copy does not share it with left.
        this.vsiKey = new QAsnUniResID(left.vsiKey);
        this.iOperStatus = left.iOperStatus;
    }
    
    /**
     * 编码
     * @param enc Encoder
     * @throws FStruException FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        vsiKey.serialize(enc);
        // The status is written on every call, so a result whose status was never set sends -1.
        enc.serializeInteger(BigInteger.valueOf(iOperStatus));
        enc.finishedBy(seq_nr);
    }
    
    /**
     * 解码
     * @param dec Decoder
     * @throws FStruException FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        vsiKey.deserialize(dec);
        BigInteger operStatus = dec.deserializeInteger();
        // A null decoded integer leaves iOperStatus unchanged, which is -1 on a new object.
        // intValue keeps only the low 32 bits of values outside the int range.
        if (null != operStatus) {
            this.iOperStatus = operStatus.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * 打印
     * @param os PrintStream
     * @param indent indent
     */
    public void print(PrintStream os, int indent)
    {
        // With status 3 at indent 0, the output is "{ -- SEQUENCE --", "  vsiKey = ...,", "
        // iOperStatus = 3", "}".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("vsiKey = ");
        vsiKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iOperStatus = ");
        os.print(iOperStatus);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /**
     * 打印
     * @param os PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * toString
     * @return String
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
