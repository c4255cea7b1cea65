/*
 * Translates between numeric WDM attribute IDs and inventory model objects, in both directions,
 * through QAsnWDMServiceAttrInfo records. A static registry maps each ID to one handler. On reads,
 * createAttrInfo returns an invalid-access record when the model object is null; otherwise it
 * encodes a model field into attrValue and attrStrValue, using -1 or "--" when OTNPortTask rejects
 * the source value. On writes, setAttrInfo passes the record to the handler's setArrtInfo, which
 * decodes it into the model and adds each changed field name to a set shared across calls. The two
 * FEC handlers read that set to see each other's writes, so their order within one batch changes
 * the result.
 */
package com.huawei.vmf.adapter.inventory.util;

import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.wdm.model.OtnPortAlarmInfo;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.inventory.task.otn.OTNPortTask;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.Assert;

public class WDMPortAttrUtil {
    /**
     * Attribute IDs used as keys of SUPPORTED_ATTR. Each handler builds its records from its own
     * getAttrID, so a constant changed here must stay equal to what the matching handler returns.
     */
    public static final int PORT_ATTR_LOOPBACK = 270354;

    public static final int PORT_ATTR_ATTR_MAXPKGSIZE = 270400;

    public static final int WAVE_CHANNEL_ATTR_INPOW_CUR = 270425;

    public static final int WAVE_CHANNEL_ATTR_INPOW_MAX = 270420;

    public static final int WAVE_CHANNEL_ATTR_INPOW_MIN = 270421;

    public static final int PORT_ATTR_ATTR_LSTATE = 270393;

    public static final int PORT_ATTR_ATTR_AUTOSHUT = 270356;

    public static final int PORT_ATTR_FECTYPE = 272275;

    public static final int PORT_ATTR_FECENABLE = 270376;

    public static final int ATTR_TTP_STTTI = 270381;

    public static final int ATTR_TTP_SRTTI = 270382;

    public static final int ATTR_TTP_RRTTI = 270383;

    public static final int PORT_ATTR_ATTR_LINE_RATE = 10001012;

    public static final int WAVE_CHANNEL_ATTR_FEC_CUR = 270430;

    public static final int WAVE_CHANNEL_ATTR_FEC_MAX = 270336;

    /**
     * Message given to Spring's Assert.notNull in every setter; a null record or null field set
     * fails with IllegalArgumentException carrying this text.
     */
    public static final String IS_NULL = "The value is null";

    /**
     * Registry from attribute ID to handler, filled once in the static block below. Every public
     * lookup goes through it, so an ID absent here reads as unsupported and is rejected on write.
     */
    private static final Map<Integer, WDMPortAttr<?>> SUPPORTED_ATTR = new HashMap<Integer, WDMPortAttrUtil.WDMPortAttr<?>>();

    static {
        // Each key must equal the handler's getAttrID, because the records carry getAttrID rather
        // than the key used for the lookup.
        SUPPORTED_ATTR.put(PORT_ATTR_LOOPBACK, new Attr270354());
        SUPPORTED_ATTR.put(PORT_ATTR_ATTR_LINE_RATE, new Attr10001012());
        SUPPORTED_ATTR.put(PORT_ATTR_ATTR_MAXPKGSIZE, new Attr270400());
        SUPPORTED_ATTR.put(WAVE_CHANNEL_ATTR_INPOW_CUR, new Attr270425());
        SUPPORTED_ATTR.put(WAVE_CHANNEL_ATTR_INPOW_MAX, new Attr270420());
        SUPPORTED_ATTR.put(WAVE_CHANNEL_ATTR_INPOW_MIN, new Attr270421());
        SUPPORTED_ATTR.put(PORT_ATTR_ATTR_LSTATE, new Attr270393());
        SUPPORTED_ATTR.put(PORT_ATTR_ATTR_AUTOSHUT, new Attr270356());
        SUPPORTED_ATTR.put(PORT_ATTR_FECTYPE, new Attr272275());
        SUPPORTED_ATTR.put(PORT_ATTR_FECENABLE, new Attr270376());
        SUPPORTED_ATTR.put(ATTR_TTP_STTTI, new Attr270381());
        SUPPORTED_ATTR.put(ATTR_TTP_SRTTI, new Attr270382());
        SUPPORTED_ATTR.put(ATTR_TTP_RRTTI, new Attr270383());
        SUPPORTED_ATTR.put(WAVE_CHANNEL_ATTR_FEC_CUR, new Attr270430());
        SUPPORTED_ATTR.put(WAVE_CHANNEL_ATTR_FEC_MAX, new Attr270336());
    }

