package com.huawei.vmf.extendpoint.qat;

import java.security.KeyPair;
import java.util.List;
import java.util.Map;

/**
 * Authority check extend point: an application registers it to check a user's operations on a
 * device and to map device addresses and ids to the object ids the check uses.
 */
public interface IAuthorityCheck
{
    /**
     * @param longUserID user id
     * @param objectTypeID object type
     * @param objectSubTypeID object sub type
     * @param objectID object id
     * @param cmdCode operation
     * @return true if the user may run the operation on the object
     */
    boolean checkUserOperation(long longUserID, int objectTypeID, long objectSubTypeID, long objectID, long cmdCode);

    /**
     * @param longUserID user id
     * @param objectTypeID object type
     * @param objectSubTypeID object sub type
     * @param objectID object id
     * @param cmdCodes operations
     * @return each operation mapped to whether the user may run it on the object
     */
    Map<Long, Boolean> checkUserOperation(long longUserID, int objectTypeID, long objectSubTypeID, long objectID,
        List<Long> cmdCodes);

    /**
     * @param deviceIP device IP
     * @return object id of the device
     */
    long convertDeviceID(String deviceIP);

    /**
     * @param deviceID device id
     * @return object id of the device
     */
    long getOneIDbyDeviceID(String deviceID);

    /**
     * @return RSA key pair of the application
     */
    KeyPair getRSAKeyPair();
}
