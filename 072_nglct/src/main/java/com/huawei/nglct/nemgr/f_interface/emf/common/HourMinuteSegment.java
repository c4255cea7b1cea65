/*
 * Carries a begin and end time as four integers and encodes them as a SEQUENCE with no optional
 * members. serialize and deserialize therefore always write and read exactly four integers, in the
 * same order. The values pass through as they stand, with no range checks here.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class HourMinuteSegment implements FStruct {
    // 起始小时
    public int beginHour;
    // 起始分钟
    public int beginMinute;
    // 终止小时
    public int endHour;
    // 终止分钟
    public int endMinute;

    public HourMinuteSegment() {
    }

    public HourMinuteSegment(HourMinuteSegment obj) {
        this.beginHour = obj.beginHour;
        this.beginMinute = obj.beginMinute;
        this.endHour = obj.endHour;
        this.endMinute = obj.endMinute;
    }

    /**
     * The sequence is opened first and closed by finishedBy with the number it returned; every
     * integer written between the two calls belongs to this structure.
     */
    public void serialize(Encoder _enc) throws FStruException {
        int seq_nr = _enc.serializeSequence();
        _enc.serializeInteger(this.beginHour);
        _enc.serializeInteger(this.beginMinute);
        _enc.serializeInteger(this.endHour);
        _enc.serializeInteger(this.endMinute);
        _enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        int seq_nr = _dec.deserializeSequence();
        this.beginHour = _dec.deserializeIntegerAsInt();
        this.beginMinute = _dec.deserializeIntegerAsInt();
        this.endHour = _dec.deserializeIntegerAsInt();
        this.endMinute = _dec.deserializeIntegerAsInt();
        _dec.finishedBy(seq_nr);
    }

    /**
     * Only member lines take the tab indent plus two, and the closing brace takes tab spaces. The
     * two header lines start at column zero, and nothing follows the brace. So with tab 4, members
     * start after 6 spaces and '}' after 4.
     */
    public void print(PrintStream os, int tab) {
        os.println("-- asn file name: HourMinuteSegment --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("beginHour = ");
        os.print(this.beginHour);
        os.println(',');
        for (int ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("beginMinute = ");
        os.print(this.beginMinute);
        os.println(',');
        for (int ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("endHour = ");
        os.print(this.endHour);
        os.println(',');
        for (int ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("endMinute = ");
        os.print(this.endMinute);
        os.println();
        for (int ii = 0; ii < tab; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
