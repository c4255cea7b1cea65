/*
 * Pairs a network element ID with an AsnSSLPara and encodes them as one sequence, the integer
 * first and the nested structure second; deserialize reads them back in that order. The nested
 * object exists from construction and is filled in place when decoding, while the copy constructor
 * builds a separate AsnSSLPara from the source.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Parameters for the network element.
 */
@Deprecated
public class AsnDevSSLPara implements FStruct {

    /**
     * Network element ID.
     */
    public int iDevID;

    /**
     * SSL parameter.
     */
    public AsnSSLPara oSSLPara = new AsnSSLPara();

    public AsnDevSSLPara() {
    }

    public AsnDevSSLPara(AsnDevSSLPara arg) {
        iDevID = arg.iDevID;
        // arg.oSSLPara must be non-null; the copy receives its own AsnSSLPara built by that
        // class's copy constructor.
        oSSLPara = new AsnSSLPara(arg.oSSLPara);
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
        // The nested parameters are written inside this sequence, so they sit between the ID and
        // the call that closes it.
        oSSLPara.serialize(enc);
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
        oSSLPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevSSLPara --");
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
        os.print("oSSLPara = ");
        // The nested print is given indnt + 2, so its fields sit two spaces deeper than this
        // structure's fields, at column 4 when indnt is 0.
        oSSLPara.print(os, indnt + 2);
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
