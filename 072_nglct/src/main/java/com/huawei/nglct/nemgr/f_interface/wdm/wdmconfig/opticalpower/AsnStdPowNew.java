/*
 * Holds one record of optical power readings, limits and per-value result codes, and converts it
 * to and from the structured format of the Encoder and Decoder classes. serialize writes every
 * field inside a single sequence in declaration order, and deserialize reads them back in that
 * same order into the nested objects that already exist. The copy constructor and print walk the
 * same list in the same order. The one optional element, outPortInfo, is written only when it is
 * non-null, and it carries an implicit tag that deserialize tests for before reading it. The
 * encoding carries no field names, so a field added, removed or moved must be changed the same way
 * in serialize, deserialize, the copy constructor and print, or every later value shifts.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import com.huawei.trans.asn.config.powermanage.AsnPowerAttrResultList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Mutable record whose fields are public, so callers read and assign them directly. Every nested
 * object except outPortInfo is created up front, so serialize, deserialize and print can call into
 * them without null checks.
 */
@Deprecated
public class AsnStdPowNew implements FStruct  {

    /**
     * First element inside the encoded sequence. It is written and read as a plain integer, with
     * no range check on either side.
     */
    public int fiberId;
    /**
     * Created at construction rather than on demand, because serialize calls inPortInfo.serialize
     * unconditionally and deserialize fills this object in place. Setting it to null makes
     * serialize, deserialize, print and the copy constructor throw a NullPointerException.
     */
    public AsnPowerPortInfo inPortInfo = new AsnPowerPortInfo();
    public int inPow;
    public int stdInPow;
    /**
     * Follows the same rule as inPortInfo: every method dereferences it without a null check, so
     * it has to stay non-null.
     */
    public AsnDateTimeType stdInPowTime = new AsnDateTimeType();
    public int maxWorkPow;
    public int minWorkPow;
    public int minInPow;
    /**
     * The can...Edit fields here and below travel as ordinary integers right after the value they
     * follow. The code gives them no special encoding and accepts any int.
     */
    public int canminbeEdit;
    /**
     * This class never checks that a Low field is at most its High field, or that a min field is
     * at most its max field. Whatever values are assigned are encoded and printed exactly as
     * given.
     */
    public int minInPowHigh;
    public int minInPowLow;
    public int maxInPow;
    public int canmaxbeEdit;
    public int maxInPowHigh;
    public int maxInPowLow;
    /**
     * The CFP input group mirrors the minInPow and maxInPow group field for field. It is encoded
     * directly after that group in the same order: the min block first, then the max block.
     */
    public int minCFPInPow;
    public int canCFPMinBeEdit;
    public int minCFPInPowHigh;
    public int minCFPInPowLow;
    public int maxCFPInPow;
    public int canCFPMaxBeEdit;
    public int maxCFPInPowHigh;
    public int maxCFPInPowLow;
    public int maxOutPow;
    public int canmaxOutbeEdit;
    public int minOutPow;
    public int canminOutbeEdit;
    /**
     * The two pump values come after the output limits and before the CFP output fields, both on
     * the wire and in print.
     */
    public int pumpMinInPow;
    public int pumpMaxInPow;
    public int minCFPOutPow;
    public int maxCFPOutPow;
    public int canCFPOutMinBeEdit;
    public int canCFPOutMaxBeEdit;
    /**
     * The only optional element, and null by default, so a freshly built object encodes without
     * it; assign an instance to include it. deserialize creates an instance only when the element
     * is present and otherwise leaves this field untouched, so a reused object can keep a value
     * from an earlier decode.
     */
    public AsnPowerPortInfo outPortInfo = null;
    public int outPow;
    public int stdOutPow;
    public AsnDateTimeType stdOutPowTime = new AsnDateTimeType();
    /**
     * The reference output bounds are encoded after stdOutPowTime, max first and then min. This is
     * the reverse of the min-then-max order used for the input limits.
     */
    public int maxRefOutPow;
    public int minRefOutPow;
    /**
     * The four Def values are the last plain integers in the sequence. They sit between the
     * reference output bounds and aditionalAttrList.
     */
    public int maxDefInPow;
    public int minDefInPow;
    public int maxCFPDefInPow;
    public int minCFPDefInPow;
    /**
     * A nested list encoded as one element, between the last integer and the first result code. It
     * is kept non-null for the same reason as inPortInfo.
     */
    public AsnPowerAttrResultList aditionalAttrList =
            new AsnPowerAttrResultList();
    /**
     * Each ErrCode field is its own AsnSingleReturn element. They are encoded after
     * aditionalAttrList in exactly this declaration order, so a code is tied to its value by its
     * position on the wire, not by its name.
     */
    public AsnSingleReturn inPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn stdInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxWorkPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minWorkPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxRefOutPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minRefOutPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxInPowHighErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxInPowLowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minInPowHighErrCode = new AsnSingleReturn();
    public AsnSingleReturn minInPowLowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxCFPInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxCFPInPowHighErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxCFPInPowLowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minCFPInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minCFPInPowHighErrCode = new AsnSingleReturn();
    public AsnSingleReturn minCFPInPowLowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxOutPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minOutPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn pumpMinInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn pumpMaxInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn outPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn stdOutPowErrCode = new AsnSingleReturn();
    /**
     * On the wire totalErrCode sits in the middle of the result codes, between stdOutPowErrCode
     * and minCFPOutPowErrCode, not at the end.
     */
    public AsnSingleReturn totalErrCode = new AsnSingleReturn();
    public AsnSingleReturn minCFPOutPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxCFPOutPowErrCode = new AsnSingleReturn();
    /**
     * The four fields spelled Errcode, with a lower-case c, are encoded exactly like the ErrCode
     * ones. The spelling matters only to code that refers to them by name.
     */
    public AsnSingleReturn maxDefInPowErrcode = new AsnSingleReturn();
    public AsnSingleReturn minDefInPowErrcode = new AsnSingleReturn();
    public AsnSingleReturn maxCFPDefInPowErrcode = new AsnSingleReturn();
    public AsnSingleReturn minCFPDefInPowErrcode = new AsnSingleReturn();
    /**
     * The final element of the sequence, encoded after all the result codes. It is kept non-null
     * like the other nested fields.
     */
    public AsnNVSList nvList = new AsnNVSList();

