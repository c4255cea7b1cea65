/*
 * Pairs an ethernet interface identifier with an attribute value and encodes both as one sequence.
 * Encoding, decoding and printing of each part are handed to the nested types. Both nested objects
 * are created with the instance, so deserialize fills them in place.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asnattrib.AsnAttribValue;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEtherIFAttrVal implements FStruct
{
    /** 以太接口ID */
    public AsnEtherIF etherif = new AsnEtherIF();
    /** 属性值结构体 */
    public AsnAttribValue attrValue = new AsnAttribValue();

    // constructors
    public AsnEtherIFAttrVal() {}

    /** 克隆构造 */
    public AsnEtherIFAttrVal(final AsnEtherIFAttrVal arg)
    {
        // Both parts are rebuilt through their copy constructors, so the copy does not hold the
        // source's nested objects.
        this.etherif = new AsnEtherIF(arg.etherif);
        this.attrValue = new AsnAttribValue(arg.attrValue);
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.etherif.serialize(enc);
        this.attrValue.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The interface must be decoded before the attribute value, matching the order serialize
        // writes them.
        this.etherif.deserialize(dec);
        this.attrValue.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("etherif = ");
        // The nested print gets indent + 2, so its fields sit two spaces deeper and its closing
        // brace lines up with this label; at indent 0 the interface fields get 4 spaces and its
        // brace 2.
        this.etherif.print(os,indent + 2);
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("attrValue = ");
        this.attrValue.print(os,indent + 2);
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
