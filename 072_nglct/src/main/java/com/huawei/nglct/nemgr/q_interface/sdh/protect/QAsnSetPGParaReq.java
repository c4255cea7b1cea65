/*
 * Carries the argument of SetPGPara: a user ID, a QAsnPGInfoList, an optional QAsnPGTemplate and
 * an optional mutexFlag, as one SEQUENCE. The two optional fields use different absence markers:
 * null for attrTemplate and -1 for mutexFlag. serialize, deserialize and print each test the
 * marker before touching the field, and mutexFlag travels under implicit context tag [1].
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * * OPERATION: SetPGPara param: ARGUMENT.
 */
@Deprecated
public class QAsnSetPGParaReq implements FStruct {
    // INTEGER,
    public int userID;

    // PGInfoList,
    public QAsnPGInfoList pgInfoList = new QAsnPGInfoList();

    // PGTemplate OPTIONAL,
    public QAsnPGTemplate attrTemplate = null;

    // [1] MutexFlag OPTIONAL, -1 when absent
    public int mutexFlag = -1;

    /**
     * * Default constructor.
     */
    public QAsnSetPGParaReq() {
    }

    /**
     * * Copy constructor.
     */
    public QAsnSetPGParaReq(QAsnSetPGParaReq arg) {
        this.userID = arg.userID;
        this.pgInfoList = new QAsnPGInfoList(arg.pgInfoList);
        // The template is copied only when present, so a null in the source stays null instead of
        // being passed to the copy constructor.
        this.attrTemplate = arg.attrTemplate == null ? null : new QAsnPGTemplate(arg.attrTemplate);
        this.mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.pgInfoList.serialize(enc);
        if (this.attrTemplate != null) {
            this.attrTemplate.serialize(enc);
        }
        // For example, mutexFlag = 1 is written as an integer tagged [1] after the list or
        // template. mutexFlag = -1 writes nothing, so -1 itself cannot be sent.
        if (this.mutexFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));

            enc.serializeInteger(this.mutexFlag);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        this.pgInfoList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            // A new template object is created before decoding because the field is null by
            // default and deserialize writes into an existing object. If the (0, 16) element is
            // absent, the field is left as it was.
            this.attrTemplate = new QAsnPGTemplate();
            this.attrTemplate.deserialize(dec);
        }
        // If the [1] element is absent, the field is not reset. A reused object keeps its earlier
        // mutexFlag, while a fresh one stays at -1.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.mutexFlag = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetPGParaReq --");
        os.println("{ -- SEQUENCE --");

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("pgInfoList = ");
        this.pgInfoList.print(os, indent + 2);
        os.println(',');

        if (this.attrTemplate != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
        }
        // This comma line is written whether or not attrTemplate is set, so a null template leaves
        // a line holding only a comma.
        os.println(',');

        if (this.mutexFlag != -1) {
            {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("mutexFlag = ");
            os.print(this.mutexFlag);
        }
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
