package com.huawei.uflight.tl1.tl1adapter;

import com.huawei.uflight.tl1.internal.SerialGenerator;

import org.slf4j.LoggerFactory;

/**
 * The class to define TL1 input message which consists 
 * of TL1 identifier and command class.
 */
public class TETL1InputMessage extends TETL1NeMsg
{
    public static final int AIDPARAM_LENGTH = 512;

    public static final int MAX_AIDPARAM = 2;

    private TETL1ParamLine paramLine;

    private TETL1ParamBlock posAid;

    private TETL1ParamBlock nameAid;

    /**
     * Constructor. assign a serial for track the message send.
     */
    public TETL1InputMessage()
    {
        paramLine = new TETL1ParamLine();
        // Each new input message takes its own serial from the shared generator.
        serial = SerialGenerator.assignSerial();
    }

    /**
     * The method to add TL1 identifier into position set.
     * @param value the TL1 idenfier to be added.
     * @return  if the value length extend 512
     * or 2 AIDs have been added,return false.otherwise
     * return true.
     */
    public boolean addAIDPosParam(String value)
    {
        // The length is checked before the block is created, so a rejected value leaves posAid
        // untouched.
        if ( value.length() > AIDPARAM_LENGTH )
        {
            LoggerFactory.getLogger(getClass()).error(
                    "The length of aid parameter is too long" + System.lineSeparator());

            return false;
        }
        if ( null == posAid )
        {
            posAid = new TETL1PosParamBlock();
        }

        // Holds at most two positional AIDs; a third is refused.
        if ( MAX_AIDPARAM == posAid.count() )
        {
            LoggerFactory.getLogger(getClass()).error(
                    "There are already two aid parameters" + System.lineSeparator());

            return false;
        }
        ((TETL1PosParamBlock) posAid).add(value);

        return true;
    }

    /**
     * The method to add TL1 identifer with format of
     * name=value into name set. 
     * @param name the name of the parameter
     * @param value the value of the parameter.
     * 
     * @return if the name is empty or 2 AIDs 
     * have been added,return false.otherwise
     * return true.
     */
    public boolean addAIDNameParam(String name, String value)
    {
        if ( null == nameAid )
        {
            nameAid = new TETL1NameParamBlock();
        }

        // The count is checked before the name, so a full block is reported even for an empty
        // name.
        if ( MAX_AIDPARAM == nameAid.count() )
        {
            LoggerFactory.getLogger(getClass()).error(
                    "There are already two aid parameters" + System.lineSeparator());

            return false;
        }

        // Only an empty name is refused here; a null name passes this check.
        if ( "".equals(name) )
        {
            LoggerFactory.getLogger(getClass()).error(
                    "The name of parameter for aid is null when addAIDNameParam!"
                            + System.lineSeparator());

            return false;
        }
        nameAid.setStrValue(name, value);

        return true;
    }

    /**
     * The method to get the TL1 identifiers.
     * @return TL1 identifiers, if nameAid is not null,return the
     * nameAid, else if posAid is not null, return posAid,else
     * return an empty string.
     */
    public String getAid()
    {
        TETL1ParamBlock pAid = null;
        // When both kinds are set, the name block wins and the positional one is ignored.
        if ( null != nameAid )
        {
            pAid = nameAid;
        }
        else
        {
            if ( null == posAid )
            {
                return "";
            }
            pAid = posAid;
        }

        return pAid.toString();
    }

    /**
     * The method to set the TL1 identifier.
     * @param strAid TL1 identifier of string,which should
     *  not be null.
     * @return the result of setting the identifier into the
     * parameter block.
     */
    public boolean setAid(String strAid)
    {
        int pos = strAid.indexOf('=');
        TETL1ParamBlock pAid = null;
        if ( -1 != pos )
        {
            // A '=' in the text selects the name form and always replaces any earlier name block,
            // while a positional block is reused.
            nameAid = new TETL1NameParamBlock();
            pAid = nameAid;
        }
        else
        {
            if ( null == posAid )
            {
                posAid = new TETL1PosParamBlock();
            }
            pAid = posAid;
        }

        return pAid.setStrParam(strAid);
    }

    /**
     * The method to add TL1 parameters.
     * @param value the parameter value which should not be
     * null.
     */
    public void addParamLine(String value)
    {
        paramLine.setStrParam(value);
    }

    /**
     * The method to clear the TL1 message.
     */
    public void clear()
    {
        // Blocks are emptied in place and the name block is dropped, so a later positional AID
        // is used by getAid.
        if ( null != nameAid )
        {
            nameAid.clear();
            nameAid = null;
        }
        if ( null != posAid )
        {
            posAid.clear();
        }
        paramLine.clear();
    }

    /**
     * The method to clear TL1 ID in the message. 
     * @see TETL1InputMessage#clear
     */
    public void clearAID()
    {
        if ( null != nameAid )
        {
            nameAid.clear();
            nameAid = null;
        }
        if ( null != posAid )
        {
            posAid.clear();
        }
    }

    /**
     * The method to get the TL1 parameters in the TL1
     * message. 
     * @return the parameter block.
     */
    public TETL1ParamLine getParamLine()
    {
        return paramLine;
    }
}
