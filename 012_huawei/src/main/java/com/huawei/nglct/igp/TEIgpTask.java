/*
 * Maps commands of task manager 5 to the IGP query and deploy handlers. Each method is registered
 * through @TaskDes with its own command code and forwards req, rsp and task to a handler for that
 * request type. Four of the methods share the name getIGPInstID and are distinguished only by
 * their request and response parameter types. Most handlers receive the request both in their
 * constructor and in execute; the L3VPN and RM-base handlers are built without arguments, and
 * deploy goes through a static execute call.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIGPInstIDReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIGPInstIDRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIgpDetailByKeyReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIgpDetailByKeyRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetL3vpnInstanceReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetL3vpnInstanceRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPortResForIGPReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPortResForIGPRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPrefixFilterReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPrefixFilterRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetRmbaseReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetRmbaseRsp;

/**
 * IGP功能域事务处理
 */
public class TEIgpTask {

    /**
     * 获取IGP实例ID
     * 
     * @param req 请求参数
     * @param rsp 输出参数
     * @param task 任务信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x21495d)
    public void getIGPInstID(AsnGetIGPInstIDReq req, AsnGetIGPInstIDRsp rsp, Task task) {
        // A new handler is built for every call, so no state carries over from one request to the
        // next.
        TEGetIgpInstIDFTask ftask = new TEGetIgpInstIDFTask(req);
        ftask.execute(req, rsp, task);
    }

    /**
     * 获取网络设备上可用于IGP配置的L3端口资源列表
     * 
     * @param req 请求参数
     * @param rsp 输出参数
     * @param task 任务信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214951)
    public void getIGPInstID(AsnGetPortResForIGPReq req, AsnGetPortResForIGPRsp rsp, Task task) {
        TEGetL3PortResFTask ftask = new TEGetL3PortResFTask(req);
        // execute is inherited from TETransAbstractQueryFTask, since TEGetL3PortResFTask does not
        // declare one. Its constructor has already copied the NE IDs out of req.
        ftask.execute(req, rsp, task);
    }

    /**
     * 根据IGP实例ID查询IGP详细配置信息
     * 
     * @param req 请求参数
     * @param rsp 输出参数
     * @param task 任务信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214950)
    public void getIGPInstID(AsnGetIgpDetailByKeyReq req, AsnGetIgpDetailByKeyRsp rsp, Task task) {
        TEGetIgpDetailFTask ftask = new TEGetIgpDetailFTask(req);
        ftask.execute(req, rsp, task);
    }

    /**
     * 根据指定的IGP实例ID，将IGP信息部署到指定网络设备上
     * 
     * @param req 请求参数
     * @param rsp 输出参数
     * @param task 任务信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214952)
    public void getIGPInstID(AsnDeployIgpToDevReq req, AsnDeployIgpToDevRsp rsp, Task task) {
        // No handler instance is created here; execute is called on the class itself.
        TEDeployIgpToDevFTask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x21499e)
    public void getL3vpnInstance(AsnGetL3vpnInstanceReq req, AsnGetL3vpnInstanceRsp rsp, Task task) {
        TEGetL3vpnInstanceFTask ftask = new TEGetL3vpnInstanceFTask();
        // execute is protected in TEGetL3vpnInstanceFTask and can be called here only because both
        // classes are in package com.huawei.nglct.igp.
        ftask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x21499f)
    public void getPrefixFilter(AsnGetPrefixFilterReq req, AsnGetPrefixFilterRsp rsp, Task task) {
        TEGetPrefixFilterFTask ftask = new TEGetPrefixFilterFTask(req);
        // A new handler per call matters here because the constructor adds the request's NE IDs to
        // neIDs, which decode and writeLog both iterate.
        ftask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x2149a0)
    public void getRmBase(AsnGetRmbaseReq req, AsnGetRmbaseRsp rsp, Task task) {
        TEGetRmbaseFTask ftask = new TEGetRmbaseFTask();
        // execute is protected in TEGetRmbaseFTask and is reachable because the two classes share
        // a package.
        ftask.execute(req, rsp, task);
    }

}
