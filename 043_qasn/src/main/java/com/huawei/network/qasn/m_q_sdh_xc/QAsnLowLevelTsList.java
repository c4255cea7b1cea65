/*
 * Keeps QAsnLowLevelTs elements in a raw Vector and encodes them as one SEQUENCE OF, element after
 * element in Vector order. deserialize appends decoded elements until the decoder reports the end
 * of the sequence, so decoding into a non-empty list leaves the old elements ahead of the new
 * ones. print lists the elements comma separated inside braces, and toString returns that output
 * as a string.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  List of Low Level Ts 
 */
public class QAsnLowLevelTsList extends Vector
    implements FStruct
{
    
    /**
     *  QAsnLowLevelTsList の生成。 
     */
    public QAsnLowLevelTsList() {
    }

    
    /**
     *  QAsnLowLevelTsList の生成 (copy constructor)。 
     */
    public QAsnLowLevelTsList( QAsnLowLevelTsList arg) {

        // Only references are added, so the new list holds the very same QAsnLowLevelTs objects as
        // arg and a change made to an element through one list shows through the other; an element
        // of another type throws ClassCastException here.
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ){
            addElement(
               (QAsnLowLevelTs)e.nextElement()
            );
        }
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnLowLevelTsList を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        // Each element writes its own SEQUENCE inside this one; the cast means an object of
        // another type in the Vector stops encoding with ClassCastException partway through.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while( e.hasMoreElements() ){
            ((QAsnLowLevelTs)e.nextElement()).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnLowLevelTsList を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        QAsnLowLevelTs tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy both tests for the end of the SEQUENCE OF and is the loop's only exit; an
        // encoded empty list adds no elements.
        while( !dec.finishedBy( seq_of_nr ) ){
            tmp = new QAsnLowLevelTs();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnLowLevelTsList の内容を人間が読みやすいように出力します。
     *   <BR>
     *
     *  @param os 出力先ストリーム（ 必須 ）
     *  @param indent インデント文字数（ 必須 ）
     */
    public void print( PrintStream os, int indent ){

        Enumeration e;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --" );

        e = elements();
        while( e.hasMoreElements() ){
            // nonePrinted puts a comma and line break between elements but not before the first,
            // and after the last only a line break is written; with two elements at indent 0 the
            // output is the header, two spaces and the first element, a comma line, two spaces and
            // the second element, a newline, then '}'.
            if( !nonePrinted ){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            ((QAsnLowLevelTs)e.nextElement()).print(os, indent+2);
            if( !e.hasMoreElements() ){
                os.println();
            }
        }
        // The closing brace goes at the caller's indent with no trailing newline; an empty list
        // prints the header line and then '}' directly.
        for(int ii=0; ii < indent; ++ii){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
