/*
 * Request for unicast forwarding data, holding user, network element, slot and VB numbers as four
 * big integers. They are encoded and decoded as one sequence in that order and printed as indented
 * text. getNEID exposes the network element number as an int to code that works through
 * AsnSingleNEUtil.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetUnicastReq implements FStruct, AsnSingleNEUtil
{
    /** 用户ID */
    public BigInteger userid;
    /** 子网元编号 */
    public BigInteger neid;
    /** 槽位ID */
    public BigInteger slotid;
    /** vb号 */
    public BigInteger vbid;

    // constructors
    public AsnGetUnicastReq() {}

    /** 克隆构造 */
    public AsnGetUnicastReq(final AsnGetUnicastReq arg)
    {
        // Sharing references is enough because BigInteger values cannot change after construction.
        this.userid = arg.userid;
        this.neid = arg.neid;
        this.slotid = arg.slotid;
        this.vbid = arg.vbid;
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The order userid, neid, slotid, vbid must stay the same here, in deserialize and at the
        // far end of the message.
        enc.serializeInteger(this.userid);
        enc.serializeInteger(this.neid);
        enc.serializeInteger(this.slotid);
        enc.serializeInteger(this.vbid);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decoding overwrites each field in the order it was written; a reordered read would put
        // one number into another field.
        this.userid = dec.deserializeInteger();
        this.neid = dec.deserializeInteger();
        this.slotid = dec.deserializeInteger();
        this.vbid = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("userid = ");
        // All four fields must be non-null before printing, since toString is called on each
        // without a check.
        os.print(this.userid.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("neid = ");
        os.print(this.neid.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("slotid = ");
        os.print(this.slotid.toString());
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


	@Override
	public int getNEID() {
		// intValue keeps only the low 32 bits, so a neid above the int range comes back changed;
		// 4294967303 (2^32 + 7) returns 7. A null neid throws NullPointerException.
		return this.neid.intValue();
	}

    
}
