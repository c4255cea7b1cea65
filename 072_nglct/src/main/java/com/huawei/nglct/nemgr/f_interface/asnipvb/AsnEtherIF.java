/*
 * Holds a slot, interface type and interface ID as three big integers and moves them through the
 * fstru encoder and decoder as one sequence. Serialize and deserialize visit the fields in the
 * same order, slot then type then ID, which lets a decoded value match the encoded one. Print
 * renders the fields in that order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEtherIF implements FStruct
{
    /** 槽位ID */
    public BigInteger slotID;
    /** 接口类型 */
    public BigInteger ifType;
    /** 接口ID */
    public BigInteger ifID;

    // constructors
    public AsnEtherIF() {}

    /** 克隆构造 */
    public AsnEtherIF(final AsnEtherIF arg)
    {
        // BigInteger values are immutable, so sharing the references works like an independent
        // copy.
        this.slotID = arg.slotID;
        this.ifType = arg.ifType;
        this.ifID = arg.ifID;
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.ifType);
        enc.serializeInteger(this.ifID);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Fields are read back in exactly the order serialize wrote them; reordering either side
        // would swap values between fields.
        this.slotID = dec.deserializeInteger();
        this.ifType = dec.deserializeInteger();
        this.ifID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("slotID = ");
        // Each field must be non-null here because toString is called on it directly, so a
        // default-constructed instance must be filled or deserialized before printing.
        os.print(this.slotID.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("ifType = ");
        os.print(this.ifType.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("ifID = ");
        os.print(this.ifID.toString());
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
