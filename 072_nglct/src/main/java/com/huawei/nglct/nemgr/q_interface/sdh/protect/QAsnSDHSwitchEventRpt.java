/*
 * Holds the argument of an SDHSwitchEvent report: one QAsnPGBaseInfo paired with one QAsnPGState,
 * encoded as a SEQUENCE. Unlike the query classes in this package, it carries a single entry
 * rather than a list. serialize, deserialize and print each visit pgInfo and then pgState, and
 * leave their contents to those types.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OPERATION: SDHSwitchEvent param: ARGUMENT.
 */
@Deprecated
public class QAsnSDHSwitchEventRpt implements FStruct {
    public QAsnPGBaseInfo pgInfo = new QAsnPGBaseInfo();

    public QAsnPGState pgState = new QAsnPGState();

    /**
     * Default constructor.
     */
    public QAsnSDHSwitchEventRpt() {
    }

    /**
     * Copy constructor.
     */
    public QAsnSDHSwitchEventRpt(QAsnSDHSwitchEventRpt arg) {
        // Each part is rebuilt with its own copy constructor, so the copy does not share the
        // source's objects.
        this.pgInfo = new QAsnPGBaseInfo(arg.pgInfo);
        this.pgState = new QAsnPGState(arg.pgState);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.pgInfo.serialize(enc);
        this.pgState.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Decoding writes into the existing pgInfo and pgState objects, so both must be non-null.
        // For a fresh instance, the field initialisers provide them.
        this.pgInfo.deserialize(dec);
        this.pgState.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSDHSwitchEventRpt --");
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("pgInfo = ");
        this.pgInfo.print(os, indent + 2);
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("pgState = ");
        this.pgState.print(os, indent + 2);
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
