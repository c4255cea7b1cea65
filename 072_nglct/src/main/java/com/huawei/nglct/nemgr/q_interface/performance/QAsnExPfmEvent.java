/*
 * Holds one record of nine int fields and thirteen byte-array fields and converts it to and from
 * the FStruct encoding as one SEQUENCE. serialize writes the fields in declaration order between
 * serializeSequence and finishedBy, and deserialize reads them back in that same order, so the two
 * methods and the field list have to change together. The copy constructor duplicates every array.
 * print renders the record as an indented, comma-separated text block. QAsnExPfmEventList holds
 * these records and calls serialize, deserialize and print on each one.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Deprecated, but still the element type that QAsnExPfmEventList creates when decoding and casts
 * to when encoding and printing.
 */
@Deprecated
public class QAsnExPfmEvent implements FStruct {
    /**
     * Integer fields go out through serializeInteger and come back through
     * deserializeIntegerAsInt; each starts at 0 until assigned or decoded.
     */
    public int evtID;
    /**
     * Array fields are public and held by reference, so whoever assigns one shares it with this
     * record; each is null until assigned or decoded.
     */
    public byte[] evtName;
    public int groupID;
    public int fbType;
    public int mainType;
    public int subType;
    public int exType;
    public int thrType;
    public int isUAT;
    public byte[] minThr15mL;
    public byte[] maxThr15mL;
    public byte[] minThr15mH;
    public byte[] maxThr15mH;
    public byte[] minThr24h;
    public byte[] maxThr24h;
    public byte[] dftThr15mL;
    public byte[] dftThr15mH;
    public byte[] dftThr24h;
    public byte[] unit;
    public byte[] unitName;
    public int fstType;
    public byte[] pmName;

    /**
     * Leaves every array null and every int 0, so each array must be set, or deserialize called,
     * before this object is passed to the copy constructor, which reads every array's length.
     */
    public QAsnExPfmEvent() {

    }

