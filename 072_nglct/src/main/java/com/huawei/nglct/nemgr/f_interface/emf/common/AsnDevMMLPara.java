/*
 * Pairs a network element ID with an AsnMmlPara and encodes them as one sequence, the integer
 * first and the nested structure second, with deserialize reading them back in the same order. The
 * nested object is created when the field is initialised and is filled in place on decode, and the
 * copy constructor duplicates it through AsnMmlPara's own copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Parameters of the network element.
 */
@Deprecated
public class AsnDevMMLPara implements FStruct {

    /**
     * Network element ID.
     */
    public int iDevID;

    /**
     * MML parameter.
     */
    public AsnMmlPara oMmlPara = new AsnMmlPara();

    public AsnDevMMLPara() {
    }

    public AsnDevMMLPara(AsnDevMMLPara arg) {
        iDevID = arg.iDevID;
        // arg.oMmlPara must be non-null; the copy gets its own AsnMmlPara object rather than
        // sharing the one in arg.
        oMmlPara = new AsnMmlPara(arg.oMmlPara);
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        // The nested structure writes its own contents inside this sequence, between the integer
        // and finishedBy.
        oMmlPara.serialize(enc);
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
        iDevID = dec.deserializeIntegerAsInt();
        oMmlPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevMMLPara --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("oMmlPara = ");
        // Passing indnt + 2 lets the nested print indent its fields two spaces deeper, so at indnt
        // 0 they start at column 4.
        oMmlPara.print(os, indnt + 2);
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
