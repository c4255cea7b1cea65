/*
 * Carries a status report of an optional byte-array task flag plus an ELAN service list, and
 * converts it to and from the fstru wire form, copies it and prints it. The flag is written and
 * read under one implicit tag built from (2, 0) and is omitted when null, while the list always
 * follows it. serialize and deserialize bracket both fields between a sequence open call and
 * finishedBy with the number that call returned. toString reuses print through an in-memory
 * stream.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeELanSrvList;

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
public class QAsnNativeELanSrvStatusRpt
    implements FStruct
{
    // MAGIC_NUMBER:START:SEQUENCE
        // 业务检查过程中出现错误/异常，进而导致后续动作未得以执行的业务流水号，可根据该业务流水号到日志中进行错误跟踪
        public byte[] poTaskFlag = null;

        // 创建时候的ELAN Service List,需要把电路的激活状态给出来
        public QAsnNativeELanSrvList srvList = new QAsnNativeELanSrvList();
    // MAGIC_NUMBER:END

    public QAsnNativeELanSrvStatusRpt()
    {
    }

    public QAsnNativeELanSrvStatusRpt(QAsnNativeELanSrvStatusRpt arg)
    {
        // MAGIC_NUMBER:START:SEQUENCE_COPY
                if (arg.poTaskFlag != null) {
                    // The copy gets its own flag array of the same length, so the two reports
                    // never share bytes; null is left as null.
                    this.poTaskFlag = new byte[arg.poTaskFlag.length];
                    System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
                }
 
                // A new list object is made from arg's list, so the copies don't hold one list
                // instance.
                this.srvList = new QAsnNativeELanSrvList(arg.srvList);
        // MAGIC_NUMBER:END
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // finishedBy must receive this same number once both fields are written, or the sequence
        // stays open.
        int seq_nr = enc.serializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_SERIALIZE
                if (poTaskFlag != null) {
                    // A null flag is skipped, so encoded reports may lack this element.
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
                    // Runs only when isNextOptional is false for that tag; if it is skipped the
                    // field keeps whatever it held before.
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    poTaskFlag = dec.deserializeOctetString();
                }
 
                srvList.deserialize(dec);
        // MAGIC_NUMBER:END

        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 4 the flag and list lines get six leading spaces and the closing brace four,
     * printed without a newline so callers can add a comma.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // The stream is closed before the buffer is read so no printed text is left unflushed.
        ps.close();

        return baos.toString();
    }
}
