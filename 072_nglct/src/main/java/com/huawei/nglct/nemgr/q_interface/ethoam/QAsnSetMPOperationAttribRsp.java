package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q asn set mp operation attrib rsp.
 */
@Deprecated
public class QAsnSetMPOperationAttribRsp
        implements FStruct {

    /**
     * The Result.
     */
    public QAsnErrInfoReturn      result = new QAsnErrInfoReturn();



    /**
     * Instantiates a new Q asn set mp operation attrib rsp.
     */
    public QAsnSetMPOperationAttribRsp() {

    }

    /**
     * Instantiates a new Q asn set mp operation attrib rsp.
     *
     * @param arg the arg
     */
    public QAsnSetMPOperationAttribRsp(QAsnSetMPOperationAttribRsp arg) {
        // The new response gets its own copy of result instead of sharing the source object.
        this.result = new QAsnErrInfoReturn( arg.result );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // The message is a sequence holding only result; the sequence wrapper is still written so
        // the layout matches the other messages.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化
     * @param dec
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decodes into the result object made at construction, so it must not be null.
        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 字段输出
     * @param os
     * @param indent
     */
    public void print(PrintStream os, int indent) {

        os.println( "{ -- SEQUENCE --" );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "result = " );
        result.print( os, indent + 2 );
        // As the only field, result has no trailing comma.
        os.println();

        for (int ii=0;  ii<indent;  ii++) { os.print( ' ' ); }
        os.print( '}' );
    }

    /**
     * Print.
     *
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
