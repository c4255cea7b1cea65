/*
 * Queries one network element for user information and turns each reply output into one string:
 * the trimmed userName, or "/" as a placeholder. A single lazily created instance is shared, and
 * getEncryptionUsers builds one operation, sends it with a 60 timeout, and reads the outputs only
 * when the returned retCode is 0. Any exception is logged, and the list gathered so far is
 * returned instead.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Description: This class obtains encryption user
 * </p>
 */
public class TEGetEncryptionUsers
{

    /**
     * querying user information command
     */
    private static final String QUERY_ENCRYPTION_USER_COMMAND = "NSCMD_SM_GET_USER_INFO_NEW";

    /**
     * default time
     */
    private static final int DEFAULT_TIME_OUT = 60;
    /**
     * A unique instance
     */
    private static TEGetEncryptionUsers instance = null;

    /**
     * Logger
     */
    protected final static Logger log = LoggerFactory.getLogger(TEGetEncryptionUsers.class);

    /**
     * private Constructor
     *
     */
    private TEGetEncryptionUsers()
    {

    }

    /**
     *
     * getInstance
     *
     * @return TEGetEncryptionUsers
     */
    public synchronized static TEGetEncryptionUsers getInstance()
    {
        // The whole method is synchronized on the class, so concurrent first calls still create
        // only one instance.
        if (null == instance)
        {
            instance = new TEGetEncryptionUsers();
        }
        return instance;
    }

    /**
     * <p>
     * Description: This class obtains encryption user
     * </p>
     *
     * @param neId
     *            -- current neId
     * @return ArrayList<String> - Returns the array list that contains user
     *         information
     */
    public ArrayList<String> getEncryptionUsers(int neId)
    {
        // Created before the try so callers always get a non-null list; after an exception it
        // holds only the entries added before it was thrown.
        ArrayList<String> eEncryptionUsers = new ArrayList<String>();
        try
        {
            Operation currentOperation = TECreateObjectFactory.getOperation(neId,
                    QUERY_ENCRYPTION_USER_COMMAND);
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(currentOperation);
            // send command, return result
            OperationResult result = TENECommMgr.getInstance().sendCommand(neId, operationList,
                    DEFAULT_TIME_OUT);

            // result.retCode=0
            if (result.retCode == 0)
            {
                // Outputs are read from the same Operation objects passed to sendCommand, not from
                // result, so this loop runs after the call.
                for (Operation singleOperation : operationList)
                {
                    // get each operation output array
                    final Output[] singleOutputs = singleOperation.getOutput();
                    // Traversal Output
                    for (Output singleOutput : singleOutputs)
                    {
                        // single Output fault code
                        if (singleOutput.getFault()[0].getCode().equals(
                                String.valueOf(0)))
                        {
                            // Both the part and its value are checked, so a missing part or value
                            // gives "/" instead of a NullPointerException on trim.
                            if (null != singleOutput.getPart("userName")
                                    && null != singleOutput.getPartValue("userName"))
                            {
                                eEncryptionUsers.add(singleOutput.getPartValue("userName").trim());
                            }
                            else
                            {
                                eEncryptionUsers.add("/");
                            }

                        }
                        else if (singleOutput.getFault()[0].getCode().equals(
                                String.valueOf(37151)))
                        {
                            // Fault codes 37151 and 38662 also add "/", keeping a slot for that
                            // output; any other nonzero code adds nothing, so the list can be
                            // shorter than the outputs.
                            eEncryptionUsers.add("/");
                        }
                        else if (singleOutput.getFault()[0].getCode().equals(
                                String.valueOf(38662)))
                        {
                            eEncryptionUsers.add("/");
                        }
                    }
                }
            }

        }
        // Abnormal
        catch (Exception exception)
        {// NOPMD
            // Exceptions thrown by sendCommand are caught and logged here too, and are not
            // rethrown.
            log.error("Parse Qx description file fail!", exception);
        }
        // return current
        return eEncryptionUsers;
    }
}
