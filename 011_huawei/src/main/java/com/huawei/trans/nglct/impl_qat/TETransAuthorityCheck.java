package com.huawei.trans.nglct.impl_qat;

import com.huawei.nglct.jni.checkright.TEJNICheckRightService;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.vmf.extendpoint.qat.IAuthorityCheck;

import java.security.KeyPair;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Always checks rights with transmission object type 4 and subtype 1. The objectTypeID and
 * objectSubTypeID passed in by callers are ignored.
 */
public class TETransAuthorityCheck implements IAuthorityCheck {

    private int transObjectTypeID = 4;
    private int transSubTypeID = 1;

    /**
     * @see IAuthorityCheck#checkUserOperation(long, int, long, long, long)
     */
    @Override
    public boolean checkUserOperation(long longUserID, int objectTypeID,
            long objectSubTypeID, long objectID, long cmdCode) {
        // The long user ID, object ID and command code are narrowed to int by casting, so values
        // outside the int range wrap.
        return TEJNICheckRightService.getInstance().jniRightCheck(
                (int) longUserID, (int) cmdCode, transObjectTypeID,
                transSubTypeID, (int) objectID);
    }

    /**
     * 
     * batch authority check
     * 
     * @param longUserID
     *            user ID
     * @param objectTypeID
     *            object type
     * @param objectSubTypeID
     *            no use
     * @param objectID
     *            object id
     * @param cmdCodes
     *            operations
     * @return cmdCode map to bool{true:ok,false:deny}
     */
    public Map<Long, Boolean> checkUserOperation(long longUserID,
            int objectTypeID, long objectSubTypeID, long objectID,
            List<Long> cmdCodes) {
        // An empty list gives an empty map. A command code listed twice yields one key, holding
        // the result of its last check.
        Map<Long, Boolean> result = new HashMap<Long, Boolean>();

        int len = cmdCodes.size();
        for (int i = 0; i < len; i++) {
            result.put(
                    cmdCodes.get(i),
                    TEJNICheckRightService.getInstance().jniRightCheck(
                            (int) longUserID, cmdCodes.get(i).intValue(),
                            transObjectTypeID, transSubTypeID, (int) objectID));
        }
        return result;
    }

    /**
     * convert the String to Id
     * 
     * @param deviceIP
     *            device IP
     */
    public long convertDeviceID(String deviceIP) {
        if (null == deviceIP) {
            // A null IP is looked up as "-1" so the provider always receives a non-null key.
            deviceIP = "-1";
        }
        return LctIpProvider.getInstance().getNeIdByIdentityIp(deviceIP);
    }

    /**
     * 
     * 将字符串ID型object id转成long型
     * 
     * @param deviceID
     *            对象ID
     * @return long ID对象ID
     */
    public long getOneIDbyDeviceID(String deviceID) {
        // Throws NumberFormatException for null or non-numeric input.
        long objectID = Long.parseLong(deviceID);
        return objectID;
    }

    /**
     * get RSA keyPair
     * 
     * @return KeyPair public Key and private Key
     */
    public KeyPair getRSAKeyPair() {
        return EncryptUtils.getKeyPair();
    }

}
