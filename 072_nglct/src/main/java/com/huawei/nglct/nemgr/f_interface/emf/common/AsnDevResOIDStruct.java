package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Structure for obtaining the identifier of a moi object in the network element.
 */
@Deprecated
public class AsnDevResOIDStruct implements FStruct {

    /**
     * The type of the network element.
     */
    public int lType = -1;

    /**
     * Network element ID.
     */
    public int lValue;

    public AsnDevResOIDStruct() {
    }

    /**
     * Both fields are primitives, so a plain assignment gives an independent copy.
     */
    public AsnDevResOIDStruct(AsnDevResOIDStruct arg) {
        lType = arg.lType;
        lValue = arg.lValue;
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        // -1 is the sentinel for an absent lType, so the value -1 itself can never be sent. This
        // optional field is tagged implicitly with buildTag(2, 0), which must match deserialize.
        if (lType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(lType);
        }
        enc.serializeInteger(lValue);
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
        // When the optional tag is missing, lType keeps its current value, which is -1 on a fresh
        // object and means absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lType = dec.deserializeIntegerAsInt();
        }
        lValue = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevResOIDStruct --");
        os.println("{ -- SEQUENCE --");
        int ii;
        // A comma is printed even when lType is absent.
        if (lType != -1) {
            for (ii = 0; ii < indnt + 2; ii++) {
                os.print(' ');
            }
            os.print("lType = ");
            os.print(lType);
        }
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("lValue = ");
        os.print(lValue);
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
