/*
 * Holds a reply made of an error-info record named result, followed by the dmsIP and dmtIP byte
 * strings. serialize and deserialize process them in that order inside one fstru sequence, handing
 * the nested record its own encoder or decoder so it encodes itself in place. print nests the
 * record's own text at a deeper indent, and toString returns that text.
 */
package com.huawei.network.qasn.asnptndmt;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDmtGetIPByNeIDRsp implements FStruct {
    public QAsnDmtGetIPByNeIDRsp(){
        super();
        // result must exist before deserialize, which fills this object in place instead of
        // creating one; without it, decoding fails on a null reference.
        result = new QAsnErrInfoReturn();
    }
    
    public QAsnDmtGetIPByNeIDRsp(QAsnDmtGetIPByNeIDRsp arg){
        super();
        
        // result goes through the QAsnErrInfoReturn copy constructor, and both IP arrays are
        // copied into new arrays of the same length.
        result = new QAsnErrInfoReturn(arg.result);
        dmsIP = new byte[arg.dmsIP.length];
        System.arraycopy(arg.dmsIP, 0, dmsIP, 0, arg.dmsIP.length);
        dmtIP = new byte[arg.dmtIP.length];
        System.arraycopy(arg.dmtIP, 0, dmtIP, 0, arg.dmtIP.length);
    }

    /**
     * error info returned
     *
     */
    public com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn result;
    /**
     * the ip of dms
     *
     */
    public byte[] dmsIP;
    /**
     * the ip of dmt
     *
     */
    public byte[] dmtIP;
    /**
     * 将对象序列化
     * @param enc 编码器
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The nested record is encoded within this sequence, so its bytes lie between this
        // sequence's start and the finishedBy call.
        result.serialize(enc);
        enc.serializeOctetString(dmsIP);
        enc.serializeOctetString(dmtIP);
        
        enc.finishedBy(seq_nr);        
    }

    /**
     * 反序列化
     * @param dec 解码器
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
        result.deserialize(dec);
        dmsIP = dec.deserializeOctetString();
        dmtIP = dec.deserializeOctetString();
        
        dec.finishedBy(seq_nr);
    }

    /**
     * 带缩进格式打印输出
     * @param os 打印输出流
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int i;
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("result = ");
        // The nested record is printed at indent + 2 and starts right after "result = " on the
        // same line.
        result.print(os, indent + 2);
        os.println(',');
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("dmsIP = ");
        os.print(FStruFormat.convertToString(dmsIP));
        os.println(',');
        for (i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("dmtIP = ");
        os.print(FStruFormat.convertToString(dmtIP));
        os.println();
        for (i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    /**
     * 打印输出
     * @param os 打印输出流
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
