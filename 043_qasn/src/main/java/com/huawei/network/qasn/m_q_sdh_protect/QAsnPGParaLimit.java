/*
 * Holds ten optional QAsnPGParaLimitCase entries and converts them to and from an encoded sequence
 * through the Encoder and Decoder, and can also write them out as indented text. Each entry gets a
 * fixed tag, (2, 0) through (2, 9), in the order the fields are declared. serialize writes the
 * present entries in that order and deserialize reads them back in the same order, so tag numbers
 * and order must change together if a field is added or moved. A null field means the entry is
 * absent, and serialize, the copy constructor and print all skip it.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Implements FStruct so it can be nested inside other encoded structures. All fields are public
 * and can be assigned directly before calling serialize.
 */
public class QAsnPGParaLimit implements FStruct
{
    /**
     * Each entry below starts as null, meaning absent. Its tag number is its position in this
     * list, counting revertive as 0 and squelchEnable as 9.
     */
    public QAsnPGParaLimitCase  revertive = null;
    public QAsnPGParaLimitCase  wtrtime = null;
    public QAsnPGParaLimitCase  holdofftime = null;
    public QAsnPGParaLimitCase  criteria = null;
    public QAsnPGParaLimitCase  switchType = null;
    public QAsnPGParaLimitCase  isSwitchFirst = null;
    public QAsnPGParaLimitCase  switchMode = null;
    public QAsnPGParaLimitCase  protocalType = null;
    public QAsnPGParaLimitCase  sdFlag = null;
    public QAsnPGParaLimitCase  squelchEnable = null;

    /**
     * Leaves every entry null; deserialize or direct assignment fills them in.
     */
    public QAsnPGParaLimit()
    {
    }

    /**
     * Deep copy: each non-null entry is rebuilt with QAsnPGParaLimitCase's copy constructor, so
     * the new object shares no entry instance with arg, and null entries stay null. arg itself
     * must not be null, because its fields are read without a check.
     */
    public QAsnPGParaLimit(QAsnPGParaLimit arg)
    {
        if( null!=arg.revertive )
        {
            this.revertive = new QAsnPGParaLimitCase(arg.revertive);
        }
        if( null!=arg.wtrtime )
        {
            this.wtrtime = new QAsnPGParaLimitCase(arg.wtrtime);
        }
        if( null!=arg.holdofftime )
        {
            this.holdofftime = new QAsnPGParaLimitCase(arg.holdofftime);
        }
        if( null!=arg.criteria )
        {
            this.criteria = new QAsnPGParaLimitCase(arg.criteria);
        }
        if( null!=arg.switchType )
        {
            this.switchType = new QAsnPGParaLimitCase(arg.switchType);
        }
        if( null!=arg.isSwitchFirst )
        {
            this.isSwitchFirst = new QAsnPGParaLimitCase(arg.isSwitchFirst);
        }
        if( null!=arg.switchMode )
        {
            this.switchMode = new QAsnPGParaLimitCase(arg.switchMode);
        }
        if( null!=arg.protocalType )
        {
            this.protocalType = new QAsnPGParaLimitCase(arg.protocalType);
        }
        if( null!=arg.sdFlag )
        {
            this.sdFlag = new QAsnPGParaLimitCase(arg.sdFlag);
        }
        if( null!=arg.squelchEnable )
        {
            this.squelchEnable = new QAsnPGParaLimitCase(arg.squelchEnable);
        }
    }


