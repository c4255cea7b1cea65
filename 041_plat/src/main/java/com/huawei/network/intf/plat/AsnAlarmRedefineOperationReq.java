/*
 * Carries an alarm redefine request built from two required integers, lUserID and operationType,
 * plus an optional AsnHWFMAlarmRedefineAttrList and an optional ASNSTRINGS parameter list. It
 * turns the request into one fstru SEQUENCE and back. serialize writes each optional part only
 * when it is non-null, under its own implicit tag, and deserialize probes for those tags to learn
 * which parts were sent. The two methods must therefore list fields in the same order. print and
 * toString give an indented text form.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * class AsnAlarmRedefineOperationReq<br>
 */


public class AsnAlarmRedefineOperationReq
    implements FStruct {
    /**
     * element, sequence name='lUserID'
     */
    public java.math.BigInteger lUserID;
    /**
     * element, sequence name='operationType'
     */
    public java.math.BigInteger operationType;
    /**
     * element, sequence name='hwFMAlarmRedefineAttrList', optional
     */
    public AsnHWFMAlarmRedefineAttrList hwFMAlarmRedefineAttrList = null;
    /**
     * element, sequence name='szParamList', optional
     */
    public ASNSTRINGS szParamList = null;

    public AsnAlarmRedefineOperationReq () {
    }

    /**
     * Copies each optional part through its copy constructor only when present, leaving absent
     * ones null; the BigInteger fields are shared because they are immutable.
     */
    public AsnAlarmRedefineOperationReq (AsnAlarmRedefineOperationReq arg) {
    lUserID = arg.lUserID;
    operationType = arg.operationType;
    if (arg.hwFMAlarmRedefineAttrList != null)
        hwFMAlarmRedefineAttrList = new AsnHWFMAlarmRedefineAttrList (arg.hwFMAlarmRedefineAttrList);
    if (arg.szParamList != null)
        szParamList = new ASNSTRINGS (arg.szParamList);
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (lUserID);
    enc.serializeInteger (operationType);

    // The implicit tag from (2, 0) is set just before the nested serialize so this part is written
    // under it, letting the decoder tell it apart from the part under (2, 1).
    if (hwFMAlarmRedefineAttrList != null) {
    enc.setNextImplicit (Encoder.buildTag (2, 0));
    hwFMAlarmRedefineAttrList.serialize (enc);
    }
    if (szParamList != null) {
    enc.setNextImplicit (Encoder.buildTag (2, 1));
    szParamList.serialize (enc);
    }

    enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    lUserID = dec.deserializeInteger ();
    operationType = dec.deserializeInteger ();

    // If isNextOptional returns true for the tag, the part was not sent and the field keeps its
    // null default; otherwise the list is created and decoded under the same implicit tag.
    if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
    hwFMAlarmRedefineAttrList = new AsnHWFMAlarmRedefineAttrList ();
    dec.setNextImplicit (Decoder.buildTag (2, 0));
    hwFMAlarmRedefineAttrList.deserialize (dec);
    }
    if (!dec.isNextOptional (Decoder.buildTag (2, 1))) {
    szParamList = new ASNSTRINGS ();
    dec.setNextImplicit (Decoder.buildTag (2, 1));
    szParamList.deserialize (dec);
    }

    dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("lUserID = ");
    os.print (lUserID.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("operationType = ");
    os.print (operationType.toString ());
    os.println (',');

    if (hwFMAlarmRedefineAttrList != null) {
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print (' ');
        os.print ("hwFMAlarmRedefineAttrList = ");
        hwFMAlarmRedefineAttrList.print (os, indent + 2);
        os.println (',');
    }
    if (szParamList != null) {
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print (' ');
        os.print ("szParamList = ");
        szParamList.print (os, indent + 2);
        os.println ();
    }

    for (int ii = 0; ii < indent; ++ii)
        os.print (' ');
    os.print ('}');
    }

    public void print (java.io.PrintStream os) {
    print (os, 0);
    }

    public String toString () {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    java.io.PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
    }
}
