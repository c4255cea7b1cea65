/*
 * Checks whether a caller may run a command on an object and returns an int code: IM_SUCCESS (0)
 * when the call is allowed, otherwise an error code. The token path, checkRight(String,
 * IMapRight), sends one ASN request through the message proxy and maps the reply in parseResponse.
 * The user-ID paths take a batch of ASN right entries and fetch each user's roles by REST through
 * getUserInfoByUserID. They then ask a REST authorisation service either for a global operation
 * right (GET) or for a right on one device (PUT with the device FDN). Both batch loops stop at the
 * first entry that is not granted.
 */
package com.huawei.commextend.frameutil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.commextend.frameutil.asn.AsnSMRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsnSMRightCheckReqSeqOf;
import com.huawei.commextend.frameutil.asn.AsnSMRightInfo;
import com.huawei.commextend.frameutil.asn.AsniMapRight;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckReqSeqOf;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckRsp;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.UserInfo;
import com.huawei.wrap.WrapUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceRightCheck {
    
    // 鉴权失败返回码
    public static final int SECU_ERR_RIGHT_CHECK_FAIL = 76546017;
    
    // token超时或无效token
    public static final int SECU_ERR_INVALIDTOKEN_ERROR = 76541952;
    
    // 鉴权成功返回码
    public static final int IM_SUCCESS = 0;
    
    // 通信失败返回码
    public static final int SECU_ERR_COMMUNICATE_FAIL = -1;
    
    // IMAP接口权限校验
    private static final int IMAP_INTERFACE_RIGHT_CHECK = 0x48B;
    
    // 安全模块ProcId
    private static final char SECURITY_PROCID = 0x34;
    
    // um模块ProcId
    private static final char PROC_ID_UM = 0XBCE;

    // NMS操作对象类型id
    private static final int NMS_ACCESSRIGHT = 201;
    
    // 解码失败
    private static final int SECU_ERR_ASN_DECODE_ERROR = 76546044;
    
    // 宽松权限验证通过的权限
    private static final int PERMISSIVE_RIGHT = 1;
    
    // 1.0 ONE ID 范围:0x3E0000-0x3F7FFF
    private static final int ONEID_LOWER = 4063232;
    
    private static final int ONEID_UPPER = 4161535;
    
    // 2.0 ONE ID 范围:0x0E000000-0x0EFFFFF0
    private static final int ONEID_LOWER2 = 234881024;
    
    private static final int ONEID_UPPER2 = 251658224;
    
    // 日志
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceRightCheck.class.getName());

    /**
     * 检查此调用有权限
     * 
     * @param token 令牌
     * @param iMapRight 此调用请求的类型、id、命令字等
     * @return 0 成功
     */
    public static int checkRight(String token, IMapRight iMapRight) {
        // The token check always goes through the message proxy; the REST checks are reached only
        // through the two user-ID methods.
        return checkRightImap(token, iMapRight);
    }
    
    /**
     * checkRght description: 检查此调用有权限 by userID
     */
    private static int checkRight(int cmdCode, int otid, int ostid, Map<Integer,String> roles)
    {
        // The result stays SECU_ERR_RIGHT_CHECK_FAIL unless the service answers 200 with the body
        // true, in any case. A null reply, another status, another body or an exception all leave
        // it as failure.
        int result = SECU_ERR_RIGHT_CHECK_FAIL;
        String prefix = "EMS";
        String dotSep=".";
        String underlineSep="_";
        String roleSeq="&";
        String soTypeStr="";
        // otid NMS_ACCESSRIGHT (201) selects the APP object type, and every other otid selects MO.
        if(NMS_ACCESSRIGHT == otid)
        {
            soTypeStr = "APP";  //对于http请求：数据库中NMS的操作对象为EMS.APP, XML中数据处理
        }
        else
        {
            soTypeStr = "MO";
        }
        
        String accName = String.valueOf(cmdCode);
        String socalssName = otid+underlineSep+ostid;
        // The access name has the form EMS.<type>.<otid>_<ostid>.<cmdCode>. For cmdCode 5, otid
        // 202 and ostid 3 it is EMS.MO.202_3.5; with otid 201 it is EMS.APP.201_3.5.
        String cloudSOPAcc = prefix+dotSep+soTypeStr+dotSep+socalssName+dotSep+accName;
        
        // Role IDs are joined with & in the map's key order: keys 1 and 2 give "&1&2", which
        // becomes "1&2" once the leading separator is cut.
        Iterator<Integer> iter = roles.keySet().iterator();
        StringBuffer strRolesBuf =new StringBuffer("");
        while(iter.hasNext())
        {
            Integer roleid = iter.next();            
            strRolesBuf.append(roleSeq);
            strRolesBuf.append(roleid);            
        }
        String strRoles = strRolesBuf.toString();
        // Drops the leading "&". An empty role map makes the string empty, so a user with no
        // roles gets the failure code.
        if (strRoles.isEmpty())
        {
            LOGGER.error("checkRight role map is empty");
            return result;
        }
        strRoles = strRoles.substring(roleSeq.length());
        
        // 形如 /rest/plat/priv/v1/operations/auth/global/EMS.MO.202_KPIQuery_KPIRealtimeQueryByObjectIDs/1&2&33001
        String url =WrapUtil.getIRBaseURL()+ "/rest/plat/priv/v1/operations/auth/global"; 
        // For the example above the request goes to the base URL plus
        // /rest/plat/priv/v1/operations/auth/global/EMS.MO.202_3.5/1&2.
        url = url+"/"+cloudSOPAcc+"/"+strRoles;
        
        LOGGER.info("checkRight send url is {}",url);
        
        try
        {
            // 发送HTTP请求
            IRWebResponse response = IRWebClient.get(url, null);
            if(response == null)
            {
                LOGGER.error("checkRight get response from cloudsop is null");
                return result;
            }
            
            if(response.getStatusLine().getStatusCode() != 200)
            {
                LOGGER.error("checkRight get response from cloudsop failed and response satuts is {}",response.getStatusLine().getStatusCode());
                return result;
            }
            
            String verifyStr = response.getContent();
            
            LOGGER.info("checkRight get response is {}", verifyStr);
            
            if (verifyStr.compareToIgnoreCase("true") == 0)
            {
                result = 0;
            } 
        }
        catch(Exception e)
        {
            LOGGER.error("checkRight get response from cloudsop exception",e);            
        }
        
        return result;        
    }
    
    /**
     * 
     * Description: 通过消息代理校验IMAP接口权限
     *
     */
    private static int checkRightImap(String token, IMapRight iMapRight)
    {
        // 判断token是否为null
        if(null == token)
        {
            // A null token is reported as an invalid token before any message is built.
            LOGGER.error("check right failed: token is null");
            return SECU_ERR_INVALIDTOKEN_ERROR;
        }
        
        // 判断请求的权限信息是否为null
        if(null == iMapRight)
        {
            LOGGER.error("check right failed: iMapRight is null");
            return SECU_ERR_RIGHT_CHECK_FAIL;
        }

        int cmdCode = iMapRight.getCmdid();
        
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(IMAP_INTERFACE_RIGHT_CHECK);
        // 云环境发给UM模块，否则发给安全模块
        msgHead.receiverProcID = WrapUtil.isCloudSOPEnv() ? PROC_ID_UM :SECURITY_PROCID;
        // The receiver module follows the same environment test as the process ID: 1 for the UM
        // module, 0 for the security module.
        msgHead.receiverModule = WrapUtil.isCloudSOPEnv() ? (byte)1 : (byte)0;
        
        // 构造请求对象
        AsniMapRightCheckReq req = new AsniMapRightCheckReq();
        req.token = token.getBytes(StandardCharsets.UTF_8);
        
        AsniMapRightCheckReqSeqOf rightList = new AsniMapRightCheckReqSeqOf();
        // The request carries exactly one right, so parseResponse reads only the first entry of
        // the reply list.
        rightList.add(convertIMapRightToAsn(iMapRight));
        
        req.rightList = rightList;
        
        // 发送通信请求和等待响应
        IProxyService proxyService = MsgProxy.getProxyService(Configuration.getInstance().getDefaultProcessInfo());
        
        AsniMapRightCheckRsp rsp = new AsniMapRightCheckRsp();
        // sendMessage fills rsp in place. Any non-zero return is reported as
        // SECU_ERR_COMMUNICATE_FAIL (-1), and the reply is then not read.
        int nRetCode = proxyService.sendMessage(msgHead, req, rsp);
        
        if(0 != nRetCode)
        {
            LOGGER.error("communicate failed: cmdCode = {}, errorcode = {},check right cmdCode = {}", IMAP_INTERFACE_RIGHT_CHECK, nRetCode, cmdCode);
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        return parseResponse(rsp, cmdCode);
    }
    
    /**
     * 
     * 将IMapRight转换为ASN权限对象
     *
     */
    private static AsniMapRight convertIMapRightToAsn(IMapRight iMapRight)
    {
        // Each int is widened to a BigInteger for the ASN fields, and negative values keep their
        // sign.
        AsniMapRight asn = new AsniMapRight();
        asn.oid = BigInteger.valueOf(iMapRight.getOid());
        asn.ostid = BigInteger.valueOf(iMapRight.getOstid());
        asn.otid = BigInteger.valueOf(iMapRight.getOtid());
        asn.cmdid = BigInteger.valueOf(iMapRight.getCmdid());
        return asn;
    }

    /**
     * 
     * Description:解析响应结果
     *
     */
    private static int parseResponse(AsniMapRightCheckRsp rsp, int cmdCode)
    {
        // A non-zero result goes back to the caller as is, except the ASN decode error, which is
        // folded into SECU_ERR_RIGHT_CHECK_FAIL.
        int result = rsp.result.intValue();
        
        if (IM_SUCCESS != result)
        {
            LOGGER.warn("check right failed: check right cmdCode = {}, errorcode = {}", cmdCode, result);

            // 返回码统一到一个返回值
            if (SECU_ERR_ASN_DECODE_ERROR == result)
            {
                result = SECU_ERR_RIGHT_CHECK_FAIL;
            }

            return result;
        }

        // 判断返回的权限是否是不通过，如果不通过则表示错误码
        if (null != rsp.rightList && !rsp.rightList.isEmpty() && null != rsp.rightList.get(0))
        {
            // Even with result 0, access is granted only when the first returned right equals
            // PERMISSIVE_RIGHT (1). Any other value, an empty or null list, or a null first entry
            // gives SECU_ERR_RIGHT_CHECK_FAIL.
            int right = ((BigInteger)rsp.rightList.get(0)).intValue();

            // 判断是否为宽松权限验证
            if (PERMISSIVE_RIGHT == right)
            {
                return IM_SUCCESS;
            }
            else
            {
                LOGGER.warn("check right failed: check right cmdCode = {},right errorcode = {}", cmdCode, right);
                return SECU_ERR_RIGHT_CHECK_FAIL;
            }
        }

        LOGGER.warn("check right failed: check right cmdCode = {}, errorcode ={}", cmdCode, SECU_ERR_RIGHT_CHECK_FAIL);
        return SECU_ERR_RIGHT_CHECK_FAIL;
    }
    
    /**
     * checkRghtByUserID description: 检查对象类型或子类权限 by userID
     * @param req 请求数据
     */
    public static int checkRightByUserID(AsnSMRightCheckReq req)
    {
        // The result starts as IM_SUCCESS, so an empty right list is granted without any request.
        // Each entry triggers one user lookup and one global authorisation request. The first
        // failing entry's code is returned, and the remaining entries go unchecked.
        int result = IM_SUCCESS;        
        
        AsnSMRightCheckReqSeqOf rightList = req.rightList;
        int num = rightList.size();       
        for (int i=0;i<num; i++)
        {
            AsnSMRightInfo right = (AsnSMRightInfo) rightList.get(i);
            int cmdCode = right.cmdid.intValue();
            int otid = right.otid.intValue();
            int ostid = right.ostid.intValue();
            
            // The user ID is read as an int and widened to long for the lookup.
            UserInfo user = getUserInfoByUserID(right.userid.intValue());
            result =  checkRight(cmdCode, otid, ostid, user.getRoleMap());
            if(result !=IM_SUCCESS)
            {
                break;
            }
        }         
        
        return result;
    }
    
    /**
     * checkDeviceRightByUserID description: 检查对象类型或子类权限 by userID
     * @param req 请求数据
     */
    public static int checkDeviceRightByUserID(AsnSMRightCheckReq req)
    {
        // Same loop and stop rule as checkRightByUserID, so an empty list is granted here too.
        int result = IM_SUCCESS;        
        
        AsnSMRightCheckReqSeqOf rightList = req.rightList;
        int num = rightList.size();       
        for (int i=0; i<num; i++)
        {
            AsnSMRightInfo right = (AsnSMRightInfo) rightList.get(i);
            int cmdCode = right.cmdid.intValue();
            int otid = right.otid.intValue();
            int ostid = right.ostid.intValue();
            int oid = right.oid.intValue();
            
            UserInfo user = getUserInfoByUserID(right.userid.intValue());
            // Unlike the global check, the object ID is passed on as well, so the right is checked
            // for that one device.
            result =  checkDeviceRight(cmdCode, otid, ostid, user.getRoleMap(), oid);
            if(result != IM_SUCCESS)
            {
                break;
            }
        }         
        
        LOGGER.info("checkDeviceRightByUserID return {}", result);
        return result;        
    }
    /**
     * getUserInfoByUserID description:通过restapi使用userid获取角色id
     * 通过提供的url，使用IRclient和IRweb以及web的响应response来获取用户的userinfo；
     * @param  userID 用户的id；
     * @return 用户的userinfo；
     */
    public static UserInfo getUserInfoByUserID(long userID)
    {
        // Fetches the user's ID, type, name and roles from the UAM REST service. Outside the cloud
        // environment, on a null reply or on a non-200 status, an empty UserInfo is returned. A
        // parse error, such as a missing field or a non-numeric userId or role id, is logged, and
        // the object filled so far is returned.
        UserInfo userInfo = new UserInfo();       
        
        if(!WrapUtil.isCloudSOPEnv())
        {
            LOGGER.warn("getUserInfoByUserID not cloud env, return, userID is {}",userID);
            return userInfo;
        }  
        
        String strUserID = String.valueOf(userID);
        // 形如 /rest/plat/uam/v1/_users/10000
        String url =WrapUtil.getIRBaseURL()+ "/rest/plat/uam/v1/_users/"+strUserID;  
        
        IRWebResponse irResponse = null;
        try{
            LOGGER.info("getUserInfoByUserID send url is {}",url);
            // 发送HTTP请求
            irResponse = IRWebClient.get(url, null);
            if(irResponse == null)
            {
                LOGGER.error("getUserInfoByUserID get response from cloudsop is null, return, userID is {}",userID);
                return userInfo;
            }
            
            if (irResponse.getStatusLine().getStatusCode() != 200) 
            {
                LOGGER.error("getUserInfoByUserID failed and resqponse satuts is {}", irResponse.getStatusLine().getStatusCode());
                return userInfo;
            }
            
            String verifyStr = irResponse.getContent();
            
            // 解析verifyStr，得到返回信息
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonObj = objectMapper.readTree(verifyStr);

            userInfo.setUserID(Integer.parseInt(jsonObj.get("userId").asText()));
            userInfo.setType(jsonObj.get("type").asText());
            userInfo.setUserName(jsonObj.get("userName").asText());
            
            // roles is written back to text and parsed again, and every element needs a name and a
            // numeric id. The map's capacity is sized from the length of that text, not from the
            // number of roles.
            String nodes = jsonObj.get("roles").toString();
            Map<Integer,String> role = new HashMap<Integer,String>();
            if(nodes.length()!=0)
            {
                role = new HashMap<Integer,String>(nodes.length());
                JsonNode nodesArray = objectMapper.readTree(nodes);
                for (JsonNode node : nodesArray){
         
                  String name = node.get("name").asText();
                  String id =node.get("id").asText();
                  role.put(Integer.valueOf(id), name);
                }
            }
            
            // The role map is set only after every role has parsed, so a failure in the loop skips
            // setRoleMap.
            userInfo.setRoleMap(role);
            
            LOGGER.info("getUserInfoByUserID add userid is {}", strUserID);
        }
        catch(Exception e)
        {
            LOGGER.error("getUserInfoByUserID userid {} exception", userID,e);
        }
        return userInfo;
        
    }    
    /**
     * checkDeviceRight description: 检查起设备权限 by userID
     * 设备权限的body和url与系统操作权限校验时通的url不一样
     */
    private static int checkDeviceRight(int cmdCode, int otid, int ostid, Map<Integer,String> roles, int oid)
    {
        // Builds the same access name and role string as checkRight, but sends them as a PUT with
        // a JSON body naming one resource. Access is granted only on status 200 with the body
        // [true], in any case.
        int result = SECU_ERR_RIGHT_CHECK_FAIL;
        String prefix = "EMS";
        String sep = ".";
        String underlineSep="_";
        String roleSeq="&";
        String soTypeStr="";
        if(NMS_ACCESSRIGHT == otid)
        {
            soTypeStr = "APP";  //对于http请求：数据库中NMS的操作对象为EMS.APP, XML中数据处理
        }
        else
        {
            soTypeStr = "MO";
        }
        
        String accName = String.valueOf(cmdCode);
        String socalssName = otid+underlineSep+ostid;
        String cloudSOPAcc = prefix+sep+soTypeStr+sep+socalssName+sep+accName;
        
        Iterator<Integer> iter = roles.keySet().iterator();
        StringBuilder strRolesBuf =new StringBuilder();
        while(iter.hasNext())
        {
            Integer roleid = iter.next();            
            strRolesBuf.append(roleSeq);
            strRolesBuf.append(roleid);            
        }
        String strRoles = strRolesBuf.toString();
        // An empty role map gives the failure code, the same as in checkRight.
        if (strRoles.isEmpty())
        {
            LOGGER.error("checkDeviceRight role map is empty");
            return result;
        }
        strRoles = strRoles.substring(roleSeq.length());
        
        // 形如 /rest/plat/priv/v1/operations/auth/1&2?useFdn=true
        String url =WrapUtil.getIRBaseURL()+ "/rest/plat/priv/v1/operations/auth/"; 
        // With roles 1 and 2 the URL ends in /auth/1&2?useFdn=true.
        url = url+strRoles+"?useFdn=true"; 
        
        Map<String,String> header = new HashMap<>(1);
        IRWebResponse response = null;
        try
        {
            
            header.put("Content-Type", "application/json");
            header.put("Accept", "application/json");
            
            // For oid 4063232, cmdCode 5, otid 202 and ostid 3 the body is
            // [{"resId":"ONE=4063232","accessId":"EMS.MO.202_3.5"}].
            String body = String.format("[{\"resId\":\"%s\",\"accessId\":\"%s\"}]", getObjFDNFromResID(oid),cloudSOPAcc);
            // 发送HTTP请求
            response = IRWebClient.put(url, header,body);
            
            LOGGER.info("checkDeviceRight send url is {}, resId is {}, accessId is {}",url, oid,cloudSOPAcc);
            
            if(response == null)
            {
                LOGGER.error("checkDeviceRight get response from cloudsop is null");
                return result;
            }
            
            int statusCode = response.getStatusLine().getStatusCode();            
            if(statusCode == 200)
            {
                String verifyStr = response.getContent();
                LOGGER.info("checkDeviceRight response is {}", verifyStr);
                if(verifyStr.compareToIgnoreCase("[true]") == 0)
                {
                    result = IM_SUCCESS;
                }
            }
            else
            {
                LOGGER.error("checkDeviceRight get response from cloudsop failed and response satuts is {}", statusCode);
               
            }
       
            
            
        }
        catch(Exception e)
        {
            LOGGER.error("checkDeviceRight get response from cloudsop exception", e);            
        }
        
        return result;        
    }
    
    private static String getObjFDNFromResID(int resID) 
    {
        String fdnResID = "";
        // IDs in either ONE ID range become ONE=<id> and all others NE=<id>, so 5000000 gives
        // NE=5000000.
        if (isOneID(resID))
        {
            fdnResID = String.valueOf("ONE=" + resID);
        } 
        else 
        {
            fdnResID = String.valueOf("NE=" + resID);
        }
        return fdnResID;
    }
    
    private static boolean isOneID(int objID)
    {
        if ((objID >= ONEID_LOWER) && (objID <= ONEID_UPPER))
        {
            return true;
        }

        // Both bounds are inclusive, and the first range is tested before the second.
        return (objID >= ONEID_LOWER2) && (objID <= ONEID_UPPER2);
    }
}
