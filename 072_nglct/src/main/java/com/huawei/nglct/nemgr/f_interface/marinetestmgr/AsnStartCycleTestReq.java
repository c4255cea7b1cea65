/*
 * Carries a request of five arbitrary-precision integers and one integer list, encoded as a single
 * sequence. serialize writes userID, neID, lmuSlotId, lmuPortId, period and then realLineIDList,
 * and deserialize reads them back in exactly that order, so the two methods must change together.
 * print renders the same fields as an indented text block for logs, with nested values indented
 * two spaces deeper. The copy constructor shares the BigInteger values, which are immutable, and
 * builds a separate AsnIntList from the source list.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnStartCycleTestReq.
 * <p/>
 * <pre>
 * AsnStartCycleTestReq ::= SEQUENCE          -- 【功能】启动周期环回测试请求。
 * {
 *     userID          INTEGER,
 *     neID            INTEGER,                 -- 网元ID。
 *     lmuSlotId       INTEGER,                 -- LMU槽位号
 *     lmuPortId       INTEGER,                 -- LMU端口号
 *     period          INTEGER,                 -- 请求周期
 *     realLineIDList  AsnIntList,              -- 业务线序列，对应FE|GE业务。
 * }
 * </pre>
 */
@Deprecated
public class AsnStartCycleTestReq implements FStruct {
    /**
     * The five BigInteger fields start as null, and print calls toString on each one, so all of
     * them must be assigned before printing.
     */
    public BigInteger userID;

    public BigInteger neID;                 /* 网元ID。*/

    public BigInteger lmuSlotId;           /* LMU槽位号*/

    public BigInteger lmuPortId;           /* LMU端口号*/

    public BigInteger period;              /* 请求周期*/

    /**
     * Created up front so that deserialize can fill the existing list in place rather than needing
     * to allocate one.
     */
    public AsnIntList realLineIDList = new AsnIntList(); /* 业务线序列，对应FE|GE业务。*/

    public AsnStartCycleTestReq() {
    }

    /**
     * Immutable BigInteger references are shared safely, while the list is passed to the
     * AsnIntList constructor so the copy holds its own list object rather than the source's
     * reference.
     */
    public AsnStartCycleTestReq(AsnStartCycleTestReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        lmuSlotId = arg.lmuSlotId;
        lmuPortId = arg.lmuPortId;
        period = arg.period;
        realLineIDList = new AsnIntList(arg.realLineIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned for the opened sequence must be handed back to finishedBy so the
        // encoder closes this sequence and not some other one.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        enc.serializeInteger(neID);

        enc.serializeInteger(lmuSlotId);

        enc.serializeInteger(lmuPortId);

        enc.serializeInteger(period);

        realLineIDList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Each read consumes the next element in wire order, so reordering any line would assign
     * values to the wrong fields.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();

        neID = dec.deserializeInteger();

        lmuSlotId = dec.deserializeInteger();

        lmuPortId = dec.deserializeInteger();

        period = dec.deserializeInteger();

        realLineIDList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the output is "{ -- SEQUENCE --", then one line per field indented two spaces
     * and ending in a comma, then realLineIDList printed at indent 2, then "}" with no trailing
     * newline.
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

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lmuSlotId = ");
        os.print(lmuSlotId.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lmuPortId = ");
        os.print(lmuPortId.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("period = ");
        os.print(period.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("realLineIDList = ");
        realLineIDList.print(os, indent + 2);
        os.println();

        // The closing brace returns to the caller's indent and has no newline, so an enclosing
        // printer can follow it with a comma or a line break.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
