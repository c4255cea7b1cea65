/*
 * Holds four octet-string location fields of a device and moves them to and from the encoder and
 * decoder as one sequence, with a text dump as well. serialize and deserialize must walk the
 * fields in the same order (country, province, city, location), because the decoder reads them by
 * position inside the sequence opened at the start and closed by finishedBy. The copy constructor
 * gives the new object its own arrays. print writes each field through FormatedOutputStream under
 * a header line.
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
 * Location of the device.
 */
@Deprecated
public class AsnDevLocationInfo implements FStruct {

    /**
     * Country where the network element is located.
     */
    public byte[] szCountry;

    /**
     * Province where the network element is located.
     */
    public byte[] szProvince;

    /**
     * City where the network element is located.
     */
    public byte[] szCity;

    /**
     * Detailed location where a device resides.
     */
    public byte[] szLocation;

    public AsnDevLocationInfo() {
    }

    /**
     * Copies all four arrays so the new object owns its bytes; each field of arg must be non-null,
     * because its length is read before copying.
     */
    public AsnDevLocationInfo(AsnDevLocationInfo arg) {
        szCountry = new byte[arg.szCountry.length];
        System.arraycopy(arg.szCountry, 0, szCountry, 0, arg.szCountry.length);
        szProvince = new byte[arg.szProvince.length];
        System.arraycopy(arg.szProvince, 0, szProvince, 0, arg.szProvince.length);
        szCity = new byte[arg.szCity.length];
        System.arraycopy(arg.szCity, 0, szCity, 0, arg.szCity.length);
        szLocation = new byte[arg.szLocation.length];
        System.arraycopy(arg.szLocation, 0, szLocation, 0, arg.szLocation.length);
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        // serializeSequence returns a number for the open sequence, and finishedBy uses it later
        // to close that sequence; all four fields are written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(szCountry);
        enc.serializeOctetString(szProvince);
        enc.serializeOctetString(szCity);
        enc.serializeOctetString(szLocation);
        enc.finishedBy(seq_nr);
    }

    /**
     * decode method
     *
     * @param dec Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        // Each array is replaced by a new one from the decoder, read in the order serialize wrote
        // them; reordering either side would put values into the wrong fields.
        int seq_nr = dec.deserializeSequence();
        szCountry = dec.deserializeOctetString();
        szProvince = dec.deserializeOctetString();
        szCity = dec.deserializeOctetString();
        szLocation = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevLocationInfo --");
        os.println("{ -- SEQUENCE --");
        int ii;
        // Each field line is indented by indnt plus two spaces, so with indnt 0 the fields start
        // at column 2 and the closing brace at column 0.
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szCountry = ");
        // A write failure prints a placeholder in place of the bytes, so the rest of the dump
        // still goes out and print itself throws no IOException.
        try {
            new FormatedOutputStream(os).write(szCountry);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szProvince = ");
        try {
            new FormatedOutputStream(os).write(szProvince);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szCity = ");
        try {
            new FormatedOutputStream(os).write(szCity);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("szLocation = ");
        try {
            new FormatedOutputStream(os).write(szLocation);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a plain newline instead of a comma.
        os.println();
        for (ii = 0; ii < indnt; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace, so the caller decides what comes next, as the
        // nested print calls in the other structures do.
        os.print('}');
    }

    /**
     * print method
     *
     * @param os os
     */
    public void print(PrintStream os) {
        // Prints at indent zero.
        print(os, 0);
    }
}
