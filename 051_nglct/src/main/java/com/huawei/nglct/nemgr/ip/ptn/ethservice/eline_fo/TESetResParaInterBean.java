/*
 * Modifies an E-Line service's user-side VUNIs and the related port attributes on one network
 * element, then reports any failures. performBussinessProcess stores the call context in inherited
 * fields and runs two stages in a fixed order. The first stage sends one modify-VUNI request built
 * from every input row that has a service index. The second stage walks every row again and sends
 * a port modify for it, using one of two message formats chosen by the port's type. Errors from
 * both stages go into a single list, and constuctDataInterface packs that list into the returned
 * Datainterface.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnL2Service;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVLANList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnModElineVuniReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnModElineVuniRsp;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.nglct.nemgr.necommon.infconfig.InfUtil;
import com.huawei.nglct.nemgr.necommon.infconfig.TEPTNPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads and writes the neid, subfunc, inputData, user and ipAddress fields inherited from
 * TENEExplorerBean. The private helpers read user and ipAddress from those fields, not from their
 * parameters.
 */
public class TESetResParaInterBean extends TENEExplorerBean {

    // attribute groups whose per-entry result codes are checked in the port modify response
    private static final int[] ATTRIDS = new int[] { 2, 3, 6 };
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        // These fields must be set before the helpers run, because the helpers parse user as a
        // number and stamp ipAddress on outgoing requests.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        this.ipAddress = ipAddress;
        
        List<RowErrors> errors = new ArrayList<RowErrors>();
        
        // The port stage still runs when the service stage fails, so one call can return errors
        // from both stages.
        errors.addAll(modifyElineServiceUNI(neid, inputData));
        errors.addAll(modifyPortAttribute(neid, inputData));
        
