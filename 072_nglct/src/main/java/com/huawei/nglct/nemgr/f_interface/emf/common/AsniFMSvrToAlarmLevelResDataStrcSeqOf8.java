package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A list of AsnDistinguishedResource values encoded and decoded as one SEQUENCE OF. Any other
 * element type throws ClassCastException on copy, serialize or print.
 */
@Deprecated
public class AsniFMSvrToAlarmLevelResDataStrcSeqOf8 extends Vector implements FStruct {
    /**
     * Default constructor.
     */
    public AsniFMSvrToAlarmLevelResDataStrcSeqOf8() {
        super();
    }// End of default constructor


    /**
     * Constructor with instance.
     */
    public AsniFMSvrToAlarmLevelResDataStrcSeqOf8(AsniFMSvrToAlarmLevelResDataStrcSeqOf8 arg) {
        super();
        // Copies only the element references, so both lists share the same
        // AsnDistinguishedResource objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnDistinguishedResource)(AsnDistinguishedResource)e.nextElement());
        }
    }// End of constructor with instance.


    /**
     * Serialize this data.
     *
     * @param ber IN:Encodeing destination.
     */
    public void serialize(Encoder ber) throws FStruException {

        // The marker returned here must be passed to finishedBy after the last element is written.
        int seq_of_nr = ber.serializeSequenceOf();

        for (Enumeration e=elements(); e.hasMoreElements();) {
            ((AsnDistinguishedResource)e.nextElement()).serialize(ber);
        }
        ber.finishedBy(seq_of_nr);

    }// End of serialize method.


    /**
     * Deserialize input data.
     *
     * @param ber IN:Source data to be decoded.
     */
    public void deserialize(Decoder ber) throws FStruException {

        int seq_of_nr = ber.deserializeSequenceOf();

        // Decoded elements are added after any already held, because the list is not cleared
        // first. An empty sequence adds nothing.
        for (;!ber.finishedBy(seq_of_nr);) {
            AsnDistinguishedResource tmp = new AsnDistinguishedResource();
            tmp.deserialize(ber);
            addElement(tmp);
        }

    }// End of deserialize method.


    /**
     * Trace this object.
     *
     * @param os OUT:Output data.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: " + "AsniFMSvrToAlarmLevelResDataStrcSeqOf8" + " --");
        boolean FirstOne = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e=elements(); e.hasMoreElements(); ) {
            // A comma ends every element except the last, so two elements print as "elem1," and
            // then "elem2".
            if (!FirstOne) {
                os.println(',');
            }
            FirstOne = false;

            for (int ii=0; ii<indent+2; ii++)
                os.print(' ');

            ((AsnDistinguishedResource)e.nextElement()).print(os, indent+2);

            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');

    }// End of print method.


    /**
     * Trace this object.
     *
     * @param os OUT:Output data.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }// End of print method.


} // End of AsniFMSvrToAlarmLevelResDataStrcSeqOf8.
