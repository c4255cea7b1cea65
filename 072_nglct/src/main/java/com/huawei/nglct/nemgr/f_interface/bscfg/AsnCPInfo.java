/*
 * Holds the status of one slot entry, namely eight int fields, an octet-string name, an optional
 * AsnPortStatusInfoList and a required AsnNVSList, and encodes them as one SEQUENCE. serialize
 * writes the eight ints and the name in declared order, then portInfoList under an implicit tag
 * only when it is present, then nExAttribList. deserialize reads the same order and decodes
 * portInfoList only when the decoder finds that tag, so the field order and tag must be kept
 * identical in both methods. print writes every field as indented text, showing the name through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPortStatusInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnCPInfo implements FStruct {

    /**
     * The int fields are written and read as plain integers; their meaning is not checked or
     * limited here.
     */
    public int slotID;
    public int circuitPackType;
    /**
     * name has no default and must be non-null before serialize, print or the copy constructor,
     * each of which uses it directly.
     */
    public byte[] name;
    public int operationalState;
    public int workState;
    public int usageState;
    public int loopbackState;
    public int softwareDownload;
    /**
     * Null means the list is not encoded; deserialize only creates it when the decoder finds its
     * tag.
     */
    public AsnPortStatusInfoList portInfoList = null;//OPTIONAL
    /**
     * Created in the constructor so deserialize can decode into it in place; unlike portInfoList
     * it is always written.
     */
    public AsnNVSList nExAttribList;
  
    public AsnCPInfo() {
        nExAttribList = new AsnNVSList();
    }

    /**
     * arg.name must be non-null; it is copied into a new array of the same length, and both lists
     * are copied through their copy constructors, portInfoList only when arg has one.
     */
    public AsnCPInfo(AsnCPInfo arg) {
        slotID = arg.slotID;
        circuitPackType = arg.circuitPackType;
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        operationalState = arg.operationalState;
        workState = arg.workState;
        usageState = arg.usageState;
        loopbackState = arg.loopbackState;
        softwareDownload = arg.softwareDownload;
        if (arg.portInfoList != null) {
            portInfoList = new AsnPortStatusInfoList(arg.portInfoList);
        }
        nExAttribList = new AsnNVSList(arg.nExAttribList);
    }

    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(slotID);
        enc.serializeInteger(circuitPackType);
        enc.serializeOctetString(name);
        enc.serializeInteger(operationalState);
        enc.serializeInteger(workState);
        enc.serializeInteger(usageState);
        enc.serializeInteger(loopbackState);
        enc.serializeInteger(softwareDownload);
        if (portInfoList != null) {
            // The implicit tag (2, 0) marks the optional list so the decoder can tell whether it
            // is present before nExAttribList; deserialize checks the same pair.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            portInfoList.serialize(enc);
        }
        nExAttribList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        slotID = dec.deserializeIntegerAsInt();
        circuitPackType = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        operationalState = dec.deserializeIntegerAsInt();
        workState = dec.deserializeIntegerAsInt();
        usageState = dec.deserializeIntegerAsInt();
        loopbackState = dec.deserializeIntegerAsInt();
        softwareDownload = dec.deserializeIntegerAsInt();
        // When isNextOptional returns false the list is present: a new one is made, the matching
        // implicit tag is set, and it is decoded; otherwise portInfoList keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            portInfoList = new AsnPortStatusInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            portInfoList.deserialize(dec);
        }
        // nExAttribList must be decoded after the optional list because serialize writes it last.
        nExAttribList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print one per line at indent + 2 with a trailing comma, nested lists print at indent
     * + 2, and the closing brace goes at indent with no newline.
     */
    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("circuitPackType = ");
        os.print(circuitPackType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        // The name bytes are handed to FormatedOutputStream for display; if that write throws
        // IOException a fixed placeholder text is printed instead.
        try {
            new FormatedOutputStream(os).write(name);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("operationalState = ");
        os.print(operationalState);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workState = ");
        os.print(workState);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("usageState = ");
        os.print(usageState);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loopbackState = ");
        os.print(loopbackState);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("softwareDownload = ");
        os.print(softwareDownload);
        os.println(',');

        if (portInfoList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("portInfoList = ");
            portInfoList.print(os, indent + 2);
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nExAttribList = ");
        nExAttribList.print(os, indent + 2);
        // nExAttribList is the last field, so a plain newline replaces the comma before the
        // closing brace.
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
