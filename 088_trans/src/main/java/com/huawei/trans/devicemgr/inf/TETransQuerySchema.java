/*
 * Queries device data over NETCONF: a schema path and an xpath pick an MO type, an empty MO of
 * that type becomes subtree-filter query XML, and the reply XML is parsed back into LightMO
 * objects of that type. Both sendCommand and query first call getOperationArg, which stores the MO
 * type and the sent and logged XML in fields, and extractDataFromResult later reads that stored
 * type, so state carries from one call to the next on an instance. Each public call opens a client
 * for the given device ID and closes it through the client factory in its finally block.
 */
package com.huawei.trans.devicemgr.inf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfOperator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 通用查询操作，按schema路径和xpath组装查询MO，通过netconf查询设备数据
 */
public class TETransQuerySchema extends AbstractNetconfOperator {
    private Logger logger = RunLogger.getRunLogger();

    private SchemaBuilder schemaBuilder;

    private MOXMLBuilder moXMLBuilder;

    /**
     * Overwritten by each getOperationArg call and read by extractDataFromResult to parse replies;
     * it stays null after a failed lookup.
     */
    private MOType moType;

    /**
     * Query XML actually sent to the device, rebuilt on every getOperationArg call.
     */
    private String content;

    /**
     * Same query as content but built with password attribute values reset, used as the logged
     * form of the request.
     */
    private String logContent;

    private CommunicateArg communicateArg;

    /**
     * Element ID put into every DeviceOperationException raised here; it is separate from the
     * devID arguments and stays 0 until setNeid is called.
     */
    private int neid;

    /**
     * Sends the MO query wrapped in a ReqCmd and parses the whole reply content into MOs; returns
     * null when no operation argument could be built for the schema path and xpath.
     */
    public List<LightMO> sendCommand(int devID, String schemapath, String xpath) throws QatOperException, VMFException {
        INetconfClient client = getNetconfClient(devID);

        OperationArg operationArg = this.getOperationArg(schemapath, xpath);
        if (null == operationArg) {
            this.logger.error("failed to composite LightMoList!");
            return null;
        }

        List<RpcArg> rpcArgList = new ArrayList<RpcArg>();
        ReqCmd reqCmd = new ReqCmd(rpcArgList, operationArg, true);

        IRpcReply reply = null;
        try {
            reply = client.execute(reqCmd);
            // A reply that is not OK, or is not an RspCmd, is raised as a device error before any
            // content is read.
            if (!reply.isOK()) {
                throw new DeviceOperationException(getNeid(), reply);
            }
            if (!(reply instanceof RspCmd)) {
                throw new DeviceOperationException(getNeid(), reply);
            }

            RspCmd rspCmd = (RspCmd) reply;
            List<RpcErrorInfo> rpcErrorInfoList = new ArrayList<RpcErrorInfo>();
            String rspContent = rspCmd.getContent();
            // Any error info attached to the reply, even alongside content, turns the whole call
            // into a QatOperException.
            if (!CollectionUtils.isEmpty(rspCmd.getErrorInfos())) {
                rpcErrorInfoList.addAll(rspCmd.getErrorInfos());
            }

            if (!rpcErrorInfoList.isEmpty()) {
                QatOperException ex = new QatOperException("Send command error.");
                logger.error(String.format("Send command error. ErrorInfos=%s", rpcErrorInfoList), ex);
                throw ex;
            }
            return moXMLBuilder.createMos(rspContent, moType, true);
        } catch (NetconfException e) {
            this.logger.error("Send command error. ErrorInfos", e);
            throw new QatOperException(e.getErrorCode());
        } finally {
            getNetconfClientFactory().close(client);
        }
    }

    /**
     * Returns null when the schema path yields no schema or the schema has no MO type for the
     * xpath.
     */
    private MOType getMOType(String schemapath, String xpath) {
        Schema schema = schemaBuilder.buildSchema(schemapath);
        MOType moType = null;
        if (null != schema) {
            moType = schema.getMOType(xpath);
        }
        return moType;
    }

