package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *             @modle: OperateSetAllAttrRspSeqOf 操作集ID
 */
@Deprecated
public class OperateSetAllAttrRspSeqOf extends Vector implements FStruct {

    /**
     * Creates a new <code>OperateSetAllAttrRspSeqOf</code> instance.
     */
    public OperateSetAllAttrRspSeqOf() {
    }

    /**
     * Creates a new <code>OperateSetAllAttrRspSeqOf</code> instance.
     * @param arg the initializing instance
     */
    public OperateSetAllAttrRspSeqOf(OperateSetAllAttrRspSeqOf arg) {

        // The elements are added by reference, so the copy shares its OperateInfo objects with
        // arg, and a cast fails on any element that is not an OperateInfo.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((OperateInfo) e.nextElement());
        }
    }

    /** 
     *  serialize <code>OperateSetAllAttrRspSeqOf</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        // Every element must be an OperateInfo. The raw Vector lets other types in, and those fail
        // here with ClassCastException.
        while (e.hasMoreElements()) {
            ((OperateInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** 
     *  deserialize <code>OperateSetAllAttrRspSeqOf</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is asked before each element, so an empty SEQUENCE OF adds nothing, and
        // decoding appends to any elements already in the list.
        while (! dec.finishedBy(seq_of_nr)) {
            OperateInfo tmp = new OperateInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     *  pretty print of <code>OperateSetAllAttrRspSeqOf</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OperateSetAllAttrRspSeqOf --");

        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element except the first, so for example 3 elements give
            // 2 separators.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int iii=0; iii<indent+2; iii++) 
                os.print(' ');

            ((OperateInfo) e.nextElement()).print(os, indent+2);
            // Only the last element ends its line, so the closing brace starts on a new line. An
            // empty list prints the brace straight after the header.
            if (!e.hasMoreElements()) os.println();
        }

        for (int iii=0; iii<indent; iii++) os.print(' ');
        os.print('}');
    }

    /**
     *  pretty print of <code>OperateSetAllAttrRspSeqOf</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
