/*
 * Carries a result code, an optional list of resource requests and two more integers, all encoded
 * as one sequence in which the list appears only when it is present. serialize and deserialize
 * must keep the same field order and build the same implicit tag from (2, 0) for the list, or end
 * and sno are read from the wrong place. The copy constructor makes a new list wrapper, but that
 * list's own copy constructor shares the element objects with the source.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResHandsyncRsp implements FStruct {

    public int result;
    /**
     * Null marks the list as absent, and serialize then writes nothing for it.
     */
    public AsnResHandsyncRspSeqOf res = null;
    public int end;
    public int sno;

    public AsnResHandsyncRsp () { }

    public AsnResHandsyncRsp (AsnResHandsyncRsp arg) {
        result = arg.result;
        // res is optional and may be absent
        res = arg.res == null ? null : new AsnResHandsyncRspSeqOf(arg.res);
        end = arg.end;
        sno = arg.sno;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        if (res != null) {
            // The implicit tag is set immediately before the nested serialize call, so it applies
            // to the list's own sequence-of header.
            enc.setNextImplicit(Encoder.buildTag(2, (int) 0));
            res.serialize(enc);
        }
        enc.serializeInteger(end);
        enc.serializeInteger(sno);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // The list is built and decoded only when isNextOptional returns false for that tag;
        // otherwise res keeps its previous value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, (int) 0))) {
            res = new AsnResHandsyncRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 0));
            res.deserialize(dec);
        }
        end = dec.deserializeIntegerAsInt();
        sno = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResHandsyncRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("result = ");
        os.print(result);
        os.println(',');
        if (res != null) {
            for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
            os.print("res = ");
            // The nested list is given indent plus two, so its elements sit two spaces deeper than
            // this sequence's fields.
            res.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("end = ");
        os.print(end);
        os.println(',');
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("sno = ");
        os.print(sno);
        os.println();
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
