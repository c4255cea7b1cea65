/*
 * Describes one port: its FDN bytes and an isSupportOpixPower integer, plus five optional parts,
 * namely a VOA unit and the site id, site name, device id and device name as byte strings. The two
 * mandatory fields are always encoded. Each optional field is written only when non-null and
 * carries an implicit tag built with buildTag(2, n), where n runs 0 to 4 in declaration order.
 * deserialize checks for those tags in the same order, so the field order and tag numbers in
 * serialize, deserialize and print must stay in step.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSitePortDetail implements FStruct {

    public byte[]            portFDN;
    /**
     * -1 is the unset default and is encoded as is when nothing assigns this field.
     */
    public int               isSupportOpixPower  = -1;
    /**
     * For the five optional fields, null marks a field as absent; serialize skips null fields and
     * print leaves them out.
     */
    public QAsnVOAUNITPort   voaUnit             = null;
    public byte[]            otnSiteID           = null;
    public byte[]            otnSiteName         = null;
    public byte[]            devID               = null;
    public byte[]            devName             = null;

    public QAsnSitePortDetail() {
    }

    /**
     *  The copy constructor.
     */
    public QAsnSitePortDetail(QAsnSitePortDetail arg) {
        // portFDN is copied without a null check, so arg.portFDN must be set. Each optional field
        // is copied into a new object or array only when it is present, and otherwise stays null.
        portFDN = new byte[arg.portFDN.length];
        System.arraycopy(arg.portFDN, 0, portFDN, 0, arg.portFDN.length);
        isSupportOpixPower = arg.isSupportOpixPower;
        if (arg.voaUnit != null) {
            voaUnit = new QAsnVOAUNITPort(arg.voaUnit);
        }
        if (arg.otnSiteID != null) {
            otnSiteID = new byte[arg.otnSiteID.length];
            System.arraycopy(arg.otnSiteID, 0, otnSiteID, 0, arg.otnSiteID.length);
        }
        if (arg.otnSiteName != null) {
            otnSiteName = new byte[arg.otnSiteName.length];
            System.arraycopy(arg.otnSiteName, 0, otnSiteName, 0, arg.otnSiteName.length);
        }
        if (arg.devID != null) {
            devID = new byte[arg.devID.length];
            System.arraycopy(arg.devID, 0, devID, 0, arg.devID.length);
        }
        if (arg.devName != null) {
            devName = new byte[arg.devName.length];
            System.arraycopy(arg.devName, 0, devName, 0, arg.devName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(portFDN);
        enc.serializeInteger(BigInteger.valueOf(isSupportOpixPower));
        if (voaUnit != null) {
            // The implicit tag is set just before each optional element is written. The decoder
            // relies on these tags to tell the optional fields apart, since four of them are octet
            // strings of the same type.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            voaUnit.serialize(enc);
        }
        if (otnSiteID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(otnSiteID);
        }
        if (otnSiteName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(otnSiteName);
        }
        if (devID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(devID);
        }
        if (devName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(devName);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger temp;
        // The mandatory fields come first and carry no implicit tags, so they are read
        // unconditionally before any optional check.
        portFDN = dec.deserializeOctetString();
        temp = dec.deserializeInteger();
        if (null != temp) {
            isSupportOpixPower = temp.intValue();
        }
        // isNextOptional returning false means the element with this tag is next, and the same
        // implicit tag must then be set before reading it. For example, an encoding that holds
        // only devName passes tags 0 to 3, leaves those four fields untouched and reads devName
        // under tag 4.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new VOA unit is created only when its element is present. When an element is
            // absent the field is not reset, so a reused object keeps values from an earlier
            // decode.
            voaUnit = new QAsnVOAUNITPort();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            voaUnit.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            otnSiteID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            otnSiteName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            devID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            devName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints portFDN and isSupportOpixPower unconditionally, then only the non-null optional
     * fields, each on its own line at indent + 2 spaces. Byte fields are turned into text by
     * FStruFormat.convertToString.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portFDN = ");
        os.print(FStruFormat.convertToString(portFDN));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isSupportOpixPower = ");
        os.print(isSupportOpixPower);
        os.println(',');

        if (voaUnit != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("voaUnit = ");
            voaUnit.print(os, indent + 2);
            os.println(',');
        }

        if (otnSiteID != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("otnSiteID = ");
            os.print(FStruFormat.convertToString(otnSiteID));
            os.println(',');
        }

        if (otnSiteName != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("otnSiteName = ");
            os.print(FStruFormat.convertToString(otnSiteName));
            os.println(',');
        }

        if (devID != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("devID = ");
            os.print(FStruFormat.convertToString(devID));
            os.println(',');
        }

        if (devName != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("devName = ");
            os.print(FStruFormat.convertToString(devName));
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print (os, 0);
    }

    /**
     * Collects the print output in memory and decodes it with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // class QAsnSitePortDetail