    /**
     * True for any registered ID, whether its handler is read-only or read-write.
     */
    public static boolean support(int attrID) {
        return SUPPORTED_ATTR.containsKey(attrID);
    }

    // 包含支持写和不支持写的情况
    public static boolean supportModify(int attrID) {
        if (support(attrID)) {
            // Only handlers reporting ATTRACCESS_RW count, so read-only IDs such as the input
            // power ones give false here even though support() is true.
            return SUPPORTED_ATTR.get(attrID).getAccessType() == WDMPortAttr.ATTRACCESS_RW;
        } else {
            return false;
        }
    }

    /**
     * The unchecked cast passes mo to a handler typed for one model class. Passing, for example, a
     * WdmPort for the loopback ID, which expects Port, fails with ClassCastException inside the
     * handler. A null mo is accepted and yields an unsupported record.
     */
    @SuppressWarnings("unchecked")
    public static QAsnWDMServiceAttrInfo createAttrInfo(int attrID, VmfMO mo) {
        WDMPortAttr<?> wdmPortAttr = SUPPORTED_ATTR.get(attrID);

        // An unregistered ID is not an error on reads; it gets the same invalid-access record that
        // handlers return for a missing model object.
        if (wdmPortAttr == null) {
            return createUnsupportedAttr(attrID);
        }
        return ((WDMPortAttr<VmfMO>) wdmPortAttr).createAttrInfo(mo);
    }

    /**
     * Every record built in this file starts here with errCode.isSuccess set to true. Unsupported
     * and fallback records therefore also report success, and callers must inspect attrAccess and
     * attrValue instead.
     */
    private static QAsnWDMServiceAttrInfo createAttrInfo(int attrID) {
        QAsnWDMServiceAttrInfo attrInfo = new QAsnWDMServiceAttrInfo();
        attrInfo.attrID = attrID;
        attrInfo.errCode.isSuccess = true;
        return attrInfo;
    }

    public static QAsnWDMServiceAttrInfo createUnsupportedAttr(int attrID) {
        QAsnWDMServiceAttrInfo attrInfo = createAttrInfo(attrID);
        attrInfo.attrAccess = WDMPortAttr.ATTRACCESS_IV;
        // 0xFFFFFFFF is an int literal equal to -1, so unsupported records carry the same number
        // as the handlers' invalid-value fallback; only attrAccess being ATTRACCESS_IV tells them
        // apart.
        attrInfo.attrValue = 0xFFFFFFFF;
        return attrInfo;
    }

    /**
     * Write-path counterpart of createAttrInfo with the same unchecked cast, so mo must be the
     * handler's model type. fields is the caller's accumulator of changed model field names, and
     * handlers append to it.
     */
    @SuppressWarnings("unchecked")
    public static void setAttrInfo(QAsnWDMServiceAttrInfo attrInfo, VmfMO mo, Set<String> fields)
            throws VMFException {
        WDMPortAttr<?> wdmPortAttr = SUPPORTED_ATTR.get(attrInfo.attrID);
        // Unknown IDs are rejected with the same exception that read-only handlers throw, so
        // callers see one error for both cases.
        if (wdmPortAttr == null) {
            throw new SetNotSupportedException(attrInfo.attrID);
        }
        ((WDMPortAttr<VmfMO>) wdmPortAttr).setArrtInfo(attrInfo, mo, fields);
    }

    /**
     * attrID不支持写时，返回的错误码为：不支持该参数配置
     *
     */
    public static class NotSupportedParaException extends VMFException {
        private static final long serialVersionUID = 1L;

        public NotSupportedParaException(int attrID) {
            super(555803646, "attrID:" + attrID
                    + " is not support write");
            this.addTrackerInfo(NotSupportedParaException.class);
        }

    }

    public static class SetNotSupportedException extends VMFException {
        private static final long serialVersionUID = 1L;

        public SetNotSupportedException(int attrID) {
            // Code thrown for unregistered IDs and from every read-only handler's setArrtInfo.
            super(555802021,
                    "attrID:" + attrID + " is not support write");
            this.addTrackerInfo(SetNotSupportedException.class);
        }
    }

    public static class InvalidRangeException extends VMFException {
        private static final long serialVersionUID = 1L;

        public InvalidRangeException(int attrID) {
            // Thrown by setters that accept a fixed set of codes when attrValue matches none of
            // them; the model and fields are left untouched.
            super(47143, "attrID:" + attrID
                    + " parameter value is not in the permitted range");
            this.addTrackerInfo(InvalidRangeException.class);
        }
    }

