/*
 * Carries one record of mostly optional byte-string and integer attributes plus a QAsnNVSList of
 * extra attributes, and encodes, decodes and prints it as a sequence. Optional fields are written
 * only when non-null, each under a tag built from (2, n), with n running from 0 to 7 in field
 * order. iAccUserType and strAuthDefaultDomain are always written untagged. deserialize must walk
 * the fields in exactly the order serialize writes them, since each optional check looks only at
 * the next element.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

public class QAsnBASAttr
    implements net.quarania.fstru.FStruct
{

    public byte[] postrBasName;
    public java.math.BigInteger poiAccPortType;
    public java.math.BigInteger iAccUserType;
    public byte[] postrAccUserName;
    public byte[] postrAccPwd;
    public byte[] strAuthDefaultDomain;
    public java.math.BigInteger poiAccountingCopy;
    public byte[] postrAccountingCopyRadiusSvr;
    public java.math.BigInteger poOperMask;
    public QAsnNVSList poExAttrList;

    /**
     * iAccUserType and strAuthDefaultDomain are not assigned here and start as null; the copy
     * constructor and print use them without a null check, so callers must set both first.
     */
    public QAsnBASAttr()
    {
        this.postrBasName = null;
        this.poiAccPortType = null;
        this.postrAccUserName = null;
        this.postrAccPwd = null;
        this.poiAccountingCopy = null;
        this.postrAccountingCopyRadiusSvr = null;
        this.poOperMask = null;
        this.poExAttrList = null;
    }

    /**
     * Byte arrays are copied into new arrays, so changing the copy leaves the source untouched.
     * BigInteger fields are shared, which is harmless because BigInteger is immutable. The
     * extra-attribute list goes through the QAsnNVSList copy constructor.
     */
    public QAsnBASAttr(QAsnBASAttr o)
    {
        if (o.postrBasName != null) {
            this.postrBasName = new byte[o.postrBasName.length];
            System.arraycopy(o.postrBasName, 0, this.postrBasName,
                             0, o.postrBasName.length);
        }
        else {
            this.postrBasName = null;
        }
        if (o.poiAccPortType != null) {
            this.poiAccPortType = o.poiAccPortType;
        }
        else {
            this.poiAccPortType = null;
        }
        // Copied as a plain reference, so null stays null.
        this.iAccUserType = o.iAccUserType;

        if (o.postrAccUserName != null) {
            this.postrAccUserName = new byte[o.postrAccUserName.length];
            System.arraycopy(o.postrAccUserName, 0, this.postrAccUserName,
                             0, o.postrAccUserName.length);
        }
        else {
            this.postrAccUserName = null;
        }
        if (o.postrAccPwd != null) {
            this.postrAccPwd = new byte[o.postrAccPwd.length];
            System.arraycopy(o.postrAccPwd, 0, this.postrAccPwd,
                             0, o.postrAccPwd.length);
        }
        else {
            this.postrAccPwd = null;
        }
        // Copied with no null check, so the source's strAuthDefaultDomain must be non-null or this
        // throws NullPointerException.
        this.strAuthDefaultDomain = new byte[o.strAuthDefaultDomain.length];
        System.arraycopy(o.strAuthDefaultDomain, 0, this.strAuthDefaultDomain,
                         0, o.strAuthDefaultDomain.length);
        if (o.poiAccountingCopy != null) {
            this.poiAccountingCopy = o.poiAccountingCopy;
        }
        else {
            this.poiAccountingCopy = null;
        }
        if (o.postrAccountingCopyRadiusSvr != null) {
            this.postrAccountingCopyRadiusSvr = new byte[o.
                postrAccountingCopyRadiusSvr.
                length];
            System.arraycopy(o.postrAccountingCopyRadiusSvr, 0,
                             this.postrAccountingCopyRadiusSvr,
                             0, o.postrAccountingCopyRadiusSvr.length);
        }
        else {
            this.postrAccountingCopyRadiusSvr = null;
        }
        if (o.poOperMask != null) {
            this.poOperMask = o.poOperMask;
        }
        else {
            this.poOperMask = null;
        }
        if (o.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(o.poExAttrList);
        }
        else {
            this.poExAttrList = null;
        }
    }

	public void serialize(net.quarania.fstru.Encoder enc) throws
        net.quarania.fstru.FStruException
    {
        // The number returned here is passed back to finishedBy to close this same sequence after
        // the last field.
        int seqNr = enc.serializeSequence();
        if (this.postrBasName != null) {
             // Tag (2, 0) must match the tag deserialize checks for postrBasName; changing one
             // side without the other makes the decoder skip or misread the field.
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
             enc.serializeOctetString(this.postrBasName);
        }
        if (this.poiAccPortType != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
             enc.serializeInteger(this.poiAccPortType);
        }
        // Written with no tag and no null check, as a mandatory member between the tag 1 and tag 2
        // fields; deserialize relies on it being at this position.
        enc.serializeInteger(this.iAccUserType);

        if (this.postrAccUserName != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
             enc.serializeOctetString(this.postrAccUserName);
        }
        if (this.postrAccPwd != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
             enc.serializeOctetString(this.postrAccPwd);
        }
        // Also mandatory and untagged, placed between the tag 3 and tag 4 fields.
        enc.serializeOctetString(this.strAuthDefaultDomain);
        if (this.poiAccountingCopy != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
             enc.serializeInteger(this.poiAccountingCopy);
        }
        if (this.postrAccountingCopyRadiusSvr != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
             enc.serializeOctetString(this.postrAccountingCopyRadiusSvr);
        }
        if (this.poOperMask != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
             enc.serializeInteger(this.poOperMask);
        }
        if (this.poExAttrList != null) {
             // The implicit tag is set before the list's own serialize call, so the list's
             // sequence-of header goes out under tag (2, 7).
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
             this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws
        net.quarania.fstru.FStruException
    {
        int seqNr = dec.deserializeSequence();
        // A true result from isNextOptional leaves the field as it was, which is null for a new
        // object. A false result means the field is present, so its tag is set as implicit and the
        // value is read.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
        		 this.postrBasName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
        		 this.poiAccPortType = dec.deserializeInteger();
        }
        // Read unconditionally, because no optional check guards it; a message that puts a
        // different element here is misread.
        this.iAccUserType = dec.deserializeInteger();

        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
        		 this.postrAccUserName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
        		 this.postrAccPwd = dec.deserializeOctetString();
        }
        this.strAuthDefaultDomain = dec.deserializeOctetString();
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
        		 this.poiAccountingCopy = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
        		 this.postrAccountingCopyRadiusSvr = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6))) {
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
        		 this.poOperMask = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7))) {
                 // The list is created only when present, so an absent list stays null rather than
                 // becoming empty.
                 this.poExAttrList = new QAsnNVSList();
                 dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
                 this.poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above, using the number it returned.
        dec.finishedBy(seqNr);
    }

    /**
     * Prints a "{ -- SEQUENCE --" header, then one "name = value," line per field at indent+2,
     * skipping null optional fields, then a closing brace at indent. Byte arrays go through
     * FStruFormat.convertToString and integers through toString. At indent 0 with only the two
     * mandatory fields set, the output is the header, the iAccUserType and strAuthDefaultDomain
     * lines indented by two spaces, then "}".
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        if (this.postrBasName != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("postrBasName = ");
             os.print(net.quarania.util.FStruFormat.convertToString(this.postrBasName));
             os.println(',');
        }
        if (this.poiAccPortType != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poiAccPortType = ");
             os.print(this.poiAccPortType.toString());
             os.println(',');
        }
	    for (ii = 0; ii < indent + 2; ii++) {
	         os.print(' ');
	    }
	    os.print("iAccUserType = ");
	    // Called without a null check, so print throws NullPointerException while iAccUserType is
	    // unset.
	    os.print(this.iAccUserType.toString());
	    os.println(',');

        if (this.postrAccUserName != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("postrAccUserName = ");
             os.print(net.quarania.util.FStruFormat.convertToString(this.
                 postrAccUserName));
             os.println(',');
        }
        if (this.postrAccPwd != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("postrAccPwd = ");
             os.print(net.quarania.util.FStruFormat.convertToString(this.
                 postrAccPwd));
             os.println(',');
        }
	    for (ii = 0; ii < indent + 2; ii++) {
	         os.print(' ');
	    }
	    os.print("strAuthDefaultDomain = ");
	    os.print(net.quarania.util.FStruFormat.convertToString(this.
	             strAuthDefaultDomain));
	    os.println(',');

        if (this.poiAccountingCopy != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poiAccountingCopy = ");
             os.print(this.poiAccountingCopy.toString());
             os.println(',');
        }
        if (this.postrAccountingCopyRadiusSvr != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("postrAccountingCopyRadiusSvr = ");
             os.print(net.quarania.util.FStruFormat.convertToString(this.
                 postrAccountingCopyRadiusSvr));
             os.println(',');
        }
        if (this.poOperMask != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poOperMask = ");
             os.print(this.poOperMask.toString());
             os.println(',');
        }
        if (this.poExAttrList != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poExAttrList = ");
             // The nested list prints its own braces at indent+2, and it is followed by a plain
             // line break instead of the comma the other fields get.
             this.poExAttrList.print(os, indent + 2);
             os.println();
        }

        for (ii = 0; ii < indent; ii++) {
             os.print(' ');
        }
         os.print('}');
    }


    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders the print output into an in-memory buffer and decodes it with the platform default
     * charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}

/* QAsnBASAttr.java */
