/*
 * Parses MML script text read one character at a time from a Reader, keeping one look-ahead
 * character in ch and a line count for messages. input primes the look-ahead and then parses
 * commands until the end of input. Each command may carry comma-separated parameter blocks of
 * name=value pairs, and each value gets a type from its spelling. Blanks and comments are skipped
 * wherever skipBlanksAndComments runs. Every comment, command word, parameter, block and finished
 * command goes to each listener, in registration order, as soon as it is parsed, so listeners must
 * be added before input.
 */
package com.huawei.trans.scriptservice.mml;

import com.huawei.nglct.cbb.mml.ParseException;
import com.huawei.trans.scriptservice.mml.helper.MMLCommand;
import com.huawei.trans.scriptservice.mml.helper.MMLComment;
import com.huawei.trans.scriptservice.mml.helper.MMLParameter;
import com.huawei.trans.scriptservice.mml.helper.MMLParametersBlock;
import com.huawei.trans.scriptservice.mml.helper.MMLParserHelperConstants;
import com.huawei.trans.scriptservice.mml.helper.MMLParsingListener;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parser of MML scripts as the script files are written: commands
 * <code>:CMD-WORD:{name=value, name=v1&amp;v2},{...};</code> between <code>//</code> and
 * <code>/* *&#47;</code> comments. The listeners hear of each comment, command word, parameter,
 * parameters block and whole command as it is parsed.
 */
public class MMLParser implements MMLParserConstants {

    private static final Pattern DECIMAL = Pattern.compile("[+-]?\\d+");

    private static final Pattern HEX = Pattern.compile("0[xX][0-9a-fA-F]+");

    private static final Pattern OCTAL = Pattern.compile("0[oO][0-7]+");

