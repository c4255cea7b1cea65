/*
 * Holds a request that sets a protection APS state: a user identifier, an LMSP info list, a
 * required state value and an optional mutex flag. It is encoded and decoded as one sequence in a
 * fixed field order. print renders the same fields with nested indentation.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetLMSPProApsReq implements FStruct {

    public BigInteger userID;
    public QAsnLMSPInfoList pgInfoList = new QAsnLMSPInfoList();
    /**
     * Has no default and is always encoded, so it must be set before serialize. The print method
     * also dereferences it.
     */
    public BigInteger proApsState;
    /**
     * Starts at -1 instead of null, so it is encoded by default. Assigning null drops it from the
     * sequence.
     */
    public BigInteger mutexFlag = BigInteger.valueOf(-1L);

    public QAsnSetLMSPProApsReq() {}

    /**
     * BigInteger values are shared because they are immutable. The info list is rebuilt through
     * its own copy constructor.
     */
    public QAsnSetLMSPProApsReq(QAsnSetLMSPProApsReq arg) {
        userID = arg.userID;
        pgInfoList = new QAsnLMSPInfoList(arg.pgInfoList);
        proApsState = arg.proApsState;
        mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        pgInfoList.serialize(enc);
        enc.serializeInteger(proApsState);
        // Only the mutex flag is optional here, so it takes tag (2, 0). This is the same tag the
        // decoder checks for.
        if (mutexFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        pgInfoList.deserialize(dec);
        proApsState = dec.deserializeInteger();
        // If the tagged element is absent, mutexFlag is left unchanged rather than reset. A fresh
        // object therefore keeps -1.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            mutexFlag = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetPSNProApsReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgInfoList = ");
        pgInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("proApsState = ");
        os.print(proApsState.toString());
        os.println(',');
        if (mutexFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
        }
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
