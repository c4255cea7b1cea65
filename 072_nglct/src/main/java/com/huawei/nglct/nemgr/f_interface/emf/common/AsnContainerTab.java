/*
 * Holds one container record (a main node table, a device ID, a topology status and an optional
 * alias byte array) and converts it to and from the fstru encoding and a readable text dump.
 * serialize and deserialize walk the four fields in the same fixed order inside one sequence. The
 * alias is written and read only under the implicit tag built from (2, 0), so both sides must keep
 * that order and that tag in step. print writes an indented tree and hands each nested part to its
 * own print method.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 拓扑TL1结构_ContainerTab
 * 
 */
@Deprecated
public class AsnContainerTab implements FStruct {
    /**
     * 底盘主节点元素
     */
    public AsnNodeTab oMainNodeTab = new AsnNodeTab();

    /**
     * 设备ID
     */
    public int iDevID;

    /**
     * 拓扑状态
     */
    public AsnTopoStatus oStatus = new AsnTopoStatus();

    /**
     * 别名
     */
    public byte[] strAlias = null;

    /**
     * The nested node table and status start as fresh empty objects and the alias starts null, so
     * serializing a new object at once leaves the alias out.
     */
    public AsnContainerTab() {

    }

    /**
     * 
     * @param arg 参数
     */
    public AsnContainerTab(AsnContainerTab arg) {
        // Nested parts are rebuilt through their own copy constructors instead of sharing arg's
        // objects. The alias bytes are cloned only when present, so a null alias stays null.
        this.oMainNodeTab = new AsnNodeTab(arg.oMainNodeTab);
        this.iDevID = arg.iDevID;
        this.oStatus = new AsnTopoStatus(arg.oStatus);
        if (arg.strAlias != null) {
            this.strAlias = new byte[arg.strAlias.length];
            System.arraycopy(arg.strAlias, 0, this.strAlias, 0, arg.strAlias.length);
        }
    }

    /**
     * 序列化方法
     * 
     * @param enc 编码
     * @throws FStruException 序列化异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence must be passed to finishedBy after the last
        // field to close this sequence.
        int seq_nr = enc.serializeSequence();
        this.oMainNodeTab.serialize(enc);
        enc.serializeInteger(this.iDevID);
        this.oStatus.serialize(enc);
        // A null alias is left out of the encoding, while an empty but non-null array is still
        // written.
        if (this.strAlias != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strAlias);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化方法
     * 
     * @param dec 解码
     * @throws FStruException 反序列化异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oMainNodeTab.deserialize(dec);
        this.iDevID = dec.deserializeIntegerAsInt();
        this.oStatus.deserialize(dec);
        // When the decoder does not report the tagged alias as present, strAlias is not touched
        // and keeps whatever value it had before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strAlias = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        // The two header lines ignore indent, and the nested print starts on the same line, right
        // after "oMainNodeTab = ".
        os.println("-- asn file name: AsnContainerTab --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oMainNodeTab = ");
        this.oMainNodeTab.print(os, indent + 2);

        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iDevID = ");
        os.print(this.iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oStatus = ");
        this.oStatus.print(os, indent + 2);

        os.println(',');
        if (this.strAlias != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("strAlias = ");
            try {
                new FormatedOutputStream(os).write(this.strAlias);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }

        }

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // The closing brace has no newline, so an enclosing print can append ',' or a line break.
        os.print('}');
    }

    /**
     * 打印方法
     * 
     * @param os 打印集合
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
