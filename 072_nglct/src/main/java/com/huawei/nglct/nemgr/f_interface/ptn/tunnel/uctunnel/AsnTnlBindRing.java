/*
 * Holds the three integers that bind a tunnel to a protection ring: ring ID, binding direction and
 * peer node ID. They are written to the fstru Encoder and read back from the Decoder as one ASN.1
 * SEQUENCE. serialize and deserialize handle the fields in the same fixed order, so the two must
 * change together. print renders the same three fields as indented text, and toString captures
 * that text in memory.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.tunnel.uctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 此文件用于 PTN 组网配置项定义
 * 
 */
@Deprecated
public class AsnTnlBindRing implements FStruct {
    /**
     * 保护环id，对应于lsp保护的ringid
     */
    public BigInteger ringID;

    /**
     * 绑定环的方向，取值：
     * 
     * 0 逆时针 1 顺时针 2 双向
     */
    public BigInteger bandingRingDirection;

    /**
     * 隧道经过的主节点ID
     */
    public BigInteger peerNodeID;

    /** 构造函数 */
    public AsnTnlBindRing() {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg
     *            必须是AsnTnlBindRing类型．
     */
    public AsnTnlBindRing(AsnTnlBindRing arg) {
        // BigInteger values cannot be changed, so the copy and the source can share the same
        // instances without one affecting the other.
        this.ringID = arg.ringID;
        this.bandingRingDirection = arg.bandingRingDirection;
        this.peerNodeID = arg.peerNodeID;
    }

    /**
     * ASN.１序列化方法
     * 
     * @param enc
     *            序列化编码器
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence is handed back to finishedBy at the end,
        // pairing the start of this SEQUENCE with its end so the three integers sit inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.ringID);
        enc.serializeInteger(this.bandingRingDirection);
        enc.serializeInteger(this.peerNodeID);

        enc.finishedBy(seq_nr);
    }

    /**
     * ASN.１反序列化方法
     * 
     * @param dec
     *            反序列化编码器
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in exactly the order serialize wrote them; reordering either side would
        // assign one integer to another field.
        int seq_nr = dec.deserializeSequence();
        this.ringID = dec.deserializeInteger();
        this.bandingRingDirection = dec.deserializeInteger();
        this.peerNodeID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /** 打印方法 */
    public void print(PrintStream os, int indent) {
        // Field lines are indented by indent + 2 spaces and the closing brace by indent, so with
        // indent 0 the fields start at column 2 and the brace at column 0. The opening brace gets
        // no indent so it can follow a "name = " prefix already on the line, as the nested print
        // calls in these classes do.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ringID");
        os.print(" = ");
        os.print(this.ringID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("bandingRingDirection");
        os.print(" = ");
        os.print(this.bandingRingDirection.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("peerNodeID");
        os.print(" = ");
        os.print(this.peerNodeID.toString());
        // The last field ends with a plain newline instead of a comma.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');

    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // print writes into an in-memory buffer, and closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return (baos.toString());
    }

}
