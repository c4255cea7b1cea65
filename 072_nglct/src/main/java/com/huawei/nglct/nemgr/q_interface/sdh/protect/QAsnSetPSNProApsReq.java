/*
 * Carries a user ID, a protection-group info list, an APS state and an optional mutex flag, and
 * converts them to and from an encoded SEQUENCE through the fstru Encoder and Decoder, or prints
 * them as indented text. serialize and deserialize walk the fields in the same fixed order, so the
 * two methods must change together for the encoding to decode.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetPSNProApsReq implements FStruct {

    public int userID;

    public QAsnPGInfoList pgInfoList = new QAsnPGInfoList();

    public int proApsState;

    // -1 marks the optional field as absent
    public int mutexFlag = -1;

    public QAsnSetPSNProApsReq() {
    }

    /**
     * Builds pgInfoList through QAsnPGInfoList's copy constructor instead of sharing the source's
     * reference.
     */
    public QAsnSetPSNProApsReq(QAsnSetPSNProApsReq arg) {
        this.userID = arg.userID;
        this.pgInfoList = new QAsnPGInfoList(arg.pgInfoList);
        this.proApsState = arg.proApsState;
        this.mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.pgInfoList.serialize(enc);
        enc.serializeInteger(this.proApsState);
        // A mutexFlag of -1 is left out of the encoding entirely. Any other value, 0 included, is
        // written under the implicit tag built from (2, 0) so the decoder can recognise it.
        if (this.mutexFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.mutexFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.pgInfoList.deserialize(dec);
        this.proApsState = dec.deserializeIntegerAsInt();
        // mutexFlag is read only when isNextOptional returns false for the same tag serialize
        // used. Otherwise it keeps what it held before, which is -1 on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.mutexFlag = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetPSNProApsReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pgInfoList = ");
        this.pgInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("proApsState = ");
        os.print(this.proApsState);
        os.println(',');
        // Mirrors the encoding: a mutexFlag of -1 is not printed.
        if (this.mutexFlag != -1) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(this.mutexFlag);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
