/*
 * Holds a request pairing a user ID with one undersea station, encoded in one sequence. The user
 * ID comes first, then the station. deserialize reads them back in that order into the existing
 * station object. print writes both fields, each on its own indented line. The user ID needs a
 * value before printing.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Only station is allocated by the no-argument constructor. userID remains null until assigned
 * directly, copied, or decoded.
 */
@Deprecated
public class AsnModifyMarineStationReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 海底站点
     */
    public AsnMarineStation station;


    public AsnModifyMarineStationReq() {

        station = new AsnMarineStation();

    }

    /**
     * The immutable userID is shared. The station is duplicated through its copy constructor so
     * later edits stay separate.
     */
    public AsnModifyMarineStationReq(final AsnModifyMarineStationReq arg) {


        userID = arg.userID;
        station = new AsnMarineStation(arg.station);

    }

    /**
     * The field order here is the wire layout that deserialize depends on. The closing finishedBy
     * uses the number from serializeSequence.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(userID);
        station.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        userID = dec.deserializeInteger();
        station.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With userID 5 and indent 0, this prints the header, "  userID = 5,", "  station = " plus the
     * nested dump at indent 2, a newline, and a final "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("station = ");
        station.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