    /**
     * Copies the ints and gives each of the thirteen arrays a fresh array of the same length
     * filled by System.arraycopy, so later writes to arg's arrays do not show up in the copy. A
     * null array in arg throws NullPointerException when its length is read; an empty array is
     * copied as a new empty one.
     */
    public QAsnExPfmEvent(QAsnExPfmEvent arg) {
        evtID = arg.evtID;
        evtName = new byte[arg.evtName.length];
        System.arraycopy(arg.evtName, 0, evtName, 0, arg.evtName.length);
        groupID = arg.groupID;
        fbType = arg.fbType;
        mainType = arg.mainType;
        subType = arg.subType;
        exType = arg.exType;
        thrType = arg.thrType;
        isUAT = arg.isUAT;
        minThr15mL = new byte[arg.minThr15mL.length];
        System.arraycopy(arg.minThr15mL, 0, minThr15mL, 0, arg.minThr15mL.length);
        maxThr15mL = new byte[arg.maxThr15mL.length];
        System.arraycopy(arg.maxThr15mL, 0, maxThr15mL, 0, arg.maxThr15mL.length);
        minThr15mH = new byte[arg.minThr15mH.length];
        System.arraycopy(arg.minThr15mH, 0, minThr15mH, 0, arg.minThr15mH.length);
        maxThr15mH = new byte[arg.maxThr15mH.length];
        System.arraycopy(arg.maxThr15mH, 0, maxThr15mH, 0, arg.maxThr15mH.length);
        minThr24h = new byte[arg.minThr24h.length];
        System.arraycopy(arg.minThr24h, 0, minThr24h, 0, arg.minThr24h.length);
        maxThr24h = new byte[arg.maxThr24h.length];
        System.arraycopy(arg.maxThr24h, 0, maxThr24h, 0, arg.maxThr24h.length);
        dftThr15mL = new byte[arg.dftThr15mL.length];
        System.arraycopy(arg.dftThr15mL, 0, dftThr15mL, 0, arg.dftThr15mL.length);
        dftThr15mH = new byte[arg.dftThr15mH.length];
        System.arraycopy(arg.dftThr15mH, 0, dftThr15mH, 0, arg.dftThr15mH.length);
        dftThr24h = new byte[arg.dftThr24h.length];
        System.arraycopy(arg.dftThr24h, 0, dftThr24h, 0, arg.dftThr24h.length);
        unit = new byte[arg.unit.length];
        System.arraycopy(arg.unit, 0, unit, 0, arg.unit.length);
        unitName = new byte[arg.unitName.length];
        System.arraycopy(arg.unitName, 0, unitName, 0, arg.unitName.length);
        fstType = arg.fstType;
        pmName = new byte[arg.pmName.length];
        System.arraycopy(arg.pmName, 0, pmName, 0, arg.pmName.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is passed to finishedBy at the end, and every field written in
        // between belongs to this one sequence.
        int seq_nr = enc.serializeSequence();
        // Fields are written with no names attached and deserialize reads them back by position,
        // so a field added, removed or moved here must be changed the same way there.
        enc.serializeInteger(evtID);
        enc.serializeOctetString(evtName);
        enc.serializeInteger(groupID);
        enc.serializeInteger(fbType);
        enc.serializeInteger(mainType);
        enc.serializeInteger(subType);
        enc.serializeInteger(exType);
        enc.serializeInteger(thrType);
        enc.serializeInteger(isUAT);
        enc.serializeOctetString(minThr15mL);
        enc.serializeOctetString(maxThr15mL);
        enc.serializeOctetString(minThr15mH);
        enc.serializeOctetString(maxThr15mH);
        enc.serializeOctetString(minThr24h);
        enc.serializeOctetString(maxThr24h);
        enc.serializeOctetString(dftThr15mL);
        enc.serializeOctetString(dftThr15mH);
        enc.serializeOctetString(dftThr24h);
        enc.serializeOctetString(unit);
        enc.serializeOctetString(unitName);
        // fstType is the only integer placed among the octet strings; it must stay between
        // unitName and pmName in both methods to keep the positions aligned.
        enc.serializeInteger(fstType);
        enc.serializeOctetString(pmName);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads in exactly the order serialize writes; any difference would put decoded values
        // into the wrong fields.
        int seq_nr = dec.deserializeSequence();
        evtID = dec.deserializeIntegerAsInt();
        // Each octet string replaces the field with the array the decoder returns rather than
        // filling the old one, so code still holding the previous array keeps its old contents.
        evtName = dec.deserializeOctetString();
        groupID = dec.deserializeIntegerAsInt();
        fbType = dec.deserializeIntegerAsInt();
        mainType = dec.deserializeIntegerAsInt();
        subType = dec.deserializeIntegerAsInt();
        exType = dec.deserializeIntegerAsInt();
        thrType = dec.deserializeIntegerAsInt();
        isUAT = dec.deserializeIntegerAsInt();
        minThr15mL = dec.deserializeOctetString();
        maxThr15mL = dec.deserializeOctetString();
        minThr15mH = dec.deserializeOctetString();
        maxThr15mH = dec.deserializeOctetString();
        minThr24h = dec.deserializeOctetString();
        maxThr24h = dec.deserializeOctetString();
        dftThr15mL = dec.deserializeOctetString();
        dftThr15mH = dec.deserializeOctetString();
        dftThr24h = dec.deserializeOctetString();
        unit = dec.deserializeOctetString();
        unitName = dec.deserializeOctetString();
        fstType = dec.deserializeIntegerAsInt();
        pmName = dec.deserializeOctetString();
        // Closes the sequence opened above; its boolean result, which the list classes use as
        // their loop test, is not checked here.
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // The header and opening brace get no indent, so when nested they follow whatever the
        // caller has already written on the current line.
        os.println("-- asn file name: QAsnExPfmEvent --");
        os.println("{ -- SEQUENCE --");
        // Each field line starts with indent + 2 spaces; with indent 2, the fields sit at 4 spaces
        // and the closing brace at 2.
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("evtID = ");
        os.print(evtID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("evtName = ");
        // A new FormatedOutputStream wraps os for each octet-string field; if its write throws
        // IOException, a placeholder is printed in place of the value and the remaining fields
        // still print.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(evtName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // Every field but the last ends with a comma and a newline.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("groupID = ");
        os.print(groupID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("fbType = ");
        os.print(fbType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("mainType = ");
        os.print(mainType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("subType = ");
        os.print(subType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("exType = ");
        os.print(exType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("thrType = ");
        os.print(thrType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("isUAT = ");
        os.print(isUAT);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("minThr15mL = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(minThr15mL);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("maxThr15mL = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(maxThr15mL);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("minThr15mH = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(minThr15mH);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("maxThr15mH = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(maxThr15mH);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("minThr24h = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(minThr24h);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("maxThr24h = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(maxThr24h);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("dftThr15mL = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(dftThr15mL);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("dftThr15mH = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(dftThr15mH);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("dftThr24h = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(dftThr24h);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("unit = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(unit);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("unitName = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(unitName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("fstType = ");
        os.print(fstType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("pmName = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(pmName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // pmName is the last field, so it ends with a bare newline instead of a comma.
        os.println();
        // No newline follows the closing brace, leaving the caller to add a comma or newline, as
        // the list classes do.
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    /**
     * Top-level form: fields indented by 2 spaces, closing brace at column 0.
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
