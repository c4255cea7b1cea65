/*
 * Holds a request made of one required integer and two optional fields, an integer and a byte
 * array, and converts it to and from the encoder/decoder stream; print gives an indented text
 * form. The optional fields are written under implicit tags (2,0) and (2,1) only when they differ
 * from their sentinels, -1 for iPort and null for szLocation. deserialize reads them back in the
 * same order.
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
public class AsnEmsIfSetDevLocationParaReq implements FStruct {

    /**
     * Required field, written first and untagged, with no sentinel, so 0 is sent as is.
     */
    public int iDevID;

    /**
     * Optional field; -1 means absent, so the value -1 itself cannot be sent.
     */
    public int iPort;

    public byte[] szLocation;

    public AsnEmsIfSetDevLocationParaReq() {
        iPort = -1;
        szLocation = null;
    }

    /**
     * Requires arg.szLocation to be non-null, since its length is read directly; the copy gets its
     * own array.
     */
    public AsnEmsIfSetDevLocationParaReq(AsnEmsIfSetDevLocationParaReq arg) {
        iDevID = arg.iDevID;
        iPort = arg.iPort;
        szLocation = new byte[arg.szLocation.length];
        System.arraycopy(arg.szLocation, 0, szLocation, 0, arg.szLocation.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr ties this opening call to finishedBy at the end, which closes the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        if ( iPort != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(iPort);
        }
        if ( szLocation != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(szLocation);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeIntegerAsInt();
        // Skipped when isNextOptional returns true for (2,0); iPort then keeps its previous value,
        // which is -1 for a freshly constructed object.
        if ( !dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            iPort = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            szLocation = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfSetDevLocationParaReq --");
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        if ( iPort != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iPort = ");
            os.print(iPort);
        }
        // Printed even when iPort is absent, leaving a bare comma line.
        os.println(',');
        if ( szLocation != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("szLocation = ");
            try {
                new FormatedOutputStream(os).write(szLocation);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
