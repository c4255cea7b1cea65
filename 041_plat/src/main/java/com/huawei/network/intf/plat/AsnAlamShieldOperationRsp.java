/*
 * Carries a response made of a required AsnRespResult errorcode, an optional alarm shield
 * attribute list, an optional ASNSTRINGS parameter list and a required integer ifailNum. It is
 * encoded and decoded as one SEQUENCE through fstru. Both methods walk the fields in the same
 * order, placing the optional parts between errorcode and ifailNum. The decoder learns whether an
 * optional part is there only by checking its implicit tag. print and toString render the same
 * fields as indented text.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * class AsnAlamShieldOperationRsp<br>
 */


public class AsnAlamShieldOperationRsp
    implements FStruct {
    /**
     * element, sequence name='errorcode'
     */
    public AsnRespResult errorcode = new AsnRespResult ();
    /**
     * element, sequence name='hwFMAlarmShieldAttrList', optional
     */
    public AsnHWFMAlarmShieldAttrList hwFMAlarmShieldAttrList = null;
    /**
     * element, sequence name='szParamList', optional
     */
    public ASNSTRINGS szParamList = null;
    /**
     * element, sequence name='ifailNum'
     */
    public java.math.BigInteger ifailNum;

    public AsnAlamShieldOperationRsp () {
    }

    /**
     * errorcode is always deep-copied, so arg.errorcode must be non-null. The optional parts are
     * copied only when present, and ifailNum is shared as an immutable BigInteger.
     */
    public AsnAlamShieldOperationRsp (AsnAlamShieldOperationRsp arg) {
    errorcode = new AsnRespResult (arg.errorcode);
    if (arg.hwFMAlarmShieldAttrList != null)
        hwFMAlarmShieldAttrList = new AsnHWFMAlarmShieldAttrList (arg.hwFMAlarmShieldAttrList);
    if (arg.szParamList != null)
        szParamList = new ASNSTRINGS (arg.szParamList);
    ifailNum = arg.ifailNum;
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    errorcode.serialize (enc);

    if (hwFMAlarmShieldAttrList != null) {
    enc.setNextImplicit (Encoder.buildTag (2, 0));
    hwFMAlarmShieldAttrList.serialize (enc);
    }
    // Each optional part is preceded by setNextImplicit so it is written under the tag from (2, 0)
    // or (2, 1); a null part writes nothing, and the decoder then skips it.
    if (szParamList != null) {
    enc.setNextImplicit (Encoder.buildTag (2, 1));
    szParamList.serialize (enc);
    }
    enc.serializeInteger (ifailNum);

    enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    // errorcode is decoded into the object created by the field initializer rather than a new one,
    // so its decoded values replace whatever it held.
    errorcode.deserialize (dec);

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
    // ifailNum is read only after both optional checks, matching the encoder, which writes it
    // last; reading it earlier would misalign every field that follows.
    ifailNum = dec.deserializeInteger ();

    dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("errorcode = ");
    errorcode.print (os, indent + 2);
    os.println (',');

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
        os.println (',');
    }

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("ifailNum = ");
    os.print (ifailNum.toString ());
    os.println ();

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
