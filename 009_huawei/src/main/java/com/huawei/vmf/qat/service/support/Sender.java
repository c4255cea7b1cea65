/*
 * Declares the commands sent to a device: get, get-config and get-next reads, edit-config with XML
 * or LightMO content, CDB creation, commit, commit-confirmed, actions, preview and configuration
 * comparison, each returning a list of IRpcReply. Most take a DevInstanceLayerInfo and throw
 * QatOperException. sendCompareConfigRDBToCDB declares no checked exception, and the two discard
 * methods return OperResult<Void, String> instead of replies.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface Sender {
    List<IRpcReply> sendGetCmd(String str, DevInstanceLayerInfo childNodeInfo, String strMOListXml,
                                     String strMbbid, int mboNumber, boolean Flag) throws QatOperException;
    /**
     * Same arguments as sendGetCmd plus an LRVRType placed before Flag.
     */
    List<IRpcReply> sendGetConfigCmd(String str, DevInstanceLayerInfo childNodeInfo, String strMOListXml,
                                     String strMbbid, int mboNumber, LRVRType lrvrType, boolean Flag) throws QatOperException;
    /**
     * mboNumber is a boxed Integer here, unlike the int in the get and get-config forms, so it can
     * be null; bBegin and defaultRecordSize are primitive.
     */
    List<IRpcReply> sendGetNextCmd(String CmdType, String expectNLSTimes, Integer mboNumber, DevInstanceLayerInfo childNodeInfo,
                                         LRVRType lrvrType, boolean bBegin, int defaultRecordSize) throws QatOperException;
    List<IRpcReply> sendCreateCDBCmd(String deviceId, DevInstanceLayerInfo childNodeInfo, String xmlCmd,
                                     String pathCmd, TargetType targetTypeByUsedCDB) throws QatOperException;
    List<IRpcReply> sendEditConfigCmd(String strCDBName, DevInstanceLayerInfo childNodeInfo,
                                            String strOperaType, String strXmlContent,
                                            TargetType targetType) throws QatOperException;
    /**
     * Adds an ErrorOperationType to the previous overload; strOperaType and strXmlContent are
     * plain strings.
     */
    List<IRpcReply> sendEditConfigCmd(String strCDBName, DevInstanceLayerInfo childNodeInfo, String strOperaType,
                                            String strXmlContent, TargetType targetType, ErrorOperationType errorType) throws QatOperException;
    List<IRpcReply> sendEditThickMO(String strCDBName, DevInstanceLayerInfo childNodeInfo,
                                          LightMO appData, TargetType targetType) throws QatOperException;
    /**
     * sendEditThickMO and sendEditThinMO share one signature and differ only by name, both taking
     * a LightMO instead of an XML string.
     */
    List<IRpcReply> sendEditThinMO(String strCDBName, DevInstanceLayerInfo childNodeInfo,
                                         LightMO appData, TargetType targetType) throws QatOperException;
    List<IRpcReply> sendCommit(String actionCmd, DevInstanceLayerInfo childNodeInfo, boolean bComfirm) throws QatOperException;
    List<IRpcReply> sendActionCmd(String strCDBName, DevInstanceLayerInfo childNodeInfo,
                                        String strAction, String strContent) throws QatOperException;
    List<IRpcReply> sendPrewConfig(String actionCmd) throws QatOperException;
    List<IRpcReply> sendCompareConfigCDBToRDB(String actionCmd) throws QatOperException;
    /**
     * Takes no arguments and, unlike its CDBToRDB counterpart, declares no QatOperException, so
     * callers are not made to handle it.
     */
    List<IRpcReply> sendCompareConfigRDBToCDB() ;
    /**
     * nTimeOut is an int whose unit this signature does not state.
     */
    List<IRpcReply> sendCommitConfirmed(String strCDBNname,
                             DevInstanceLayerInfo childNodeInfo, int nTimeOut) throws QatOperException;
    /**
     * Both discard methods report through OperResult<Void, String>: the success slot can only hold
     * null, the error slot is a plain String, and neither declares a checked exception.
     */
    OperResult<Void, String> sendDiacardCommit(String strCDBNname,
                             DevInstanceLayerInfo childNodeInfo);
    OperResult<Void, String> sendDiscardChanges(String strCDBNname,
                             DevInstanceLayerInfo childNodeInfo);
}
