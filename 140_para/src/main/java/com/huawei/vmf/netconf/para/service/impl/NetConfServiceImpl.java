/*
 * Implements the NETCONF parameter service over two back ends: parameter records read and written
 * through NECommuParamsUtil, and live session pools managed through the NetconfCommHandler.
 * Setters persist the parameters first and then create a session pool, returning the pool's result
 * code. Deletion removes the stored record before dropping the pool. Template-based setters
 * resolve a template, falling back to template ID 1, turn it into a NetConfPara and reuse
 * setNetConfPara. A VMFException is mostly either wrapped in NetconfException(-1) or returned as
 * its error code.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.para.model.NECommuParamDTO;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetConfServiceImpl implements INetConfService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryNetconfParaImpl.class);

    /**
     * Supplied by the constructor or the setter. The no-argument constructor leaves it null, so it
     * must be set before any method that touches a session pool.
     */
    private NetconfCommHandler netConfHandler;

    public NetConfServiceImpl(NetconfCommHandler netConfHandler) {
        this.netConfHandler = netConfHandler;
    }

    public NetConfServiceImpl() {}

    /**
     * 删除netConf参数
     *
     * @param devID
     * @throws NetconfException
     * @return
     */
    public int deleteNetConfPara(int devID) throws NetconfException {
        // A device with no stored parameters is treated as already deleted: 0 is returned and the
        // session pool is not touched.
        NetConfPara toBeDeleted = getNetConfParaByID(devID);
        if (null == toBeDeleted) {
            LOGGER.info("netconfpara is null. devID={}", devID);
            return 0;
        }

        try {
            // The stored record is removed first. The pool is then dropped using the parameters
            // read before deletion, and the handler's result becomes the return value.
            NECommuParamsUtil.deleteNetconfPara(Collections.singletonList(devID));
            return getNetConfHandler().delSessionPool(toBeDeleted);
        } catch (VMFException e) {
            throw new NetconfException(-1, e);
        }
    }

    /**
     * 查询所有设备的netconfpara
     *
     * @throws NetconfException
     * @return
     */
    public List<NetConfPara> getAllNetConfPara() throws NetconfException {
        try {
            // The device IDs come from the device service. If getDeviceService returns null,
            // requireNonNull throws NullPointerException, which is not wrapped in
            // NetconfException.
            List<Integer> devIds = Objects.requireNonNull(Activator.getDeviceService()).getAllDevices()
                    .stream()
                    .map(MO::getDevID)
                    .collect(Collectors.toList());
            NECommuParamsDTO result = NECommuParamsUtil.queryNetconfParams(devIds);
            return NECommuParamsUtil.getNetconfParams(result);
        } catch (VMFException e) {
            throw new NetconfException(-1, e);
        }
    }

    public List<NetConfPara> getNetConfPara(List<Integer> devIDs) throws NetconfException {
        try {
            NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(devIDs);
            // Each DTO is parsed directly with parseNetConfPara. A null DTO from the query throws
            // NullPointerException instead of NetconfException.
            return Objects.requireNonNull(neCommuParamsDTO)
                    .getNeCommuParams()
                    .stream()
                    .map(NECommuParamDTO::parseNetConfPara)
                    .collect(Collectors.toList());
        } catch (VMFException e) {
            throw new NetconfException(-1, e);
        }
    }

    /**
     * 根据devID查询netconfpara
     *
     * @param devID
     * @throws NetconfException
     * @return
     */
    public NetConfPara getNetConfParaByID(int devID) throws NetconfException {
        try {
            NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(Arrays.asList(devID));
            List<NetConfPara> paras = neCommuParamsDTO.getNeCommuParams()
                    .stream()
                    .map(item -> {
                        NetConfPara netConfPara = item.parseNetConfPara();
                        return netConfPara;
                    })
                    .collect(Collectors.toList());
            // Returns the first parsed entry, or null when nothing is stored for devID.
            // deleteNetConfPara relies on that null.
            return paras.isEmpty() ? null : paras.iterator().next();
        } catch (VMFException e) {
            throw new NetconfException(-1, e);
        }
    }

    /**
     * 修改Netconf用户密码
     *
     * @param neID
     * @param userName
     * @param pwd
     * @param isOffLine
     * @return
     */
    public int modifyNetconfUserPWD(int neID, String userName, String pwd, boolean isOffLine) throws VMFException {
        NECommuParamsDTO result = NECommuParamsUtil.queryNetconfParams(Collections.singletonList(neID));
        Collection<NetConfPara> paras = NECommuParamsUtil.getNetconfParams(result);
        NetConfPara oldPara = paras.isEmpty() ? null : paras.iterator().next();
        NetConfPara newPara = new NetConfPara();
        // This stays -1 and is returned unchanged when no parameters are stored for neID.
        int iReturn = -1;
        if (oldPara != null) {
            // The new parameters are built on a copy, so oldPara stays intact for the rollback
            // below.
            copy(newPara, oldPara);
            newPara.setUserName(userName);
            newPara.setPassword(pwd);

            // The pool is updated before anything is persisted. A nonzero result returns at once
            // and leaves the stored parameters as they were.
            iReturn = netConfHandler.modifySessionPool(newPara);
            if (iReturn != 0) {
                return iReturn;
            }

            // Online devices are tested with the session-check messages. On failure the pool is
            // restored to oldPara and iReturn stays nonzero, so the persist step below is skipped.
            if (!isOffLine) {
                AdapterInfo adapterInfo = new AdapterInfo(neID);
                List<MessageTempletInfo> infos = Activator.getMessageTempletService()
                        .getSessionCheckMessages(adapterInfo);
                iReturn = netConfHandler.testPoolCommunicate(neID, newPara.getDevIP(), newPara, infos);
                if (iReturn != 0) {
                    // 连接测试失败时恢复原会话池参数
                    netConfHandler.modifySessionPool(oldPara);
                }
            }

            // This branch is reached after a passing test or, for an offline device, after the
            // pool update succeeded. Only then are the new credentials stored, and 0 is returned.
            if (iReturn == 0 || isOffLine) {
                NECommuParamDTO neCommuParamDTO = NECommuParamsUtil.netConfPara2DTO(newPara);
                NECommuParamsUtil.batchModify(Collections.singletonList(neCommuParamDTO));
                iReturn = 0;
            }
        }
        return iReturn;
    }

    /**
     * 给设备设置默认参数
     *
     * @param devID
     * @throws NetconfException
     * @return
     */
    public int setDefaultNetConfPara(int devID, String strDevIP) throws NetconfException {
        try {
            // Template ID 1 serves as the default template. If it is absent, the fixed nonzero
            // code is returned and nothing is stored.
            NetconfTemplate netconfTemplate = NetconfParaUtil.queryNetconfTemplateById(1);
            if (netconfTemplate == null) {
                return 1107498867;
            }
            NetConfPara para = NetconfParaUtil.getParaByTemplate(netconfTemplate);
            para.setDevID(devID);
            // 对devIP做下判断，否则会置空
            if (null != strDevIP) {
                para.setDevIP(strDevIP);
            }
            return setNetConfPara(para);
        } catch (VMFException e) {
            throw new NetconfException(-1, e);
        }
    }

    public int setDefaultNetConfPara(int devID) throws NetconfException {
        // Passing null lets setNetConfPara look up the IP from the device service.
        return setDefaultNetConfPara(devID, null);
    }

    /**
     * 为设备配置参数
     *
     * @param para
     * @return
     */
    public int setNetConfPara(NetConfPara para) {
        try {
            // A missing IP is filled from the device service by device ID before anything is
            // stored.
            if (null == para.getDevIP()) {
                String devIP = Objects.requireNonNull(Activator.getDeviceService()).getDevIPByID(para.getDevID());
                para.setDevIP(devIP);
            }
            // The parameters are stored before the pool is created. A VMFException from the IP
            // lookup or the store is logged and its error code is returned rather than thrown.
            NECommuParamsUtil.sinlgeAddByPara(para);
            return initialSessionPool(para.getDevIP(), para);
        } catch (VMFException e) {
            LOGGER.error("setNetConfPara failed", e);
            return e.getErrorCode();
        }
    }

    /**
     * 为设备设置netconf参数
     *
     * @param devID
     * @param templateID
     * @throws NetconfException
     * @return
     */
    public int setNetConfParaByTemplate(int devID, int templateID) throws NetconfException {
        NetconfTemplate template;
        try {
            // If the requested template is not found, template 1 is used instead. A failed query
            // is rethrown as NetconfException(-1) without the original exception attached.
            template = NetconfParaUtil.queryNetconfTemplateById(templateID);
            if (template == null) {
                template = NetconfParaUtil.queryNetconfTemplateById(1);
            }
        } catch (VMFException e) {
            LOGGER.error("Query template by Id failed. ID : {}", templateID, e);
            throw new NetconfException(-1);
        }

        if (template == null) {
            return 1107498867;
        }

        NetConfPara para = NetconfParaUtil.getParaByTemplate(template);
        para.setDevID(devID);

        return setNetConfPara(para);
    }

    /**
     * 为设备配置netconf参数
     *
     * @param devID
     * @param templateName
     * @throws NetconfException
     * @return
     */
    public int setNetConfParaByTemplate(int devID, String templateName) throws NetconfException {
        try {
            // The template name's String hashCode is used as the ID. For example, "abc" gives
            // 97*961 + 98*31 + 99 = 96354. A null templateName throws NullPointerException.
            NetconfTemplate template = NetconfParaUtil.queryNetconfTemplateById(templateName.hashCode());
            if (template == null) {
                template = NetconfParaUtil.queryNetconfTemplateById(1);
            }
            if (template == null) {
                return 1107498867;
            }
            NetConfPara para = NetconfParaUtil.getParaByTemplate(template);
            para.setDevID(devID);

            return setNetConfPara(para);
        } catch (VMFException e) {
            throw new NetconfException(-1, e);
        }
    }

    /**
     * 为转换设备配置参数
     *
     * @param para
     * @return
     */
    public int setNetConfParaForV5V8Transfer(NetConfPara para) {
        // Unlike setNetConfPara, this method does not fill in the IP. The parameters are stored
        // and the pool is built with para's own devIP as given.
        try {
            NECommuParamsUtil.sinlgeAddByPara(para);
            return initialSessionPool(para.getDevIP(), para);
        } catch (VMFException e) {
            LOGGER.info("getNetconfhandler().createSessionPool: {}", e.getMessage());
            return e.getErrorCode();
        }
    }

    /**
     * Copies ten fields. Any NetConfPara field not listed here keeps its default value in
     * destPara.
     */
    private void copy(NetConfPara destPara, NetConfPara srcPara) {
        destPara.setDevID(srcPara.getDevID());
        destPara.setDevIP(srcPara.getDevIP());
        destPara.setAuthMode(srcPara.getAuthMode());
        destPara.setLoginTimeout(srcPara.getLoginTimeout());
        destPara.setPassword(srcPara.getPassword());
        destPara.setPort(srcPara.getPort());
        destPara.setPrivateKey(srcPara.getPrivateKey());
        destPara.setResponseTimeout(srcPara.getResponseTimeout());
        destPara.setUserName(srcPara.getUserName());
        destPara.setPasswordPhrase(srcPara.getPasswordPhrase());
    }

    /**
     * Both setters create their pool here, and the handler's result code is logged and then
     * returned to the caller.
     */
    private int initialSessionPool(String devIP, NetConfPara para) {
        int result = getNetConfHandler().createSessionPool(devIP, para);
        LOGGER.info("getNetconfhandler().createSessionPool: {}", result);
        return result;
    }

    public NetconfCommHandler getNetConfHandler() {
        return netConfHandler;
    }

    public void setNetConfHandler(NetconfCommHandler netConfHandler) {
        this.netConfHandler = netConfHandler;
    }
}
