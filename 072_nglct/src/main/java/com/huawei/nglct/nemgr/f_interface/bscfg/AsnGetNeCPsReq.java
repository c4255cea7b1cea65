/*
 * Carries a request made of a user ID and a list of network element IDs, and converts it to and
 * from an encoded sequence. serialize writes userID and then lets neIDList write itself inside the
 * same sequence. deserialize reads them back in that order, filling the existing neIDList object.
 * print shows both fields, handing the list the deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义请求消息AsnGetNeCPsReq的结构<br> 
 * 通过类里面的变量定义请求消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNeCPsReq
    implements FStruct
{
    /**
     * 用户ID
     */
    public int userID;
    
    /**
     * 网元ID列表
     */
    public AsnNEIDList neIDList;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNeCPsReq()
    {
        // neIDList is created here so that serialize, deserialize and print can use it straight
        // away; deserialize fills this object instead of replacing it.
        neIDList = new AsnNEIDList();
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            请求参数
     */
    public AsnGetNeCPsReq(AsnGetNeCPsReq arg)
    {
        userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the copy does not share the list
        // object held by arg.
        neIDList = new AsnNEIDList(arg.neIDList); 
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
        enc.serializeInteger(userID);
        // The list writes its own encoding after userID, inside this request's sequence.
        neIDList.serialize(enc);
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
        userID = dec.deserializeIntegerAsInt();
        // The order of reading matches serialize, with userID first and the list second, because
        // fields are taken by position.
        neIDList.deserialize(dec);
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
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("userID" + " = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neIDList" + " = ");
        // The list is handed indent + 2, the same depth used for the field names of this request.
        neIDList.print(os, indent + 2);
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

} // class AsnGetNeCPsReq
