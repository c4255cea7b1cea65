/*
 * Carries the argument of SetIFPSNProAps: a user ID, a QAsnIFPGInfoList, a proApsState and an
 * optional mutexFlag, encoded as a SEQUENCE in that order. Its integers are BigInteger, and null
 * rather than a sentinel marks mutexFlag as absent. serialize omits a null mutexFlag, deserialize
 * fills it only when a context tag [0] element is present, and print skips it when it is null.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OPERATION: SetIFPSNProAps
 * param: ARGUMENT.
 */
@Deprecated
public class QAsnSetIFPSNProApsReq implements FStruct {
    public BigInteger userID;

    public QAsnIFPGInfoList pgInfoList = new QAsnIFPGInfoList();

    public BigInteger proApsState;

    public BigInteger mutexFlag = null;

    /**
     * Default constructor.
     */
    public QAsnSetIFPSNProApsReq() {
    }

    /**
     * Copy constructor.
     */
    public QAsnSetIFPSNProApsReq(QAsnSetIFPSNProApsReq arg) {
        // The BigInteger fields are copied by reference, which is enough because BigInteger is
        // immutable. Only the list gets a new object.
        this.userID = arg.userID;
        this.pgInfoList = new QAsnIFPGInfoList(arg.pgInfoList);
        this.proApsState = arg.proApsState;
        this.mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // userID and proApsState are passed to the encoder without a null check. print calls
        // toString on both, which throws NullPointerException if either is null, so both must be
        // set first.
        enc.serializeInteger(this.userID);
        this.pgInfoList.serialize(enc);
        enc.serializeInteger(this.proApsState);
        if (this.mutexFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.mutexFlag);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeInteger();
        this.pgInfoList.deserialize(dec);
        this.proApsState = dec.deserializeInteger();
        // When the [0] element is absent, mutexFlag is not reset to null, so a reused object keeps
        // its previous value. A fresh object stays null, and print leaves the field out.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.mutexFlag = dec.deserializeInteger();
        }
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
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("pgInfoList = ");
        this.pgInfoList.print(os, indent + 2);
        os.println(',');

        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("proApsState = ");
        os.print(this.proApsState.toString());
        os.println(',');

        if (this.mutexFlag != null) {
            {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("mutexFlag = ");
            os.print(this.mutexFlag.toString());
        }
        // The newline is printed in both branches, so a null mutexFlag leaves an empty line before
        // the closing brace.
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
