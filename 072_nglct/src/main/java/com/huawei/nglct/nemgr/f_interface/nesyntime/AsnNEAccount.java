/*
 * Holds one NE account entry: an NE ID, an NTP state, a list of NTP key attributes and a partial
 * error result. It converts the entry to and from the fstru encoding. It is the element type that
 * AsnNEAccountList creates while deserializing and casts to when serializing and printing.
 * serialize and deserialize process the four fields in one fixed order inside a single sequence.
 * print emits the fields with nested values indented two spaces further.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asn operation class.<br>
 *
 */
@Deprecated
@SuppressWarnings({"serial", "uncheck", "unchecked"})
public class AsnNEAccount implements FStruct {
    /**
     * Public constructor.
     */
    public AsnNEAccount() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnNEAccount(final AsnNEAccount arg) {
        neID = arg.neID;
        ntpState = arg.ntpState;
        // The key list and the error result are new objects made from the source's, so the copy
        // does not hold the same instances as arg.
        ntpKeyAttrList = new AsnNTPKeyAttrList(arg.ntpKeyAttrList);
        partErrorCode = new AsnBulkReturn(arg.partErrorCode);
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Both integers are written before the two nested structures. deserialize reads in this
        // same order, so any change must be made in both places.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(ntpState);
        ntpKeyAttrList.serialize(enc);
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
        neID = dec.deserializeIntegerAsInt();
        ntpState = dec.deserializeIntegerAsInt();
        // The nested structures decode into the instances created when the fields were initialized
        // or in the copy constructor.
        ntpKeyAttrList.deserialize(dec);
        partErrorCode.deserialize(dec);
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
        // At indent 0, field names start at column 2, and ntpKeyAttrList and partErrorCode print
        // their inner fields at column 4.
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ntpState = ");
        os.print(ntpState);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ntpKeyAttrList = ");
        ntpKeyAttrList.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("partErrorCode = ");
        partErrorCode.print(os, indent + 2);
        // partErrorCode is the last field, so no comma follows it before the closing brace.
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
     * neID.
     */
    public int neID;

    /**
     * ntpState.
     */
    public int ntpState;

    /**
     * ntpKeyAttrList.
     */
    public AsnNTPKeyAttrList ntpKeyAttrList = new AsnNTPKeyAttrList();

    /**
     * partErrorCode.
     */
    public AsnBulkReturn partErrorCode = new AsnBulkReturn();

}
