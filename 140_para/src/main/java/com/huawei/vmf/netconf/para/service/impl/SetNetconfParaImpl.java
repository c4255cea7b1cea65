/*
 * Applies NETCONF connection parameters to a list of devices and reports one result code per
 * device. setNetconfPara takes the parameters from a template or from the request. modifyParam
 * then splits the devices into those with stored parameters, which are updated in place and
 * recorded as modifies, and those without, which addCreateRecord turns into creates.
 * getModifiedDevs modifies or creates a session pool for each recorded entry, fills the response
 * and writes an operation log, and sendEventForNetconf then publishes change events.
 * setNetconfParaForTrans is a separate single-IP path that creates and tests a pool before storing
 * parameters. The task field set by setNetconfPara is read later by writeErrorLog, and the handler
 * is created on first use.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.event.client.ObjectEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfResultForMutil;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfResultListForMutil;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfBasePara;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfReqForMutil;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.asn.translator.NetConfParaTranslator;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.para.internal.SetNetconfParaIF;
import com.huawei.vmf.netconf.para.model.NECommuParamDTO;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;
import com.huawei.vmf.netconf.service.ITransportTypeService;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 为设备设置Netconf参数。
 * </p>
 */
public class SetNetconfParaImpl extends AbstractNetConfParaOper implements SetNetconfParaIF
{
    //成功启动界面的事件
    public static final String NETCONF_PARA_SUCCESS_PANEL = "com/huawei/vmf/nemgr/devmgr/devimpl/SetNetconfParaImpl/NETCONFEVENT/PANEL";

    /**默认地址**/
    public static final String DEFAULT_ADDRESS = "0.0.0.0";

    /**
     * Together with DEFAULT_ADDRESS, this marks a device IP that modifyParam logs as invalid; null
     * and empty IPs are treated the same way.
     */
    public static final String LOCAL_HOST_ADDRESS = "127.0.0.1";

    private static final Logger LOG = LoggerFactory.getLogger(SetNetconfParaImpl.class);

    /**
     * 用于存储网元属性中netconf的属性名称
     */
    private static final List<String> NETCONF_PARA_MODIFY_ATTRS = new ArrayList<String>();

    /**
     * Attribute names reported as changed for every modified device; getModifyAttNames works on a
     * copy, so the removals it makes for one request never shrink this shared list.
     */
    static
    {
        NETCONF_PARA_MODIFY_ATTRS.add("userName");
        NETCONF_PARA_MODIFY_ATTRS.add("password");
        NETCONF_PARA_MODIFY_ATTRS.add("port");
        NETCONF_PARA_MODIFY_ATTRS.add("privateKey");
        NETCONF_PARA_MODIFY_ATTRS.add("passwordPhrase");
        NETCONF_PARA_MODIFY_ATTRS.add("authMode");
        NETCONF_PARA_MODIFY_ATTRS.add("loginTimeout");
        NETCONF_PARA_MODIFY_ATTRS.add("responseTimeout");
    }

    /**
     * Created on first use by getNetConfHandler; every session-pool call in this class goes
     * through that getter rather than the field.
     */
    private NetconfCommHandler netConfHandler = null;

    /**
     * Task of the most recent setNetconfPara call; writeErrorLog reads the user ID and client IP
     * for the operation log from it.
     */
    private Task task = null;

    public NetconfCommHandler getNetConfHandler()
    {
        if (null == netConfHandler)
        {
            netConfHandler = new NetconfCommHandler();
        }
        return netConfHandler;
    }

