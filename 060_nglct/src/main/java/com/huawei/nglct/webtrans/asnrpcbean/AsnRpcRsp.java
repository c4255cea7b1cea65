/*
 * Holds an RPC response (result code, method name bytes, parameter list and return value) that is
 * written to and read from an FStruct encoder as one SEQUENCE, can be deep-copied, and prints as
 * indented text. serialize and deserialize must visit the four fields in the same order, because
 * the decoder reads members by position. toString goes through print, which nests child structures
 * by passing indent + 2 down to them.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * rpc响应抽象bean.
 */
public class AsnRpcRsp implements FStruct {

    public AsnRpcRsp() {
    }

    /**
     * Copy constructor: each field gets a fresh object built from the source, and the method bytes
     * go into a new array, so later changes to arg.method do not reach this instance. arg.method
     * must be non-null, or reading its length throws NullPointerException.
     */
    public AsnRpcRsp(AsnRpcRsp arg) {
        result = new AsnSingleReturn(arg.result);

        method = new byte[arg.method.length];
        System.arraycopy(arg.method, 0, method, 0, arg.method.length);

        paramList = new AsnRpcParamLst(arg.paramList);

        returnValue = new AsnRpcParam(arg.returnValue);

    }

    /**
     * 结果码.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 调用的方法名.
     */
    public byte[] method;

    /**
     * 参数列表.
     */
    public AsnRpcParamLst paramList = new AsnRpcParamLst();

    /**
     * 返回值.
     */
    public AsnRpcParam returnValue = new AsnRpcParam();

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here is passed to finishedBy, so the encoder can close this
        // SEQUENCE after all four members are written.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.serializeOctetString(method);
        paramList.serialize(enc);
        returnValue.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the members in exactly the order serialize wrote them; reordering either method
        // breaks round-tripping.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        method = dec.deserializeOctetString();
        paramList.deserialize(dec);
        returnValue.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    /**
     * The opening line is printed without leading spaces, on the assumption that the caller
     * already placed the cursor. Member lines are indented by indent + 2 and the closing brace by
     * indent, with no trailing newline, so a nested print continues on its parent's line. A null
     * member prints a single space.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        if (this.result == null) {
            os.print(" ");
        } else {
            this.result.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("method = ");
        if (this.method == null) {
            os.print(" ");
        } else {
            // Turns the method bytes into text using the platform default charset.
            os.print(new String(this.method));
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("paramList = ");
        if (this.paramList == null) {
            os.print(" ");
        } else {
            this.paramList.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("returnValue = ");
        if (this.returnValue == null) {
            os.print(" ");
        } else {
            this.returnValue.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // The PrintStream is closed before the buffer is read, so any buffered output is flushed
        // into baos first.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
