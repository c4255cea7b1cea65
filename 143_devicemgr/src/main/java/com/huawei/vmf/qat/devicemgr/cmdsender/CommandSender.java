package com.huawei.vmf.qat.devicemgr.cmdsender;

import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;

import java.util.List;

/**
 * 向设备发送netconf命令的接口.
 */
public interface CommandSender {

    /**
     * [功能描述:同步发送命令]
     * 
     * @param reqCmdList
     *            请求命令
     * @param devId 设备id
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @return IRpcReply
     * @throws QatOperException
     *             异常信息
     */
    public List<IRpcReply> psynEditConfig(List<ReqCmd> reqCmdList, Integer devId, String deviceIp, String vrName)
            throws QatOperException;

    /**
     * [获取NE的netconf连接]
     * 
     * @param devId 设备id
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param canCancel
     *            如果连接不存在，是否可以抛出异常
     * @return INetconfClient
     */
    public INetconfClient getNetconfClient(String deviceIp, String vrName, Integer devId, boolean canCancel);

    /**
     * [关闭netconfClient]
     * 
     * @param netconfClient
     *            待关闭的netconfClient
     */
    public void closeNetconfClient(INetconfClient netconfClient);

    /**
     * [发送命令]
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param devId 设备id
     * @param reqCmd
     *            命令参数
     * @return IRpcReply
     * @throws QatOperException
     *             异常信息
     */
    public List<IRpcReply> sendCommand(String deviceIp, String vrName, Integer devId, ReqCmd reqCmd)
            throws QatOperException;

    /**
     * [发送get命令]
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param devId 设备id
     * @param nodeXpath
     *            业务xpath
     * @param instanceLayer
     *            实例层标识
     * @param keyName
     *            key
     * @param keyValue
     *            value
     * @return String
     * @throws QatOperException
     *             异常信息
     */
    public String sendGetCommand(String deviceIp, String vrName, Integer devId, String nodeXpath, String instanceLayer,
            String keyName, String keyValue) throws QatOperException;

    /**
     * [发送getnext命令]
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param devId 设备id
     * @param reqCmd
     *            reqCmd
     * @return List<IRpcReply>
     * @throws QatOperException
     *             异常信息
     */
    public List<IRpcReply> sendGetCommand(String deviceIp, String vrName, Integer devId, ReqCmd reqCmd)
            throws QatOperException;

    /**
     * [发送离线命令]
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param devId 设备id
     * @param reqCmd
     *            reqCmd
     * @param sessionType 会话
     * @return List<IRpcReply>
     * @throws QatOperException
     *             异常信息
     */
    public List<IRpcReply> sendCommand(String deviceIp, String vrName, Integer devId, ReqCmd reqCmd,
            SessionType sessionType) throws QatOperException;

    /**
     * 用户锁定虚拟路由 一个用户同一时间只能锁定一个VR.
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param userName
     *            用户名
     */
    public void lock(String deviceIp, String vrName, String userName);

    /**
     * 判断用户是否已经锁定VR.
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param userName
     *            用户名
     * @return 判断结果
     */
    public boolean isVrLock(String deviceIp, String vrName, String userName);

    /**
     * 判断用户是否已经锁定过其他VR,如果锁定过,抛出异常.
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param userName
     *            用户名
     * @return 判断结果
     * @throws QatOperException
     *             异常信息
     */
    public boolean isOtherVrLock(String deviceIp, String vrName, String userName) throws QatOperException;

    /**
     * 用户释放对虚拟路由的锁定 VR名称为null时,释放用户所有锁定的VR.
     * 
     * @param deviceIp
     *            设备IP
     * @param vrName
     *            VR名称
     * @param userName
     *            用户名
     * @throws QatOperException
     *             异常信息
     */
    public void unLock(String deviceIp, String vrName, String userName) throws QatOperException;
}
