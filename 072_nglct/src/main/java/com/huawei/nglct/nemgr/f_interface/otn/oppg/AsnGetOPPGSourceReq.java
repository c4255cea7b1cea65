package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for OPPG source data; userID and neID are mandatory, while pgIDList (context tag 0) and
 * missionID (context tag 1) are optional.
 */
@Deprecated
public class AsnGetOPPGSourceReq implements FStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnIntList pgIDList = null;

    public BigInteger missionID = null;

    public AsnGetOPPGSourceReq() {}

    /**
     * pgIDList is deep-copied through its own copy constructor, so the new request and arg never
     * share one list.
     */
    public AsnGetOPPGSourceReq(AsnGetOPPGSourceReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        // copy optional object only when it is not null
        if (arg.pgIDList != null) {
            pgIDList = new AsnIntList(arg.pgIDList);
        }
        // copy optional object only when it is not null
        if (arg.missionID != null) {
            missionID = arg.missionID;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Serialize sequence
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        // Serialize optional element only when it is not null
        if (pgIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            pgIDList.serialize(enc);
        }
        // Serialize optional element only when it is not null
        if (missionID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(missionID);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * The mandatory integers are read first and positionally, so their order must stay in step
     * with serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Deserialize sequence
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        // Deserialize optional element when pgIDList exists, optional element pgIDList
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh list is created only when tag 0 is present, so after decoding a null
            // pgIDList means the field was absent from the input.
            pgIDList = new AsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pgIDList.deserialize(dec);
        }
        // Deserialize optional element when missionID exists, optional element missionID
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            missionID = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * userID and neID are printed without null checks; only the optional fields are guarded.
     */
    public void print(PrintStream os, int indent) {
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
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        // Print optional only when it is not null
        if (pgIDList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgIDList = ");
            pgIDList.print(os, indent + 2);
            os.println(',');
        }
        // Print optional only when it is not null
        if (missionID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("missionID = ");
            os.print(missionID.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
