package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @brief The Message of slot
 * <br>Corresponding to the ASN type:AsnNESlotWithResultList, the definition of this type is as follows:<br>
 * AsnNESlotWithResultList ::= SEQUENCE OF AsnNESlotWithResult
 */
@Deprecated
public class AsnNESlotWithResultList extends Vector implements FStruct {

    /**
     * The constructor of <code>AsnNESlotWithResultList</code>
     */
    public AsnNESlotWithResultList() {
    }

    /**
     * The constructor with one parameter of type <code>AsnNESlotWithResultList</code>
     *
     * @param arg - Parameter
     */
    public AsnNESlotWithResultList(AsnNESlotWithResultList arg) {
        // Shallow copy: the new list holds the same AsnNESlotWithResult references as the
        // argument, so editing an element shows in both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNESlotWithResult) e.nextElement());
        }
    }

    /**
     * Serialize the object
     *
     * @param enc - Encoder
     * @throws FStruException - the exception
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Elements are encoded in list order between the open and finishedBy calls; each element
        // writes its own nested SEQUENCE.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnNESlotWithResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize the object
     *
     * @param dec - Decoder
     * @throws FStruException - the exception
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh element before decoding into it, so no element is shared;
        // decoded items are appended after any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNESlotWithResult tmp = new AsnNESlotWithResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print the object
     *
     * @param os - PrintStream
     * @param indent - indent position, the starting position of the printing, to show clear formats, it is unnecessary
     *        to input false. You can straight input zero values when calling this method
     */
    @Override
    public void print(PrintStream os, int indent) {
        int ii;

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // No comma before the first element; each later element first ends the previous line
            // with a comma.
            if (nonePrinted == false) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnNESlotWithResult) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a plain newline, so the closing brace sits on its own
            // line.
            if (e.hasMoreElements() == false) os.println();
        }
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    /**
     * To Print the object
     *
     * @param os - PrintStream used to print
     */
    @Override
    public void print(PrintStream os) {
        AsnNESlotWithResultList.this.print(os, 0);
    }
}