    /**
     * Opens a sequence, writes each non-null entry after setting its tag, then closes the sequence
     * using the number that serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr pairs this sequence with finishedBy below. Each nested entry opens and closes its
        // own sequence in between, so the calls must stay balanced.
        int seq_nr = enc.serializeSequence();
        if( null!=this.revertive )
        {
            // setNextImplicit is called right before the entry's own serialize, so tag (2, 0) goes
            // with that entry and not some other element.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.revertive.serialize(enc);
        }
        if( null!=this.wtrtime )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.wtrtime.serialize(enc);
        }
        if( null!=this.holdofftime )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.holdofftime.serialize(enc);
        }
        if( null!=this.criteria )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.criteria.serialize(enc);
        }
        if( null!=this.switchType )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.switchType.serialize(enc);
        }
        if( null!=this.isSwitchFirst )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.isSwitchFirst.serialize(enc);
        }
        if( null!=this.switchMode )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.switchMode.serialize(enc);
        }
        if( null!=this.protocalType )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            this.protocalType.serialize(enc);
        }
        if( null!=this.sdFlag )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.sdFlag.serialize(enc);
        }
        if( null!=this.squelchEnable )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.squelchEnable.serialize(enc);
        }
        // Closes the sequence opened above, even when every entry was null and nothing was written
        // inside it.
        enc.finishedBy(seq_nr);
    }


    /**
     * Reads the sequence in the same tag order that serialize writes. For each tag, an entry is
     * created and decoded only when isNextOptional returns false. Otherwise the field is left
     * untouched, so on a reused object an absent entry keeps its earlier value instead of being
     * reset to null.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Example: if the input holds only the entries tagged (2, 1) and (2, 7), only wtrtime and
        // protocalType are created, and the other eight checks skip their fields.
        if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            this.revertive = new QAsnPGParaLimitCase();
            // The tag is set on the decoder just before the nested deserialize, mirroring the
            // encoder side.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.revertive.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            this.wtrtime = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.wtrtime.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            this.holdofftime = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.holdofftime.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            this.criteria = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.criteria.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            this.switchType = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.switchType.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 5)) )
        {
            this.isSwitchFirst = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.isSwitchFirst.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 6)) )
        {
            this.switchMode = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.switchMode.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 7)) )
        {
            this.protocalType = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.protocalType.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 8)) )
        {
            this.sdFlag = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.sdFlag.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2, 9)) )
        {
            this.squelchEnable = new QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.squelchEnable.deserialize(dec);
        }
        // Ends the sequence started by deserializeSequence, using the same seq_nr.
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints a header on the current line, then each non-null entry on its own line indented by
     * indent+2 spaces, with its nested dump printed at that deeper indent. It ends with a closing
     * brace indented by indent and no trailing newline. Example with indent 0: revertive prints as
     * two spaces, "revertive = ", its nested dump whose own fields sit at four spaces, then a
     * comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if( null!=this.revertive )
        {
            // Pads with indent+2 spaces so the entry sits one level inside the braces.
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("revertive = ");
            this.revertive.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.wtrtime )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("wtrtime = ");
            this.wtrtime.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.holdofftime )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("holdofftime = ");
            this.holdofftime.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.criteria )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("criteria = ");
            this.criteria.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.switchType )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("switchType = ");
            this.switchType.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.isSwitchFirst )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("isSwitchFirst = ");
            this.isSwitchFirst.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.switchMode )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("switchMode = ");
            this.switchMode.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.protocalType )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("protocalType = ");
            this.protocalType.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.sdFlag )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("sdFlag = ");
            this.sdFlag.print(os, (indent+2));
            os.println(',');
        }
        if( null!=this.squelchEnable )
        {
            for( int ii=0; ii<(indent+2); ii++)
            {
                os.print(' ');
            }
            os.print("squelchEnable = ");
            this.squelchEnable.print(os, (indent+2));
            // squelchEnable is the last possible entry, so its line ends without a comma.
            os.println();
        }
        // The closing brace lines up with the caller's indent, and the caller adds any comma or
        // newline that follows it.
        for( int ii=0; ii<(indent); ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }


    /**
     * Prints at the top level with no indentation.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }



    /**
     *     It is inefficient to use the toString() method.
     *     Please try using 'print(…)' instead.
     */
    @Override
    public String toString()
    {
        // Captures the print output in memory. Closing the PrintStream flushes it before the bytes
        // are turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