    /**
     * 修改Netconf参数。
     * 
     * @param req
     *            配置请求
     * @param rspLst
     *            返回设备列表
     * @param task
     *            任务
     * @param head
     *            消息头
     */
    @Override
    public void setNetconfPara(AsnNetconfReqForMutil req, AsnConfNetconfResultListForMutil rspLst, Task task,
            MSGHead head)
    {
        // A valid template ID takes precedence, and only the device name and IP are then taken
        // from the request. An invalid ID, a failed query or a missing template all give null, so
        // the full parameter set is decoded from the request instead.
        NetConfPara netconfpara = getNetconfPara(req.iTemplID);
        if (null == netconfpara)
        {
            netconfpara = NetConfParaTranslator.decodeAsnNetconfBasePara(req.oNetconfBasePara);
        }
        else
        {
            netconfpara.setDevName(new String(req.oNetconfBasePara.strDevName, StandardCharsets.UTF_8));
            netconfpara.setDevIP(new String(req.oNetconfBasePara.strDevIP, StandardCharsets.UTF_8));
        }
        this.task = task;
        // The request carries device IDs as BigInteger; intValue keeps only the low 32 bits, so
        // every ID is expected to fit in an int.
        List<Integer> devIDs = new ArrayList<Integer>(req.objList.size());
        for (int i = 0; i < req.objList.size(); i++)
        {
            devIDs.add(((BigInteger) req.objList.get(i)).intValue());
        }
        // 下发设置NETCONF配置
        try
        {
            // If modifyParam throws, one entry with the exception's error code is appended for
            // each requested device, after any entries already added to rspLst.
            modifyParam(netconfpara, devIDs, req, head, rspLst);
        }
        catch (VMFException e)
        {
            LOG.error("Error occurs when setNetconfPara.", e);
            for (Integer devID : devIDs)
            {
                AsnConfNetconfResultForMutil rspTmp = new AsnConfNetconfResultForMutil();
                addRspLst(e.getErrorCode(), devID, rspTmp, rspLst);
            }
        }
    }

    // 根据netconfTemplateId获取netconf参数
    private NetConfPara getNetconfPara(BigInteger netconfTemplateId)
    {
        // A null ID or AsnUtil's invalid marker means no template was chosen; returning null makes
        // the caller decode the parameters from the request.
        if (invalidTmpId(netconfTemplateId))
        {
            LOG.info("netconfTemplateId={}", netconfTemplateId);
            return null;
        }

        NetconfTemplate template = null;
        // A failed query is only logged and then handled like a missing template.
        try
        {
            template = NetconfParaUtil.queryNetconfTemplateById(netconfTemplateId.intValue());
        }
        catch (VMFException e)
        {
            LOG.error("Query netconftemplate by id failed.", e);
        }
        if (template != null)
        {
            return NetconfParaUtil.getParaByTemplate(template);
        }
        return null;
    }

    /**
     * 判断模板ID是否为空或无效值
     * 
     * @param netconfTemplateId
     *            模板ID
     * @return 无效返回true
     */
    private boolean invalidTmpId(BigInteger netconfTemplateId)
    {
        return null == netconfTemplateId || AsnUtil.INVALID_BIGINTEGER_VALUE.equals(netconfTemplateId);
    }

    /**
     * 为设备建立Netconf会话池，通信正常时保存netconf参数
     * 
     * @param ip
     *            设备IP
     * @param para
     *            netconf参数
     * @return 结果码，0表示成功
     */
    @SuppressWarnings("squid:HiddenFieldCheck")
    @Override
    public int setNetconfParaForTrans(String ip, NetConfPara para)
    {
        // A return value of 0 means the pool was created. Any other value skips the test and the
        // storing below and is returned unchanged.
        int result = getNetConfHandler().createSessionPool(ip, para);
        LOG.info("getNetconfhandler().createSessionPool {}", result);

        if (0 == result)
        {
            try
            {
                // The device ID is resolved from the IP. The session-check messages of that
                // device's adapter are then sent over the new pool, and testPoolCommunicate's code
                // becomes the result.
                Integer devId = Activator.getDeviceService().getDevIDByIP(ip);
                AdapterInfo adapterInfo = new AdapterInfo(devId);

                List<MessageTempletInfo> infos =
                    Activator.getMessageTempletService().getSessionCheckMessages(adapterInfo);
                result = getNetConfHandler().testPoolCommunicate(devId, ip, para, infos);
            }
            catch (VMFException e)
            {
                // If the lookups throw, result still holds the pool-creation value of 0, so the
                // parameters are still stored below.
                LOG.warn("getNetconfhandler().testPoolCommunicate {}", result);
            }

        }

        if (0 == result)
        {
            NetConfPara temp = null;
            // 当前端通过“添加设备/保存”按钮进行连接建立时，到这里需添加netconf参数后从接口查询到的para才不为空
            try
            {
                // The stored entry is looked up by the device ID carried in para, not by the ID
                // resolved from the IP above.
                NECommuParamsDTO neCommuParamsDTO =
                    NECommuParamsUtil.queryNetconfParams(Collections.singletonList(para.getDevID()));
                Collection<NetConfPara> paras = NECommuParamsUtil.getNetconfParams(neCommuParamsDTO);
                // Only the first stored entry is considered. With none stored, a new record is
                // added from para.
                temp = paras.isEmpty() ? null : paras.iterator().next();
                if (null == temp)
                {
                    NECommuParamsUtil.sinlgeAddByPara(para);
                }
                else
                {
                    // The stored DTO is updated from para before it is saved.
                    Map<NetConfPara, NECommuParamDTO> paraMap = NECommuParamsUtil.parseMap(neCommuParamsDTO);
                    // The DTO map is parsed from the same query result. The first DTO is
                    // overwritten with para's values and written back.
                    if (!paraMap.isEmpty())
                    {
                        NECommuParamDTO paramDTO = paraMap.values().iterator().next();
                        paramDTO.parseNECommuParamDTO(para);
                        NECommuParamsUtil.batchModify(Collections.singletonList(paramDTO));
                    }
                }
            }
            catch (VMFException e)
            {
                // Storage failures are logged only at debug level; the returned result still
                // reflects only the session outcome.
                LOG.debug("get netconf para error!");
            }
        }

        return result;
    }

