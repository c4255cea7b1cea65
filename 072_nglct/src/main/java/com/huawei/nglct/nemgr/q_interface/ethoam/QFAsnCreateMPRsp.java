package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q f asn create mprsp.
 */
@Deprecated
public class QFAsnCreateMPRsp
        implements FStruct {

    /**
     * The Result.
     */
    public QAsnSingleReturn      result = new QAsnSingleReturn();
    /**
     * The Mpinfo.
     */
    public QFAsnMPInfo           mpinfo = new QFAsnMPInfo();



    /**
     * Instantiates a new Q f asn create mprsp.
     */
    public QFAsnCreateMPRsp() {

    }

    /**
     * Instantiates a new Q f asn create mprsp.
     *
     * @param arg the arg
     */
    public QFAsnCreateMPRsp(QFAsnCreateMPRsp arg) {
        // Both nested values are copied so the new response and the source share no objects.
        this.result   = new QAsnSingleReturn( arg.result );
        this.mpinfo   = new QFAsnMPInfo( arg.mpinfo );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // result goes before mpinfo on the wire; deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        mpinfo.serialize(enc);

        // Closes the sequence using the number returned by serializeSequence.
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

        // Decodes into the objects made at construction, so neither may be null.
        result.deserialize(dec);
        mpinfo.deserialize(dec);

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
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "mpinfo = " );
        mpinfo.print( os, indent + 2 );
        // mpinfo is the last field, so it ends with a newline and no comma.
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
