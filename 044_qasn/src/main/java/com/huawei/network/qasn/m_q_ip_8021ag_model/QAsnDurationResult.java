/*
 * Models one record made of a QAsnUniResID, two int values and an optional QAsnNVSList, and
 * converts it to and from an encoded sequence in that field order. serialize and deserialize must
 * visit the fields in the same order, because the decoder reads them by position. Only
 * poExAttrList may be absent; its presence is marked with the tag built from (2, 0), which both
 * methods must use. The copy constructor and print cover the same four fields.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnDurationResult
 */
public class QAsnDurationResult
    implements FStruct
{
    /**
     * QAsnDurationResult field
     */
    public   QAsnUniResID      oSapKey = new  QAsnUniResID();

    /**
     * QAsnDurationResult field
     */
    public   int      iDuration = -1;

    /**
     * QAsnDurationResult field
     */
    public   int      iRowLine = -1;

    /**
     * QAsnDurationResult field
     */
	public   QAsnNVSList			 poExAttrList = null;


    /**
     * constructor
     */
    public QAsnDurationResult()
    {
    }


    /**
     * constructor
     */
    public QAsnDurationResult(QAsnDurationResult arg)
    {
        // The key goes through QAsnUniResID's copy constructor, so this record gets its own key
        // object instead of sharing arg's.
        oSapKey = new QAsnUniResID(arg.oSapKey);
        iDuration = arg.iDuration;
        iRowLine = arg.iRowLine;

		// A null list in arg stays null here, so this copy also encodes without the optional
		// element.
		if(arg.poExAttrList!=null )
        {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	    }

    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();


        oSapKey.serialize(enc);
        // BigInteger.valueOf keeps the sign, so a field left at its default is written as -1.
        enc.serializeInteger(BigInteger.valueOf(iDuration));
        enc.serializeInteger(BigInteger.valueOf(iRowLine));
      	if (poExAttrList!=null)
      	{
      		// This tag must match the one deserialize passes to isNextOptional. When the list is
      		// null nothing is written, and the decoder treats the element as absent.
      		enc.setNextImplicit(Encoder.buildTag(2, 0));
      		poExAttrList.serialize(enc);
      	}
        enc.finishedBy(seq_nr);

    } // end serialize method body


    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


        // The key is read first, then the two integers. If the Decoder returns null for an
        // integer, that field keeps its current value, which is -1 on a new object. intValue keeps
        // only the low 32 bits of a larger value.
        oSapKey.deserialize(dec);
        {BigInteger bi= dec.deserializeInteger(); if(null!=bi){iDuration=bi.intValue();}}
        {BigInteger biRowLine= dec.deserializeInteger(); if(null!=biRowLine){iRowLine=biRowLine.intValue();}}

        // isNextOptional returning false means the tagged list comes next, so a fresh list is
        // built and filled. Otherwise poExAttrList keeps its prior value, which is null on a new
        // object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        	poExAttrList=new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
        	poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);

    } // end deserialize method body


    /**
     * print
     */
    public void print( PrintStream os, int indent )
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for(ii=0;ii<indent+2;ii++)
        {
            os.print(' ');
        } // end for

        os.print("oSapKey = ");


        oSapKey.print(os, indent+2);

        os.println(',');


        for(ii=0;ii<indent+2;ii++)
        {
            os.print(' ');
        } // end for

        os.print("iDuration = ");

        os.print(iDuration);
        os.println(',');
        for(ii=0;ii<indent+2;ii++)
        {
            os.print(' ');
        } // end for

        os.print("iRowLine = ");

        os.print(iRowLine);
        os.println(',');
        // The list line is printed only when the list is present. It ends with a plain newline
        // rather than a comma.
        if(poExAttrList!=null)
        {
			 for(ii=0;ii<indent+2;ii++)os.print(' ');
			 os.print("poExAttrList = ");
			 poExAttrList.print(os,indent+2);
			 os.println();
	    }
        for(ii=0;ii<indent;ii++)
        {
            os.print(' ');
        } // end for

        os.print('}');

    } // end print method body


    /**
     * print
     */
    public void print ( PrintStream os)
    {
        print(os, 0);
    }


    /**
     * toString
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        // The text is rendered at indent 0 into an in-memory buffer. Closing the stream flushes it
        // before the bytes are turned into a String with the default charset.
        this.print(ps);

        ps.close();
        return baos.toString();
    }

} // end class QAsnDurationResult
