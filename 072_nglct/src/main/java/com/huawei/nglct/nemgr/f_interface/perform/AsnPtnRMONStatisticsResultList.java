/*
 * Holds a sequence of AsnPtnRMONStatisticsResult elements in a Vector and converts it to and from
 * an encoded SEQUENCE OF through the Encoder and Decoder passed in. serialize opens a SEQUENCE OF,
 * has each element write itself in list order, then closes the sequence using the number the
 * encoder returned. deserialize does the reverse, building elements until the decoder reports the
 * sequence finished. print writes a bracketed, comma-separated text view with nested indentation.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector is untyped, and every element is cast to AsnPtnRMONStatisticsResult when read, so an
 * element of any other type makes serialize, print and the copy constructor throw
 * ClassCastException.
 */
@Deprecated
public class AsnPtnRMONStatisticsResultList extends Vector implements FStruct
{
    /**
    * Creates a new AsnPtnRMONStatisticsResultList.
    */
    public AsnPtnRMONStatisticsResultList()
    {
        super();
    }
    /**
    * Creates an AsnPtnRMONStatisticsResultList from the given AsnPtnRMONStatisticsResultList.
    */
    public AsnPtnRMONStatisticsResultList(AsnPtnRMONStatisticsResultList arg)
    {
        super();
        // Only element references are copied, so the new list and arg share the same result
        // objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            this.addElement((AsnPtnRMONStatisticsResult)((AsnPtnRMONStatisticsResult)e.nextElement()));
        }
    }
    /**
    * Serializes the AsnPtnRMONStatisticsResultList.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies this open sequence and must be passed back to finishedBy
        // to close it.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            ((AsnPtnRMONStatisticsResult)((AsnPtnRMONStatisticsResult)e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    /**
    * Deserializes the AsnPtnRMONStatisticsResultList.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended to whatever the list already holds; start from an empty
        // list to get only the decoded content.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPtnRMONStatisticsResult tmp = new AsnPtnRMONStatisticsResult();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    /**
    * Prints the AsnPtnRMONStatisticsResultList.
    */
    public void print(PrintStream os, int indent)
    {
        // For two elements at indent 0, the output is the header line, then "  <first>", ",", a
        // newline, "  <second>" and a newline, then "}". An empty list prints only the header and
        // "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnPtnRMONStatisticsResult)((AsnPtnRMONStatisticsResult)e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    /**
    * Prints the AsnPtnRMONStatisticsResultList.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
