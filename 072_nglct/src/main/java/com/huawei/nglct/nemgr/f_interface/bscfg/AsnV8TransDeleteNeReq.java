/*
 * Represents a request carrying one network-element ID and an optional extension attribute list,
 * encoded as a sequence. The attribute list is written and read under a tag built from (2, 0) only
 * when it is present. print and toString both produce the same indented text form.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>删除网元请求</b>.
 */
@Deprecated
public class AsnV8TransDeleteNeReq implements FStruct {

    /**
     * neid.
     */
    public BigInteger neID;

    /**
     * nExAttribList.
     */
    public AsnNVSList nExAttribList = null;

    /**
     * 构造一个新实例.
     *
     */
    public AsnV8TransDeleteNeReq()
    {
    }

    /**
     * 通过拷贝方式构造一个新实例.
     * @param other the other
     */
    public AsnV8TransDeleteNeReq(final AsnV8TransDeleteNeReq other) {
        // neID is a shared BigInteger reference. The attribute list is rebuilt through its copy
        // constructor only when the source has one, so a null source list stays null.
        this.neID = other.neID;
        if (other.nExAttribList != null) {
            this.nExAttribList = new AsnNVSList(other.nExAttribList);
        }
    }

    /**
     * 序列化
     *
     * @param enc
     *            编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(neID);
        // Leaving nExAttribList null omits the tagged element entirely, and the decoder then sees
        // no element with that tag.
        if (nExAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            nExAttribList.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    /**
     * 反序列化
     *
     * @param dec
     *            解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        // The list is created and decoded only when isNextOptional reports false for the tag.
        // Otherwise nExAttribList keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            nExAttribList = new AsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            nExAttribList.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    /**
     * 打印
     *
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // neID must be non-null here, because print calls toString on it directly.
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("neID = ");
            os.print((neID.toString()));
            os.println(',');

        // The attribute list line and its trailing comma appear only when the list is set.
        if (nExAttribList != null) {
        for (int i = 0; i < indent+2; i++) os.print(' ');
            os.print("nExAttribList = ");
            nExAttribList.print(os, indent + 2);
        os.println(',');
        }

     // With no attribute list and neID 5 at indent 0, the output is the header line, "  neID =
     // 5,", an empty line, and then "}".
     os.println( );

     for (int i = 0; i < indent; i++) os.print(' ');
        os.print('}');
    }

    /**
     * 打印，调用
     *
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * To string.
     *
     * @return the string
     */
    public String toString() {
        // The text is rendered into an in-memory stream and converted with the platform default
        // charset. Closing the PrintStream flushes it before the bytes are read.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
