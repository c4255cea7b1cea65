/*
 * Gathers the band and wavelength settings of selected boards across the requested NEs and reports
 * one entry per port. executeTask batch-reads two attributes per NE and keeps only rows whose
 * board WDM function type is one of three accepted values. It merges the band row and the
 * wavelength row of the same device, slot and port into one WaveLength, held in a map keyed by
 * Port. fillRsp then turns each map entry into an AsnWDMOTUunit that carries a domain-tagged port
 * number and a combined wavelength number. The static attribute list is shared by all instances
 * and is filled only in the static initializer.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.asn.necomm.nm.wdm.wcl.AsnGetAvailableBdQReq;
import com.huawei.trans.asn.necomm.nm.wdm.wcl.AsnGetOtuConfigQRsp;
import com.huawei.trans.asn.necomm.nm.wdm.wcl.AsnWDMOTUunit;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询OTU单板波长配置和波段配置
 * 
 *
 */
public class GetAvaliableOtuConfigTask
    extends AbstractQTask<AsnGetAvailableBdQReq, AsnGetOtuConfigQRsp> {
    /**
     * These are the two attribute names read in one batch per NE; setPropertyValue matches on the
     * same strings, so both places must change together.
     */
    private static List<String> waveLengthAttList = new ArrayList<String>(10);
    
    /**
     * OTU单板功能类型
     */
    private static final int WDM_FUNC_UNIT_OTU = 0x04;
    
    /**
     * OTUL单板功能类型
     */
    private static final int WDM_FUNC_UNIT_TMUX = 0x10;
    
    /**
     * MUXP单板功能类型
     */
    private static final int WDM_FUNC_UNIT_MSOTN = 0x200000;
    
    static {
        waveLengthAttList.add("W32BRD_ATTR_CFGWDMTYPE");
        waveLengthAttList.add("W32PORT_ATTR_CFGWAVELENTYPE");
    }
    
    @Override
    protected void executeTask(AsnGetAvailableBdQReq req, AsnGetOtuConfigQRsp rsp,
        Task taskparam) {
        int devID = 0;
        int funcType = 0xff;
        
        TEOTNPathObj pathObj = null;
        Result<Collection<DynamicMOIF>> result = null;
        Collection<DynamicMOIF> mos = null;
        TEOTNPathAttr pathAttr = null;
        int boardType = 0;
        int slotID = 0;
        int portID = 0;
        String attrName = "";
        int attrValue = 0;
        Port port = null;
        WaveLength wave = null;
        // Holds one WaveLength per distinct device, slot and port, because the band and the
        // wavelength of a port arrive as separate rows.
        Map<Port, WaveLength> portWaveMap = new HashMap<Port, WaveLength>();
        
        for (Object obj : req.neIDList) {
            // Each NE ID is cast to BigInteger, and intValue keeps only its low 32 bits.
            devID = ((BigInteger)obj).intValue();
            
            pathObj = new TEOTNPathObj();
            pathObj.setDevID(devID);
            result = pathObj.getBatchDynamicAttr(waveLengthAttList);
            // An NE whose batch read fails adds no entries, and the response is still marked
            // successful.
            if (result.isSucess()) {
                mos = result.getResultObj();
                for (DynamicMOIF mo : mos) {
                    pathAttr = (TEOTNPathAttr)mo;
                    slotID = pathAttr.getSlotID();
                    // 获取单板类型
                    boardType =
                        TEConfigurationDataMgr.getInstance().getBoardType(devID, slotID);
                    // The function type comes from the board type in the slot, so the filter keeps
                    // or drops all rows of a board together.
                    funcType =
                        TEConfigurationDataMgr.getInstance().getBoardWDMFunType(devID,
                            boardType);
                    // 只有OTU、OTUL有波长配置 MUXP有波段配置
                    if (WDM_FUNC_UNIT_OTU == funcType || WDM_FUNC_UNIT_TMUX == funcType
                        || WDM_FUNC_UNIT_MSOTN == funcType) {
                        portID = pathAttr.getPortID();
                        attrName = pathAttr.getName();
                        // The attribute value string must be a decimal integer for parseInt.
                        attrValue = Integer.parseInt(pathAttr.getValue());
                        port = new Port(devID, slotID, portID);
                        // Port compares devID, slotID, portID and the enclosing task, so a new
                        // Port built for a later row finds the entry created by an earlier row for
                        // the same port.
                        if (null == portWaveMap.get(port)) {
                            wave = new WaveLength();
                            portWaveMap.put(port, wave);
                        }
                        else {
                            wave = portWaveMap.get(port);
                        }
                        // Band rows and wavelength rows fill different fields, so their order does
                        // not matter; a repeated attribute for the same port overwrites the
                        // earlier value.
                        setPropertyValue(wave, attrName, attrValue);
                    }
                }
            }
        }
        // An empty map, for example when no NE returned data, gives an empty otulist that is still
        // reported as a success.
        fillRsp(portWaveMap, rsp);
    }
    
    /**
     * Appends one AsnWDMOTUunit to rsp.otulist per merged port, then marks the response successful
     * with code 0; the list follows HashMap iteration order, not the order of the request.
     */
    private void fillRsp(Map<Port, WaveLength> portWaveMap, AsnGetOtuConfigQRsp rsp) {
        AsnWDMOTUunit asnUnit = null;
        Port portObj = null;
        WaveLength waveObj = null;
        int domain = 0;
        int boardType = 0;
        int portID = 0;
        for (Map.Entry<Port, WaveLength> entry : portWaveMap.entrySet()) {
            portObj = entry.getKey();
            waveObj = entry.getValue();
            // 获取单板类型
            boardType =
                TEConfigurationDataMgr.getInstance().getBoardType(portObj.devID,
                    portObj.slotID);
            domain =
                TEPortDescription.getInstance().getPortDomain(
                    TEConfigurationDataMgr.getInstance().getPortType(portObj.devID,
                        boardType, portObj.portID));
            // ASN把端口定义为32位，16~24为域，0-16为portID
            portID = (domain << 16 | portObj.portID);
            asnUnit = new AsnWDMOTUunit();
            asnUnit.neID = BigInteger.valueOf(portObj.devID);
            asnUnit.slot = BigInteger.valueOf(portObj.slotID);
            asnUnit.port = BigInteger.valueOf(portID);
            // A port that has only its band or only its wavelength set gets wavelength number 0.
            asnUnit.wavelenNo = BigInteger.valueOf(getWaveNo(waveObj));
            rsp.otulist.add(asnUnit);
        }
        // Success is set here no matter how many NE reads failed.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }
    
    /**
     * 获取各个可用波长的值
     * @param wave
     * @param attrName
     * @param attrValue
     */
    private void setPropertyValue(WaveLength wave, String attrName, int attrValue) {
        if ("W32BRD_ATTR_CFGWDMTYPE".equals(attrName)) {
            wave.waveBand = attrValue;
        }
        else if ("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName)) {
            wave.waveLen = attrValue;
        }
    }
    
    /**
     * 获取波长序号
     * @param waveObj
     * @return
     */
    private int getWaveNo(WaveLength waveObj) {
        // Puts the band in the high 16 bits and the wavelength in the low bits, so band 1 and
        // wavelength 40 give 65536 | 40 = 65576; a 0 in either part means not configured and gives
        // 0.
        int waveNo = 0;
        if (0 == waveObj.waveBand || 0 == waveObj.waveLen) {
            return waveNo;
        }
        else {
            return waveNo = (waveObj.waveBand << 16 | waveObj.waveLen);
        }
    }
    
    /**
     * 端口信息
     *
     */
    private class Port {
        
        private int devID;
        
        private int slotID;
        
        private int portID;
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                + ((getOuterType() == null) ? 0 : getOuterType().hashCode());
            result = prime * result + devID;
            result = prime * result + portID;
            result = prime * result + slotID;
            return result;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            Port other = (Port)obj;
            if (!getOuterType().equals(other.getOuterType())) {
                return false;
            }
            if (devID != other.devID) {
                return false;
            }
            if (portID != other.portID) {
                return false;
            }
            if (slotID != other.slotID) {
                return false;
            }
            return true;
        }
        
        private GetAvaliableOtuConfigTask getOuterType() {
            return GetAvaliableOtuConfigTask.this;
        }
        
        public Port(int devID, int slotID, int portID) {
            super();
            this.devID = devID;
            this.slotID = slotID;
            this.portID = portID;
        }
        
    }
    
    /**
     * 波长信息
     *
     */
    private class WaveLength {
        
        private int waveBand;
        
        private int waveLen;
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                + ((getOuterType() == null) ? 0 : getOuterType().hashCode());
            result = prime * result + waveBand;
            result = prime * result + waveLen;
            return result;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            WaveLength other = (WaveLength)obj;
            if (!getOuterType().equals(other.getOuterType())) {
                return false;
            }
            if (waveBand != other.waveBand) {
                return false;
            }
            if (waveLen != other.waveLen) {
                return false;
            }
            return true;
        }
        
        private GetAvaliableOtuConfigTask getOuterType() {
            return GetAvaliableOtuConfigTask.this;
        }
        
    }
}