        return constuctDataInterface(errors);
    }
    
    /**
     * Packs every collected error into a single RowParams. Result code 2 means at least one error
     * and 0 means none; the error message text is looked up from that code.
     */
    private Datainterface constuctDataInterface(List<RowErrors> errorList) {
        
        int result = 0;
        
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        
        // An empty list leaves BussinessParams with no rows and the result at 0. For example,
        // three errors give one RowParams holding all three and result 2.
        if (!errorList.isEmpty()) {
            result = 2;
            RowParams errorRow = new RowParams();
            for (int len = errorList.size(), i = 0; i < len; i++) {
                errorRow.addRowErrors(errorList.get(i));
            }
            output.getBussinessParams().addRowParams(errorRow);
        }
        
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
    
    /**
     * modify eline service uni
     * 
     * @param neid
     * @param inputData
     * @return
     */
    private List<RowErrors> modifyElineServiceUNI(int neid, Datainterface inputData) {
        
        // Returns an empty list when no row carries a service index, because no request is sent in
        // that case.
        List<RowErrors> errorList = new ArrayList<RowErrors>();
        int result = 0;
        
        AsnEthPtnL2Service service = getEthServiceObjFromInput(inputData);
        
        if (null != service) {
            AsnEthPtnModElineVuniReq req = new AsnEthPtnModElineVuniReq();
            req.neID = BigInteger.valueOf(neid);
            // user is parsed as a long here but as an int in the port senders, so it must be
            // numeric for both to succeed.
            req.userID = BigInteger.valueOf(Long.parseLong(user));
            req.eline.service = service;
            
            AsnEthPtnModElineVuniRsp rsp = new AsnEthPtnModElineVuniRsp();

            // send the modify eline vuni message
            result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp, 2106176);
            
            // A nonzero send result, or a reply that arrives and reports failure, is turned into
            // an error tagged with the service ID and index.
            if (0 != result || !rsp.result.isSuccess) {
                // The send result takes priority over the reply's code. For example, send result 0
                // with retCode 5 reports 5, while send result 7 reports 7 whatever the reply
                // holds.
                RowErrors error = TEFInterfaceUtils.convertRowErrors(neid,
                    0 != result ? result : rsp.result.retCode.intValue());
                error.addParam(new Param("serviceID", service.serviceID.toString()));
                error.addParam(new Param("serviceIndex", service.serviceIndex.toString()));
                errorList.add(error);
            }
        }
        
        return errorList;
    }
    
    /**
     * get AsnEthPtnL2Service obj by inputData
     * 
     * @param inputData
     * @return 
     */
    private AsnEthPtnL2Service getEthServiceObjFromInput(Datainterface inputData) {
        
        // Builds at most one service object from all rows that have a non-empty serviceIndex. Rows
        // without one are skipped here but still reach modifyPortAttribute.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        
        AsnEthPtnL2Service service = null;
        RowParams row = null;
        for (int len = rows.length, i = 0; i < len; i++) {
            row = rows[i];
            if (null != row.getParam("serviceIndex") && !"".equals(row.getParam("serviceIndex").getValue())) {
                
                // The service header (ID, index, name and BPDU) comes only from the first
                // qualifying row; later rows only add VUNIs. For example, three indexed rows give
                // one service with three VUNIs.
                if (null == service) {
                    service = new AsnEthPtnL2Service();
                    TEFOElineUtils.initPtnLeService(service);
                    service.serviceID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceID"));
                    service.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceIndex"));
                    // String.getBytes with no argument encodes the name in the platform default
                    // charset.
                    service.serviceName = row.getParam("serviceName").getValue().getBytes();
                    service.bpduTrans = TEFInterfaceUtils.convertParam2BigInt(row.getParam("bpdu"));
                }
                
                AsnEthPtnVUNI uni = new AsnEthPtnVUNI();
                TEFOElineUtils.initPtnVUNI(uni);
                // Each VUNI built here gets role 1.
                uni.role = BigInteger.valueOf(1L);
                uni.slotID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("slotid"));
                uni.portID = TEFInterfaceUtils.convertPortParam2BigInt(row.getParam("port"));
                uni.vuniID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("vuniID"));
                // An absent or empty tagID, or one that strToNumList rejects, gives an empty VLAN
                // list rather than an error.
                uni.vlanList = convertVlan(row.getParam("tagID"));
                
                service.vuniList.add(uni);
            }
        }
        
        return service;
    }
    
    /**
     * modify port attribute
     * 
     * @param neid
     * @param inputData
     * @return
     */
    private List<RowErrors> modifyPortAttribute(int neid, Datainterface inputData) {
        
        List<RowErrors> errorList = new ArrayList<RowErrors>();
        
        // Each row, indexed or not, must carry slotid and port values that parse as integers, or
        // Integer.parseInt throws.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        RowParams row = null;
        
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        int slotid = 0;
        int portid = 0;
        
        for (int len = rows.length, i = 0; i < len; i++) {
            row = rows[i];
            slotid = Integer.parseInt(row.getParam("slotid").getValue());
            portid = Integer.parseInt(row.getParam("port").getValue());
            
            // 1802: interface port type
            if (1802 == dataMgr.getPortType(neid, dataMgr.getBoardType(neid, slotid), portid)) {
                // The interface-type path sends separate INM commands for encapsulation and for
                // tag and VLAN fields.
                errorList.addAll(sendIFPortModify(neid, row));
            }
            else {
                // Every other port type gets one combined attribute modify through
                // InfUtil.sendGCFCmd.
                errorList.addAll(sendEthPortModify(neid, row));
            }
        }
        
        return errorList;
    }
    
    /**
     * convert vlans
     * 
     * @param vlanparam
     * @return
     */
    private AsnEthPtnVLANList convertVlan(Param vlanparam) {
        
        // Returns an empty list when the param is absent, empty or fails to parse. Values are
        // added only when strToNumList reports success, so a partial parse adds nothing. For
        // example, a successful parse to 10 and 20 gives two entries.
        AsnEthPtnVLANList vlanlist = new AsnEthPtnVLANList();
        
        if (null != vlanparam && !"".equals(vlanparam.getValue())) {
            
            List<Integer> intValues = new ArrayList<Integer>();
            boolean bResult = TEStringUtils.strToNumList(vlanparam.getValue(), intValues);
            if (bResult) {
                for (int len = intValues.size(), i = 0; i < len; i++) {
                    vlanlist.add(BigInteger.valueOf(intValues.get(i)));
                }
            }
            
        }
        
        return vlanlist;
    }
    
    /**
     * send interface port modify message
     * 
     * @param neid
     * @param row
     * @return
     */
    private List<RowErrors> sendIFPortModify(int neid, RowParams row) {
        
        // Sends up to two commands for one interface port: encapType alone first, then tag, vlanID
        // and vlanPri together. An error from the first command does not stop the second.
        List<RowErrors> erorList = new ArrayList<RowErrors>();
        
        InmAsnContent req = null;
        
        int slotid = Integer.parseInt(row.getParam("slotid").getValue());
        int portid = Integer.parseInt(row.getParam("port").getValue());
        
        InmAsnContent operObject = null;
        
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        // If the process info lookup fails, the method returns an empty list, so that row reports
        // no error.
        if (result != 0) {
            return erorList;
        }
        Param param = row.getParam("encapType");
        if (null != param && !"".equals(param.getValue())) {
            req = new InmAsnContent();
            // Only this first request sets sendIp.
            req.sendIp = ipAddress;
            req.addIntField(65285, Integer.parseInt(user));
            AsnContentSQ operObjectsq = req.addAsnSQField(65296);
            operObject = constructAsnContent(neid, slotid, portid);
            operObject.addIntField(401637, Integer.parseInt(param.getValue()));
            operObjectsq.add(operObject);
            
            if (operObjectsq.size() <= 0) {
                return erorList;
            }
                        
            InmAsnContent rsp = req.sendCommand(2172647, 60, processInfo);
            
            AsnContentSQ contentsq = rsp.getAsnSQFieldValue(65282);
            // A non-empty error sequence in the reply adds one error whose code is read from field
            // 65280 of that sequence.
            if (!contentsq.isEmpty()) {
                erorList.add(TEFInterfaceUtils.convertRowErrors(neid, slotid, portid,
                    InfUtil.fetchGenIntValue(contentsq, 65280)));
            }
            
        }
        
        // A fresh request is built, so the encapType entry is not sent again.
        req = new InmAsnContent();
        req.addIntField(65285, Integer.parseInt(user));
        AsnContentSQ operObjectsq = req.addAsnSQField(65296);
        
        param = row.getParam("tag");
        if (null != param && !"".equals(param.getValue())) {
            // Each present attribute becomes its own entry with a fresh copy of the port identity.
            // For example, with tag and vlanPri set, two entries are sent.
            operObject = constructAsnContent(neid, slotid, portid);
            operObject.addIntField(401706,
                Integer.parseInt(param.getValue()));
            operObjectsq.add(operObject);
            
        }
        param = row.getParam("vlanID");
        if (null != param && !"".equals(param.getValue())) {
            operObject = constructAsnContent(neid, slotid, portid);
            operObject.addIntField(401707,
                Integer.parseInt(param.getValue()));
            operObjectsq.add(operObject);
        }
        param = row.getParam("vlanPri");
        if (null != param && !"".equals(param.getValue())) {
            operObject = constructAsnContent(neid, slotid, portid);
            operObject.addIntField(401708,
                Integer.parseInt(param.getValue()));
            operObjectsq.add(operObject);
        }
        
        // When none of tag, vlanID or vlanPri is present, only errors from the encapType step are
        // returned.
        if (operObjectsq.size() <= 0){
            return erorList;
        }
        
        InmAsnContent rsp = req.sendCommand(2172653, 60, processInfo);
        AsnContentSQ contentsq = rsp.getAsnSQFieldValue(65282);
        if (!contentsq.isEmpty()) {
            erorList.add(TEFInterfaceUtils.convertRowErrors(neid, slotid, portid,
                InfUtil.fetchGenIntValue(contentsq, 65280)));
        }
        
        return erorList;
    }
    
    /**
     * Identifies the port as a four-int list. The slot-relative port number goes through
     * TEConfigurationDataMgr.getAbsolutPort with 16 before it is stored.
     */
    private InmAsnContent constructAsnContent(int neid, int slotid, int portid) {
        InmAsnContent operObject = new InmAsnContent();
        int[] portobject = new int[] { 61443, neid, slotid,
            TEConfigurationDataMgr.getAbsolutPort(16, portid) };
        operObject.addIntListField(65283, portobject);
        return operObject;
    }
    
    /**
     * set eth port attribute
     * 
     * @param neid
     * @param row
     */
    private List<RowErrors> sendEthPortModify(int neid, RowParams row) {
        
        // Builds one request holding a single modified-row entry for the port. Most attributes go
        // into the entry's sequence 6, but encapType is added as its own field 102 on the entry.
        List<RowErrors> erorList = new ArrayList<RowErrors>();
        
        InmAsnContent req = new InmAsnContent();
        req.sendIp = ipAddress;
        req.addIntField(65281, neid);
        req.addIntField(10, Integer.parseInt(user));
        AsnContentSQ sq = req.addAsnSQField(5);
        
        int slotid = Integer.parseInt(row.getParam("slotid").getValue());
        int portid = Integer.parseInt(row.getParam("port").getValue());
        
        TEPTNPort port = new TEPTNPort(neid, slotid, portid);
        
        InmAsnContent modifiedRowContent = new InmAsnContent();
        // savePort writes the port identification fields into the row entry before any attribute
        // is added.
        InfUtil.savePort(modifiedRowContent, port, 1799);
        
        AsnContentSQ attList = modifiedRowContent.addAsnSQField(6);
        
        Param param = row.getParam("portEnable");
        if (null != param && !"".equals(param.getValue())) {
            attList.add(InfUtil.saveIntAtt(1100,
                Integer.parseInt(param.getValue())));
        }
        
        param = row.getParam("workMode");
        if (null != param && !"".equals(param.getValue())) {
            attList.add(InfUtil.saveIntAtt(1101,
                Integer.parseInt(param.getValue())));
        }
        
        param = row.getParam("encapType");
        if (null != param && !"".equals(param.getValue())) {
            // Because encapType sits outside attList, the later send check looks at the entry's
            // size as well as attList, so a row that sets only encapType can still be sent.
            int attrid = 102;
            modifiedRowContent.addAsnContentField(attrid,
                InfUtil.saveIntAtt(attrid, Integer.parseInt(param.getValue())));
        }
        
        param = row.getParam("tag");
        if (null != param && !"".equals(param.getValue())) {
            attList.add(InfUtil.saveIntAtt(1301,
                Integer.parseInt(param.getValue())));
        }
        
        param = row.getParam("vlanID");
        if (null != param && !"".equals(param.getValue())) {
            attList.add(InfUtil.saveIntAtt(13021,
                Integer.parseInt(param.getValue())));
        }
        
        param = row.getParam("vlanPri");
        if (null != param && !"".equals(param.getValue())) {
            attList.add(InfUtil.saveIntAtt(13022,
                Integer.parseInt(param.getValue())));
        }
        
        sq.add(modifiedRowContent);
        
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        // nothing beyond the port identification fields to send, or no process info
        if ((modifiedRowContent.size() <= 4 && attList.isEmpty()) || result != 0) {
            return erorList;
        }
        
        // The wait value here is 240, compared with 60 on the interface-port commands.
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, 2106247, 240, processInfo);
        if (null == rsp) {
            // A missing reply is mapped to a fixed nonzero code, which the else branch below
            // reports as one row error.
            result = 1090744349;
        }
        else {
            // Field 11 holds the overall result. Per-attribute results are inspected only when it
            // is 0.
            result = rsp.getIntFieldValue(11);
        }
        if (result == 0) {
            InmAsnContent asncontent = null;
            AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
            // Only the first entry of the reply's sequence 5 is examined, matching the single row
            // entry sent.
            if (!attriList.isEmpty()) {
                asncontent = new InmAsnContent(attriList.get(0));
                InmAsnContent asn = null;
                // Checks field 11 of each single attribute listed in TEFOElineUtils.ETH_ATTRIDS.
                // Each nonzero code adds its own error, so one port can report several.
                int len = TEFOElineUtils.ETH_ATTRIDS.length;
                for (int i = 0; i < len; i++) {
                    asn = asncontent.getAsnFieldValue(TEFOElineUtils.ETH_ATTRIDS[i]);
                    if (null != asn) {
                        result = asn.getIntFieldValue(11);
                        if (result != 0) {
                            erorList.add(TEFInterfaceUtils.convertRowErrors(neid, slotid, portid, result));
                        }
                    }
                    
                }
                AsnContentSQ asnSQList = null;
                // Then walks each entry of the sequence groups named in ATTRIDS and adds an error
                // for every nonzero field 11.
                for (int length = ATTRIDS.length, j = 0; j < length; j++) {
                    asnSQList = asncontent.getAsnSQFieldValue(ATTRIDS[j]);
                    if (null != asnSQList) {
                        Iterator<AsnContent> iter1 = asnSQList.iterator();
                        while (iter1.hasNext()) {
                            asn = new InmAsnContent(iter1.next());
                            if (null != asn) {
                                result = asn.getIntFieldValue(11);
                                if (result != 0) {
                                    erorList.add(TEFInterfaceUtils.convertRowErrors(neid, slotid, portid, result));
                                }
                            }
                        }
                    }
                }
            }
            
        }
        else {
            // A nonzero overall result, including the missing-reply code, gives exactly one error
            // for this port.
            erorList.add(TEFInterfaceUtils.convertRowErrors(neid, slotid, portid, result));
        }
        
        return erorList;
    }

}
