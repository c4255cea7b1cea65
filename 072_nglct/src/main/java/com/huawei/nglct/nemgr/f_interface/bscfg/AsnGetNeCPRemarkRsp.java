/*
 * Carries a response made of a network element ID, a result and a list of board remarks, and
 * converts it to and from an encoded sequence. serialize writes neID first, then has result and
 * cpRemarkList write themselves, all inside one sequence. deserialize reads them in the same order
 * into the objects created by the constructor. print writes a header line and then nests result
 * and the list under the response at the deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于定义回应消息AsnGetNeCPRemarkRsp的结构<br> 
 * 通过类里面的变量定义回应消息的各种参数<br>
 * 通过序列化与反序列化向二进制流写入数据与从二进制流读取数据<br>
 */
@Deprecated
public class AsnGetNeCPRemarkRsp
    implements FStruct
{
    /**
     * 网元ID
     */
    public int neID;
    
    /**
     * 返回值详细信息
     */
    public AsnSingleReturn result;
    
    /**
     * 单板备注列表
     */
    public AsnCPRemarkList cpRemarkList;

    /**
     * 默认构造函数<br>
     */
    public AsnGetNeCPRemarkRsp()
    {
        // Both nested objects are created here, so that deserialize can fill them in place and
        // serialize and print never meet a null.
        result = new AsnSingleReturn();
        cpRemarkList = new AsnCPRemarkList();
    }

    /**
     * 拷贝构造函数<br>
     * 
     * @param arg
     *            被拷贝的对象
     */
    public AsnGetNeCPRemarkRsp(AsnGetNeCPRemarkRsp arg)
    {
        neID = arg.neID;
        // result and cpRemarkList are rebuilt through their copy constructors, so the copy does
        // not share those objects with arg.
        result = new AsnSingleReturn(arg.result); 
        cpRemarkList = new AsnCPRemarkList(arg.cpRemarkList); 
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
        // neID comes ahead of result in this sequence; deserialize reads the same order, so the
        // two methods must be changed together.
        enc.serializeInteger(neID);
        result.serialize(enc);
        cpRemarkList.serialize(enc);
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
        neID = dec.deserializeIntegerAsInt();
        result.deserialize(dec);
        // The remark list reads its own part of the encoding, after result and before finishedBy
        // closes this sequence.
        cpRemarkList.deserialize(dec);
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
        // The header is printed with no indent, unlike the field lines that follow it.
        os.println("-- asn file name: " + "AsnGetNeCPRemarkRsp" + " --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("neID" + " = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("result" + " = ");
        result.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii){os.print(' ');}
        os.print("cpRemarkList" + " = ");
        // The list is handed indent + 2, the same depth used for the field names of this response.
        cpRemarkList.print(os, indent + 2);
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

} // class AsnGetNeCPRemarkRsp