    private static final Pattern BINARY = Pattern.compile("0[bB][01]+");

    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    private static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F]*(:[0-9a-fA-F]*){2,7}");

    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final Reader reader;

    private final List<MMLParsingListener> listeners = new ArrayList<MMLParsingListener>();

    /** The look-ahead character, -1 at the end of the input. */
    private int ch;

    /**
     * Counted only when next reads a line feed, so CRLF counts once and a lone carriage return
     * does not count at all.
     */
    private int line = 1;

    public MMLParser(Reader reader) {
        this.reader = reader;
    }

    public void addParsingListener(MMLParsingListener listener) {
        listeners.add(listener);
    }

    /**
     * Parses the whole input.
     *
     * @throws ParseException when a command breaks the syntax
     */
    public void input() throws ParseException {
        // Without this first read ch would be 0, which is neither a blank nor -1, so the first
        // expect(':') would fail.
        next();
        while (skipBlanksAndComments() != -1) {
            command();
        }
    }

    private void command() throws ParseException {
        expect(':');
        MMLCommand cmd = new MMLCommand();
        // The command word runs up to the next ':' or ';' and is trimmed, so ":LST BRD ;" gives
        // "LST BRD".
        cmd.setCmdWord(text(":;").trim());
        for (MMLParsingListener listener : listeners) {
            listener.onCmdWordParsed(cmd.getCmdWord());
        }
        // Parameter blocks follow only when the word ended at ':'; ":CMD:{a=1},{b=2};" yields two
        // blocks.
        if (skipBlanksAndComments() == ':') {
            next();
            // Each pass reads one block. The loop test consumes a following comma with next; any
            // other character ends the blocks and must then be the closing ';'.
            do {
                skipBlanksAndComments();
                cmd.addParamsBlock(paramsBlock());
            } while (skipBlanksAndComments() == ',' && next() != -1);
        }
        expect(';');
        for (MMLParsingListener listener : listeners) {
            listener.onMMLCmdParsed(cmd);
        }
    }

    private MMLParametersBlock paramsBlock() throws ParseException {
        expect('{');
        MMLParametersBlock block = new MMLParametersBlock();
        // At the end of input this loop does not stop by itself. text then throws, so an unclosed
        // block is reported as an unexpected end.
        while (skipBlanksAndComments() != '}') {
            // A name with no '=' fails at the expect below: "{a,b=1}" reads the name "a" and then
            // meets ','.
            String name = text("=,;}").trim();
            expect('=');
            skipBlanksAndComments();
            // Quotes shield the stop characters, so name="x,y" keeps its comma, while a bare a=}
            // gives an empty value.
            String value = text(",;}").trim();
            MMLParameter param = new MMLParameter(name, value, typeOf(value));
            block.addParameter(param);
            for (MMLParsingListener listener : listeners) {
                listener.onParamParsed(param);
            }
            // The comma is optional before '}', so "{a=1,}" is accepted.
            if (skipBlanksAndComments() == ',') {
                next();
            }
        }
        // Consumes the '}' that ended the loop.
        next();
        for (MMLParsingListener listener : listeners) {
            listener.onParamsBlockParsed(block);
        }
        return block;
    }

    private static MMLParserHelperConstants.ParamType typeOf(String value) {
        if (value.startsWith("\"")) {
            return MMLParserHelperConstants.ParamType.STRING;
        }
        if (value.indexOf('&') >= 0) {
            return MMLParserHelperConstants.ParamType.GROUP;
        }
        if (DECIMAL.matcher(value).matches()) {
            return MMLParserHelperConstants.ParamType.DECIMAL_NUM;
        }
        if (HEX.matcher(value).matches()) {
            return MMLParserHelperConstants.ParamType.HEX_NUM;
        }
        if (OCTAL.matcher(value).matches()) {
            return MMLParserHelperConstants.ParamType.OCTAL_NUM;
        }
        if (BINARY.matcher(value).matches()) {
            return MMLParserHelperConstants.ParamType.BINARY_NUM;
        }
        if (IPV4.matcher(value).matches() || IPV6.matcher(value).matches()) {
            return MMLParserHelperConstants.ParamType.IPADDRESS;
        }
        if (IDENTIFIER.matcher(value).matches()) {
            return MMLParserHelperConstants.ParamType.IDENTIFIER;
        }
        return MMLParserHelperConstants.ParamType.KEYBOARD_NUM;
    }

    /**
     * Reads up to one of the stop characters outside quotes; a line break inside a value is
     * dropped with the blanks after it.
     */
    private String text(String stops) throws ParseException {
        StringBuilder buf = new StringBuilder();
        boolean quoted = false;
        while (ch != -1 && (quoted || stops.indexOf(ch) < 0)) {
            // A quote toggles the quoted state unless the character before it in the value is a
            // backslash. The quote itself is kept in the value.
            if (ch == '"' && (buf.length() == 0 || buf.charAt(buf.length() - 1) != '\\')) {
                quoted = !quoted;
            }
            // An unquoted line break is not stored: skipBlanksAndComments eats it along with the
            // blanks and comments after it. A value written as 1, a newline, then 2 therefore
            // reads "12".
            if (!quoted && (ch == '\n' || ch == '\r')) {
                skipBlanksAndComments();
                continue;
            }
            buf.append((char) ch);
            next();
        }
        // Reaching the end of input before a stop character, including inside an open quote, is a
        // parse error.
        if (ch == -1) {
            throw new ParseException("Unexpected end of the script at line " + line);
        }
        return buf.toString();
    }

    /**
     * Returns the look-ahead without consuming it, so callers can test it and then choose to call
     * next or expect.
     */
    private int skipBlanksAndComments() throws ParseException {
        while (true) {
            if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r') {
                next();
            } else if (ch == '/') {
                comment();
            } else {
                return ch;
            }
        }
    }

    private void comment() throws ParseException {
        next();
        StringBuilder buf = new StringBuilder();
        MMLParserHelperConstants.CommentType type;
        if (ch == '/') {
            type = MMLParserHelperConstants.CommentType.SINGLE_LINE;
            // The ending line feed is left as look-ahead and is skipped by the caller as a blank;
            // the end of input also ends the comment.
            while (next() != -1 && ch != '\n') {
                buf.append((char) ch);
            }
        } else if (ch == '*') {
            type = MMLParserHelperConstants.CommentType.MULTIPLE_LINES;
            next();
            int previous = 0;
            while (ch != -1 && !(previous == '*' && ch == '/')) {
                buf.append((char) ch);
                previous = ch;
                next();
            }
            if (ch == -1) {
                throw new ParseException("Unterminated comment at line " + line);
            }
            next();
            buf.setLength(buf.length() - 1);
        } else {
            // TokenMgrError is thrown without being declared, so it is unchecked and passes
            // through callers that catch only ParseException.
            throw new TokenMgrError("Lexical error at line " + line + ": '/' starts no token");
        }
        MMLComment comment = new MMLComment(buf.toString(), type);
        for (MMLParsingListener listener : listeners) {
            listener.onCmdCommentParsed(comment);
        }
    }

    private void expect(char expected) throws ParseException {
        if (ch != expected) {
            // At the end of input, the message shows the constants' image for EOF instead of a
            // character.
            throw new ParseException("Encountered " + (ch == -1 ? tokenImage[EOF] : "\"" + (char) ch + "\"")
                    + " at line " + line + ", expected \"" + expected + "\"");
        }
        next();
    }

    private int next() {
        try {
            ch = reader.read();
        } catch (IOException e) {
            // The IOException is wrapped in the unchecked TokenMgrError, so a read failure leaves
            // input without a ParseException.
            throw new TokenMgrError("Reading the script failed: " + e.getMessage());
        }
        if (ch == '\n') {
            line++;
        }
        // Returning the new character lets callers read and test in one expression, as in the
        // block loop and the comment scan.
        return ch;
    }
}
