/*
 * Response pairing a result with a list of per-VB entries and encoding them as one sequence,
 * result first. Both parts are created with the instance, so deserialize fills existing objects,
 * and each part prints itself at two extra spaces of indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetEtherMACDisblRsp implements FStruct
{
    /** 结果 */
    public AsnSingleReturn result = new AsnSingleReturn();
    /** 单个VB的mac禁用信息 */
    public AsnVBUnitList strctSglRst = new AsnVBUnitList();

    // constructors
    public AsnGetEtherMACDisblRsp() {}

    /** 克隆构造 */
    public AsnGetEtherMACDisblRsp(final AsnGetEtherMACDisblRsp arg)
    {
        this.result = new AsnSingleReturn(arg.result);
        // The copy gets a new list object built from the source list, so adding or removing
        // entries on one response does not change the other's list.
        this.strctSglRst = new AsnVBUnitList(arg.strctSglRst);
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        // The result is written before the list, and deserialize reads them in the same order.
        this.strctSglRst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.strctSglRst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("result = ");
        this.result.print(os,indent + 2);
        // The comma ends the result's nested output, which leaves the line open after its closing
        // brace.
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("strctSglRst = ");
        // The list prints its own header and entries at indent + 2, so its closing brace lines up
        // with this label.
        this.strctSglRst.print(os,indent + 2);
        os.println();
        for ( int ii = 0; ii < indent; ii++ ){ os.print(' '); }
        os.print('}');
    }

    /** 输出成员内容 */
    public void print(PrintStream os)
    {
        this.print(os,0);
    }
    
}
