package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q asn set mprsp.
 */
@Deprecated
public class QAsnSetMPRsp
        implements FStruct {

    /**
     * The Result.
     */
    public QAsnSingleReturn      result = new QAsnSingleReturn();
    /**
     * The Mp set list.
     */
    public QFAsnMPInfoList       mpSetList = new QFAsnMPInfoList();



    /**
     * Instantiates a new Q asn set mprsp.
     */
    public QAsnSetMPRsp() {

    }

    /**
     * Instantiates a new Q asn set mprsp.
     *
     * @param arg the arg
     */
    public QAsnSetMPRsp(QAsnSetMPRsp arg) {
        // Both fields are copied, so the new response shares no nested object with the source.
        this.result     = new QAsnSingleReturn( arg.result );
        this.mpSetList  = new QFAsnMPInfoList( arg.mpSetList );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // result is written before mpSetList and read back in the same order; swapping them breaks
        // decoding on the peer.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        mpSetList.serialize(enc);

        // Closes the sequence with the number from serializeSequence.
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

        // Both fields are decoded into objects made at construction, so neither may be null.
        result.deserialize(dec);
        mpSetList.deserialize(dec);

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
        os.print( "mpSetList = " );
        mpSetList.print( os, indent + 2 );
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
