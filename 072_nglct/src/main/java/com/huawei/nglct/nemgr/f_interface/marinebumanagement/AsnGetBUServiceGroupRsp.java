/*
 * A response made of a result record, a name kept as bytes and a service group list, encoded and
 * decoded as one sequence in that order. The copy constructor copies result, duplicates the name
 * bytes and builds a new list from the source's list. print nests the two records one level deeper
 * and writes the name through a FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetBUServiceGroupRsp implements FStruct {
    // <SEQUENCE>
    public AsnSingleReturn result = new AsnSingleReturn();
    public byte[] buName;
    public AsnMarineBUServiceGroupList serviceGroupList = new AsnMarineBUServiceGroupList();
    // </SEQUENCE>

    public AsnGetBUServiceGroupRsp() {
    }

    public AsnGetBUServiceGroupRsp(final AsnGetBUServiceGroupRsp arg) {
        this.result = new AsnSingleReturn(arg.result);// deep copy.
        // arg.buName must be non-null. Its bytes go into a new array of equal length, so the copy
        // and the source never share this array.
        this.buName = new byte[arg.buName.length];
        System.arraycopy(arg.buName, 0, this.buName, 0, arg.buName.length);
        this.serviceGroupList = new AsnMarineBUServiceGroupList(arg.serviceGroupList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.serializeOctetString(this.buName);
        this.serviceGroupList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // result is decoded into its existing object, while buName is replaced by the array the
        // decoder returns.
        this.result.deserialize(dec);
        this.buName = dec.deserializeOctetString();
        this.serviceGroupList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("buName = ");
        try {
            // Writes the raw name bytes through a wrapper on os; if that write throws IOException,
            // a placeholder text is printed instead and printing goes on.
            new FormatedOutputStream(os).write(this.buName);
        }
        catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceGroupList = ");
        // The list prints its own elements at indent + 2; this record then ends the line and
        // prints its closing brace at indent.
        this.serviceGroupList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
