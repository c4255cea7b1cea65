/*
 * Builds a request for clock information about the elements in neList, carrying userID and emsID
 * values, an optional attribute template and the id list. The optional template is written with an
 * implicit tag only when it is non-null, and the decoder probes for the same tag to tell whether
 * it is present. Both sides must therefore agree on tag (2, 0) and on the field order: userID,
 * emsID, template, then neList.
 */
package com.huawei.nglct.nemgr.q_interface.clock.clockbasicinfo;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetNEClockInfoReq
 */
@Deprecated
public class QAsnGetNEClockInfoReq implements FStruct {

    /**
     * 整型的 userID
     */
    public int userID;

    /**
     * 整型的 emsID
     */
    public int emsID;

    /**
     * QAsnNEClockInfoTemplate类型的 attrTemplate
     */
    public QAsnNEClockInfoTemplate attrTemplate = null;

    /**
     * QAsnNEIDList 类型的 neList
     */
    public QAsnNEIDList neList = new QAsnNEIDList();


    public QAsnGetNEClockInfoReq() {
    }

    public QAsnGetNEClockInfoReq(QAsnGetNEClockInfoReq rSrc) {
        userID = rSrc.userID;
        emsID = rSrc.emsID;
        // A null template stays null, so the copy still encodes without the optional field;
        // otherwise the template is deep-copied through its own copy constructor.
        attrTemplate = rSrc.attrTemplate == null ? null : new QAsnNEClockInfoTemplate(rSrc.attrTemplate);
        neList = new QAsnNEIDList(rSrc.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(emsID);
        // Leaving the template out entirely when it is null is what makes it optional on the wire.
        // setNextImplicit is called immediately before attrTemplate.serialize, so the tag goes
        // with that value.
        if (attrTemplate!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }
        neList.serialize(enc);;
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        emsID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns false, the next element carries the template's tag, so a
        // fresh template is built and decoded. Otherwise attrTemplate keeps its current value,
        // which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            attrTemplate = new QAsnNEClockInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }
        neList.deserialize(dec);;
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnGetNEClockInfoReq --");
        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("userID = "); os.print(userID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("emsID = "); os.print(emsID);
        os.println(',');
        if (attrTemplate!=null) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("attrTemplate = "); 
                attrTemplate.print(os, indent+2);
        }
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neList = "); 
        neList.print(os, indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
