/*
 * Describes the clock state of one element identified by emsID, oneID and neID: the frequency-mode
 * bytes, the current clock with its priority, two priority lists and an extra attribute list.
 * serialize writes these eight values inside one sequence in declaration order, and deserialize
 * reads them back in exactly that order. There are no optional fields, so each value is read
 * unconditionally. Nested objects are created at construction and decoded in place, and print
 * walks the same order to produce indented text.
 */
package com.huawei.nglct.nemgr.q_interface.clock.clockbasicinfo;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * QAsnNEClockInfo
 */
@Deprecated
public class QAsnNEClockInfo implements FStruct {

    /**
     * 整型的 emsID
     */
    public int emsID;

    /**
     * 整型的 oneID
     */
    public int oneID;

    /**
     * 整型的 neID
     */
    public int neID;

    /**
     * byte[] 类型的 clockFrequencyMode
     */
    public byte[] clockFrequencyMode;

    /**
     * ClockPriorityObj 类型的 currentClock
     */
    public ClockPriorityObj currentClock = new ClockPriorityObj();

    /**
     * ClockPriorityObjList 类型的 physicalClockPriorityObjList
     */
    public ClockPriorityObjList physicalClockPriorityObjList = new ClockPriorityObjList();

    /**
     * ClockPriorityObjList 类型的 pTPClockPriorityObjList
     */
    public ClockPriorityObjList pTPClockPriorityObjList = new ClockPriorityObjList();

    /**
     * QAsnNVSList 类型的 exAttribList
     */
    public QAsnNVSList exAttribList = new QAsnNVSList();


    public QAsnNEClockInfo() {
    }

    /**
     * The byte array is cloned and each nested object goes through its own copy constructor, but
     * both priority lists share their ClockPriorityObj entries with rSrc. rSrc.clockFrequencyMode
     * and rSrc.currentClock.clockObjFDN must be non-null, or reading their lengths throws.
     */
    public QAsnNEClockInfo(QAsnNEClockInfo rSrc) {
        emsID = rSrc.emsID;
        oneID = rSrc.oneID;
        neID = rSrc.neID;
        clockFrequencyMode = new byte[rSrc.clockFrequencyMode.length];
        System.arraycopy(rSrc.clockFrequencyMode,0,clockFrequencyMode,0,rSrc.clockFrequencyMode.length);
        currentClock = new ClockPriorityObj(rSrc.currentClock);
        physicalClockPriorityObjList = new ClockPriorityObjList(rSrc.physicalClockPriorityObjList);
        pTPClockPriorityObjList = new ClockPriorityObjList(rSrc.pTPClockPriorityObjList);
        exAttribList = new QAsnNVSList(rSrc.exAttribList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(emsID);;
        enc.serializeInteger(oneID);;
        enc.serializeInteger(neID);;
        enc.serializeOctetString(clockFrequencyMode);;
        // currentClock writes a nested sequence of its own, so its two fields stay grouped inside
        // this sequence rather than being flattened into it.
        currentClock.serialize(enc);;
        physicalClockPriorityObjList.serialize(enc);;
        pTPClockPriorityObjList.serialize(enc);;
        exAttribList.serialize(enc);;
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        emsID = dec.deserializeIntegerAsInt();
        oneID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        clockFrequencyMode = dec.deserializeOctetString();
        currentClock.deserialize(dec);;
        // Both lists append to their existing contents, so decoding into an object that already
        // holds entries grows these lists rather than replacing them. The decoder tells the two
        // lists apart only by their position.
        physicalClockPriorityObjList.deserialize(dec);;
        pTPClockPriorityObjList.deserialize(dec);;
        exAttribList.deserialize(dec);;
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnNEClockInfo --");
        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("emsID = "); os.print(emsID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("oneID = "); os.print(oneID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID = "); os.print(neID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("clockFrequencyMode = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            // FormatedOutputStream renders the raw bytes; if writing fails, the placeholder text
            // is printed instead so the rest of the record still appears.
            fos.write(clockFrequencyMode);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("currentClock = "); 
        currentClock.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("physicalClockPriorityObjList = "); 
        physicalClockPriorityObjList.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("pTPClockPriorityObjList = "); 
        pTPClockPriorityObjList.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("exAttribList = "); 
        exAttribList.print(os, indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
