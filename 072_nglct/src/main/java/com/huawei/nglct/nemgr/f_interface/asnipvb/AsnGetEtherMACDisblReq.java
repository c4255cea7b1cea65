/*
 * Request carrying user, network element, slot and VB numbers as four big integers. It is encoded
 * and decoded as a single sequence in that fixed field order and can be printed as indented text.
 * All four fields start null, so they must be set or decoded before print is called.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetEtherMACDisblReq implements FStruct
{
    /** 用户ID */
    public BigInteger userID;
    /** 网元编号 */
    public BigInteger neID;
    /** 槽位ID */
    public BigInteger slotID;
    /** VB编号 */
    public BigInteger vbid;

    // constructors
    public AsnGetEtherMACDisblReq() {}

    /** 克隆构造 */
    public AsnGetEtherMACDisblReq(final AsnGetEtherMACDisblReq arg)
    {
        // BigInteger is immutable, so sharing the four references gives a copy that changes to
        // neither object can affect.
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.slotID = arg.slotID;
        this.vbid = arg.vbid;
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        // The field order written inside this frame must match deserialize and whatever reads the
        // message on the other side; a swap would put the slot into the VB field and so on.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.vbid);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each field is replaced by a new decoded value in the same order serialize used.
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.slotID = dec.deserializeInteger();
        this.vbid = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("userID = ");
        // A null field throws NullPointerException here. At indent 0 the output is the header
        // line, four field lines indented by two spaces with commas after all but the last, then a
        // closing brace with no trailing newline.
        os.print(this.userID.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("slotID = ");
        os.print(this.slotID.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("vbid = ");
        os.print(this.vbid.toString());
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
