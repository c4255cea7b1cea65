package com.huawei.trans.scriptservice.mml.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is responsible to denote data structure for parameter block of command.
 */
public class MMLParametersBlock {

    /** the list of parameters. */
    private List<MMLParameter> params = new ArrayList<MMLParameter>(5);

    public MMLParametersBlock() {

    }

    /**
     * Get the parameters in the parameters block.
     *
     * @return the parameter list
     */
    public List<MMLParameter> getParameters() {
        // Returns the live list; callers can change the block through it.
        return params;
    }

    /**
     * Get the size of parameters.
     *
     * @return the count of parameters
     */
    public int getParametersCount() {
        return params.size();
    }

    /**
     * Add a parameter to the parameters block.
     *
     * @param param {@link MMLParameter} instance
     */
    public void addParameter(MMLParameter param) {
        params.add(param);
    }

    /**
     * Get the parameter at the specified index.
     *
     * @param index the index to get.
     * @return the parameter on the specified index, return null if the index not exists.
     */
    public MMLParameter getParameter(int index) {
        // Negative indexes are not checked and throw; only indexes past the end return null.
        if (index > (params.size() - 1)) {
            return null;
        }

        return params.get(index);
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("The parameters in this parameters block are :\n");

        MMLParameter param;
        int size = params.size();

        for (int i = 0; i < size; i++) {
            param = params.get(i);
            buf.append(param.toString());
            buf.append("\n");
        }
        return buf.toString();
    }
}