    /**
     * Fills rspTmp with the code and device ID and appends it to the response list; every caller
     * passes a freshly created object.
     */
    private void addRspLst(int ret, int neID, AsnConfNetconfResultForMutil rspTmp,
            AsnConfNetconfResultListForMutil rspLst)
    {
        rspTmp.iCode = BigInteger.valueOf(ret);
        rspTmp.iDevID = BigInteger.valueOf(neID);
        rspLst.add(rspTmp);
    }

    /**
     * Copies the request values onto an existing or new parameter object. Password and private key
     * are the exceptions: a null password keeps the destination's password. The passphrase is
     * copied only together with a non-null private key, so a null key keeps both the old key and
     * the old passphrase. Device ID and IP are left for the caller to set.
     */
    private void copy(NetConfPara destPara, NetConfPara srcPara)
    {
        // authMode
        destPara.setAuthMode(srcPara.getAuthMode());
        // loginTimeout
        destPara.setLoginTimeout(srcPara.getLoginTimeout());
        // password
        if (srcPara.getPassword() != null)
        {
            destPara.setPassword(srcPara.getPassword());
        }
        // port
        destPara.setPort(srcPara.getPort());
        // privateKey
        if (srcPara.getPrivateKey() != null)
        {
            destPara.setPrivateKey(srcPara.getPrivateKey());
            destPara.setPasswordPhrase(srcPara.getPasswordPhrase());
        }
        // responseTimeout
        destPara.setResponseTimeout(srcPara.getResponseTimeout());
        // userName
        destPara.setUserName(srcPara.getUserName());

        destPara.setDevName(srcPara.getDevName());
    }

    /**
     * Builds the attribute list passed to record.addModify; it does not affect which values copy
     * writes. With a valid template the full list is returned. Otherwise, an invalid login
     * password drops "password". A private key with an invalid passphrase drops "passwordPhrase".
     * For example, an empty password and no private key give a list without "password" but still
     * with "passwordPhrase".
     */
    private List<String> getModifyAttNames(AsnNetconfReqForMutil req)
    {
        List<String> modifyAttNames = new ArrayList<String>(NETCONF_PARA_MODIFY_ATTRS);
        if (!invalidTmpId(req.iTemplID))
        {
            return modifyAttNames;
        }
        AsnNetconfBasePara asn = req.oNetconfBasePara;
        // 密码不可查询，因此界面设置的密码为空登录密码和私钥密码时，不修改模板参数
        if (NetconfParaUtil.isInvalidPwd(asn.strLoginPwd))
        {
            modifyAttNames.remove("password");
        }
        if (!ArrayUtils.isEmpty(asn.strUsePrivateKey) && NetconfParaUtil.isInvalidPwd(asn.passwordPhrase))
        {
            modifyAttNames.remove("passwordPhrase");
        }
        return modifyAttNames;
    }

