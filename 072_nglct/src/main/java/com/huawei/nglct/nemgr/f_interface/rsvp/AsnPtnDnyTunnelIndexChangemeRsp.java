/*
 * Response message pairing a network element ID with a single result, written and read as one
 * ASN.1 SEQUENCE with the ID first. result is created with the object, so a response built with
 * either the no-argument or the ID constructor can be serialized or printed at once. deserialize
 * overwrites both fields in place.
 */
package com.huawei.nglct.nemgr.f_interface.rsvp;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * NE回应NM下发隧道索引的响应
 * 
 */
@Deprecated
public class AsnPtnDnyTunnelIndexChangemeRsp extends Object implements FStruct {

    /**
     * 网元ID
     */
    public int neID;

    /**
     * 结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 默认构造函数 */
    public AsnPtnDnyTunnelIndexChangemeRsp() {

    }
    
    /**
     * Sets only neID; result keeps the freshly created AsnSingleReturn.
     */
    public AsnPtnDnyTunnelIndexChangemeRsp(int neid) {
        neID = neid;
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg
     *            必须是AsnPtnDnyTunnelIndexChangemeRsp类型．
     */
    public AsnPtnDnyTunnelIndexChangemeRsp(AsnPtnDnyTunnelIndexChangemeRsp arg) {
        this.neID = arg.neID;
        // result is rebuilt through AsnSingleReturn's copy constructor rather than shared with the
        // source.
        this.result = new AsnSingleReturn(arg.result);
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
        this.result.serialize(enc);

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
        // Reads the ID before the result, the same order serialize writes them.
        this.neID = dec.deserializeIntegerAsInt();
        this.result.deserialize(dec);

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
        os.print("result");
        os.print(" = ");
        // The result prints its own braces starting on this line, two spaces deeper than the field
        // names.
        this.result.print(os, indent + 2);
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
