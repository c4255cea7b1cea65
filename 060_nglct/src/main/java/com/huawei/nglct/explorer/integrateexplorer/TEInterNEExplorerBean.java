/*
 * Base for explorer beans that serve a sub function through ASN.1 messages rather than Qx
 * commands. performBussinessProcess copies the call's NE id, sub function, input and memory data,
 * user and IP address into inherited fields. It then returns whatever the subclass's sendAsnMsg
 * produces. The sendCommand overloads send a request synchronously and fill the response, routed
 * either by NE id or by an explicit process ID.
 */
package com.huawei.nglct.explorer.integrateexplorer;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.explorer.TENEExplorerBean;

import net.quarania.fstru.FStruct;

/**
 * 通过ASN.1接口消息（而不是Qx命令）完成子功能的业务Bean基类：
 * 子类在sendAsnMsg中构造请求、下发并转换应答，需要时自行写操作日志
 */
public abstract class TEInterNEExplorerBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // sendAsnMsg takes no arguments, so these fields, which are set before it is called, are
        // its only view of the request.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.memeryData = memeryData;
        this.user = user;
        this.ipAddress = ipAddress;
        return sendAsnMsg();
    }

    /**
     * 构造ASN.1请求并下发，返回转换后的输出数据
     */
    public abstract Datainterface sendAsnMsg();

    /**
     * 同步下发ASN.1请求到网元所在进程，应答填入rsp
     * 
     * @return 0 成功，其他为错误码
     */
    public int sendCommand(int neid, FStruct req, FStruct rsp, int cmdCode)
    {
        return TEFInterfaceUtils.sendCommand(null, neid, req, rsp, cmdCode);
    }

    /**
     * 同步下发ASN.1请求到指定进程（如性能进程），应答填入rsp
     *
     * @return 0 成功，其他为错误码
     */
    public int sendCommand(TEProcID procID, FStruct req, FStruct rsp, int cmdCode)
    {
        return TEASN1CommMgr.sendCommand(procID, req, rsp, cmdCode);
    }

    /**
     * 同步下发网元neid的ASN.1请求到指定进程，应答填入rsp（进程已确定，neid不参与路由）
     *
     * @return 0 成功，其他为错误码
     */
    public int sendCommand(int neid, TEProcID procID, FStruct req, FStruct rsp, int cmdCode)
    {
        return sendCommand(procID, req, rsp, cmdCode);
    }
}