    @SuppressWarnings("all")
    private void modifyParam(NetConfPara netconfpara, List<Integer> devIDs, AsnNetconfReqForMutil req, MSGHead head,
            AsnConfNetconfResultListForMutil rspLst) throws VMFException
    {
        // 记录变更
        Context ctx = new Context();
        // The change record collects modifies and creates; getModifiedDevs later walks both lists
        // to update session pools and fill the response.
        IMOChangeRecord<NetConfPara> record = ctx.addChangeRecord(NetConfPara.class);
        Map<NetConfPara, NECommuParamDTO> netConfParaNECommuParamDTOMap = new HashMap<>();
        Map<Integer, NetConfPara> id2ParaMap = new HashMap<>();
        // 从模块中获取网元参数
        getNetConfParasMap(devIDs, id2ParaMap, netConfParaNECommuParamDTOMap);
        List<String> modifyAttNames = getModifyAttNames(req);
        List<NECommuParamDTO> modifyNECommuParams = new ArrayList<>();
        List<Integer> toAddDevIds = new ArrayList<>();
        ITransportTypeService transService = Activator.getTransportTypeService();
        for (int devID : devIDs)
        {
            // Devices the transport service reports through isEQX get a fixed error code and are
            // skipped entirely. When the service is unavailable, this check is not made.
            if (transService != null && transService.isEQX(devID))
            {
                LOG.error("modifyParam NE is qx. devID is {}", devID);
                int result = 1107492890;
                AsnConfNetconfResultForMutil rspTmp = new AsnConfNetconfResultForMutil();
                addRspLst(result, devID, rspTmp, rspLst);
                continue;
            }
            // 获取当前网元的IP
            String ip = Activator.getDeviceService().getDevIPByID(devID);
            // An invalid IP is only logged; the device is still processed, and newPara is given
            // that IP below.
            if (ip == null || "".equals(ip) || DEFAULT_ADDRESS.equals(ip) || LOCAL_HOST_ADDRESS.equals(ip))
            {
                LOG.error("modifyParam devIP invalid.{},{}", devID, ip);
            }
            else
            {
                // When the device's current IP differs from the parameter IP, "devIP" is added to
                // the reported attribute names.
                if (!ip.equals(netconfpara.getDevIP()))
                {
                    modifyAttNames.add("devIP");
                }
            }
            // The stored parameter object is updated in place from the request. The same object is
            // then used as the key to find its DTO, which is refreshed and queued for batchModify.
            if (id2ParaMap.get(devID) != null)
            {
                NetConfPara newPara = id2ParaMap.get(devID);
                copy(newPara, netconfpara);
                newPara.setDevIP(ip);
                newPara.setDevID(devID);
                record.addModify(newPara, modifyAttNames);
                NECommuParamDTO neCommuParamDTO = netConfParaNECommuParamDTOMap.get(newPara);
                neCommuParamDTO.parseNECommuParamDTO(newPara);
                modifyNECommuParams.add(neCommuParamDTO);
            }
            else
            {
                // Devices without stored parameters are handed to addCreateRecord after the loop.
                toAddDevIds.add(devID);
            }
        }

        // 需要修改的统一通过网元通信参数模块保存到数据库
        try
        {
            // A failed batch save is only logged; session pools are still modified and results
            // still reported for these devices.
            NECommuParamsUtil.batchModify(modifyNECommuParams);
        }
        catch (VMFException e)
        {
            LOG.error("Error occurs modifyParam fail", e);
        }
        // 添加不存在于数据库中的netconf参数
        Map<Integer, String> devID2IPaddr = addCreateRecord(netconfpara, rspLst, toAddDevIds, record);
        if (devID2IPaddr.size() > 0)
        {
            NECommuParamsUtil.batchAddByDevIds(devID2IPaddr, netconfpara);
        }

        // Session pools are changed only after the store writes, and this step adds the response
        // entries for modified and created devices.
        List<Pair<Integer, String>> modifiedDevs = getModifiedDevs(req, head, rspLst, record);

        // 发送netconf参数修改事件
        sendEventForNetconf(modifiedDevs);

    }

