/*
 * Carries a query for historical alarms of one network element: a user ID, an optional progress
 * record and the element ID, encoded as a SEQUENCE. A null progress is what marks it absent:
 * serialize skips it, deserialize creates it only when its tagged element is present, and print
 * leaves it out. userID and neID are mandatory on both sides, and the tag (2, 0) used for progress
 * in serialize must match the one in deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
/**
 * 网元历史告警查询请求.
 *
 */
public class AsnAlmCliQueryNEHisAlmReq implements FStruct {
    /**
     * 用户ID.
     */
    public int userID;

    /**
     * 查询请求进度信息.
     */
    public AsnAlmProgress progress;

    /**
     * 网元ID.
     */
    public int neID;

    /**
     * 构造函数.
     */
    public AsnAlmCliQueryNEHisAlmReq() {
        // A null progress means no progress element is sent for a new request.
        this.progress = null;
    }

    /**
     * 构造函数.
     *
     * @param arg 网元历史告警查询请求信息
     */
    public AsnAlmCliQueryNEHisAlmReq(AsnAlmCliQueryNEHisAlmReq arg) {
        // The copy constructor builds a new AsnAlmProgress only when the source progress is
        // present, so a copy of a request without progress keeps progress null.
        this.userID = arg.userID;
        this.progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        this.neID = arg.neID;
    }

    /**
     * Writes userID, then progress under implicit tag (2, 0) only when it is non-null, then neID,
     * and closes the sequence with the number serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (this.progress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // A new AsnAlmProgress is built before reading, so the decoded progress is not shared with
        // any other object. When the element is absent, progress keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        neID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliQueryNEHisAlmReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // A null progress prints nothing, but the comma line after it still appears.
        if (this.progress != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("progress = ");
            progress.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
