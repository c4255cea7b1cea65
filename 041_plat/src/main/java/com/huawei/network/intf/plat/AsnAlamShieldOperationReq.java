/*
 * Carries a request made of two required integers, lUserID and operationType, and two optional
 * parts: an alarm shield attribute list and an ASNSTRINGS parameter list. It converts the request
 * to and from the fstru encoding as one SEQUENCE. Optional parts are written only when non-null,
 * each under its own implicit tag, and the decoder uses those tags to tell which parts are
 * present. The field order in serialize and deserialize must match. print and toString yield an
 * indented text dump.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * class AsnAlamShieldOperationReq<br>
 */


public class AsnAlamShieldOperationReq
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
     * element, sequence name='hwFMAlarmShieldAttrList', optional
     */
    public AsnHWFMAlarmShieldAttrList hwFMAlarmShieldAttrList = null;
    /**
     * element, sequence name='szParamList', optional
     */
    public ASNSTRINGS szParamList = null;

    public AsnAlamShieldOperationReq () {
    }

    /**
     * The integers are shared, which is harmless because BigInteger is immutable. Each present
     * optional part is copied through its own copy constructor, and absent parts stay null.
     */
    public AsnAlamShieldOperationReq (AsnAlamShieldOperationReq arg) {
    lUserID = arg.lUserID;
    operationType = arg.operationType;
    if (arg.hwFMAlarmShieldAttrList != null)
        hwFMAlarmShieldAttrList = new AsnHWFMAlarmShieldAttrList (arg.hwFMAlarmShieldAttrList);
    if (arg.szParamList != null)
        szParamList = new ASNSTRINGS (arg.szParamList);
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (lUserID);
    enc.serializeInteger (operationType);

    // setNextImplicit comes right before the nested serialize so the part is written under the tag
    // built from (2, 0) instead of its own, keeping it distinguishable from the part tagged (2,
    // 1).
    if (hwFMAlarmShieldAttrList != null) {
    enc.setNextImplicit (Encoder.buildTag (2, 0));
    hwFMAlarmShieldAttrList.serialize (enc);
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

    // When isNextOptional reports true for this tag, the part is absent and the field keeps its
    // null default; otherwise a new list is created and read under the same implicit tag the
    // encoder used.
    if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
    hwFMAlarmShieldAttrList = new AsnHWFMAlarmShieldAttrList ();
    dec.setNextImplicit (Decoder.buildTag (2, 0));
    hwFMAlarmShieldAttrList.deserialize (dec);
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

    // Optional parts print only when present, each nested two spaces deeper than its label line,
    // so a request without them shows just the two integers.
    if (hwFMAlarmShieldAttrList != null) {
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print (' ');
        os.print ("hwFMAlarmShieldAttrList = ");
        hwFMAlarmShieldAttrList.print (os, indent + 2);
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