    /**
     * Indexes the stored parameters by device ID; when two entries share an ID, the later put
     * wins.
     */
    private void getNetConfParasMap(List<Integer> devIDs, Map<Integer, NetConfPara> id2ParaMap,
            Map<NetConfPara, NECommuParamDTO> netConfParaNECommuParamDTOMap)
    {
        try
        {
            NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(devIDs);
            netConfParaNECommuParamDTOMap.putAll(NECommuParamsUtil.parseMap(neCommuParamsDTO));
            if (netConfParaNECommuParamDTOMap.size() > 0)
            {
                netConfParaNECommuParamDTOMap.keySet().forEach(para -> {
                    NetConfPara para1 = id2ParaMap.put(para.getDevID(), para);
                });
            }
        }
        catch (VMFException e)
        {
            LOG.error("Error occurs modifyParam fail", e);
        }
    }

    private Map<Integer, String> addCreateRecord(NetConfPara netconfpara, AsnConfNetconfResultListForMutil rspLst,
            List<Integer> modifyDevIDs, IMOChangeRecord<NetConfPara> context) throws VMFException
    {
        int result = 0;
        Map<Integer, String> devID2IPaddr = new HashMap<Integer, String>();
        for (Integer devID : modifyDevIDs)
        {
            String devIP = netconfpara.getDevIP();
            // 前台未刷新IP的格式为"devID_IP,devID_IP"
            if (devIP != null && !"".equals(devIP))
            {
                try
                {
                    String devID2IPs[] = devIP.split(",");
                    for (String devIDToIP : devID2IPs)
                    {
                        // A pair without "_" is ignored. A non-numeric ID throws out of the loop,
                        // so pairs after it are not parsed, while pairs parsed before it stay in
                        // the map.
                        String devID2IP[] = devIDToIP.split("_");
                        if (devID2IP.length > 1)
                        {
                            devID2IPaddr.put(Integer.parseInt(devID2IP[0]), devID2IP[1]);
                        }
                    }
                }
                catch (NumberFormatException e)
                {
                    LOG.error("get devID2IPaddr failed.", e);
                }
                devIP = devID2IPaddr.get(devID);
                if (null == devIP)
                {
                    LOG.error("devIP is null, devID = {}", devID);
                    continue;
                }
            }
            // 如果传入的IP地址为空,则自动取设备的IP地址
            else
            {
                // With no IP in the request, the device's own IP is used; if it has none, an error
                // entry is appended and the device is skipped.
                devIP = Activator.getDeviceService().getDevIPByID(devID);
                if (devIP == null || "".equals(devIP))
                {
                    LOG.error("modifyParam devIP empty.{},{}", devID, devIP);
                    result = 1107498867;
                    AsnConfNetconfResultForMutil rspTmp = new AsnConfNetconfResultForMutil();
                    addRspLst(result, devID, rspTmp, rspLst);
                    continue;
                }
                // 如果是前台修改netconf参数,那么传入的IP地址是null或者空值,也需要把当前的IP放入map中
                devID2IPaddr.put(devID, devIP);
            }

            // 组装NetConfPara
            NetConfPara oldPara = new NetConfPara();
            // ID and IP are set first because copy never touches them. Because the object is new,
            // a null password or private key in the request leaves that field null.
            oldPara.setDevID(devID);
            oldPara.setDevIP(devIP);
            copy(oldPara, netconfpara);
            context.addCreate(oldPara);
        }
        return devID2IPaddr;
    }

    /**
     * Modifies are sent to modifySessionPool and creates to createSessionPool. Each outcome is
     * appended to the response and to modifiedDevs and written to the operation log. A missing
     * device service throws VMFException(-1), and setNetconfPara then appends that code for every
     * requested device.
     */
    private List<Pair<Integer, String>> getModifiedDevs(AsnNetconfReqForMutil req, MSGHead head,
            AsnConfNetconfResultListForMutil rspLst, IMOChangeRecord<NetConfPara> context) throws VMFException
    {
        int result;
        List<Pair<Integer, String>> modifiedDevs = new ArrayList<>();
        IDeviceService ids = Activator.getDeviceService();
        if (ids == null)
        {
            LOG.error("Cannot get device service.");
            throw new VMFException(-1);
        }
        for (NetConfPara para : context.getModifies())
        {
            result = getNetConfHandler().modifySessionPool(para);
            AsnConfNetconfResultForMutil rspTmp = new AsnConfNetconfResultForMutil();
            String label = ids.getDevNameByID(para.getDevID());
            modifiedDevs.add(new Pair<>(para.getDevID(), para.getDevIP()));
            addRspLst(result, para.getDevID(), rspTmp, rspLst);
            writeErrorLog(req, head, label, para.getDevIP(), result);
        }
        for (NetConfPara para : context.getCreates())
        {
            result = getNetConfHandler().createSessionPool(para.getDevIP(), para);
            String label = ids.getDevNameByID(para.getDevID());
            // For creates, the label falls back to the parameter's device name when the device
            // service has none; modifies use the service's name as returned.
            if (label == null || "".equals(label))
            {
                label = para.getDevName();
            }
            AsnConfNetconfResultForMutil rspTmp = new AsnConfNetconfResultForMutil();
            modifiedDevs.add(new Pair<>(para.getDevID(), para.getDevIP()));
            addRspLst(result, para.getDevID(), rspTmp, rspLst);
            writeErrorLog(req, head, label, para.getDevIP(), result);
        }
        return modifiedDevs;
    }

