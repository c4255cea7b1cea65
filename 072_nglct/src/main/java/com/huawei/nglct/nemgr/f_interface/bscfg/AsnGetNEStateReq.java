/*
 * Carries a request made of a user ID and a list of network element IDs, and converts it to and
 * from an encoded sequence. serialize writes userID and then has neList write itself inside the
 * same sequence. deserialize reads them back in that order, filling the existing neList object
 * rather than replacing it. print nests the list under the request and hands it the deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义请求消息AsnGetNEStateReq的结构<br> 
 * 通过类里面的变量定义请求消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNEStateReq
    implements FStruct
{
    /**
     * 用户ID
     */
    public int userID;
    
    /**
     * 网元ID列表
     */
    public AsnNEIDList neList;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNEStateReq()
    {
        // neList is created here so that serialize, deserialize and print can use it at once;
        // deserialize fills this object instead of assigning a new one.
        neList = new AsnNEIDList();
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            请求参数
     */
    public AsnGetNEStateReq(AsnGetNEStateReq arg)
    {
        userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the copy does not share the list
        // object held by arg.
        neList = new AsnNEIDList(arg.neList); 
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
        // The list writes its own encoding inside this request's sequence, after userID and before
        // finishedBy closes the sequence.
        neList.serialize(enc);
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
        neList.deserialize(dec);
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
        os.print("neList" + " = ");
        // The list is handed indent + 2, the same depth used for the field names of this request.
        neList.print(os, indent + 2);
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

} // class AsnGetNEStateReq
