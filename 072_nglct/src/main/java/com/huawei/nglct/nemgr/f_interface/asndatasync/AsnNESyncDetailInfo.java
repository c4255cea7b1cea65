/*
 * One record of six fields (three ints, an AsnDateTimeType and two byte arrays) handled as a
 * single SEQUENCE by FStruct encoders and decoders, and printable as indented text. serialize
 * writes dbchgseq, chgtime, cfgItem, neUser, detailInfo and failedTimes in that order, and
 * deserialize reads them back in the same order, so the two must change together. The byte arrays
 * are sent as OCTET STRING values. They are printed through FormatedOutputStream, with a fixed
 * placeholder text if that write fails.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnNESyncDetailInfo.
 */
@Deprecated
public class AsnNESyncDetailInfo implements FStruct {
    /**
     * int dbchgseq
     */
    public int dbchgseq;

    /**
     * AsnDateTimeType chgtime
     */
    public AsnDateTimeType chgtime;

    /**
     * int cfgItem
     */
    public int cfgItem;

    /**
     * byte[] neUser
     */
    public byte[] neUser;

    /**
     * byte[] detailInfo
     */
    public byte[] detailInfo;

    /**
     * int failedTimes
     */
    public int failedTimes;

    /**
     * AsnNESyncDetailInfo
     */
    public AsnNESyncDetailInfo() {
        // Only chgtime is created here. neUser and detailInfo stay null until deserialize or the
        // caller sets them.
        chgtime = new AsnDateTimeType();
    }

    /**
     * AsnNESyncDetailInfo
     *
     * @param arg arg
     */
    public AsnNESyncDetailInfo(AsnNESyncDetailInfo arg) {
        dbchgseq = arg.dbchgseq;
        // chgtime is built through AsnDateTimeType's copy constructor rather than shared with arg.
        chgtime = new AsnDateTimeType(arg.chgtime);
        cfgItem = arg.cfgItem;
        // Both byte arrays are copied into new arrays, so later writes to arg's arrays do not show
        // here. arg.neUser and arg.detailInfo must be non-null or this throws
        // NullPointerException, which happens for an instance made by the no-argument constructor
        // and not yet filled.
        neUser = new byte[arg.neUser.length];
        System.arraycopy(arg.neUser, 0, neUser, 0, arg.neUser.length);

        detailInfo = new byte[arg.detailInfo.length];
        System.arraycopy(arg.detailInfo, 0, detailInfo, 0, arg.detailInfo.length);
        failedTimes = arg.failedTimes;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(dbchgseq);
        chgtime.serialize(enc);
        enc.serializeInteger(cfgItem);
        // The two byte arrays are written as OCTET STRING values in field order, between cfgItem
        // and failedTimes.
        enc.serializeOctetString(neUser);
        enc.serializeOctetString(detailInfo);
        enc.serializeInteger(failedTimes);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        dbchgseq = dec.deserializeIntegerAsInt();
        chgtime.deserialize(dec);
        cfgItem = dec.deserializeIntegerAsInt();
        // The arrays come straight from the decoder and replace whatever the fields held. chgtime,
        // by contrast, is decoded into its existing object.
        neUser = dec.deserializeOctetString();
        detailInfo = dec.deserializeOctetString();
        failedTimes = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNESyncDetailInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("dbchgseq = ");
        os.print(dbchgseq);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("chgtime = ");
        chgtime.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("cfgItem = ");
        os.print(cfgItem);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neUser = ");

        // A new FormatedOutputStream wraps os for each byte field. If its write throws
        // IOException, the placeholder text is printed instead and printing goes on with the next
        // field.
        try {
            (new FormatedOutputStream(os)).write(neUser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("detailInfo = ");

        try {
            (new FormatedOutputStream(os)).write(detailInfo);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("failedTimes = ");
        os.print(failedTimes);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        // The brace closes at indent with no line break, so an enclosing list or sequence can add
        // its own comma or newline.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
