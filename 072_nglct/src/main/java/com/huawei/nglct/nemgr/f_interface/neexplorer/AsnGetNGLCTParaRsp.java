/*
 * Decodes and encodes a response sequence of a nested AsnSingleReturn, an int neID and two raw
 * byte arrays, always in that order. deserialize replaces both byte arrays with the arrays
 * returned by the decoder, while result is filled in place. The copy constructor allocates new
 * arrays and copies their bytes, so a copy never shares array storage with its source. print
 * writes the arrays through a FormatedOutputStream and substitutes a fixed placeholder if that
 * write fails.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * This class represents the value of abstract data type AsnGetNGLCTParaRsp.
 * <p/>
 * <pre>
 * AsnGetNGLCTParaRsp ::= SEQUENCE  --【功能】获取内部通信参数响应
 {
     result        AsnSingleReturn,--结果
     neID          INTEGER,        --网元ID
     webServerConnStr OCTET STRING,--带外通道建立时主控机使用的webServer链接串
     commStr       OCTET STRING    --服务逆向加密下发的字符串
  }
 *  </pre>
 */
@Deprecated
public class AsnGetNGLCTParaRsp implements FStruct {
    /**
     * 结果*/
    public AsnSingleReturn result = new AsnSingleReturn();

    public int neID;                      /* 网元ID*/

    /**
     * Both byte arrays are null until set or decoded; the copy constructor reads their length, so
     * a source with either array unset cannot be copied.
     */
    public byte[] webServerConnStr;       /* 带外通道建立时主控机使用的webServer链接串*/

    public byte[] commStr;                /* 服务逆向加密下发的字符串*/

    public AsnGetNGLCTParaRsp() {
    }

    /**
     * Copies the arrays with System.arraycopy into fresh arrays of equal length, so editing the
     * copy's bytes leaves the source untouched.
     */
    public AsnGetNGLCTParaRsp(AsnGetNGLCTParaRsp arg) {
        result = new AsnSingleReturn(arg.result);
        neID = arg.neID;
        webServerConnStr = new byte[arg.webServerConnStr.length];
        System.arraycopy(arg.webServerConnStr, 0, webServerConnStr, 0,
                arg.webServerConnStr.length);

        commStr = new byte[arg.commStr.length];
        System.arraycopy(arg.commStr, 0, commStr, 0, arg.commStr.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        enc.serializeInteger(neID);

        // Octet strings follow neID in this exact order; deserialize reads them in the same
        // positions, so a swap on one side would exchange the two values.
        enc.serializeOctetString(webServerConnStr);

        enc.serializeOctetString(commStr);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        neID = dec.deserializeIntegerAsInt();

        // The decoder's array is assigned directly, replacing any earlier array rather than
        // copying into it.
        webServerConnStr = dec.deserializeOctetString();

        commStr = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNGLCTParaRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("webServerConnStr = ");
        // A new FormatedOutputStream wraps os for each array; if the write throws IOException, the
        // text "( unprintable OCTET STRING value )" appears in place of the bytes and printing
        // continues.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(webServerConnStr);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("commStr = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(commStr);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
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
}
