package com.huawei.nglct.cbb.mml.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The MML Parameters block techinique structure.
 */
public class MMLParametersBlock
{
    /**
     * Parameters stay in insertion order. getParameters returns this live list, not a copy.
     */
    private List<MMLParameter> params = new ArrayList<MMLParameter>(5);

    /**
     * Gets the parameter collection parsed.
     * 
     * @return the parameters
     */
    public List<MMLParameter> getParameters()
    {
        return params;
    }

    /**
     * Gets the parameter count.
     * 
     * @return the parameters count
     */
    public int getParametersCount()
    {
        return params.size();
    }

    /**
     * Adds the parameter parsed.
     * 
     * @param param the parameter parsed
     */
    public void addParameter(MMLParameter param)
    {
        params.add(param);
    }

    /**
     * return the MML parameter by the index specified.
     * 
     * @param index the index
     * @return the parameter
     */
    public MMLParameter getParameter(int index)
    {
        // An index past the end gives null. A negative index throws IndexOutOfBoundsException from
        // the list.
        if (index > params.size() - 1)
        {
            return null;
        }
        return params.get(index);
    }

    /**
     * Returns the MML Parameters block format.
     * 
     * @return parameters string infomation
     */
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("The parameters in this parameters block are :\n"); //$NON-NLS-1$
        for (int i = 0; i < params.size(); i++)
        {
            MMLParameter param = (MMLParameter) params.get(i);
            buf.append(param.toString());
            buf.append("\n"); //$NON-NLS-1$
        }
        return buf.toString();
    }
}
