/*
 * Carries maintainer details of a device and encodes them as one sequence: an integer index, four
 * octet strings and one optional reserved octet string. The optional field is written only when
 * szReserve1 is non-null, under an implicit tag built by buildTag(2, 0). deserialize reads it only
 * when the decoder reports that tag next. print follows the same rule, so a null szReserve1 means
 * absent in the copy, on the wire and in the dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Maintenance information of the device.
 */
@Deprecated
public class AsnDevMaintenanceInfo implements FStruct {

    /**
     * ID of the maintainer.
     */
    public int iIndex;

    /**
     * Maintenance unit.
     */
    public byte[] szSupporter;

    /**
     * Maintenance department.
     */
    public byte[] szDept;

    /**
     * Maintainer's phone number.
     */
    public byte[] szPhoneNo;

    /**
     * Maintainer's E-MAIL address.
     */
    public byte[] szEmail;

    /**
     * Reserved maintenance information.
     */
    public byte[] szReserve1 = null;

    public AsnDevMaintenanceInfo() {
    }

    /**
     * The four required arrays must be non-null, since their lengths are read; szReserve1 is
     * copied only when present, so a null stays null.
     */
    public AsnDevMaintenanceInfo(AsnDevMaintenanceInfo arg) {
        iIndex = arg.iIndex;
        szSupporter = new byte[arg.szSupporter.length];
        System.arraycopy(arg.szSupporter, 0, szSupporter, 0, arg.szSupporter.length);
        szDept = new byte[arg.szDept.length];
        System.arraycopy(arg.szDept, 0, szDept, 0, arg.szDept.length);
        szPhoneNo = new byte[arg.szPhoneNo.length];
        System.arraycopy(arg.szPhoneNo, 0, szPhoneNo, 0, arg.szPhoneNo.length);
        szEmail = new byte[arg.szEmail.length];
        System.arraycopy(arg.szEmail, 0, szEmail, 0, arg.szEmail.length);
        if (arg.szReserve1 != null) {
            szReserve1 = new byte[arg.szReserve1.length];
            System.arraycopy(arg.szReserve1, 0, szReserve1, 0, arg.szReserve1.length);
        }
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        // Fields go out in a fixed order that deserialize mirrors: index, supporter, department,
        // phone, e-mail, then the optional reserve.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iIndex);
        enc.serializeOctetString(szSupporter);
        enc.serializeOctetString(szDept);
        enc.serializeOctetString(szPhoneNo);
        enc.serializeOctetString(szEmail);
        if (szReserve1 != null) {
            // The implicit tag is set directly before the octet string it labels; serialize and
            // deserialize must build the same tag, buildTag(2, 0), or the optional field will not
            // be matched on decode.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(szReserve1);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * decode method
     *
     * @param dec Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iIndex = dec.deserializeIntegerAsInt();
        szSupporter = dec.deserializeOctetString();
        szDept = dec.deserializeOctetString();
        szPhoneNo = dec.deserializeOctetString();
        szEmail = dec.deserializeOctetString();
        // The reserve is decoded only when isNextOptional returns false for the tag; when this
        // call skips it, szReserve1 keeps what it held before, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            szReserve1 = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevMaintenanceInfo --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("iIndex = ");
        os.print(iIndex);
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szSupporter = ");
        try {
            new FormatedOutputStream(os).write(szSupporter);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szDept = ");
        try {
            new FormatedOutputStream(os).write(szDept);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szPhoneNo = ");
        try {
            new FormatedOutputStream(os).write(szPhoneNo);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szEmail = ");
        try {
            new FormatedOutputStream(os).write(szEmail);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // The reserve line is printed only when the field is present, keeping the dump in step
        // with what serialize would send.
        if (szReserve1 != null) {
            for (ii = 0; ii < indnt + 2; ii++) {
                os.print(' ');
            }
            os.print("szReserve1 = ");
            try {
                new FormatedOutputStream(os).write(szReserve1);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Whether or not the reserve was printed, the block closes with a newline and the brace at
        // indnt spaces.
        os.println();
        for (ii = 0; ii < indnt; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print method
     *
     * @param os os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
