/*
 * Validates the values in a request's business rows against the input parts of protocol operations
 * for one element id. isInputParamValid collects operation names, either from the caller or from
 * the sub-function's QX mappings, and asks the factory for each operation. It then passes every
 * input part, together with each row, to isPartValid, which picks one check by the part's declared
 * type. The first failing part makes the whole request invalid, while missing data, operations or
 * parts count as valid. The other helpers are stateless checks on single values.
 */
package com.huawei.nglct.common.functions;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public final class TECheckInputParam
{
    /**
     * Private so the class is used only through its static checks.
     */
    private TECheckInputParam()
    {

    }

    /**
     * Uses the operation names mapped by the sub-function, since no list is supplied.
     */
    public static boolean isInputParamValid(final SubFunc subfunc, final Datainterface inputData, final int neid)
    {
        return isInputParamValid(subfunc, inputData, neid, null);
    }

    /**
     * Checks every row against every input part of each named operation and stops at the first
     * part that fails. Null input data, null business params or an empty name list all give true.
     */
    public static boolean isInputParamValid(final SubFunc subfunc, final Datainterface inputData, final int neid,
        final ArrayList operationNameList)
    {
        Operation operation = null;
        RowParams rowparams = null;
        com.huawei.uflight.qxprotocol.definitions.Input input = null;
        if (null == inputData)
        {
            return true;
        }

        BussinessParams businessparams = inputData.getBussinessParams();
        if (null == businessparams)
        {
            return true;
        }

        // A non-null list, even an empty one, replaces the sub-function mappings, and an empty
        // list passes at once.
        ArrayList qxList = operationNameList;
        if (null == qxList)
        {
            qxList = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                qxList.add(subfunc.getQxMapping(i).getContent());
            }
        }
        if (qxList.isEmpty())
        {
            return true;
        }

        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            int size = qxList.size();
            for (int i = 0; i < size; i++)
            {
                // Names the factory cannot resolve for this element are skipped, so an unknown
                // name never fails the check.
                operation = TECreateObjectFactory.getOperation(neid, (String) qxList.get(i));
                if (null != operation)
                {
                    input = operation.getInput();
                    if ((null != input) && (0 != input.getPartCount()))
                    {
                        int partlen = input.getPartCount();
                        for (int partIndex = 0; partIndex < partlen; partIndex++)
                        {
                            Part part = input.getPart(partIndex);
                            if (!isPartValid(part, rowparams))
                            {
                                return false;
                            }
                        }
                    }
                    else
                    {
                        // An operation with no input parts has nothing to check; the remaining
                        // operations and rows are still checked.
                        continue;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Looks up the row parameter by the part's name and returns the verdict of the single check
     * that matches the part's type, compared case-insensitively. It gives true without checking
     * when the row is null or empty, the parameter is absent or marked as a password, or the type
     * is null or empty. It also gives true when the value is "undefined", "null", "-" or "/", or
     * when the type is not recognised.
     */
    public static boolean isPartValid(final Part part, final RowParams rowparams)
    {
        String partType = part.getType();
        int partLength = part.getLength();

        if ((null != rowparams) && (0 != rowparams.getParamCount()))
        {
            com.huawei.nglct.common.datainterface.Param rowparam = rowparams.getParam(part.getName());
            if ((null != rowparam) && (!rowparam.getIsPassword()))
            {
                String paramValue = rowparam.getValue();
                if (((null != partType) && (!partType.isEmpty())))
                {
                    if ((!"undefined".equalsIgnoreCase(paramValue)) && (!"null".equalsIgnoreCase(paramValue))
                        && (!"-".equals(paramValue)) && (!"/".equals(paramValue)))
                    {
                        if ("int".equalsIgnoreCase(partType))
                        {
                            return checkInt(paramValue);
                        }
                        else
                        {
                            if ("long".equalsIgnoreCase(partType))
                            {
                                // Only long parts whose upper-cased name contains "IP" have a
                                // valid address string converted with convertIPStrToLong, and the
                                // decimal result is then tested. Any other value reaches checkLong
                                // unchanged.
                                String partName = part.getName().toUpperCase();
                                if (partName.indexOf("IP") > -1)
                                {
                                    // IP 地址字符串先转换为长整型再校验
                                    if (IPAddressUtil.isValidIP(paramValue))
                                    {
                                        paramValue = String.valueOf(IPAddressUtil.convertIPStrToLong(paramValue));
                                    }
                                }
                                return checkLong(paramValue);
                            }
                            else if ("byte".equalsIgnoreCase(partType))
                            {
                                return checkByte(paramValue);
                            }
                            else if ("string".equalsIgnoreCase(partType))
                            {
                                return checkString(paramValue, partLength);
                            }
                            else if ("var".equalsIgnoreCase(partType))
                            {
                                // The limit is twice the declared length, so a part of length 4
                                // accepts up to 8 characters.
                                return checkVar(paramValue, partLength * 2);
                            }
                            else if ("prototype".equalsIgnoreCase(partType))
                            {
                                // Prototype parts are accepted without looking at the value.
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Uses the same TEStringUtils.isNumeric test as checkLong, so this method adds no int-specific
     * bound.
     */
    public static boolean checkInt(final String paramValue)
    {
        return TEStringUtils.isNumeric(paramValue);
    }

    public static boolean checkLong(final String paramValue)
    {
        return TEStringUtils.isNumeric(paramValue);
    }

    public static boolean checkIP(final String paramValue)
    {
        return IPAddressUtil.isValidIP(paramValue);
    }

    /**
     * Uses TEStringUtils.isNumber, a different helper from the one behind the int and long checks.
     */
    public static boolean checkByte(final String paramValue)
    {
        return TEStringUtils.isNumber(paramValue);
    }

    /**
     * A length of zero or less means no limit, and a null value passes. Otherwise the value may
     * have at most partLength characters, so a limit of 3 accepts "abc" and rejects "abcd".
     */
    public static boolean checkString(final String paramValue, final int partLength)
    {
        if (0 >= partLength)
        {
            return true;
        }

        if (null == paramValue)
        {
            return true;
        }

        return paramValue.length() <= partLength;
    }

    /**
     * Follows the same rule as checkString, but isPartValid passes twice the part length here.
     */
    public static boolean checkVar(final String paramValue, final int partLength)
    {
        if (0 >= partLength)
        {
            return true;
        }

        if (null == paramValue)
        {
            return true;
        }

        return paramValue.length() <= partLength;
    }

    /**
     * Works like checkVar, but a value within the limit must also pass TEStringUtils.isHexString.
     */
    public static boolean checkPrototype(final String paramValue, final int partLength)
    {
        if (0 >= partLength)
        {
            return true;
        }

        if (null == paramValue)
        {
            return true;
        }

        if (paramValue.length() > partLength)
        {
            return false;
        }

        return TEStringUtils.isHexString(paramValue);
    }

    /**
     * Gives true when value equals othervalue, even outside the range, and otherwise only when min
     * <= value <= max. For example, min 1, max 10 and othervalue 0 accept 0 and 5 and reject 11.
     */
    public static boolean digitalCheck(final int value, final int min, final int max, final int othervalue)
    {
        if (value == othervalue)
        {
            return true;
        }

        if (value < min)
        {
            return false;
        }

        return (value <= max);
    }
}