    /**
     * Publishes one event carrying the device ID for each changed device, then one map event with
     * all their IPs under "devIP". An EventExcpetion stops the remaining publishes, including the
     * aggregate event. Without an event manager, nothing is published.
     */
    private void sendEventForNetconf(List<Pair<Integer, String>> modifiedDevs)
    {
        IEventManager eventManager = Activator.getEventManager();
        List<String> modifiedIps = new ArrayList<>(modifiedDevs.size());
        if (null != eventManager)
        {
            LOG.info("setNetconfParaImpl eventManager is not null");
            try
            {
                for (Pair<Integer, String> pair : modifiedDevs)
                {
                    int devID = pair.getKey();
                    modifiedIps.add(pair.getValue());
                    eventManager.publishEvent(
                        new ObjectEvent("com.huawei.vmf.netconf.para.eventNETCONF_PARA_SUCCESS_DEVID", devID));
                    LOG.info("notify Event:[TOPIC={}, PARA={}]",
                        "com.huawei.vmf.netconf.para.eventNETCONF_PARA_SUCCESS_DEVID", devID);
                }
                // This event carries the IPs of all modified devices.
                MapEvent event = new MapEvent("com.huawei.vmf.netconf.para.eventNETCONF_PARA_SUCCESS_DEVIP", 0);

                event.setObject("devIP", modifiedIps);
                eventManager.publishEvent(event);
                LOG.info("notify Event:[TOPIC={}, PARA={}]",
                    "com.huawei.vmf.netconf.para.eventNETCONF_PARA_SUCCESS_DEVIP", event);

            }
            catch (EventExcpetion e)
            {
                LOG.error("publishEvent failed.", e);
            }

            LOG.info("setNetconfParaImpl publishEvent panel success");
        }
        else
        {
            LOG.info("IEventManager service is not avaiable.");
        }
    }

    private void writeErrorLog(AsnNetconfReqForMutil req, MSGHead head, String label, String ip, int result)
    {
        // Called for every device whatever the result. User ID and client IP come from the task
        // stored by setNetconfPara, and the command code comes from the message header.
        int userID = WriteLog.getUserIDFromTask(this.task);
        int cmdID = head.cmdCode;
        String ipAddr = WriteLog.getClientIpFromTask(this.task);
        // 设置操作结果及其描述
        int result1 = result == 0 ? 0 : 2;
        StringBuffer operateDescFail = new StringBuffer();
        // The description holds localized labels with device name, IP, port, timeouts and user
        // name. Port, timeouts and user name always come from the request, even when a template
        // supplied the parameters; no password is included.
        operateDescFail.append(WriteLog.getString("devname")).append(label).append(',')
            .append(WriteLog.getString("devip")).append(ip).append(',').append(WriteLog.getString("netconfport"))
            .append(req.oNetconfBasePara.iPort).append(',').append(WriteLog.getString("logintimeout"))
            .append(req.oNetconfBasePara.iLoginTimeout).append(',').append(WriteLog.getString("responsetimeout"))
            .append(req.oNetconfBasePara.iResponseTimeout).append(',').append(WriteLog.getString("netconfusername"))
            .append(StringUtil.globalString(req.oNetconfBasePara.strLoginUser));
        writeDeviceOperLog(userID, cmdID, result, result1, ipAddr, operateDescFail.toString());
    }
}
