/*
 * Holds the time and NTP state reported for one NE and converts it to and from the fstru encoding.
 * The record is eleven numeric fields followed by two date-times, an attribute list and a partial
 * error result. All fields are written and read in one fixed order within a single sequence. The
 * record is used on its own in AsnNTPCopyReq and as the element type of AsnNETimeResultList. print
 * renders every field on its own line, with nested values indented two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;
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
public class AsnNETimeResult implements FStruct {
    /**
     * Public constructor.
     */
    public AsnNETimeResult() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnNETimeResult(final AsnNETimeResult arg) {
        // Primitive fields are copied by value. The four nested values below are built as new
        // objects from the source's, so the copy holds none of arg's nested instances.
        neID = arg.neID;
        isSupportNTP = arg.isSupportNTP;
        syncMode = arg.syncMode;
        ntpIdentity = arg.ntpIdentity;
        serverState = arg.serverState;
        clientState = arg.clientState;
        isClientChange = arg.isClientChange;
        syncServer = arg.syncServer;
        period = arg.period;
        samples = arg.samples;
        timeZone = arg.timeZone;
        currentNETime = new AsnDateTimeType(arg.currentNETime);
        recentSyncTime = new AsnDateTimeType(arg.recentSyncTime);
        sycattriblist = new AsnsycattribList(arg.sycattriblist);
        partErrorCode = new AsnBulkReturn(arg.partErrorCode);
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Fields are written in declaration order, and deserialize must read them in the same
        // order. Inserting, removing or moving a field changes the encoding on both sides.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(isSupportNTP);
        enc.serializeInteger(syncMode);
        enc.serializeInteger(ntpIdentity);
        enc.serializeInteger(serverState);
        enc.serializeInteger(clientState);
        enc.serializeInteger(isClientChange);
        // syncServer, period and samples are long fields, but they are passed to serializeInteger
        // just like the int fields around them.
        enc.serializeInteger(syncServer);
        enc.serializeInteger(period);
        enc.serializeInteger(samples);
        enc.serializeInteger(timeZone);
        currentNETime.serialize(enc);
        recentSyncTime.serialize(enc);
        sycattriblist.serialize(enc);
        partErrorCode.serialize(enc);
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
        // Each integer is read back in the order serialize wrote it. One read out of place shifts
        // every later field.
        neID = dec.deserializeIntegerAsInt();
        isSupportNTP = dec.deserializeIntegerAsInt();
        syncMode = dec.deserializeIntegerAsInt();
        ntpIdentity = dec.deserializeIntegerAsInt();
        serverState = dec.deserializeIntegerAsInt();
        clientState = dec.deserializeIntegerAsInt();
        isClientChange = dec.deserializeIntegerAsInt();
        // The three long fields are read with deserializeIntegerAsInt, so after decoding they hold
        // values within int range, widened to long. For example, a decoded 3600 becomes 3600L.
        syncServer = dec.deserializeIntegerAsInt();
        period = dec.deserializeIntegerAsInt();
        samples = dec.deserializeIntegerAsInt();
        timeZone = dec.deserializeIntegerAsInt();
        // The nested values decode into the objects these fields already reference, not into new
        // ones.
        currentNETime.deserialize(dec);
        recentSyncTime.deserialize(dec);
        sycattriblist.deserialize(dec);
        partErrorCode.deserialize(dec);
        // finishedBy closes the sequence opened at the start of this method, using the same
        // marker.
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     *
     * @param os is parameter.
     * @param indent is parameter.
     */
    public void print(final PrintStream os, int indent) {
        // The header line ends with a newline. Each field then starts on its own line, indented by
        // indent + 2 spaces.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isSupportNTP = ");
        os.print(isSupportNTP);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("syncMode = ");
        os.print(syncMode);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ntpIdentity = ");
        os.print(ntpIdentity);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("serverState = ");
        os.print(serverState);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("clientState = ");
        os.print(clientState);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isClientChange = ");
        os.print(isClientChange);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("syncServer = ");
        os.print(syncServer);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("period = ");
        os.print(period);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("samples = ");
        os.print(samples);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("timeZone = ");
        os.print(timeZone);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("currentNETime = ");
        // The nested date-time prints its own header and fields at indent + 2 and leaves its
        // closing brace on the current line, so the comma is added here.
        currentNETime.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("recentSyncTime = ");
        recentSyncTime.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sycattriblist = ");
        // sycattriblist prints through its own print method at indent + 2, like the other nested
        // values.
        sycattriblist.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("partErrorCode = ");
        partErrorCode.print(os, indent + 2);
        // partErrorCode is last, so it gets a newline without a comma, and the closing brace then
        // lines up with indent. With indent 0, the dump starts with the header, has fields at
        // column 2 and ends with a brace at column 0.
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
        // Prints with no indentation. The closing brace is not followed by a newline.
        print(os, 0);
    }

    /**
     * neID.
     */
    public int neID;

    /**
     * isSupportNTP.
     */
    public int isSupportNTP;

    /**
     * syncMode.
     */
    public int syncMode;

    /**
     * ntpIdentity.
     */
    public int ntpIdentity;

    /**
     * serverState.
     */
    public int serverState;

    /**
     * clientState.
     */
    public int clientState;

    /**
     * isClientChange.
     */
    public int isClientChange;

    /**
     * syncServer.
     */
    public long syncServer;

    /**
     * period.
     */
    public long period;

    /**
     * samples.
     */
    public long samples;

    /**
     * timeZone.
     */
    public int timeZone;

    /**
     * currentNETime.
     */
    public AsnDateTimeType currentNETime = new AsnDateTimeType();

    /**
     * recentSyncTime.
     */
    public AsnDateTimeType recentSyncTime = new AsnDateTimeType();

    /**
     * sycattriblist.
     */
    public AsnsycattribList sycattriblist = new AsnsycattribList();

    /**
     * partErrorCode.
     */
    public AsnBulkReturn partErrorCode = new AsnBulkReturn();

}
