/*
 * Holds the inventory record of one optical module as a PlaceableUnit subclass: its chassis, slot
 * and subslot location, integer type codes, rx/tx power values, warning and alarm thresholds, ALS
 * settings and an optional collection of OpticalChannelInfo entries. Each property has a string
 * key constant, and getPropNames returns a fixed subset of those keys. Nested holder classes give
 * names to the integer codes stored in the type fields. Equality requires super.equals, the exact
 * class, the device ID and the VR ID. After that, a match on either the relative location or the
 * entPosition string is enough.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Device ID, VR ID, entPosition and parentRelPosition come from PlaceableUnit. This class adds its
 * own location fields and module data, and keeps no derived state apart from the lazily created
 * channel collection.
 */
public class OpticalInfo extends PlaceableUnit {

    /**
     * Keeps the serialized form stable when the class is recompiled; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8189263681937958013L;

    /**
     * Key for vendorName; it is the first entry returned by getPropNames.
     */
    public static final String VENDOR_NAME = "vendorName";

    /**
     * Key for the optDirectionType field declared below; getPropNames does not list it.
     */
    public static final String OPT_DIRECTION_TYPE = "optDirectionType";

    /**
     * Key for optRemark; like OPT_DIRECTION_TYPE, it is not part of getPropNames.
     */
    public static final String OPT_REMARK = "optRemark";

    /**
     * Stored separately from directionType, and each has its own key (OPT_DIRECTION_TYPE versus
     * DIRECTION_TYPE) and its own accessor pair, so setting one leaves the other untouched.
     */
    private Integer optDirectionType;

    private String optRemark;

    /**
     * Codes run 1 to 4 and do not match OPT_DIRECTION_TYPE_ENUM, which uses -1, 1, 2 and 3. For
     * example, ONE_FIBER_BIDIRECTION is 3 here but 1 there, so a stored code only means something
     * against the table it was written with.
     */
    public static final class DIRECTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_SUPPORTED = 1;

        public static final Integer TWO_FIBER_BIDIRECTION = 2;

        public static final Integer ONE_FIBER_BIDIRECTION = 3;

