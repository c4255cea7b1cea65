/*
 * Carries a response made of a result and a list of slot types, and converts it to and from an
 * encoded sequence. serialize opens one sequence and has result and neSlotTypeList each write
 * themselves inside it, in that order. deserialize reads them back in the same order into the
 * objects made by the constructor. print nests both objects under the response at the deeper
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义回应消息AsnGetNeCPsRsp的结构<br> 
 * 通过类里面的变量定义回应消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNeCPsRsp
    implements FStruct
{
    /**
     * 返回值详细信息
     */
    public AsnSingleReturn result;
    
    /**
     * 网元槽位类型列表
     */
    public AsnNESlotTypeList neSlotTypeList;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNeCPsRsp()
    {
        // Both nested objects are created here, so deserialize can fill them in place and
        // serialize and print never meet a null.
        result = new AsnSingleReturn();
        neSlotTypeList = new AsnNESlotTypeList();
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            被拷贝的对象
     */
    public AsnGetNeCPsRsp(AsnGetNeCPsRsp arg)
    {
        // Both fields are rebuilt through their copy constructors, so the copy does not share
        // these objects with arg.
        result = new AsnSingleReturn(arg.result); 
        neSlotTypeList = new AsnNESlotTypeList(arg.neSlotTypeList); 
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
        // result must come before the slot type list, because deserialize takes the parts back by
        // position in this order.
        result.serialize(enc);
        neSlotTypeList.serialize(enc);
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
        result.deserialize(dec);
        // The list reads its own part of the encoding, and only then does finishedBy close this
        // sequence.
        neSlotTypeList.deserialize(dec);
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
        os.print("result" + " = ");
        result.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neSlotTypeList" + " = ");
        // The list is handed indent + 2, the same depth used for the field names here; with indent
        // 0 the closing brace below gets no leading spaces.
        neSlotTypeList.print(os, indent + 2);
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

} // class AsnGetNeCPsRsp
