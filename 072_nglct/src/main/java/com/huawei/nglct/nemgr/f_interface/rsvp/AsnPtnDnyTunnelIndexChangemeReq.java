/*
 * Request message carrying a network element ID plus two tunnel lists, one of keys to add and one
 * of keys to delete, encoded as one ASN.1 SEQUENCE in that order. Both lists are created with the
 * object, so deserialize fills them in place and serialize and print can walk them at once. Each
 * list handles its own encoding and printing through AsnPtnDynTunnelInfoList.
 */
package com.huawei.nglct.nemgr.f_interface.rsvp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NM向NE下发动态隧道索引的请求
 * 
 */
@Deprecated
public class AsnPtnDnyTunnelIndexChangemeReq implements FStruct {

    /**
     * 网元ID
     */
    public int neID;

    /**
     * 增加的隧道KEY列表
     */
    public AsnPtnDynTunnelInfoList addTnlKeyList = new AsnPtnDynTunnelInfoList(); 

    /**
     * 删除的隧道KEY列表
     */
    public AsnPtnDynTunnelInfoList delTnlKeyList = new AsnPtnDynTunnelInfoList(); 

    /** 构造函数 */
    public AsnPtnDnyTunnelIndexChangemeReq() {

    }

    /**
     * 拷贝构造函数
     * 
     * @param arg
     *            必须是AsnPtnDnyTunnelIndexChangemeReq类型．
     */
    public AsnPtnDnyTunnelIndexChangemeReq(AsnPtnDnyTunnelIndexChangemeReq arg) {
        this.neID = arg.neID;
        // Each list gets its own AsnPtnDynTunnelInfoList, so adding or removing entries in the
        // copy leaves the source's lists unchanged.
        this.addTnlKeyList = new AsnPtnDynTunnelInfoList(arg.addTnlKeyList);
        this.delTnlKeyList = new AsnPtnDynTunnelInfoList(arg.delTnlKeyList);
    }

    /**
     * ASN.１序列化方法
     * 
     * @param enc
     *            序列化编码器
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        // The lists nest their own SEQUENCE inside this one, and the add list must come first to
        // match deserialize.
        this.addTnlKeyList.serialize(enc);
        this.delTnlKeyList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * ASN.１反序列化方法
     * 
     * @param dec
     *            反序列化编码器
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The list deserialize calls append into the existing lists, so any entries already
        // present stay ahead of the decoded ones.
        this.neID = (int) dec.deserializeIntegerAsInt();
        this.addTnlKeyList.deserialize(dec);
        this.delTnlKeyList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID");
        os.print(" = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("addTnlKeyList");
        os.print(" = ");
        // Nested values print with indent + 2, so their inner fields sit two spaces deeper than
        // this SEQUENCE's fields.
        this.addTnlKeyList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("delTnlKeyList");
        os.print(" = ");
        this.delTnlKeyList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');

    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
