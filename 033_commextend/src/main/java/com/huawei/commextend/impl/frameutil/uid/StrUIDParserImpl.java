package com.huawei.commextend.impl.frameutil.uid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrUIDParserImpl
{
    private static final Logger log = LoggerFactory.getLogger(StrUIDParserImpl.class);

    private char                seperator = StrUIDTool.DEFAULT_SEP_OUT;

    private Map<String, String> mapUID = new HashMap<String, String>();

    private List<String>        lstType = new ArrayList<String>();

    private int                 index = -1;
    private int                 count = 0;

    public StrUIDParserImpl(char sepe)
    {
        this.seperator = sepe;
    }

    /**
     * Clears earlier results but not the cursor; call setCurToFirst before iterating again.
     */
    public boolean parse(String uid)
    {
        if (null == uid)
        {
            log.error("uid parse error");
            return false;
        }
        this.mapUID.clear();
        this.lstType.clear();

        // String.split takes a regular expression, so a separator that is a regex metacharacter
        // would split differently.
        String[] UID = uid.split(String.valueOf(this.seperator));

        int len = UID.length;
        for (int i = 0; i < len; i++)
        {
            String[] str = UID[i].split(String.valueOf(StrUIDTool.DEFAULT_SEP_IN));
            // Segments without an inner '=' are dropped; anything after a second '=' is ignored.
            if (str.length >= 2)
            {
                // A repeated type overwrites the map value but is listed again in lstType, so
                // iteration sees the last value twice.
                this.mapUID.put(str[0], StrUIDTool.untransfer(str[1], StrUIDTool.DEFAULT_SEP_IN, this.seperator));

                this.lstType.add(str[0]);
            }
        }

        this.count = this.lstType.size();
        return true;
    }

    /**
     * Moves the iteration index one step forward.
     * @return true if moved to a valid element, otherwise false
     **/
    public boolean next()
    {
        this.index += 1;

        if (this.index >= this.count)
        {
            return false;
        }

        return true;
    }

    /**
     * Resets the iteration index to before the first element.
     */
    public void setCurToFirst()
    {
        this.index = -1;
        this.count = this.lstType.size();
    }

    /**
     * Returns the type of iteration object
     * @return the type of iteration object
     */
    public String type()
    {
        // Throws IndexOutOfBoundsException unless next() has returned true.
        return this.lstType.get(this.index);
    }

    /***
     * Returns the STRING of iteration objects value of parameters 
     * @return the STRING of iteration objects value of parameters
     * */
    public String strValue()
    {
        String type = this.lstType.get(this.index);

        return this.mapUID.get(type);
    }

    /**
     * Returns the STRING of parameters type value of
     * @param type ParameterType
     * @return ParameterType value
     */
    public String strValue(String type)
    {
        return this.mapUID.get(type);
    }

    /****
     * for stored the iteration objects of parameter value to decimal numbers   
     * @return Stores the iteration objects of parameter value to decimal numbers
     */
    public long intValue()
    {
        String type = this.lstType.get(this.index);

        String value = this.mapUID.get(type);

        if (null == value)
        {
            return 0;
        }

        if (!StrUIDTool.isDigital(value))
        {
            return 0;
        }

        // Digit-only values longer than a long can hold make Long.parseLong throw; the empty
        // string also passes isDigital.
        return Long.parseLong(value);
    }

    /****
     * for stored the parameters type value to decimal numbers 
     * @param type ParameterType
     * @return  type stored value to decimal numbers
     */
    public long intValue(String type)
    {
        String value = this.mapUID.get(type);

        if (null == value)
        {
            return 0;
        }

        if (!StrUIDTool.isDigital(value))
        {
            return 0;
        }

        return Long.parseLong(value);
    }

    /***
     * Returns the last type of the parsed UID
     * @return the last type, or an empty string if none
     */
    public String getMOC()
    {
        if (this.count > 0)
        {
            return this.lstType.get(this.count - 1);
        }
        else
        {
            return "";
        }
    }

    /***
     * Cuts the FDN at its last ',' 
     * @return the parent of FDN
     */
    public String getParentFDN(String fdn)
    {
        // Splits on a literal ',' regardless of the separator this parser was built with.
        int pos = fdn.lastIndexOf(',');
        if (pos >= 0)
        {
            return fdn.substring(0, pos);
        }
        else
        {
            return "";
        }
    }
}
