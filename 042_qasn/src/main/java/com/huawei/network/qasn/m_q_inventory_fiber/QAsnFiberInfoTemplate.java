/*
 * Holds up to twelve optional QAsnColumn values and moves them to and from an Encoder or Decoder
 * as one sequence. Each field carries an implicit tag built from 2 and its position, 0 to 11. A
 * null field means absent: serialize skips it, print leaves it out, and deserialize fills a field
 * only when isNextOptional returns false for its tag. The copy constructor, serialize, deserialize
 * and print all walk the fields in the same fixed order, and toString turns the print output into
 * a string.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberInfoTemplate implements FStruct  {
    /**
     * Every field starts null and stays null until a caller, the copy constructor or deserialize
     * sets it. The tag number each field uses is its position in this list, from 0 for level to 11
     * for weight.
     */
    public QAsnColumn                          level                           = null;
    public QAsnColumn                          userLabel                       = null;
    public QAsnColumn                          owner                           = null;
    public QAsnColumn                          length                          = null;
    public QAsnColumn                          wane                            = null;
    public QAsnColumn                          name                            = null;
    public QAsnColumn                          maintain                        = null;
    public QAsnColumn                          memo                            = null;
    public QAsnColumn                          type                            = null;
    public QAsnColumn                          mediumType                      = null;
    public QAsnColumn                          exAttribList                    = null;
    public QAsnColumn                          weight                          = null;

    /**
     * Leaves all twelve fields null, so serializing a fresh instance writes only the sequence
     * start and end.
     */
    public QAsnFiberInfoTemplate(){
    }

    /**
     * Passes each non-null field of arg_ to the QAsnColumn copy constructor and leaves the other
     * fields null. arg_ itself must not be null, or the first field access throws
     * NullPointerException.
     */
    public QAsnFiberInfoTemplate(QAsnFiberInfoTemplate arg_){
         if ( arg_.level != null )
              level = new QAsnColumn(arg_.level);
         if ( arg_.userLabel != null )
              userLabel = new QAsnColumn(arg_.userLabel);
         if ( arg_.owner != null )
              owner = new QAsnColumn(arg_.owner);
         if ( arg_.length != null )
              length = new QAsnColumn(arg_.length);
         if ( arg_.wane != null )
              wane = new QAsnColumn(arg_.wane);
         if ( arg_.name != null )
              name = new QAsnColumn(arg_.name);
         if ( arg_.maintain != null )
              maintain = new QAsnColumn(arg_.maintain);
         if ( arg_.memo != null )
              memo = new QAsnColumn(arg_.memo);
         if ( arg_.type != null )
              type = new QAsnColumn(arg_.type);
         if ( arg_.mediumType != null )
              mediumType = new QAsnColumn(arg_.mediumType);
         if ( arg_.exAttribList != null )
              exAttribList = new QAsnColumn(arg_.exAttribList);
         if ( arg_.weight != null )
              weight = new QAsnColumn(arg_.weight);
    }

    /**
     * Opens a sequence, writes each non-null field with its tag in order 0 to 11, then closes it
     * with the number serializeSequence returned. Example: with only owner and weight set, the
     * sequence holds two values, tagged from (2, 2) and (2, 11), and no other tags appear.
     */
    public void serialize( Encoder enc_) throws FStruException {
        int seq_nr = enc_.serializeSequence();

        // The implicit tag is set right before the field's own serialize call, so it applies to
        // that value. The number must match the one deserialize checks for the same field, or a
        // round trip drops the field.
        if (level != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 0));
            level.serialize(enc_);
        }

        if (userLabel != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 1));
            userLabel.serialize(enc_);
        }

        if (owner != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 2));
            owner.serialize(enc_);
        }

        if (length != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 3));
            length.serialize(enc_);
        }

        if (wane != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 4));
            wane.serialize(enc_);
        }

        if (name != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 5));
            name.serialize(enc_);
        }

        if (maintain != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 6));
            maintain.serialize(enc_);
        }

        if (memo != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 7));
            memo.serialize(enc_);
        }

        if (type != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 8));
            type.serialize(enc_);
        }

        if (mediumType != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 9));
            mediumType.serialize(enc_);
        }

        if (exAttribList != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 10));
            exAttribList.serialize(enc_);
        }

        if (weight != null) {
            enc_.setNextImplicit(Encoder.buildTag(2, 11));
            weight.serialize(enc_);
        }

        // seq_nr ties this close to the sequence opened at the top of the method.
        enc_.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order serialize writes them. A field that isNextOptional
     * reports for is not touched and keeps whatever value it already had. So decoding into a
     * reused instance can leave old values in fields that are absent from the input.
     */
    public void deserialize( Decoder dec_ ) throws FStruException {
        int seq_nr = dec_.deserializeSequence();

        // Each present field gets a fresh QAsnColumn. setNextImplicit with the same tag comes
        // right before its deserialize, so the column is read under that tag.
        if(dec_.isNextOptional(Decoder.buildTag(2, 0)) ==false) {
            level = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 0));
            level.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 1)) ==false) {
            userLabel = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 1));
            userLabel.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 2)) ==false) {
            owner = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 2));
            owner.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 3)) ==false) {
            length = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 3));
            length.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 4)) ==false) {
            wane = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 4));
            wane.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 5)) ==false) {
            name = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 5));
            name.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 6)) ==false) {
            maintain = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 6));
            maintain.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 7)) ==false) {
            memo = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 7));
            memo.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 8)) ==false) {
            type = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 8));
            type.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 9)) ==false) {
            mediumType = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 9));
            mediumType.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 10)) ==false) {
            exAttribList = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 10));
            exAttribList.deserialize(dec_);
        }

        if(dec_.isNextOptional(Decoder.buildTag(2, 11)) ==false) {
            weight = new QAsnColumn();
            dec_.setNextImplicit(Decoder.buildTag(2, 11));
            weight.deserialize(dec_);
        }

        // Ends the sequence started by deserializeSequence, using the number it returned.
        dec_.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then one line per non-null field indented by depth_+2 spaces, then
     * depth_ spaces and a closing brace with no newline after it. Example at depth 0 with only
     * level and weight set: the header, then two spaces, "level = ", the column and a comma, then
     * two spaces, "weight = " and the column, then "}".
     */
    public void
    print( PrintStream os_, int depth_ ) {
        os_.println("{ -- SEQUENCE --");

        if (level != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("level = ");
            level.print( os_, depth_+2);
            os_.println(',');
        }

        if (userLabel != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("userLabel = ");
            userLabel.print( os_, depth_+2);
            os_.println(',');
        }

        if (owner != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("owner = ");
            owner.print( os_, depth_+2);
            os_.println(',');
        }

        if (length != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("length = ");
            length.print( os_, depth_+2);
            os_.println(',');
        }

        if (wane != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("wane = ");
            wane.print( os_, depth_+2);
            os_.println(',');
        }

        if (name != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("name = ");
            name.print( os_, depth_+2);
            os_.println(',');
        }

        if (maintain != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("maintain = ");
            maintain.print( os_, depth_+2);
            os_.println(',');
        }

        if (memo != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("memo = ");
            memo.print( os_, depth_+2);
            os_.println(',');
        }

        if (type != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("type = ");
            type.print( os_, depth_+2);
            os_.println(',');
        }

        if (mediumType != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("mediumType = ");
            mediumType.print( os_, depth_+2);
            os_.println(',');
        }

        if (exAttribList != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("exAttribList = ");
            exAttribList.print( os_, depth_+2);
            os_.println(',');
        }

        // weight is printed last, so its line ends without a comma. When weight is null, the last
        // field printed keeps its trailing comma.
        if (weight != null)
        {
            for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
            os_.print("weight = ");
            weight.print( os_, depth_+2);
            os_.println();
        }

        // The closing brace gets only depth_ spaces. No newline follows it, so an enclosing print
        // can add its own comma or newline.
        for ( int ii = 0; ii < depth_; ii++ ) os_.print(' ');
        os_.print('}');
    }

    /**
     * Prints at depth 0, with no indentation before the closing brace.
     */
    public void
    print( PrintStream os_ ) {
        print( os_, 0 );
    }

    /**
     * Captures the print output in a byte buffer. Closing the PrintStream flushes it before the
     * bytes become a string in the platform default charset.
     */
    public String
    toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
