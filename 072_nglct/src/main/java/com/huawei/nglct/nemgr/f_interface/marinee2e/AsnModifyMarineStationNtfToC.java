/*
 * Carries one undersea station as a notification with no user ID. It encodes the station inside
 * one sequence and decodes it back into the station object made by the constructor. print shows
 * the station two spaces deeper than the surrounding braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineStationNtfToC implements FStruct {
    /**
     * 海底站点
     */
    public AsnMarineStation station;


    public AsnModifyMarineStationNtfToC() {

        station = new AsnMarineStation();

    }

    /**
     * Builds a separate station through AsnMarineStation's copy constructor, so the two
     * notifications do not share it.
     */
    public AsnModifyMarineStationNtfToC(final AsnModifyMarineStationNtfToC arg) {


        station = new AsnMarineStation(arg.station);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        station.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * The station is decoded in place, and the sequence is then closed with the number returned
     * when it was opened.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        station.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 2, the field line has 4 leading spaces and the closing brace 2, with no newline
     * after the brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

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
