/*
 * Builds the list of SSH server attribute paths and passes it, under the key "sshs", to the shared
 * DeviceReplyLogMgr instance. A fresh local list is filled on each call and handed over once at
 * the end. The class has no fields, so what a call passes depends only on the fixed strings below.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only method is an instance method that reads no fields, so a new instance and a reused one
 * give the same result.
 */
public class SshsReplyLogMgr {
	
	/**
     * 添加需要进行日志打印的属性接口
     */
    public void addDispDeviceAttrPara() {
    	 // Holds 35 paths in insertion order: 17 per-session status attributes, 4 server settings,
    	 // 8 cipher algorithm switches and 6 HMAC algorithm switches. The cipher and HMAC leaves
    	 // use the same names as the SSH client list, but sit under sshSCipherAlg and sshSHMacAlg
    	 // rather than sshCCipherAlg and sshCHMacAlg. Because of that, the server and client
    	 // entries stay distinct strings even where their last segment matches.
    	 List<String> dispDeviceAttrParaSet = new ArrayList<String>();
         
         //查询关键字 /rootElement/superior/last 意思是: 属性last的上级继承层级 //rootElement/superior下
         
         
         //属性1，获取"/sshs/sshSessionStatuss/sshSessionStatus/serviceIndex"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/serviceIndex");
         //属性2，获取"/sshs/sshSessionStatuss/sshSessionStatus/SshSessNum"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/SshSessNum");
         //属性3，获取"/sshs/sshSessionStatuss/sshSessionStatus/sshVersion"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/sshVersion");
         //属性4，获取"/sshs/sshSessionStatuss/sshSessionStatus/connState"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/connState");
         //属性5，获取"/sshs/sshSessionStatuss/sshSessionStatus/userName"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/userName");
         //属性6，获取"/sshs/sshSessionStatuss/sshSessionStatus/ctosCipher"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/ctosCipher");
         //属性7，获取"/sshs/sshSessionStatuss/sshSessionStatus/stocCipher"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/stocCipher");
         //属性8，获取"/sshs/sshSessionStatuss/sshSessionStatus/ctosCompress"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/ctosCompress");
         //属性9，获取"/sshs/sshSessionStatuss/sshSessionStatus/stocCompress"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/stocCompress");
         //属性10，获取"/sshs/sshSessionStatuss/sshSessionStatus/ctosHMAC"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/ctosHMAC");
         //属性11，获取"/sshs/sshSessionStatuss/sshSessionStatus/stocHMAC"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/stocHMAC");
         //属性12，获取"/sshs/sshSessionStatuss/sshSessionStatus/keyExchange"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/keyExchange");
         //属性13，获取"/sshs/sshSessionStatuss/sshSessionStatus/serviceType"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/serviceType");
         //属性14，获取"/sshs/sshSessionStatuss/sshSessionStatus/sessionRetry"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/sessionRetry");
         //属性15，获取"/sshs/sshSessionStatuss/sshSessionStatus/sessionAuthType"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/sessionAuthType");
         //属性16，获取"/sshs/sshSessionStatuss/sshSessionStatus/connectionPort"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/connectionPort");
         //属性17，获取"/sshs/sshSessionStatuss/sshSessionStatus/sessionKeyType"
         dispDeviceAttrParaSet.add("/sshs/sshSessionStatuss/sshSessionStatus/sessionKeyType");
         
         //属性18，获取"/sshs/sshServer/sshacl4Name"
         dispDeviceAttrParaSet.add("/sshs/sshServer/sshacl4Name");
         //属性19，获取"/sshs/sshServer/sshacl4Num"
         dispDeviceAttrParaSet.add("/sshs/sshServer/sshacl4Num");
         //属性20，获取"/sshs/sshServer/compatibleSsh1x"
         dispDeviceAttrParaSet.add("/sshs/sshServer/compatibleSsh1x");
         //属性21，获取"/sshs/sshServer/desEnable"
         dispDeviceAttrParaSet.add("/sshs/sshServer/desEnable");
         
         //属性22，获取"/sshs/sshSCipherAlg/descbc"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/descbc");
         //属性23，获取"/sshs/sshSCipherAlg/des3cbc"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/des3cbc");
         //属性24，获取"/sshs/sshSCipherAlg/aes128cbc"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/aes128cbc");
         //属性25，获取"/sshs/sshSCipherAlg/aes256cbc"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/aes256cbc");
         //属性26，获取"/sshs/sshSCipherAlg/aes128ctr"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/aes128ctr");
         //属性27，获取"/sshs/sshSCipherAlg/aes256ctr"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/aes256ctr");
         //属性28，获取"/sshs/sshSCipherAlg/arcfour128"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/arcfour128");
         //属性29，获取"/sshs/sshSCipherAlg/arcfour256"
         dispDeviceAttrParaSet.add("/sshs/sshSCipherAlg/arcfour256");
         
         //属性30，获取"/sshs/sshSHMacAlg/md5"
         dispDeviceAttrParaSet.add("/sshs/sshSHMacAlg/md5");
         //属性31，获取"/sshs/sshSHMacAlg/md596"
         dispDeviceAttrParaSet.add("/sshs/sshSHMacAlg/md596");
         //属性32，获取"/sshs/sshSHMacAlg/sha1"
         dispDeviceAttrParaSet.add("/sshs/sshSHMacAlg/sha1");
         //属性33，获取"/sshs/sshSHMacAlg/sha196"
         dispDeviceAttrParaSet.add("/sshs/sshSHMacAlg/sha196");
         //属性34，获取"/sshs/sshSHMacAlg/sha2256"
         dispDeviceAttrParaSet.add("/sshs/sshSHMacAlg/sha2256");
         //属性35，获取"/sshs/sshSHMacAlg/sha225696"
         dispDeviceAttrParaSet.add("/sshs/sshSHMacAlg/sha225696");
         
         // The key "sshs" matches the first segment of every path in the list, so a new path
         // should start with /sshs/ to keep that match. The call comes after all adds, so the
         // registry gets the complete set of 35 in one step, and new server paths belong with the
         // add calls above.
         DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara(
        		 "sshs",
                 dispDeviceAttrParaSet);
    }
}
