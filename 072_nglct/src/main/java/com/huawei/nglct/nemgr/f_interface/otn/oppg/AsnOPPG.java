/*
 * Holds one record made of mandatory integers, octet strings and nested list structures, plus
 * eight optional fields that stay null when absent. serialize writes every field in declaration
 * order inside one sequence, and deserialize must read them back in exactly that order. Each
 * optional element carries a tag built as buildTag(2, n), with n running from 0 to 7, so the
 * decoder can tell which one comes next. The nested list members are created by the field
 * initializers and filled in place during decoding. print renders the same order as indented text,
 * and toString captures that text at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class AsnOPPG implements FStruct {

    public BigInteger indexNEID;

    public BigInteger indexPGID;

    /**
     * Mandatory, unlike the later arrays. The copy constructor reads its length without a null
     * check, so a source object must hold a non-null array.
     */
    public byte[] groupName;

    public BigInteger pgType;

    /**
     * Created eagerly so that deserialize can fill it in place. If it is set to null, serialize,
     * deserialize, print and the copy constructor all dereference it and throw
     * NullPointerException.
     */
    public AsnOPPGBDMapList bdMapList = new AsnOPPGBDMapList();

    public BigInteger workUnitDelayTime;

    public BigInteger protectUnitDelayTime;

    public BigInteger detectUnitDelayTime;

    public BigInteger restoreMode;

    public BigInteger wtrTime;

    public BigInteger sdFlag;

    /**
     * sdEventList and sfEventList share one type but are separate instances, written and read in
     * this order. Swapping them in either method would exchange their contents on the wire.
     */
    public AsnOPPGAlarmEventList sdEventList = new AsnOPPGAlarmEventList();

    public AsnOPPGAlarmEventList sfEventList = new AsnOPPGAlarmEventList();

    public BigInteger workingPath;

    public BigInteger pgState;

    public BigInteger switchState;

    public BigInteger workUnitState;

    public BigInteger protectUnitState;

    /**
     * This is the last mandatory element before the optional run begins. It is encoded
     * unconditionally, so it needs no tag for the decoder to locate it.
     */
    public AsnOPPGSeqOf modifyAttrs = new AsnOPPGSeqOf();

    /**
     * A null value means the element is left out of the encoding and skipped by print. deserialize
     * never resets it, so an object reused for a second decode keeps the earlier value when the
     * element is absent.
     */
    public byte[] strremark = null;

    public BigInteger ffpstate = null;

    /**
     * Mandatory even though it sits between optional fields. Its slot, between tags (2,1) and
     * (2,2), must match in serialize, deserialize and print.
     */
    public AsnOPPGErrorList errorList = new AsnOPPGErrorList();

    public BigInteger isosnpg = null;

    public byte[] pgDesc = null;

    public BigInteger confirmTime = null;

    public BigInteger switchMode = null;

    public BigInteger switchEnd = null;

    public BigInteger switchAttr = null;

    public AsnOPPG() {}

    /**
     * Copies another instance field by field. Byte arrays are duplicated with System.arraycopy,
     * and nested lists go through their own copy constructors, so edits to those in the copy leave
     * the source untouched. BigInteger values are shared by reference, which is harmless because
     * BigInteger is immutable.
     */
    public AsnOPPG(AsnOPPG arg) {
        indexNEID = arg.indexNEID;
        indexPGID = arg.indexPGID;
        groupName = new byte[arg.groupName.length];
        System.arraycopy(arg.groupName, 0, groupName, 0, arg.groupName.length);
        pgType = arg.pgType;
        bdMapList = new AsnOPPGBDMapList(arg.bdMapList);
        workUnitDelayTime = arg.workUnitDelayTime;
        protectUnitDelayTime = arg.protectUnitDelayTime;
        detectUnitDelayTime = arg.detectUnitDelayTime;
        restoreMode = arg.restoreMode;
        wtrTime = arg.wtrTime;
        sdFlag = arg.sdFlag;
        sdEventList = new AsnOPPGAlarmEventList(arg.sdEventList);
        sfEventList = new AsnOPPGAlarmEventList(arg.sfEventList);
        workingPath = arg.workingPath;
        pgState = arg.pgState;
        switchState = arg.switchState;
        workUnitState = arg.workUnitState;
        protectUnitState = arg.protectUnitState;
        modifyAttrs = new AsnOPPGSeqOf(arg.modifyAttrs);
        // copy optional object only when it is not null
        if (arg.strremark != null) {
            // A missing remark stays null in the copy instead of becoming an empty array, so the
            // copy's serialize still omits it. pgDesc below follows the same rule.
            strremark = new byte[arg.strremark.length];
            System.arraycopy(arg.strremark, 0, strremark, 0, arg.strremark.length);
        }
        // copy optional object only when it is not null
        if (arg.ffpstate != null) {
            ffpstate = arg.ffpstate;
        }
        // errorList is copied without a null check, matching serialize and print, which also use
        // it unconditionally.
        errorList = new AsnOPPGErrorList(arg.errorList);
        // copy optional object only when it is not null
        if (arg.isosnpg != null) {
            isosnpg = arg.isosnpg;
        }
        // copy optional object only when it is not null
        if (arg.pgDesc != null) {
            pgDesc = new byte[arg.pgDesc.length];
            System.arraycopy(arg.pgDesc, 0, pgDesc, 0, arg.pgDesc.length);
        }
        // copy optional object only when it is not null
        if (arg.confirmTime != null) {
            confirmTime = arg.confirmTime;
        }
        // copy optional object only when it is not null
        if (arg.switchMode != null) {
            switchMode = arg.switchMode;
        }
        // copy optional object only when it is not null
        if (arg.switchEnd != null) {
            switchEnd = arg.switchEnd;
        }
        // copy optional object only when it is not null
        if (arg.switchAttr != null) {
            switchAttr = arg.switchAttr;
        }
    }

    /**
     * Writes all mandatory elements in declaration order, then writes each optional element only
     * when it is set, preceded by setNextImplicit with its own tag. For example, with only pgDesc
     * and switchMode set, the optional part carries tags (2,3) and (2,5) and nothing else.
     * finishedBy(seq_nr) closes the sequence opened at the start, so it must stay last.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Serialize sequence
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(indexNEID);
        enc.serializeInteger(indexPGID);
        enc.serializeOctetString(groupName);
        enc.serializeInteger(pgType);
        bdMapList.serialize(enc);
        enc.serializeInteger(workUnitDelayTime);
        enc.serializeInteger(protectUnitDelayTime);
        enc.serializeInteger(detectUnitDelayTime);
        enc.serializeInteger(restoreMode);
        enc.serializeInteger(wtrTime);
        enc.serializeInteger(sdFlag);
        sdEventList.serialize(enc);
        sfEventList.serialize(enc);
        enc.serializeInteger(workingPath);
        enc.serializeInteger(pgState);
        enc.serializeInteger(switchState);
        enc.serializeInteger(workUnitState);
        enc.serializeInteger(protectUnitState);
        modifyAttrs.serialize(enc);
        // Serialize optional element only when it is not null
        if (strremark != null) {
            // This tag must match the one that deserialize checks and sets for strremark. Reusing
            // a number would let the decoder take one optional element for another.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strremark);
        }
        // Serialize optional element only when it is not null
        if (ffpstate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(ffpstate);
        }
        // errorList is encoded between the ffpstate and isosnpg slots whether or not those
        // optional neighbours are present.
        errorList.serialize(enc);
        // Serialize optional element only when it is not null
        if (isosnpg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(isosnpg);
        }
        // Serialize optional element only when it is not null
        if (pgDesc != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(pgDesc);
        }
        // Serialize optional element only when it is not null
        if (confirmTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(confirmTime);
        }
        // Serialize optional element only when it is not null
        if (switchMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(switchMode);
        }
        // Serialize optional element only when it is not null
        if (switchEnd != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(switchEnd);

        }
        // Serialize optional element only when it is not null
        if (switchAttr != null) {
            // switchEnd and switchAttr use the last two tag numbers, 6 and 7. A new optional
            // element appended after them needs a fresh number and the matching position in
            // deserialize and print.
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(switchAttr);

        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads elements back in the exact order serialize wrote them, so any change to the field
     * order must be made in both methods. Optional fields that are absent keep their prior values
     * rather than being cleared.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Deserialize sequence
        int seq_nr = dec.deserializeSequence();
        indexNEID = dec.deserializeInteger();
        indexPGID = dec.deserializeInteger();
        groupName = dec.deserializeOctetString();
        pgType = dec.deserializeInteger();
        // bdMapList.deserialize fills the list created at construction. This method never
        // allocates nested lists itself, whereas scalar and octet-string fields are assigned from
        // the decoder's return value.
        bdMapList.deserialize(dec);
        workUnitDelayTime = dec.deserializeInteger();
        protectUnitDelayTime = dec.deserializeInteger();
        detectUnitDelayTime = dec.deserializeInteger();
        restoreMode = dec.deserializeInteger();
        wtrTime = dec.deserializeInteger();
        sdFlag = dec.deserializeInteger();
        sdEventList.deserialize(dec);
        sfEventList.deserialize(dec);
        workingPath = dec.deserializeInteger();
        pgState = dec.deserializeInteger();
        switchState = dec.deserializeInteger();
        workUnitState = dec.deserializeInteger();
        protectUnitState = dec.deserializeInteger();
        modifyAttrs.deserialize(dec);
        // Deserialize optional element when strremark exists, optional element strremark
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The tag is registered and the octet string read only when isNextOptional returned
            // false for tag (2,0). Otherwise strremark is left as it was.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strremark = dec.deserializeOctetString();
        }
        // Deserialize optional element when ffpstate exists, optional element ffpstate
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            ffpstate = dec.deserializeInteger();
        }
        // errorList is read here whether or not ffpstate was present, mirroring its unconditional
        // write in serialize.
        errorList.deserialize(dec);
        // Deserialize optional element when isosnpg exists, optional element isosnpg
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            isosnpg = dec.deserializeInteger();
        }
        // Deserialize optional element when pgDesc exists, optional element pgDesc
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            pgDesc = dec.deserializeOctetString();
        }
        // Deserialize optional element when confirmTime exists, optional element confirmTime
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            confirmTime = dec.deserializeInteger();
        }
        // Deserialize optional element when switchMode exists, optional element switchMode
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            switchMode = dec.deserializeInteger();
        }
        // Deserialize optional element when switchEnd exists, optional element switchEnd
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            switchEnd = dec.deserializeInteger();
        }
        // Deserialize optional element when switchAttr exists, optional element switchAttr
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            switchAttr = dec.deserializeInteger();
        }
        // The seq_nr returned by deserializeSequence closes the same sequence, so this call must
        // come after every element read.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one "name = value" line per field at indent + 2 spaces. Nested structures are printed
     * with indent + 2, so their inner lines sit two spaces deeper. The closing brace is printed at
     * indent with no newline. Each mandatory integer is printed through toString, so all of them
     * must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("indexNEID = ");
        os.print(indexNEID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("indexPGID = ");
        os.print(indexPGID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("groupName = ");
        // Byte-array fields go through FStruFormat.convertToString rather than being printed as
        // raw array references.
        os.print(FStruFormat.convertToString(groupName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgType = ");
        os.print(pgType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bdMapList = ");
        // The nested print ends right after its closing brace, so the comma printed next lands on
        // that brace's line.
        bdMapList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workUnitDelayTime = ");
        os.print(workUnitDelayTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("protectUnitDelayTime = ");
        os.print(protectUnitDelayTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("detectUnitDelayTime = ");
        os.print(detectUnitDelayTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("restoreMode = ");
        os.print(restoreMode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wtrTime = ");
        os.print(wtrTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sdFlag = ");
        os.print(sdFlag.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sdEventList = ");
        sdEventList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sfEventList = ");
        sfEventList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workingPath = ");
        os.print(workingPath.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgState = ");
        os.print(pgState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("switchState = ");
        os.print(switchState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workUnitState = ");
        os.print(workUnitState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("protectUnitState = ");
        os.print(protectUnitState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modifyAttrs = ");
        modifyAttrs.print(os, indent + 2);
        os.println(',');
        // Print optional only when it is not null
        if (strremark != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strremark = ");
            os.print(FStruFormat.convertToString(strremark));
            os.println(',');
        }
        // Print optional only when it is not null
        if (ffpstate != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ffpstate = ");
            os.print(ffpstate.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errorList = ");
        errorList.print(os, indent + 2);
        os.println(',');
        // Print optional only when it is not null
        if (isosnpg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isosnpg = ");
            os.print(isosnpg.toString());
            os.println(',');
        }
        // Print optional only when it is not null
        if (pgDesc != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgDesc = ");
            os.print(FStruFormat.convertToString(pgDesc));
            os.println(',');
        }
        // Print optional only when it is not null
        if (confirmTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("confirmTime = ");
            os.print(confirmTime.toString());
            os.println(',');
        }
        // Print optional only when it is not null
        if (switchMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchMode = ");
            os.print(switchMode.toString());
            os.println(',');
        }
        // Print optional only when it is not null
        if (switchEnd != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchEnd = ");
            os.print(switchEnd.toString());
            os.println(',');
        }
        // Print optional only when it is not null
        if (switchAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchAttr = ");
            os.print(switchAttr.toString());
            // Only switchAttr ends with a bare newline. When it is null, the last printed entry
            // keeps its trailing comma; for example, "switchEnd = 3," is followed directly by the
            // closing brace.
            os.println();
        }
        // The closing brace aligns with the caller's indent, so with indent 0 it starts in the
        // first column.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Prints at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before
        // the bytes are converted to a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
