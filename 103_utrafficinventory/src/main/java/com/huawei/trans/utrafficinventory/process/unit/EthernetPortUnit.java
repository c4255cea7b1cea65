/*
 * Builds the record for an Ethernet port on top of the shared port record from PortUnit, adding
 * speed, duplex mode, default VLAN and service role. The factory requires only a port and a board;
 * the Ethernet port, Ethernet interface, optical info, description and role may be null, and each
 * helper falls back to a default then. Speed comes from the enumerated port speed when present and
 * otherwise is guessed from the port name.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Locale;

public class EthernetPortUnit extends PortUnit {
    public static EthernetPortUnit create(
            EthernetPort ep,
            EthernetIf ei,
            Port port,
            Board board,
            OpticalInfo opticalInfo,
            String ifDescr,
            String role) {
        if (port == null) {
            return null;
        }
        if (board == null) {
            return null;
        }

        return new EthernetPortUnit(ep, ei, port, board, opticalInfo, ifDescr, role);
    }

    private String getDefaultVlan(EthernetIf ethernetIf) {
        if (null == ethernetIf || null == ethernetIf.getPvid()) {
            // No interface or no PVID gives the text -1 rather than leaving the field out.
            return "-1";
        }
        return ethernetIf.getPvid().toString();
    }

    private EthernetPortUnit(
            EthernetPort ethernetPort,
            EthernetIf ei,
            Port port,
            Board board,
            OpticalInfo optical,
            String ifDescr,
            String role) {
        super(port, board, optical, ifDescr);
        putRecord("ifSpeed", getSpeed(ethernetPort));
        putRecord("workMode", getWorkMode(ethernetPort));
        putRecord("defaultVlan", getDefaultVlan(ei));
        // A null role is written as the literal UNKNOW, so the field is always present.
        putRecord("serviceRole", (null == role ? "UNKNOW" : role));
    }

    /**
     * Interface speed in bit/s, taken from the port speed or else guessed from the port name.
     */
    private String getSpeed(EthernetPort ethernetPort) {
        // Reads the port field held by PortUnit, which is usable here because the super
        // constructor has already run.
        String names = this.port.getName();
        if (ethernetPort == null || ethernetPort.getPortSpeed() == null) {
            if (null != names) {
                if (names.toUpperCase(Locale.ENGLISH).contains("100GE")) {
                    return "100000000000";
                }

                if (names.toUpperCase(Locale.ENGLISH).contains("40GE")) {
                    return "40000000000";
                }
                // The GigabitEthernet test below must come before the plain Ethernet test, since
                // every GigabitEthernet name also contains Ethernet: GigabitEthernet0/0/1 gives
                // 1000000000 while Ethernet0/0/1 gives 100000000.
                if (names.toUpperCase().contains("10GE")) {
                    return "10000000000";
                } else if (names.toLowerCase().contains("GigabitEthernet".toLowerCase())) {
                    return "1000000000";
                } else if (names.toLowerCase().contains("Ethernet".toLowerCase())) {
                    return "100000000";
                } else {
                    // Names that match none of the patterns fall back to 1 Gbit/s, as do null
                    // names.
                    return "1000000000";
                }
            } else {
                return "1000000000";
            }
        }
        if (ethernetPort.getPortSpeed().equals(EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_10GE)) {
            return "10000000000";
        } else if (ethernetPort.getPortSpeed().equals(EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_40GE)) {
            return "40000000000";
        } else if (ethernetPort.getPortSpeed().equals(EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100GE)) {
            return "100000000000";
        } else {
            // Any enum speed other than 10GE, 40GE or 100GE is reported as 1 Gbit/s.
            return "1000000000";
        }
    }

    private String getWorkMode(EthernetPort ethernetPort) {
        if (ethernetPort == null || ethernetPort.getWorkMode() == null) {
            return "WM_DuplexAuto";
        }
        // Only the five full-duplex enum values give WM_DuplexFull; every other mode gives
        // WM_DuplexAuto, the same as a null port or mode.
        if (!ethernetPort.getWorkMode().equals(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_1000MFULL)
                && !ethernetPort.getWorkMode().equals(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100_GFULL)
                && !ethernetPort.getWorkMode().equals(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100MFULL)
                && !ethernetPort.getWorkMode().equals(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL)
                && !ethernetPort.getWorkMode().equals(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_40_GFULL)) {
            return "WM_DuplexAuto";
        } else {
            return "WM_DuplexFull";
        }
    }

    @Override
    protected String getPortType() {
        // Prefixes the PortUnit port type, so a port type P becomes Ethernet_P.
        return "Ethernet_" + this.port.getPortType();
    }

    @Override
    protected String getResId() {
        // An Ethernet port's resource ID is the plain port FDN, with no suffix.
        return getPortFdn();
    }
}
