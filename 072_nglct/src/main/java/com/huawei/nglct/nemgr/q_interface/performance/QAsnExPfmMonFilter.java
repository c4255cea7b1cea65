/*
 * Describes a filter made of a neID, a monitored-object list and five optional parts: period,
 * three type lists and monObjFilterType. Encoding writes the two required fields first, then each
 * optional part under its own implicit tag, skipping an int when it is -1 and a list when it is
 * null. Decoding checks those tags in the same order and fills a part only when its tag is
 * present. print uses the same rules to decide which parts it shows.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonFilter implements FStruct {
    /**
     * -1 is the absent marker for both int options, so a real value of -1 cannot be sent and is
     * treated as absent.
     */
    public int monObjFilterType = -1;
    public int period = -1;
    public int neID;
    public QAsnExPfmMonObjList monObjList;
    /**
     * Null marks each type list as absent.
     */
    public QAsnTinyIntList mainTypeList = null;
    public QAsnTinyIntList subTypeList = null;
    public QAsnTinyIntList exTypeList = null;

    /**
     * Only monObjList is created and the optional parts start absent, so a fresh filter encodes
     * just neID and monObjList.
     */
    public QAsnExPfmMonFilter() {
        this.monObjList = new QAsnExPfmMonObjList();
    }

    /**
     * Like serialize, this constructor builds each type list only when the source list is
     * present.
     */
    public QAsnExPfmMonFilter(QAsnExPfmMonFilter arg) {
        this.neID = arg.neID;
        this.monObjList = new QAsnExPfmMonObjList(arg.monObjList);
        this.period = arg.period;
        this.mainTypeList = arg.mainTypeList == null ? null : new QAsnTinyIntList(arg.mainTypeList);
        this.subTypeList = arg.subTypeList == null ? null : new QAsnTinyIntList(arg.subTypeList);
        this.exTypeList = arg.exTypeList == null ? null : new QAsnTinyIntList(arg.exTypeList);
        this.monObjFilterType = arg.monObjFilterType;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Fields go out in a fixed order: neID, monObjList, then the optional tags 0 to 4.
        // deserialize must check the tags in this same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.monObjList.serialize(enc);
        // For example, a period of 15 is written under tag (2, 0), while a period of -1 writes
        // nothing.
        if (this.period != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.period);
        }
        if (this.mainTypeList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.mainTypeList.serialize(enc);
        }
        if (this.subTypeList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.subTypeList.serialize(enc);
        }
        if (this.exTypeList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.exTypeList.serialize(enc);
        }
        if (this.monObjFilterType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.monObjFilterType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.monObjList.deserialize(dec);
        // If tag (2, 0) is not found, period is left as it stands, which is -1 on a filter built
        // with the no-argument constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.period = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created only when its tag is present, so absent lists stay null on a
            // fresh filter.
            this.mainTypeList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.mainTypeList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.subTypeList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.subTypeList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.exTypeList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.exTypeList.deserialize(dec);
        }
        // monObjFilterType is read last, after the three list checks, matching its place in
        // serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.monObjFilterType = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Optional parts are printed only when present, and nested prints receive indent + 2 so their
     * contents shift two spaces further.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmMonFilter --");
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        int ii2 = 0;
        while (ii2 < indent + 2) {
            os.print(' ');
            ii2++;
        }
        os.print("monObjList = ");
        this.monObjList.print(os, indent + 2);
        os.println(',');
        if (this.period != -1) {
            int ii3 = 0;
            while (ii3 < indent + 2) {
                os.print(' ');
                ii3++;
            }
            os.print("period = ");
            os.print(this.period);
        }
        os.println(',');
        if (this.mainTypeList != null) {
            int ii4 = 0;
            while (ii4 < indent + 2) {
                os.print(' ');
                ii4++;
            }
            os.print("mainTypeList = ");
            this.mainTypeList.print(os, indent + 2);
        }
        os.println(',');
        if (this.subTypeList != null) {
            int ii5 = 0;
            while (ii5 < indent + 2) {
                os.print(' ');
                ii5++;
            }
            os.print("subTypeList = ");
            this.subTypeList.print(os, indent + 2);
        }
        os.println(',');
        if (this.exTypeList != null) {
            int ii6 = 0;
            while (ii6 < indent + 2) {
                os.print(' ');
                ii6++;
            }
            os.print("exTypeList = ");
            this.exTypeList.print(os, indent + 2);
        }
        os.println(',');
        if (this.monObjFilterType != -1) {
            int ii7 = 0;
            while (ii7 < indent + 2) {
                os.print(' ');
                ii7++;
            }
            os.print("monObjFilterType = ");
            os.print(this.monObjFilterType);
        }
        os.println();
        int ii8 = 0;
        while (ii8 < indent) {
            os.print(' ');
            ii8++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
