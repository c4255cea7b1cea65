/*
 * Holds a request made of three ints, userID, neID and slotID, and converts it to and from an
 * encoded sequence. serialize writes the three ints in that order inside one sequence, and
 * deserialize reads them back by position in the same order. The copy constructor copies each int,
 * and print writes a header line followed by an indented text form of the fields.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义请求消息AsnGetNeCPRemarkReq的结构<br> 
 * 通过类里面的变量定义请求消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNeCPRemarkReq
    implements FStruct
{
    /**
     * 用户ID
     */
    public int userID;
    
    /**
     * 网元ID
     */
    public int neID;
    
    /**
     * 槽位ID
     */
    public int slotID;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNeCPRemarkReq()
    {
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            请求参数
     */
    public AsnGetNeCPRemarkReq(AsnGetNeCPRemarkReq arg)
    {
        // All fields are ints, so plain assignment gives an independent copy; a null arg throws
        // NullPointerException on this first access.
        userID = arg.userID;
        neID = arg.neID;
        slotID = arg.slotID;
    }

    /**
     * 序列化<br>
     * 
     * @param enc
     *            数据编码类
     * @throws FStruException
     *             序列化异常：编码过程中发生异常
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int tmp_seq_nr;
        tmp_seq_nr = enc.serializeSequence();
        // The ints go out as userID, neID, slotID; deserialize takes them back by position, so
        // reordering here without doing the same there would mix up the IDs.
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.finishedBy(tmp_seq_nr);
    }

    /**
     * 读取二进制流<br>
     * 
     * @param dec
     *            数据解码类
     * @throws FStruException
     *             反序列化异常：解码过程中发生异常
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int tmp_seq_nr;
        // The sequence number returned here is passed to finishedBy only after all three ints have
        // been read.
        tmp_seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        dec.finishedBy(tmp_seq_nr);
    }

    /**
     * 打印数据
     * 
     * @param os
     *            打印输出流
     * @param indent
     *            缩进
     */
    public void print(PrintStream os, int indent)
    {
        // The header names the structure and is printed with no indent, whatever indent is given.
        os.println("-- asn file name: " + "AsnGetNeCPRemarkReq" + " --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("userID" + " = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neID" + " = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("slotID" + " = ");
        os.print(slotID);
        os.println();
        // With indent 4 the field lines start with six spaces and the closing brace with four; no
        // newline follows the brace.
        for(int ii = 0; ii < indent; ++ii){os.print(' ');}
        os.print('}');
    }

    /**
     * 打印数据
     * 
     * @param os
     *            打印输出流
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

} // class AsnGetNeCPRemarkReq
