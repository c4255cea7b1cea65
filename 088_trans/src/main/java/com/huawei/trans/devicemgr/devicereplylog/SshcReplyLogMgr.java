/*
 * Builds the list of SSH client attribute paths and passes it, under the key "sshc", to the shared
 * DeviceReplyLogMgr instance in a single call. The method fills a fresh local list each time and
 * the class keeps nothing between calls, so calling it again repeats the same hand-off with an
 * equal list of strings.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * SSH Client回显属性过滤表
 * 
 */
public class SshcReplyLogMgr {
	/**
     * 添加需要进行日志打印的属性接口
     */
    public void addDispDeviceAttrPara() {
    	 // Holds 27 paths in insertion order, in four groups: key settings per server, client
    	 // session and source settings, cipher algorithm switches and HMAC algorithm switches.
    	 // Segment case is kept as written, so SrcInterface and SrcIpv4Addr begin with a capital
    	 // while scpSrcInterface and scpSrcIpv4Addr do not. Each string is handed over unchanged.
    	 List<String> dispDeviceAttrSet = new ArrayList<String>();
         
         //查询关键字 /rootElement/superior/last 意思是: 属性last的上级继承层级 //rootElement/superior下
         
         //属性1，获取"/sshc/sshCliKeyCfgs/sshCliKeyCfg/serverName"
         dispDeviceAttrSet.add("/sshc/sshCliKeyCfgs/sshCliKeyCfg/serverName");
         //属性2，获取"/sshc/sshCliKeyCfgs/sshCliKeyCfg/keyName"
         dispDeviceAttrSet.add("/sshc/sshCliKeyCfgs/sshCliKeyCfg/keyName");
         //属性3，获取"/sshc/sshCliKeyCfgs/sshCliKeyCfg/pubKeyType"
         dispDeviceAttrSet.add("/sshc/sshCliKeyCfgs/sshCliKeyCfg/pubKeyType");
         //属性4，获取"/sshc/sshCliKeyCfgs/sshCliKeyCfg/state"
         dispDeviceAttrSet.add("/sshc/sshCliKeyCfgs/sshCliKeyCfg/state");
         
         //属性5，获取"/sshc/sshClient/keepAliveTime"
         dispDeviceAttrSet.add("/sshc/sshClient/keepAliveTime");
         //属性6，获取"/sshc/sshClient/keepAliveCount"
         dispDeviceAttrSet.add("/sshc/sshClient/keepAliveCount");
         //属性7，获取"/sshc/sshClient/firstTimeEnable"
         dispDeviceAttrSet.add("/sshc/sshClient/firstTimeEnable");
         //属性8，获取"/sshc/sshClient/SrcInterface"
         dispDeviceAttrSet.add("/sshc/sshClient/SrcInterface");
         //属性9，获取"/sshc/sshClient/SrcIpv4Addr"
         dispDeviceAttrSet.add("/sshc/sshClient/SrcIpv4Addr");
         //属性10，获取"/sshc/sshClient/vpnInstanceName"
         dispDeviceAttrSet.add("/sshc/sshClient/vpnInstanceName");
         //属性11，获取"/sshc/sshClient/scpSrcInterface"
         dispDeviceAttrSet.add("/sshc/sshClient/scpSrcInterface");
         //属性12，获取"/sshc/sshClient/scpSrcIpv4Addr"
         dispDeviceAttrSet.add("/sshc/sshClient/scpSrcIpv4Addr");
         //属性13，获取"/sshc/sshClient/scpVpnInstanceName"
         dispDeviceAttrSet.add("/sshc/sshClient/scpVpnInstanceName");
         
         //属性14，获取"/sshc/sshCCipherAlg/descbc"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/descbc");
         //属性15，获取"/sshc/sshCCipherAlg/des3cbc"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/des3cbc");
         //属性16，获取"/sshc/sshCCipherAlg/aes128cbc"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/aes128cbc");
         //属性17，获取"/sshc/sshCCipherAlg/aes256cbc"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/aes256cbc");
         //属性18，获取"/sshc/sshCCipherAlg/aes128ctr"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/aes128ctr");
         //属性19，获取"/sshc/sshCCipherAlg/aes256ctr"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/aes256ctr");
         //属性20，获取"/sshc/sshCCipherAlg/arcfour128"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/arcfour128");
         //属性21，获取"/sshc/sshCCipherAlg/arcfour256"
         dispDeviceAttrSet.add("/sshc/sshCCipherAlg/arcfour256");
         
         //属性22，获取"/sshc/sshCHMacAlg/md5"
         dispDeviceAttrSet.add("/sshc/sshCHMacAlg/md5");
         //属性23，获取"/sshc/sshCHMacAlg/md596"
         dispDeviceAttrSet.add("/sshc/sshCHMacAlg/md596");
         //属性24，获取"/sshc/sshCHMacAlg/sha1"
         dispDeviceAttrSet.add("/sshc/sshCHMacAlg/sha1");
         //属性25，获取"/sshc/sshCHMacAlg/sha196"
         dispDeviceAttrSet.add("/sshc/sshCHMacAlg/sha196");
         //属性26，获取"/sshc/sshCHMacAlg/sha2256"
         dispDeviceAttrSet.add("/sshc/sshCHMacAlg/sha2256");
         //属性27，获取"/sshc/sshCHMacAlg/sha225696"
         dispDeviceAttrSet.add("/sshc/sshCHMacAlg/sha225696");
         
         // Runs after the last add, so the full list of 27 goes over at once, and new client paths
         // belong among the add calls above. The key "sshc" equals the first segment of every path
         // in the list, which keeps the module name and the roots of its entries the same; a new
         // path should start with /sshc/ to keep that match.
         DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara(
        		 "sshc",
                 dispDeviceAttrSet);
    }
}