    /**
     * Leaves every int at 0, every nested field as the default instance created by its
     * initializer, and outPortInfo null. Serializing such an object writes the full sequence
     * without the optional element.
     */
    public AsnStdPowNew() {
    }

    /**
     * Gives the new object its own top-level nested instances, built through each nested type's
     * copy constructor, instead of sharing arg's references; how deep each of those copies goes
     * depends on those constructors. A null arg throws a NullPointerException on the first field
     * access.
     */
    public AsnStdPowNew(final AsnStdPowNew arg) {
        // The ints are copied by value. None of these assignments depends on another, so their
        // order here matters only for readability.
        fiberId = arg.fiberId;
        // The nested copy constructor is handed arg.inPortInfo with no null check, so this relies
        // on arg keeping the non-null rule for this field.
        inPortInfo = new AsnPowerPortInfo(arg.inPortInfo);
        inPow = arg.inPow;
        stdInPow = arg.stdInPow;
        stdInPowTime = new AsnDateTimeType(arg.stdInPowTime);
        maxWorkPow = arg.maxWorkPow;
        minWorkPow = arg.minWorkPow;
        minInPow = arg.minInPow;
        canminbeEdit = arg.canminbeEdit;
        minInPowHigh = arg.minInPowHigh;
        minInPowLow = arg.minInPowLow;
        maxInPow = arg.maxInPow;
        canmaxbeEdit = arg.canmaxbeEdit;
        maxInPowHigh = arg.maxInPowHigh;
        maxInPowLow = arg.maxInPowLow;
        minCFPInPow = arg.minCFPInPow;
        canCFPMinBeEdit = arg.canCFPMinBeEdit;
        minCFPInPowHigh = arg.minCFPInPowHigh;
        minCFPInPowLow = arg.minCFPInPowLow;
        maxCFPInPow = arg.maxCFPInPow;
        canCFPMaxBeEdit = arg.canCFPMaxBeEdit;
        maxCFPInPowHigh = arg.maxCFPInPowHigh;
        maxCFPInPowLow = arg.maxCFPInPowLow;
        maxOutPow = arg.maxOutPow;
        canmaxOutbeEdit = arg.canmaxOutbeEdit;
        minOutPow = arg.minOutPow;
        canminOutbeEdit = arg.canminOutbeEdit;
        pumpMinInPow = arg.pumpMinInPow;
        pumpMaxInPow = arg.pumpMaxInPow;
        minCFPOutPow = arg.minCFPOutPow;
        maxCFPOutPow = arg.maxCFPOutPow;
        canCFPOutMinBeEdit = arg.canCFPOutMinBeEdit;
        canCFPOutMaxBeEdit = arg.canCFPOutMaxBeEdit;
        // outPortInfo may be null, like in every other method, and then stays null in the copy.
        outPortInfo = arg.outPortInfo == null ? null : new AsnPowerPortInfo(arg.outPortInfo);
        outPow = arg.outPow;
        stdOutPow = arg.stdOutPow;
        stdOutPowTime = new AsnDateTimeType(arg.stdOutPowTime);
        maxRefOutPow = arg.maxRefOutPow;
        minRefOutPow = arg.minRefOutPow;
        maxDefInPow = arg.maxDefInPow;
        minDefInPow = arg.minDefInPow;
        maxCFPDefInPow = arg.maxCFPDefInPow;
        minCFPDefInPow = arg.minCFPDefInPow;
        // The list gets a fresh instance built from arg's list, so replacing entries in one
        // object's list does not replace them in the other's.
        aditionalAttrList =
                new AsnPowerAttrResultList(arg.aditionalAttrList);
        // Each result code gets a new instance. Setting fields on this copy's result code objects
        // therefore does not touch arg's objects.
        inPowErrCode = new AsnSingleReturn(arg.inPowErrCode);
        stdInPowErrCode = new AsnSingleReturn(arg.stdInPowErrCode);
        maxWorkPowErrCode = new AsnSingleReturn(arg.maxWorkPowErrCode);
        minWorkPowErrCode = new AsnSingleReturn(arg.minWorkPowErrCode);
        maxRefOutPowErrCode = new AsnSingleReturn(arg.maxRefOutPowErrCode);
        minRefOutPowErrCode = new AsnSingleReturn(arg.minRefOutPowErrCode);
        maxInPowErrCode = new AsnSingleReturn(arg.maxInPowErrCode);
        maxInPowHighErrCode = new AsnSingleReturn(arg.maxInPowHighErrCode);
        maxInPowLowErrCode = new AsnSingleReturn(arg.maxInPowLowErrCode);
        minInPowErrCode = new AsnSingleReturn(arg.minInPowErrCode);
        minInPowHighErrCode = new AsnSingleReturn(arg.minInPowHighErrCode);
        minInPowLowErrCode = new AsnSingleReturn(arg.minInPowLowErrCode);
        maxCFPInPowErrCode = new AsnSingleReturn(arg.maxCFPInPowErrCode);
        maxCFPInPowHighErrCode =
                new AsnSingleReturn(arg.maxCFPInPowHighErrCode);
        maxCFPInPowLowErrCode =
                new AsnSingleReturn(arg.maxCFPInPowLowErrCode);
        minCFPInPowErrCode = new AsnSingleReturn(arg.minCFPInPowErrCode);
        minCFPInPowHighErrCode =
                new AsnSingleReturn(arg.minCFPInPowHighErrCode);
        minCFPInPowLowErrCode = new AsnSingleReturn(arg.minCFPInPowLowErrCode);
        maxOutPowErrCode = new AsnSingleReturn(arg.maxOutPowErrCode);
        minOutPowErrCode = new AsnSingleReturn(arg.minOutPowErrCode);
        pumpMinInPowErrCode = new AsnSingleReturn(arg.pumpMinInPowErrCode);
        pumpMaxInPowErrCode = new AsnSingleReturn(arg.pumpMaxInPowErrCode);
        outPowErrCode = new AsnSingleReturn(arg.outPowErrCode);
        stdOutPowErrCode = new AsnSingleReturn(arg.stdOutPowErrCode);
        totalErrCode = new AsnSingleReturn(arg.totalErrCode);
        minCFPOutPowErrCode = new AsnSingleReturn(arg.minCFPOutPowErrCode);
        maxCFPOutPowErrCode = new AsnSingleReturn(arg.maxCFPOutPowErrCode);
        maxDefInPowErrcode = new AsnSingleReturn(arg.maxDefInPowErrcode);
        minDefInPowErrcode = new AsnSingleReturn(arg.minDefInPowErrcode);
        maxCFPDefInPowErrcode =
                new AsnSingleReturn(arg.maxCFPDefInPowErrcode);
        minCFPDefInPowErrcode =
                new AsnSingleReturn(arg.minCFPDefInPowErrcode);
        // nvList is copied last, which matches its position at the end of the encoding.
        nvList = new AsnNVSList(arg.nvList);
    }