    public static class MoNotExistException extends VMFException {
        private static final long serialVersionUID = 1L;

        public MoNotExistException(int attrID) {
            // Thrown through assertMoNull4Set when a setter receives a null model object.
            super(547406054, "attrID:" + attrID
                    + " data object does not exist. " + "It might have been deleted by a user. "
                    + "Refresh client data or synchronize NE data.");
            this.addTrackerInfo(MoNotExistException.class);
        }
    }

    /**
     * Setters call this after Assert.notNull on the record, so reading attr.attrID for the message
     * cannot itself throw NullPointerException.
     */
    private static void assertMoNull4Set(int attrID, VmfMO mo) throws MoNotExistException {
        if (mo == null) {
            throw new MoNotExistException(attrID);
        }
    }

    /**
     * Every implementation in this file returns an unsupported record from createAttrInfo for a
     * null model. Each setArrtInfo either updates the model and names the changed fields, or
     * throws.
     */
    public interface WDMPortAttr<T extends VmfMO> {
        int ATTRACCESS_RW = 0; // Read and write

        int ATTRACCESS_RO = 1; // read only

        /**
         * Besides missing data, Attr270393 and Attr10001012 also set this access when the model
         * reports an offline or non-configurable state.
         */
        int ATTRACCESS_IV = 2; // invalid, 值设为0xFFFFFFFF，表示当前查询接口不再支持

        int getAttrID();

        int getAccessType();

        QAsnWDMServiceAttrInfo createAttrInfo(T mo);

        void setArrtInfo(QAsnWDMServiceAttrInfo attrInfo, T mo, Set<String> fields)
                throws VMFException;
    }

    /**
     * Base for writable handlers; supportModify checks the ATTRACCESS_RW returned here.
     */
    public abstract static class AttrAccessRW<T extends VmfMO> implements WDMPortAttr<T> {

        @Override
        public int getAccessType() {
            return ATTRACCESS_RW;
        }

    }

    /**
     * Read-only base; subclasses still implement setArrtInfo, and every one in this file throws
     * SetNotSupportedException from it.
     */
    public abstract static class AttrAccessRO<T extends VmfMO> implements WDMPortAttr<T> {

        @Override
        public int getAccessType() {
            return ATTRACCESS_RO;
        }

    }

    public static class Attr270354 extends AttrAccessRW<Port> {// 环回模式

