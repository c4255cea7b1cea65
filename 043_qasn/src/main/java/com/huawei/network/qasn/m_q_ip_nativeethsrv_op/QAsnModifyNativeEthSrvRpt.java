/*
 * Encodes, decodes, copies and prints a record made of an optional byte-array task flag followed
 * by an Ethernet service list. serialize and deserialize open a sequence, handle the flag under
 * the same implicit tag built from (2, 0), then pass the encoder or decoder on to the list, and
 * close with the number the opening call returned. Both sides must keep this field order. print
 * renders an indented text form, which toString captures.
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

public class QAsnModifyNativeEthSrvRpt
    implements FStruct
{
    // MAGIC_NUMBER:START:SEQUENCE
        // 业务检查过程中出现错误/异常，进而导致后续动作未得以执行的业务流水号，可根据该业务流水号到日志中进行错误跟踪
        public byte[] poTaskFlag = null;

        // 业务实体列表
        public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList();
    // MAGIC_NUMBER:END

    public QAsnModifyNativeEthSrvRpt()
    {
    }

    public QAsnModifyNativeEthSrvRpt(QAsnModifyNativeEthSrvRpt arg)
    {
        // MAGIC_NUMBER:START:SEQUENCE_COPY
                if (arg.poTaskFlag != null) {
                    // The flag bytes are duplicated, not shared, so later edits to one report's
                    // array don't show in the other; a null flag stays null, and a null arg throws
                    // NullPointerException here.
                    this.poTaskFlag = new byte[arg.poTaskFlag.length];
                    System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
                }
 
                this.srvList = new QAsnNativeEthSrvList(arg.srvList);
        // MAGIC_NUMBER:END
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // This number names the open sequence and must reach finishedBy after the last field.
        int seq_nr = enc.serializeSequence();

        // MAGIC_NUMBER:START:SEQUENCE_SERIALIZE
                if (poTaskFlag != null) {
                    // Reached only for a non-null flag; a null flag writes nothing, which is why
                    // deserialize tests for the tag first.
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
                    // Reached only when isNextOptional returns false for the encoder's tag;
                    // otherwise poTaskFlag keeps its prior value, null on a fresh object.
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    poTaskFlag = dec.deserializeOctetString();
                }
 
                srvList.deserialize(dec);
        // MAGIC_NUMBER:END

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields go at indent + 2 spaces and the closing brace at indent spaces with no newline; with
     * indent 0 the fields start after two spaces.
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
        // Closing the stream before reading flushes everything printed, and the bytes become text
        // in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
