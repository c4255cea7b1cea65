/*
 * Keeps QAsnLowerXCAdjust entries in a raw Vector and encodes them as a SEQUENCE OF, each element
 * written by its own serialize in Vector order. deserialize keeps decoding and appending new
 * elements until the decoder says the sequence is finished, so anything already in the list stays
 * in front. print writes the elements comma separated between braces, and toString turns that
 * output into a string.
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
 *  低位 XC 調整リスト
 */
public class QAsnLowerXCAdjustList extends Vector
    implements FStruct
{
    
    /**
     *  QAsnLowerXCAdjustList の生成。 
     */
    public QAsnLowerXCAdjustList() {
    }

    
    /**
     *  QAsnLowerXCAdjustList の生成 (copy constructor)。 
     */
    public QAsnLowerXCAdjustList( QAsnLowerXCAdjustList arg) {

        // The new list gets the same QAsnLowerXCAdjust references as arg, not new objects, so both
        // lists share their elements; anything that is not a QAsnLowerXCAdjust fails the cast with
        // ClassCastException.
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ){
            addElement(
               (QAsnLowerXCAdjust)e.nextElement()
            );
        }
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnLowerXCAdjustList を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        // The opened SEQUENCE OF must be closed by finishedBy with the returned number after every
        // element has written itself.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while( e.hasMoreElements() ){
            ((QAsnLowerXCAdjust)e.nextElement()).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnLowerXCAdjustList を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        QAsnLowerXCAdjust tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop ends only when finishedBy reports the end of the encoded list; each pass makes
        // a fresh QAsnLowerXCAdjust so no decoded element shares state with another.
        while( !dec.finishedBy( seq_of_nr ) ){
            tmp = new QAsnLowerXCAdjust();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnLowerXCAdjustList の内容を人間が読みやすいように出力します。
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
            // A comma line separates elements, none comes before the first, and only a line break
            // follows the last; one element at indent 2 prints the header, four spaces, the
            // element, a newline, two spaces and '}'.
            if( !nonePrinted ){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            ((QAsnLowerXCAdjust)e.nextElement()).print(os, indent+2);
            if( !e.hasMoreElements() ){
                os.println();
            }
        }
        // The closing brace is indented to the caller's level and left without a newline so the
        // enclosing print can add its own comma or line break.
        for(int ii=0; ii < indent; ++ii){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString() {

        // The output starts at indent 0; closing the stream flushes it before the bytes are read
        // back in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
