/*
 * Converts between FStruct objects and their encoded byte form for backend messages. Decoding
 * fills a caller-supplied FStruct in place, and encoding returns a new byte array. Failures are
 * logged rather than thrown.
 */
package com.huawei.nglct.core.mdp;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 3000后台消息编解码类
 *  
 */
public class TECommUtil {
    /**
     * 私有构造函数
     */
    private TECommUtil(){
        
    }
    /**
     * 解析消息中的ASN数据
     * 
     * @param dataPackage
     * @param asnData
     * @return boolean
     */
    public static boolean getASNData(MSGPacketExt dataPackage, FStruct asnData) {
        // A null packet returns false without touching asnData.
        if (dataPackage == null) {
            return false;
        }
        
        try {
            byte[] bytes = dataPackage.getData();
            FStruDecoder dec = new FStruDecoder(bytes);
            asnData.deserialize(dec);
            return true;
        }
        catch(Exception ex) {
        	TELogFactory.getNormalLogger().error("TECommUtil.getASNData() fail!", ex);
            return false;
        }

    }
    
    /**
     * 把asndata放到dataPackage的data里面
     * 
     * @param dataPackage
     * @param asnData
     * @return boolean
     */
    public static boolean setASNData(MSGPacketExt dataPackage, FStruct asnData) {
        // 暂不实现

        return false;
    }
    
    /**
     * 编码
     * 
     * @param asn
     * @return byte[]
     */
    public final static byte[] encode(FStruct asn) {
        // A null struct yields null, the same result as an encoding failure.
        if (asn == null) {
            return null;
        }
        
        byte[] asnStream = null;
        
        FStruEncoder enc = new FStruEncoder();
        try {
            asn.serialize(enc);
            enc.finish();
            asnStream = enc.toByteArray();
        }
        catch (FStruException ex) {
            TELogFactory.getNormalLogger().error("TECommUtil.encode() fail!", ex);
        }
        
        return asnStream;
    }

    /**
     * 解码
     * 
     * @param asnStream
     * @param asn
     */
    public final static void decode(byte[] asnStream, FStruct asn) {
        // Null input returns without logging, and a decode failure is only logged, so the caller
        // cannot tell either case from success.
        if (asnStream == null || asn == null) {
            return;
        }
        
        FStruDecoder dec = new FStruDecoder(asnStream);
        try {
            asn.deserialize(dec);
        }
        catch (FStruException ex) {
        	TELogFactory.getNormalLogger().error("TECommUtil.decode() fail!",ex);
        }
    }
}
