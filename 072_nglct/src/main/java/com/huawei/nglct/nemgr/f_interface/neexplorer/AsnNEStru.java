/*
 * Holds one network-element record, an integer ID plus an optional board list, and moves it to and
 * from the fstru Encoder and Decoder as a SEQUENCE. serialize writes the list only when it is
 * non-null, and deserialize reads it only when the decoder reports it present, so both keep the
 * same field order. print renders the fields as indented text and passes indent+2 to the nested
 * list.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNEStru implements FStruct
{
  
    public int neID;
    public AsnBoardStruList boardList = null;

    public AsnNEStru ()
    {
    }

    public AsnNEStru (AsnNEStru arg)
    {
      neID = arg.neID;
      // Builds a fresh list through AsnBoardStruList's copy constructor rather than sharing arg's
      // list.
      boardList = new AsnBoardStruList(arg.boardList);
    }

    public void serialize (Encoder enc)
         throws FStruException
    {
    int seq_nr;

      seq_nr = enc.serializeSequence ();
      enc.serializeInteger (neID);
      if (boardList != null)
         boardList.serialize (enc);
      enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
         throws FStruException
    {
    int seq_nr;


      // When the optional list is absent the field is not touched, so it stays null on a fresh
      // instance.
      seq_nr = dec.deserializeSequence ();
      neID = (int) dec.deserializeIntegerAsInt ();
      // boardList is optional; only read it when the next tag is present
      if (!dec.isNextOptional(Decoder.buildTag (0, 16)))
      {
        boardList = new AsnBoardStruList ();
        boardList.deserialize (dec);
      }
      dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
       os.println ("-- asn file name: AsnNEStru --");
       os.println ('{'+" -- SEQUENCE --");
       for (int ii = 0; ii < indent+2; ii++) os.print (' ');
       os.print ("neID = ");
       os.print (neID);
       os.println (',');
       if (boardList != null)
       { for (int ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print ("boardList = ");
         boardList.print (os, indent+2);
       }
       os.println ();
       for (int ii = 0; ii < indent; ii++) os.print (' ');
       os.print ('}');
    }

    public void print (PrintStream os)
    {
      print(os, 0);
    }

}
