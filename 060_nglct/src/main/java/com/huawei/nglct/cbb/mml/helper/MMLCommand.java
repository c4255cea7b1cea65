package com.huawei.nglct.cbb.mml.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The MML command parsed techinique structure.
 */
public class MMLCommand
{

    private String cmdWord;

    /**
     * Blocks stay in the order they were added. getParamsBlocks returns this same list, so changes
     * made through it show up here.
     */
    private List<MMLParametersBlock> paramsBlocks = new ArrayList<MMLParametersBlock>();

    /**
     * Set the command word to this object.
     * 
     * @param word the command word parsed.
     */
    public void setCmdWord(String word)
    {
        // The word is stored without checks; a null word prints as "null" in toString.
        this.cmdWord = word;
    }

    /**
     * Gets the command word.
     * 
     * @return the command word
     */
    public String getCmdWord()
    {
        return cmdWord;
    }

    /**
     * Adds the parameters block.
     * 
     * @param paramBlock the parameters block parsed.
     */
    public void addParamsBlock(MMLParametersBlock paramBlock)
    {
        paramsBlocks.add(paramBlock);
    }

    /**
     * Gets the parameters block.
     * 
     * @return the parameters block
     */
    public List<MMLParametersBlock> getParamsBlocks()
    {
        return paramsBlocks;
    }

    /**
     * return the parameters block by the index specified.
     * 
     * @param index the index
     * @return the parameters block at
     */
    public MMLParametersBlock getParamsBlockAt(int index)
    {
        // An index past the end gives null instead of an exception. A negative index still throws
        // IndexOutOfBoundsException from the list.
        if (index > paramsBlocks.size() - 1)
        {
            return null;
        }
        return (MMLParametersBlock) paramsBlocks.get(index);
    }

    /**
     * Returns The command content format.
     * 
     * @return the string
     */
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("The command content pared is :\n"); //$NON-NLS-1$
        buf.append("Command word is :" + cmdWord); //$NON-NLS-1$
        buf.append("\nCommand blocks :\n"); //$NON-NLS-1$
        buf.append("\n");
        for (int i = 0; i < paramsBlocks.size(); i++)
        {
            MMLParametersBlock paramBlock = (MMLParametersBlock) paramsBlocks.get(i);
            buf.append(paramBlock.toString());
            buf.append("\n");
        }
        return buf.toString();
    }

}
