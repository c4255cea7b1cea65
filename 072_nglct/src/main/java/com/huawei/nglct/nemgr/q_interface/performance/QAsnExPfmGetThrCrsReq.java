/*
 * Builds a request holding a user ID, an optional start time and end time, and an info list, and
 * encodes it as one sequence. Each time is written only when it is non-null, under its own
 * implicit tag. deserialize reads the same layout and checks each optional tag before it creates a
 * time object, so absent times stay null on a fresh object. print likewise shows a time only when
 * it is set.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetThrCrsReq implements FStruct {
    public QAsnExThrCrsPfmInfoList infoList;
    /**
     * Null marks a time as absent, and serialize then writes nothing for it.
     */
    public QAsnDateTimeType endTime = null;
    public QAsnDateTimeType startTime = null;
    public int userID;

    /**
     * infoList exists from construction on, while both times start null.
     */
    public QAsnExPfmGetThrCrsReq() {
        this.infoList = new QAsnExThrCrsPfmInfoList();
    }

    /**
     * Wraps startTime and endTime only when they are present; null stays null, as in serialize,
     * which treats null as absent.
     */
    public QAsnExPfmGetThrCrsReq(QAsnExPfmGetThrCrsReq arg) {
        this.userID = arg.userID;
        this.startTime = arg.startTime == null ? null : new QAsnDateTimeType(arg.startTime);
        this.endTime = arg.endTime == null ? null : new QAsnDateTimeType(arg.endTime);
        this.infoList = new QAsnExThrCrsPfmInfoList(arg.infoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in the order userID, startTime, endTime, infoList. The tags (2, 0)
        // and (2, 1) tell the two optional times apart, so deserialize must use the same pairs in
        // the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        if (this.startTime != null) {
            // The implicit tag is set immediately before the time is serialized, matching the
            // decoder's setNextImplicit call just before it reads the value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.startTime.serialize(enc);
        }
        if (this.endTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.endTime.serialize(enc);
        }
        this.infoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        // When isNextOptional is false for tag (2, 0), the start time is present: a new object is
        // made, the same implicit tag is set and the value is read. Otherwise startTime is left as
        // it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.startTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.startTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.endTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.endTime.deserialize(dec);
        }
        this.infoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetThrCrsReq --");
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (this.startTime != null) {
            int ii2 = 0;
            while (ii2 < indent + 2) {
                os.print(' ');
                ii2++;
            }
            os.print("startTime = ");
            this.startTime.print(os, indent + 2);
        }
        os.println(',');
        if (this.endTime != null) {
            int ii3 = 0;
            while (ii3 < indent + 2) {
                os.print(' ');
                ii3++;
            }
            os.print("endTime = ");
            this.endTime.print(os, indent + 2);
        }
        os.println(',');
        int ii4 = 0;
        while (ii4 < indent + 2) {
            os.print(' ');
            ii4++;
        }
        os.print("infoList = ");
        this.infoList.print(os, indent + 2);
        os.println();
        int ii5 = 0;
        while (ii5 < indent) {
            os.print(' ');
            ii5++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