        @Override
        public int getAttrID() {
            // The literal equals PORT_ATTR_LOOPBACK, the key this handler is registered under.
            return 270354;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(Port port) {
            if (port == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            // A loopback mode rejected by OTNPortTask.validInteger is reported as -1; any accepted
            // value passes through unchanged.
            if (OTNPortTask.validInteger(port.getLoopbackMode())) {
                attrInfo.attrValue = port.getLoopbackMode();
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, Port mo, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, mo);
            Assert.notNull(fields, IS_NULL);
            // No range check: any attrValue, including -1 from an earlier read, is written to the
            // port as it is, and loopbackMode is marked changed.
            mo.setLoopbackMode(attr.attrValue);
            fields.add("loopbackMode");
        }
    }

    // 接口配置信息
    public static class Attr270400 extends AttrAccessRW<Interface> {

        @Override
        public int getAttrID() {
            return 270400;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(Interface mo) {
            if (mo == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            // The MTU passes through unchanged, with -1 when OTNPortTask.validInteger rejects it.
            if (OTNPortTask.validInteger(mo.getIfMtu())) {
                attrInfo.attrValue = mo.getIfMtu();
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, Interface mo, Set<String> fields)
                throws VMFException {

            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, mo);
            Assert.notNull(fields, IS_NULL);

            // No range check on the MTU; the record's value is stored directly.
            mo.setIfMtu(attr.attrValue);
            fields.add("ifMtu");
        }
    }

    public static class Attr270425 extends AttrAccessRO<OpticalInfo> {
        @Override
        public int getAttrID() {
            return WAVE_CHANNEL_ATTR_INPOW_CUR;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(OpticalInfo opticalInfo) {
            if (opticalInfo == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(opticalInfo.getRxPower())) {
                // Integer division truncates toward zero: a stored -235 is reported as -23 and 57
                // as 5, so the last digit of the stored value is dropped.
                attrInfo.attrValue = opticalInfo.getRxPower().intValue() / 10;
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;
        }

        // 只读属性，不需要实现
        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, OpticalInfo mo, Set<String> fields)
                throws VMFException {
            // Any write attempt fails here, even with well-formed data, and fields is not touched.
            throw new SetNotSupportedException(getAttrID());
        }

    }

    public static class Attr270420 extends AttrAccessRO<OpticalInfo> {

        @Override
        public int getAttrID() {
            return WAVE_CHANNEL_ATTR_INPOW_MAX;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(OpticalInfo opticalInfo) {
            if (opticalInfo == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(opticalInfo.getOptRxHighAlarm())) {
                // Same divide-by-ten truncation as the current input power, applied to the high
                // alarm threshold.
                attrInfo.attrValue = opticalInfo.getOptRxHighAlarm().intValue() / 10;
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;
        }

        // 只读属性，不需要实现
        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, OpticalInfo mo, Set<String> fields)
                throws VMFException {
            throw new SetNotSupportedException(getAttrID());
        }
    }

    public static class Attr270421 extends AttrAccessRO<OpticalInfo> {

        @Override
        public int getAttrID() {
            return WAVE_CHANNEL_ATTR_INPOW_MIN;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(OpticalInfo opticalInfo) {
            if (opticalInfo == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(opticalInfo.getOptRxLowAlarm())) {
                // Same divide-by-ten truncation, applied to the low alarm threshold.
                attrInfo.attrValue = opticalInfo.getOptRxLowAlarm().intValue() / 10;
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;

        }

        // 只读属性，不需要实现
        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, OpticalInfo mo, Set<String> fields)
                throws VMFException {
            throw new SetNotSupportedException(getAttrID());
        }

    }

    public static class Attr270393 extends AttrAccessRW<Laser> {
        /**
         * Protocol values for laser status, translated to and from Laser.LASER_STATUS_ENUM below.
         */
        private static final int TRANS_ON = 1;

        private static final int TRANS_OFF = 0;

        @Override
        public int getAttrID() {
            return PORT_ATTR_ATTR_LSTATE;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(Laser laser) {
            if (laser == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(laser.getLaserStatus())) {
                // ON reads as 1 and OFF as 0. OFFLINE reads as -1 with access switched to
                // ATTRACCESS_IV. Any other valid status passes through raw.
                if (Laser.LASER_STATUS_ENUM.ON.equals(laser.getLaserStatus())) {
                    attrInfo.attrValue = TRANS_ON;
                } else if (Laser.LASER_STATUS_ENUM.OFF.equals(laser.getLaserStatus())) {
                    attrInfo.attrValue = TRANS_OFF;
                } else if (Laser.LASER_STATUS_ENUM.OFFLINE.equals(laser.getLaserStatus())) {
                    attrInfo.attrValue = -1;
                    attrInfo.attrAccess = WDMPortAttr.ATTRACCESS_IV;
                } else {
                    attrInfo.attrValue = laser.getLaserStatus();
                }
            } else {
                attrInfo.attrValue = -1;
            }

            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, Laser mo, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, mo);
            Assert.notNull(fields, IS_NULL);
            // Only 1 and 0 are writable. Any other value, including the -1 read for an offline
            // laser, throws InvalidRangeException and leaves the laser and fields unchanged.
            if (TRANS_ON == attr.attrValue) {
                mo.setLaserStatus(Laser.LASER_STATUS_ENUM.ON);
                fields.add("laserStatus");
            } else if (TRANS_OFF == attr.attrValue) {
                mo.setLaserStatus(Laser.LASER_STATUS_ENUM.OFF);
                fields.add("laserStatus");
            } else {
                throw new InvalidRangeException(attr.attrID);
            }

        }

    }

    public static class Attr270356 extends AttrAccessRW<Laser> {
        private static final int TRANS_ENABLE = 1;

        private static final int TRANS_DISABLE = 0;

        @Override
        public int getAttrID() {
            return PORT_ATTR_ATTR_AUTOSHUT;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(Laser laser) {
            if (laser == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(laser.getLaserAutoShut())) {
                // Unlike laser status, an unrecognised auto-shut value becomes -1 instead of
                // passing through raw, and access stays read-write.
                if (Laser.LASER_AUTO_SHUT_ENUM.ENABLE.equals(laser.getLaserAutoShut())) {
                    attrInfo.attrValue = TRANS_ENABLE;
                } else if (Laser.LASER_AUTO_SHUT_ENUM.DISABLE.equals(laser.getLaserAutoShut())) {
                    attrInfo.attrValue = TRANS_DISABLE;
                } else {
                    attrInfo.attrValue = -1;
                }
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, Laser laser, Set<String> fields)
                throws VMFException {

            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, laser);
            Assert.notNull(fields, IS_NULL);
            // Accepts only 1 (enable) and 0 (disable); a -1 from a read cannot be written back.
            if (TRANS_ENABLE == attr.attrValue) {
                laser.setLaserAutoShut(Laser.LASER_AUTO_SHUT_ENUM.ENABLE);
                fields.add("laserAutoShut");
            } else if (TRANS_DISABLE == attr.attrValue) {
                laser.setLaserAutoShut(Laser.LASER_AUTO_SHUT_ENUM.DISABLE);
                fields.add("laserAutoShut");
            } else {
                throw new InvalidRangeException(attr.attrID);
            }

        }

    }

    public static class Attr10001012 extends AttrAccessRW<WdmPort> {
        /**
         * Protocol codes for the map path. On write, 0 is also accepted and selects
         * NO_CONFIGURABLE.
         */
        private static final int TRANS_OPU2_STANDARD = 1;

        private static final int TRANS_OPU2E = 2;

        private static final int TRANS_OPU2_NON_STANDARD = 4;

        @Override
        public int getAttrID() {
            return PORT_ATTR_ATTR_LINE_RATE;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort port) {
            if (port == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(port.getMapPath())) {
                Integer speedType = port.getMapPath();
                // OPU2_STANDARD reads as 1, OPU2E as 2 and OPU2_NON_STANDARD as 4. NO_CONFIGURABLE
                // reads as -1 with invalid access. Other valid paths read as -1 but keep
                // read-write access.
                if (WdmPort.MAP_PATH_ENUM.OPU2_STANDARD.equals(speedType)) {
                    attrInfo.attrValue = TRANS_OPU2_STANDARD;
                } else if (WdmPort.MAP_PATH_ENUM.OPU2E.equals(speedType)) {
                    attrInfo.attrValue = TRANS_OPU2E;
                } else if (WdmPort.MAP_PATH_ENUM.OPU2_NON_STANDARD.equals(speedType)) {
                    attrInfo.attrValue = TRANS_OPU2_NON_STANDARD;
                } else if (WdmPort.MAP_PATH_ENUM.NO_CONFIGURABLE.equals(speedType)) {
                    // 不支持的配置，则字段返回-1，设置这个字段为：不使用
                    attrInfo.attrValue = -1;
                    attrInfo.attrAccess = ATTRACCESS_IV;
                } else {
                    attrInfo.attrValue = -1;
                }
            } else {
                attrInfo.attrValue = -1;
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort mo, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, mo);
            Assert.notNull(fields, IS_NULL);
            // Writes accept 1, 2, 4 and 0. The state a reader sees as -1 is set with 0, and -1
            // itself throws InvalidRangeException.
            if (attr.attrValue == TRANS_OPU2_STANDARD) {
                mo.setMapPath(WdmPort.MAP_PATH_ENUM.OPU2_STANDARD);
                fields.add("mapPath");
            } else if (attr.attrValue == TRANS_OPU2E) {
                mo.setMapPath(WdmPort.MAP_PATH_ENUM.OPU2E);
                fields.add("mapPath");
            } else if (attr.attrValue == TRANS_OPU2_NON_STANDARD) {
                mo.setMapPath(WdmPort.MAP_PATH_ENUM.OPU2_NON_STANDARD);
                fields.add("mapPath");
            } else if (attr.attrValue == 0) {
                // 不使用
                mo.setMapPath(WdmPort.MAP_PATH_ENUM.NO_CONFIGURABLE);
                fields.add("mapPath");
            } else {
                throw new InvalidRangeException(attr.attrID);
            }

        }

    }

    public static class Attr272275 extends AttrAccessRW<WdmPort> {

        public static final int TRANS_FEC = 1;

        public static final int TRANS_AFEC = 2;

        public static final int TRANS_HFEC = 5;

        public static final int TRANS_HFEC2 = 11;

        public static final int TRANS_SDFEC = 149;

        public static final int TRANS_SDFEC2 = 160;

        public static final int TRANS_AFEC_3 = 170;

        public static final int TRANS_HGFEC = 180;

        @Override
        public int getAttrID() {
            return PORT_ATTR_FECTYPE;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort wdmPort) {
            if (wdmPort == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validInteger(wdmPort.getFecMode())) {
                // Each FEC mode yields a numeric code and a text name: STANDARD 1, ENHANCED 180,
                // ENHANCED_I_4 170, ENHANCED_I_7 2. NONE gives -1 with "none"; unknown or invalid
                // modes give -1 with "--".
                if (WdmPort.FEC_MODE_ENUM.STANDARD.equals(wdmPort.getFecMode())) {
                    attrInfo.attrValue = TRANS_FEC;
                    attrInfo.attrStrValue = "standard"
                            .getBytes(StandardCharsets.UTF_8);
                } else if (WdmPort.FEC_MODE_ENUM.ENHANCED.equals(wdmPort.getFecMode())) {
                    attrInfo.attrValue = TRANS_HGFEC;
                    attrInfo.attrStrValue = "enhanced"
                            .getBytes(StandardCharsets.UTF_8);
                } else if (WdmPort.FEC_MODE_ENUM.ENHANCED_I_4.equals(wdmPort.getFecMode())) {
                    attrInfo.attrValue = TRANS_AFEC_3;
                    attrInfo.attrStrValue = "enhanced-i-4"
                            .getBytes(StandardCharsets.UTF_8);
                } else if (WdmPort.FEC_MODE_ENUM.ENHANCED_I_7.equals(wdmPort.getFecMode())) {
                    attrInfo.attrValue = TRANS_AFEC;
                    attrInfo.attrStrValue = "enhanced-i-7"
                            .getBytes(StandardCharsets.UTF_8);
                } else if (WdmPort.FEC_MODE_ENUM.NONE.equals(wdmPort.getFecMode())) {
                    attrInfo.attrValue = -1;
                    attrInfo.attrStrValue = "none"
                            .getBytes(StandardCharsets.UTF_8);
                } else {
                    attrInfo.attrValue = -1;
                    attrInfo.attrStrValue = "--".getBytes(StandardCharsets.UTF_8);
                }
            } else {
                attrInfo.attrValue = -1;
                attrInfo.attrStrValue = "--".getBytes(StandardCharsets.UTF_8);
            }

            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort wdmPort, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, wdmPort);
            Assert.notNull(fields, IS_NULL);

            // If an earlier setter in the same batch wrote fecMode and left it NONE (Attr270376
            // with 0), the type is ignored, so disabling wins. If Attr270376 with 0 runs after
            // this setter, it still overwrites the type with NONE.
            if (fields.contains("fecMode")
                    && WdmPort.FEC_MODE_ENUM.NONE.equals(wdmPort.getFecMode())) {
                return;
            }

            // Only codes 1, 170, 2 and 180 are writable. The -1 read for NONE is rejected, so
            // within this file FEC is set to NONE only by Attr270376.
            if (TRANS_FEC == attr.attrValue) {
                wdmPort.setFecMode(WdmPort.FEC_MODE_ENUM.STANDARD);
                fields.add("fecMode");
            } else if (TRANS_AFEC_3 == attr.attrValue) {
                wdmPort.setFecMode(WdmPort.FEC_MODE_ENUM.ENHANCED_I_4);
                fields.add("fecMode");
            } else if (TRANS_AFEC == attr.attrValue) {
                wdmPort.setFecMode(WdmPort.FEC_MODE_ENUM.ENHANCED_I_7);
                fields.add("fecMode");
            } else if (TRANS_HGFEC == attr.attrValue) {
                wdmPort.setFecMode(WdmPort.FEC_MODE_ENUM.ENHANCED);
                fields.add("fecMode");
            } else {
                throw new InvalidRangeException(attr.attrID);
            }
        }
    }

    public static class Attr270376 extends AttrAccessRW<WdmPort> {

        @Override
        public int getAttrID() {
            return PORT_ATTR_FECENABLE;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort wdmPort) {
            if (wdmPort == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            // The enable flag is derived from the FEC mode: NONE reads 0, any other valid mode
            // reads 1, and an invalid mode also reads 0 rather than -1.
            if (OTNPortTask.validInteger(wdmPort.getFecMode())) {
                if (WdmPort.FEC_MODE_ENUM.NONE.equals(wdmPort.getFecMode())) {
                    attrInfo.attrValue = 0;
                } else {
                    attrInfo.attrValue = 1;
                }
            } else {
                attrInfo.attrValue = 0;
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort wdmPort, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, wdmPort);
            Assert.notNull(fields, IS_NULL);

            // 该属性值为0表示禁用FEC模块。当该属性值为0时，只允许配置fecType=None，当fecType不为none时，忽略该属性的配置，
            // 表明fecEnable不需要修改。
            if (0 == attr.attrValue) {
                wdmPort.setFecMode(WdmPort.FEC_MODE_ENUM.NONE);
                fields.add("fecMode");

            } else {
                // A FEC type already written in this batch takes precedence, so a non-zero enable
                // applied after it changes nothing.
                if (fields.contains("fecMode")) {
                    return;
                }

                if (OTNPortTask.validInteger(attr.attrValue)) {
                    // Enabling changes only a port whose mode is NONE, switching it to STANDARD. A
                    // port already in some FEC mode keeps that mode, and fields is left as it was.
                    if (WdmPort.FEC_MODE_ENUM.NONE.equals(wdmPort.getFecMode())) {
                        wdmPort.setFecMode(WdmPort.FEC_MODE_ENUM.STANDARD);
                        fields.add("fecMode");
                    }
                }
            }

        }
    }

    public static class Attr270381 extends AttrAccessRW<WdmPort> {// 本端站点TTI

        @Override
        public int getAttrID() {
            return ATTR_TTP_STTTI;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort wdmPort) {
            if (wdmPort == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            // A TTI rejected by OTNPortTask.validString leaves attrStrValue unassigned, while the
            // record still reports success.
            if (OTNPortTask.validString(wdmPort.getTxOtuTti())) {
                attrInfo.attrStrValue = wdmPort.getTxOtuTti().getBytes(StandardCharsets.UTF_8);
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort wdmPort, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, wdmPort);
            Assert.notNull(fields, IS_NULL);

            // AsnUtil.strValue turns the record's bytes into a string. If validString rejects the
            // result, the write is skipped silently, with no exception and txOtuTti not marked
            // changed.
            String txOtuTti = AsnUtil.strValue(attr.attrStrValue);
            if (OTNPortTask.validString(txOtuTti)) {
                wdmPort.setTxOtuTti(txOtuTti);
                fields.add("txOtuTti");
            }
        }
    }

    public static class Attr270382 extends AttrAccessRW<WdmPort> {

        @Override
        public int getAttrID() {
            return ATTR_TTP_SRTTI;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort wdmPort) {
            if (wdmPort == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            if (OTNPortTask.validString(wdmPort.getOtuTtiExpt())) {
                attrInfo.attrStrValue = wdmPort.getOtuTtiExpt().getBytes(StandardCharsets.UTF_8);
            }
            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort wdmPort, Set<String> fields)
                throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, wdmPort);
            Assert.notNull(fields, IS_NULL);

            // Same silent skip as the transmit TTI when the expected TTI string is rejected.
            String otuTtiExpt = AsnUtil.strValue(attr.attrStrValue);
            if (OTNPortTask.validString(otuTtiExpt)) {
                wdmPort.setOtuTtiExpt(otuTtiExpt);
                fields.add("otuTtiExpt");
            }
        }
    }

    public static class Attr270383 extends AttrAccessRO<WdmPort> {

        @Override
        public int getAttrID() {
            return ATTR_TTP_RRTTI;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort wdmPort) {
            if (wdmPort == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            // Only the string field is filled for the received TTI; attrValue is not assigned
            // here.
            if (OTNPortTask.validString(wdmPort.getRxOtuTti())) {
                attrInfo.attrStrValue = wdmPort.getRxOtuTti().getBytes(StandardCharsets.UTF_8);
            }
            return attrInfo;
        }

        // 只读属性，不需要实现
        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort mo, Set<String> fields)
                throws VMFException {
            throw new SetNotSupportedException(getAttrID());
        }

    }

    public static class Attr270430 extends AttrAccessRO<WdmPort> {

        @Override
        public int getAttrID() {
            return WAVE_CHANNEL_ATTR_FEC_CUR;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(WdmPort wdmPort) {
            if (wdmPort == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();

            Long preFecBERCoefficient = wdmPort.getPreFecBERCoefficient();
            Long preFecBERPower = wdmPort.getPreFecBERPower();
            // Pre-FEC BER is packed with the coefficient in the upper 16 bits and the power in the
            // lower: coefficient 3 and power 5 give (3 << 16) | 5 = 196613 and the text 3E-5. A
            // power outside 0..65535 overlaps the coefficient bits.
            if (OTNPortTask.validLong(preFecBERCoefficient)
                    && OTNPortTask.validLong(preFecBERPower)) {
                attrInfo.attrValue = (preFecBERCoefficient.intValue() << 16)
                        | preFecBERPower.intValue();
                attrInfo.attrStrValue = (preFecBERCoefficient + "E-" + preFecBERPower)
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                attrInfo.attrValue = -1;
                attrInfo.attrStrValue = "--".getBytes(StandardCharsets.UTF_8);
            }

            return attrInfo;
        }

        // 只读属性，不需要实现
        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, WdmPort mo, Set<String> fields)
                throws VMFException {
            throw new SetNotSupportedException(getAttrID());
        }
    }

    public static class Attr270336 extends AttrAccessRW<OtnPortAlarmInfo> {

        @Override
        public int getAttrID() {
            return WAVE_CHANNEL_ATTR_FEC_MAX;
        }

        @Override
        public QAsnWDMServiceAttrInfo createAttrInfo(OtnPortAlarmInfo otnPortAlarmInfo) {
            if (otnPortAlarmInfo == null) {
                return createUnsupportedAttr(getAttrID());
            }
            QAsnWDMServiceAttrInfo attrInfo = WDMPortAttrUtil.createAttrInfo(getAttrID());
            attrInfo.attrAccess = getAccessType();
            // Same 16-bit packing as Attr270430, so a value read here can be written back
            // unchanged through setArrtInfo below.
            Long preFecAlmThrCoefficient = otnPortAlarmInfo.getPreFecAlmThrCoefficient();
            Long preFecAlmThrPower = otnPortAlarmInfo.getPreFecAlmThrPower();
            if (OTNPortTask.validLong(preFecAlmThrCoefficient)
                    && OTNPortTask.validLong(preFecAlmThrPower)) {
                attrInfo.attrValue = (preFecAlmThrCoefficient.intValue() << 16)
                        | preFecAlmThrPower.intValue();
                attrInfo.attrStrValue = (preFecAlmThrCoefficient + "E-" + preFecAlmThrPower)
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                attrInfo.attrValue = -1;
                attrInfo.attrStrValue = "--".getBytes(StandardCharsets.UTF_8);
            }

            return attrInfo;
        }

        @Override
        public void setArrtInfo(QAsnWDMServiceAttrInfo attr, OtnPortAlarmInfo otnPortAlarmInfo,
                Set<String> fields) throws VMFException {
            Assert.notNull(attr, IS_NULL);
            assertMoNull4Set(attr.attrID, otnPortAlarmInfo);
            Assert.notNull(fields, IS_NULL);

            // Unpacks the createAttrInfo layout: 196613 >> 16 = 3 and 196613 & 0xffff = 5. The
            // shift keeps the sign, so a -1 from a failed read becomes coefficient -1 and power
            // 65535.
            int preFecAlmThrCoefficient = attr.attrValue >> 16;
            int preFecAlmThrPower = attr.attrValue & 0xffff;
            otnPortAlarmInfo.setPreFecAlmThrCoefficient((long) preFecAlmThrCoefficient);
            otnPortAlarmInfo.setPreFecAlmThrPower((long) preFecAlmThrPower);
            fields.add("preFecAlmThrCoefficient");
            fields.add("preFecAlmThrPower");

            // 确保rsum阈值不大于alarm阈值
            if (OTNPortTask.validLong(otnPortAlarmInfo.getPreFecRsumThrCoefficient())
                    && OTNPortTask.validLong(otnPortAlarmInfo.getPreFecRsumThrPower())) {
                double alarm = preFecAlmThrCoefficient * Math.pow(10, -preFecAlmThrPower);
                double rsum = otnPortAlarmInfo.getPreFecRsumThrCoefficient()
                        * Math.pow(10, -otnPortAlarmInfo.getPreFecRsumThrPower());
                if (rsum > alarm) {
                    otnPortAlarmInfo.setPreFecRsumThrCoefficient((long) preFecAlmThrCoefficient);
                    otnPortAlarmInfo.setPreFecRsumThrPower((long) preFecAlmThrPower);
                    fields.add("preFecRsumThrCoefficient");
                    fields.add("preFecRsumThrPower");
                }
            } else {
                // If either stored rsum part fails OTNPortTask.validLong, rsum is set equal to the
                // new alarm threshold and both rsum fields are marked changed.
                otnPortAlarmInfo.setPreFecRsumThrCoefficient((long) preFecAlmThrCoefficient);
                otnPortAlarmInfo.setPreFecRsumThrPower((long) preFecAlmThrPower);
                fields.add("preFecRsumThrCoefficient");
                fields.add("preFecRsumThrPower");
            }
        }
    }
}
