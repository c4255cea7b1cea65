/*
 * Holds a sync-info response: a list of per-NE time results, an automatic sync time, an automatic
 * sync period and an error code. serialize and deserialize walk these four fields in one fixed
 * order inside a single sequence. The list and the date-time encode and decode themselves through
 * their own serialize and deserialize methods. print writes an indented dump in which each nested
 * value sits two spaces deeper than its field name.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asn operation class.
 *
 */
@Deprecated
@SuppressWarnings({"serial", "uncheck", "unchecked"})
public class AsnGetNESyncInfoRsp implements FStruct {
    /**
     * Public constructor.
     */
    public AsnGetNESyncInfoRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnGetNESyncInfoRsp(final AsnGetNESyncInfoRsp arg) {
        // Both nested values are built anew from the source's, so the copy does not share the list
        // object or the date-time object with arg.
        neTimeList = new AsnNETimeResultList(arg.neTimeList);
        autoSyncTime = new AsnDateTimeType(arg.autoSyncTime);
        autoSyncPeriod = arg.autoSyncPeriod;
        errorCode = arg.errorCode;
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Field order is part of the wire format and must stay the same as in deserialize. The
        // marker from serializeSequence is closed by finishedBy once errorCode has been written.
        int seq_nr = enc.serializeSequence();
        neTimeList.serialize(enc);
        autoSyncTime.serialize(enc);
        enc.serializeInteger(autoSyncPeriod);
        enc.serializeInteger(errorCode);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize.
     *
     * @param dec is parameter.
     * @throws FStruException is Exception.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The nested fields decode into the objects this instance already holds, not into new
        // ones.
        neTimeList.deserialize(dec);
        autoSyncTime.deserialize(dec);
        autoSyncPeriod = dec.deserializeIntegerAsInt();
        errorCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     *
     * @param os is parameter.
     * @param indent is parameter.
     */
    public void print(final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neTimeList = ");
        // The nested print gets indent + 2 so its fields sit two spaces deeper than this line. It
        // leaves its closing brace without a newline, which is why the comma and line break are
        // printed here.
        neTimeList.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("autoSyncTime = ");
        autoSyncTime.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("autoSyncPeriod = ");
        os.print(autoSyncPeriod);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCode = ");
        os.print(errorCode);
        // errorCode is the last field, so it ends with a plain newline instead of a comma.
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     *
     * @param os is parameter.
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * neTimeList.
     */
    public AsnNETimeResultList neTimeList = new AsnNETimeResultList();

    /**
     * autoSyncTime.
     */
    public AsnDateTimeType autoSyncTime = new AsnDateTimeType();

    /**
     * autoSyncPeriod.
     */
    public int autoSyncPeriod;

    /**
     * errorCode.
     */
    public int errorCode;

}
