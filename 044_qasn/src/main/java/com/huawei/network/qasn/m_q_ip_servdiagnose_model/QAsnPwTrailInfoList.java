/*
 * Carries several PW trail records, each a type plus its relation list, as one Vector-backed
 * SEQUENCE OF. Encoding, decoding and printing are handed to the elements in list order.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

 /**
  * MD应用层PW轨迹信息队列
 */
public class QAsnPwTrailInfoList extends Vector implements FStruct
{
    public QAsnPwTrailInfoList()
    {
    } 

    /** 拷贝构造函数，元素按引用复制*/
    public QAsnPwTrailInfoList( final QAsnPwTrailInfoList arg )
    {
        // Copies references only, so the new list and arg share each QAsnPwTrailInfo and, through
        // it, each relation list.
        for ( Enumeration e = arg.elements(  ) ; e.hasMoreElements(  ) ; )
        {
            addElement( (QAsnPwTrailInfo)e.nextElement(  ) );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException 
    {
        // serializeSequenceOf opens the sequence and finishedBy closes it with the same number,
        // wrapping each element's own sequence.
        int seq_of_nr = enc.serializeSequenceOf(  );
        for ( Enumeration e = elements(  ) ; e.hasMoreElements(  ) ; )
        {
            ((QAsnPwTrailInfo)e.nextElement(  )).serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize( final Decoder dec ) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf(  );
        // finishedBy is checked before each element, so a sequence with no content yields no
        // elements; each decoded record is appended after the existing ones.
        while (!dec.finishedBy( seq_of_nr ))
        {
            QAsnPwTrailInfo tmp = new QAsnPwTrailInfo(  );
            tmp.deserialize( dec );
            addElement( tmp );
        }
    }

    public void print( final PrintStream os, int indent )
    {
        boolean nonePrinted = true;
        int ii;

        os.println( "{ -- SEQUENCE OF --" );
        for ( Enumeration e = elements(  ) ; e.hasMoreElements(  ) ; )
        {
            // nonePrinted stays true only until the first element, which makes the comma a
            // separator between elements rather than a terminator.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
            ((QAsnPwTrailInfo)e.nextElement(  )).print( os,indent+2 );
            if (!e.hasMoreElements(  )) os.println(  );
        }
        for ( ii=0 ; ii<indent ; ii++ ) os.print( ' ' );
        os.print( '}' );
    } 

    public void print( final PrintStream os )
    {
        print( os, 0 );
    } 

    public String toString(  )
    {
        // The caller receives the output of print at indent 0, which ends with the closing brace
        // and no newline.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(  );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close(  );
        return baos.toString(  );
    }
}
