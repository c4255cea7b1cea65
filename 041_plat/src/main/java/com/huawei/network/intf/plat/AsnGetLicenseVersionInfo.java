package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * Class AsnGetLicenseVersionInfo
 *
 */
public class AsnGetLicenseVersionInfo implements FStruct {

    /**
     * Required field: the copy constructor, serialize and print all read it without a null check.
     */
    public byte[] productName;

    public byte[] version;

    /**
     * Class Constructor.
     */
    public AsnGetLicenseVersionInfo() {}

    /**
     * Class Constructor.
     * @param arg a AsnGetLicenseVersionInfo type parameter.
     */
    public AsnGetLicenseVersionInfo(final AsnGetLicenseVersionInfo arg) {
        // Deep copy of both byte arrays, so later changes to the source do not reach this copy;
        // throws NullPointerException if either array in arg is null.
        this.productName =
                      new byte[arg.productName.length];
        System.arraycopy(
                        arg.productName, 0,
                        this.productName, 0,
                        arg.productName.length);
        this.version =
                      new byte[arg.version.length];
        System.arraycopy(
                        arg.version, 0,
                        this.version, 0,
                        arg.version.length);
    }

    /**
     * Serialize.
     * @param enc serialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // Fields are written in declaration order inside one sequence; deserialize must read them
        // in the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.productName);
        enc.serializeOctetString(this.version);
        // Closes the sequence opened above using the number it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     * @param dec deserialize parameter.
     * @exception FStruException when an error occurs.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        // The read order must match serialize: productName first, then version.
        int seq_nr = dec.deserializeSequence();
        this.productName = dec.deserializeOctetString();
        this.version = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     * @param indent a int type parameter.
     */
    public void print(final PrintStream os, final int indent) {
        // Output looks like "{ -- SEQUENCE --", one line per field indented by indent+2, then "}"
        // indented by indent with no newline after it, so the caller can add a comma or a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("productName = ");
        os.print(FStruFormat.convertToString(this.productName));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("version = ");
        os.print(FStruFormat.convertToString(this.version));
        os.println();
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Output.
     * @param os a PrintStream type parameter.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString.
     * @return a String type return.
     */
    public String toString() {
        // Renders through print, decoding the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
