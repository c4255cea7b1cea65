/*
 * Describes the cross-connect levels one CP supports, keyed by an optional shelf id, a required
 * slot id and an optional sub-CP id, plus a required level list and two optional lists. Each of
 * the four optional fields has a marker for absence: -1 for shelfID and subCPID, and null for
 * portLimitList and ivList. serialize writes a field under context tags [0] to [3] only when it
 * holds a real value, and deserialize creates an optional list only when its tag is present, so
 * after decoding a null list means the field was absent. All three methods follow the ASN.1 field
 * order written after the class.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CP 交叉级别
 */
@Deprecated
public class QAsnCPXCLevel implements FStruct {

    /**
     * 机架的唯一标识。
     */
    public int shelfID = -1;
    /**
     * 槽位的唯一标识。
     */
    public int slotID;
    /**
     * Subcard 中 CP 的唯一标识。
     */
    public int subCPID = -1;
    /**
     * CP 支持的时隙交叉级别列表。
     */
    public QAsnTinyIntList supportXCLevel = new QAsnTinyIntList();
    /**
     * 单个支路端口容纳的时隙交叉级别列表。
     */
    public QAsnPortXCLevelList portLimitList = null;
    /**
     * 内部 VC 交换线列表。
     */
    public QAsnNVSList ivList = null;

    /**
     * Creates a new QAsnCPXCLevel
     */
    public QAsnCPXCLevel() {
    }

    /**
     * Creates a new QAsnCPXCLevel
     */
    public QAsnCPXCLevel(QAsnCPXCLevel arg) {
        shelfID = arg.shelfID;
        slotID = arg.slotID;
        subCPID = arg.subCPID;
        supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
        // Each optional list is copied only when present, and null stays null, so the copy encodes
        // the same absent fields as the source.
        portLimitList = arg.portLimitList == null ? null : new QAsnPortXCLevelList(arg.portLimitList);
        ivList = arg.ivList == null ? null : new QAsnNVSList(arg.ivList);
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The brace blocks that follow only group each optional field; the sequence stays open
        // until finishedBy receives seq_nr.
        int seq_nr = enc.serializeSequence(); {
            // A shelfID of -1 is left out, so -1 can never be sent as a real shelf id; subCPID
            // below follows the same rule.
            if (shelfID != -1) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeInteger(this.shelfID);
            }
        } enc.serializeInteger(this.slotID); {
            if (subCPID != -1) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                enc.serializeInteger(this.subCPID);
            }
        } supportXCLevel.serialize(enc); {
            // The implicit tag is set immediately before the list's own serialize so that the
            // list's outer tag becomes [2] instead of its default.
            if (portLimitList != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                portLimitList.serialize(enc);
            }
        } {
            if (ivList != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 3));
                ivList.serialize(enc);
            }
        } enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each optional read checks its own tag in the order the encoder wrote them, and slotID
        // and supportXCLevel are read without a check between them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.shelfID = dec.deserializeIntegerAsInt();
        }
        this.slotID = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            subCPID = dec.deserializeIntegerAsInt();
        }
        // supportXCLevel decodes into the list object created with the instance.
        supportXCLevel.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new list is created before decoding so the contents go into a fresh object; when
            // the tag is absent the field keeps its earlier value, which is null on a new
            // instance.
            portLimitList = new QAsnPortXCLevelList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            portLimitList.deserialize(dec);
        } if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            ivList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            ivList.deserialize(dec);
        } dec.finishedBy(seq_nr);
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnCPXCLevel --");
        os.println("{ -- SEQUENCE --");
        if (shelfID != -1) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("shelfID = ");
            os.print(this.shelfID);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        if (subCPID != -1) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("subCPID = ");
            os.print(this.subCPID);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("supportXCLevel = ");
        supportXCLevel.print(os, indent + 2);
        os.println(',');
        // When an optional list is absent nothing is printed for its entry, but the line break
        // that follows is still written.
        if (portLimitList != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("portLimitList = ");
            portLimitList.print(os, indent + 2);
        }
        os.println(',');
        if (ivList != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("ivList = ");
            ivList.print(os, indent + 2);
        }
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
/*ASN.1
QAsnCPXCLevel ::= SEQUENCE {
	shelfID         [0] IMPLICIT Integer32Type OPTIONAL,
	slotID          Integer32Type,
	subCPID         [1] IMPLICIT Integer32Type OPTIONAL,
	supportXCLevel  QAsnTinyIntList,
	portLimitList   [2] IMPLICIT QAsnPortXCLevelList OPTIONAL,
	ivList          [3] IMPLICIT QAsnNVSList OPTIONAL }
*/
