/*
 * List of the lookup response entries, encoded as a sequence-of that holds each element's own
 * sequence in list order. Elements are cast to QAsnGetIPFPMResIDByInstIDRspItem when they are
 * encoded or printed, so any other type placed in the Vector makes those calls throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPFPMResIDByInstIDRspItemLst extends Vector implements FStruct {
public QAsnGetIPFPMResIDByInstIDRspItemLst( ){}

/**
 * Shares the item objects with arg instead of copying them.
 */
public QAsnGetIPFPMResIDByInstIDRspItemLst( QAsnGetIPFPMResIDByInstIDRspItemLst arg ){
    for( Enumeration e = arg.elements(); e.hasMoreElements(); )
        this.addElement((QAsnGetIPFPMResIDByInstIDRspItem)e.nextElement());}

public void serialize( Encoder enc ) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for( Enumeration e = this.elements(); e.hasMoreElements(); )
        ((QAsnGetIPFPMResIDByInstIDRspItem) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);}

/**
 * New items are appended after any existing elements, and the loop ends when
 * dec.finishedBy(seq_of_nr) returns true.
 */
public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr) ) {
        QAsnGetIPFPMResIDByInstIDRspItem tmp = new QAsnGetIPFPMResIDByInstIDRspItem();
        tmp.deserialize(dec);
        this.addElement(tmp);}}

/**
 * Separates items with a comma and a newline, ends the last item with a newline, and prints the
 * closing brace at indent spaces. With indent 0 and no items, it prints the header and then a bare
 * closing brace.
 */
public void print( PrintStream os, int indent ) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for( Enumeration e = this.elements(); e.hasMoreElements(); ) {
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for( int ii = 0; ii < indent + 2; ii++) os.print(' ');
        ((QAsnGetIPFPMResIDByInstIDRspItem) e.nextElement()).print(os,indent+2);
        if (!e.hasMoreElements()) os.println();}
    for( int ii = 0; ii < indent; ii++)
        os.print(' ');
    os.print('}');}

public void print(PrintStream os) {
    this.print(os, 0);}

public String toString( ) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();}
}
