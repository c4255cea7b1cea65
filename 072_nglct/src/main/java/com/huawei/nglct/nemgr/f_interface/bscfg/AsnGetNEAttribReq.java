/*
 * Holds a request made of two ints, userID and id, and converts it to and from an encoded sequence
 * through the Encoder and Decoder. serialize writes userID and then id inside one sequence, and
 * deserialize reads them back in that same order, so the two methods must change together. The
 * copy constructor copies both ints, and print writes a header line followed by an indented text
 * form of the two fields.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义请求消息AsnGetNEAttribReq的结构<br> 
 * 通过类里面的变量定义请求消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNEAttribReq
    implements FStruct
{
    /**
     * 用户ID
     */
    public int userID;
    
    /**
     * 网元ID
     */
    public int id;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNEAttribReq()
    {
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            请求参数
     */
    public AsnGetNEAttribReq(AsnGetNEAttribReq arg)
    {
        userID = arg.userID;
        id = arg.id;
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
        // The number returned when the sequence is opened is kept and handed to finishedBy after
        // the last field, pairing the end of the sequence with this start.
        tmp_seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(id);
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
        tmp_seq_nr = dec.deserializeSequence();
        // Fields are read by position in the order serialize wrote them; swapping these two lines
        // would put the user ID into id and the reverse.
        userID = dec.deserializeIntegerAsInt();
        id = dec.deserializeIntegerAsInt();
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
        // The header line is printed with no indent, whatever indent is given.
        os.println("-- asn file name: " + "AsnGetNEAttribReq" + " --");
        os.println("{ -- SEQUENCE --");
        // With indent 0 each field line starts with two spaces and the closing brace with none; no
        // newline follows the brace, so the caller ends that line.
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("userID" + " = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("id" + " = ");
        os.print(id);
        os.println();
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

} // class AsnGetNEAttribReq