    /**
     * Builds a subtree-filter GetArg from an empty MO of the resolved type; returns null after
     * logging when the type cannot be found or MO creation throws, and callers treat null as
     * failure.
     */
    private OperationArg getOperationArg(String schemapath, String xpath) throws QatOperException {
        moType = getMOType(schemapath, xpath);
        OperationArg operationArg = null;

        LightMO newMO = null;
        try {
            if (this.moType == null) {
                this.logger.error("create mo failed moType is null");
                return operationArg;
            }
            newMO = moXMLBuilder.createMO(moType);
        } catch (Exception e) {
            logger.error("create mo failed", e);
            return operationArg;
        }
        content = moXMLBuilder.parseMOToQueryXML(newMO);

        // logContent comes from a clone taken to its root with password attribute values reset,
        // while content was already built from newMO itself.
        LightMO logNewMO = (LightMO) newMO.createHeavyClone();
        logNewMO = XMLTools.getRoot(logNewMO);
        logNewMO.resetPasswordAttributeValue();
        logContent = moXMLBuilder.parseMOToQueryXML(logNewMO);

        try {
            operationArg = new GetArg(FilterType.SUBTREE);
        } catch (NetconfException nex) {
            QatOperException ex = new QatOperException(nex.getErrorCode(), "Generate operationArg error.");
            logger.error("Generate operationArg error. errorcode=" + nex.getErrorCode(), ex);
            throw ex;
        }
        operationArg.setContent(content);
        operationArg.setLogContent(logContent);
        return operationArg;
    }

    /**
     * Fetches data with a NETCONF get and collects MOs from the main reply and then from each
     * extra package it carries; for example, a reply with two packages yields the main reply's
     * MOs, then package one's, then package two's. Returns null when no operation argument could
     * be built.
     */
    public List<LightMO> query(int devID, String schemapath, String xpath) throws QatOperException, VMFException {
        List<LightMO> result = new ArrayList<LightMO>();
        INetconfClient client = getNetconfClient(devID);

        OperationArg operationArg = this.getOperationArg(schemapath, xpath);
        if (null == operationArg) {
            this.logger.error("failed to composite LightMoList!");
            return null;
        }
        IRpcReply reply = null;
        try {
            // A new GetArg is made from the prepared content and log content instead of sending
            // operationArg itself.
            GetArg arg = new GetArg(FilterType.SUBTREE, operationArg.getContent(), operationArg.getLogContent());
            reply = client.get(arg, true);
            if (!reply.isOK()) {
                throw new DeviceOperationException(getNeid(), reply);
            }
            if (!(reply instanceof RspCmd)) {
                throw new DeviceOperationException(getNeid(), reply);
            }

            result.addAll(extractDataFromResult(reply));
            // Each package is checked and parsed the same way as the main reply, so an error in
            // any one aborts the whole query and the MOs gathered so far are not returned.
            Collection<IRpcReply> rpcrplyList = reply.getPackages();
            if (!CollectionUtils.isEmpty(rpcrplyList)) {
                Iterator<IRpcReply> replyIter = rpcrplyList.iterator();
                while (replyIter.hasNext()) {
                    IRpcReply item = replyIter.next();
                    result.addAll(extractDataFromResult(item));

                }

            }
            return result;
        } catch (NetconfException e) {
            this.logger.error("Send command error. ErrorInfos", e);
            throw new QatOperException(e.getErrorCode());
        } finally {
            getNetconfClientFactory().close(client);
        }

    }

    /**
     * Checks one reply and parses its content with the moType stored by the latest getOperationArg
     * call, so it must follow that call on the same instance; throws on a non-OK reply, a
     * non-RspCmd reply or any attached error info.
     */
    public List<LightMO> extractDataFromResult(IRpcReply reply) throws QatOperException, VMFException {
        if (!reply.isOK()) {
            throw new DeviceOperationException(getNeid(), reply);
        }
        if (!(reply instanceof RspCmd)) {
            throw new DeviceOperationException(getNeid(), reply);
        }

        RspCmd rspCmd = (RspCmd) reply;
        List<RpcErrorInfo> rpcErrorInfoList = new ArrayList<RpcErrorInfo>();
        String rspContent = rspCmd.getContent();
        if (!CollectionUtils.isEmpty(rspCmd.getErrorInfos())) {
            rpcErrorInfoList.addAll(rspCmd.getErrorInfos());
        }

        if (!rpcErrorInfoList.isEmpty()) {
            QatOperException ex = new QatOperException("Send command error.");
            logger.error(String.format("Send command error. ErrorInfos=%s", rpcErrorInfoList), ex);
            throw ex;
        }
        return moXMLBuilder.createMos(rspContent, moType, true);
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public MOType getMoType() {
        return moType;
    }

    public void setCommunicateArg(CommunicateArg communicateArg) {
        this.communicateArg = communicateArg;
    }

    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }
}
