/*
 * Holds an overall integer result code plus a list of per-node results, and converts them to and
 * from the fstru binary form as one sequence: the code first, then the list, which encodes its own
 * elements. serialize and deserialize walk the fields in the same order, so a change to one must
 * be made to the other. print writes an indented text dump and hands the list an indent two
 * larger, so nested lines sit under their field.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * AsnNodeResp.java
 * 批量管理节点响应消息
 *
 */

@Deprecated
public class AsnNodeResp implements FStruct {

    /**
     *操作的结果的状态值
     */
    public int                 iReturnCode;

    /**
     *操作结果列表
     */
    public AsnNodeRespSeqOf lstResult = new AsnNodeRespSeqOf();
    
    /**
     *constructor
     */
    public AsnNodeResp () {
    }

    /**
     *constructor
     *@param  arg  源数据体
     */
    public AsnNodeResp (AsnNodeResp arg) {
        // The new list is a separate Vector, but AsnNodeRespSeqOf's copy constructor puts the same
        // element objects into it, so entries stay shared with the source; a null source throws
        // NullPointerException here.
        this.iReturnCode = arg.iReturnCode;
        this.lstResult = new AsnNodeRespSeqOf(arg.lstResult);
    }

    /**
     *将类转换为二进制流格式的接口方法
     *@param   enc  fstru编码器对象【out】
     *
     *@exception  FStruException  编码失败
     * */
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr;
        // The number returned here marks the open sequence and is handed back to finishedBy only
        // after the last field is written.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        lstResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     *填充类中数据的接口方法
     *@param   dec  fstru解码器对象【in】
     *
     *@exception  FStruException  解码失败
     * */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        iReturnCode = dec.deserializeIntegerAsInt();
        lstResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     *控制台打印
     *@param   os  输出流对象
     *@param   indent  阶梯缩进值
     * */
    public void print (PrintStream os, int indent) {
        // The two header lines ignore indent; only the field lines get indent+2 spaces and the
        // closing brace gets indent spaces.
        os.println("-- asn file name: AsnNodeResp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
            os.print("iReturnCode = ");
            os.print(iReturnCode);
            os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
            os.print("lstResult = ");
            lstResult.print(os, indent + 2);
            os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }
}
