/*
 * Holds an Ethernet service status report: an optional byte-array task flag and a service list,
 * with code to encode, decode, copy and print them. Encoding writes the flag, when not null, under
 * an implicit tag built from (2, 0), then lets the list encode itself, all inside one sequence
 * closed by finishedBy. Decoding reads in the same order and reads the flag only when the decoder
 * reports it as present. print lays fields out by an indent count, and toString wraps print.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 开局以后，查询链路激活结果上报。
 */
public class QAsnNativeEthSrvStatusRpt
    implements FStruct
{
    // MAGIC_NUMBER:START:SEQUENCE
        // 业务检查过程中出现错误/异常，进而导致后续动作未得以执行的业务流水号，可根据该业务流水号到日志中进行错误跟踪
        public byte[] poTaskFlag = null;

        // 创建时候的ETHSpe List,需要把电路的激活情况给出来
        public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList();
    // MAGIC_NUMBER:END

    public QAsnNativeEthSrvStatusRpt()
    {
    }

    public QAsnNativeEthSrvStatusRpt(QAsnNativeEthSrvStatusRpt arg)
    {
        // MAGIC_NUMBER:START:SEQUENCE_COPY
                if (arg.poTaskFlag != null) {
                    // A separate flag array is allocated and filled, so changing this copy's bytes
                    // leaves arg untouched; null arg throws NullPointerException.
                    this.poTaskFlag = new byte[arg.poTaskFlag.length];
                    System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
                }
 
                // The list is rebuilt through its copy constructor instead of shared by reference.
                this.srvList = new QAsnNativeEthSrvList(arg.srvList);
        // MAGIC_NUMBER:END
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The sequence number ties this opening to the finishedBy call below; fields must be
        // written between them.
        int seq_nr = enc.serializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_SERIALIZE
                if (poTaskFlag != null) {
                    // Only a non-null flag is written, so the decoder must treat this element as
                    // possibly absent.
                    enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeOctetString(poTaskFlag);
                }
 
                srvList.serialize(enc);
        // MAGIC_NUMBER:END

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_DESERIALIZE
                if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                    // Taken only when isNextOptional returns false; otherwise poTaskFlag is left
                    // as it was, null on a new object.
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    poTaskFlag = dec.deserializeOctetString();
                }
 
                srvList.deserialize(dec);
        // MAGIC_NUMBER:END

        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented indent + 2 spaces and the closing brace indent spaces, with no
     * newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // MAGIC_NUMBER:START:SEQUENCE_PRINT
                if (poTaskFlag != null) {
                    for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                    }
                    os.print("poTaskFlag = ");
                    os.print(FStruFormat.convertToString(poTaskFlag));
                    os.println(',');
                }
 
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                os.print("srvList = ");
                srvList.print(os, indent + 2);
                os.println();
        // MAGIC_NUMBER:END

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Collects print output in memory; closing first flushes it, then the bytes are decoded
        // with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