    /**
     * Writes the whole record as one sequence, in the order deserialize reads it. Every element is
     * emitted unconditionally except outPortInfo.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // Opens the sequence and keeps its handle. finishedBy(seq_nr) at the end closes this same
        // sequence, so the two calls must stay paired and every element must be written between
        // them.
        final int seq_nr = enc.serializeSequence();
        // Each int field is written with serializeInteger, and deserialize reads it back with
        // deserializeIntegerAsInt at the same position.
        enc.serializeInteger(fiberId);
        // Nested structs serialize themselves into the same encoder, so their contents become one
        // element nested inside this sequence at this exact position.
        inPortInfo.serialize(enc);
        enc.serializeInteger(inPow);
        enc.serializeInteger(stdInPow);
        stdInPowTime.serialize(enc);
        enc.serializeInteger(maxWorkPow);
        enc.serializeInteger(minWorkPow);
        enc.serializeInteger(minInPow);
        enc.serializeInteger(canminbeEdit);
        enc.serializeInteger(minInPowHigh);
        enc.serializeInteger(minInPowLow);
        enc.serializeInteger(maxInPow);
        enc.serializeInteger(canmaxbeEdit);
        enc.serializeInteger(maxInPowHigh);
        enc.serializeInteger(maxInPowLow);
        enc.serializeInteger(minCFPInPow);
        enc.serializeInteger(canCFPMinBeEdit);
        enc.serializeInteger(minCFPInPowHigh);
        enc.serializeInteger(minCFPInPowLow);
        enc.serializeInteger(maxCFPInPow);
        enc.serializeInteger(canCFPMaxBeEdit);
        enc.serializeInteger(maxCFPInPowHigh);
        enc.serializeInteger(maxCFPInPowLow);
        enc.serializeInteger(maxOutPow);
        enc.serializeInteger(canmaxOutbeEdit);
        enc.serializeInteger(minOutPow);
        enc.serializeInteger(canminOutbeEdit);
        enc.serializeInteger(pumpMinInPow);
        enc.serializeInteger(pumpMaxInPow);
        enc.serializeInteger(minCFPOutPow);
        enc.serializeInteger(maxCFPOutPow);
        enc.serializeInteger(canCFPOutMinBeEdit);
        enc.serializeInteger(canCFPOutMaxBeEdit);
        // When outPortInfo is null nothing is written, not even a placeholder, and the next
        // element is outPow. The reader tells the two cases apart only by the tag set below.
        if (outPortInfo != null) {
            // Set immediately before the nested serialize, so that it applies to outPortInfo's
            // element. The value must stay equal to the tag that deserialize passes to
            // isNextOptional and setNextImplicit.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            outPortInfo.serialize(enc);
        }
        // From here on every element is again written unconditionally, so the optional element
        // above is the only point where the layout can vary.
        enc.serializeInteger(outPow);
        enc.serializeInteger(stdOutPow);
        stdOutPowTime.serialize(enc);
        enc.serializeInteger(maxRefOutPow);
        enc.serializeInteger(minRefOutPow);
        enc.serializeInteger(maxDefInPow);
        enc.serializeInteger(minDefInPow);
        enc.serializeInteger(maxCFPDefInPow);
        enc.serializeInteger(minCFPDefInPow);
        // The list goes out before any result code; deserialize reads it at the same point.
        aditionalAttrList.serialize(enc);
        // The result codes follow in declaration order. Moving one line here without the matching
        // line in deserialize would swap the values two codes receive.
        inPowErrCode.serialize(enc);
        stdInPowErrCode.serialize(enc);
        maxWorkPowErrCode.serialize(enc);
        minWorkPowErrCode.serialize(enc);
        maxRefOutPowErrCode.serialize(enc);
        minRefOutPowErrCode.serialize(enc);
        maxInPowErrCode.serialize(enc);
        maxInPowHighErrCode.serialize(enc);
        maxInPowLowErrCode.serialize(enc);
        minInPowErrCode.serialize(enc);
        minInPowHighErrCode.serialize(enc);
        minInPowLowErrCode.serialize(enc);
        maxCFPInPowErrCode.serialize(enc);
        maxCFPInPowHighErrCode.serialize(enc);
        maxCFPInPowLowErrCode.serialize(enc);
        minCFPInPowErrCode.serialize(enc);
        minCFPInPowHighErrCode.serialize(enc);
        minCFPInPowLowErrCode.serialize(enc);
        maxOutPowErrCode.serialize(enc);
        minOutPowErrCode.serialize(enc);
        pumpMinInPowErrCode.serialize(enc);
        pumpMaxInPowErrCode.serialize(enc);
        outPowErrCode.serialize(enc);
        stdOutPowErrCode.serialize(enc);
        totalErrCode.serialize(enc);
        minCFPOutPowErrCode.serialize(enc);
        maxCFPOutPowErrCode.serialize(enc);
        maxDefInPowErrcode.serialize(enc);
        minDefInPowErrcode.serialize(enc);
        maxCFPDefInPowErrcode.serialize(enc);
        minCFPDefInPowErrcode.serialize(enc);
        // The last element. Anything added after it must also be read after nvList in deserialize.
        nvList.serialize(enc);
        // Closes the sequence opened at the top, using the handle returned there.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly serialize's order. Ints are overwritten and the existing nested
     * objects are filled in place. If the decoder throws partway through, the fields before the
     * failure already hold new values and the rest keep their old ones.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        // Pairs with serializeSequence in serialize. The handle is passed to finishedBy at the
        // end.
        final int seq_nr = dec.deserializeSequence();
        // Every int field is read with deserializeIntegerAsInt, the counterpart of the
        // serializeInteger call at the same position in serialize.
        fiberId = dec.deserializeIntegerAsInt();
        // Decoded into the instance created at construction, not a new one, so references that
        // callers hold to inPortInfo see the decoded values.
        inPortInfo.deserialize(dec);
        inPow = dec.deserializeIntegerAsInt();
        stdInPow = dec.deserializeIntegerAsInt();
        stdInPowTime.deserialize(dec);
        maxWorkPow = dec.deserializeIntegerAsInt();
        minWorkPow = dec.deserializeIntegerAsInt();
        minInPow = dec.deserializeIntegerAsInt();
        canminbeEdit = dec.deserializeIntegerAsInt();
        minInPowHigh = dec.deserializeIntegerAsInt();
        minInPowLow = dec.deserializeIntegerAsInt();
        maxInPow = dec.deserializeIntegerAsInt();
        canmaxbeEdit = dec.deserializeIntegerAsInt();
        maxInPowHigh = dec.deserializeIntegerAsInt();
        maxInPowLow = dec.deserializeIntegerAsInt();
        minCFPInPow = dec.deserializeIntegerAsInt();
        canCFPMinBeEdit = dec.deserializeIntegerAsInt();
        minCFPInPowHigh = dec.deserializeIntegerAsInt();
        minCFPInPowLow = dec.deserializeIntegerAsInt();
        maxCFPInPow = dec.deserializeIntegerAsInt();
        canCFPMaxBeEdit = dec.deserializeIntegerAsInt();
        maxCFPInPowHigh = dec.deserializeIntegerAsInt();
        maxCFPInPowLow = dec.deserializeIntegerAsInt();
        maxOutPow = dec.deserializeIntegerAsInt();
        canmaxOutbeEdit = dec.deserializeIntegerAsInt();
        minOutPow = dec.deserializeIntegerAsInt();
        canminOutbeEdit = dec.deserializeIntegerAsInt();
        pumpMinInPow = dec.deserializeIntegerAsInt();
        pumpMaxInPow = dec.deserializeIntegerAsInt();
        minCFPOutPow = dec.deserializeIntegerAsInt();
        maxCFPOutPow = dec.deserializeIntegerAsInt();
        canCFPOutMinBeEdit = dec.deserializeIntegerAsInt();
        canCFPOutMaxBeEdit = dec.deserializeIntegerAsInt();
        // The only element whose presence is tested. When isNextOptional returns false for this
        // tag, the element is read; otherwise the block is skipped and decoding goes on with
        // outPow. For example, data written while outPortInfo was null goes straight to outPow
        // here.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new instance is made each time the element is present. Any reference a caller held
            // to the previous outPortInfo keeps its old contents.
            outPortInfo = new AsnPowerPortInfo();
            // The implicit tag is set again on the decoder side, right before the nested
            // deserialize, using the same tag value that serialize wrote.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            outPortInfo.deserialize(dec);
        }
        // Unconditional reads resume here, whether or not the optional element was present.
        outPow = dec.deserializeIntegerAsInt();
        stdOutPow = dec.deserializeIntegerAsInt();
        stdOutPowTime.deserialize(dec);
        maxRefOutPow = dec.deserializeIntegerAsInt();
        minRefOutPow = dec.deserializeIntegerAsInt();
        maxDefInPow = dec.deserializeIntegerAsInt();
        minDefInPow = dec.deserializeIntegerAsInt();
        maxCFPDefInPow = dec.deserializeIntegerAsInt();
        minCFPDefInPow = dec.deserializeIntegerAsInt();
        // After the ints come the list and then the result codes, in serialize's order.
        aditionalAttrList.deserialize(dec);
        inPowErrCode.deserialize(dec);
        stdInPowErrCode.deserialize(dec);
        maxWorkPowErrCode.deserialize(dec);
        minWorkPowErrCode.deserialize(dec);
        maxRefOutPowErrCode.deserialize(dec);
        minRefOutPowErrCode.deserialize(dec);
        maxInPowErrCode.deserialize(dec);
        maxInPowHighErrCode.deserialize(dec);
        maxInPowLowErrCode.deserialize(dec);
        minInPowErrCode.deserialize(dec);
        minInPowHighErrCode.deserialize(dec);
        minInPowLowErrCode.deserialize(dec);
        maxCFPInPowErrCode.deserialize(dec);
        maxCFPInPowHighErrCode.deserialize(dec);
        maxCFPInPowLowErrCode.deserialize(dec);
        minCFPInPowErrCode.deserialize(dec);
        minCFPInPowHighErrCode.deserialize(dec);
        minCFPInPowLowErrCode.deserialize(dec);
        maxOutPowErrCode.deserialize(dec);
        minOutPowErrCode.deserialize(dec);
        pumpMinInPowErrCode.deserialize(dec);
        pumpMaxInPowErrCode.deserialize(dec);
        outPowErrCode.deserialize(dec);
        stdOutPowErrCode.deserialize(dec);
        totalErrCode.deserialize(dec);
        minCFPOutPowErrCode.deserialize(dec);
        maxCFPOutPowErrCode.deserialize(dec);
        maxDefInPowErrcode.deserialize(dec);
        minDefInPowErrcode.deserialize(dec);
        maxCFPDefInPowErrcode.deserialize(dec);
        minCFPDefInPowErrcode.deserialize(dec);
        // Read last, matching its position in serialize.
        nvList.deserialize(dec);
        // Closes the sequence using the handle from the top of the method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a readable dump, not the encoded form. It prints a header line, then a "name =
     * value," line for each field indented by indent + 2 spaces, with nested objects printed
     * through their own print at indent + 2, and finally a closing brace indented by indent. With
     * indent 0 and fiberId 7, the line is two spaces followed by "fiberId = 7,". Fields appear in
     * declaration order.
     */
    public void print(final PrintStream os, final int indent) {
        // The header and opening brace lines are printed without leading spaces, whatever the
        // indent.
        os.println("-- asn file name: AsnStdPowNew --");
        os.println("{ -- SEQUENCE --");
        // Writes indent + 2 spaces: with indent 4 that is 6 spaces, and with indent -2 or lower
        // the loop writes none.
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("fiberId = ");
        os.print(fiberId);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("inPortInfo = ");
        // The nested print receives indent + 2, so its own field lines start further right than
        // this object's fields.
        inPortInfo.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("inPow = ");
        os.print(inPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("stdInPow = ");
        os.print(stdInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("stdInPowTime = ");
        stdInPowTime.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxWorkPow = ");
        os.print(maxWorkPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minWorkPow = ");
        os.print(minWorkPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minInPow = ");
        os.print(minInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canminbeEdit = ");
        os.print(canminbeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minInPowHigh = ");
        os.print(minInPowHigh);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minInPowLow = ");
        os.print(minInPowLow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxInPow = ");
        os.print(maxInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canmaxbeEdit = ");
        os.print(canmaxbeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxInPowHigh = ");
        os.print(maxInPowHigh);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxInPowLow = ");
        os.print(maxInPowLow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPInPow = ");
        os.print(minCFPInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canCFPMinBeEdit = ");
        os.print(canCFPMinBeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPInPowHigh = ");
        os.print(minCFPInPowHigh);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPInPowLow = ");
        os.print(minCFPInPowLow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPInPow = ");
        os.print(maxCFPInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canCFPMaxBeEdit = ");
        os.print(canCFPMaxBeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPInPowHigh = ");
        os.print(maxCFPInPowHigh);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPInPowLow = ");
        os.print(maxCFPInPowLow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxOutPow = ");
        os.print(maxOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canmaxOutbeEdit = ");
        os.print(canmaxOutbeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minOutPow = ");
        os.print(minOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canminOutbeEdit = ");
        os.print(canminOutbeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("pumpMinInPow = ");
        os.print(pumpMinInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("pumpMaxInPow = ");
        os.print(pumpMaxInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPOutPow = ");
        os.print(minCFPOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPOutPow = ");
        os.print(maxCFPOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canCFPOutMinBeEdit = ");
        os.print(canCFPOutMinBeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("canCFPOutMaxBeEdit = ");
        os.print(canCFPOutMaxBeEdit);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        if (outPortInfo != null) {
            for (int i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }
            os.print("outPortInfo = ");
            outPortInfo.print(os, indent + 2);
        }
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("outPow = ");
        os.print(outPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("stdOutPow = ");
        os.print(stdOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("stdOutPowTime = ");
        stdOutPowTime.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxRefOutPow = ");
        os.print(maxRefOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minRefOutPow = ");
        os.print(minRefOutPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxDefInPow = ");
        os.print(maxDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minDefInPow = ");
        os.print(minDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPDefInPow = ");
        os.print(maxCFPDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPDefInPow = ");
        os.print(minCFPDefInPow);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        // The list prints itself through its own print method, which decides its inner layout.
        os.print("aditionalAttrList = ");
        aditionalAttrList.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        // From here the result codes print in the same order they are encoded, each through
        // AsnSingleReturn.print at indent + 2.
        os.print("inPowErrCode = ");
        inPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("stdInPowErrCode = ");
        stdInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxWorkPowErrCode = ");
        maxWorkPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minWorkPowErrCode = ");
        minWorkPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxRefOutPowErrCode = ");
        maxRefOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minRefOutPowErrCode = ");
        minRefOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxInPowErrCode = ");
        maxInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxInPowHighErrCode = ");
        maxInPowHighErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxInPowLowErrCode = ");
        maxInPowLowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minInPowErrCode = ");
        minInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minInPowHighErrCode = ");
        minInPowHighErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minInPowLowErrCode = ");
        minInPowLowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPInPowErrCode = ");
        maxCFPInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPInPowHighErrCode = ");
        maxCFPInPowHighErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPInPowLowErrCode = ");
        maxCFPInPowLowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPInPowErrCode = ");
        minCFPInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPInPowHighErrCode = ");
        minCFPInPowHighErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPInPowLowErrCode = ");
        minCFPInPowLowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxOutPowErrCode = ");
        maxOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minOutPowErrCode = ");
        minOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("pumpMinInPowErrCode = ");
        pumpMinInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("pumpMaxInPowErrCode = ");
        pumpMaxInPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("outPowErrCode = ");
        outPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("stdOutPowErrCode = ");
        stdOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        // totalErrCode appears here, among the other codes, mirroring its position on the wire.
        os.print("totalErrCode = ");
        totalErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPOutPowErrCode = ");
        minCFPOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPOutPowErrCode = ");
        maxCFPOutPowErrCode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxDefInPowErrcode = ");
        maxDefInPowErrcode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minDefInPowErrcode = ");
        minDefInPowErrcode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("maxCFPDefInPowErrcode = ");
        maxCFPDefInPowErrcode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        os.print("minCFPDefInPowErrcode = ");
        minCFPDefInPowErrcode.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }
        // nvList is printed last and has no trailing comma; the println() after it just ends the
        // line.
        os.print("nvList = ");
        nvList.print(os, indent + 2);
        os.println();
        // The closing brace gets indent spaces, two fewer than the field lines. No newline follows
        // the brace, so a caller nesting this dump writes its own comma or line end.
        for (int i = 0; i < indent; ++i) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0: each field line starts with two spaces and the closing brace starts the
     * line.
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
