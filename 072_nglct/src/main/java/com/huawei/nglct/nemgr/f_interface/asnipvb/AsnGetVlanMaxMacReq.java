/*
 * Request for the maximum MAC setting of one VLAN, carrying user, network element, slot, task, VB
 * and VLAN numbers as six big integers. They are encoded and decoded as one sequence in that fixed
 * order, and print writes one indented line per field. getNEID hands the network element number to
 * code that uses AsnSingleNEUtil. Every field starts null, so an instance must be filled or
 * decoded before it is printed or asked for its element number.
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
public class AsnGetVlanMaxMacReq implements FStruct, AsnSingleNEUtil
{
    /** 用户ID */
    public BigInteger userid;
    /** 子网元编号 */
    public BigInteger neid;
    /** 槽位ID */
    public BigInteger slotid;
    /** 任务号 */
    public BigInteger missionID;
    /** vb编号 */
    public BigInteger vbID;
    /** vlan编号 */
    public BigInteger vlanID;

    // constructors
    public AsnGetVlanMaxMacReq() {}

    /** 克隆构造 */
    public AsnGetVlanMaxMacReq(final AsnGetVlanMaxMacReq arg)
    {
        // All six references are shared, which works like a copy because BigInteger values are
        // immutable.
        this.userid = arg.userid;
        this.neid = arg.neid;
        this.slotid = arg.slotid;
        this.missionID = arg.missionID;
        this.vbID = arg.vbID;
        this.vlanID = arg.vlanID;
    }

    /** 序列化 */
    public void serialize(Encoder enc) throws FStruException
    {
        // The six fields go into the frame in a fixed order that deserialize and the peer must
        // follow; moving one line would shift every value after it by one field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userid);
        enc.serializeInteger(this.neid);
        enc.serializeInteger(this.slotid);
        enc.serializeInteger(this.missionID);
        enc.serializeInteger(this.vbID);
        enc.serializeInteger(this.vlanID);
        enc.finishedBy(seq_nr);
    }

    /** 反序列化 */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each read must match the write order above; vbID and vlanID, for example, are both plain
        // integers, so a swap would not fail but would silently exchange them.
        this.userid = dec.deserializeInteger();
        this.neid = dec.deserializeInteger();
        this.slotid = dec.deserializeInteger();
        this.missionID = dec.deserializeInteger();
        this.vbID = dec.deserializeInteger();
        this.vlanID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 输出成员内容 */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("userid = ");
        // A null field throws NullPointerException here. At indent 0 each field line starts with
        // two spaces, every line but the last ends with a comma, and the closing brace ends the
        // output with no trailing newline.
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
        os.print("missionID = ");
        os.print(this.missionID.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("vbID = ");
        os.print(this.vbID.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ){ os.print(' '); }
        os.print("vlanID = ");
        os.print(this.vlanID.toString());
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
		// intValue keeps only the low 32 bits of neid, so a value past the int range wraps;
		// 4294967296 (2^32) returns 0. A null neid throws NullPointerException.
		return this.neid.intValue();
	}

    
}
