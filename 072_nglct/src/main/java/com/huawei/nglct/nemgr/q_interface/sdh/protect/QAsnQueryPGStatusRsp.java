/*
 * Holds the result of a PG status query: a QAsnPGStateList followed by a QAsnErrInfoReturn in one
 * SEQUENCE. Encoding and decoding both handle the state list first and the error info second, each
 * delegating to the child's own serialize or deserialize. print writes a header line and then the
 * two children at indent + 2.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OPERATION: QueryPGStatus param: RESULT.
 */
@Deprecated
public class QAsnQueryPGStatusRsp implements FStruct {
    public QAsnPGStateList statelist = new QAsnPGStateList();

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * Default constructor.
     */
    public QAsnQueryPGStatusRsp() {
    }

    /**
     * Copy constructor.
     */
    public QAsnQueryPGStatusRsp(QAsnQueryPGStatusRsp arg) {
        this.statelist = new QAsnPGStateList(arg.statelist);
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The sequence marker from serializeSequence pairs with finishedBy. Swapping the two child
        // calls here without doing the same in deserialize would make the decoder read the parts
        // in the wrong order.
        int seq_nr = enc.serializeSequence();

        this.statelist.serialize(enc);
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.statelist.deserialize(dec);
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnQueryPGStatusRsp --");
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("statelist = ");
        this.statelist.print(os, indent + 2);
        // The comma follows the child's closing brace because nested print methods end without a
        // newline.
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
