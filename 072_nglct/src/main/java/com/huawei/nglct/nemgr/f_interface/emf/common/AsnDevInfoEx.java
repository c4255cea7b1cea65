/*
 * Holds four required byte-array fields and three optional nested parts, and encodes them as one
 * sequence in which an optional part appears only when it is non-null, each marked with its own
 * implicit tag. deserialize reads the required fields, then checks the tags in the same order to
 * decide which optional parts are present. print lists every field but prints the optional ones
 * only when set.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDevInfoEx implements FStruct {

    public byte[] szOffice;
    public byte[] szFactory;
    public byte[] szFactoryPhoneNo;
    public byte[] szComment;
    /**
     * An optional part is null when absent, and serialize then skips it entirely rather than
     * writing an empty value.
     */
    public AsnDevMaintenanceInfo oDevMaintenanceInfo = null;
    public AsnDevLocationInfo oDevLocationInfo = null;
    public ASNULList oRoleLst = null;

    public AsnDevInfoEx() {
    }

    /**
     * Copies every field, including the optional ones; a null required field in arg throws
     * NullPointerException, while absent optional fields stay null.
     */
    public AsnDevInfoEx(AsnDevInfoEx arg) {
        szOffice = new byte[arg.szOffice.length];
        System.arraycopy(arg.szOffice, 0, szOffice, 0, arg.szOffice.length);
        szFactory = new byte[arg.szFactory.length];
        System.arraycopy(arg.szFactory, 0, szFactory, 0, arg.szFactory.length);
        szFactoryPhoneNo = new byte[arg.szFactoryPhoneNo.length];
        System.arraycopy(arg.szFactoryPhoneNo, 0, szFactoryPhoneNo, 0, arg.szFactoryPhoneNo.length);
        szComment = new byte[arg.szComment.length];
        System.arraycopy(arg.szComment, 0, szComment, 0, arg.szComment.length);
        oDevMaintenanceInfo = arg.oDevMaintenanceInfo == null ? null : new AsnDevMaintenanceInfo(arg.oDevMaintenanceInfo);
        oDevLocationInfo = arg.oDevLocationInfo == null ? null : new AsnDevLocationInfo(arg.oDevLocationInfo);
        oRoleLst = arg.oRoleLst == null ? null : new ASNULList(arg.oRoleLst);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The required octet strings come first, in this order, and deserialize reads them back
        // the same way before looking for optional tags.
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(szOffice);

        enc.serializeOctetString(szFactory);

        enc.serializeOctetString(szFactoryPhoneNo);

        enc.serializeOctetString(szComment);

        // Each optional part is written under the tag built from (2, n), set with setNextImplicit
        // right before its serialize call so that it applies to that part. The tags n = 0, 1, 2
        // tell the decoder which parts are present, so the order and the tags here must match
        // deserialize.
        if (oDevMaintenanceInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oDevMaintenanceInfo.serialize(enc);
        }

        if (oDevLocationInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oDevLocationInfo.serialize(enc);
        }

        if (oRoleLst != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            oRoleLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        szOffice = dec.deserializeOctetString();

        szFactory = dec.deserializeOctetString();

        szFactoryPhoneNo = dec.deserializeOctetString();

        szComment = dec.deserializeOctetString();

        // When isNextOptional returns false, the part tagged (2, 0) is present; only then is a new
        // object created, the same implicit tag set, and its contents decoded.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            oDevMaintenanceInfo = new AsnDevMaintenanceInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oDevMaintenanceInfo.deserialize(dec);
        }

        // Absent parts are not reset to null, so an object decoded twice keeps an optional part
        // from the first decode if the second input lacks it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            oDevLocationInfo = new AsnDevLocationInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oDevLocationInfo.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            oRoleLst = new ASNULList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            oRoleLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDevInfoEx --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("szOffice = ");
        try {
            // If the FormatedOutputStream write throws IOException, the placeholder is printed and
            // the field line still ends with its comma.
            new FormatedOutputStream(os).write(szOffice);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("szFactory = ");
        try {
            new FormatedOutputStream(os).write(szFactory);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("szFactoryPhoneNo = ");
        try {
            new FormatedOutputStream(os).write(szFactoryPhoneNo);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("szComment = ");
        try {
            new FormatedOutputStream(os).write(szComment);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        // An absent optional part prints nothing, but the comma and line break below still run, so
        // that row appears as a lone ",".
        if (oDevMaintenanceInfo != null) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oDevMaintenanceInfo = ");
            oDevMaintenanceInfo.print(os, indent + 2);
        }
        os.println(',');

        if (oDevLocationInfo != null) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oDevLocationInfo = ");
            oDevLocationInfo.print(os, indent + 2);
        }
        os.println(',');

        if (oRoleLst != null) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oRoleLst = ");
            oRoleLst.print(os, indent + 2);
        }
        // The final optional field ends with a bare line break even when oRoleLst is null.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
