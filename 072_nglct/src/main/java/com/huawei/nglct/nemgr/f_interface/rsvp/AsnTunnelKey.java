/*
 * Key that identifies one tunnel by six integers, encoded as an ASN.1 SEQUENCE in this order:
 * tunnel ID, ingress node ID, egress node ID, encapsulation type, signaling type and position. The
 * two node IDs are longs and are read back with deserializeIntegerAsLong, while the other four are
 * ints. serialize and deserialize must keep the same field order and types. print writes one
 * indented line per field.
 */
package com.huawei.nglct.nemgr.f_interface.rsvp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 不同模型隧道唯一标识字段
 * 
 */
@Deprecated
public class AsnTunnelKey extends Object implements FStruct {

    /**
     * 隧道 ID
     */
    public int tunnelID;

    /**
     * 隧道起节点 ID
     */
    public long ingressID;

    /**
     * 隧道尾节点 ID
     */
    public long egressID;

    /**
     * 隧道封装类型
     */
    public int encapType = 1;

    /**
     * 隧道类型
     */
    public int sigType = 2;

    /**
     * 隧道对肩的位置，正向或者反向
     */
    public int tunnelPos;

    /**
     * 默认构造函数 
     */
    public AsnTunnelKey() {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg
     *            必须是AsnTunnelKey类型
     */
    public AsnTunnelKey(AsnTunnelKey arg) {
        // All six fields are primitives, so this field-by-field assignment leaves the copy fully
        // independent of the source.
        this.tunnelID = arg.tunnelID;
        this.ingressID = arg.ingressID;
        this.egressID = arg.egressID;
        this.encapType = arg.encapType;
        this.sigType = arg.sigType;
        this.tunnelPos = arg.tunnelPos;
    }

    /**
     * ASN.１序列化方法
     * 
     * @param enc
     *            序列化编码器
     */
    public void serialize(Encoder enc) throws FStruException {
        // encapType and sigType start at 1 and 2 from their initializers and are written unchanged
        // unless set, so a key made with the default constructor encodes those two values.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.tunnelID);
        enc.serializeInteger(this.ingressID);
        enc.serializeInteger(this.egressID);
        enc.serializeInteger(this.encapType);
        enc.serializeInteger(this.sigType);
        enc.serializeInteger(this.tunnelPos);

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
        // Each field, including encapType and sigType, is replaced by the value read at the same
        // position serialize used.
        this.tunnelID = (int) dec.deserializeIntegerAsInt();
        // The node IDs are read as long to match their fields, and the other four as int.
        this.ingressID = dec.deserializeIntegerAsLong();
        this.egressID = dec.deserializeIntegerAsLong();
        this.encapType = dec.deserializeIntegerAsInt();
        this.sigType = dec.deserializeIntegerAsInt();
        this.tunnelPos = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     */
    public void print(PrintStream os, int indent) {
        // With indent 0 each of the six field lines starts after two spaces and ends in a comma.
        // tunnelPos is the exception: it ends the block with a newline before the closing brace,
        // which gets no indent.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("tunnelID");
        os.print(" = ");
        os.print(this.tunnelID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ingressID");
        os.print(" = ");
        os.print(this.ingressID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("egressID");
        os.print(" = ");
        os.print(this.egressID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("encapType");
        os.print(" = ");
        os.print(this.encapType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sigType");
        os.print(" = ");
        os.print(this.sigType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("tunnelPos");
        os.print(" = ");
        os.print(this.tunnelPos);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');

    }

    /**
     * Prints at indent 0, as a top-level value.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
