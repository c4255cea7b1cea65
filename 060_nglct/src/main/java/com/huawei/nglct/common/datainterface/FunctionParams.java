package com.huawei.nglct.common.datainterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The description of a sub-function sent along with a request (&lt;function-params&gt;): funID,
 * cmdCode, portType, des, operType, resFile, ClassMapping, QxMapping, operObject, qxdescrib; a name
 * may stand several times.
 */
public class FunctionParams implements Serializable, Cloneable {
    private static final long serialVersionUID = -1730431564385046117L;

    private ArrayList<Param> _paramList = new ArrayList<Param>();

    public void addParam(final Param vParam) {
        _paramList.add(vParam);
    }

    public Param[] getParam() {
        return _paramList.toArray(new Param[_paramList.size()]);
    }

    /**
     * @return the params of that name (case ignored), in order; empty when there is none
     */
    public List<Param> getParam(final String name) {
        List<Param> params = new ArrayList<Param>();
        for (Param param : _paramList) {
            if (null != param.getName() && param.getName().equalsIgnoreCase(name)) {
                params.add(param);
            }
        }
        return params;
    }

    /**
     * The copy gets its own list of cloned params.
     */
    public Object clone() {
        try {
            FunctionParams cloneObj = (FunctionParams) super.clone();
            cloneObj._paramList = new ArrayList<Param>();
            for (Param param : _paramList) {
                cloneObj._paramList.add(param.clone());
            }
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            throw new InternalError();
        }
    }
}
