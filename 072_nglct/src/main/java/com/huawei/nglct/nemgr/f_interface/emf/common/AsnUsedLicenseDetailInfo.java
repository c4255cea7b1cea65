/*
 * Holds one used-license detail record: two integer type codes followed by three byte arrays,
 * encoded as a single sequence. serialize writes the two integers and then the three octet strings
 * between a sequence open and finishedBy, and deserialize reads them back in the identical order.
 * Adding or reordering a field therefore means changing both methods together, along with print.
 * The copy constructor gives each copy its own byte arrays, and print lists the fields one per
 * line under a header line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The Class AsnUsedLicenseDetailInfo.
 */
@Deprecated
public class AsnUsedLicenseDetailInfo implements FStruct {
    
    /** The i main type. */
    public int iMainType;
    
    /** The i sub type. */
    public int iSubType;
    
    /** The str main type. */
    public byte[] strMainType;
    
    /** The str sub type. */
    public byte[] strSubType;
    
    /** The str used license. */
    public byte[] strUsedLicense;
    
    /**
     * Instantiates a new asn used license detail info.
     */
    public AsnUsedLicenseDetailInfo() {
    }
    
    /**
     * Instantiates a new asn used license detail info.
     *
     * @param arg the arg
     */
    public AsnUsedLicenseDetailInfo(AsnUsedLicenseDetailInfo arg) {
        // Integers are copied by value, while the three byte arrays are freshly allocated and
        // filled, so the source must have all three arrays non-null and the two objects share no
        // array afterwards.
        this.iMainType = arg.iMainType;
        this.iSubType = arg.iSubType;
        this.strMainType = new byte[arg.strMainType.length];
        System.arraycopy(arg.strMainType, 0, this.strMainType, 0, arg.strMainType.length);
        this.strSubType = new byte[arg.strSubType.length];
        System.arraycopy(arg.strSubType, 0, this.strSubType, 0, arg.strSubType.length);
        this.strUsedLicense = new byte[arg.strUsedLicense.length];
        System.arraycopy(arg.strUsedLicense, 0, this.strUsedLicense, 0, arg.strUsedLicense.length);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr links this sequence opening to the finishedBy call below; the five fields go out
        // in a fixed order, integers first and then the octet strings.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(this.iMainType);
        enc.serializeInteger(this.iSubType);
        enc.serializeOctetString(this.strMainType);
        enc.serializeOctetString(this.strSubType);
        enc.serializeOctetString(this.strUsedLicense);
        enc.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reading follows the written order exactly, because order alone pairs each decoded value
        // with its field; the byte fields receive the decoder's arrays, not copies into the old
        // ones.
        int seq_nr = dec.deserializeSequence(); 
        this.iMainType = dec.deserializeIntegerAsInt();
        this.iSubType = dec.deserializeIntegerAsInt();
        this.strMainType = dec.deserializeOctetString();
        this.strSubType = dec.deserializeOctetString();
        this.strUsedLicense = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnUsedLicenseDetailInfo --");
        os.println("{ -- SEQUENCE --");
        // Each field line is indented by indent+2 spaces and ends with a comma, except the last
        // one.
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iMainType = ");
        os.print(this.iMainType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iSubType = ");
        os.print(this.iSubType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strMainType = ");
        // An IOException while writing a byte array is caught here, so one unprintable field
        // prints a placeholder and the remaining fields are still printed.
        try {
            new FormatedOutputStream(os).write(this.strMainType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strSubType = ");
        try {
            new FormatedOutputStream(os).write(this.strSubType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strUsedLicense = ");
        try {
            new FormatedOutputStream(os).write(this.strUsedLicense);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // No comma follows the last field, and the closing brace sits at indent spaces, two fewer
        // than the fields.
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        // Top-level printing starts at indent 0, which gives the fields two spaces and the brace
        // none.
        print(os, 0);
    }
}