        public static final Integer TWO_FIBER_TWO_PORT_BIDIRECTION = 4;
    }

    /**
     * Appends channels into the record's collection and creates that collection on first use. This
     * is the only method here that builds opticalChannelInfos instead of replacing it.
     */
    public void addOpticalChannelInfos(Collection<OpticalChannelInfo> opticalChannels) {
        // Null and empty input both return before any list is created, so a record that never
        // receives channels keeps opticalChannelInfos null, and getOpticalChannelInfos still
        // returns null.
        if (CollectionUtils.isEmpty(opticalChannels)) {
            return;
        }
        // If setOpticalChannelInfos already stored a collection, the batch goes into that same
        // object, which must therefore support addAll.
        if (null == opticalChannelInfos) {
            opticalChannelInfos = new ArrayList<>();
        }
        // Keeps iteration order for list-backed storage and does not drop duplicates: adding the
        // same two-element batch twice leaves four entries.
        opticalChannelInfos.addAll(opticalChannels);
    }

    /**
     * Compares in a fixed order: identity, then super.equals, then class, device ID and VR ID,
     * then location. Every step before the location check can only reject, and the location check
     * can accept by either of two routes.
     */
    @Override
    public boolean equals(Object obj) {
        // Reference shortcut, so an object always equals itself, even when fields used later are
        // null.
        if (this == obj) {
            return true;
        }
        // Whatever PlaceableUnit compares must already match before any optical-specific field is
        // looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class check rather than instanceof, so an OpticalInfo never equals a subclass
        // instance. This keeps a.equals(b) and b.equals(a) in agreement.
        if (getClass() != obj.getClass()) {
            return false;
        }
        OpticalInfo other = (OpticalInfo) obj;
        // DEVID不同，则一定不相等
        if (!this.getDevID().equals(other.getDevID())) {
            // Reached when the device IDs differ. A null device ID on the other object also lands
            // here, because equals against null returns false.
            return false;
        }
        // Two null VR IDs count as equal, while null against a value, in either order, is unequal.
        if (null == this.getVrID()) {
            if (null != other.getVrID()) {
                return false;
            }
        } else if (!this.getVrID().equals(other.getVrID())) {
            return false;
        }

        // REL_POSITION相等，则相等
        if (Objects.equals(this.chassisID, other.chassisID)
                && Objects.equals(this.slotID, other.slotID)
                && Objects.equals(this.subSlotID, other.subSlotID)
                && Objects.equals(this.parentRelPosition, other.parentRelPosition)) {
            // Location route one: chassisID, slotID, subSlotID and parentRelPosition all match,
            // with null matching null. For example, 1/2/0/3 against 1/2/0/3 is equal even if
            // entPosition differs. Otherwise the method falls through and compares entPosition
            // alone, so slot 2 against slot 5 still counts as equal when both entPosition strings
            // are "1/2/0", or when both are null.
            return true;
        }
        // POSITION相等，则相等
        return Objects.equals(this.entPosition, other.entPosition);
    }

    /**
     * Always returns FeatureName.DEVM; no field of the instance affects the result.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Reads the inherited field directly. It is the same value that equals compares as the fourth
     * part of the relative location.
     */
    @Override
    public Integer getParentRelPosition() {
        return parentRelPosition;
    }

    /**
     * Returns the inherited entPosition, the same field that the POSITION key "entPosition" names
     * and that equals uses as its fallback location.
     */
    public String getPosition() {
        return entPosition;
    }

    /**
     * Starts from the superclass hash and mixes in fields with the usual multiply-by-31 step. Only
     * the device ID and VR ID are added on top of the superclass hash, because either location
     * alone can make two modules equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the superclass hash parallels equals, which also requires super.equals
        // before anything else.
        int result = super.hashCode();
        // A null ID adds 0. Neither location is mixed in, since equals accepts a match on either.
        result = prime * result + Objects.hashCode(getDevID());
        // Worked example: a superclass hash of 7, a device ID hash of 5 and a null VR ID give
        // 31*7+5 = 222, then 31*222+0 = 6882.
        result = prime * result + Objects.hashCode(getVrID());
        return result;
    }

    /**
     * Location setters change equals results but not hashCode. A stored object whose location
     * changes keeps its hash bucket, whereas a change of device or VR ID moves it.
     */
    @Override
    public void setParentRelPosition(Integer parentRelPosition) {
        this.parentRelPosition = parentRelPosition;
    }

    /**
     * Writes the same field as setEntPosition, so whichever of the two is called last wins.
     */
    public void setPosition(String position) {
        this.entPosition = position;
    }

    @Override
    public void setEntPosition(String entPosition) {
        this.entPosition = entPosition;
    }

    /**
     * Builds the list from 15 keys: vendor, optical and fiber type, wavelength, distance, rx/tx
     * power, and the eight rx/tx high/low warn and alarm thresholds. ALS, channel, direction and
     * user-mark keys are left out. The constants are compile-time strings, so referring to them
     * before their declarations further down is legal.
     */
    public static Collection<String> getPropNames() {
        return CommonUtil.genList(new String[]{
                VENDOR_NAME,
                OPTICAL_TYPE,
                OPTICAL_FIBER_TYPE,
                WAVE_LENGTH,
                TRANS_DISTANCE,
                RX_POWER,
                TX_POWER,
                OPT_RX_HIGH_WARN,
                OPT_RX_LOW_WARN,
                OPT_TX_HIGH_WARN,
                OPT_TX_LOW_WARN,
                OPT_RX_HIGH_ALARM,
                OPT_RX_LOW_ALARM,
                OPT_TX_HIGH_ALARM,
                OPT_TX_LOW_ALARM
        });
    }

    /**
     * Static and independent of any instance field: it turns a code passed in by the caller into
     * text.
     */
    public static String getFiberMode(Integer transMode) {
        // Returns the four-letter text "null", not a null reference, so callers can concatenate
        // the result without a null check.
        if (null == transMode) {
            return "null";
        }
        // The comparison unboxes transMode, which is safe only because null was handled above. For
        // example, 1 gives "single", 2 gives "multi", and 0 or 3 fall through to "null".
        if (1 == transMode) {// 单模
            return "single";
        } else if (2 == transMode) {// 多模
            return "multi";
        } else {
            return "null";
        }
    }

    /**
     * Property-name keys. Most values equal the matching field name, for example OPT_ALS_STATE is
     * "optAlsState" for optAlsState.
     */
    public static final String OPT_ALS_STATE = "optAlsState";

    public static final String OPT_RX_HIGH_ALARM = "optRxHighAlarm";

    public static final String OPT_RX_HIGH_WARN = "optRxHighWarn";

    public static final String OPT_RX_LOW_ALARM = "optRxLowAlarm";

    public static final String OPT_RX_LOW_WARN = "optRxLowWarn";

    public static final String OPT_TRANS_MODE = "optTransMode";

    public static final String OPT_TX_HIGH_ALARM = "optTxHighAlarm";

    public static final String OPT_TX_HIGH_WARN = "optTxHighWarn";

    public static final String OPT_TX_LOW_ALARM = "optTxLowAlarm";

    public static final String OPT_TX_LOW_WARN = "optTxLowWarn";

    public static final String OPTICAL_FIBER_TYPE = "opticalFiberType";

    public static final String OPTICAL_TYPE = "opticalType";

    /**
     * Names the inherited entPosition field that getPosition, setPosition and the equals fallback
     * use.
     */
    public static final String POSITION = "entPosition";

    public static final String RX_POWER = "rxPower";

    /**
     * This value and the other three RX/TX user keys start with an upper-case letter, while the
     * fields rxUserBaseLine, rxUserInputTime, txUserBaseLine and txUserInputTime start lower-case.
     */
    public static final String RX_USER_BASE_LINE = "RxUserBaseLine";

    public static final String RX_USER_INPUT_TIME = "RxUserInputTime";

    public static final String TRANS_BW = "transBW";

    public static final String TRANS_DISTANCE = "transDistance";

    public static final String TX_POWER = "txPower";

    public static final String TX_USER_BASE_LINE = "TxUserBaseLine";

    public static final String TX_USER_INPUT_TIME = "TxUserInputTime";

    /**
     * The value matches the field strUserMark, not the constant's own name.
     */
    public static final String USER_MARK = "strUserMark";

    public static final String WAVE_LENGTH = "waveLength";

    /**
     * The constant is spelled VENDER, but its value "vendorPN" matches the vendorPN field.
     */
    public static final String VENDERPN = "vendorPN";

    /**
     * The value "optTranServType" has no s after "Tran", matching the field; OPT_TRANSSERV_NAME
     * follows the same pattern.
     */
    public static final String OPT_TRANSSERV_TYPE = "optTranServType";

    public static final String OPT_ALS_ENABLE_STATE = "optAlsEnableState";

    public static final String OPT_ALS_TIME_OPEN = "optAlsTimeOpen";

    public static final String OPT_ALS_TIME_CLOSE = "optAlsTimeClose";

    public static final String OPT_ALS_TIME_TEST = "optAlsTimeTest";

    public static final String WAVE_LENGTH_CHANNEL_NUM = "waveLengthChannelNum";

    public static final String OPTICAL_TUNABLE_TYPE = "opticalTunableType";

    public static final String DIRECTION_TYPE = "directionType";

    public static final String OPT_TRANSSERV_NAME = "optTranServName";

    /**
     * Key for the channel collection that addOpticalChannelInfos fills.
     */
    public static final String OPTICALCHANNELINFOS = "opticalChannelInfos";

    public static final String CHANNEL_NUM = "channelNum";

    /**
     * chassisID, slotID and subSlotID, together with the inherited parentRelPosition, form the
     * relative location that equals checks first. Any of them may be null.
     */
    private Integer chassisID;

    private String vendorName;

    private Integer optAlsState;

    private Integer opticalFiberType;

    private Integer opticalType;

    /**
     * The eight rx/tx high/low alarm and warn thresholds are plain Integers; nothing here checks
     * that low is below high.
     */
    private Integer optRxHighAlarm;

    private Integer optRxHighWarn;

    private Integer optRxLowAlarm;

    private Integer optRxLowWarn;

    /**
     * getFiberMode does not read this field; a caller has to pass the code in itself.
     */
    private Integer optTransMode;

    private Integer optTxHighAlarm;

    private Integer optTxHighWarn;

    private Integer optTxLowAlarm;

    private Integer optTxLowWarn;

    /**
     * Stored exactly as set; this class applies no unit conversion or range check to the power
     * values.
     */
    private Integer rxPower;

    private String rxUserBaseLine;

    private Integer rxUserInputTime;

    private Integer slotID;

    private String strUserMark;

    private Integer subSlotID;

    private Integer transBW;

    private Integer transDistance;

    private Integer txPower;

    private String txUserBaseLine;

    private Integer txUserInputTime;

    private Integer waveLength;

    private String vendorPN;

    private Integer optTranServType;

    private String optTranServName;

    private Integer optAlsEnableState;

    private Integer optAlsTimeOpen;

    private Integer optAlsTimeClose;

    private Integer optAlsTimeTest;

    private Integer waveLengthChannelNum;

    private Integer opticalTunableType;

    private Integer directionType;

    /**
     * Free-form strings alongside the integer opticalType and opticalFiberType codes; nothing here
     * converts between the two forms.
     */
    private String relaxOpticalType;

    private String relaxFiberType;

    /**
     * Null until setOpticalChannelInfos or a non-empty addOpticalChannelInfos call. The getter
     * hands out this same collection, so the caller and this record share it.
     */
    private Collection<OpticalChannelInfo> opticalChannelInfos;

    /**
     * Set on its own; nothing keeps it in step with the size of opticalChannelInfos.
     */
    private Integer channelNum;

    /**
     * Codes 0 to 26, with 0 for UNKNOWN. They are declared out of numeric order, so check existing
     * values rather than their position before adding one.
     */
    public static final class OPTICAL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer CFP = 8;

        public static final Integer COPPER = 4;

        public static final Integer ESFP = 3;

        public static final Integer GBIC = 2;

        public static final Integer SC = 1;

        public static final Integer TRANSPONDER = 7;

        public static final Integer UNKNOWN = 0;

        public static final Integer XENPAK = 6;

        public static final Integer XFP = 5;

        public static final Integer SMB = 9;

        public static final Integer SFPPLUS = 10;

        public static final Integer CXP = 11;

        public static final Integer QSFP = 12;

        public static final Integer QSFPPLUS = 13;

        public static final Integer CFP2 = 14;

        public static final Integer DWDMSFP = 15;

        public static final Integer TSFPPLUS = 16;

        public static final Integer SFP = 17;

        public static final Integer MSA100G1H = 18;

        public static final Integer CFP4 = 19;

        public static final Integer QSFP28 = 20;

        public static final Integer CSFP = 21;

        public static final Integer SFP_SFPPLUS = 22;

        public static final Integer GPONSFP = 23;

        public static final Integer CFP8 = 24;

        public static final Integer CLOCKSFP = 25;

        public static final Integer SFP28 = 26;
    }

    /**
     * ON is 1 and OFF is 2, and the table has no zero code. This differs from
     * OPT_ALS_ENABLE_STATE_ENUM, where 0 and 1 are used.
     */
    public static final class OPT_ALS_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer OFF = 2;

        public static final Integer ON = 1;
    }

    /**
     * Uses -1 for NOT_SUPPORTED and 1 to 3 for the supported kinds, a different numbering from
     * DIRECTION_TYPE_ENUM.
     */
    public static final class OPT_DIRECTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_SUPPORTED = -1;

        public static final Integer TWO_FIBER_BIDIRECTION = 2;

        public static final Integer ONE_FIBER_BIDIRECTION = 1;

        public static final Integer TWO_FIBER_TWO_PORT_BIDIRECTION = 3;
    }

    /**
     * Codes 0 to 14 with no gaps, with 0 for UNKNOWN and MPO at 14 as the highest.
     */
    public static final class OPTICAL_FIBER_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer BNC_TNC = 4;

        public static final Integer COAXIAL_HEADERS = 5;

        public static final Integer COPPER_PIGTAIL = 13;

        //MPO
        public static final Integer MPO = 14;

        public static final Integer FIBER_JACK = 6;

        public static final Integer HSSDC_II = 12;

        public static final Integer LC = 7;

        public static final Integer MT_RJ = 8;

        public static final Integer MU = 9;

        public static final Integer OPTICAL_PIGTAIL = 11;

        public static final Integer SC = 1;

        public static final Integer SG = 10;

        public static final Integer STYLE_1_COPPER_CONNECTOR = 2;

        public static final Integer STYLE_2_COPPER_CONNECTOR = 3;

        public static final Integer UNKNOWN = 0;
    }

    /**
     * Codes 0 to 3, with 0 for UNKNOWN.
     */
    public static final class OPT_TRANS_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer COPPER_MODE = 3;

        public static final Integer MULTI_MODE = 1;

        public static final Integer SINGLE_MODE = 2;

        public static final Integer UNKNOWN = 0;
    }

    /**
     * Codes increase with capability: 0 for none, 1 for wavelength only, 2 for all.
     */
    public static final class OPTICAL_TUNABLE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_SUPPORTED = 0;

        public static final Integer ONLY_WAVE_LENGTH_TUNABLE = 1;

        public static final Integer ALL_TUNABLE = 2;
    }

    /**
     * Codes are not contiguous: 0 to 45 are used, 46 to 127 are unused, and the range continues at
     * 128. Codes of 128 and above lie outside the range Java must cache for boxed Integers, so
     * compare them with equals; == between two separately boxed Integers of 200 can be false.
     */
    public static final class OPTICAL_TRANSSERV_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer S1DOT1 = 0;

        public static final Integer L1DOT1 = 1;

        public static final Integer L1DOT2 = 2;

        public static final Integer S4DOT1 = 3;

        public static final Integer L4DOT1 = 4;

        public static final Integer L4DOT2 = 5;

        public static final Integer V4DOT2 = 6;

        public static final Integer I16 = 7;

        public static final Integer S16DOT1 = 8;

        public static final Integer L16DOT1 = 9;

        public static final Integer L16DOT2 = 10;

        public static final Integer GESX = 11;

        public static final Integer GELX10km = 12;

        public static final Integer GEVX40km = 13;

        public static final Integer GECWDM40km = 14;

        public static final Integer GEZX80km = 15;

        public static final Integer ESCONSingleMode = 16;

        public static final Integer ESCONMultiMode = 17;

        public static final Integer FC100SingleMode = 18;

        public static final Integer FC200SingleMode = 19;

        public static final Integer FC100MultiMode = 20;

        public static final Integer FC200MultiMode = 21;

        public static final Integer P1I11D1OfNRZ = 22;

        public static final Integer P1S11D1OfNRZ = 23;

        public static final Integer P1S11D2OfNRZ = 24;

        public static final Integer P1L11D1OfNRZ = 25;

        public static final Integer GECWDM80km = 26;

        public static final Integer GE1F2D10KM = 27;

        public static final Integer GE1F2D40KM = 28;

        public static final Integer GE1F2D80KM = 29;

        public static final Integer FE1F2D15KM = 30;

        public static final Integer FE1F2D40KM = 31;

        public static final Integer I1DOT1 = 32;

        public static final Integer I1DOT2 = 33;

        public static final Integer GE100KM = 34;

        public static final Integer GEDWDM120KM = 35;

        public static final Integer SDHI1 = 36;

        public static final Integer XGEPLUS300M = 37;

        public static final Integer XGEPLUS10KM = 38;

        public static final Integer XGEPLUS40KM = 39;

        public static final Integer XGEPLUS80KM = 40;

        //xgeplus增加一波长70KM
        public static final Integer XGEPLUSCWDM70KM1 = 41;

        public static final Integer XGEPLUSCWDM70KM2 = 42;

        //xgeplus加1F2D波长
        public static final Integer XGEPLUS1F2D10KM = 43;

        public static final Integer XGEPLUS1F2D40KM = 44;

        public static final Integer XGEPLUSDWDM80KM = 45;

        /**
         * Start of the second block of codes at 128, where reference comparison of boxed values
         * stops being dependable.
         */
        public static final Integer XGEBASESR = 128;

        public static final Integer XGEBASELR = 129;

        public static final Integer XGEBASELW = 130;

        public static final Integer XGEBASEL = 131;

        public static final Integer XGEBASEER = 132;

        public static final Integer XGEBASEEW = 133;

        public static final Integer XGEBASEE = 134;

        public static final Integer XGEBASEZ = 135;

        public static final Integer XGE1F2D40KM = 136;

        public static final Integer XGEDWDM40km = 137;

        public static final Integer XGEDWDM80km = 138;

        public static final Integer XGE1F2D10KM = 139;

        //10GE CWDM70km长距光口
        public static final Integer XGECWDM70km = 140;

        public static final Integer XGEBASEER10km = 141;

        /**
         * Code 142 is skipped, so 141 is followed directly by 143.
         */
        public static final Integer XGEBASEER40km = 143;

        public static final Integer XGEBASEER80km = 144;
        //5G光模块
        public static final Integer QSFP28_1F2D_50G10KM = 150;

        /**
         * Codes 145 to 149 are unused before this group, which runs 150 to 154.
         */
        public static final Integer QSFP28_50G10KM = 151;

        public static final Integer QSFP28_50G40KM = 152;

        public static final Integer QSFP28_100G10KM = 153;

        public static final Integer QSFP28_1F2D_50G40KM = 154;

        //100GCFP
        public static final Integer CFP40G10KM = 180;

        /**
         * Codes 155 to 179 are unused before the group that starts at 180.
         */
        public static final Integer CFP40G40KM = 181;

        public static final Integer CFP40G80KM = 182;

        public static final Integer CFP100G10KM = 183;

        public static final Integer CFP100G40KM = 184;

        public static final Integer CFP100G80KM = 185;

        public static final Integer CFP40G10KMS = 186;

        public static final Integer CFP40G40KMS = 187;

        public static final Integer CFP40G80KMS = 188;

        public static final Integer CFP100G10KMS = 189;

        public static final Integer CFP100G40KMS = 190;

        public static final Integer CFP100G80KMS = 191;

        public static final Integer CFP200G10KM = 192;

        public static final Integer CFP200G40KM = 193;

        public static final Integer CFP2_100G10KM = 194;

        public static final Integer CFP2_100G40KM = 195;

        public static final Integer CFP2_100G100KM = 196;

        /**
         * Declared before 197, so the source order here is not the numeric order.
         */
        public static final Integer CFP2_100G1200KM = 198;

        public static final Integer CFP2_200G_DWDM_80KM = 197;

        public static final Integer XGE1F2D40KMHISENSE = 200;

        public static final Integer C200GEBASE40KM = 201;

        public static final Integer C100GEBASE60KM = 202;

        public static final Integer C100GEBASE80KM = 203;

        public static final Integer CFP2_100G80KM = 204;

        public static final Integer SFP28_25G10KM = 205;

        public static final Integer SFP28_25G100M = 206;

        /**
         * The highest code, 255, placed apart from the 128 to 206 range used above.
         */
        public static final Integer UNKNOWNTYPE = 255;
    }

    /**
     * Apart from NOCONFIGURABLE at 0, each CBANDnn constant equals nn, so CBAND07 is 7 and CBAND80
     * is 80, giving a range of 0 to 80.
     */
    public static final class WAVE_LENGTH_CHANNEL_NUM_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOCONFIGURABLE = 0;

        public static final Integer CBAND01 = 1;

        public static final Integer CBAND02 = 2;

        public static final Integer CBAND03 = 3;

        public static final Integer CBAND04 = 4;

        public static final Integer CBAND05 = 5;

        public static final Integer CBAND06 = 6;

        public static final Integer CBAND07 = 7;

        public static final Integer CBAND08 = 8;

        public static final Integer CBAND09 = 9;

        public static final Integer CBAND10 = 10;

        public static final Integer CBAND11 = 11;

        public static final Integer CBAND12 = 12;

        public static final Integer CBAND13 = 13;

        public static final Integer CBAND14 = 14;

        public static final Integer CBAND15 = 15;

        public static final Integer CBAND16 = 16;

        public static final Integer CBAND17 = 17;

        public static final Integer CBAND18 = 18;

        public static final Integer CBAND19 = 19;

        public static final Integer CBAND20 = 20;

        public static final Integer CBAND21 = 21;

        public static final Integer CBAND22 = 22;

        public static final Integer CBAND23 = 23;

        public static final Integer CBAND24 = 24;

        public static final Integer CBAND25 = 25;

        public static final Integer CBAND26 = 26;

        public static final Integer CBAND27 = 27;

        public static final Integer CBAND28 = 28;

        public static final Integer CBAND29 = 29;

        public static final Integer CBAND30 = 30;

        public static final Integer CBAND31 = 31;

        public static final Integer CBAND32 = 32;

        public static final Integer CBAND33 = 33;

        public static final Integer CBAND34 = 34;

        public static final Integer CBAND35 = 35;

        public static final Integer CBAND36 = 36;

        public static final Integer CBAND37 = 37;

        public static final Integer CBAND38 = 38;

        public static final Integer CBAND39 = 39;

        public static final Integer CBAND40 = 40;

        public static final Integer CBAND41 = 41;

        public static final Integer CBAND42 = 42;

        public static final Integer CBAND43 = 43;

        public static final Integer CBAND44 = 44;

        public static final Integer CBAND45 = 45;

        public static final Integer CBAND46 = 46;

        public static final Integer CBAND47 = 47;

        public static final Integer CBAND48 = 48;

        public static final Integer CBAND49 = 49;

        public static final Integer CBAND50 = 50;

        public static final Integer CBAND51 = 51;

        public static final Integer CBAND52 = 52;

        public static final Integer CBAND53 = 53;

        public static final Integer CBAND54 = 54;

        public static final Integer CBAND55 = 55;

        public static final Integer CBAND56 = 56;

        public static final Integer CBAND57 = 57;

        public static final Integer CBAND58 = 58;

        public static final Integer CBAND59 = 59;

        public static final Integer CBAND60 = 60;

        public static final Integer CBAND61 = 61;

        public static final Integer CBAND62 = 62;

        public static final Integer CBAND63 = 63;

        public static final Integer CBAND64 = 64;

        public static final Integer CBAND65 = 65;

        public static final Integer CBAND66 = 66;

        public static final Integer CBAND67 = 67;

        public static final Integer CBAND68 = 68;

        public static final Integer CBAND69 = 69;

        public static final Integer CBAND70 = 70;

        public static final Integer CBAND71 = 71;

        public static final Integer CBAND72 = 72;

        public static final Integer CBAND73 = 73;

        public static final Integer CBAND74 = 74;

        public static final Integer CBAND75 = 75;

        public static final Integer CBAND76 = 76;

        public static final Integer CBAND77 = 77;

        public static final Integer CBAND78 = 78;

        public static final Integer CBAND79 = 79;

        public static final Integer CBAND80 = 80;
    }

    /**
     * DISABLED is 0 and ENABLED is 1, unlike OPT_ALS_STATE_ENUM, which starts at 1.
     */
    public static final class OPT_ALS_ENABLE_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DISABLED = 0;

        public static final Integer ENABLED = 1;
    }

    /**
     * Accessors return the stored boxed values as they are. Any of them may be null until its
     * setter runs, and callers that unbox must check for that first.
     */
    public Integer getOptDirectionType() {
        return optDirectionType;
    }

    public String getOptRemark() {
        return optRemark;
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public String getVendorName() {
        return vendorName;
    }

    public Integer getOptAlsState() {
        return optAlsState;
    }

    public Integer getOpticalFiberType() {
        return opticalFiberType;
    }

    public Integer getOpticalType() {
        return opticalType;
    }

    public Integer getOptRxHighAlarm() {
        return optRxHighAlarm;
    }

    public Integer getOptRxHighWarn() {
        return optRxHighWarn;
    }

    public Integer getOptRxLowAlarm() {
        return optRxLowAlarm;
    }

    public Integer getOptRxLowWarn() {
        return optRxLowWarn;
    }

    public Integer getOptTransMode() {
        return optTransMode;
    }

    public Integer getOptTxHighAlarm() {
        return optTxHighAlarm;
    }

    public Integer getOptTxHighWarn() {
        return optTxHighWarn;
    }

    public Integer getOptTxLowAlarm() {
        return optTxLowAlarm;
    }

    public Integer getOptTxLowWarn() {
        return optTxLowWarn;
    }

    public Integer getRxPower() {
        return rxPower;
    }

    public String getRxUserBaseLine() {
        return rxUserBaseLine;
    }

    public Integer getRxUserInputTime() {
        return rxUserInputTime;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public String getStrUserMark() {
        return strUserMark;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public Integer getTransBW() {
        return transBW;
    }

    public Integer getTransDistance() {
        return transDistance;
    }

    public Integer getTxPower() {
        return txPower;
    }

    public String getTxUserBaseLine() {
        return txUserBaseLine;
    }

    public Integer getTxUserInputTime() {
        return txUserInputTime;
    }

    public Integer getWaveLength() {
        return waveLength;
    }

    public String getVendorPN() {
        return vendorPN;
    }

    public Integer getOptTranServType() {
        return optTranServType;
    }

    public String getOptTranServName() {
        return optTranServName;
    }

    public Integer getOptAlsEnableState() {
        return optAlsEnableState;
    }

    public Integer getOptAlsTimeOpen() {
        return optAlsTimeOpen;
    }

    public Integer getOptAlsTimeClose() {
        return optAlsTimeClose;
    }

    public Integer getOptAlsTimeTest() {
        return optAlsTimeTest;
    }

    public Integer getWaveLengthChannelNum() {
        return waveLengthChannelNum;
    }

    public Integer getOpticalTunableType() {
        return opticalTunableType;
    }

    public Integer getDirectionType() {
        return directionType;
    }

    public String getRelaxOpticalType() {
        return relaxOpticalType;
    }

    public String getRelaxFiberType() {
        return relaxFiberType;
    }

    /**
     * Returns the stored reference, which may be null, so changes made through it also change this
     * record.
     */
    public Collection<OpticalChannelInfo> getOpticalChannelInfos() {
        return opticalChannelInfos;
    }

    public Integer getChannelNum() {
        return channelNum;
    }

    /**
     * Setters store values without validation, so codes outside the tables above are accepted
     * unchanged.
     */
    public void setOptDirectionType(Integer optDirectionType) {
        this.optDirectionType = optDirectionType;
    }

    public void setOptRemark(String optRemark) {
        this.optRemark = optRemark;
    }

    /**
     * Part of the relative location; see setParentRelPosition for how changing it affects equals
     * and hashCode.
     */
    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setOptAlsState(Integer optAlsState) {
        this.optAlsState = optAlsState;
    }

    public void setOpticalFiberType(Integer opticalFiberType) {
        this.opticalFiberType = opticalFiberType;
    }

    public void setOpticalType(Integer opticalType) {
        this.opticalType = opticalType;
    }

    public void setOptRxHighAlarm(Integer optRxHighAlarm) {
        this.optRxHighAlarm = optRxHighAlarm;
    }

    public void setOptRxHighWarn(Integer optRxHighWarn) {
        this.optRxHighWarn = optRxHighWarn;
    }

    public void setOptRxLowAlarm(Integer optRxLowAlarm) {
        this.optRxLowAlarm = optRxLowAlarm;
    }

    public void setOptRxLowWarn(Integer optRxLowWarn) {
        this.optRxLowWarn = optRxLowWarn;
    }

    public void setOptTransMode(Integer optTransMode) {
        this.optTransMode = optTransMode;
    }

    public void setOptTxHighAlarm(Integer optTxHighAlarm) {
        this.optTxHighAlarm = optTxHighAlarm;
    }

    public void setOptTxHighWarn(Integer optTxHighWarn) {
        this.optTxHighWarn = optTxHighWarn;
    }

    public void setOptTxLowAlarm(Integer optTxLowAlarm) {
        this.optTxLowAlarm = optTxLowAlarm;
    }

    public void setOptTxLowWarn(Integer optTxLowWarn) {
        this.optTxLowWarn = optTxLowWarn;
    }

    public void setRxPower(Integer rxPower) {
        this.rxPower = rxPower;
    }

    public void setRxUserBaseLine(String rxUserBaseLine) {
        this.rxUserBaseLine = rxUserBaseLine;
    }

    public void setRxUserInputTime(Integer rxUserInputTime) {
        this.rxUserInputTime = rxUserInputTime;
    }

    /**
     * Part of the relative location that equals compares, together with chassisID, subSlotID and
     * parentRelPosition.
     */
    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setStrUserMark(String strUserMark) {
        this.strUserMark = strUserMark;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public void setTransBW(Integer transBW) {
        this.transBW = transBW;
    }

    public void setTransDistance(Integer transDistance) {
        this.transDistance = transDistance;
    }

    public void setTxPower(Integer txPower) {
        this.txPower = txPower;
    }

    public void setTxUserBaseLine(String txUserBaseLine) {
        this.txUserBaseLine = txUserBaseLine;
    }

    public void setTxUserInputTime(Integer txUserInputTime) {
        this.txUserInputTime = txUserInputTime;
    }

    public void setWaveLength(Integer waveLength) {
        this.waveLength = waveLength;
    }

    public void setVendorPN(String vendorPN) {
        this.vendorPN = vendorPN;
    }

    public void setOptTranServType(Integer optTranServType) {
        this.optTranServType = optTranServType;
    }

    public void setOptTranServName(String optTranServName) {
        this.optTranServName = optTranServName;
    }

    public void setOptAlsEnableState(Integer optAlsEnableState) {
        this.optAlsEnableState = optAlsEnableState;
    }

    public void setOptAlsTimeOpen(Integer optAlsTimeOpen) {
        this.optAlsTimeOpen = optAlsTimeOpen;
    }

    public void setOptAlsTimeClose(Integer optAlsTimeClose) {
        this.optAlsTimeClose = optAlsTimeClose;
    }

    public void setOptAlsTimeTest(Integer optAlsTimeTest) {
        this.optAlsTimeTest = optAlsTimeTest;
    }

    public void setWaveLengthChannelNum(Integer waveLengthChannelNum) {
        this.waveLengthChannelNum = waveLengthChannelNum;
    }

    public void setOpticalTunableType(Integer opticalTunableType) {
        this.opticalTunableType = opticalTunableType;
    }

    public void setDirectionType(Integer directionType) {
        this.directionType = directionType;
    }

    public void setRelaxOpticalType(String relaxOpticalType) {
        this.relaxOpticalType = relaxOpticalType;
    }

    public void setRelaxFiberType(String relaxFiberType) {
        this.relaxFiberType = relaxFiberType;
    }

    /**
     * Replaces the collection by reference and drops any earlier entries. Passing null makes the
     * next non-empty addOpticalChannelInfos call start a new ArrayList.
     */
    public void setOpticalChannelInfos(Collection<OpticalChannelInfo> opticalChannelInfos) {
        this.opticalChannelInfos = opticalChannelInfos;
    }

    /**
     * Independent of opticalChannelInfos; setting it neither resizes nor checks the channel
     * collection.
     */
    public void setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
    }
}
