/*
 * Holds one record of required byte-array and integer fields, two QAsnSncEpList endpoint lists, a
 * QAsnSncPwList and twelve optional fields, and converts it to and from an encoded sequence
 * through the Encoder or Decoder passed in. serialize and deserialize walk the fields in one fixed
 * order, in which optional fields sit between required ones. Each optional field carries its own
 * implicit tag built from (2, n), with n running 0 to 11 in field order. A reader uses those tags
 * to tell which optional fields are present. The copy constructor makes a deep copy, and print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncELine implements FStruct {

    public QAsnSncELine() {
    }

    /**
     * Every byte array is copied into a fresh array, and every nested structure goes through its
     * own copy constructor, so the copy shares no mutable state with arg. Required arrays oid,
     * name and parentncdid, and the three required nested lists, must be non-null in arg, since
     * they are read without a check. Each optional field is copied only when set and otherwise
     * stays null.
     */
    public QAsnSncELine(QAsnSncELine arg) {
        {
            oid = new byte[arg.oid.length];
            System.arraycopy(arg.oid, 0, oid, 0, arg.oid.length);
        }
        {
            name = new byte[arg.name.length];
            System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        }
        if (arg.opUserLabel != null) {

            opUserLabel = new byte[arg.opUserLabel.length];
            System.arraycopy(arg.opUserLabel, 0, opUserLabel, 0, arg.opUserLabel.length);
        }
        {
            parentncdid = new byte[arg.parentncdid.length];
            System.arraycopy(arg.parentncdid, 0, parentncdid, 0, arg.parentncdid.length);
        }
        adminStatus = arg.adminStatus;
        operateStatus = arg.operateStatus;
        sncType = arg.sncType;
        ingressEndPoints = new QAsnSncEpList(arg.ingressEndPoints);
        egressEndPoints = new QAsnSncEpList(arg.egressEndPoints);
        if (arg.opSncSwitch != null) {

            // opSncSwitch is optional, so it is copied only when present and, unlike the required
            // lists, may stay null here.
            opSncSwitch = new QAsnSncSwitch(arg.opSncSwitch);
        }
        sncPws = new QAsnSncPwList(arg.sncPws);
        if (arg.poOperMask != null) {

            {
                // Integer is immutable, so the reference can be shared.
                poOperMask = arg.poOperMask;
            }
        }
        if (arg.poOwner != null) {

            poOwner = new byte[arg.poOwner.length];
            System.arraycopy(arg.poOwner, 0, poOwner, 0, arg.poOwner.length);
        }
        if (arg.poDescription != null) {

            poDescription = new byte[arg.poDescription.length];
            System.arraycopy(arg.poDescription, 0, poDescription, 0, arg.poDescription.length);
        }
        if (arg.poRemarks != null) {

            poRemarks = new byte[arg.poRemarks.length];
            System.arraycopy(arg.poRemarks, 0, poRemarks, 0, arg.poRemarks.length);
        }
        if (arg.poUserDefinedServiceType != null) {

            poUserDefinedServiceType = new byte[arg.poUserDefinedServiceType.length];
            System.arraycopy(arg.poUserDefinedServiceType, 0, poUserDefinedServiceType, 0,
                    arg.poUserDefinedServiceType.length);
        }
        if (arg.poCustomerRegin != null) {

            poCustomerRegin = new byte[arg.poCustomerRegin.length];
            System.arraycopy(arg.poCustomerRegin, 0, poCustomerRegin, 0, arg.poCustomerRegin.length);
        }
        if (arg.poServiceRegion != null) {

            poServiceRegion = new byte[arg.poServiceRegion.length];
            System.arraycopy(arg.poServiceRegion, 0, poServiceRegion, 0, arg.poServiceRegion.length);
        }
        if (arg.poCustomerAttribute1 != null) {

            poCustomerAttribute1 = new byte[arg.poCustomerAttribute1.length];
            System.arraycopy(arg.poCustomerAttribute1, 0, poCustomerAttribute1, 0, arg.poCustomerAttribute1.length);
        }
        if (arg.poCustomerAttribute2 != null) {

            poCustomerAttribute2 = new byte[arg.poCustomerAttribute2.length];
            System.arraycopy(arg.poCustomerAttribute2, 0, poCustomerAttribute2, 0, arg.poCustomerAttribute2.length);
        }
        if (arg.poRmuid != null) {

            poRmuid = new byte[arg.poRmuid.length];
            System.arraycopy(arg.poRmuid, 0, poRmuid, 0, arg.poRmuid.length);
        }

    }

    // element oid
    // fully inline type
    public byte[] oid;

    // element name
    // fully inline type
    public byte[] name;

    // element opUserLabel
    // fully inline type
    public byte[] opUserLabel = null;

    // element parentncdid
    // fully inline type
    public byte[] parentncdid;

    // element adminStatus
    public int adminStatus = -1;

    // element operateStatus
    public int operateStatus = -1;

    // element sncType
    public int sncType = -1;

    // element ingressEndPoints
    // fully inline type
    public QAsnSncEpList ingressEndPoints = new QAsnSncEpList();

    // element egressEndPoints
    // fully inline type
    public QAsnSncEpList egressEndPoints = new QAsnSncEpList();

    // element opSncSwitch
    // fully inline type
    public QAsnSncSwitch opSncSwitch = null;

    // element sncPws
    // fully inline type
    public QAsnSncPwList sncPws = new QAsnSncPwList();

    // element poOperMask
    // fully inline type
    public Integer poOperMask = null;

    // element poOwner
    // fully inline type
    public byte[] poOwner = null;

    // element poDescription
    // fully inline type
    public byte[] poDescription = null;

    // element poRemarks
    // fully inline type
    public byte[] poRemarks = null;

    // element poUserDefinedServiceType
    // fully inline type
    public byte[] poUserDefinedServiceType = null;

    // element poCustomerRegin
    // fully inline type
    public byte[] poCustomerRegin = null;

    // element poServiceRegion
    // fully inline type
    public byte[] poServiceRegion = null;

    // element poCustomerAttribute1
    // fully inline type
    public byte[] poCustomerAttribute1 = null;

    // element poCustomerAttribute2
    // fully inline type
    public byte[] poCustomerAttribute2 = null;

    // element poRmuid
    // fully inline type
    public byte[] poRmuid = null;

    /**
     * Writes the sequence header, then every field in declaration order. Required fields are
     * always written. An optional field is written only when non-null, preceded by setNextImplicit
     * with its own tag. finishedBy(seq_nr) then closes the sequence by the number
     * serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException {

        // begin sequence
        int seq_nr = enc.serializeSequence();

        // explicitly ordered elements
        enc.serializeOctetString(oid);
        enc.serializeOctetString(name);

        // opUserLabel is the first optional field, so it takes tag (2, 0); it sits between name
        // and parentncdid, and deserialize must look for it at the same place.
        if (opUserLabel != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(opUserLabel);
        }
        enc.serializeOctetString(parentncdid);
        // The three status integers go out as they are, so an unset field is written as its
        // default -1.
        enc.serializeInteger(BigInteger.valueOf(adminStatus));
        enc.serializeInteger(BigInteger.valueOf(operateStatus));
        enc.serializeInteger(BigInteger.valueOf(sncType));
        ingressEndPoints.serialize(enc);
        egressEndPoints.serialize(enc);

        // The nested switch is retagged as a whole: the implicit tag (2, 1) replaces the tag its
        // own serialize would otherwise use.
        if (opSncSwitch != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            opSncSwitch.serialize(enc);
        }
        sncPws.serialize(enc);

        // BigInteger.valueOf takes a long, so the Integer is unboxed and widened; a mask of 5 is
        // written as the integer 5.
        if (poOperMask != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        // From here on every field is optional. Tags rise by one per field, from (2, 3) for
        // poOwner to (2, 11) for poRmuid. Adding a field between two existing ones would shift the
        // numbers and break the match with deserialize.
        if (poOwner != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poOwner);
        }
        if (poDescription != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poDescription);
        }
        if (poRemarks != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(poRemarks);
        }
        if (poUserDefinedServiceType != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(poUserDefinedServiceType);
        }
        if (poCustomerRegin != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(poCustomerRegin);
        }
        if (poServiceRegion != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(poServiceRegion);
        }
        if (poCustomerAttribute1 != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(poCustomerAttribute1);
        }
        if (poCustomerAttribute2 != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(poCustomerAttribute2);
        }
        if (poRmuid != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(poRmuid);
        }

        // end sequence
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the same order serialize writes them. Required fields are overwritten, and
     * nested lists decode into the instances already held. Each optional field is read only when
     * the decoder reports its tag as the next element; otherwise it keeps its current value, which
     * is null on a fresh instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // begin sequence
        int seq_nr = dec.deserializeSequence();

        // explicitly ordered elements
        oid = dec.deserializeOctetString();
        name = dec.deserializeOctetString();

        // isNextOptional returns false when the next element carries tag (2, 0), so only then is
        // the label read; otherwise the decoder moves straight on to parentncdid.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            opUserLabel = dec.deserializeOctetString();
        }

        parentncdid = dec.deserializeOctetString();

        BigInteger adminStatusBigInteger;
        adminStatusBigInteger = dec.deserializeInteger();
        // A null result leaves adminStatus unchanged (-1 on a fresh object). intValue keeps only
        // the low 32 bits, so a decoded 2^32 + 3 becomes 3; operateStatus and sncType below follow
        // the same rule.
        if (null != adminStatusBigInteger) {
            adminStatus = adminStatusBigInteger.intValue();
        }

        BigInteger operateStatusBigInteger;
        operateStatusBigInteger = dec.deserializeInteger();
        if (null != operateStatusBigInteger) {
            operateStatus = operateStatusBigInteger.intValue();
        }

        BigInteger sncTypeBigInteger;
        sncTypeBigInteger = dec.deserializeInteger();
        if (null != sncTypeBigInteger) {
            sncType = sncTypeBigInteger.intValue();
        }
        ingressEndPoints.deserialize(dec);
        egressEndPoints.deserialize(dec);

        // A new QAsnSncSwitch is created only when its tag is next, since the field starts as null
        // and has no instance to decode into.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            opSncSwitch = new QAsnSncSwitch();

            dec.setNextImplicit(Decoder.buildTag(2, 1));
            opSncSwitch.deserialize(dec);
        }
        sncPws.deserialize(dec);
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The field is set to 0 first, so it counts as present even if the decoded integer is
            // null; it then ends up 0 rather than null.
            poOperMask = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poOperMaskBigInteger;
            poOperMaskBigInteger = dec.deserializeInteger();
            if (null != poOperMaskBigInteger) {
                poOperMask = poOperMaskBigInteger.intValue();
            }
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Each optional octet string follows the same pattern: check for its tag, mark the tag
            // implicit, then read. The checks run in tag order (2, 3) to (2, 11), matching the
            // order in which serialize writes them.
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOwner = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poDescription = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poRemarks = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poUserDefinedServiceType = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poCustomerRegin = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poServiceRegion = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poCustomerAttribute1 = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poCustomerAttribute2 = dec.deserializeOctetString();
        }
        // ElementInline
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            // poRmuid is the last optional field; if its tag is absent, the decoder goes straight
            // to finishedBy.
            poRmuid = dec.deserializeOctetString();
        }

        // end sequence
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints "{ -- SEQUENCE --", then one line per field, indented by indent + 2 spaces. Optional
     * fields appear only when non-null. Nested structures are printed with indent + 2, so their
     * contents sit one level deeper. The closing brace is printed at indent spaces with no
     * newline, so a caller can append a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // oid [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oid = ");
            os.print(FStruFormat.convertToString(oid));
            os.println(',');
        }

        // name [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("name = ");
            os.print(FStruFormat.convertToString(name));
            os.println(',');
        }

        // opUserLabel [ElementOptionalInline]
        if (opUserLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opUserLabel = ");
            os.print(FStruFormat.convertToString(opUserLabel));
            os.println(',');
        }

        // parentncdid [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("parentncdid = ");
            os.print(FStruFormat.convertToString(parentncdid));
            os.println(',');
        }

        // adminStatus [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("adminStatus = ");
            os.print(adminStatus);
            os.println(',');
        }

        // operateStatus [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("operateStatus = ");
            os.print(operateStatus);
            os.println(',');
        }

        // sncType [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sncType = ");
            os.print(sncType);
            os.println(',');
        }

        // ingressEndPoints [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ingressEndPoints = ");
            ingressEndPoints.print(os, indent + 2);
            os.println(',');
        }

        // egressEndPoints [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("egressEndPoints = ");
            egressEndPoints.print(os, indent + 2);
            os.println(',');
        }

        // opSncSwitch [ElementOptionalInline]
        if (opSncSwitch != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opSncSwitch = ");
            // The nested switch prints its own multi-line block; the comma that follows lands
            // right after its closing brace.
            opSncSwitch.print(os, indent + 2);
            os.println(',');
        }

        // sncPws [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sncPws = ");
            sncPws.print(os, indent + 2);
            os.println(',');
        }

        // poOperMask [ElementOptionalInline]
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        // poOwner [ElementOptionalInline]
        if (poOwner != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOwner = ");
            os.print(FStruFormat.convertToString(poOwner));
            os.println(',');
        }

        // poDescription [ElementOptionalInline]
        if (poDescription != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDescription = ");
            os.print(FStruFormat.convertToString(poDescription));
            os.println(',');
        }

        // poRemarks [ElementOptionalInline]
        if (poRemarks != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRemarks = ");
            os.print(FStruFormat.convertToString(poRemarks));
            os.println(',');
        }

        // poUserDefinedServiceType [ElementOptionalInline]
        if (poUserDefinedServiceType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUserDefinedServiceType = ");
            os.print(FStruFormat.convertToString(poUserDefinedServiceType));
            os.println(',');
        }

        // poCustomerRegin [ElementOptionalInline]
        if (poCustomerRegin != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCustomerRegin = ");
            os.print(FStruFormat.convertToString(poCustomerRegin));
            os.println(',');
        }

        // poServiceRegion [ElementOptionalInline]
        if (poServiceRegion != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poServiceRegion = ");
            os.print(FStruFormat.convertToString(poServiceRegion));
            os.println(',');
        }

        // poCustomerAttribute1 [ElementOptionalInline]
        if (poCustomerAttribute1 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCustomerAttribute1 = ");
            os.print(FStruFormat.convertToString(poCustomerAttribute1));
            os.println(',');
        }

        // poCustomerAttribute2 [ElementOptionalInline]
        if (poCustomerAttribute2 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCustomerAttribute2 = ");
            os.print(FStruFormat.convertToString(poCustomerAttribute2));
            os.println(',');
        }

        // poRmuid [ElementOptionalInline]
        if (poRmuid != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRmuid = ");
            os.print(FStruFormat.convertToString(poRmuid));
            // Only poRmuid omits the trailing comma; when it is null, the last printed field keeps
            // its comma before the closing brace.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it into baos; both the PrintStream and baos.toString use the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
