/*
 * Pairs an integer result with an optional list of AsnDistinguishedResource elements, handled as
 * one sequence for encoding, decoding and printing. A null reslist means absent: serialize omits
 * it, and print shows just the result. A present list travels under implicit tag (2, 0).
 * deserialize creates and fills a new list only when that tag comes next.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSpecifyResourceRsp implements FStruct {
    public int result;

    /**
     * Null marks the list as absent, and a default instance starts that way.
     */
    public AsnGetSpecifyResourceRspSeqOf reslist = null;

    public AsnGetSpecifyResourceRsp() {
    }

    public AsnGetSpecifyResourceRsp(final AsnGetSpecifyResourceRsp arg) {
        this.result = arg.result;
        this.reslist = new AsnGetSpecifyResourceRspSeqOf(arg.reslist);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        if (this.reslist != null) {
            // The tag is set immediately before the list writes itself, so it takes the place of
            // the list's own SEQUENCE OF tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.reslist.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        // If the tag is not next, the existing reslist is left untouched, so a reused instance
        // keeps the list it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.reslist = new AsnGetSpecifyResourceRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.reslist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSpecifyResourceRsp --");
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
        // An absent list prints nothing after the result line except the line break and closing
        // brace.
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
