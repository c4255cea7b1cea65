/*
 * Holds the result of an IFPG status query: a QAsnIFPGStateList followed by a QAsnErrInfoReturn,
 * carried as one SEQUENCE. serialize writes the state list and then the result inside an opened
 * sequence. deserialize reads them back in that same order into the existing field objects. print
 * writes a nested text form and passes indent + 2 to each child.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnQueryIFPGStatusRsp implements FStruct {
    public QAsnIFPGStateList statelist = new QAsnIFPGStateList();

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * * Default constructor.
     */
    public QAsnQueryIFPGStatusRsp() {
    }

    /**
     * * Copy constructor.
     */
    public QAsnQueryIFPGStatusRsp(QAsnQueryIFPGStatusRsp arg) {
        // Both parts are rebuilt through their own copy constructors, so the copy holds new
        // objects rather than the source's references.
        this.statelist = new QAsnIFPGStateList(arg.statelist);
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.statelist.serialize(enc);
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decoding fills the field objects already in place instead of replacing them, so each
        // must be non-null when this runs. For a fresh instance, the field initialisers provide
        // them.
        this.statelist.deserialize(dec);
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("statelist = ");
        this.statelist.print(os, indent + 2);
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
