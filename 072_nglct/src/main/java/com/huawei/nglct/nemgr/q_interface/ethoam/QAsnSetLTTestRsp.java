/*
 * Carries a response made of a result, a network element ID, a slot ID and a list of test entries,
 * and turns it into and out of an encoded sequence. serialize and deserialize handle the four
 * fields in the same order inside one sequence that is opened and closed by a matching number, so
 * the two methods must change together. print writes an indented text view of the same fields and
 * hands each nested structure to its own print.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.network.qasn.m_q_ipoam.QAsnLTTestInfoList;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The type Q asn set lttest rsp.
 */
@Deprecated
public class QAsnSetLTTestRsp
        implements FStruct {

    /**
     * The Result.
     */
    public QAsnSingleReturn      result = new QAsnSingleReturn();
    /**
     * The Ne id.
     */
    public BigInteger            neID;
    /**
     * The Slot id.
     */
    public BigInteger            slotID;
    /**
     * The Lttestinfo list.
     */
    public QAsnLTTestInfoList    lttestinfoList = new QAsnLTTestInfoList();



    /**
     * Instantiates a new Q asn set lttest rsp.
     */
    public QAsnSetLTTestRsp() {

    }

    /**
     * Instantiates a new Q asn set lttest rsp.
     *
     * @param arg the arg
     */
    public QAsnSetLTTestRsp(QAsnSetLTTestRsp arg) {
        // The nested structures get new copies through their copy constructors, while the two
        // BigInteger values are shared, which is harmless because BigInteger is immutable.
        this.result          = new QAsnSingleReturn( arg.result );
        this.neID            = arg.neID;
        this.slotID          = arg.slotID;
        this.lttestinfoList  = new QAsnLTTestInfoList( arg.lttestinfoList );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy to close this same sequence around
        // the four fields.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.slotID);
        lttestinfoList.serialize(enc);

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
        // Fields are read in the order serialize wrote them, so reordering either method alone
        // would misread the stream.
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        this.neID = dec.deserializeInteger();
        this.slotID = dec.deserializeInteger();
        lttestinfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 字段输出
     * @param os
     * @param indent
     */
    public void print(PrintStream os, int indent) {

        os.println( "{ -- SEQUENCE --" );

        // Each field line is indented by indent+2 spaces and nested values print at that deeper
        // level; with indent 0, fields start at column 2 and the closing brace sits at column 0.
        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "result = " );
        result.print( os, indent + 2 );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "neID = " );
        // neID and slotID must be set before printing, since toString is called on them directly.
        os.print( this.neID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "slotID = " );
        os.print( this.slotID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "lttestinfoList = " );
        lttestinfoList.print( os, indent + 2 );
        // The last field ends with a bare newline instead of a comma, and the closing brace has no
        // trailing newline, so the caller adds its own separator.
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
        // Starts at indent 0 for a top-level print.
        print(os, 0);
    }
}
