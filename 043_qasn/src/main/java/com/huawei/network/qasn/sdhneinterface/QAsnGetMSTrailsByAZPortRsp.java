/*
 * Carries a reply made of a QAsnSingleReturn result and a byte-array msTrailID, encoded as a
 * SEQUENCE of two untagged members. The result comes first in serialize, deserialize and print,
 * and this order must match across them. result exists from construction and is decoded in place,
 * while msTrailID is replaced by the array the decoder returns. toString returns the printed form
 * as a String.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The class qAsnGetMSTrailsByAZPortRsp
 * 本类实现由 ASN.1 类型 QAsnGetMSTrailsByAZPortRsp 定义的功能.
 * @see QAsnGetMSTrailsByAZPortRsp ASN.1 定义
 */
public class QAsnGetMSTrailsByAZPortRsp implements FStruct {
    /** Creates a new instance of QAsnGetMSTrailsByAZPortRsp. */
    public QAsnGetMSTrailsByAZPortRsp() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnGetMSTrailsByAZPortRsp 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnGetMSTrailsByAZPortRsp 的实例
     */
    public QAsnGetMSTrailsByAZPortRsp(QAsnGetMSTrailsByAZPortRsp arg) {
        // result is rebuilt through the QAsnSingleReturn constructor from arg.result. msTrailID
        // gets a new array filled by System.arraycopy, so the byte data is not shared with arg.
        this.result = new QAsnSingleReturn(arg.result);

        this.msTrailID = new byte[arg.msTrailID.length];
        System.arraycopy(arg.msTrailID, 0, this.msTrailID, 0,
                         arg.msTrailID.length);
    }

    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // result encodes itself into the open SEQUENCE before the trail bytes are written.
        this.result.serialize(enc);

        enc.serializeOctetString(this.msTrailID);

        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decoding goes into the existing result object, so the field must be non-null.
        this.result.deserialize(dec);

        // The returned array replaces msTrailID outright.
        this.msTrailID = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested result prints at indent + 2. For indent 0, its inner lines start two spaces
        // in.
        this.result.print(os, (indent + 2));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("msTrailID = ");
        // FStruFormat.convertToString renders the bytes as printable text.
        os.print(FStruFormat.convertToString(this.msTrailID));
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
        // Closing the stream flushes it before the bytes are read back as a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** 返回码 */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    /** 复用段路径索引 */
    public byte[] msTrailID;
}
