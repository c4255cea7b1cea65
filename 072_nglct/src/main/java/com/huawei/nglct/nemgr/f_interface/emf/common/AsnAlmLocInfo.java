/*
 * Carries alarm location data: a mandatory locateType, an optional device serial number, an
 * optional serial-number list, a mandatory resource and optional parameter bytes. serialize and
 * deserialize walk these in the same order. Each optional item is written under an implicit tag
 * and probed with isNextOptional on decode. print dumps the fields with the indent+2 layout shared
 * by the sibling structures.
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
public class AsnAlmLocInfo implements FStruct {
    public int locateType;
    /**
     * -1 marks the serial number as absent; lstSerialNo and strParas use null for the same
     * purpose, while res always starts as an instance.
     */
    public int ulDevSerialNo = -1;
    public ASNULList lstSerialNo = null;
    public AsnDistinguishedResource res = new AsnDistinguishedResource();
    public byte[] strParas = null;

    public AsnAlmLocInfo() {
    }

    /**
     * Builds new list, resource and array objects from arg's fields; arg.strParas must be non-null
     * here, as its length is read directly.
     */
    public AsnAlmLocInfo(AsnAlmLocInfo arg) {
        this.locateType = arg.locateType;
        this.ulDevSerialNo = arg.ulDevSerialNo;
        this.lstSerialNo = new ASNULList(arg.lstSerialNo);
        this.res = new AsnDistinguishedResource(arg.res);
        this.strParas = new byte[arg.strParas.length];
        System.arraycopy(arg.strParas, 0, this.strParas, 0, arg.strParas.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.locateType);
        if (this.ulDevSerialNo != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.ulDevSerialNo);
        }
        if (this.lstSerialNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.lstSerialNo.serialize(enc);
        }
        // res sits between the optional items and carries no tag of its own, so decoding finds it
        // by position.
        this.res.serialize(enc);
        if (this.strParas != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strParas);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * As in serialize, the optional items are probed one by one, and a missing one keeps this
     * object's current value, so a fresh instance yields -1 and null for it.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.locateType = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.ulDevSerialNo = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.lstSerialNo = new ASNULList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.lstSerialNo.deserialize(dec);
        }
        this.res.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strParas = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnAlmLocInfo --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("locateType = ");
        os.print(this.locateType);
        os.println(',');
        if (this.ulDevSerialNo != -1) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("ulDevSerialNo = ");
            os.print(this.ulDevSerialNo);
        }

        // This ',' line is printed whether or not ulDevSerialNo was present, keeping one separator
        // per slot.
        os.println(',');
        if (this.lstSerialNo != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("lstSerialNo = ");
            this.lstSerialNo.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("res = ");
        this.res.print(os, indent + 2);
        os.println(',');
        if (this.strParas != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strParas = ");
            try {
                new FormatedOutputStream(os).write(this.strParas);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
