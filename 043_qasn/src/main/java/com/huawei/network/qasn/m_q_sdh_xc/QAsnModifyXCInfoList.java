/*
 * Keeps QAsnModifyXCInfo entries in a raw Vector and encodes them as a SEQUENCE OF in Vector
 * order, each entry writing its own SEQUENCE. deserialize decodes and appends fresh entries until
 * the decoder reports the list is finished, so entries already present stay first. print shows the
 * entries comma separated between braces, and toString returns that text.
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
 *  List of QAsnModifyXCInfo
 */
public class QAsnModifyXCInfoList extends Vector
    implements FStruct
{
    
    /**
     *  QAsnModifyXCInfoList の生成。 
     */
    public QAsnModifyXCInfoList() {
    }

    
    /**
     *  QAsnModifyXCInfoList の生成 (copy constructor)。 
     */
    public QAsnModifyXCInfoList( QAsnModifyXCInfoList arg) {

        // The copy holds the same QAsnModifyXCInfo objects as arg, not new ones, so a change to an
        // entry is seen through both lists; an element of another type fails the cast with
        // ClassCastException.
        Enumeration e = arg.elements();
        while( e.hasMoreElements() ){
            addElement(
               (QAsnModifyXCInfo)e.nextElement()
            );
        }
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCInfoList を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        // Every entry must be written between serializeSequenceOf and finishedBy with the returned
        // number for the list to be closed around them.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while( e.hasMoreElements() ){
            ((QAsnModifyXCInfo)e.nextElement()).serialize( enc );
        }

        enc.finishedBy( seq_of_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCInfoList を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        QAsnModifyXCInfo tmp;

        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the only loop exit and checks for the end of the encoded list; an encoded
        // empty list appends nothing.
        while( !dec.finishedBy( seq_of_nr ) ){
            tmp = new QAsnModifyXCInfo();
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnModifyXCInfoList の内容を人間が読みやすいように出力します。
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
            // A comma line goes between entries only, and a bare newline after the last; three
            // entries at indent 0 give three two-space indented blocks joined by two comma lines,
            // then '}'.
            if( !nonePrinted ){
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            ((QAsnModifyXCInfo)e.nextElement()).print(os, indent+2);
            if( !e.hasMoreElements() ){
                os.println();
            }
        }
        // The brace sits at the caller's indent with no newline, leaving the enclosing print to
        // add its comma or line break.
        for(int ii=0; ii < indent; ++ii){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString() {

        // print at indent 0 goes into a byte buffer; closing the stream flushes it before it
        // becomes a String in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
