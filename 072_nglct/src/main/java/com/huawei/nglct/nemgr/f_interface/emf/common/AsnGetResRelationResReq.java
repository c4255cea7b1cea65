/*
 * Encodes and decodes a request made of a nested AsnResID and two optional integers, iRelation and
 * iDepend, and prints it as indented text. The value -1 stands for "absent": serialize omits an
 * integer equal to -1, and print leaves out its name and value. The resource id is always written
 * first and carries no tag. Each optional integer is identified by its own implicit tag, which
 * serialize and deserialize must use in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetResRelationResReq implements FStruct {
    /**
     * Never null after either constructor, so serialize, deserialize and print can call it without
     * a check.
     */
    public AsnResID iResID;

    public int iRelation;

    public int iDepend;

    /**
     * Both integers start at -1, the absent marker. A freshly built request therefore encodes only
     * the resource id, and a real value of -1 can never be sent.
     */
    public AsnGetResRelationResReq() {
        iResID = new AsnResID();
        iRelation = -1;
        iDepend = -1;
    }

    /**
     * The nested id is duplicated through its own copy constructor rather than shared with the
     * source.
     */
    public AsnGetResRelationResReq(final AsnGetResRelationResReq arg) {
        this.iResID = new AsnResID(arg.iResID);
        this.iRelation = arg.iRelation;
        this.iDepend = arg.iDepend;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.iResID.serialize(enc);
        // Example: with iRelation = -1 and iDepend = 3, only iDepend is written, under tag (2, 1),
        // and the decoder then finds no (2, 0) element.
        if (this.iRelation != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iRelation);
        }
        if (this.iDepend != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.iDepend);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iResID.deserialize(dec);
        // An absent tag leaves the field unchanged. On a new instance that value is the -1 set by
        // the constructor, so absent stays absent after a round trip.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iRelation = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.iDepend = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetResRelationResReq --");
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("iResID = ");
        // The nested id prints its own braces at indent + 2, so its closing brace lines up under
        // the field name.
        this.iResID.print(os, indent + 2);
        os.println(',');
        if (this.iRelation != -1) {

            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("iRelation = ");
            os.print(this.iRelation);
        }
        os.println(',');
        if (this.iDepend != -1) {

            {
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
            }
            os.print("iDepend = ");
            os.print(this.iDepend);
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
