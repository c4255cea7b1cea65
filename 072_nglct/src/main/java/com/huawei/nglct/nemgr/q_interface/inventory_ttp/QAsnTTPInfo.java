/*
 * Pairs one TTP index with an optional attribute list and converts the pair to and from a SEQUENCE
 * with an encoder or decoder, plus an indented text dump. The index is written unconditionally and
 * first. The attribute list is written only when non-null, under the implicit tag built from (2,
 * 0), and decoding checks that same tag to decide whether to read it. Encode and decode must keep
 * the same order and tag for messages to round-trip.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * TTP实例信息，对应的ASN消息：QAsnTTPInfo。
 */
@Deprecated
public class QAsnTTPInfo implements FStruct {
    /**
     * TTP实例索引。
     */
    public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();

    /**
     * 属性列表。
     */
    public QAsnTTPAttrValueList attribList = null;

    /**
     * 构造函数。
     */
    public QAsnTTPInfo() {
    }

    /**
     * 构造函数。
     */
    public QAsnTTPInfo(QAsnTTPInfo arg) {
        // attribList is optional, so this copy leaves it null when the source field is null.
        ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
        // The attribute list is rebuilt through its own copy constructor, so the copy gets a new
        // list object rather than arg's reference.
        attribList = arg.attribList == null ? null : new QAsnTTPAttrValueList(arg.attribList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        ttpIndex.serialize(enc);

        if (attribList != null) {
            // The tag is set right before attribList is written so it applies to that value.
            // deserialize sets the same (2, 0) tag before reading the list back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attribList.serialize(enc);
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        ttpIndex.deserialize(dec);

        // When isNextOptional returns false for tag (2, 0), a fresh list is created and filled.
        // Otherwise attribList keeps its current value, which is null on a newly constructed
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            attribList = new QAsnTTPAttrValueList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attribList.deserialize(dec);
        }

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnTTPInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ttpIndex = ");
        ttpIndex.print(os, indent + 2);
        os.println(',');

        if (attribList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("attribList = ");
            attribList.print(os, indent + 2);
        }

        // This line break ends either the attribute list or, when attribList is null, the line
        // left after the ttpIndex comma. The closing brace is then indented to the caller's level.
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
