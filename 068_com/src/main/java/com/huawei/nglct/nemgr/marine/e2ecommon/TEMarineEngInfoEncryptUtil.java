/*
 * Encrypts and decrypts in place the six latitude and longitude fields (degree, minute, direction)
 * of each detail point of an engineering-parameter record, using the EncryptUtils AES helpers.
 * Null fields and a null detail list are skipped. Callers encrypt before storing and decrypt after
 * reading.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;
import com.huawei.nglct.security.EncryptUtils;

/**
 * Stateless static helpers that change the passed objects directly and return nothing.
 */
public class TEMarineEngInfoEncryptUtil {
    /**
     * engInfo itself is not null-checked, so passing null throws NullPointerException.
     */
    public static void encrypt(TEMarineEngineerInfoPO engInfo){
        if(engInfo.getDetailList() != null){
            for(TEMarineEngineerInfoDetailPO detail: engInfo.getDetailList()){
                encrypt(detail);
            }
        }
    }
    public static void decrypt(TEMarineEngineerInfoPO engInfo){
        if(engInfo.getDetailList() != null){
            for(TEMarineEngineerInfoDetailPO detail: engInfo.getDetailList()){
                decrypt(detail);
            }
        }
    }
    /**
     * Only the coordinate fields change. Additional features, event and cumulative distance are
     * never transformed, so name matching and distance parsing work on stored values directly.
     */
    public static void decrypt(TEMarineEngineerInfoDetailPO detail) {
        if(detail.getLatitudeDegree() != null)
            detail.setLatitudeDegree(EncryptUtils.decryptAES(detail.getLatitudeDegree()));
        if(detail.getLatitudeMinute() != null)
            detail.setLatitudeMinute(EncryptUtils.decryptAES(detail.getLatitudeMinute()));
        if(detail.getLatitudeDirection() != null)
            detail.setLatitudeDirection(EncryptUtils.decryptAES(detail.getLatitudeDirection()));

        if(detail.getLongitudeDegree() != null)
            detail.setLongitudeDegree(EncryptUtils.decryptAES(detail.getLongitudeDegree()));
        if(detail.getLongitudeMinute() != null)
            detail.setLongitudeMinute(EncryptUtils.decryptAES(detail.getLongitudeMinute()));
        if(detail.getLongitudeDirection() != null)
            detail.setLongitudeDirection(EncryptUtils.decryptAES(detail.getLongitudeDirection()));

    }

    /**
     * Each non-null field is replaced by its ciphertext. Calling this twice encrypts the already
     * encrypted value again.
     */
    public static void  encrypt(TEMarineEngineerInfoDetailPO detail) {
        if(detail.getLatitudeDegree() != null)
            detail.setLatitudeDegree(EncryptUtils.encryptAES(detail.getLatitudeDegree()));
        if(detail.getLatitudeMinute() != null)
            detail.setLatitudeMinute(EncryptUtils.encryptAES(detail.getLatitudeMinute()));
        if(detail.getLatitudeDirection() != null)
            detail.setLatitudeDirection(EncryptUtils.encryptAES(detail.getLatitudeDirection()));

        if(detail.getLongitudeDegree() != null)
            detail.setLongitudeDegree(EncryptUtils.encryptAES(detail.getLongitudeDegree()));
        if(detail.getLongitudeMinute() != null)
            detail.setLongitudeMinute(EncryptUtils.encryptAES(detail.getLongitudeMinute()));
        if(detail.getLongitudeDirection() != null)
            detail.setLongitudeDirection(EncryptUtils.encryptAES(detail.getLongitudeDirection()));
    }
}
