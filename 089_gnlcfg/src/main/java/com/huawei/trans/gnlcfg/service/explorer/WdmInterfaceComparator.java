/*
 * Orders WDM interface rows, given as RowParams or RowErrors, by their numeric port, then path,
 * then level parameters. Each value is read through getIntValue, which yields null for missing,
 * non-numeric or unsupported input, and any null at a stage makes that pair compare as equal, so
 * later keys are never consulted. Paths pass through the TESimpleModelUtil conversion before they
 * are compared.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.Comparator;
import java.util.Objects;

/**
* Class to sort the WDM interfaces by port, path and level.
*/
public class WdmInterfaceComparator implements Comparator<Cloneable>
{
    @Override
    public int compare(Cloneable thisObj, Cloneable otherObj)
    {
        Integer thisValuePort = getIntValue(thisObj, "port");
        Integer otherValuePort = getIntValue(otherObj, "port");

        if (thisValuePort != null && otherValuePort != null)
        {
            if (!thisValuePort.equals(otherValuePort))
            {
                // The difference of the ports decides the order: port 3 against port 5 gives -2,
                // so the first row sorts earlier.
                return thisValuePort - otherValuePort;
            }

            Integer thisValuePath = getIntValue(thisObj, "path");
            Integer otherValuePath = getIntValue(otherObj, "path");

            if (thisValuePath != null && otherValuePath != null)
            {
                // Each side is checked on its own, so when only one path is flagged by
                // isNMOCHPath, only that one is replaced by its convertToNEOCHPath value before
                // the comparison.
                if (TESimpleModelUtil.isNMOCHPath(thisValuePath))
                {
                    thisValuePath = TESimpleModelUtil.convertToNEOCHPath(thisValuePath);
                }
                if (TESimpleModelUtil.isNMOCHPath(otherValuePath))
                {
                    otherValuePath = TESimpleModelUtil.convertToNEOCHPath(otherValuePath);
                }

                if (!thisValuePath.equals(otherValuePath))
                {
                    return thisValuePath - otherValuePath;
                }

                // Equal port and equal converted path fall through to level; for example, port 4
                // and path 2 on both rows with levels 1 and 3 give -2.
                return compareLevel(thisObj, otherObj);
            }
            else
            {
                return 0;
            }
        }
        else
        {
            return 0;
        }
    }

    private int compareLevel(Cloneable thisObj, Cloneable otherObj)
    {
        Integer thisValueLevel = getIntValue(thisObj, "level");
        Integer otherValueLevel = getIntValue(otherObj, "level");

        if (thisValueLevel != null && otherValueLevel != null)
        {
            if (!thisValueLevel.equals(otherValueLevel))
            {
                return thisValueLevel - otherValueLevel;
            }
        }
        else
        {
            return 0;
        }
        return 0;
    }

    private Integer getIntValue(Cloneable compareObject, String key)
    {
        if (Objects.isNull(compareObject))
        {
            return null;
        }

        // Only RowErrors and RowParams are read; any other Cloneable, like null, yields null.
        if (compareObject instanceof RowErrors)
        {
            RowErrors rowErrors = (RowErrors) compareObject;
            Param param = rowErrors.getParam(key);
            return getParamInteger(param);
        }

        if (compareObject instanceof RowParams)
        {
            RowParams rowParams = (RowParams) compareObject;
            Param param = rowParams.getParam(key);
            return getParamInteger(param);
        }

        return null;
    }

    private Integer getParamInteger(Param param)
    {
        if (Objects.isNull(param))
        {
            return null;
        }

        String paramValue = param.getValue();
        // A value such as "12" becomes 12, while text that TEStringUtils.isNumber rejects yields
        // null instead of throwing.
        if (TEStringUtils.isNumber(paramValue))
        {
            return Integer.parseInt(paramValue);
        }
        return null;
    }
}
