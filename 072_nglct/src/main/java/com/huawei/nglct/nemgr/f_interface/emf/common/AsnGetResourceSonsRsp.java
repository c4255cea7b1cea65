/*
 * Pairs an integer result with an optional list of AsnRelativeResource elements, encoded as one
 * sequence. A null reslist means the list is absent: serialize leaves it out, and print shows only
 * the result. When the list is present, it is written under implicit tag (2, 0), and deserialize
 * reads it only if that tag comes next.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetResourceSonsRsp implements FStruct {
    public int result;

    /**
     * Null marks the list as absent, and it stays null on a default instance until deserialize
     * finds the tagged list.
     */
    public AsnGetResourceSonsRspSeqOf reslist = null;

    public AsnGetResourceSonsRsp() {
    }

    public AsnGetResourceSonsRsp(final AsnGetResourceSonsRsp arg) {
        this.result = arg.result;
        this.reslist = new AsnGetResourceSonsRspSeqOf(arg.reslist);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        if (this.reslist != null) {
            // The implicit tag replaces the list's own SEQUENCE OF tag, so the decoder must set
            // the same tag before reading.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.reslist.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        // A new list is built only when the tagged element is present. Otherwise reslist keeps its
        // current value, for example null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.reslist = new AsnGetResourceSonsRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.reslist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetResourceSonsRsp --");
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("result = ");
        os.print(this.result);
        os.println(',');
        // When the list is absent, the result line still ends with a comma, then the newline and
        // closing brace follow.
        if (this.reslist != null) {

            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("reslist = ");
            this.reslist.print(os, indent + 2);
        }
        os.println();
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
