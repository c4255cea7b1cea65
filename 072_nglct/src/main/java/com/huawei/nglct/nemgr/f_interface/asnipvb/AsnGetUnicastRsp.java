/*
 * Response for a unicast query that bundles a result, a flag choosing VLAN or physical-port
 * unicast, and a list of forwarding entries. The three are encoded and decoded as one sequence in
 * that fixed order, and print writes them as indented text with nested parts two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetUnicastRsp implements FStruct
{
    /** 网元返回结果 */
    public AsnSingleReturn result = new AsnSingleReturn();
    /** 是否为vlan单播（否则为物理端口单播） */
    public boolean isVlanUnicast;
    /** 转发信息列表 */
    public AsnUnicastList routeList = new AsnUnicastList();

    // constructors
    public AsnGetUnicastRsp() {}

    /** 克隆构造 */
    public AsnGetUnicastRsp(final AsnGetUnicastRsp arg)
    {
        this.result = new AsnSingleReturn(arg.result);
        // The boolean is copied by value, while the result and list are rebuilt as new objects so
        // the copy does not hold the source's containers.
        this.isVlanUnicast = arg.isVlanUnicast;
        this.routeList = new AsnUnicastList(arg.routeList);
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        // The flag sits between the result and the list, so the decoder must read it at exactly
        // this point or the list would be decoded from the wrong position.
        enc.serializeBoolean(this.isVlanUnicast);
        this.routeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // Fields are read back result, flag, list, matching serialize.
        this.isVlanUnicast = dec.deserializeBoolean();
        this.routeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("result = ");
        this.result.print(os,indent + 2);
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("isVlanUnicast = ");
        // print(boolean) writes the flag as the text true or false.
        os.print(this.isVlanUnicast);
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("routeList = ");
        // The list prints at indent + 2 with its own header, entries and closing brace.
        this.routeList.print(os,indent + 2);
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
