/*
 * Builds a fixed list of SNMP attribute paths and passes it, under the key "snmp", to the shared
 * DeviceReplyLogMgr instance, which the class comment calls the reply-log filter table. The single
 * method fills a fresh local list in a fixed order and then hands it over in one call. The class
 * keeps no fields, so every call repeats the whole hand-off with an equal list. Each path is a
 * slash-separated chain whose first segment is the module name and whose last segment is the
 * attribute, with the container levels in between.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * SNMP回显日志过滤表
 *
 */
public class SnmpReplyLogMgr {
	/**
     * 添加需要进行日志打印的属性接口
     */
    public void addDispDeviceAttrPara() {
    	 // A new ArrayList is made on every call, so entries keep the order of the add calls below
    	 // and nothing from an earlier call carries over. The list ends up holding 147 paths,
    	 // grouped as in the device tree: v3 groups, proxy target hosts, proxy rules, local users,
    	 // proxy communities, target hosts, communities, MIB views, notify filter profiles, USM
    	 // users, agent, engine, system, blacklist and notification settings, then the packet,
    	 // USM, MPD, notification and target statistics. Leaf names such as securityLevel or
    	 // aclNumber recur under several parents, and only the full path tells them apart, e.g.
    	 // /snmp/snmpv3Groups/snmpv3Group/securityLevel versus
    	 // /snmp/proxy/rules/rule/securityLevel, or /snmp/proxy/targetHosts/... versus
    	 // /snmp/targetHosts/....
    	 List<String> dispDeviceAttrParaSet = new ArrayList<String>();
         
         //查询关键字 /rootElement/superior/last 意思是: 属性last的上级继承层级 //rootElement/superior下
         
         //属性1，获取"/snmp/snmpv3Groups/snmpv3Group/groupName"
         dispDeviceAttrParaSet.add("/snmp/snmpv3Groups/snmpv3Group/groupName");
         //属性2，获取"/snmp/snmpv3Groups/snmpv3Group/securityLevel"
         dispDeviceAttrParaSet.add("/snmp/snmpv3Groups/snmpv3Group/securityLevel");
         //属性3，获取"/snmp/snmpv3Groups/snmpv3Group/notifyViewName"
         dispDeviceAttrParaSet.add("/snmp/snmpv3Groups/snmpv3Group/notifyViewName");
         //属性4，获取"/snmp/snmpv3Groups/snmpv3Group/aclNumber"
         dispDeviceAttrParaSet.add("/snmp/snmpv3Groups/snmpv3Group/aclNumber");
         
         //属性5，获取"/snmp/proxy/targetHosts/targetHost/targetName"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/targetName");
         //属性6，获取"/snmp/proxy/targetHosts/targetHost/domain"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/domain");
         //属性7，获取"/snmp/proxy/targetHosts/targetHost/address"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/address");
         //属性8，获取"/snmp/proxy/targetHosts/targetHost/timeout"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/timeout");
         //属性9，获取"/snmp/proxy/targetHosts/targetHost/vpnInstanceName"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/vpnInstanceName");
         //属性10，获取"/snmp/proxy/targetHosts/targetHost/portNumber"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/portNumber");
         //属性11，获取"/snmp/proxy/targetHosts/targetHost/securityModel"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/securityModel");
         //属性12，获取"/snmp/proxy/targetHosts/targetHost/securityNameV3"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/securityNameV3");
         //属性13，获取"/snmp/proxy/targetHosts/targetHost/securityLevel"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/securityLevel");
         //属性14，获取"/snmp/proxy/targetHosts/targetHost/interface-name"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/interface-name");
         //属性15，获取"/snmp/proxy/targetHosts/targetHost/isPublicNet"
         dispDeviceAttrParaSet.add("/snmp/proxy/targetHosts/targetHost/isPublicNet");
         
         //属性16，获取"/snmp/proxy/rules/rule/proxyName"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/proxyName");
         //属性17，获取"/snmp/proxy/rules/rule/type"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/type");
         //属性18，获取"/snmp/proxy/rules/rule/remoteEngineID"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/remoteEngineID");
         //属性19，获取"/snmp/proxy/rules/rule/targetHostName"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/targetHostName");
         //属性20，获取"/snmp/proxy/rules/rule/securityNameV3"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/securityNameV3");
         //属性21，获取"/snmp/proxy/rules/rule/securityModel"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/securityModel");
         //属性22，获取"/snmp/proxy/rules/rule/securityLevel"
         dispDeviceAttrParaSet.add("/snmp/proxy/rules/rule/securityLevel");
         
         //属性23，获取"/snmp/localUsers/localUser/userName"
         dispDeviceAttrParaSet.add("/snmp/localUsers/localUser/userName");
         //属性24，获取"/snmp/localUsers/localUser/authProtocol"
         dispDeviceAttrParaSet.add("/snmp/localUsers/localUser/authProtocol");
         //属性25，获取"/snmp/localUsers/localUser/privProtocol"
         dispDeviceAttrParaSet.add("/snmp/localUsers/localUser/privProtocol");
         //属性26，获取"/snmp/localUsers/localUser/activeStatus"
         dispDeviceAttrParaSet.add("/snmp/localUsers/localUser/activeStatus");
         //属性27，获取"/snmp/localUsers/localUser/leftLockTime"
         dispDeviceAttrParaSet.add("/snmp/localUsers/localUser/leftLockTime");
         
         //属性28，获取"/snmp/proxy/communitys/community/remoteEngineID"
         dispDeviceAttrParaSet.add("/snmp/proxy/communitys/community/remoteEngineID");
         //属性29，获取"/snmp/proxy/communitys/community/acl"
         dispDeviceAttrParaSet.add("/snmp/proxy/communitys/community/acl");
         //属性30，获取"/snmp/proxy/communitys/community/aliasName"
         dispDeviceAttrParaSet.add("/snmp/proxy/communitys/community/aliasName");
         
         //属性31，获取"/snmp/targetHosts/targetHost/nmsName"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/nmsName");
         //属性32，获取"/snmp/targetHosts/targetHost/domain"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/domain");
         //属性33，获取"/snmp/targetHosts/targetHost/address"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/address");
         //属性34，获取"/snmp/targetHosts/targetHost/targetInformTimeout"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/targetInformTimeout");
         //属性35，获取"/snmp/targetHosts/targetHost/targetInformResendTimes"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/targetInformResendTimes");
         //属性36，获取"/snmp/targetHosts/targetHost/notifyType"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/notifyType");
         //属性37，获取"/snmp/targetHosts/targetHost/vpnInstanceName"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/vpnInstanceName");
         //属性38，获取"/snmp/targetHosts/targetHost/portNumber"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/portNumber");
         //属性39，获取"/snmp/targetHosts/targetHost/securityModel"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/securityModel");
         //属性40，获取"/snmp/targetHosts/targetHost/securityNameV3"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/securityNameV3");
         //属性41，获取"/snmp/targetHosts/targetHost/securityLevel"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/securityLevel");
         //属性42，获取"/snmp/targetHosts/targetHost/private-netmanager"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/private-netmanager");
         //属性43，获取"/snmp/targetHosts/targetHost/isPublicNet"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/isPublicNet");
         //属性44，获取"/snmp/targetHosts/targetHost/ext-vb"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/ext-vb");
         //属性45，获取"/snmp/targetHosts/targetHost/notifyFltrPrName"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/notifyFltrPrName");
         //属性46，获取"/snmp/targetHosts/targetHost/retriesNum"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/retriesNum");
         //属性47，获取"/snmp/targetHosts/targetHost/pendingNum"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/pendingNum");
         //属性48，获取"/snmp/targetHosts/targetHost/sentNum"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/sentNum");
         //属性49，获取"/snmp/targetHosts/targetHost/droppedNum"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/droppedNum");
         //属性50，获取"/snmp/targetHosts/targetHost/failedNum"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/failedNum");
         //属性51，获取"/snmp/targetHosts/targetHost/confirmedNum"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/confirmedNum");
         //属性52，获取"/snmp/targetHosts/targetHost/interface-name"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/interface-name");
         //属性53，获取"/snmp/targetHosts/targetHost/isNeedHeartBeat"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/isNeedHeartBeat");
         //属性54，获取"/snmp/targetHosts/targetHost/heartBeatTime"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/heartBeatTime");
         //属性55，获取"/snmp/targetHosts/targetHost/status"
         dispDeviceAttrParaSet.add("/snmp/targetHosts/targetHost/status");
         
         //属性56，获取"/snmp/communitys/community/accessRight"
         dispDeviceAttrParaSet.add("/snmp/communitys/community/accessRight");
         //属性57，获取"/snmp/communitys/community/mibViewName"
         dispDeviceAttrParaSet.add("/snmp/communitys/community/mibViewName");
         //属性58，获取"/snmp/communitys/community/aclNumber"
         dispDeviceAttrParaSet.add("/snmp/communitys/community/aclNumber");
         //属性59，获取"/snmp/communitys/community/aliasName"
         dispDeviceAttrParaSet.add("/snmp/communitys/community/aliasName");
         
         //属性60，获取"/snmp/mibViews/mibView/viewName"
         dispDeviceAttrParaSet.add("/snmp/mibViews/mibView/viewName");
         //属性61，获取"/snmp/mibViews/mibView/subtree"
         dispDeviceAttrParaSet.add("/snmp/mibViews/mibView/subtree");
         //属性62，获取"/snmp/mibViews/mibView/type"
         dispDeviceAttrParaSet.add("/snmp/mibViews/mibView/type");
         
         //属性63，获取"/snmp/notifyFltrPrs/notifyFltrPr/profileName"
         dispDeviceAttrParaSet.add("/snmp/notifyFltrPrs/notifyFltrPr/profileName");
         //属性64，获取"/snmp/notifyFltrPrs/notifyFltrPr/subtree"
         dispDeviceAttrParaSet.add("/snmp/notifyFltrPrs/notifyFltrPr/subtree");
         //属性65，获取"/snmp/notifyFltrPrs/notifyFltrPr/type"
         dispDeviceAttrParaSet.add("/snmp/notifyFltrPrs/notifyFltrPr/type");
         
         //属性66，获取"/snmp/usmUsers/usmUser/userName"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/userName");
         //属性67，获取"/snmp/usmUsers/usmUser/remoteEngineID"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/remoteEngineID");
         //属性68，获取"/snmp/usmUsers/usmUser/engineID"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/engineID");
         //属性69，获取"/snmp/usmUsers/usmUser/groupName"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/groupName");
         //属性70，获取"/snmp/usmUsers/usmUser/authProtocol"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/authProtocol");
         //属性71，获取"/snmp/usmUsers/usmUser/privProtocol"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/privProtocol");
         //属性72，获取"/snmp/usmUsers/usmUser/aclNumber"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/aclNumber");
         //属性73，获取"/snmp/usmUsers/usmUser/activeStatus"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/activeStatus");
         //属性74，获取"/snmp/usmUsers/usmUser/leftLockTime"
         dispDeviceAttrParaSet.add("/snmp/usmUsers/usmUser/leftLockTime");
         
         //属性75，获取"/snmp/agentCfg/agentEnable"
         dispDeviceAttrParaSet.add("/snmp/agentCfg/agentEnable");
         
         //属性76，获取"/snmp/engine/version"
         dispDeviceAttrParaSet.add("/snmp/engine/version");
         //属性77，获取"/snmp/engine/engineID"
         dispDeviceAttrParaSet.add("/snmp/engine/engineID");
         //属性78，获取"/snmp/engine/engineMaxMessageSize"
         dispDeviceAttrParaSet.add("/snmp/engine/engineMaxMessageSize");
         
         //属性79，获取"/snmp/systemCfg/trapSourceInterfaceName"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/trapSourceInterfaceName");
         //属性80，获取"/snmp/systemCfg/informTimeout"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/informTimeout");
         //属性81，获取"/snmp/systemCfg/informResendTimes"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/informResendTimes");
         //属性82，获取"/snmp/systemCfg/informPendNumber"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/informPendNumber");
         //属性83，获取"/snmp/systemCfg/snmpPacketPriority"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/snmpPacketPriority");
         //属性84，获取"/snmp/systemCfg/trapPacketPriority"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/trapPacketPriority");
         //属性85，获取"/snmp/systemCfg/snmpListenPort"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/snmpListenPort");
         //属性86，获取"/snmp/systemCfg/trapListenPort"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/trapListenPort");
         //属性87，获取"/snmp/systemCfg/acl"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/acl");
         //属性88，获取"/snmp/systemCfg/communityComplexityCheck"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/communityComplexityCheck");
         //属性89，获取"/snmp/systemCfg/usmUserComplexityCheck"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/usmUserComplexityCheck");
         //属性90，获取"/snmp/systemCfg/extErrCodeEnable"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/extErrCodeEnable");
         //属性91，获取"/snmp/systemCfg/setCacheEnable"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/setCacheEnable");
         //属性92，获取"/snmp/systemCfg/localUserComplexityCheck"
         dispDeviceAttrParaSet.add("/snmp/systemCfg/localUserComplexityCheck");
         
         //属性93，获取"/snmp/blackListCfg/blockIpEnable"
         dispDeviceAttrParaSet.add("/snmp/blackListCfg/blockIpEnable");
         //属性94，获取"/snmp/blackListCfg/blockUserEnable"
         dispDeviceAttrParaSet.add("/snmp/blackListCfg/blockUserEnable");
         //属性95，获取"/snmp/blackListCfg/blockUserFailureCount"
         dispDeviceAttrParaSet.add("/snmp/blackListCfg/blockUserFailureCount");
         //属性96，获取"/snmp/blackListCfg/blockUserPeriod"
         dispDeviceAttrParaSet.add("/snmp/blackListCfg/blockUserPeriod");
         //属性97，获取"/snmp/blackListCfg/blockUserReactiveTime"
         dispDeviceAttrParaSet.add("/snmp/blackListCfg/blockUserReactiveTime");
         
         //属性98，获取"/snmp/notificationCfg/notificationLogEnable"
         dispDeviceAttrParaSet.add("/snmp/notificationCfg/notificationLogEnable");
         //属性99，获取"/snmp/notificationCfg/notificationGlobalAgeOut"
         dispDeviceAttrParaSet.add("/snmp/notificationCfg/notificationGlobalAgeOut");
         //属性100，获取"/snmp/notificationCfg/notificationGlobalLimit"
         dispDeviceAttrParaSet.add("/snmp/notificationCfg/notificationGlobalLimit");
         
         //属性101，获取"/snmp/snmpStats/inPkts"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inPkts");
         //属性102，获取"/snmp/snmpStats/outPkts"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outPkts");
         //属性103，获取"/snmp/snmpStats/inBadVersions"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inBadVersions");
         //属性104，获取"/snmp/snmpStats/inBadCommuintyNames"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inBadCommuintyNames");
         //属性105，获取"/snmp/snmpStats/inBadCommunityUsesr"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inBadCommunityUsesr");
         //属性106，获取"/snmp/snmpStats/inASNParseErrs"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inASNParseErrs");
         //属性107，获取"/snmp/snmpStats/inTooBigs"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inTooBigs");
         //属性108，获取"/snmp/snmpStats/inNoSuchNames"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inNoSuchNames");
         //属性109，获取"/snmp/snmpStats/inBadValues"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inBadValues");
         //属性110，获取"/snmp/snmpStats/inReadOnlys"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inReadOnlys");
         //属性111，获取"/snmp/snmpStats/inGenErrs"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inGenErrs");
         //属性112，获取"/snmp/snmpStats/inTotalReqVars"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inTotalReqVars");
         //属性113，获取"/snmp/snmpStats/inTotalSetVars"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inTotalSetVars");
         //属性114，获取"/snmp/snmpStats/inGetRequests"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inGetRequests");
         //属性115，获取"/snmp/snmpStats/inGetNexts"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inGetNexts");
         //属性116，获取"/snmp/snmpStats/inSetRequests"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inSetRequests");
         //属性117，获取"/snmp/snmpStats/inGetResponses"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inGetResponses");
         //属性118，获取"/snmp/snmpStats/inTraps"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inTraps");
         //属性119，获取"/snmp/snmpStats/outTooBigs"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outTooBigs");
         //属性120，获取"/snmp/snmpStats/outNoSuchNames"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outNoSuchNames");
         //属性121，获取"/snmp/snmpStats/outBadValues"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outBadValues");
         //属性122，获取"/snmp/snmpStats/outGenErrs"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outGenErrs");
         //属性123，获取"/snmp/snmpStats/outGetRequests"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outGetRequests");
         //属性124，获取"/snmp/snmpStats/outGetNexts"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outGetNexts");
         //属性125，获取"/snmp/snmpStats/outSetRequests"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outSetRequests");
         //属性126，获取"/snmp/snmpStats/outGetResponses"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outGetResponses");
         //属性127，获取"/snmp/snmpStats/outTraps"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outTraps");
         //属性128，获取"/snmp/snmpStats/silentDrops"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/silentDrops");
         //属性129，获取"/snmp/snmpStats/inGetBulks"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inGetBulks");
         //属性130，获取"/snmp/snmpStats/outGetBulks"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/outGetBulks");
         //属性131，获取"/snmp/snmpStats/inInforms"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inInforms");
         //属性132，获取"/snmp/snmpStats/inProxyPkts"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/inProxyPkts");
         //属性133，获取"/snmp/snmpStats/proxyDrops"
         dispDeviceAttrParaSet.add("/snmp/snmpStats/proxyDrops");
         
         //属性134，获取"/snmp/usmStats/unknownUserName"
         dispDeviceAttrParaSet.add("/snmp/usmStats/unknownUserName");
         //属性135，获取"/snmp/usmStats/wrongDigests"
         dispDeviceAttrParaSet.add("/snmp/usmStats/wrongDigests");
         //属性136，获取"/snmp/usmStats/unsupportSecLevels"
         dispDeviceAttrParaSet.add("/snmp/usmStats/unsupportSecLevels");
         //属性137，获取"/snmp/usmStats/notInTmWindows"
         dispDeviceAttrParaSet.add("/snmp/usmStats/notInTmWindows");
         //属性138，获取"/snmp/usmStats/unknownEngineIDs"
         dispDeviceAttrParaSet.add("/snmp/usmStats/unknownEngineIDs");
         //属性139，获取"/snmp/usmStats/decryptionErrorss"
         dispDeviceAttrParaSet.add("/snmp/usmStats/decryptionErrorss");
         
         //属性140，获取"/snmp/mpdStats/unknownSecModel"
         dispDeviceAttrParaSet.add("/snmp/mpdStats/unknownSecModel");
         //属性141，获取"/snmp/mpdStats/invalidMsgs"
         dispDeviceAttrParaSet.add("/snmp/mpdStats/invalidMsgs");
         //属性142，获取"/snmp/mpdStats/unknownPDUHandl"
         dispDeviceAttrParaSet.add("/snmp/mpdStats/unknownPDUHandl");
         
         //属性143，获取"/snmp/notificationStats/totalNotificationsLogged"
         dispDeviceAttrParaSet.add("/snmp/notificationStats/totalNotificationsLogged");
         //属性144，获取"/snmp/notificationStats/totalNotificationsBumped"
         dispDeviceAttrParaSet.add("/snmp/notificationStats/totalNotificationsBumped");
         //属性145，获取"/snmp/notificationStats/totalLogEntries"
         dispDeviceAttrParaSet.add("/snmp/notificationStats/totalLogEntries");
         
         //属性146，获取"/snmp/targetStats/unAvailContexts"
         dispDeviceAttrParaSet.add("/snmp/targetStats/unAvailContexts");
         //属性147，获取"/snmp/targetStats/unknownContexts"
         dispDeviceAttrParaSet.add("/snmp/targetStats/unknownContexts");
         
         // The hand-off comes only after every add, so the registry gets the complete list of 147
         // in one step, and a new SNMP path belongs among the add calls above this line. The first
         // argument "snmp" is the same string as the first segment of every path in the list, so a
         // new path should start with /snmp/ to keep that match. Each segment, letter case and
         // spelling included, reaches the registry exactly as written, because nothing here
         // rewrites, checks or removes duplicates from the strings.
         DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara(
                 "snmp",
                 dispDeviceAttrParaSet);
    }
}
