/*
 * Builds a batch set-NE-info request out of a list of DevSysInfo objects, with one QAsnNEInfo per
 * device. Every device shares the request's single attribute template. Each fill method copies one
 * optional attribute when it is non-null and, the first time any device has that attribute, adds
 * the matching column to the template. The template therefore lists the union of attributes
 * present across the batch. The order of steps in the private encode matters, because the name
 * fallback must run before fillName.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.List;

public class QAsnNEChgRptTranslator {

    /**
     * qReq.neInfoList must already exist, because entries are appended to it. The template is
     * replaced on every call, so columns from an earlier call never carry over.
     */
    public void encode(List<DevSysInfo> bdevs, QAsnSetNEInfoReq qReq) {
        qReq.attrTemplate = new QAsnNEInfoTemplate();
        for (DevSysInfo bsite : bdevs) {
            QAsnNEInfo qNeInfo = new QAsnNEInfo();
            // Every device writes into the same template, so a column added while handling device
            // one stays in place for all later devices.
            this.encode(bsite, qNeInfo, qReq.attrTemplate);
            qReq.neInfoList.add(qNeInfo);
        }
    }

    private void encode(DevSysInfo devSI, QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        // The EMS, ONE, physical and shelf fields are always sent as 0; only the device ID and
        // type come from the DevSysInfo.
        neAsn.emsID = 0;
        neAsn.oneID = 0;
        neAsn.neID = devSI.getDevID();
        neAsn.phyID = 0;
        neAsn.neType = devSI.getDevTypeID();
        neAsn.shelfType = 0;

        // When a device has no name, one is fetched by NE ID and stored back into the caller's
        // DevSysInfo, so that object's name changes as a side effect. The "" initial value is
        // never used on the path where a name is already present.
        String devName = "";
        if (null == devSI.getDevName()) {
            devName = EncapImapUtil.getDevName(neAsn.neID);
            devSI.setDevName(devName);
        }

        //name
        fillName(devSI,neAsn,template);

        //version
        fillVersion(devSI,neAsn,template);

        //location
        fillLocation(devSI,neAsn,template);

        //userLabel
        fillUserLabel(devSI,neAsn,template);

        // ConfigState
        fillConfigState(devSI,neAsn,template);

        //preconfig
        fillPreconfig(devSI,neAsn,template);

        //memo
        fillMemo(devSI,neAsn,template);

        //vendor
        fillVendor(devSI,neAsn,template);

        //owner
        fillOwner(devSI,neAsn,template);
    }

    /**
     * Example: if device A has a config state and device B does not, the configState column is
     * created while encoding A. B's entry then keeps its default configState.
     */
    private void fillConfigState(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getConfigState() != null){
            neAsn.configState = devSI.getConfigState();
            if(null == template.configState){
                template.configState = new QAsnColumn();
                template.configState.strCondition = "configState".getBytes();
            }
        }
    }

    private void fillLocation(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getDevLocation() != null){
            // Strings are sent as bytes in the platform default charset; the same holds for every
            // string attribute below.
            neAsn.location = devSI.getDevLocation().getBytes();
            if(null == template.location){
                template.location = new QAsnColumn();
                template.location.strCondition = "location".getBytes();
            }
        }
    }

    private void fillMemo(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getMemo() != null){
            neAsn.memo = devSI.getMemo().getBytes();
            if(null == template.memo){
                template.memo = new QAsnColumn();
                template.memo.strCondition = "memo".getBytes();
            }
        }
    }

    private void fillName(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        // Because of the fallback in encode, this check fails only when the name lookup also
        // returned null.
        if(devSI.getDevName() != null){
            neAsn.name = devSI.getDevName().getBytes();
            if(null == template.name){
                // The strCondition holds the attribute's name in bytes, which tells the receiver
                // which column a value belongs to.
                template.name = new QAsnColumn();
                template.name.strCondition = "name".getBytes();
            }
        }
    }

    private void fillOwner(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getOwner() != null){
            neAsn.owner = devSI.getOwner().getBytes();
            if(null == template.owner){
                template.owner = new QAsnColumn();
                template.owner.strCondition = "owner".getBytes();
            }
        }
    }

    private void fillPreconfig(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        // preconfig, like configState, is assigned directly instead of being turned into bytes.
        if(devSI.getPreconfig() != null){
            neAsn.preconfig = devSI.getPreconfig();
            if(null == template.preconfig){
                template.preconfig = new QAsnColumn();
                template.preconfig.strCondition = "preconfig".getBytes();
            }
        }
    }

    private void fillUserLabel(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getUserLabel() != null){
            neAsn.userLabel = devSI.getUserLabel().getBytes();
            if(null == template.userLabel){
                template.userLabel = new QAsnColumn();
                template.userLabel.strCondition = "userLabel".getBytes();
            }
        }
    }

    private void fillVendor(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getVendor() != null){
            neAsn.vendor = devSI.getVendor().getBytes();
            // The null check on the template column means the column is created once per request,
            // no matter how many devices carry a vendor.
            if(null == template.vendor){
                template.vendor = new QAsnColumn();
                template.vendor.strCondition = "vendor".getBytes();
            }
        }
    }

    private void fillVersion(DevSysInfo devSI,QAsnNEInfo neAsn, QAsnNEInfoTemplate template) {
        if(devSI.getDevProductVersion() != null){
            // The product version of the device fills the version attribute; a null version leaves
            // both the entry and the template column unset.
            neAsn.version = devSI.getDevProductVersion().getBytes();
            if(null == template.version){
                template.version = new QAsnColumn();
                template.version.strCondition = "version".getBytes();
            }
        }
    }
}
