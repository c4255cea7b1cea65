/*
 * Describes a request carrying a user number, a list of network element IDs and nine optional
 * conditions: an integer misID, a connection state, a GNE state, two integer flags and four NE ID
 * lists. Null marks an absent condition. serialize writes only the non-null ones, each preceded by
 * setNextImplicit with a tag built from 2 and the field's position 0 to 8. deserialize probes
 * isNextOptional with the same tag before reading each one, so both methods must walk the fields
 * in one identical order. The copy constructor shares the BigInteger values and builds new objects
 * for each present structured field.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetNeDataCondReq implements FStruct {

    /**
     * Mandatory first element. print calls toString on it, so it must be set before printing.
     */
    public BigInteger userId;

    /**
     * Mandatory second element, created empty so decoding can fill it in place.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /**
     * Optional, at tag position 0. Null means absent, and nothing at all is encoded for it.
     */
    public BigInteger misID = null;

    /**
     * Optional, at tag position 1. The decoder creates an instance only when it reads the field.
     */
    public AsnNeConnState curConnState = null;

    /**
     * Optional, at tag position 2.
     */
    public AsnNeGneState neGneState = null;

    /**
     * Optional integer at tag position 3, encoded with serializeInteger.
     */
    public BigInteger isRestoreAllowed = null;

    /**
     * Optional integer at tag position 4.
     */
    public BigInteger isDcnLock = null;

    /**
     * Positions 5 to 8 belong to mainGneId and the three backup lists, in that order, in both
     * serialize and deserialize.
     */
    public AsnNEIDList mainGneId = null;

    public AsnNEIDList backupGne1Id = null;

    public AsnNEIDList backupGne2Id = null;

    public AsnNEIDList backupGne3Id = null;

    /**
     * Constructor
     */
    public AsnCommuGetNeDataCondReq() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetNeDataCondReq(AsnCommuGetNeDataCondReq arg) {
        userId = arg.userId;
        neIdList = new AsnNEIDList(arg.neIdList);
        // BigInteger values are shared as they are, whether or not they are null; the structured
        // optional fields below are copied only when present.
        misID = arg.misID;
        // optional fields stay absent when absent in the source
        curConnState = arg.curConnState == null ? null : new AsnNeConnState(arg.curConnState);
        neGneState = arg.neGneState == null ? null : new AsnNeGneState(arg.neGneState);
        isRestoreAllowed = arg.isRestoreAllowed;
        isDcnLock = arg.isDcnLock;
        mainGneId = arg.mainGneId == null ? null : new AsnNEIDList(arg.mainGneId);
        backupGne1Id = arg.backupGne1Id == null ? null : new AsnNEIDList(arg.backupGne1Id);
        backupGne2Id = arg.backupGne2Id == null ? null : new AsnNEIDList(arg.backupGne2Id);
        backupGne3Id = arg.backupGne3Id == null ? null : new AsnNEIDList(arg.backupGne3Id);
    }

    /**
     * Encode method
     * 
     * @param enc Encode message
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The mandatory members are written first and untagged, so the decoder can read them
        // before probing for optional tags.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        neIdList.serialize(enc);

        // Each optional block sets its implicit tag immediately before writing its value, because
        // setNextImplicit applies to the next encoded item; moving the call away from its value
        // would tag a different element. Example: with only isDcnLock set, the sequence holds
        // userId, neIdList and one integer tagged from (2, 4).
        if (misID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(misID);
        }

        if (curConnState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            curConnState.serialize(enc);
        }

        if (neGneState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            neGneState.serialize(enc);
        }

        if (isRestoreAllowed != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(isRestoreAllowed);
        }

        if (isDcnLock != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(isDcnLock);
        }

        if (mainGneId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            mainGneId.serialize(enc);
        }

        if (backupGne1Id != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            backupGne1Id.serialize(enc);
        }

        if (backupGne2Id != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            backupGne2Id.serialize(enc);
        }

        if (backupGne3Id != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            backupGne3Id.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Decode method
     * 
     * @param dec Decode message
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // The optional fields of a freshly built object start as null, so any field whose tag is
        // not read stays null, and the encoder then treats it as absent again.
        int seq_nr = dec.deserializeSequence();
        userId = dec.deserializeInteger();
        neIdList.deserialize(dec);

        // The value is read only when isNextOptional returns false for this tag. The implicit tag
        // is then set again just before the read, matching how the encoder tagged it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            misID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new object is created before decoding because the field is null on a fresh request
            // and deserialize fills an existing instance.
            curConnState = new AsnNeConnState();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            curConnState.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            neGneState = new AsnNeGneState();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            neGneState.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            isRestoreAllowed = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            isDcnLock = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            mainGneId = new AsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            mainGneId.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            backupGne1Id = new AsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            backupGne1Id.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            backupGne2Id = new AsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            backupGne2Id.deserialize(dec);
        }

        // This is the last optional tag; the checks run in ascending position order, matching the
        // encoder.
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            backupGne3Id = new AsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            backupGne3Id.deserialize(dec);
        }

        // Closes the sequence only after every optional tag has been probed.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method
     * 
     * @param os Print message
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Print method
     * 
     * @param os Print message
     * @param indent Indent
     */
    public void print(PrintStream os, int indent) {
        int ii;
        // Each present optional field gets an indented "name = value" line, but the separator
        // after each field is printed whether or not the field is present. Example: with no
        // optional field set at indent 0, the two mandatory lines are followed by eight lines
        // holding only ",", then an empty line, then "}".
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(this.userId.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIdList = ");
        neIdList.print(os, indent + 2);
        os.println(',');

        if (misID != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("misID = ");
            os.print(this.misID.toString());
        }
        os.println(',');

        if (curConnState != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("curConnState = ");
            curConnState.print(os, indent + 2);
        }
        os.println(',');

        if (neGneState != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("neGneState = ");
            neGneState.print(os, indent + 2);
        }
        os.println(',');

        if (isRestoreAllowed != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isRestoreAllowed = ");
            os.print(this.isRestoreAllowed.toString());
        }
        os.println(',');

        if (isDcnLock != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isDcnLock = ");
            os.print(this.isDcnLock.toString());
        }
        os.println(',');

        if (mainGneId != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mainGneId = ");
            mainGneId.print(os, indent + 2);
        }
        os.println(',');

        if (backupGne1Id != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("backupGne1Id = ");
            backupGne1Id.print(os, indent + 2);
        }
        os.println(',');

        if (backupGne2Id != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("backupGne2Id = ");
            backupGne2Id.print(os, indent + 2);
        }
        os.println(',');

        if (backupGne3Id != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("backupGne3Id = ");
            backupGne3Id.print(os, indent + 2);
        }
        // The last optional field is followed by a bare newline instead of a comma before the
        // closing brace.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
}
