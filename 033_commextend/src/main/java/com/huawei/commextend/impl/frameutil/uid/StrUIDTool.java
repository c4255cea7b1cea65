package com.huawei.commextend.impl.frameutil.uid;

import java.util.List;

/**
 * This class provides all the functions for UID,even including command transcoding and the strings split. 
 */
public final class StrUIDTool
{
    private StrUIDTool()
    {
    }

    /**
     * The default second delimiter 
     */
    public static final char DEFAULT_SEP_IN  = '=';
    /**
     * The default first delimiter 
     */
    public static final char DEFAULT_SEP_OUT = ',';

    /***
     * Gathered in the encountered delimiter 
     */
    public static final char U2K_FDN_VALUE_SEPARATOR = '|';
    /**
     * Trans the characters 
     */
    public static final char U2K_FDN_ESCAPE_CHAR = '\\';
    /***
     * characters minimum 
     */
    private static final int CHAR_32 = 32;
    /**
     * characters highest 
     */
    private static final int CHAR_126 = 126;

    /**
     * validity detection sequence 
     * @param target 
     * @return true/false
     */
    private static boolean isValid(char target)
    {
        // Accepts printable ASCII only, space through '~'.
        if ((CHAR_32 <= target) && (CHAR_126 >= target))
        {
            return true;
        }

        return false;
    }

    /***
     * @param target test Parameter
     * @return validity detection sequence
     */
    public static boolean isValid(String target)
    {
        int iSize = target.length();
        for (int i = 0; i < iSize; i++)
        {
            if (!isValid(target.charAt(i)))
            {
                return false;
            }
        }

        return true;
    }

    /***
     * Is presented in the numeric 
     * @param target the test Parameters
     * @return numeric True/False
     */
    public static boolean isDigital(String target)
    {
        // Returns true for the empty string and allows no sign.
        int len = target.length();

        for (int i = 0; i < len; i++)
        {
            if (('0' > target.charAt(i)) || ('9' < target.charAt(i)))
            {
                return false;
            }
        }

        return true;
    }

    /***
     * Trans forwarding characters 
     * @param value  Need transcoding string 
     * @param sep_in The first delimiter 
     * @param sep_out Second delimiter 
     * @return transcoding strings
     */
    public static String transfer(String value, char sep_in, char sep_out)
    {
        StringBuffer buf = new StringBuffer();

        int len = value.length();

        for (int i = 0; i < len; i++)
        {
            char ch = value.charAt(i);

            if (sep_in == ch)
            {
                buf.append("\\e");
            }
            else if (sep_out == ch)
            {
                buf.append("\\c");
            }
            else if ((U2K_FDN_ESCAPE_CHAR == ch) && (i != len - 1)
                    && (U2K_FDN_VALUE_SEPARATOR != value.charAt(i + 1)))
            {
                buf.append("\\\\");
            }
            else
            {
                buf.append(ch);
            }
        }

        return buf.toString();
    }

    /***
     * @param value   After need to transcoding string 
     * @param sep_in The first delimiter 
     * @param sep_out Second delimiter 
     * @return After transcoding string 
     */
    public static String untransfer(String value, char sep_in, char sep_out)
    {
        StringBuffer buf = new StringBuffer();

        int len = value.length();
        for (int i = 0; i < len; i++)
        {
            char ch = value.charAt(i);

            if (U2K_FDN_ESCAPE_CHAR != ch)
            {
                buf.append(ch);
            }
            else if (i + 1 >= len)
            {
                buf.append(ch);
            }
            else if ('c' == value.charAt(i + 1))
            {
                buf.append(sep_out);
                i++;
            }
            else if ('e' == value.charAt(i + 1))
            {
                buf.append(sep_in);
                i++;
            }
            else if (U2K_FDN_ESCAPE_CHAR == value.charAt(i + 1))
            {
            
                buf.append(U2K_FDN_ESCAPE_CHAR);
                i++;
            }
            else
            {
               
                buf.append(ch);
            }
        }

        return buf.toString();
    }

    /***
     * @param value  Need delimiter string 
     * @param sep delimiter 
     * @return Have been transcoding string 
     */
    public static String escape(String value, char sep)
    {
        StringBuffer buf = new StringBuffer();

        int len = value.length();
        for (int i = 0; i < len; i++)
        {
            char ch = value.charAt(i);

            if (sep == ch)
            {
                buf.append(U2K_FDN_ESCAPE_CHAR);
                buf.append(sep);
            }
            else
            {
                buf.append(ch);
            }
        }

        return buf.toString();
    }

    /***
     * @param value  After transcoding string 
     * @param sep  delimiter 
     * @return After the escape string
     */
    public static String unescape(String value, char sep)
    {
        // Replaces every '|' with sep; escape characters are not removed.
        return value.replaceAll("\\|", String.valueOf(sep));
    }


    /***
     * @param vct  collection
     * @param target a string （want split string） 
     * @return The collection size
     */
    public static int strSplit(List<String> vct, String target)
    {
        // Returns 0 without clearing vct, so the caller's list keeps any earlier content.
        if ((null == target) || ("".equals(target)))
        {
            return 0;
        }

        vct.clear();

        StringBuffer str = new StringBuffer();

        int len = target.length();
        for (int i = 0; i < len; i++)
        {
            char ch = target.charAt(i);

            if (U2K_FDN_VALUE_SEPARATOR == ch)
            {
                vct.add(str.toString());
                str.delete(0, str.length());
            }
            else if (U2K_FDN_ESCAPE_CHAR != ch)
            {
                str.append(ch);
            }
            else if (++i < len)
            {
                char ch1 = target.charAt(i);

                if (U2K_FDN_VALUE_SEPARATOR == ch1)
                {
                    str.append(ch1);
                }
                else
                {
                    str.append(ch);
                    str.append(ch1);
                }
            }
            else
            {
                str.append(ch);
            }
        }

        // The final field is always added, so a trailing '|' produces an empty last field: "a|"
        // gives ["a", ""].
        vct.add(str.toString());

        return vct.size();
    }
}
